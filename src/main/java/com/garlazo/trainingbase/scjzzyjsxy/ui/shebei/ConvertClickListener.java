package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiListBean;

// Click listener for an item of SheBeiSqActivity.QuickAdaptertjsjtable; forwards the captured views and data to the adapter
public final class ConvertClickListener implements View.OnClickListener {
    public final SheBeiSqActivity.QuickAdaptertjsjtable tjsjtable;
    public final LinearLayout linearLayout;
    public final EditText editText;
    public final int position;
    public final ImageView image;
    public final LinearLayout layout;
    public final ImageView image2;
    public final GsonSheBeiListBean.DATABean datasBean;
    public final int pos;
    public final LinearLayout layout2;

    /**
     * All values are fixed when the listener is created, so a reused row needs a new listener or
     * it acts on the old row's data.
     */
    public ConvertClickListener(SheBeiSqActivity.QuickAdaptertjsjtable tjsjtable, LinearLayout linearLayout, EditText editText, int position, ImageView image, LinearLayout layout, ImageView image2, GsonSheBeiListBean.DATABean datasBean, int pos, LinearLayout layout2) {
        this.tjsjtable = tjsjtable;
        this.linearLayout = linearLayout;
        this.editText = editText;
        this.position = position;
        this.image = image;
        this.layout = layout;
        this.image2 = image2;
        this.datasBean = datasBean;
        this.pos = pos;
        this.layout2 = layout2;
    }

    @Override
    public final void onClick(View view) {
        // Passes the captured values in constructor order, followed by the clicked view.
        this.tjsjtable.onConvertItemClick(this.linearLayout, this.editText, this.position, this.image, this.layout, this.image2, this.datasBean, this.pos, this.layout2, view);
    }
}
