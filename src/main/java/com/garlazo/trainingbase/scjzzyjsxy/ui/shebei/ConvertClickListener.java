/*
 * Stores the views, limit, item and position handed to its constructor, and on each click passes
 * them all unchanged to onConvertItemClick on the given adapter. The clicked view goes along with
 * them. No decision is made here; what a click does is decided entirely by the adapter method.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiListBean;

// Click listener for an item of SheBeiSqActivity.QuickAdaptertjsjtable; forwards the captured views and data to the adapter
public final class ConvertClickListener implements View.OnClickListener {
    public final SheBeiSqActivity.QuickAdaptertjsjtable tjsjtable;
    public final LinearLayout jialayout;
    public final EditText sledit;
    /**
     * Passed through as given; nothing here checks or clamps it.
     */
    public final int maxnum;
    public final ImageView jianim;
    public final LinearLayout jianlayout;
    public final ImageView jiaim;
    public final GsonSheBeiListBean.DATABean item;
    /**
     * Fixed when the listener is built and not re-read on click, so the adapter receives the row
     * index as it was at construction.
     */
    public final int position;
    public final LinearLayout rootlayout;

    public ConvertClickListener(SheBeiSqActivity.QuickAdaptertjsjtable tjsjtable, LinearLayout jialayout, EditText sledit, int maxnum, ImageView jianim, LinearLayout jianlayout, ImageView jiaim, GsonSheBeiListBean.DATABean item, int position, LinearLayout rootlayout) {
        this.tjsjtable = tjsjtable;
        this.jialayout = jialayout;
        this.sledit = sledit;
        this.maxnum = maxnum;
        this.jianim = jianim;
        this.jianlayout = jianlayout;
        this.jiaim = jiaim;
        this.item = item;
        this.position = position;
        this.rootlayout = rootlayout;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, so the adapter learns which view fired.
        this.tjsjtable.onConvertItemClick(this.jialayout, this.sledit, this.maxnum, this.jianim, this.jianlayout, this.jiaim, this.item, this.position, this.rootlayout, view);
    }
}
