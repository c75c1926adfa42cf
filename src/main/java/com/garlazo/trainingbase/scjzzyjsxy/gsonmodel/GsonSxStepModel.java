/*
 * Holds a decoded response whose DATA is a list of entries. Each entry has the upper-case string
 * and int fields BT, FBT, TZURL, NR, ANMC, SFZD, ZDOFF, NROFF and ANOFF, a list SCLB of SCLBBean
 * items, and the lower-case fields isUpload, url and waitUpType. SCLBBean repeats url and
 * waitUpType and adds mc. Everything here only stores values, so any meaning of the int codes
 * lives in the code that reads them.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 实训报告
 */

public class GsonSxStepModel {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null rather than empty when the key is missing; entries keep JSON array order.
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

    public static class DATABean implements Serializable {

        private String BT;
        private String FBT;
        private String TZURL;
        private String NR;
        private String ANMC;
        /**
         * All four are ints, not booleans, and each reads 0 when its key is missing.
         */
        private int SFZD;
        private int ZDOFF;
        private int NROFF;
        private int ANOFF;
        private List<SCLBBean> SCLB;
        /**
         * By default Gson matches each key to the field of exactly the same name, so these
         * lower-case fields bind only to lower-case keys, unlike the upper-case fields above.
         */
        private int isUpload;
        private String url;
        /**
         * Each SCLBBean also has a waitUpType and url; they are separate values, and setting the
         * entry's field leaves every item's own field unchanged.
         */
        private int waitUpType;

        public String getTZURL() {
            return TZURL;
        }

        public void setTZURL(String TZURL) {
            this.TZURL = TZURL;
        }

        public String getBT() {
            return BT;
        }

        public void setBT(String BT) {
            this.BT = BT;
        }

        public String getFBT() {
            return FBT;
        }

        public void setFBT(String FBT) {
            this.FBT = FBT;
        }

        public String getNR() {
            return NR;
        }

        public void setNR(String NR) {
            this.NR = NR;
        }

        public String getANMC() {
            return ANMC;
        }

        public void setANMC(String ANMC) {
            this.ANMC = ANMC;
        }

        public int getSFZD() {
            return SFZD;
        }

        public void setSFZD(int SFZD) {
            this.SFZD = SFZD;
        }

        public int getZDOFF() {
            return ZDOFF;
        }

        public void setZDOFF(int ZDOFF) {
            this.ZDOFF = ZDOFF;
        }

        public int getNROFF() {
            return NROFF;
        }

        public void setNROFF(int NROFF) {
            this.NROFF = NROFF;
        }

        public int getANOFF() {
            return ANOFF;
        }

        public void setANOFF(int ANOFF) {
            this.ANOFF = ANOFF;
        }

        public int getWaitUpType() {
            return waitUpType;
        }

        public void setWaitUpType(int waitUpType) {
            this.waitUpType = waitUpType;
        }

        /**
         * Returns an int, not a boolean, and 0 when the key is absent.
         */
        public int getIsUpload() {
            return isUpload;
        }

        public void setIsUpload(int isUpload) {
            this.isUpload = isUpload;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<SCLBBean> getSCLB() {
            return SCLB;
        }

        public void setSCLB(List<SCLBBean> SCLB) {
            this.SCLB = SCLB;
        }

        /**
         * Item of SCLB whose url and waitUpType are per item; mc is lower case, unlike MC in other
         * beans, so it binds to a different key.
         */
        public static class SCLBBean implements Serializable {

            private int waitUpType;
            private String url;
            private String mc;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }

            public int getWaitUpType() {
                return waitUpType;
            }

            public void setWaitUpType(int waitUpType) {
                this.waitUpType = waitUpType;
            }
        }
    }
}
