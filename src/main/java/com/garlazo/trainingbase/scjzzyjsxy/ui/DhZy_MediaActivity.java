/*
 * Reads the "ID" extra, observes the detail reply from ZiyuanViewModel and then requests it. A
 * CODE 1 reply with a URL sets up the VideoView; an empty URL, a failed reply or a playback error
 * ends loading with a message instead. play() and stop() keep isplay, the button icon and the time
 * ticker in step. Handler message 1 refreshes the current time every second while isplay is true.
 * onPause pauses playback, and onDestroy drops pending ticks and releases the video.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;

import java.text.SimpleDateFormat;

/**
 * Animation/video resource player: loads the resource's details by "ID", shows its name as the
 * title and plays the video at its URL in a VideoView. load_bar shows until the video is prepared;
 * playBtn toggles play/pause; curr_jishu is the current time, curr_danmu the whole duration.
 */
public class DhZy_MediaActivity extends BaseActivity {

    @BindView(R.id.curr_jishu)
    TextView currJishu;
    @BindView(R.id.curr_danmu)
    TextView currDanmu;
    @BindView(R.id.load_bar)
    ProgressBar loadBar;
    @BindView(R.id.progress_shijian)
    TextView progressshijian;
    @BindView(R.id.shipin_video_xq_back)
    ImageView shipinVideoXqBack;
    @BindView(R.id.shipin_video_xq_back_layout)
    LinearLayout backlayout;
    @BindView(R.id.shipin_video_xq_spmc)
    TextView spxqmc;
    @BindView(R.id.livelightpg_iv)
    ImageView livelightpgIv;
    @BindView(R.id.livelightpg)
    ProgressBar livelightpg;
    @BindView(R.id.livelightpgrootlayout)
    LinearLayout livelightpgrootlayout;

    /**
     * 播放面和播放按钮不在绑定里，取自布局。
     */
    private VideoView video;
    private View playBtn;
    private ZiyuanViewModel viewModel;
    /**
     * Null if the starter sent no "ID" extra; it goes to setZyDetailInfo unchanged.
     */
    private String ID;
    /**
     * True between play() and stop(). It keeps the once-a-second tick going and decides which of
     * the two a tap on playBtn runs.
     */
    private boolean isplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhzy_media);
        ButterKnife.bind(this);
        video = findViewById(R.id.video);
        playBtn = findViewById(R.id.playBtn);
        NotchScreenUtil.showActionJk(this, backlayout, spxqmc, shipinVideoXqBack, null, null);
        // Stays visible until the prepared, error, empty-URL or failed-reply path hides it; while
        // it shows, taps on playBtn do nothing.
        loadBar.setVisibility(View.VISIBLE);
        ID = getIntent().getStringExtra("ID");
        initViewModel();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        viewModel.getZyDetailInfo().observe(this, resource -> {
            // DATA is read only for CODE 1. Any other reply, such as CODE 0 with the error message
            // from the call adapter, only hides the bar and shows MESSAGE.
            if (resource.CODE == 1) {
                spxqmc.setText(resource.DATA.getName());
                String url = resource.DATA.getURL();
                if (url == null || url.isEmpty()) {
                    loadBar.setVisibility(View.GONE);
                    showtcdl("暂无资源！");
                } else {
                    initVideo(url);
                }
            } else {
                loadBar.setVisibility(View.GONE);
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        viewModel.setZyDetailInfo(ID);
    }

    private void initVideo(String url) {
        video.setVideoPath(url);
        video.setOnPreparedListener(mp -> {
            // 准备好后才隐藏加载条，并显示总时长
            loadBar.setVisibility(View.GONE);
            // getDuration returns milliseconds, which formatTime turns into a minutes:seconds
            // text.
            currDanmu.setText(formatTime(video.getDuration()));
            play();
        });
        // 播放结束回到播放图标，再点从头播放
        video.setOnCompletionListener(mp -> stop());
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not run the completion listener.
        video.setOnErrorListener((mp, what, extra) -> {
            loadBar.setVisibility(View.GONE);
            stop();
            showtcdl("播放错误！");
            return true;
        });
    }

    /**
     * 消息 1：每秒刷新一次当前时间，播放中才继续。
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 1) {
                // Clears any tick already queued, so play() and stop() sending message 1 again
                // never start a second tick chain.
                handler.removeMessages(1);
                currJishu.setText(formatTime(video.getCurrentPosition()));
                if (isplay) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    private void play() {
        isplay = true;
        video.start();
        playBtn.setBackgroundResource(R.mipmap.pause);
        // Sends the first tick at once, so the time updates now rather than a second later.
        handler.sendEmptyMessage(1);
    }

    private void stop() {
        isplay = false;
        video.pause();
        playBtn.setBackgroundResource(R.mipmap.play);
        // One last tick shows the time where playback paused; with isplay false, no further tick
        // follows.
        handler.sendEmptyMessage(1);
    }

    /**
     * The pattern keeps only minutes and seconds of the millisecond count.
     */
    private String formatTime(long time) {
        return new SimpleDateFormat("mm:ss").format(time);
    }

    /**
     * Shows a modal message whose only button closes the whole activity, since nothing can be
     * played. Touching outside does not dismiss it, and its width is set to 80% of the display
     * width.
     */
    public void showtcdl(String message) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        TextView title = inflate.findViewById(R.id.dialog_ddpx_title);
        title.setText(message);
        TextView btm = inflate.findViewById(R.id.dialog_ddpx_sure);
        btm.setOnClickListener(view -> finish());
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @OnClick({R.id.shipin_video_xq_back, R.id.playBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shipin_video_xq_back:
                onBackPressed();
                break;
            case R.id.playBtn:
                // 视频未准备好（加载条仍在）时不响应
                if (loadBar.getVisibility() == View.VISIBLE) {
                    break;
                }
                if (isplay) {
                    stop();
                } else {
                    play();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also sets isplay to false, so after returning the screen shows the play icon and
        // waits for a tap.
        if (isplay) {
            stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed first, so no tick reads the position after the video has been
        // released.
        handler.removeMessages(1);
        video.stopPlayback();
        super.onDestroy();
    }
}
