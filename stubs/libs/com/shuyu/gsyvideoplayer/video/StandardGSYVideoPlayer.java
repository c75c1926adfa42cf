// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), written for this app from
// its callers: a FrameLayout built from the layout that getLayoutId() gives, whose surface_container gets the
// platform's android.widget.VideoView that does the playing. It keeps the play state (getCurrentState(): 2 = playing)
// and reports prepared / completed / error / a tap on the picture through its VideoAllCallBack. It brings no
// controls of its own: the app's only player (EmptyControlVideo) gives a layout that holds only the container.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_ERROR = 5;

    protected final VideoView mVideoView;
    private final GestureDetector mGestureDetector;
    private VideoAllCallBack mCallBack;
    private String mUrl;
    private String mTitle;
    private int mState = STATE_IDLE;
    /** Whether the player should be playing (false after a pause), also while it is still preparing. */
    private boolean mWantPlay;
    private int mPausedPosition;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getLayoutId(), this);
        mVideoView = new ShowTypeVideoView(context);
        ViewGroup container = findViewById(R.id.surface_container);
        container.addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(mp -> {
            mState = mWantPlay ? STATE_PLAYING : STATE_PAUSED;
            if (mCallBack != null) {
                mCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
        mVideoView.setOnCompletionListener(mp -> {
            mState = STATE_COMPLETED;
            mWantPlay = false;
            mPausedPosition = 0;
            if (mCallBack != null) {
                mCallBack.onAutoComplete(mUrl, mTitle, this);
            }
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            mState = STATE_ERROR;
            mWantPlay = false;
            if (mCallBack != null) {
                mCallBack.onPlayError(mUrl, mTitle, this, what, extra);
            }
            return true;
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTapPicture();
                return true;
            }
        });
    }

    /** The player's layout, with a surface_container for the picture; the stand-in has none of its own. */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Sets the video to play. cacheWithPlay is kept for the callers: the stand-in always plays straight from the
     * url. Returns whether a url was given.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mState != STATE_IDLE) {
            mVideoView.stopPlayback();
        }
        mUrl = url;
        mTitle = title;
        mState = STATE_IDLE;
        mWantPlay = false;
        mPausedPosition = 0;
        return url != null && !url.isEmpty();
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        GSYVideoManager.track(this);
        mWantPlay = true;
        mState = STATE_PREPARING;
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public int getCurrentState() {
        return mState;
    }

    public void onVideoPause() {
        if (mState == STATE_PLAYING || mState == STATE_PREPARING || mState == STATE_PAUSED) {
            if (mVideoView.isPlaying()) {
                mPausedPosition = mVideoView.getCurrentPosition();
            }
            mVideoView.pause();
            mWantPlay = false;
            if (mState == STATE_PLAYING) {
                mState = STATE_PAUSED;
            }
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * Plays on after a pause (or again after the end); seek goes back to where the pause happened (when the video
     * can seek), for a player the platform let go while the screen was away.
     */
    public void onVideoResume(boolean seek) {
        if (mState == STATE_IDLE || mState == STATE_ERROR) {
            return;
        }
        mWantPlay = true;
        if (seek && mPausedPosition > 0 && mVideoView.canSeekBackward()) {
            mVideoView.seekTo(mPausedPosition);
        }
        mVideoView.start();
        if (mState == STATE_PAUSED || mState == STATE_COMPLETED) {
            mState = STATE_PLAYING;
        }
    }

    /** Stops the video and lets its player go (GSYVideoManager.releaseAllVideos). */
    public void release() {
        mVideoView.stopPlayback();
        mState = STATE_IDLE;
        mWantPlay = false;
        mPausedPosition = 0;
    }

    private void onTapPicture() {
        if (mCallBack != null) {
            mCallBack.onClickBlank(mUrl, mTitle, this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /** A VideoView that fills the player when the show type is not 0. */
    private static class ShowTypeVideoView extends VideoView {
        ShowTypeVideoView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (GSYVideoType.getShowType() == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                        getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
            }
        }
    }
}
