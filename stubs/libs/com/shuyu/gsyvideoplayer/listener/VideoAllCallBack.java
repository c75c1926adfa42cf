// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener), written for this app from its
// callers: what the player reports. objects[0] is the title given to setUp, objects[1] the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** The video is ready and (unless paused meanwhile) starts playing. */
    void onPrepared(String url, Object... objects);

    /** The video played to its end. */
    void onAutoComplete(String url, Object... objects);

    /** The video could not be opened or played. */
    void onPlayError(String url, Object... objects);

    /** The picture was tapped. */
    void onClickBlank(String url, Object... objects);
}
