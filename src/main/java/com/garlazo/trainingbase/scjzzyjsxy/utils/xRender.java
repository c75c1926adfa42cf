package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 首页柱状图的渲染器：柱子顶部两角画成圆角（半径为柱宽的一半，最大不超过柱高），
 * 填充仍用数据集给的渐变 Fill。
 */
public class xRender extends BarChartRenderer {

    public xRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected Path barPath(RectF bar) {
        float r = Math.min(bar.width() / 2f, bar.height());
        Path path = new Path();
        path.addRoundRect(bar, new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        return path;
    }
}
