/*
 * Item spacing for a two-column grid when flag is 0, and a uniform quarter space on every side for
 * any other flag. In the grid, the outer rows get the full space at the grid's top and bottom
 * edges, inner row edges get half so two neighbours add up to one full space, and columns split
 * half a space between them.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration_shop extends RecyclerView.ItemDecoration {
    private int flag ;
    private int space;
    public SpaceItemDecoration_shop(int space,int flag) {
        this.space = space;
        this.flag = flag;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if(flag == 0){
            // Even count: the last row holds two items, so positions count-2 and count-1 both get
            // the full bottom space.
            if(parent.getAdapter().getItemCount() % 2 == 0){
                if(childAdapterPosition < 2){
                    outRect.top = space;
                    // With exactly two items the first row is also the last, so it gets the full
                    // space at the bottom too.
                    outRect.bottom = parent.getAdapter().getItemCount() == 2 ? space : space/2;
                }else if(childAdapterPosition == parent.getAdapter().getItemCount() - 2){
                    outRect.bottom = space;
                    outRect.top = space/2;
                }else if(childAdapterPosition == parent.getAdapter().getItemCount() - 1){
                    outRect.bottom = space;
                    outRect.top = space/2;
                }else{
                    outRect.bottom = space/2;
                    outRect.top = space/2;
                }

            }else if(parent.getAdapter().getItemCount() % 2 != 0){
                if(childAdapterPosition < 2){
                    outRect.top = space;
                    outRect.bottom = parent.getAdapter().getItemCount() == 1 ? space : space/2;
                }else if(childAdapterPosition == parent.getAdapter().getItemCount() - 1){
                    outRect.bottom = space;
                    outRect.top = space/2;
                }else{
                    outRect.bottom = space/2;
                    outRect.top = space/2;
                }
            }

            // Even positions are in the left column and get half a space on the right; odd
            // positions get it on the left.
            if(childAdapterPosition % 2 == 0){
                outRect.right = space/2;
            }else{
                outRect.left = space/2;
            }
        }else{
            // Integer division applies here and above, so space 15 gives 3 on each side here and 7
            // for the halves.
            outRect.right = space/4;
            outRect.left = space/4;
            outRect.bottom = space/4;
            outRect.top = space/4;
        }


    }
}
