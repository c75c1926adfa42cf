/*
 * Carries the parsed camera list: an envelope with a status code, a message and the server time,
 * plus a list of DATABean cameras. Each camera has a name, a thumbnail address and a device id.
 * Only the camera type is Serializable, so one camera can be handed on by itself, without its
 * envelope.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the monitoring camera list (api/v1/Monitoring/GetList).
 */
public class GsonMonitBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the reply has no DATA key; an empty array gives an empty list.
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
     * Serializable: a camera goes to the player screens as the "bean" extra.
     */
    public static class DATABean implements Serializable {

        private String Name;
        /**
         * Thumbnail URL.
         */
        private String Tpurl;
        /**
         * Spelled with a lower-case "id", as the JSON key.
         */
        private String Deviceid;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTpurl() {
            return Tpurl;
        }

        public void setTpurl(String Tpurl) {
            this.Tpurl = Tpurl;
        }

        /**
         * The getter keeps the field's lower-case spelling, getDeviceid rather than getDeviceId.
         */
        public String getDeviceid() {
            return Deviceid;
        }

        public void setDeviceid(String Deviceid) {
            this.Deviceid = Deviceid;
        }
    }
}
