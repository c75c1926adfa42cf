package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 网络状态监听：收到网络变化广播且当前没有可用网络时，提示网络已断开。
 * 注册在 Application 上，所以用系统 Toast 提示。
 */
public class InternetReceiver extends BroadcastReceiver {
    /** false：注册时系统立即补发的那条粘性广播不提示，只对之后的变化提示。 */
    private final boolean notifyOnRegister;

    public InternetReceiver(boolean notifyOnRegister) {
        this.notifyOnRegister = notifyOnRegister;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (isInitialStickyBroadcast() && !notifyOnRegister) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            Toast.makeText(context.getApplicationContext(), "网络已断开，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }
}
