// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation), written for this app from its
// callers: the stand-in charts do not animate, so the drawing phase is always complete (1).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    private float mPhaseY = 1f;

    public float getPhaseY() {
        return mPhaseY;
    }
}
