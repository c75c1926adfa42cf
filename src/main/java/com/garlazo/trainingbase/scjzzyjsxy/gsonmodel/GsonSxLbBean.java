/*
 * Holds a decoded response whose DATA is a list of entries, each of which is itself a
 * MultiItemEntity, so the list can go straight into a BaseRecyclerViewAdapterHelper multi-type
 * adapter. Each entry carries an ID, the int LX that getItemType hands to the adapter, the int
 * fields SFZD and ZDOFF, the string MC, five numbered BT/NR string slots and a nested CYLB list. A
 * JSON reader fills the fields once, and the adapter and other callers only read them back through
 * the getters.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 实训列表
 */

public class GsonSxLbBean {

    /**
     * Same envelope shape as the other responses: CODE is 0 and the strings null when their keys
     * are absent.
     */
    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * A list here, null rather than empty when the key is missing.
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

    public static class DATABean implements Serializable , MultiItemEntity {

        private String ID;
        /**
         * Two entries with the same LX are the same item type to the adapter; a missing key gives
         * type 0.
         */
        private int LX;
        /**
         * Both flags are ints, 0 when absent; nothing here limits their range.
         */
        private int SFZD;
        private int ZDOFF;
        private String MC;
        /**
         * Five numbered BT/NR slots stored as separate fields with no array, so a sixth would need
         * its own field pair and accessors; any slot the JSON omits stays null and needs a check
         * before display.
         */
        private String BT1;
        private String NR1;
        private String BT2;
        private String NR2;
        private String BT3;
        private String NR3;
        private String BT4;
        private String NR4;
        private String BT5;
        private String NR5;
        /**
         * Null when absent; its element type is also Serializable, so an entry still serializes as
         * a whole.
         */
        private List<CYLBBean> CYLB;

        // The LX field decides the adapter item type
        @Override
        public int getItemType() {
            return LX;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getLX() {
            return LX;
        }

        public void setLX(int LX) {
            this.LX = LX;
        }

        public int getSFZD() {
            return SFZD;
        }

        public void setSFZD(int SFZD) {
            this.SFZD = SFZD;
        }

        public int getZDOFF() {
            return ZDOFF;
        }

        public void setZDOFF(int ZDOFF) {
            this.ZDOFF = ZDOFF;
        }

        public String getMC() {
            return MC;
        }

        public void setMC(String MC) {
            this.MC = MC;
        }

        public String getBT1() {
            return BT1;
        }

        public void setBT1(String BT1) {
            this.BT1 = BT1;
        }

        public String getNR1() {
            return NR1;
        }

        public void setNR1(String NR1) {
            this.NR1 = NR1;
        }

        public String getBT2() {
            return BT2;
        }

        public void setBT2(String BT2) {
            this.BT2 = BT2;
        }

        public String getNR2() {
            return NR2;
        }

        public void setNR2(String NR2) {
            this.NR2 = NR2;
        }

        public String getBT3() {
            return BT3;
        }

        public void setBT3(String BT3) {
            this.BT3 = BT3;
        }

        public String getNR3() {
            return NR3;
        }

        public void setNR3(String NR3) {
            this.NR3 = NR3;
        }

        public String getBT4() {
            return BT4;
        }

        public void setBT4(String BT4) {
            this.BT4 = BT4;
        }

        public String getNR4() {
            return NR4;
        }

        public void setNR4(String NR4) {
            this.NR4 = NR4;
        }

        public String getBT5() {
            return BT5;
        }

        public void setBT5(String BT5) {
            this.BT5 = BT5;
        }

        public String getNR5() {
            return NR5;
        }

        public void setNR5(String NR5) {
            this.NR5 = NR5;
        }

        public List<CYLBBean> getCYLB() {
            return CYLB;
        }

        public void setCYLB(List<CYLBBean> CYLB) {
            this.CYLB = CYLB;
        }

        /**
         * Element of CYLB holding an ID string, a boolean SF and a string MC.
         */
        public static class CYLBBean implements Serializable {

            private String ID;
            /**
             * Primitive boolean read through isSF; a missing key leaves it false.
             */
            private boolean SF;
            private String MC;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isSF() {
                return SF;
            }

            public void setSF(boolean SF) {
                this.SF = SF;
            }

            public String getMC() {
                return MC;
            }

            public void setMC(String MC) {
                this.MC = MC;
            }
        }
    }
}
