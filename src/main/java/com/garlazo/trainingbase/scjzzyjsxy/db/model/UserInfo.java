/*
 * Plain in-memory copy of one user row. UserDao.getUser fills every field from a cursor and
 * insertUser reads every field but ID back out, so the fields line up one to one with the table's
 * columns.
 */
package com.garlazo.trainingbase.scjzzyjsxy.db.model;

/**
 * The logged-in user as stored in the local table "user". ID is given by the database.
 * RoleID: 1 teacher, 2 admin, other values student.
 */
public class UserInfo {
    /**
     * Stays 0 on an object built in code rather than read by getUser; insertUser ignores it either
     * way.
     */
    private int ID;
    /**
     * Key that UserDao.updateUser uses to find the row to change.
     */
    private String AccountID;
    private int RoleID;
    private String EnName;
    private String CnName;
    private String HeadImage;
    private String ClassName;
    private String SchoolName;
    private String DepartmentName;
    private String SubjectName;
    /**
     * Readying, Running and Ended are the three counts that updateUser rewrites; the other stored
     * fields change only by deleting the row and inserting a new one.
     */
    private int Readying;
    private int Running;
    private int Ended;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int RoleID) {
        this.RoleID = RoleID;
    }

    public String getEnName() {
        return EnName;
    }

    public void setEnName(String EnName) {
        this.EnName = EnName;
    }

    public String getCnName() {
        return CnName;
    }

    public void setCnName(String CnName) {
        this.CnName = CnName;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public int getReadying() {
        return Readying;
    }

    public void setReadying(int Readying) {
        this.Readying = Readying;
    }

    public int getRunning() {
        return Running;
    }

    public void setRunning(int Running) {
        this.Running = Running;
    }

    public int getEnded() {
        return Ended;
    }

    public void setEnded(int Ended) {
        this.Ended = Ended;
    }
}
