/*
 * Parses a reply whose DATA is a list of filter groups, each with a Caption and a Group list of
 * options. Each option has an ID, a Name and a TypeID that puts it in filter A or filter B. Gson
 * fills the fields by their exact names, and a missing list stays null rather than empty, so code
 * that loops over DATA or Group has to check for null first.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Response of api/v1/Resource/ClassGroup: the filter groups of the resource search, each with its options.
 */
public class GsonZyClassGroup {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Unlike GsonZiYuanHomeBean, DATA here is a JSON array, so a reply that sends an object under
     * DATA makes Gson fail to parse it.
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

        private String Caption;
        private List<GroupBean> Group;

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public List<GroupBean> getGroup() {
            return Group;
        }

        public void setGroup(List<GroupBean> Group) {
            this.Group = Group;
        }

        public static class GroupBean {

            private String ID;
            private String Name;
            /**
             * 2 marks an option of filter A (ResTypeA); any other value filter B.
             */
            private int TypeID;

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

            public int getTypeID() {
                return TypeID;
            }

            public void setTypeID(int TypeID) {
                this.TypeID = TypeID;
            }
        }
    }
}
