// Stand-in for MPAndroidChart's Fill (com.github.mikephil.charting.utils), written for this app from its callers:
// a bar fill that is empty or a linear gradient, plus the static dp2px(float) that the app's screens call.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

public class Fill {

    public enum Type {
        /** draws nothing */
        EMPTY,
        /** a vertical gradient from the start colour (top) to the end colour (bottom) */
        LINEAR_GRADIENT
    }

    private Type mType = Type.EMPTY;
    private int mStartColor;
    private int mEndColor;

    public Fill() {
    }

    public void setType(Type type) {
        mType = type == null ? Type.EMPTY : type;
    }

    public void setGradientColors(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    /**
     * Fills the path with this fill; bounds are the shape's bounds, along which the gradient runs.
     */
    public void fillPath(Canvas c, Path path, Paint paint, RectF bounds) {
        if (mType != Type.LINEAR_GRADIENT) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
                mStartColor, mEndColor, Shader.TileMode.CLAMP));
        c.drawPath(path, paint);
        paint.setShader(null);
    }

    /** dp to px with the system display density. */
    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
