/*
 * Holds the parsed reply of a pull-stream request: a status code, a message, the server time and
 * one DATABean with the stream address and the stream id. Callers read getDATA() after parsing,
 * and DATA is null when the reply has no DATA key.
 */
package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

/**
 * Response of api/v1/Monitoring/GetPullStream: the stream to play and its id (sent back to CloseStream).
 */
public class GsonJkDetailBean {

    private int CODE;
    private String MESSAGE;
    private String SERVERDATETIME;
    /**
     * Null when the reply has no DATA key, so neither the address nor the id can be read before a
     * null check.
     */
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

        private String PullStreamUrl;
        /**
         * Stored as text rather than a number, so any id format the server sends is kept exactly
         * as sent.
         */
        private String StreamID;

        public String getPullStreamUrl() {
            return PullStreamUrl;
        }

        public void setPullStreamUrl(String PullStreamUrl) {
            this.PullStreamUrl = PullStreamUrl;
        }

        public String getStreamID() {
            return StreamID;
        }

        public void setStreamID(String StreamID) {
            this.StreamID = StreamID;
        }
    }
}
