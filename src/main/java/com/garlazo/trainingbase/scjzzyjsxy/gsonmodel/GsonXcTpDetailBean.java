package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;

/**
 * Local model of one picture or video of a preview list; no request returns it. An ArrayList of
 * these goes to the preview screens as the "list" extra.
 */
public class GsonXcTpDetailBean {

    public static class DATABean implements Serializable {

        private String ImageUrl;
        /**
         * Title shown for the item.
         */
        private String MC;
        /**
         * 1 = video, 0 = picture.
         */
        private int VIDEO;
        /**
         * Rotation angle of the picture in degrees.
         */
        private int XZJD;
        /**
         * Video length in ms, 0 until the player has it.
         */
        private int Totaltime;
        /**
         * Play position in ms, kept while the page is away.
         */
        private int Curtime;
        private boolean Isplay;
        private boolean ISINIT;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getMC() {
            return MC;
        }

        public void setMC(String MC) {
            this.MC = MC;
        }

        public int getVIDEO() {
            return VIDEO;
        }

        public void setVIDEO(int VIDEO) {
            this.VIDEO = VIDEO;
        }

        public int getXZJD() {
            return XZJD;
        }

        public void setXZJD(int XZJD) {
            this.XZJD = XZJD;
        }

        public int getTotaltime() {
            return Totaltime;
        }

        public void setTotaltime(int Totaltime) {
            this.Totaltime = Totaltime;
        }

        public int getCurtime() {
            return Curtime;
        }

        public void setCurtime(int Curtime) {
            this.Curtime = Curtime;
        }

        public boolean isIsplay() {
            return Isplay;
        }

        public void setIsplay(boolean Isplay) {
            this.Isplay = Isplay;
        }

        public boolean isISINIT() {
            return ISINIT;
        }

        public void setISINIT(boolean ISINIT) {
            this.ISINIT = ISINIT;
        }
    }
}
