package com.garlazo.trainingbase.scjzzyjsxy.utils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Renderer of the admin home's bar chart: draws the bars as its base class does, each with the data set's
 * gradient Fill.
 */
public class xRender extends BarChartRenderer {

    public xRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
