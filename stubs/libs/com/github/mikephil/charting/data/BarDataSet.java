// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data), written for this app from its callers:
// a bar series; when fills are given, bar i is painted with fill i modulo their count, else with the series colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Fill;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private List<Fill> mFills;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setFills(List<Fill> fills) {
        mFills = fills;
    }

    /** The fill for the bar at index, or null when no fills were given. */
    public Fill getFill(int index) {
        if (mFills == null || mFills.isEmpty()) {
            return null;
        }
        return mFills.get(index % mFills.size());
    }
}
