// Stand-in for MPAndroidChart's OnChartValueSelectedListener (com.github.mikephil.charting.listener), written for this
// app from its callers: a tap on a chart selects the value under the finger, or nothing.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
