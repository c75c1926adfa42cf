/*
 * Holds a resource list reply used for both browsing and search results. Each DATABean carries an
 * ID, a name, a thumbnail address and the TypeID that decides which viewer opens the item.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Resource list item of api/v1/Resource/DetailList and api/v1/Resource/Search.
 */
public class GsonDetailListBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the key is absent; getDATA returns this same list object.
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

        private String ID;
        private String Name;
        /**
         * Image address as text; it is not checked or loaded here.
         */
        private String ImgUrl;
        /**
         * Picks the viewer: 2 media, 4 picture album, 5 model page, otherwise the document page.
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

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        /**
         * Example: TypeID 4 opens the picture album, while 3, 1 or a missing key (read as 0) all
         * fall to the document page.
         */
        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
        }
    }
}
