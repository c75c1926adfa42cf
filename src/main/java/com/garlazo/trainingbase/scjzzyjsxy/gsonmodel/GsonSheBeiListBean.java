/*
 * Lists the parsed device types that can be requested. Each type has an id, a name and a cap
 * MaxNum, plus a client-side count SL. Parsing fills the server fields and leaves SL at 0, and SL
 * is changed afterwards through setSL.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Device types that can be requested (api/v1/DeviceUse/DeviceTypeList).
 */
public class GsonSheBeiListBean {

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

    public static class DATABean {

        private String ID;
        private String Name;
        /**
         * Largest count allowed for this type; setSL does not compare against it, so with MaxNum 5
         * a call to setSL(7) stores 7.
         */
        private int MaxNum;
        /**
         * Quantity chosen on the request screen. It is not in the server JSON, so it starts at 0.
         */
        private int SL;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getMaxNum() {
            return MaxNum;
        }

        public void setMaxNum(int MaxNum) {
            this.MaxNum = MaxNum;
        }

        public int getSL() {
            return SL;
        }

        public void setSL(int SL) {
            this.SL = SL;
        }
    }
}
