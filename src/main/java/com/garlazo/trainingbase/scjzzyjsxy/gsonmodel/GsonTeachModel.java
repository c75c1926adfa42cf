/*
 * Holds a decoded response whose single DATA object carries a caption, two message flags, the int
 * curtDayOfWeek, a weekly course list and a rotating image list. Each WeeklyCourseListBean
 * describes one course through its weekday, state, selection flag, dates, remark, workplace and
 * three student counts. LeaveStudentListBean, nested inside it, holds a student ID, a name, a text
 * LeaveState and an int SFBT. All the beans only store values through getters and setters, and the
 * payload beans implement Serializable.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

public class GsonTeachModel {

    private int CODE;
    private DATABean DATA;
    private String MESSAGE;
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

    public static class DATABean implements Serializable {

        private String Caption;
        /**
         * Both message flags are ints, 0 when absent.
         */
        private int ShowMessageBtn;//是否显示留言
        private int HaveNewMessage;//是否有新留言
        /**
         * Lower case, unlike its sibling fields, so it binds only to a lower-case key; a missing
         * key gives 0.
         */
        private int curtDayOfWeek;


        /**
         * Null rather than empty when the key is missing; courses keep JSON array order.
         */
        private List<WeeklyCourseListBean> WeeklyCourseList;
        private List<RotaionChartListBean> RotaionChartList;

        public int getCurtDayOfWeek() {
            return curtDayOfWeek;
        }

        public void setCurtDayOfWeek(int curtDayOfWeek) {
            this.curtDayOfWeek = curtDayOfWeek;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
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

        public List<WeeklyCourseListBean> getWeeklyCourseList() {
            return WeeklyCourseList;
        }

        public void setWeeklyCourseList(List<WeeklyCourseListBean> WeeklyCourseList) {
            this.WeeklyCourseList = WeeklyCourseList;
        }

        public List<RotaionChartListBean> getRotaionChartList() {
            return RotaionChartList;
        }

        public void setRotaionChartList(List<RotaionChartListBean> RotaionChartList) {
            this.RotaionChartList = RotaionChartList;
        }

        public static class WeeklyCourseListBean implements Serializable {

            /**
             * Int flag, 0 when absent; nothing here keeps it set on only one course of the list.
             */
            private int Selected;
            /**
             * No range check: an out-of-range value is stored as given, and a missing key gives 0.
             */
            private int WeekDay;//周几（1、2、3）
            /**
             * A missing key gives 0, the not-started value, so an absent state reads as not
             * started.
             */
            private int State;//课程状态（0=未开始，1=正在上课,2=结束）
            private String ID;//课程Id
            private String Name;
            /**
             * BeginDate and EndDate are raw strings; nothing here parses them, so their format is
             * whatever the JSON holds.
             */
            private String BeginDate;
            /**
             * The three student counts are independent ints; nothing checks that leave plus signed
             * stays within the total, so 5 on leave and 28 signed of 30 are stored as 5, 28 and
             * 30.
             */
            private int StudentLeaveNumber;//请假数
            private String EndDate;
            /**
             * Free text, null when the key is absent.
             */
            private String Remark;
            private int StudentSignedNumber;//签到数
            private String WorkplaceName;
            private int StudentTotalNumber;

            public int getStudentLeaveNumber() {
                return StudentLeaveNumber;
            }

            public void setStudentLeaveNumber(int studentLeaveNumber) {
                // The parameter differs from the field only by case, so this bare assignment
                // writes the field; a same-named parameter would make it a self-assignment.
                StudentLeaveNumber = studentLeaveNumber;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public int getWeekDay() {
                return WeekDay;
            }

            public void setWeekDay(int weekDay) {
                WeekDay = weekDay;
            }

            public int getSelected() {
                return Selected;
            }

            public void setSelected(int Selected) {
                this.Selected = Selected;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getStudentSignedNumber() {
                return StudentSignedNumber;
            }

            public void setStudentSignedNumber(int StudentSignedNumber) {
                this.StudentSignedNumber = StudentSignedNumber;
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

            public static class LeaveStudentListBean implements Serializable{

                private String StudentId;
                private String StudentName;
                /**
                 * A String, unlike the int State of a course, so comparisons must be done on text
                 * with equals.
                 */
                private String LeaveState;
                /**
                 * Int, 0 when the key is missing; no values are defined for it here.
                 */
                private int SFBT;

                public String getStudentId() {
                    return StudentId;
                }

                public void setStudentId(String studentId) {
                    StudentId = studentId;
                }

                public String getStudentName() {
                    return StudentName;
                }

                public void setStudentName(String studentName) {
                    StudentName = studentName;
                }

                public String getLeaveState() {
                    return LeaveState;
                }

                public void setLeaveState(String leaveState) {
                    LeaveState = leaveState;
                }

                public int getSFBT() {
                    return SFBT;
                }

                public void setSFBT(int SFBT) {
                    this.SFBT = SFBT;
                }
            }
        }

        /**
         * Same shape as the image holder in the student home response but a separate class, so
         * lists of the two types can't be mixed.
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
