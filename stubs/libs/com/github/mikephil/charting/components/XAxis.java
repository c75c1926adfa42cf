// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), written for this app from its
// callers: the horizontal axis, drawn below the data, with labels that may be rotated.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private float mLabelRotationAngle = 0f;

    /** Kept only: the stand-in always draws the axis below the data. */
    public void setPosition(XAxisPosition position) {
    }

    /** Degrees; negative turns the labels counter-clockwise. */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }
}
