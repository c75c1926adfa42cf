// Stand-in for MPAndroidChart's BarChartRenderer (com.github.mikephil.charting.renderer), written for this app from
// its callers: maps the bars into the chart's content rectangle and paints each bar's rectangle with its fill, or its
// data set colour; draws the values above the bars and a shade over the selected bar.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Maps each bar linearly from the chart's x and y ranges into the content rectangle, then paints,
 * labels or shades it; the y phase grows bars from a base clamped into range.
 */
public class BarChartRenderer {
    protected final BarDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mShadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mBarPaint.setStyle(Paint.Style.FILL);
        mShadePaint.setStyle(Paint.Style.FILL);
        // The shade colour is fixed here, whereas the library uses the data set's highlight colour
        // and alpha.
        mShadePaint.setColor(0x33000000);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Fill.dp2px(9));
        mValuePaint.setColor(0xFF333333);
    }

    public float xToPixel(float x) {
        RectF r = mViewPortHandler.getContentRect();
        float min = mChart.getXChartMin();
        float range = mChart.getXChartMax() - min;
        return r.left + (range == 0 ? 0.5f : (x - min) / range) * r.width();
    }

    public float yToPixel(float y) {
        RectF r = mViewPortHandler.getContentRect();
        float min = mChart.getYChartMin();
        float range = mChart.getYChartMax() - min;
        return r.bottom - (range == 0 ? 0f : (y - min) / range) * r.height();
    }

    /** The bar's rectangle in pixels: from the value 0 (kept inside the y range) to its value. */
    public RectF getBarBounds(BarEntry e, float barWidth) {
        float base = Math.max(mChart.getYChartMin(), Math.min(0f, mChart.getYChartMax()));
        float value = base + (e.getY() - base) * mAnimator.getPhaseY();
        float top = yToPixel(Math.max(value, base));
        float bottom = yToPixel(Math.min(value, base));
        return new RectF(xToPixel(e.getX() - barWidth / 2f), top, xToPixel(e.getX() + barWidth / 2f), bottom);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                RectF bar = getBarBounds(set.getEntryForIndex(i), data.getBarWidth());
                drawBar(c, set, i, bar);
            }
        }
    }

    protected void drawBar(Canvas c, BarDataSet set, int index, RectF bar) {
        Path path = new Path();
        path.addRect(bar, Path.Direction.CW);
        Fill fill = set.getFill(index);
        if (fill != null) {
            fill.fillPath(c, path, mBarPaint, bar);
        } else {
            mBarPaint.setShader(null);
            mBarPaint.setColor(set.getColor(index));
            c.drawPath(path, mBarPaint);
        }
    }

    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float gap = Fill.dp2px(3);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = getBarBounds(e, data.getBarWidth());
                // The label ignores any value formatter, unlike the library, which asks the data
                // set's formatter.
                String text = e.getY() == Math.rint(e.getY()) ? String.valueOf((long) e.getY()) : String.valueOf(e.getY());
                c.drawText(text, bar.centerX(), bar.top - gap, mValuePaint);
            }
        }
    }

    /**
     * Takes one highlight, while the library's drawHighlighted takes an array of them.
     */
    public void drawHighlighted(Canvas c, Highlight h) {
        BarData data = mChart.getBarData();
        if (data == null || h == null) {
            return;
        }
        BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        BarEntry e = set == null ? null : set.getEntryForIndex(h.getEntryIndex());
        if (e != null) {
            c.drawRect(getBarBounds(e, data.getBarWidth()), mShadePaint);
        }
    }
}
