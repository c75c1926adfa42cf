/*
 * ListView that reports the full height of all its rows so it can sit inside a scrolling parent.
 * onMeasure swaps the height spec for a very large AT_MOST bound, and isOnMeasure stays true from
 * measure until layout.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils.recyleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollViewWithListView extends ListView {

    /**
     * 是否处于测量中（onMeasure 之后、onLayout 之前为 true）
     */
    public boolean isOnMeasure = false;

    public ScrollViewWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isOnMeasure = true;
        // MeasureSpec stores its mode in the top two bits, so the size has to fit in the remaining
        // 30 bits. Integer.MAX_VALUE >> 2 is the largest value that does. AT_MOST with this bound
        // lets ListView return the summed height of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
