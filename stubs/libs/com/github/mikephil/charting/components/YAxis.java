// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), written for this app from its
// callers: a vertical value axis, on the left or right of the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
