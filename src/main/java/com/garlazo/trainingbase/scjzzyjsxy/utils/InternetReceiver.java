package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Network state listener: on a connectivity broadcast with no network available, tells the user
 * that the network is gone. It is registered on the Application, so it uses the system Toast.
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
