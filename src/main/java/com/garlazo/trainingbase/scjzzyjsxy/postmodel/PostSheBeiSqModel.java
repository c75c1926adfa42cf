/*
 * Describes a request for devices: the requesting account and its role, a free-text reason, and a
 * list of device types each with a requested count. The outer class does not implement
 * Serializable; only the nested item class does.
 */
package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

import java.io.Serializable;
import java.util.List;

public class PostSheBeiSqModel {
    /**
     * AccountID : 35s11adasdasd1a56
     * RoleID : 0
     * Remark : 申请理由
     * DeviceTypeList : [{"ID":"","Name":"","Total":"" }, {"ID":"","Name":"","Total":""}, ]
     */

    private String AccountID;
    private int RoleID;
    private String Remark;
    /**
     * Stays null until setDeviceTypeList is called; the getter hands back the stored list itself,
     * so changes to it after setting show up in this model.
     */
    private List<DeviceTypeListBean> DeviceTypeList;

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int roleID) {
        RoleID = roleID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<DeviceTypeListBean> getDeviceTypeList() {
        return DeviceTypeList;
    }

    public void setDeviceTypeList(List<DeviceTypeListBean> deviceTypeList) {
        DeviceTypeList = deviceTypeList;
    }

    /**
     * One requested device type. It implements Serializable on its own, so items can go through
     * Java serialization without the enclosing request.
     */
    public static class DeviceTypeListBean implements Serializable {
        /**
         * ID :
         * Name :
         * Total :
         */

        private String ID;
        private String Name;
        /**
         * Total is a primitive int, so an item whose count was never set reports 0.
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

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }
    }
}
