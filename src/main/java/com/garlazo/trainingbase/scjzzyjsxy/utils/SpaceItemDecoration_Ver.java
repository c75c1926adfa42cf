/*
 * Vertical spacing: every item gets the space above it, and only the last adapter item also gets
 * it below.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration_Ver extends RecyclerView.ItemDecoration {
    private int space;
    public SpaceItemDecoration_Ver(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // With 5 items, positions 0 to 3 get top only and position 4 gets top and bottom.
        if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
            outRect.bottom = space;
            outRect.top = space;
        }else{
            outRect.top = space;
        }
    }
}
