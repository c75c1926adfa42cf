/*
 * Passes each ISLog call straight to the android.util.Log method of the same level, keeping the
 * tag, message and throwable as given, so a caller can use it without any set-up step.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils.log;

import android.content.Context;
import android.util.Log;

/**
 * A log implementation that writes straight to Logcat and needs no set-up.
 */
public class SimpleDebugSLog implements ISLog {

    /**
     * Nothing to prepare, because the Logcat calls below need no Context; calling init is optional
     * and harmless any number of times.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void i(String tag, String msg, Throwable e) {
        Log.i(tag, msg, e);
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable e) {
        Log.v(tag, msg, e);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable e) {
        Log.d(tag, msg, e);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
