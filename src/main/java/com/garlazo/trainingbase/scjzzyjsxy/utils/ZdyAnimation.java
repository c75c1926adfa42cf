package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * Animation of a list item coming in: grows from 0.8 times to its full size while fading in.
 */
public class ZdyAnimation implements BaseAnimation {

    @NonNull
    @Override
    public Animator[] animators(@NonNull View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        };
    }
}
