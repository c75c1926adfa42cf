package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: edge left of the first item and right of the last, space between
 * two neighbours.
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
