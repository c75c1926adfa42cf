/*
 * One instance is shared by all screens, and getInstance rebinds it to the current activity.
 * register hooks a global-layout listener onto the content view. Each layout pass then works out
 * how far the content must rise for the button's bottom to clear the visible frame, and applies
 * that as a negative translationY.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the soft keyboard off a button: when the keyboard comes up over the button, the screen's
 * content moves up until the button shows, and back when the keyboard goes. register in onResume,
 * unRegister in onPause; after unRegister it no longer holds the screen.
 */
public class PreventKeyboardBlockUtil {
    private static PreventKeyboardBlockUtil instance;
    private Activity activity;
    private View btnView;
    private View content;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            onLayoutChanged();
        }
    };

    private PreventKeyboardBlockUtil() {
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new PreventKeyboardBlockUtil();
        }
        // A switch of activity runs unRegister, which also clears btnView, so setBtnView must be
        // called after getInstance.
        if (instance.activity != activity) {
            instance.unRegister();
            instance.activity = activity;
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        // A non-null content means the listener is already attached, so a repeated register adds
        // no second listener.
        if (activity == null || content != null) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The layout's root view is the one moved, or the content frame itself when it has no
        // child.
        content = root.getChildCount() > 0 ? root.getChildAt(0) : root;
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unRegister() {
        if (content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            // Without this reset the screen would stay raised after leaving.
            content.setTranslationY(0);
        }
        content = null;
        btnView = null;
        activity = null;
    }

    private void onLayoutChanged() {
        if (content == null || btnView == null) {
            return;
        }
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int screenHeight = content.getRootView().getHeight();
        float shift = 0;
        // 可见区域比屏幕矮出四分之一以上，视为键盘已弹出
        if (screenHeight - visible.bottom > screenHeight / 4) {
            int[] location = new int[2];
            btnView.getLocationInWindow(location);
            // Taking off the current translation gives the button's unmoved position, so shifts
            // don't pile up across passes. Example: a top of 1400 seen while raised 300, with a
            // height of 100, gives a bottom of 1800. A visible bottom of 1200 then gives a shift
            // of 600.
            int btnBottom = location[1] - (int) content.getTranslationY() + btnView.getHeight();
            shift = Math.max(0, btnBottom - visible.bottom);
        }
        // The translation is only touched when the wanted shift differs from the current one.
        if (content.getTranslationY() != -shift) {
            content.setTranslationY(-shift);
        }
    }
}
