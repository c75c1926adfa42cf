/*
 * Represents the parsed list of device borrowing requests: an envelope with code, message and
 * server time, plus a list of DATABean requests. Each request has an id, a caption, a tab number
 * GroupID, an int State code, two operation times and a device total. Only the request type is
 * Serializable, so one request can be passed to another screen on its own.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Device borrowing requests of the admin's device page (api/v1/DeviceUse/HomeData).
 */
public class GsonSheBeiSyBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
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
     * Serializable: a request goes to the audit, pass and return screens as the "bean" extra.
     */
    public static class DATABean implements Serializable {

        private String ID;
        private String Caption;
        /**
         * Tab of the request: 0, 1 or 2.
         */
        private int GroupID;
        /**
         * 0/4 pending, 1 passed, 2 rejected, 3/11 lent, 5 returned.
         */
        private int State;
        /**
         * OpDateTime1 and OpDateTime2 are kept as the server's strings, and this class does not
         * fix which operation each one records.
         */
        private String OpDateTime1;
        private String OpDateTime2;
        /**
         * Number of devices in the request; 0 when the key is missing.
         */
        private int DeviceTotal;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        /**
         * A missing GroupID reads as 0, which places the request on tab 0.
         */
        public int getGroupID() {
            return GroupID;
        }

        public void setGroupID(int GroupID) {
            this.GroupID = GroupID;
        }

        /**
         * A missing State reads as 0 and so counts as pending; codes 6 to 10 fall in none of the
         * listed groups.
         */
        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getOpDateTime1() {
            return OpDateTime1;
        }

        public void setOpDateTime1(String OpDateTime1) {
            this.OpDateTime1 = OpDateTime1;
        }

        public String getOpDateTime2() {
            return OpDateTime2;
        }

        public void setOpDateTime2(String OpDateTime2) {
            this.OpDateTime2 = OpDateTime2;
        }

        public int getDeviceTotal() {
            return DeviceTotal;
        }

        public void setDeviceTotal(int DeviceTotal) {
            this.DeviceTotal = DeviceTotal;
        }
    }
}
