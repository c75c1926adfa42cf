/*
 * Models the reply that lists a student's lessons day by day. The envelope holds code, message,
 * server time and a list of days, and each day holds its labels and a list of CourseListBean
 * lessons. Data is reached by getDATA(), then one day, then getCourseList(), then one lesson. Only
 * the lesson type is Serializable, so one lesson can be sent to another screen and returned
 * without its day. Beyond its schedule, a lesson carries ids of the course, class, teacher and
 * place, a leave image, an audit remark and a ChangeState.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Student courses of the coming days (api/v1/Course/Student/ManyDayList), one DATABean per day.
 */
public class GsonStudentLeaveBean {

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

    public static class DATABean {

        private String WeekDayName;
        private String MonthDay;
        /**
         * Null when the key is absent; a lesson does not store the day that holds it, so that link
         * is lost once a lesson is passed on alone.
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
         * Serializable: a course goes to the leave request screen as the "bean" extra and comes back as a result.
         */
        public static class CourseListBean implements Serializable {

            /**
             * Id of this lesson; sent as MinorCourseId.
             */
            private String ID;
            private String Name;
            /**
             * BeginDate and EndDate are kept as the server's strings; no date parsing or checking
             * happens in this class.
             */
            private String BeginDate;
            private String EndDate;
            private String Remark;
            /**
             * CourseId is a separate key from ID; the two are filled independently and need not be
             * equal.
             */
            private String CourseId;
            /**
             * ClassId, TeacherId and PlaceId sit beside the names ClassName, TeacherName and
             * WorkplaceName; each id and name comes from its own key, so one can be present
             * without the other.
             */
            private String ClassId;
            private String ClassName;
            private String TeacherId;
            private String TeacherName;
            private String PlaceId;
            private String WorkplaceName;
            /**
             * Kept as the string the server sends; this class neither loads nor checks the image.
             */
            private String LeaveImage;
            /**
             * Stored as sent; null when the key is missing.
             */
            private String AuditRemark;
            /**
             * 1 = requested (申请中), 2 = passed (已通过); above 0 locks the request form.
             */
            private int ChangeState;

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

            public String getCourseId() {
                return CourseId;
            }

            public void setCourseId(String CourseId) {
                this.CourseId = CourseId;
            }

            public String getClassId() {
                return ClassId;
            }

            public void setClassId(String ClassId) {
                this.ClassId = ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(String TeacherId) {
                this.TeacherId = TeacherId;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public String getPlaceId() {
                return PlaceId;
            }

            public void setPlaceId(String PlaceId) {
                this.PlaceId = PlaceId;
            }

            public String getWorkplaceName() {
                return WorkplaceName;
            }

            public void setWorkplaceName(String WorkplaceName) {
                this.WorkplaceName = WorkplaceName;
            }

            public String getLeaveImage() {
                return LeaveImage;
            }

            public void setLeaveImage(String LeaveImage) {
                this.LeaveImage = LeaveImage;
            }

            public String getAuditRemark() {
                return AuditRemark;
            }

            public void setAuditRemark(String AuditRemark) {
                this.AuditRemark = AuditRemark;
            }

            /**
             * A missing ChangeState reads as 0, which leaves the form unlocked.
             */
            public int getChangeState() {
                return ChangeState;
            }

            /**
             * Writable so a lesson returned from the request screen can carry a new state; a
             * lesson read with ChangeState 0 and then set to 1 counts as requested and locks its
             * form.
             */
            public void setChangeState(int ChangeState) {
                this.ChangeState = ChangeState;
            }
        }
    }
}
