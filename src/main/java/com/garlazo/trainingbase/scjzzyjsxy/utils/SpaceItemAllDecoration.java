/*
 * Gives every item the same four-sided spacing taken from one array.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemAllDecoration extends RecyclerView.ItemDecoration {
    private int[] space;
    public SpaceItemAllDecoration(int[] space) {
        this.space = space;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The array is read as left, top, right, bottom and needs at least four entries.
        outRect.left = space[0];
        outRect.top = space[1];
        outRect.right = space[2];
        outRect.bottom = space[3];

    }
}
