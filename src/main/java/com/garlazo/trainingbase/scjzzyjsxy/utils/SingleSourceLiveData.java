/*
 * LiveData that mirrors whichever source was last set with setSource, and listens to that source
 * only while it has active observers of its own.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    private LiveData<T> lastSource;
    private T lastData;
    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(T data) {
            // A non-null value that is the same object as the last one forwarded is skipped; null
            // is always passed on. lastData is not cleared by setSource, so a new source emitting
            // that same object is skipped too.
            if (data != null && data == lastData) return;
            lastData = data;
            setValue(data);
        }

    };

    /**
     * Setting the same source again does nothing; a new source replaces the old one, which is
     * detached first and attached only when observers are active.
     */
    public void setSource(LiveData<T> source) {
        if (lastSource == source) return;
        if (lastSource != null) lastSource.removeObserver(observer);
        lastSource = source;
        if (hasActiveObservers()) lastSource.observeForever(observer);
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (lastSource != null) lastSource.observeForever(observer);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (lastSource != null) lastSource.removeObserver(observer);
    }

}
