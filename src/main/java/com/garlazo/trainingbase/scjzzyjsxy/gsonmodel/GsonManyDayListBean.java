/*
 * Models the reply that lists a teacher's lessons day by day. The envelope holds CODE, MESSAGE,
 * SERVERDATETIME and a list of days, and each day holds its labels and a list of CourseListBean
 * lessons. Data is reached along that path: getDATA(), then one day, then getCourseList(), then
 * one lesson. Only the lesson type is Serializable, so a single lesson can be passed on by itself
 * while the day and envelope types are not. Every field has a plain getter and setter with no
 * logic; when a key is missing, int fields read as 0 and lists and strings as null.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Teacher courses of the coming days (api/v1/Course/Teacher/ManyDayList), one DATABean per day.
 */
public class GsonManyDayListBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null, not empty, when the reply carries no DATA key, so loops over it must handle both null
     * and an empty list.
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
     * One calendar day; WeekDayName and MonthDay are display labels kept as sent and never parsed
     * in this class.
     */
    public static class DATABean {

        private String WeekDayName;
        private String MonthDay;
        /**
         * Null when the key is absent and empty when the server sends an empty array.
         */
        private List<CourseListBean> CourseList;

        public String getWeekDayName() {
            return WeekDayName;
        }

        public void setWeekDayName(String WeekDayName) {
            this.WeekDayName = WeekDayName;
        }

        public String getMonthDay() {
            return MonthDay;
        }

        public void setMonthDay(String MonthDay) {
            this.MonthDay = MonthDay;
        }

        public List<CourseListBean> getCourseList() {
            return CourseList;
        }

        public void setCourseList(List<CourseListBean> CourseList) {
            this.CourseList = CourseList;
        }

        /**
         * Serializable: a course goes to the request screen as the "bean" extra.
         */
        public static class CourseListBean implements Serializable {

            /**
             * Id of this lesson; sent as CourseID of a change request.
             */
            private String ID;
            private String Name;
            /**
             * BeginDate and EndDate are kept as the server's strings; this class applies no date
             * type or format to them.
             */
            private String BeginDate;
            private String EndDate;
            private String Remark;
            private String ClassName;
            private String WorkplaceName;
            /**
             * Above 0 once a change has been requested; 1 is set after a submit.
             */
            private int ChangeState;
            /**
             * Stored as sent; null when the key is missing.
             */
            private String AuditRemark;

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

            public String getBeginDate() {
                return BeginDate;
            }

            public void setBeginDate(String BeginDate) {
                this.BeginDate = BeginDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getWorkplaceName() {
                return WorkplaceName;
            }

            public void setWorkplaceName(String WorkplaceName) {
                this.WorkplaceName = WorkplaceName;
            }

            public int getChangeState() {
                return ChangeState;
            }

            /**
             * Writable so an in-memory lesson can change state locally; parsing the list again
             * creates new objects that carry the server's value.
             */
            public void setChangeState(int ChangeState) {
                this.ChangeState = ChangeState;
            }

            public String getAuditRemark() {
                return AuditRemark;
            }

            public void setAuditRemark(String AuditRemark) {
                this.AuditRemark = AuditRemark;
            }
        }
    }
}
