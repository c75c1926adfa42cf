/*
 * One instance is shared, and getInstance rebinds it to a new activity after unregistering the old
 * one. setBtnView supplies the scroll view, field and button, and register hooks a global-layout
 * listener onto the window's decor view. On each pass, onLayoutChanged works out the keyboard
 * height from the visible frame. Only when that height changes does it pad the scroll view through
 * setBottomSpace and post a scroll by the amount the target overlaps the keyboard. keyboardHeight
 * and originPaddingBottom carry over between passes, and unRegister resets them.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils.keyboardscroll;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

/**
 * Keeps the soft keyboard off an input field and its button: when the keyboard comes up, the
 * scrolling area gets the keyboard's height as bottom padding and scrolls until the field (with the
 * button, when the button is inside the scrolling area) shows; the padding goes with the keyboard.
 * register in onResume, unRegister in onPause; after unRegister it no longer holds the screen.
 */
public class PreventKeyboardBlockUtil_SheBei {
    private static PreventKeyboardBlockUtil_SheBei instance;
    private Activity activity;
    private Button btnView;
    private NestedScrollView scrollView;
    private EditText editText;
    private View decor;
    /**
     * -1 means the scroll view's own bottom padding has not been recorded yet. Once recorded,
     * every added space is measured from it.
     */
    private int originPaddingBottom = -1;
    /**
     * The last height applied, 0 while the keyboard is down. It lets passes with no change be
     * skipped, including the pass the padding change itself causes.
     */
    private int keyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            onLayoutChanged();
        }
    };

    private PreventKeyboardBlockUtil_SheBei() {
    }

    public static PreventKeyboardBlockUtil_SheBei getInstance(Activity activity) {
        if (instance == null) {
            instance = new PreventKeyboardBlockUtil_SheBei();
        }
        // unRegister clears the views too, so setBtnView must follow getInstance whenever the
        // activity changes.
        if (instance.activity != activity) {
            instance.unRegister();
            instance.activity = activity;
        }
        return instance;
    }

    public PreventKeyboardBlockUtil_SheBei setBtnView(Button btnView, NestedScrollView scrollView, EditText editText) {
        this.btnView = btnView;
        this.scrollView = scrollView;
        this.editText = editText;
        return this;
    }

    public void register() {
        if (activity == null || decor != null) {
            return;
        }
        decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unRegister() {
        if (decor != null) {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        // This runs before scrollView is cleared, so the recorded bottom padding comes back.
        setBottomSpace(0);
        decor = null;
        btnView = null;
        scrollView = null;
        editText = null;
        activity = null;
        originPaddingBottom = -1;
        keyboardHeight = 0;
    }

    private void onLayoutChanged() {
        if (decor == null || scrollView == null || editText == null) {
            return;
        }
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decor.getRootView().getHeight();
        // Example: a screen of 2400 with a visible bottom of 1500 gives 900, which is over 600, so
        // the keyboard is 900. A visible bottom of 2300 gives 100, which counts as no keyboard.
        int height = screenHeight - visible.bottom;
        // 可见区域比屏幕矮出四分之一以上，视为键盘已弹出
        if (height <= screenHeight / 4) {
            height = 0;
        }
        if (height == keyboardHeight) {
            return;
        }
        keyboardHeight = height;
        setBottomSpace(height);
        if (height > 0) {
            View target = editText;
            // The button becomes the target only inside the scroll view, since scrolling moves
            // nothing outside it. Otherwise the field is the target.
            if (btnView != null && isInside(btnView, scrollView)) {
                target = btnView;
            }
            int[] location = new int[2];
            target.getLocationInWindow(location);
            // Example: a target top of 1400 and a height of 200 against a visible bottom of 1500
            // give an overlap of 100, so the view scrolls by 100.
            int overlap = location[1] + target.getHeight() - visible.bottom;
            if (overlap > 0) {
                final int dy = overlap;
                // Posting runs the scroll on a later pass, after the added padding has been
                // applied.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // unRegister may have cleared scrollView before this runs.
                        if (scrollView != null) {
                            scrollView.smoothScrollBy(0, dy);
                        }
                    }
                });
            }
        }
    }

    private void setBottomSpace(int space) {
        if (scrollView == null) {
            return;
        }
        if (originPaddingBottom < 0) {
            originPaddingBottom = scrollView.getPaddingBottom();
        }
        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(),
                scrollView.getPaddingRight(), originPaddingBottom + space);
    }

    /**
     * Walks up the parents at any depth. It stops with false at the first parent that is not a
     * View, or at null.
     */
    private static boolean isInside(View child, View parent) {
        Object p = child.getParent();
        while (p instanceof View) {
            if (p == parent) {
                return true;
            }
            p = ((View) p).getParent();
        }
        return false;
    }
}
