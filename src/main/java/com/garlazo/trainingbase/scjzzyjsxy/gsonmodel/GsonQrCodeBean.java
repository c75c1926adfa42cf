/*
 * Carries the parsed reply for a scanned code: an envelope with code, message and server time, and
 * one DATABean with the resource id and an int TypeID that selects which screen opens.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

/**
 * Response of api/v1/Resource/ScanQrCode: the resource a scanned code names.
 */
public class GsonQrCodeBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the reply has no DATA key, so TypeID cannot be read before a null check.
     */
    private DATABean DATA;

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

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {

        private String ID;
        /**
         * 1 and 3 open the web page, 2 the media screen, anything else the album.
         */
        private int TypeID;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * A missing TypeID reads as 0, which falls into the last case and opens the album; a value
         * of 3 opens the web page, the same as 1.
         */
        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
        }
    }
}
