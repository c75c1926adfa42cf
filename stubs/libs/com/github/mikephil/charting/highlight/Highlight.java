// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight), written for this app from its
// callers: which value of which data set a tap selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int mDataSetIndex;
    private final int mEntryIndex;

    public Highlight(int dataSetIndex, int entryIndex) {
        mDataSetIndex = dataSetIndex;
        mEntryIndex = entryIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public int getEntryIndex() {
        return mEntryIndex;
    }

    public boolean equalTo(Highlight h) {
        return h != null && h.mDataSetIndex == mDataSetIndex && h.mEntryIndex == mEntryIndex;
    }
}
