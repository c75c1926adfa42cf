/*
 * Carries the parsed guest home reply: an envelope with code, message and server time, and one
 * DATABean with a caption, a list of banner images and a list of resource types. Each banner entry
 * has only an image address. Each resource type has an id, a name and an image address. No type
 * here is Serializable, and every field has a plain getter and setter with no logic.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.util.List;

/**
 * Response of the guest home screen (api/v1/Home/Guest): caption, banner and resource types.
 */
public class GsonYouKeBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the reply has no DATA key, so neither the caption nor the lists can be read before
     * a null check.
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
         * The field keeps the exact spelling RotaionChartList to match its key; each entry is one
         * banner image.
         */
        private List<RotaionChartListBean> RotaionChartList;
        private List<ResTypeListBean> ResTypeList;

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public List<RotaionChartListBean> getRotaionChartList() {
            return RotaionChartList;
        }

        public void setRotaionChartList(List<RotaionChartListBean> RotaionChartList) {
            this.RotaionChartList = RotaionChartList;
        }

        public List<ResTypeListBean> getResTypeList() {
            return ResTypeList;
        }

        public void setResTypeList(List<ResTypeListBean> ResTypeList) {
            this.ResTypeList = ResTypeList;
        }

        public static class RotaionChartListBean {

            private String ImageUrl;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }
        }

        public static class ResTypeListBean {

            private String ID;
            private String Name;
            /**
             * The key here is ImgUrl, while banner entries use ImageUrl; the two spellings are
             * separate keys and are not interchangeable.
             */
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
    }
}
