/*
 * Holds one parsed server reply as plain fields: the CODE, MESSAGE and SERVERDATETIME envelope
 * around a DATA object with two lists, the resource types, each with an ID and a Name, and the
 * small types, which also carry an ImgUrl. The class has no logic of its own. Gson fills each
 * field from the JSON key spelled exactly like it, case included, so renaming a field drops that
 * key. A key missing from the reply leaves its field null, or 0 for CODE.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Response of api/v1/Resource/TypeGroupList: resource types and the small types of the first one.
 * ResSmallTypeListBean is also the element of api/v1/Resource/SmallTypeList.
 */
public class GsonZiYuanHomeBean {

    /**
     * Status of the reply: the screens treat 1 as success, and a reply without this key reads as
     * 0.
     */
    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the reply has no DATA or sends JSON null, so check CODE before reading the two
     * lists.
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

        private List<ResSmallTypeListBean> ResSmallTypeList;
        private List<ResTypeListBean> ResTypeList;

        public List<ResSmallTypeListBean> getResSmallTypeList() {
            return ResSmallTypeList;
        }

        public void setResSmallTypeList(List<ResSmallTypeListBean> ResSmallTypeList) {
            this.ResSmallTypeList = ResSmallTypeList;
        }

        public List<ResTypeListBean> getResTypeList() {
            return ResTypeList;
        }

        public void setResTypeList(List<ResTypeListBean> ResTypeList) {
            this.ResTypeList = ResTypeList;
        }

        /**
         * Also serves as the element type of the small-type list reply, so a field changed here
         * changes the parsing of both replies.
         */
        public static class ResSmallTypeListBean {

            private String ID;
            private String Name;
            private String ImgUrl;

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

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }

        public static class ResTypeListBean {

            private String ID;
            private String Name;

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
        }
    }
}
