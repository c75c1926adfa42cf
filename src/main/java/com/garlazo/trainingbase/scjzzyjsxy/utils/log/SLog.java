/*
 * Static logging facade. Every method forwards its tag, message and optional throwable to one
 * shared ISLog held in a nested holder class, so callers never create or pass a logger themselves.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils.log;

import android.content.Context;

public class SLog {

    public static void init(Context context) {
        SLogCreator.sInstance.init(context);
    }

    public static void i(String tag, String msg) {
        SLogCreator.sInstance.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable e) {
        SLogCreator.sInstance.i(tag, msg, e);
    }

    public static void v(String tag, String msg) {
        SLogCreator.sInstance.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable e) {
        SLogCreator.sInstance.v(tag, msg, e);
    }

    public static void d(String tag, String msg) {
        SLogCreator.sInstance.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable e) {
        SLogCreator.sInstance.d(tag, msg, e);
    }

    public static void w(String tag, String msg) {
        SLogCreator.sInstance.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable e) {
        SLogCreator.sInstance.w(tag, msg, e);
    }

    public static void e(String tag, String msg) {
        SLogCreator.sInstance.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        SLogCreator.sInstance.e(tag, msg, e);
    }

    private static class SLogCreator {
        /**
         * The holder class loads on the first access to sInstance. The SimpleDebugSLog is
         * therefore created lazily and only once, and the JVM's class-initialization rules cover
         * threads that log for the first time at the same moment.
         */
        public final static ISLog sInstance = new SimpleDebugSLog();
    }
}
