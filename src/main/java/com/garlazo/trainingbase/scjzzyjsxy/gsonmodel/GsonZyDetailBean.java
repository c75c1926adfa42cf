/*
 * Wraps the details of one resource in the CODE, MESSAGE and SERVERDATETIME envelope. DATA gives
 * the resource's Name, a URL and a list of image URLs, and Gson fills each field from the key of
 * the same spelling.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Response of api/v1/Resource/Detail: one resource with its address and, for an album, its pictures.
 */
public class GsonZyDetailBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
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

        private String Name;
        private String URL;
        /**
         * Null, not an empty list, when the reply has no ImgUrls key, for example for a resource
         * that is not an album.
         */
        private List<String> ImgUrls;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public List<String> getImgUrls() {
            return ImgUrls;
        }

        public void setImgUrls(List<String> ImgUrls) {
            this.ImgUrls = ImgUrls;
        }
    }
}
