package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A thumbnail view: the picture is scaled to keep its proportions and cropped to fill the view.
 */
public class FullImage extends AppCompatImageView {

    public FullImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
