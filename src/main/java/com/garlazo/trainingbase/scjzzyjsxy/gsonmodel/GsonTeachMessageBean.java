/*
 * Holds a decoded response whose DATA object contains two lists, CourseApplyList and
 * StudentLeaveList, both typed with GsonAdminMessage.DATABean, so one item bean serves both. Every
 * field carries @SerializedName, which fixes its JSON key, so the Java field names can change
 * without changing which key is read.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GsonTeachMessageBean {

    @SerializedName("CODE")
    private int CODE;
    @SerializedName("DATA")
    private DATABean DATA;
    @SerializedName("MESSAGE")
    private String MESSAGE;
    @SerializedName("SERVERDATETIME")
    private String SERVERDATETIME;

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

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public String getSERVERDATETIME() {
        return SERVERDATETIME;
    }

    public void setSERVERDATETIME(String SERVERDATETIME) {
        this.SERVERDATETIME = SERVERDATETIME;
    }

    /**
     * Unlike the payload beans of the other responses, neither this class nor its outer class
     * implements Serializable.
     */
    public static class DATABean {
        /**
         * The annotation maps the capitalised key onto a lower-camel field; renaming the field is
         * harmless, but changing the string changes which key fills it, and a missing key leaves
         * the list null.
         */
        @SerializedName("CourseApplyList")
        private List<GsonAdminMessage.DATABean> courseApplyList;
        @SerializedName("StudentLeaveList")
        private List<GsonAdminMessage.DATABean> studentLeaveList;

        public List<GsonAdminMessage.DATABean> getStudentLeaveList() {
            return studentLeaveList;
        }

        public void setStudentLeaveList(List<GsonAdminMessage.DATABean> studentLeaveList) {
            this.studentLeaveList = studentLeaveList;
        }

        public List<GsonAdminMessage.DATABean> getCourseApplyList() {
            return courseApplyList;
        }

        public void setCourseApplyList(List<GsonAdminMessage.DATABean> courseApplyList) {
            this.courseApplyList = courseApplyList;
        }
    }
}
