// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), written for this app from its callers:
// the slices of a pie, and how far (dp) a selected slice moves out of the pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSelectionShift = 10f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSelectionShift(float shiftDp) {
        mSelectionShift = shiftDp;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    /** The sum of the slice values (their size), negative values counted by their size. */
    public float getValueSum() {
        float sum = 0f;
        for (PieEntry e : mValues) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }
}
