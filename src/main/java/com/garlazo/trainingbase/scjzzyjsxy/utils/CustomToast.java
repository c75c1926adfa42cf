/*
 * Each show cancels the pending hide and the current toast, inflates a new toast_custom view and
 * posts its own hide on the main looper. The handler and the toast field are the only state, so
 * the cancel runnable acts on the newest toast.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garlazo.trainingbase.scjzzyjsxy.R;

/**
 * The app's toast: show(msg, ms) shows msg and hides it after ms milliseconds. A new toast takes
 * the place of the one showing.
 */
public class CustomToast {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;
    private final Runnable cancel = new Runnable() {
        @Override
        public void run() {
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    public CustomToast(Context context) {
        this.context = context;
    }

    public void show(String msg, int ms) {
        handler.removeCallbacks(cancel);
        if (toast != null) {
            toast.cancel();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
        TextView text = view.findViewById(R.id.toast_text);
        text.setText(msg);
        toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // ms above 2000 selects LENGTH_LONG, otherwise LENGTH_SHORT; the posted cancel then hides
        // it at ms, so 1500 shows SHORT and hides at 1500 ms.
        toast.setDuration(ms > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        handler.postDelayed(cancel, ms);
    }
}
