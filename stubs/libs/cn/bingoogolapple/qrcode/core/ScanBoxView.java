// Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode.core), written for this app from its callers:
// the scan frame drawn over the camera picture (a dimmed surround, a square with marked corners) and the tip text
// below it, which the app reads and changes.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(0x66000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStrokeWidth(density);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setColor(0xFF2ECC71);
        mCornerPaint.setStrokeWidth(3 * density);
        mTipPaint.setColor(0xFFFFFFFF);
        mTipPaint.setTextSize(14 * density);
        mTipPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        invalidate();
    }

    /**
     * Draws a still frame sized from the view, 65% of its shorter side, while the library's
     * ScanBoxView takes its box size from attributes and animates a scan line across it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h) * 0.65f;
        RectF box = new RectF((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f);
        canvas.drawRect(0, 0, w, box.top, mMaskPaint);
        canvas.drawRect(0, box.bottom, w, h, mMaskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, mMaskPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, mMaskPaint);
        canvas.drawRect(box, mFramePaint);
        float c = size / 10f;
        canvas.drawLine(box.left, box.top, box.left + c, box.top, mCornerPaint);
        canvas.drawLine(box.left, box.top, box.left, box.top + c, mCornerPaint);
        canvas.drawLine(box.right, box.top, box.right - c, box.top, mCornerPaint);
        canvas.drawLine(box.right, box.top, box.right, box.top + c, mCornerPaint);
        canvas.drawLine(box.left, box.bottom, box.left + c, box.bottom, mCornerPaint);
        canvas.drawLine(box.left, box.bottom, box.left, box.bottom - c, mCornerPaint);
        canvas.drawLine(box.right, box.bottom, box.right - c, box.bottom, mCornerPaint);
        canvas.drawLine(box.right, box.bottom, box.right, box.bottom - c, mCornerPaint);
        float lineHeight = mTipPaint.descent() - mTipPaint.ascent();
        float y = box.bottom + lineHeight * 1.5f;
        for (String line : mTipText.split("\n")) {
            canvas.drawText(line, w / 2f, y, mTipPaint);
            y += lineHeight;
        }
    }
}
