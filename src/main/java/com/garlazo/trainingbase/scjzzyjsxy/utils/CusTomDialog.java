package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.garlazo.trainingbase.scjzzyjsxy.R;

/**
 * 加载中对话框：模态，点击外部不消失。show 和 dismiss 可重复调用，页面正在关闭时 show 不做任何事。
 */
public class CusTomDialog extends Dialog {

    public CusTomDialog(Context context) {
        super(context, R.style.CusTomDialogStyle);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }

    @Override
    public void show() {
        Context context = getContext();
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // 窗口已随页面销毁
        }
    }
}
