// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting.data), written for this app from its callers:
// the entries of one series (the caller's list, read at each draw), its colours and whether values are drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSet<T extends Entry> {
    private static final int DEFAULT_COLOR = 0xFF5B8FF9;

    protected final List<T> mValues;
    private List<Integer> mColors = Collections.singletonList(DEFAULT_COLOR);
    private boolean mDrawValues = true;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return index >= 0 && index < mValues.size() ? mValues.get(index) : null;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    /** The colour for the entry at index, repeating the colour list. */
    public int getColor(int index) {
        if (mColors == null || mColors.isEmpty()) {
            return DEFAULT_COLOR;
        }
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) {
            min = Math.min(min, e.getY());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) {
            max = Math.max(max, e.getY());
        }
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) {
            min = Math.min(min, e.getX());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) {
            max = Math.max(max, e.getX());
        }
        return max;
    }
}
