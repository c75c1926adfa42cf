/*
 * Represents a student's parsed list of practical training items: an envelope with code, message
 * and server time, plus a list of DATABean items. Each item carries a course id, a name, start and
 * end times as strings, and an int state ZT. ZT decides both which tab lists the item and whether
 * its end time is shown. No type here is Serializable.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Practical training list of a student (api/v1/Practical/PracticalList).
 */
public class GsonPracticalModel {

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

        /**
         * Kept as a String; the key here is CourseId, not the ID key used by other models in this
         * package.
         */
        private String CourseId;
        private String MC;
        /**
         * Start time.
         */
        private String KSSJ;
        /**
         * End time.
         */
        private String JSSJ;
        /**
         * State: tab 0 lists 0 and 1, tab 1 lists 2, tab 2 lists 3; only 3 shows an end time.
         */
        private int ZT;

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String CourseId) {
            this.CourseId = CourseId;
        }

        public String getMC() {
            return MC;
        }

        public void setMC(String MC) {
            this.MC = MC;
        }

        public String getKSSJ() {
            return KSSJ;
        }

        public void setKSSJ(String KSSJ) {
            this.KSSJ = KSSJ;
        }

        public String getJSSJ() {
            return JSSJ;
        }

        public void setJSSJ(String JSSJ) {
            this.JSSJ = JSSJ;
        }

        /**
         * ZT reads as 0 when its key is missing, which puts such an item on tab 0 with no end time
         * shown.
         */
        public int getZT() {
            return ZT;
        }

        public void setZT(int ZT) {
            this.ZT = ZT;
        }
    }
}
