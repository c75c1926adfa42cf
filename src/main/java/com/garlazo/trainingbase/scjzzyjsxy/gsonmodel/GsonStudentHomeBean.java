/*
 * Holds one decoded server response: an envelope of an int status code, a message and a server
 * time string, wrapping a single DATABean. DATABean gathers sign-in button and sign state flags,
 * two message flags, a course state summary and three lists of resource types, courses and
 * rotating chart images. The nested beans only store values through getters and setters; a JSON
 * reader fills them and callers read them back, and nothing here validates or converts a value.
 * The nested classes implement Serializable, and every bean DATABean reaches does too, so a whole
 * DATABean can go through Java serialization.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

public class GsonStudentHomeBean {

    /**
     * Stays 0 when the key is absent, because an int field keeps its default when nothing writes
     * it.
     */
    private int CODE;
    /**
     * A single object here, unlike the list-shaped DATA of the list responses; null when the key
     * is missing.
     */
    private DATABean DATA;
    private String MESSAGE;
    /**
     * Kept as raw text; nothing in this bean parses it into a date.
     */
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
     * Every field is filled independently, so a caller must null-check each list and CourseState
     * before use, since a missing key leaves it null rather than empty.
     */
    public static class DATABean implements Serializable {

        private CourseStateBean CourseState;
        private String Caption;
        /**
         * A missing key reads as 0, which matches none of the values listed beside it.
         */
        private int SignBtnState;//签到按钮状态(1=可签到；2=不可签到) [1绿色，2~5灰色，6空]
        /**
         * Absent key gives 0, the not-signed value, so a missing state and a real not-signed state
         * look the same.
         */
        private int SignState;//签到状态(0=未签到；1=已签到)
        private String SignMsg;//签到提示(签到按钮显示的是老师传过来的文本信息)
        /**
         * Both flags are ints, not booleans, and read 0 when their keys are absent.
         */
        private int ShowMessageBtn;//是否显示留言
        private int HaveNewMessage;//是否有新留言

        /**
         * Each list holds its items in JSON array order; nothing here sorts or removes duplicates.
         */
        private List<ResTypeListBean> ResTypeList;
        private List<MyCourseListBean> MyCourseList;
        private List<RotaionChartListBean> RotaionChartList;

        public CourseStateBean getCourseState() {
            return CourseState;
        }

        public void setCourseState(CourseStateBean CourseState) {
            this.CourseState = CourseState;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public List<ResTypeListBean> getResTypeList() {
            return ResTypeList;
        }

        public void setResTypeList(List<ResTypeListBean> ResTypeList) {
            this.ResTypeList = ResTypeList;
        }

        public int getSignBtnState() {
            return SignBtnState;
        }

        public void setSignBtnState(int SignBtnState) {
            this.SignBtnState = SignBtnState;
        }

        public int getSignState() {
            return SignState;
        }

        public void setSignState(int SignState) {
            this.SignState = SignState;
        }

        public String getSignMsg() {
            return SignMsg;
        }

        public void setSignMsg(String SignMsg) {
            this.SignMsg = SignMsg;
        }

        public int getShowMessageBtn() {
            return ShowMessageBtn;
        }

        public void setShowMessageBtn(int ShowMessageBtn) {
            this.ShowMessageBtn = ShowMessageBtn;
        }

        public int getHaveNewMessage() {
            return HaveNewMessage;
        }

        public void setHaveNewMessage(int HaveNewMessage) {
            this.HaveNewMessage = HaveNewMessage;
        }

        public List<MyCourseListBean> getMyCourseList() {
            return MyCourseList;
        }

        public void setMyCourseList(List<MyCourseListBean> MyCourseList) {
            this.MyCourseList = MyCourseList;
        }

        public List<RotaionChartListBean> getRotaionChartList() {
            return RotaionChartList;
        }

        public void setRotaionChartList(List<RotaionChartListBean> RotaionChartList) {
            this.RotaionChartList = RotaionChartList;
        }

        /**
         * Three independent int fields with no relation enforced between them; each is 0 when its
         * key is missing.
         */
        public static class CourseStateBean implements Serializable {

            private int Ended;
            private int Readying;
            private int Running;

            public int getReadying() {
                return Readying;
            }

            public void setReadying(int readying) {
                // The parameter differs from the field only by case, so this bare assignment
                // writes the field; giving the parameter the field's exact name would turn it into
                // a self-assignment.
                Readying = readying;
            }

            public int getRunning() {
                return Running;
            }

            public void setRunning(int running) {
                Running = running;
            }

            public int getEnded() {
                return Ended;
            }

            public void setEnded(int ended) {
                Ended = ended;
            }
        }

        /**
         * One resource-type entry of three strings; ID is a String, so compare IDs with equals,
         * and any missing value is null.
         */
        public static class ResTypeListBean implements Serializable {

            private String ID;
            private String ImgUrl;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * One course entry; its counts and dates are stored as sent, with no cross-check between
         * them.
         */
        public static class MyCourseListBean implements Serializable {

            private String ID;
            private String Name;
            private String BeginDate;//开始时间(yyyy-MM-dd HH:mm:ss)
            /**
             * With 12 of 30 students signed this holds 12 and StudentTotalNumber holds 30; both
             * are 0 when missing, so a caller taking the ratio has to handle a zero total.
             */
            private int StudentSignedNumber;//已签到学生数
            private int StudentTotalNumber;//课程总学生数
            private String WorkplaceName;
            private String TeacherName;
            /**
             * Raw text like BeginDate, with no format stated for it here.
             */
            private String EndDate;
            /**
             * Absent key gives 0, which reads as not finished.
             */
            private int State;//1是完成0是未完成

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public int getState() {
                return State;
            }

            public void setState(int state) {
                State = state;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String teacherName) {
                TeacherName = teacherName;
            }

            public int getStudentSignedNumber() {
                return StudentSignedNumber;
            }

            public void setStudentSignedNumber(int studentSignedNumber) {
                StudentSignedNumber = studentSignedNumber;
            }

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

            public String getWorkplaceName() {
                return WorkplaceName;
            }

            public void setWorkplaceName(String WorkplaceName) {
                this.WorkplaceName = WorkplaceName;
            }

            public int getStudentTotalNumber() {
                return StudentTotalNumber;
            }

            public void setStudentTotalNumber(int StudentTotalNumber) {
                this.StudentTotalNumber = StudentTotalNumber;
            }
        }

        /**
         * Wraps a single image URL string; the list of these keeps JSON order.
         */
        public static class RotaionChartListBean implements Serializable {

            private String ImageUrl;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }
        }
    }
}
