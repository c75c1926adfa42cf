package com.garlazo.trainingbase.scjzzyjsxy.utils.log;

import android.content.Context;

/**
 * Interface of a log implementation; SLog hands its calls on to it.
 */
public interface ISLog {

    void init(Context context);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable e);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable e);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable e);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable e);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable e);
}
