/*
 * Models the student login reply as a read-only tree. The envelope holds CODE, MESSAGE and
 * SERVERDATETIME, DATA holds one AccountBean, and that account may hold one CouseStateTotalBean
 * with three counts. Every type has getters only, so values come from parsing and cannot be
 * changed afterwards through this API. DATABean, AccountBean and CouseStateTotalBean are all
 * Serializable, so the whole DATA subtree can be written out in one piece.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

import java.io.Serializable;

/**
 * Login reply of a student: DATA holds the account with its class, school and the counts of its
 * courses by state.
 */
public class GsonStuModel {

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

    public static class DATABean implements Serializable {

        /**
         * Adding a field to this chain whose type is not Serializable would make writing a
         * DATABean throw NotSerializableException.
         */
        private AccountBean Account;

        public AccountBean getAccount() {
            return Account;
        }

        public static class AccountBean implements Serializable {

            private String AccountID;
            /**
             * CnName and EnName are two separate names with their own getters; either is null when
             * its key is missing.
             */
            private String CnName;
            private String EnName;
            private String HeadImage;
            private String ClassName;
            private String SchoolName;
            private String DepartmentName;
            private String SubjectName;
            /**
             * Null when the key is missing.
             */
            private CouseStateTotalBean CouseStateTotal;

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

            public String getClassName() {
                return ClassName;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public String getSubjectName() {
                return SubjectName;
            }

            public CouseStateTotalBean getCouseStateTotal() {
                return CouseStateTotal;
            }

            /**
             * Numbers of the student's courses not started, running and ended.
             */
            public static class CouseStateTotalBean implements Serializable {

                /**
                 * Each count reads as 0 when its key is missing, so an absent count and a real
                 * zero look the same.
                 */
                private int Readying;
                private int Running;
                private int Ended;

                public int getReadying() {
                    return Readying;
                }

                public int getRunning() {
                    return Running;
                }

                public int getEnded() {
                    return Ended;
                }
            }
        }
    }
}
