/*
 * Shows a full-screen pager of images and videos passed in the intent as a serialized list, with a
 * horizontal thumbnail strip that follows and drives the pager. onCreate builds one centered
 * LinearLayout wrapper per item, holding either a VideoView or a zoomable PhotoView, and the pager
 * adapter hands out those prebuilt wrappers by position. The pager and the strip steer each other
 * through their listeners, and the isfirst flag mutes the strip's scroll callbacks until the first
 * drag or scroll. Play state, current time and total time live on each list item, and handler
 * message 1 repeats every second while the current item plays, refreshing the seek bar and time
 * labels. getVideo, play1, stop1 and progress all act on photoVp's current item, so they must run
 * only after the pager has its adapter.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.FullImage;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.scjzzyjsxy.utils.ViewPagerFixed;
import com.garlazo.trainingbase.scjzzyjsxy.utils.ZdyAnimation;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PreviewActivity extends BaseActivity {
    @BindView(R.id.shipin_video_xq_back)
    ImageView shipinVideoXqBack;
    @BindView(R.id.shipin_video_xq_spmc)
    TextView shipinVideoXqSpmc;
    @BindView(R.id.shipin_video_xq_back_layout)
    RelativeLayout shipinVideoXqBackLayout;
    @BindView(R.id.photo_vp)
    ViewPagerFixed photoVp;
    @BindView(R.id.photo_recyle)
    RecyclerView photoRecyle;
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
    /**
     * Items from the intent, index-aligned with photoViewlist; each item also carries its own play
     * flag, current time and total time.
     */
    List<GsonXcTpDetailBean.DATABean> list = new ArrayList<>();
    /**
     * One wrapper per item at the same index as list; getVideo, closeVideo and onDestroy rely on
     * child 0 of a video wrapper being its VideoView.
     */
    List<LinearLayout> photoViewlist = new ArrayList<>();
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    /**
     * 记录上次停留的位置
     */
    private int lastValue = -1;
    /**
     * 是否是向左滑动
     */
    private boolean isLeft = true;
    private int bottomcs = -1;
    /**
     * True until the pager reports a scroll state change or the strip reports a scroll state
     * change; while true, onPageSelected leaves the strip alone and onScrolled ignores events.
     */
    private boolean isfirst = true;
    private boolean vpbool;
    private boolean recylebool;
    /**
     * Whether the control bar is shown; refreshControlLayout flips it.
     */
    private boolean isControl = true;

    /**
     * Toggles the control bar with the slide animation; onPageSelected sets isControl to false
     * first, so on a video page the call always shows the bar.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(R.layout.activity_xc_tp__album);
        ButterKnife.bind(this);
        // Y moves from 1 (one own height below) to 0, so the bar slides up into place over 400 ms.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF
                , 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

        showAnimation.setDuration(400);
        // Y moves from 0 to 1, so the bar slides down out of view.
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF
                , 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);

        hideAnimation.setDuration(400);
        NotchScreenUtil.showActionRev(this, shipinVideoXqBackLayout, shipinVideoXqSpmc, shipinVideoXqBack, null, null);
        // Dismisses the dialog held by BaseActivity.
        cusTomDialog.dismiss();
        // The "list" extra is cast unchecked; if it is missing, addAll gets null and throws.
        Serializable listExtra = getIntent().getSerializableExtra("list");
        list.clear();
        list.addAll((List<GsonXcTpDetailBean.DATABean>) listExtra);
        // VIDEO == 1 selects a VideoView wrapper; any other value gets a PhotoView loaded by
        // Glide.
        for (int i = 0; i < list.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(layoutParams);
            if (list.get(i).getVIDEO() == 1) {
                VideoView videoView = new VideoView(PreviewActivity.this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                videoView.setLayoutParams(layoutParams1);
                initVideo(videoView, list.get(i).getImageUrl());
                linearLayout.addView(videoView);
                photoViewlist.add(linearLayout);
            } else {
                PhotoView photoView = new PhotoView(this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                photoView.setLayoutParams(layoutParams1);
                Glide.with(this).load(list.get(i).getImageUrl()).placeholder(R.mipmap.u708).into(photoView);
                linearLayout.addView(photoView);
                photoViewlist.add(linearLayout);
            }
        }
        photoVp.setAdapter(new HeaderAdapter());
        // Keeps up to three pages on each side attached, so nearby wrappers and their VideoViews
        // are not removed and re-added on every swipe.
        photoVp.setOffscreenPageLimit(3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Only the first entry of the spacing array is nonzero, giving 10 dp on that side of each
        // thumbnail.
        photoRecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{DisplayUtil.diptopx(this, 10), 0, 0, 0,}));
        photoRecyle.setLayoutManager(linearLayoutManager);
        // Tapping a thumbnail jumps the pager to the same position.
        BaseQuickAdapter baseQuickAdapter = new QuickAdapter();
        baseQuickAdapter.setAdapterAnimation(new ZdyAnimation());
        baseQuickAdapter.setAnimationFirstOnly(false);
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                photoVp.setCurrentItem(position, true);
            }
        });
        photoRecyle.setAdapter(baseQuickAdapter);
        photoVp.setTag(0);
        int index = getIntent().getIntExtra("index", 0);
        Log.v("this5", "index  " + index);
        // The page listener is added only below, so onPageSelected does not fire for this jump;
        // the title and playback of the first page are set up directly here instead.
        photoVp.setCurrentItem(index, true);
        if (getVideo() != null) {
            play1(getVideo());
        }
        // Guards the title lookup for an empty list; an index past the end would still throw here.
        if (list.size() > 0) {
            shipinVideoXqSpmc.setText(list.get(index).getMC());
        }
        // Puts the starting thumbnail at the left edge of the strip.
        linearLayoutManager.scrollToPositionWithOffset(index, 0);
        setSeekBar();
        photoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the page has settled, so direction is compared only
                // mid-scroll.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        //递减，向右侧滑动
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }

                lastValue = positionOffsetPixels;
                vpbool = true;
                recylebool = false;
            }


            @Override
            public void onPageSelected(int position) {
                Log.v("this5", " onPageSelected      " + position + "  getCurrentItem  " + photoVp.getCurrentItem());
                // After the first user interaction, a new page scrolls the strip so its thumbnail
                // is leftmost.
                if (!isfirst) {
                    photoVp.setTag(position);
                    if (photoRecyle.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) photoRecyle.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
                // Pauses every other video before the new page is set up.
                closeVideo(position);
                isControl = false;
                shipinVideoXqSpmc.setText(list.get(position).getMC());
                // On a video page the control bar is shown, the pending tick is dropped, and
                // playback starts unless already running; image pages hide the bar entirely.
                if (getVideo() != null) {
                    refreshControlLayout();
                    handler1.removeMessages(1);
                    if (!getVideo().isPlaying()) {
                        play1(getVideo());
                    }
                } else {
                    controlLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any drag or settle of the pager ends the first-load phase.
                isfirst = false;
            }
        });
        photoRecyle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any strip scroll state change also ends the first-load phase, so later strip
                // scrolls can move the pager.
                recylebool = true;
                vpbool = false;
                isfirst = false;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.v("this5", " onScrolled      " + isfirst);
                // Ignores every callback until the first real scroll, and layout-driven ones
                // (dx 0, as after the strip follows a page) always.
                if (isfirst || dx == 0) return;
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The leftmost visible thumbnail picks the page; for example, if thumbnail 3
                    // is partly cut off at the left edge, the pager moves to page 3.
                    int cs = linearLayoutManager1.findFirstVisibleItemPosition();
                    photoVp.setCurrentItem(cs, true);
                }
            }
        });
    }


    /**
     * Serves the prebuilt wrappers instead of inflating pages; a wrapper can have one parent at a
     * time, so destroyItem must remove it before instantiateItem adds it again.
     */
    private class HeaderAdapter extends PagerAdapter {


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout linearLayout = photoViewlist.get(position);
            container.addView(linearLayout);
            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Matches photoViewlist's size, since onCreate builds exactly one wrapper per item.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Thumbnail adapter built on the activity's own list, with the same positions as the pager.
     */
    private class QuickAdapter extends BaseQuickAdapter<GsonXcTpDetailBean.DATABean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.adapter_album_item_product_hor_test, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonXcTpDetailBean.DATABean item) {
            Glide.with(PreviewActivity.this).load(item.getImageUrl()).placeholder(R.mipmap.u710).into((FullImage) helper.getView(R.id.tool_iv));
            TextView textView = helper.getView(R.id.head);
            // The "head" label is shown only on the last thumbnail; for 5 items, only position 4
            // shows it.
            if (helper.getAdapterPosition() == list.size() - 1) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Attached to the seek bar in setSeekBar.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consumes touches while total time is still 0, so the bar cannot be dragged before
            // the duration is known, and when there are no pages.
            if (list.isEmpty() || list.get(photoVp.getCurrentItem()).getTotaltime() == 0) {
                return true;
            }
            return false;
        }
    };

    private void setSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // 拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the video; progress() also calls setProgress, which reports
                // fromUser false, so it cannot loop back into a seek.
                if (fromUser) {
                    if (getVideo() != null) {
                        // Stops the one-second tick while dragging so it cannot move the thumb
                        // back; onStopTrackingTouch restarts it.
                        handler1.removeMessages(1);
                        getVideo().seekTo(progress);
                        progress(getVideo());
                    }

                }

            }

            // 拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // 拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.v("this5", "onStopTrackingTouch");
                // Releasing at the max pauses and then calls play1, which marks the item as
                // playing and restarts the tick.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    //当视频结束时
                    if (getVideo() != null) {
                        stop1(getVideo());
                        play1(getVideo());
                    }
                } else {
                    // Releasing anywhere else restarts the tick from the new position.
                    handler1.sendEmptyMessage(1);
                }
            }
        });
        seekBar.setOnTouchListener(onTouchListener);
    }


    /**
     * Message 1 is the progress tick: it refreshes the bar and labels, then posts itself again
     * after 1000 ms only while the current item's play flag is set.
     */
    Handler handler1 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 1) {
                // Drops any queued tick so play1, the seek bar and the info listener can all send
                // one without stacking several loops.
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
     * Sets the source and wires completion, info and click handling for one video page; the
     * listeners call play1 and stop1, which update the current page's item.
     */
    private void initVideo(VideoView videoView, String url) {
        videoView.setVideoPath(url);    // 设置路径;
        // When playback ends, the path is set again and stop1 then play1 restart playback and the
        // tick.
        videoView.setOnCompletionListener(mp -> {
            Log.v("this5", "setOnCompletionListener"+videoView.toString());
            videoView.setVideoPath(url);
            stop1(videoView);
            play1(videoView);
        });
        videoView.setOnPreparedListener(mp -> {
            // Once prepared, the first info event marks the current item as initialized and starts
            // the tick so the duration and position appear.
            videoView.setOnInfoListener((mp1, what, extra) -> {
                Log.v("this5", "setOnPreparedListener");
                mp.setOnSeekCompleteListener(mp2 -> {
                });
                list.get(photoVp.getCurrentItem()).setISINIT(true);
                handler1.sendEmptyMessage(1);
                return false;
            });
        });
        // Tapping the video shows or hides the control bar.
        videoView.setOnClickListener(v -> refreshControlLayout());
    }

    @OnClick({R.id.shipin_video_xq_back, R.id.playBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shipin_video_xq_back:
                onBackPressed();
                break;
            // The play button toggles on the current item's play flag, not on the VideoView's own
            // state.
            case R.id.playBtn:
                if (getVideo() != null) {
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
     * Starts the video, shows the pause icon, sets the play flag and sends a tick, which then
     * repeats while the flag stays set.
     */
    private void play1(VideoView videoView) {
        videoView.start();
        playBtn.setBackgroundResource(R.mipmap.pause);
        list.get(photoVp.getCurrentItem()).setIsplay(true);
        handler1.sendEmptyMessage(1);
    }


    /**
     * Does not remove the tick; the next tick sees the flag cleared and stops re-posting.
     */
    private void stop1(VideoView videoView) {
        videoView.pause();
        playBtn.setBackgroundResource(R.mipmap.play);
        list.get(photoVp.getCurrentItem()).setIsplay(false);
    }

    private void progress(VideoView videoView) {
        GsonXcTpDetailBean.DATABean databean = list.get(photoVp.getCurrentItem());
        databean.setCurtime(videoView.getCurrentPosition());
        // The duration is read only while total ≤ 0. The seek max is set to the current item's
        // total on every tick, as the seek bar is shared by all pages.
        if (list.get(photoVp.getCurrentItem()).getTotaltime() <= 0) {
            databean.setTotaltime(videoView.getDuration());
        }
        seekBar.setMax(databean.getTotaltime());
        currTime.setText(formatTime(databean.getCurtime()));
        countTime.setText(formatTime(databean.getTotaltime()));
        // Progress is set after the max because SeekBar clamps progress to the current max.
        seekBar.setProgress(databean.getCurtime());
    }

    /**
     * Milliseconds as minutes:seconds, e.g. 75000 gives "01:15". Minutes wrap after an hour, so
     * 3675000 also gives "01:15". Formatted in UTC, so the device's time zone does not shift it.
     */
    private String formatTime(long time) {
        DateFormat dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(time);
    }


    /**
     * Returns null for image pages, no pages or an empty wrapper.
     */
    private VideoView getVideo() {
        if (list.isEmpty()) return null;
        LinearLayout linearLayout = photoViewlist.get(photoVp.getCurrentItem());
        if (list.get(photoVp.getCurrentItem()).getVIDEO() == 1) {
            if (linearLayout.getChildCount() <= 0) return null;
            return (VideoView) linearLayout.getChildAt(0);
        } else {
            return null;
        }

    }

    /**
     * Pauses each video page except index; image pages and empty wrappers are skipped.
     */
    private void closeVideo(int index) {
        for (int i = 0; i < photoViewlist.size(); i++) {
            LinearLayout linearLayout1 = photoViewlist.get(i);
            if (list.get(i).getVIDEO() == 1) {
                if (i != index && linearLayout1.getChildCount() > 0) {
                    stop1((VideoView) linearLayout1.getChildAt(0));
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls stopPlayback on every video page.
        for (int i = 0; i < photoViewlist.size(); i++) {
            LinearLayout linearLayout1 = photoViewlist.get(i);
            if (list.get(i).getVIDEO() == 1) {
                if (linearLayout1.getChildCount() > 0) {
                    ((VideoView) linearLayout1.getChildAt(0)).stopPlayback();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current video and drops the tick so nothing updates the bar while the
        // activity is in the background.
        if (getVideo() != null) {
            stop1(getVideo());
        }
        handler1.removeMessages(1);
    }

    @Override
    protected void onResume() {
        // Resumes the current video and seeks back to the saved time; a saved time of 0 skips the
        // seek. This method does not call play1.
        if (getVideo() != null) {
            handler1.removeMessages(1);
            getVideo().resume();
            if (list.get(photoVp.getCurrentItem()).getCurtime() != 0) {
                getVideo().seekTo(list.get(photoVp.getCurrentItem()).getCurtime());
            }
        }
        super.onResume();
    }
}
