/*
 * Nests the admin home reply in two levels: the envelope holds DATA, and DATA holds scalar flags
 * and totals plus three lists of small beans. Each list or array is null when its key is absent
 * and each int defaults to 0, so a partial reply still deserializes and callers must check for
 * nulls themselves. Spellings such as RotaionChartList and SubscribePepleCount must stay, because
 * they are the keys.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Response of the admin home screen (api/v1/Home/Admin): caption, message badges, banner, workplace
 * statistics and today's courses. Field names equal the JSON keys.
 */
public class GsonHomeAdminBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the reply has no DATA key; every nested value is read through this object.
     */
    private DATABean DATA;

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

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {

        private String Caption;
        /**
         * HaveNewMessage and ShowMessageBtn are plain ints as sent, 0 when the key is absent; this
         * class gives them no further meaning.
         */
        private int HaveNewMessage;
        private int ShowMessageBtn;
        /**
         * Y-axis values of the workplace bar chart; the largest one becomes the axis top.
         */
        private int[] WorkplaceChart_Y;
        /**
         * Total for the whole reply, separate from each course's StudentTotalNumber; nothing here
         * ties the two together.
         */
        private int StudentTotalCount;
        /**
         * One entry per banner image, kept in the server's order.
         */
        private List<RotaionChartListBean> RotaionChartList;
        /**
         * One entry per workplace, each with its name, usage figures, label colour and people
         * counts.
         */
        private List<WorkplaceListBean> WorkplaceList;
        private List<TodayCourseListBean> TodayCourseList;

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public int getHaveNewMessage() {
            return HaveNewMessage;
        }

        public void setHaveNewMessage(int HaveNewMessage) {
            this.HaveNewMessage = HaveNewMessage;
        }

        public int getShowMessageBtn() {
            return ShowMessageBtn;
        }

        public void setShowMessageBtn(int ShowMessageBtn) {
            this.ShowMessageBtn = ShowMessageBtn;
        }

        /**
         * Example: for [12, 30, 7] the axis top is 30. The array is returned as it is stored, so
         * changing its elements changes the bean.
         */
        public int[] getWorkplaceChart_Y() {
            return WorkplaceChart_Y;
        }

        public void setWorkplaceChart_Y(int[] WorkplaceChart_Y) {
            this.WorkplaceChart_Y = WorkplaceChart_Y;
        }

        public int getStudentTotalCount() {
            return StudentTotalCount;
        }

        public void setStudentTotalCount(int StudentTotalCount) {
            this.StudentTotalCount = StudentTotalCount;
        }

        public List<RotaionChartListBean> getRotaionChartList() {
            return RotaionChartList;
        }

        public void setRotaionChartList(List<RotaionChartListBean> RotaionChartList) {
            this.RotaionChartList = RotaionChartList;
        }

        public List<WorkplaceListBean> getWorkplaceList() {
            return WorkplaceList;
        }

        public void setWorkplaceList(List<WorkplaceListBean> WorkplaceList) {
            this.WorkplaceList = WorkplaceList;
        }

        public List<TodayCourseListBean> getTodayCourseList() {
            return TodayCourseList;
        }

        public void setTodayCourseList(List<TodayCourseListBean> TodayCourseList) {
            this.TodayCourseList = TodayCourseList;
        }

        /**
         * Holds only the banner image address.
         */
        public static class RotaionChartListBean {

            private String ImageUrl;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }
        }

        public static class WorkplaceListBean {

            private String Name;
            /**
             * UseRate is not derived from UseTotal here; both are taken as sent.
             */
            private int UseTotal;
            /**
             * Hex colour without the leading '#', e.g. 4144FF.
             */
            private String LabelColor;
            /**
             * SubscribePepleCount and OnlinePepleCount are separate totals; nothing here keeps the
             * online count within the subscribed count.
             */
            private int SubscribePepleCount;
            private int OnlinePepleCount;
            /**
             * Usage rate shown with a trailing %; a JSON number is read as its text.
             */
            private String UseRate;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getUseTotal() {
                return UseTotal;
            }

            public void setUseTotal(int UseTotal) {
                this.UseTotal = UseTotal;
            }

            /**
             * For 4144FF a '#' must be put in front, giving #4144FF, before a parser that expects
             * the #RRGGBB form can read it.
             */
            public String getLabelColor() {
                return LabelColor;
            }

            public void setLabelColor(String LabelColor) {
                this.LabelColor = LabelColor;
            }

            public int getSubscribePepleCount() {
                return SubscribePepleCount;
            }

            public void setSubscribePepleCount(int SubscribePepleCount) {
                this.SubscribePepleCount = SubscribePepleCount;
            }

            public int getOnlinePepleCount() {
                return OnlinePepleCount;
            }

            public void setOnlinePepleCount(int OnlinePepleCount) {
                this.OnlinePepleCount = OnlinePepleCount;
            }

            /**
             * Null, not "0", when the key is missing, so a caller that appends % must check first.
             */
            public String getUseRate() {
                return UseRate;
            }

            public void setUseRate(String UseRate) {
                this.UseRate = UseRate;
            }
        }

        /**
         * One course running today, with its teacher, class, place, time span and sign-in figures.
         */
        public static class TodayCourseListBean {

            /**
             * Course id as text, as in the other beans; nothing here parses it.
             */
            private String ID;
            private String Name;
            private String TeacherName;
            private String ClassName;
            private String WorkplaceName;
            /**
             * BeginDate and EndDate are the server's text and are not parsed or compared here.
             */
            private String BeginDate;
            private String EndDate;
            private String Remark;
            /**
             * 0 = not started, 1 = not signed in, anything else = signed in.
             */
            private int TeacherSignState;
            private int StudentSignedNumber;
            private int StudentLeaveNumber;
            private int StudentTotalNumber;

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

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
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

            /**
             * A course read without the key reports 0 and so shows as not started; 2 and any
             * higher value count as signed in.
             */
            public int getTeacherSignState() {
                return TeacherSignState;
            }

            public void setTeacherSignState(int TeacherSignState) {
                this.TeacherSignState = TeacherSignState;
            }

            /**
             * Example: signed 20, leave 2 and total 25 leave 3 students unaccounted for. The three
             * counts are taken as sent, and no check keeps signed plus leave within total.
             */
            public int getStudentSignedNumber() {
                return StudentSignedNumber;
            }

            public void setStudentSignedNumber(int StudentSignedNumber) {
                this.StudentSignedNumber = StudentSignedNumber;
            }

            public int getStudentLeaveNumber() {
                return StudentLeaveNumber;
            }

            public void setStudentLeaveNumber(int StudentLeaveNumber) {
                this.StudentLeaveNumber = StudentLeaveNumber;
            }

            public int getStudentTotalNumber() {
                return StudentTotalNumber;
            }

            public void setStudentTotalNumber(int StudentTotalNumber) {
                this.StudentTotalNumber = StudentTotalNumber;
            }
        }
    }
}
