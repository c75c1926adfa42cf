// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), written for this app from its
// callers: one ring slice per entry, clockwise from the top, in the data set's colours, with a hole of the given
// radius (percent of the pie's), the centre text (shrunk to fit the hole), the entry labels and values when asked,
// and the selected slice moved out by the data set's selection shift. It does not rotate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Fill;

public class PieChart extends Chart<PieData> {
    private static final float START_ANGLE = 270f;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = 0xFF000000;
    private boolean mDrawEntryLabels = true;
    private float mHoleRadiusPercent = 50f;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSlicePaint.setStyle(Paint.Style.FILL);
    }

    /** Kept only: the stand-in never rotates. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** Text size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    private float shiftPx(PieDataSet set) {
        return Fill.dp2px(Math.max(0f, set.getSelectionShift()));
    }

    private void calcGeometry(PieDataSet set) {
        mCenterX = getWidth() / 2f;
        mCenterY = getHeight() / 2f;
        mRadius = Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - shiftPx(set) - Fill.dp2px(2));
    }

    private float sweepOf(PieDataSet set, PieEntry e) {
        float sum = set.getValueSum();
        return sum <= 0 ? 0f : Math.abs(e.getValue()) / sum * 360f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        calcGeometry(set);
        // The hole stays unpainted and no translucent circle surrounds it, while the library's
        // PieChart fills the hole white and draws a translucent ring by default.
        float inner = mRadius * mHoleRadiusPercent / 100f;
        float angle = START_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sweepOf(set, e);
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            float dx = 0f, dy = 0f;
            if (mHighlighted != null && mHighlighted.getEntryIndex() == i) {
                dx = (float) Math.cos(mid) * shiftPx(set);
                dy = (float) Math.sin(mid) * shiftPx(set);
            }
            if (sweep > 0f) {
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawPath(slicePath(mCenterX + dx, mCenterY + dy, mRadius, inner, angle, sweep), mSlicePaint);
            }
            float labelRadius = (mRadius + inner) / 2f;
            float lx = mCenterX + dx + (float) Math.cos(mid) * labelRadius;
            float ly = mCenterY + dy + (float) Math.sin(mid) * labelRadius;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(0xFFFFFFFF);
            mTextPaint.setTextSize(Fill.dp2px(10));
            // The label goes above the value, while the library draws the value first and the
            // entry label one line below.
            if (mDrawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), lx, ly, mTextPaint);
                ly += mTextPaint.getTextSize();
            }
            if (set.isDrawValuesEnabled()) {
                float v = e.getValue();
                canvas.drawText(v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v), lx, ly, mTextPaint);
            }
            angle += sweep;
        }
        drawCenterText(canvas, inner);
    }

    private Path slicePath(float cx, float cy, float outer, float inner, float start, float sweep) {
        Path path = new Path();
        RectF outerOval = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
        if (sweep >= 359.99f) {
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addOval(outerOval, Path.Direction.CW);
            if (inner > 0f) {
                path.addCircle(cx, cy, inner, Path.Direction.CCW);
            }
            return path;
        }
        path.arcTo(outerOval, start, sweep, true);
        if (inner > 0f) {
            path.arcTo(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), start + sweep, -sweep);
        } else {
            path.lineTo(cx, cy);
        }
        path.close();
        return path;
    }

    private void drawCenterText(Canvas canvas, float inner) {
        String text = mCenterText.toString();
        if (text.isEmpty()) {
            return;
        }
        String[] lines = text.split("\n");
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mCenterTextColor);
        mTextPaint.setTextSize(Fill.dp2px(mCenterTextSize));
        float widest = 0f;
        for (String line : lines) {
            widest = Math.max(widest, mTextPaint.measureText(line));
        }
        // Shrinks the text to fit 1.6 hole radii, while the library wraps it with a StaticLayout
        // inside the hole at the set size.
        float room = (inner > 0f ? inner : mRadius) * 1.6f;
        if (widest > room && widest > 0f) {
            mTextPaint.setTextSize(mTextPaint.getTextSize() * room / widest);
        }
        float lineHeight = mTextPaint.descent() - mTextPaint.ascent();
        float y = mCenterY - lineHeight * lines.length / 2f - mTextPaint.ascent();
        for (String line : lines) {
            canvas.drawText(line, mCenterX, y, mTextPaint);
            y += lineHeight;
        }
    }

    /** The slice whose ring (moved out when selected) holds the point. */
    @Override
    protected Highlight findTapped(float x, float y) {
        PieDataSet set = mData.getDataSet();
        calcGeometry(set);
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist < mRadius * mHoleRadiusPercent / 100f || dist > mRadius + shiftPx(set)) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        double fromStart = ((angle - START_ANGLE) % 360 + 360) % 360;
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            end += sweepOf(set, e);
            if (fromStart < end) {
                return new Highlight(0, i);
            }
        }
        return null;
    }
}
