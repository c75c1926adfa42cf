/*
 * One instance, created when the class loads, holds nine int flags with plain getters and setters.
 * One screen raises a flag so that another screen reloads when it next reads it.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

/**
 * Singleton: refresh flags passed between screens; 1 means a refresh is due, and the reader sets it
 * back to 0 once handled.
 */
public class DanLiBean {
    /**
     * Created when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final DanLiBean instance = new DanLiBean();

    /**
     * Every flag starts at 0, so no refresh is due until a setter raises one.
     */
    private int homesx;
    private int minesx;
    private int kechengsx;
    private int hometeachsx;
    private int hometeachsfsx;
    private int homestudentsx;
    private int homestudentsfsx;
    private int homeadminsx;
    private int homeadminsfsx;

    /**
     * The private constructor keeps instance the only object.
     */
    private DanLiBean() {
    }

    public static DanLiBean getInstance() {
        return instance;
    }

    public int getHomesx() {
        return homesx;
    }

    public void setHomesx(int homesx) {
        this.homesx = homesx;
    }

    public int getMinesx() {
        return minesx;
    }

    public void setMinesx(int minesx) {
        this.minesx = minesx;
    }

    public int getKechengsx() {
        return kechengsx;
    }

    public void setKechengsx(int kechengsx) {
        this.kechengsx = kechengsx;
    }

    public int getHometeachsx() {
        return hometeachsx;
    }

    public void setHometeachsx(int hometeachsx) {
        this.hometeachsx = hometeachsx;
    }

    public int getHometeachsfsx() {
        return hometeachsfsx;
    }

    public void setHometeachsfsx(int hometeachsfsx) {
        this.hometeachsfsx = hometeachsfsx;
    }

    public int getHomestudentsx() {
        return homestudentsx;
    }

    public void setHomestudentsx(int homestudentsx) {
        this.homestudentsx = homestudentsx;
    }

    public int getHomestudentsfsx() {
        return homestudentsfsx;
    }

    public void setHomestudentsfsx(int homestudentsfsx) {
        this.homestudentsfsx = homestudentsfsx;
    }

    public int getHomeadminsx() {
        return homeadminsx;
    }

    public void setHomeadminsx(int homeadminsx) {
        this.homeadminsx = homeadminsx;
    }

    public int getHomeadminsfsx() {
        return homeadminsfsx;
    }

    public void setHomeadminsfsx(int homeadminsfsx) {
        this.homeadminsfsx = homeadminsfsx;
    }
}
