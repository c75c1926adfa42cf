/*
 * Holds a decoded response whose single DATA object carries an AccountBean and an int RoleID.
 * AccountBean stores AccountID, CnName, EnName and HeadImage, all as raw strings, and nothing in
 * this file interprets or checks them.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;

public class GsonTeacherModel {

    private int CODE;
    private DATABean DATA;
    private String MESSAGE;
    private String SERVERDATETIME;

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

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public String getSERVERDATETIME() {
        return SERVERDATETIME;
    }

    public void setSERVERDATETIME(String SERVERDATETIME) {
        this.SERVERDATETIME = SERVERDATETIME;
    }

    public static class DATABean implements Serializable {

        /**
         * Null when its key is missing, so read its fields only after a null check.
         */
        private AccountBean Account;
        /**
         * 0 when the key is missing; nothing here maps the number to a role.
         */
        private int RoleID;

        public int getRoleID() {
            return RoleID;
        }

        public void setRoleID(int RoleID) {
            this.RoleID = RoleID;
        }

        public AccountBean getAccount() {
            return Account;
        }

        public void setAccount(AccountBean Account) {
            this.Account = Account;
        }

        /**
         * Every field is a String, AccountID included, so compare IDs with equals; any missing
         * value is null.
         */
        public static class AccountBean implements Serializable {

            private String AccountID;
            private String CnName;
            private String EnName;
            /**
             * Stored exactly as given; nothing here checks its form or loads it.
             */
            private String HeadImage;

            public String getAccountID() {
                return AccountID;
            }

            public void setAccountID(String AccountID) {
                this.AccountID = AccountID;
            }

            public String getEnName() {
                return EnName;
            }

            public void setEnName(String EnName) {
                this.EnName = EnName;
            }

            public String getCnName() {
                return CnName;
            }

            public void setCnName(String CnName) {
                this.CnName = CnName;
            }

            public String getHeadImage() {
                return HeadImage;
            }

            public void setHeadImage(String HeadImage) {
                this.HeadImage = HeadImage;
            }
        }
    }
}
