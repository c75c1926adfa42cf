package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表间距：首项左侧和末项右侧留 edge，相邻两项之间留 space。
 */
public class SpaceItemTeachWeekDecoration extends RecyclerView.ItemDecoration {
    private int edge;
    private int space;

    public SpaceItemTeachWeekDecoration(int edge, int space) {
        this.edge = edge;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edge : space;
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = edge;
        }
    }
}
