/*
 * Pairs a request identifier with a device identifier so the two can be sent together as one body,
 * as the sample values show.
 */
package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

public class PostScanBind {

    /**
     * RequestID : 8c2ea74b74f1417caf95a2b5e5ce1bd9
     * DeviceID : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     */
    private String RequestID;
    private String DeviceID;

    public String getRequestID() {
        return RequestID;
    }

    public void setRequestID(String requestID) {
        RequestID = requestID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
