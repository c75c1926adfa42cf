package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A player without controls of its own: its layout holds only the picture's container. JianKongPlayerActivity
 * draws the play/pause button and the loading bar itself; a tap on the picture only reaches onClickBlank.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
}
