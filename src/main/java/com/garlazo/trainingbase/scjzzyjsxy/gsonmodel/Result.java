package com.garlazo.trainingbase.scjzzyjsxy.gsonmodel;

/**
 * The reply envelope of every LiveData endpoint, parsed by Gson from the JSON keys CODE, MESSAGE,
 * DATA and SERVERDATETIME.
 */
public class Result<T> {
    public int CODE;
    public String MESSAGE;
    public T DATA;
    public String SERVERDATETIME;
}
