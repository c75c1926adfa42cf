/*
 * Shows a swipeable full-screen pager over the items passed in the launching intent's "list"
 * extra. For each item it prebuilds one wrapper layout holding either a VideoView (when getVIDEO()
 * is 1) or a PhotoView filled by Glide. HeaderAdapter hands those same wrappers to the pager, and
 * getVideo() finds the VideoView on the current page; every playback path goes through it. Play
 * state, current position and total duration are kept on the data beans. While the current bean is
 * marked playing, message 1 on handler1 polls progress once a second and updates the seek bar and
 * time labels. A page change pauses the other pages' videos and starts the new page's one.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.ViewPagerFixed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PreviewMineActivity extends BaseActivity {

    @BindView(R.id.shipin_video_xq_back)
    ImageView shipinVideoXqBack;
    @BindView(R.id.shipin_video_xq_spmc)
    TextView shipinVideoXqSpmc;
    @BindView(R.id.shipin_video_xq_back_layout)
    RelativeLayout shipinVideoXqBackLayout;
    @BindView(R.id.photo_vp)
    ViewPagerFixed photoVp;
    @BindView(R.id.playBtn)
    ImageButton playBtn;
    @BindView(R.id.curr_time)
    TextView currTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.count_time)
    TextView countTime;
    @BindView(R.id.control_layout)
    LinearLayout controlLayout;
    private TranslateAnimation hideAnimation; //隐藏动画
    private TranslateAnimation showAnimation; //显示动画
    /**
     * Items copied from the intent; index i here matches index i in photoViewlist and pager
     * position i, which getVideo, closeVideo and onDestroy rely on.
     */
    List<GsonXcTpDetailBean.DATABean> list = new ArrayList<>();
    /**
     * Prebuilt page wrappers, one per item in the same order, each with its VideoView or PhotoView
     * as child 0.
     */
    List<LinearLayout> photoViewlist = new ArrayList<>();
    private boolean vpbool;
    private boolean recylebool;
    /**
     * Previous positionOffsetPixels seen in onPageScrolled, compared with the next value to set
     * isLeft; -1 before the first scroll.
     */
    private int lastValue = -1;
    private boolean isLeft = true;
    private int bottomcs = -1;
    private boolean isfirst = true;
    /**
     * Whether the control bar counts as shown; refreshControlLayout flips it, and onPageSelected
     * clears it first so the refresh that follows always shows the bar.
     */
    private boolean isControl = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(R.layout.activity_preview_mine);
        ButterKnife.bind(this);
        // Y deltas are fractions of the bar's own height: show slides it up from one height below
        // into place, and hide slides it down by one height, each over 400 ms.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(400);
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        hideAnimation.setDuration(400);

        NotchScreenUtil.showActionRev(this, shipinVideoXqBackLayout, shipinVideoXqSpmc, shipinVideoXqBack, null, null);
        cusTomDialog.dismiss();
        // If the "list" extra is absent, list1 is null and addAll throws NullPointerException.
        List<GsonXcTpDetailBean.DATABean> list1 = (List<GsonXcTpDetailBean.DATABean>) getIntent().getSerializableExtra("list");
        list.clear();
        list.addAll(list1);

        // Wrappers are added in item order, so a pager position indexes list and photoViewlist
        // alike.
        for (int i = 0; i < list.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(layoutParams);
            // The image URL field doubles as the video path for video items.
            if (list.get(i).getVIDEO() == 1) {
                VideoView videoView = new VideoView(this);
                videoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                initVideo(videoView, list.get(i).getImageUrl());
                linearLayout.addView(videoView);
                photoViewlist.add(linearLayout);
            } else {
                PhotoView photoView = new PhotoView(this);
                photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(this)
                        .load(list.get(i).getImageUrl())
                        .placeholder(R.mipmap.u708)
                        .into(photoView);
                linearLayout.addView(photoView);
                photoViewlist.add(linearLayout);
            }
        }

        photoVp.setAdapter(new HeaderAdapter());
        // Wrappers stay referenced in photoViewlist, so a page that leaves this window is only
        // detached by destroyItem and returns later as the same view with the same VideoView.
        photoVp.setOffscreenPageLimit(3);
        photoVp.setTag(0);
        // The index is not range-checked here; with an index past the end, list.get(index) below
        // throws.
        int index = getIntent().getIntExtra("index", 0);
        Log.v("this5","index  "+index);
        // The page-change listener is added only afterwards, so onPageSelected does not fire for
        // the start page, and its video is started explicitly below.
        photoVp.setCurrentItem(index, true);

        if (getVideo() != null) {
            play1(getVideo());
        }

        if (list.size() > 0) {
            shipinVideoXqSpmc.setText(list.get(index).getMC());
        }
        setSeekBar();
        photoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // At offset 0 the page has settled and the direction is left as it was; e.g.
                // lastValue 300 and now 250 gives isLeft false, 300 then 350 gives true.
                if (positionOffset != 0) {
                    //根据偏移像素的变化判断滑动方向
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                //记录上一次的位置
                lastValue = positionOffsetPixels;
                vpbool = true;
                recylebool = false;
            }

            @Override
            public void onPageSelected(int position) {
                Log.v("this5", " onPageSelected      " + position+"  getCurrentItem  "+photoVp.getCurrentItem());
                // Pauses every video page except the new one, so a page swiped away stops playing.
                closeVideo(position);
                isControl = false;
                shipinVideoXqSpmc.setText(list.get(position).getMC());
                // Pending polls are dropped here; play1 posts a fresh one when it starts the
                // video.
                if (getVideo() != null) {
                    refreshControlLayout();
                    handler1.removeMessages(1);
                    if (!getVideo().isPlaying()) {
                        play1(getVideo());
                    }
                } else {
                    // Photo pages have no playback, so the bar is hidden outright without
                    // animation.
                    controlLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                isfirst = false;

            }
        });


    }


    /**
     * On completion the path is set again and stop1 then play1 are called, so the video plays
     * again; stop1 and play1 update the bean of the current pager item, not necessarily this
     * video's item. The prepared callback only installs an info listener, and each info event
     * marks the current item initialised and posts a progress poll.
     */
    private void initVideo(VideoView videoView, String lj) {
        videoView.setVideoPath(lj);
        videoView.setOnCompletionListener(mp -> {
            Log.v("this5", "setOnCompletionListener" + videoView.toString());
            videoView.setVideoPath(lj);
            stop1(videoView);
            play1(videoView);
        });
        videoView.setOnPreparedListener(mediaPlayer -> videoView.setOnInfoListener((mp, what, extra) -> {
            Log.v("this5", "setOnPreparedListener");
            mediaPlayer.setOnSeekCompleteListener(mp1 -> {
            });
            // Marks the current page's bean, which may differ from the item owning this VideoView
            // when neighbouring pages prepare offscreen.
            list.get(photoVp.getCurrentItem()).setISINIT(true);
            handler1.sendEmptyMessage(1);
            return false;
        }));
        // Tapping the video toggles the control bar.
        videoView.setOnClickListener(view -> refreshControlLayout());
    }


    /**
     * Progress is in milliseconds because progress() sets the bar's max to the video duration.
     * User drags seek directly, and polling stays paused until release. Releasing at the maximum
     * calls stop1 then play1; releasing anywhere else posts a poll to resume updates.
     */
    private void setSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (getVideo() == null) {
                        return;
                    }
                    // Dropping pending polls stops a tick from snapping the thumb back to the old
                    // position during the drag.
                    handler1.removeMessages(1);
                    getVideo().seekTo(progress);
                    progress(getVideo());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.v("this5", "onStopTrackingTouch");
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    if (getVideo() != null) {
                        stop1(getVideo());
                        play1(getVideo());
                    }
                } else {
                    handler1.sendEmptyMessage(1);
                }
            }
        });
        seekBar.setOnTouchListener(onTouchListener);
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returning true consumes the touch. The seek bar therefore ignores drags until
            // progress() has stored a nonzero total time for this page, and with no pages.
            return list.isEmpty() || list.get(photoVp.getCurrentItem()).getTotaltime() == 0;
        }
    };

    /**
     * Marks the current bean playing and posts a poll; handler1 keeps rescheduling itself for as
     * long as that flag stays true.
     */
    private void play1(VideoView videoView) {
        videoView.start();
        playBtn.setBackgroundResource(R.mipmap.pause);
        list.get(photoVp.getCurrentItem()).setIsplay(true);
        handler1.sendEmptyMessage(1);
    }

    /**
     * No message is removed here; the next poll sees isIsplay false and does not reschedule.
     */
    private void stop1(VideoView videoView) {
        videoView.pause();
        playBtn.setBackgroundResource(R.mipmap.play);
        list.get(photoVp.getCurrentItem()).setIsplay(false);
    }

    /**
     * The handler is built during construction on the thread creating the activity, so progress
     * updates touch views on that thread. Each message first removes queued duplicates, so posts
     * from play1, onStopTrackingTouch and the prepared callback collapse into one once-a-second
     * chain.
     */
    Handler handler1 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                handler1.removeMessages(1);
                if (getVideo() != null) {
                    progress(getVideo());
                }
                if (list.get(photoVp.getCurrentItem()).isIsplay()) {
                    handler1.sendEmptyMessageDelayed(1, 1000);
                }
            }
            return false;
        }
    });


    /**
     * Curtime is refreshed on every call, but the total is read only while the bean's stored total
     * is 0 or less. VideoView.getDuration returns -1 before the player is ready, so later polls
     * retry until a real duration is stored and set as the seek bar's max.
     */
    private void progress(VideoView videoView) {
        GsonXcTpDetailBean.DATABean databean = list.get(photoVp.getCurrentItem());
        databean.setCurtime(videoView.getCurrentPosition());
        if (list.get(photoVp.getCurrentItem()).getTotaltime() <= 0) {
            databean.setTotaltime(videoView.getDuration());
            seekBar.setMax(databean.getTotaltime());
        }
        currTime.setText(formatTime(databean.getCurtime()));
        countTime.setText(formatTime(databean.getTotaltime()));
        seekBar.setProgress(databean.getCurtime());
    }

    /**
     * Formats a millisecond count as minutes and seconds; minutes wrap at 60, e.g. 3,725,000 ms
     * (62 min 5 s) shows "02:05".
     */
    private String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // In UTC, so the device's time zone does not shift the duration.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    @OnClick({R.id.shipin_video_xq_back, R.id.playBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shipin_video_xq_back:
                onBackPressed();
                break;
            case R.id.playBtn:
                if (getVideo() != null) {
                    // Toggles by the bean's isplay flag, not by VideoView.isPlaying.
                    if (list.get(photoVp.getCurrentItem()).isIsplay()) {
                        stop1(getVideo());
                    } else {
                        play1(getVideo());
                    }
                }
                break;
        }
    }

    /**
     * Returns null on photo pages, with no pages, or when the wrapper has no child.
     */
    private VideoView getVideo() {
        if (list.isEmpty()) return null;
        LinearLayout linearLayout = photoViewlist.get(photoVp.getCurrentItem());
        if (list.get(photoVp.getCurrentItem()).getVIDEO() == 1 && linearLayout.getChildCount() > 0) {
            return (VideoView) linearLayout.getChildAt(0);
        }
        return null;
    }

    /**
     * Walks list and photoViewlist in step by index, skipping photo items, empty wrappers and the
     * kept position.
     */
    private void closeVideo(int possition) {
        for (int i = 0; i < photoViewlist.size(); i++) {
            LinearLayout linearLayout = photoViewlist.get(i);
            if (list.get(i).getVIDEO() == 1 && i != possition && linearLayout.getChildCount() > 0) {
                stop1((VideoView) linearLayout.getChildAt(0));
            }
        }
    }

    /**
     * Calls stopPlayback on each wrapper that holds a video, not only the current page's.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < photoViewlist.size(); i++) {
            LinearLayout linearLayout = photoViewlist.get(i);
            if (list.get(i).getVIDEO() == 1 && linearLayout.getChildCount() > 0) {
                ((VideoView) linearLayout.getChildAt(0)).stopPlayback();
            }
        }
    }

    /**
     * Pauses the current video and cancels polling, so no progress ticks run while the activity is
     * in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (getVideo() != null) {
            stop1(getVideo());
        }
        handler1.removeMessages(1);
    }

    /**
     * The saved position comes from curtime, which progress() stores on each poll; a curtime of 0
     * skips the seek.
     */
    @Override
    protected void onResume() {
        if (getVideo() != null) {
            handler1.removeMessages(1);
            getVideo().resume();
            // 恢复到上次记录的播放位置
            if (list.get(photoVp.getCurrentItem()).getCurtime() != 0) {
                getVideo().seekTo(list.get(photoVp.getCurrentItem()).getCurtime());
            }
        }
        super.onResume();
    }

    /**
     * Serves the prebuilt wrappers instead of inflating pages, and instantiateItem returns the
     * wrapper itself, so identity comparison is enough for isViewFromObject.
     */
    private class HeaderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            LinearLayout linearLayout = photoViewlist.get(position);
            // A wrapper must have no parent when added; destroyItem removes it from the container,
            // so it can be added again when it comes back into range.
            container.addView(linearLayout);
            return linearLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the bar keeps its place in the layout while
     * hidden.
     */
    private void refreshControlLayout() {
        if (isControl) {
            controlLayout.setVisibility(View.INVISIBLE);
            controlLayout.startAnimation(hideAnimation);
            isControl = false;
        } else {
            controlLayout.setVisibility(View.VISIBLE);
            controlLayout.startAnimation(showAnimation);
            isControl = true;
        }
    }

}
