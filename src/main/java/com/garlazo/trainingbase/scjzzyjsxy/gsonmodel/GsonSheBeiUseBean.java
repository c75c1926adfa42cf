/*
 * Carries the parsed detail of one device borrowing request: an envelope with code, message and
 * server time, and one DATABean with remarks, request and return times, and the device list. Each
 * device is a DeviceListBean with an id, a name, a model, a tag and a Total count. Only
 * DeviceListBean is Serializable, so a single device can travel between screens while the request
 * object does not. DeviceListBean is a static nested class, so it can be parsed and used without
 * any outer instance.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * One device borrowing request with its devices (api/v1/DeviceUse/RequestInfo). DeviceListBean is
 * also the reply of api/v1/DeviceUse/ScanBind.
 */
public class GsonSheBeiUseBean {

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

        /**
         * Remark and CheckRemark are two separate texts kept as sent; either one is null when its
         * key is missing.
         */
        private String Remark;
        private String CheckRemark;
        /**
         * Both times are kept as strings, and this class checks no ordering between them.
         */
        private String RequestDateTime;
        private String ReturnDateTime;
        /**
         * Null when the key is missing and empty for an empty array, so count checks must handle
         * both cases.
         */
        private List<DeviceListBean> DeviceList;

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getCheckRemark() {
            return CheckRemark;
        }

        public void setCheckRemark(String CheckRemark) {
            this.CheckRemark = CheckRemark;
        }

        public String getRequestDateTime() {
            return RequestDateTime;
        }

        public void setRequestDateTime(String RequestDateTime) {
            this.RequestDateTime = RequestDateTime;
        }

        public String getReturnDateTime() {
            return ReturnDateTime;
        }

        public void setReturnDateTime(String ReturnDateTime) {
            this.ReturnDateTime = ReturnDateTime;
        }

        public List<DeviceListBean> getDeviceList() {
            return DeviceList;
        }

        public void setDeviceList(List<DeviceListBean> DeviceList) {
            this.DeviceList = DeviceList;
        }

        /**
         * Serializable: the scan screen returns a bound device as the "bean" extra.
         */
        public static class DeviceListBean implements Serializable {

            private String ID;
            private String Name;
            private String Model;
            /**
             * Kept as an opaque string; nothing in this class reads or checks it.
             */
            private String Tag;
            /**
             * Above 0 once a device is bound.
             */
            private int Total;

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

            public String getModel() {
                return Model;
            }

            public void setModel(String Model) {
                this.Model = Model;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }

            /**
             * A missing Total reads as 0, which counts as not bound; a reply with Total 2 counts
             * as bound.
             */
            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }
        }
    }
}
