package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

/**
 * What the screens observe for one request: the CODE, MESSAGE and DATA of the server's reply
 * (CODE 1 = success). It is read only through its public fields.
 */
public class Resource<T> {
    public final int CODE;
    public final String MESSAGE;
    public final T DATA;

    public Resource(int CODE, String MESSAGE, T DATA) {
        this.CODE = CODE;
        this.MESSAGE = MESSAGE;
        this.DATA = DATA;
    }
}
