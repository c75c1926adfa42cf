/*
 * Chart marker that, when a point is highlighted, shows a workplace name for the point's x value
 * and the point's y value as a whole number. The x value is used as an index into the list given
 * to the constructor, and the marker is drawn centred above the point.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonHomeAdminBean;

import java.util.List;

public class MyMakerView extends MarkerView {
    private List<GsonHomeAdminBean.DATABean.WorkplaceListBean> workplaceListBean;

    private TextView xmc,ymc;
    private MPPointF mOffset;

    public MyMakerView(Context context, int layoutResource, List<GsonHomeAdminBean.DATABean.WorkplaceListBean> workplaceListBean) {
        super(context, layoutResource);
        this.workplaceListBean = workplaceListBean;
        // Both views are looked up in the inflated layout, so that layout must contain these two
        // IDs.
        xmc = findViewById(R.id.xaismc);
        ymc = findViewById(R.id.yaismc);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Entries whose x is at or past the list size leave the name view holding its previous
        // text; x is truncated to an int, so x = 2.7 reads index 2.
        if(e.getX() < workplaceListBean.size()){
            xmc.setText(workplaceListBean.get((int)e.getX()).getName());
        }
        // The y value is truncated to an int, e.g. 41.9 is shown as "41".
        ymc.setText(String.valueOf((int) e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        if(mOffset == null){
            // Computed once from the marker's size at the first call and cached; a 200 by 80
            // marker gets the offset (-100, -80), which centres it above the point.
            mOffset = new MPPointF(-(getWidth()/2),-getHeight());
        }
        return mOffset;
    }
}
