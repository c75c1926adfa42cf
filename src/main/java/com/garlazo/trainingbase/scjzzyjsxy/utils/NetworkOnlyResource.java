package com.garlazo.trainingbase.scjzzyjsxy.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Result;

/**
 * Runs one network request and hands its reply on as a Resource with the same CODE, MESSAGE and
 * DATA. There is no loading value: the LiveData gets exactly one value, once the reply is there,
 * and keeps that same object afterwards.
 */
public abstract class NetworkOnlyResource<ResultType, RequestType> {
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    private boolean started;

    protected abstract LiveData<RequestType> createCall();

    public LiveData<Resource<ResultType>> asLiveData() {
        // The request is created on the first call; it runs once the result gets an observer.
        if (!started) {
            started = true;
            LiveData<RequestType> source = createCall();
            result.addSource(source, response -> {
                result.removeSource(source);
                result.setValue(toResource(response));
            });
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private Resource<ResultType> toResource(RequestType response) {
        Result<ResultType> reply = (Result<ResultType>) response;
        return new Resource<>(reply.CODE, reply.MESSAGE, reply.DATA);
    }
}
