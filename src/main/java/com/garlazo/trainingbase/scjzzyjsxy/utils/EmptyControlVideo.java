package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 没有自带控制栏的播放器：播放/暂停按钮、加载条由 JianKongPlayerActivity 自己画，
 * 点击画面只通过 onClickBlank 回调出去。
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean hasOwnControls() {
        return false;
    }
}
