/*
 * Read-only holder for the admin login reply, in which DATA wraps an Account with the identity and
 * display fields. There are only getters, so the values come from deserialization and cannot be
 * changed afterwards through this class.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;

/**
 * Login reply of an admin (RoleID 2): DATA holds the account.
 */
public class GsonAdminModel {

    private int CODE;
    private DATABean DATA;
    private String MESSAGE;
    private String SERVERDATETIME;

    public int getCODE() {
        return CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getSERVERDATETIME() {
        return SERVERDATETIME;
    }

    /**
     * DATABean and its AccountBean are both Serializable, so the account can be passed whole as a
     * Serializable extra; AccountBean holds no RoleID.
     */
    public static class DATABean implements Serializable {

        private AccountBean Account;

        /**
         * Null when DATA has no Account key.
         */
        public AccountBean getAccount() {
            return Account;
        }

        public static class AccountBean implements Serializable {

            private String AccountID;
            private String CnName;
            private String EnName;
            private String HeadImage;

            public String getAccountID() {
                return AccountID;
            }

            public String getEnName() {
                return EnName;
            }

            public String getCnName() {
                return CnName;
            }

            public String getHeadImage() {
                return HeadImage;
            }
        }
    }
}
