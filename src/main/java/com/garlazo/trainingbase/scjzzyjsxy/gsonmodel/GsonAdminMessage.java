/*
 * Wraps a message list reply: CODE, MESSAGE and SERVERDATETIME form the envelope, and DATA holds
 * one DATABean per message, each with an optional nested CourceBean for the course. Field names
 * are the JSON keys, so renaming a field or correcting a spelling breaks the mapping. Keys missing
 * from the JSON leave ints at 0 and references at null.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Message list of api/v1/Message/Admin and api/v1/Message/Leave/Student; DATABean is also the
 * element of the teacher's course-change and leave lists (GsonTeachMessageBean).
 */
public class GsonAdminMessage {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the reply has no DATA key; getDATA hands back this same list, so changes to it
     * show in the reply object.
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
     * Serializable: a message goes to the detail screens as the "bean" extra and comes back as a result.
     */
    public static class DATABean implements Serializable {

        /**
         * Held as text whatever the JSON sends, and nothing here parses it.
         */
        private String ID;
        private String Caption;
        /**
         * RecDate and all the dates in CourceBean are the server's text and are not parsed here,
         * so any sorting or comparing needs a parse by the caller.
         */
        private String RecDate;
        /**
         * Sender name.
         */
        private String Name;
        /**
         * Photo URL of a leave request; empty for other messages.
         */
        private String LeaveImage;
        /**
         * 0 = pending, 1 = approved, 2 = rejected.
         */
        private int AuditState;
        /**
         * Remark that goes with AuditState; a reply without either key leaves this null and
         * AuditState at 0, which reads as pending.
         */
        private String AuditRemark;
        /**
         * 0 = unread by the student.
         */
        private int ReadState;
        /**
         * 0 = unread by the teacher.
         */
        private int ReadTeachState;
        /**
         * Spelled "Cource", as the JSON key.
         */
        private CourceBean Cource;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public String getRecDate() {
            return RecDate;
        }

        public void setRecDate(String RecDate) {
            this.RecDate = RecDate;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getLeaveImage() {
            return LeaveImage;
        }

        public void setLeaveImage(String LeaveImage) {
            this.LeaveImage = LeaveImage;
        }

        /**
         * A bean read from JSON without an AuditState key reports 0, so it counts as pending.
         */
        public int getAuditState() {
            return AuditState;
        }

        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        public String getAuditRemark() {
            return AuditRemark;
        }

        public void setAuditRemark(String AuditRemark) {
            this.AuditRemark = AuditRemark;
        }

        /**
         * ReadState and ReadTeachState are separate flags, so a message can be read by the teacher
         * (ReadTeachState non-zero) while ReadState is still 0 for the student.
         */
        public int getReadState() {
            return ReadState;
        }

        public void setReadState(int ReadState) {
            this.ReadState = ReadState;
        }

        public int getReadTeachState() {
            return ReadTeachState;
        }

        public void setReadTeachState(int ReadTeachState) {
            this.ReadTeachState = ReadTeachState;
        }

        /**
         * Null when the message carries no Cource object, so callers must check it before reading
         * course fields.
         */
        public CourceBean getCource() {
            return Cource;
        }

        public void setCource(CourceBean Cource) {
            this.Cource = Cource;
        }

        /**
         * Also Serializable because serializing a DATABean writes its Cource field too; a
         * non-serializable CourceBean would make serializing the whole bean fail with
         * NotSerializableException.
         */
        public static class CourceBean implements Serializable {

            /**
             * Name of this CourceBean, separate from the outer DATABean.Name, which holds the
             * sender.
             */
            private String Name;
            private String TeacherName;
            private String ClassName;
            private String WorkplaceName;
            private String BeginDate;
            private String EndDate;
            /**
             * Four date strings sit side by side here, and none of them is checked against
             * another.
             */
            private String ChangeBeginDate;
            private String ChangeEndDate;
            /**
             * Reason given for the change or leave.
             */
            private String ChangeRemark;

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

            public String getChangeBeginDate() {
                return ChangeBeginDate;
            }

            public void setChangeBeginDate(String ChangeBeginDate) {
                this.ChangeBeginDate = ChangeBeginDate;
            }

            public String getChangeEndDate() {
                return ChangeEndDate;
            }

            public void setChangeEndDate(String ChangeEndDate) {
                this.ChangeEndDate = ChangeEndDate;
            }

            public String getChangeRemark() {
                return ChangeRemark;
            }

            public void setChangeRemark(String ChangeRemark) {
                this.ChangeRemark = ChangeRemark;
            }
        }
    }
}
