// Stand-in for MPAndroidChart's axis value formatter (com.github.mikephil.charting.formatter), written for this app
// from its callers: one method, so that a lambda (value, axis) -> String can be passed to setValueFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
