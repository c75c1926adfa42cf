/*
 * Holds the teacher course table reply, in which DATA lists one DATABean per course in the order
 * the server sends. A row carries name, start date, workplace, class and remark. Apart from
 * ClassName in place of TeacherName, its shape matches GsonCourseStuListBean, so the two are read
 * the same way.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Teacher course table (api/v1/Course/Teacher/List). The class name keeps the "Couse" spelling.
 */
public class GsonCouseListBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the key is missing and an empty list when the JSON array is empty, so both cases
     * need handling.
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
     * Not Serializable, so a row cannot be put into an Intent as a Serializable extra as it is.
     */
    public static class DATABean {

        private String Name;
        /**
         * Start date as the server's text; no end date is held.
         */
        private String BeginDate;
        private String WorkplaceName;
        private String ClassName;
        private String Remark;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getWorkplaceName() {
            return WorkplaceName;
        }

        public void setWorkplaceName(String WorkplaceName) {
            this.WorkplaceName = WorkplaceName;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
