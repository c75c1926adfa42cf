/*
 * Pairs a scanned code string with the role of the user who scanned it.
 */
package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

public class postQrcodeModel {


    /**
     * QrCode : xxxxxxx
     * RoleID : 0
     */

    private String QrCode;
    /**
     * Primitive int, so an unset role reads as 0.
     */
    private int RoleID;

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
    }

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int RoleID) {
        this.RoleID = RoleID;
    }
}
