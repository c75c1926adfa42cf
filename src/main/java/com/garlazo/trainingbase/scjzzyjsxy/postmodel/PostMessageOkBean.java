/*
 * Carries one audit decision on a message: who audits it, the audit type, the reason for a
 * rejection, and which message it concerns. MessageTask sends the same bean type through both
 * postMessageOk and postMessageFail, so one instance shape serves approval and rejection alike.
 */
package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

public class PostMessageOkBean {
    private String AccountID;//审核人ID
    private String AccountName;//审核人名称


    /**
     * 审核类型
     */
    private int MsgBs;
    /**
     * 驳回原因
     */
    private String AuditRemark;
    /**
     * 需审核对应的消息ID
     */
    private String ID;

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    /**
     * MsgBs is a primitive int, so a bean whose setter was never called reports 0 rather than
     * null.
     */
    public int getMsgBs() {
        return MsgBs;
    }

    public void setMsgBs(int msgBs) {
        MsgBs = msgBs;
    }

    public String getAuditRemark() {
        return AuditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        AuditRemark = auditRemark;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }
}
