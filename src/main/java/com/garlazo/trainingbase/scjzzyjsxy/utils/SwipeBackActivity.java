package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;

/**
 * A screen that is closed by swiping it to the right. baseSetContentView puts the layout into a
 * SwipeBackLayout (the field layout); a repeated LoadData swaps the content inside the same one.
 * Its theme should be translucent (style SwipeBackTheme) so the screen below shows while dragging.
 */
public class SwipeBackActivity extends BaseActivity {

    protected SwipeBackLayout layout;

    @Override
    public void baseSetContentView(@LayoutRes int layoutResID) {
        if (layout == null) {
            layout = new SwipeBackLayout(this);
        }
        layout.removeAllViews();
        View content = getLayoutInflater().inflate(layoutResID, layout, false);
        // The window itself is see-through, so the content needs a background of its own.
        if (content.getBackground() == null) {
            content.setBackgroundColor(backgroundColor());
        }
        layout.addView(content);
        setContentView(layout);
    }

    private int backgroundColor() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.WHITE;
    }

    /**
     * Called by screens that listen to their own swipe (OnFinshListener) before they go back
     * themselves. It does not finish: they still set their result first.
     */
    public void onFinshed() {
    }
}
