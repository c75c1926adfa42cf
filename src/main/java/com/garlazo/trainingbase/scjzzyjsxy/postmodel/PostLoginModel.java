package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

/**
 * Login body for LoginTask.loginInfos. Field names are the JSON keys.
 */
public class PostLoginModel {
    private String UsrName;
    private String UsrPwd;

    public void setUsrName(String UsrName) {
        this.UsrName = UsrName;
    }

    public void setUsrPwd(String UsrPwd) {
        this.UsrPwd = UsrPwd;
    }
}
