/*
 * Holds a decoded response whose DATA is a list of records. Each record names a class and a course
 * and carries a begin date, an int sign state, a workplace and the sign image URL, time and
 * location name as strings. The beans only store values, and callers read each record through its
 * getters.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

public class GsonTeachQdList {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null rather than empty when the key is missing.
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

        /**
         * ClassId and ClassName are public while the rest are private; direct access and the
         * getters reach the same field, so each path sees the other's writes.
         */
        public String ClassId;
        /**
         * CourseID ends in upper-case ID while ClassId uses Id; Gson matches keys to field names
         * by exact case, so each binds to its own spelling.
         */
        private String CourseID;
        private String CourseName;
        public String ClassName;
        private String BeginDate;
        /**
         * 0 when the key is missing; no values for it are defined in this bean.
         */
        private int SignState;
        private String WorkplaceName;
        private String SignImgUrl;
        /**
         * Kept as raw text; nothing here parses it into a date or time.
         */
        private String SignDateTime;
        private String SignLocationName;

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String classId) {
            // Works without this because the parameter classId differs in case from the field
            // ClassId.
            ClassId = classId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public String getCourseID() {
            return CourseID;
        }

        public void setCourseID(String CourseID) {
            this.CourseID = CourseID;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public int getSignState() {
            return SignState;
        }

        public void setSignState(int SignState) {
            this.SignState = SignState;
        }

        public String getWorkplaceName() {
            return WorkplaceName;
        }

        public void setWorkplaceName(String WorkplaceName) {
            this.WorkplaceName = WorkplaceName;
        }

        public String getSignImgUrl() {
            return SignImgUrl;
        }

        public void setSignImgUrl(String SignImgUrl) {
            this.SignImgUrl = SignImgUrl;
        }

        public String getSignDateTime() {
            return SignDateTime;
        }

        public void setSignDateTime(String SignDateTime) {
            this.SignDateTime = SignDateTime;
        }

        public String getSignLocationName() {
            return SignLocationName;
        }

        public void setSignLocationName(String SignLocationName) {
            this.SignLocationName = SignLocationName;
        }
    }
}
