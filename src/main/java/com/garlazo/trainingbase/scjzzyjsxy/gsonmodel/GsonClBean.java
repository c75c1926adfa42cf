/*
 * Holds the material list of a practical training. The envelope fields wrap DATA, one flat list in
 * the server's order in which header rows and ordinary rows are mixed and told apart only by SFBT.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Material list of a practical training (api/v1/Practical/PracticalMaterialList).
 */
public class GsonClBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the key is absent; getDATA returns this same list object, not a copy.
     */
    private List<DATABean> DATA;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getSERVERDATETIME() {
        return SERVERDATETIME;
    }

    public void setSERVERDATETIME(String SERVERDATETIME) {
        this.SERVERDATETIME = SERVERDATETIME;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * Not Serializable, unlike the message beans, so rows cannot go into an Intent as a
     * Serializable extra as they are.
     */
    public static class DATABean {

        /**
         * 1 marks a header row.
         */
        private int SFBT;
        /**
         * ID, MC and SL are Strings: they go to BaseViewHolder.setText, where an int would be read
         * as a string resource id.
         */
        private String ID;
        private String MC;
        private String SL;

        /**
         * A row with no SFBT key reads as 0, not 1, and so is not a header.
         */
        public int getSFBT() {
            return SFBT;
        }

        public void setSFBT(int SFBT) {
            this.SFBT = SFBT;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMC() {
            return MC;
        }

        public void setMC(String MC) {
            this.MC = MC;
        }

        public String getSL() {
            return SL;
        }

        public void setSL(String SL) {
            this.SL = SL;
        }
    }
}
