package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 缩略图控件：图片按比例缩放并裁剪，铺满控件区域。
 */
public class FullImage extends AppCompatImageView {

    public FullImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
