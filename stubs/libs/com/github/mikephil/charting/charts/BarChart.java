// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), written for this app from its
// callers: draws the y axes (labels, grid, line), the x axis (line, grid, labels from its formatter, rotated as set),
// the bars through its BarChartRenderer, and the marker over the selected bar. It does not zoom or scroll.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Fill;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> implements BarDataProvider {
    private static final int Y_LABEL_COUNT = 6;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChartRenderer mRenderer;
    private IMarker mMarker;
    private float mXMin;
    private float mXMax;

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /** Kept only: the stand-in never zooms. */
    public void setScaleEnabled(boolean enabled) {
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public float getXChartMin() {
        return mXMin;
    }

    @Override
    public float getXChartMax() {
        return mXMax;
    }

    @Override
    public float getYChartMin() {
        return mAxisLeft.getAxisMinimum();
    }

    @Override
    public float getYChartMax() {
        return mAxisLeft.getAxisMaximum();
    }

    /** x range: the bars with half a bar on each side; y range: the values and 0, unless the axis was given one. */
    private void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        // Pads the x range by half a bar on each side every time, while the library's BarChart
        // does so only after setFitBars(true).
        float half = mData.getBarWidth() / 2f;
        mXMin = xMin - half;
        mXMax = xMax + half;
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    /**
     * Splits the range into even steps with both ends labelled, while the library rounds its
     * interval to a significant figure and labels multiples of it unless a label count is forced.
     */
    private float[] yLabelValues(AxisBase axis) {
        float[] values = new float[Y_LABEL_COUNT];
        float step = (axis.getAxisMaximum() - axis.getAxisMinimum()) / (Y_LABEL_COUNT - 1);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            values[i] = axis.getAxisMinimum() + step * i;
        }
        return values;
    }

    /**
     * One label per granularity step, or per unit without one, capped near a hundred; the
     * library's XAxis instead aims at its label count, six by default.
     */
    private List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        step = Math.max(step, (mXMax - mXMin) / 100f);
        for (float v = (float) Math.ceil(mXMin / step) * step; v <= mXMax; v += step) {
            values.add(v);
        }
        return values;
    }

    private void textPaintFor(AxisBase axis) {
        mTextPaint.setTextSize(Fill.dp2px(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
    }

    private float widestLabel(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        textPaintFor(axis);
        float widest = 0f;
        for (float v : yLabelValues(axis)) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return widest;
    }

    /** Height of a label's box once rotated. */
    private float rotatedHeight(String text) {
        double a = Math.toRadians(mXAxis.getLabelRotationAngle());
        float w = mTextPaint.measureText(text);
        float h = mTextPaint.descent() - mTextPaint.ascent();
        return (float) (Math.abs(w * Math.sin(a)) + Math.abs(h * Math.cos(a)));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        float pad = Fill.dp2px(6);
        float left = pad + (mAxisLeft.isEnabled() ? widestLabel(mAxisLeft) + pad : 0f);
        float right = pad + (mAxisRight.isEnabled() ? widestLabel(mAxisRight) + pad : 0f);
        List<Float> xValues = xLabelValues();
        List<String> xLabels = new ArrayList<>();
        float xLabelHeight = 0f;
        if (mXAxis.isEnabled()) {
            textPaintFor(mXAxis);
            for (float v : xValues) {
                String label = mXAxis.getFormattedLabel(v);
                xLabels.add(label);
                xLabelHeight = Math.max(xLabelHeight, rotatedHeight(label));
            }
        }
        float xSpace = mXAxis.isEnabled() ? xLabelHeight + pad : 0f;
        mViewPortHandler.setInsets(left, pad, right, pad + xSpace);
        RectF content = mViewPortHandler.getContentRect();

        drawYAxis(canvas, mAxisLeft, content, true);
        drawYAxis(canvas, mAxisRight, content, false);
        // X labels always go below the content, while the library's XAxis sits at the top unless
        // its position is changed.
        if (mXAxis.isEnabled()) {
            drawXAxis(canvas, content, xValues, xLabels, pad);
        }

        int save = canvas.save();
        canvas.clipRect(content);
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
        if (mHighlighted != null) {
            mRenderer.drawHighlighted(canvas, mHighlighted);
        }
        canvas.restoreToCount(save);

        Entry e = getEntryForHighlight(mHighlighted);
        if (mMarker != null && e instanceof BarEntry) {
            RectF bar = mRenderer.getBarBounds((BarEntry) e, mData.getBarWidth());
            mMarker.refreshContent(e, mHighlighted);
            save = canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight());
            mMarker.draw(canvas, bar.centerX(), bar.top);
            canvas.restoreToCount(save);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaintFor(axis);
        mTextPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float pad = Fill.dp2px(6);
        float textX = leftSide ? content.left - pad : content.right + pad;
        float centre = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        for (float v : yLabelValues(axis)) {
            float y = mRenderer.yToPixel(v);
            if (axis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(axis.getGridColor());
                mLinePaint.setStrokeWidth(Fill.dp2px(0.5f));
                canvas.drawLine(content.left, y, content.right, y, mLinePaint);
            }
            canvas.drawText(axis.getFormattedLabel(v), textX, y - centre, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(axis.getAxisLineColor());
            mLinePaint.setStrokeWidth(Fill.dp2px(axis.getAxisLineWidth()));
            float x = leftSide ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, mLinePaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content, List<Float> values, List<String> labels, float pad) {
        float lineY = content.bottom;
        if (mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            mLinePaint.setStrokeWidth(Fill.dp2px(0.5f));
            for (float v : values) {
                float x = mRenderer.xToPixel(v);
                canvas.drawLine(x, content.top, x, content.bottom, mLinePaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(Fill.dp2px(mXAxis.getAxisLineWidth()));
            canvas.drawLine(content.left, lineY, content.right, lineY, mLinePaint);
        }
        textPaintFor(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float centre = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        for (int i = 0; i < values.size(); i++) {
            float x = mRenderer.xToPixel(values.get(i));
            String label = labels.get(i);
            float half = rotatedHeight(label) / 2f;
            float y = lineY + pad + half;
            int save = canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
            canvas.drawText(label, x, y - centre, mTextPaint);
            canvas.restoreToCount(save);
        }
    }

    /** The bar whose column (its width, over the whole content height) holds the point. */
    @Override
    protected Highlight findTapped(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        if (mData == null || y < content.top || y > content.bottom) {
            return null;
        }
        calcMinMax();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = mRenderer.getBarBounds(e, mData.getBarWidth());
                if (x >= bar.left && x <= bar.right) {
                    return new Highlight(s, i);
                }
            }
        }
        return null;
    }
}
