// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data), written for this app from its callers:
// one chart value at x with the value y.
package com.github.mikephil.charting.data;

public class Entry {
    private final float mX;
    private final float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
