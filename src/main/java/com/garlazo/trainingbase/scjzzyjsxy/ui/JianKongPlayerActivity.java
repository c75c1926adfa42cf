/*
 * Plays a monitoring live stream in a video view and switches between a portrait 16:9 layout and a
 * landscape full-screen layout. onCreate binds the views, reads the serialized "bean" extra and
 * asks ZiyuanViewModel for that device's details. The observed result either starts playback of
 * its pull-stream URL or opens an error dialog that ends the screen. Orientation changes drive
 * fullScreen and smallScreen, which resize the video, hide or show the system bars and reposition
 * the title bar. Taps on the root or on the video's blank area toggle the control and title bars
 * with slide animations, and leaving the screen returns the stream id to the caller.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.EmptyControlVideo;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class JianKongPlayerActivity extends BaseActivity {
  
  
  @BindView(R.id.linear_real_play)
  LinearLayout linearRealPlay;
  @BindView(R.id.shipin_video_xq_back)
  ImageView shipinVideoXqBack;
  @BindView(R.id.shipin_video_xq_spmc)
  TextView shipinVideoXqSpmc;
  @BindView(R.id.shipin_video_xq_back_layout)
  LinearLayout shipinVideoXqBackLayout;
  @BindView(R.id.playBtn)
  ImageButton playBtn;
  @BindView(R.id.control_layout)
  LinearLayout controlLayout;
  @BindView(R.id.load_bar)
  ProgressBar loadBar;
  @BindView(R.id.real_view)
  EmptyControlVideo mRealView;
  @BindView(R.id.root)
  FrameLayout root;
  /**
   * Set only in onConfigurationChanged and true while the configuration is landscape; the back
   * arrow reads it to choose between rotating back and leaving.
   */
  private boolean isFullScreen;
  private ZiyuanViewModel ziyuanViewModel;
  /**
   * Filled from the loaded detail and returned under "id" when the activity closes; it stays null
   * if no detail arrived.
   */
  private String StreamId;
  
  private boolean isplay;
  private GsonMonitBean.DATABean bean;
  
  private void initViewModel() {
    ziyuanViewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
    // Only a CODE of 1 with non-null DATA starts playback; any other code, or a null DATA, shows
    // MESSAGE in the dialog, whose button leaves the activity.
    ziyuanViewModel.getMonitDetail().observe(this, resource -> {
      Log.v("this5", "getHomeNewInfo  " + resource.CODE);
      if (resource.CODE == 1) {
        if (resource.DATA != null) {
          StreamId=String.valueOf(resource.DATA.getStreamID());
          initstart(resource.DATA.getPullStreamUrl());
        } else {
          showtcdl(resource.MESSAGE);
        }
      } else {
        showtcdl(resource.MESSAGE);
      }
    });
    // Without the "bean" extra, setMonitDetail is not called and nothing here starts playback, so
    // the loading bar stays visible.
    GsonMonitBean.DATABean bean = (GsonMonitBean.DATABean) getIntent().getSerializableExtra("bean");
    if (bean != null) {
      ziyuanViewModel.setMonitDetail(bean.getDeviceid());
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the display awake while this window is visible, so a long live view does not let the
    // screen time out.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.activity_jian_kong_player);
    // Views must be bound before anything below touches them. initAnmi must also run before the
    // root's click listener can call refreshControlLayout, which starts the four animations it
    // creates.
    ButterKnife.bind(this);
    bean = (GsonMonitBean.DATABean) getIntent().getSerializableExtra("bean");
    initAnmi();
    loadBar.setVisibility(View.VISIBLE);
    NotchScreenUtil.showActionJk(this, shipinVideoXqBackLayout, shipinVideoXqSpmc, shipinVideoXqBack, null, null);
    if (bean != null) {
      shipinVideoXqSpmc.setText(bean.getName());
    }
    initVideoSize();
    root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        refreshControlLayout();
      }
    });
    initViewModel();
    
  }
  
  
  /**
   * Mode 2 forces landscape, then after 2000 ms hands orientation back to the sensor so the user
   * can rotate again. Mode 1 is used when the rotation has already happened and only the layout
   * needs to follow.
   */
  private void fullScreen(int mode) {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    
    if (mode == 2) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
      }, 2 * 1000);
    }
    
    // 隐藏底部导航栏
    if (DisplayUtil.checkDeviceHasNavigationBar(this)) {
      Log.v("this5", "checkDeviceHasNavigationBar");
      hideBottomUIMenu();
    }
    
    // 全屏后要修改VideoPlayer 在横屏时候显示的位图 要最大化
    showFullSurface();
    // Setting isControl to true before refreshControlLayout makes the toggle take its hide branch,
    // so entering full screen always slides the control and title bars away.
    isControl=true;
    refreshControlLayout();
  }
  
  /**
   * Mirror of fullScreen: mode 2 forces portrait for 2000 ms before returning to the sensor, and
   * the layout goes back to the 16:9 height with a transparent status bar.
   */
  private void smallScreen(int mode) {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    
    if (mode == 2) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
      }, 2 * 1000);
    }
    // 显示底部状态栏
    if (DisplayUtil.checkDeviceHasNavigationBar(this)) {
      DisplayUtil.showBottomUIMenu(this);
    }
    setTouMing();
    showSmallSurface();
  }
  
  /*** 隐藏底部状态栏 */
  public void hideBottomUIMenu() {
    // 隐藏虚拟按键，并且全屏
    int hideflag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        : View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    // From KitKat onward, the sticky immersive flag lets a swipe show the bars briefly before they
    // hide again; older versions fall back to low-profile mode with hidden navigation.
    getWindow().getDecorView().setSystemUiVisibility(hideflag);
  }
  
  // 设置状态栏透明
  private void setTouMing() {
    Window window = getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // The layout flags let content draw under the status bar, and the transparent colour set below
    // lets that content show through.
    window.getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
  }
  
  private int screenheight;
  private int screenwidth;
  private Dialog modeldialog;
  /**
   * Runs when the orientation changes without the activity being recreated. Landscape always maps
   * to fullScreen(1) and any other orientation to smallScreen(1), and isFullScreen is updated
   * first so the back arrow sees the new state.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // 判断屏幕方向
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      isFullScreen = true;
      fullScreen(1);
    } else {
      isFullScreen = false;
      smallScreen(1);
    }
    super.onConfigurationChanged(newConfig);
  }
  private void initVideoSize() {
    // Read once here and not refreshed on rotation; screenheight is only logged.
    screenheight =
        DisplayUtil.getRealScreenRelatedInformation(
            this).heightPixels;
    screenwidth =
        DisplayUtil.getRealScreenRelatedInformation(
            this).widthPixels;
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // The integer division happens first: for a width of 1080 px, 1080 / 16 = 67, and times 9 that
    // gives 603 px rather than the exact 607.5.
    params.height = (screenwidth / 16) * 9;
    mRealView.setLayoutParams(params);
  }
  /*** 设置最大显示的视频 */
  private void showFullSurface() {
    // Uses the stored width as the height: if the width was read in portrait it is the short side,
    // which in landscape is the full screen height.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        screenwidth);
    Log.v("this5", "plwidth   " + screenwidth + "plheight  " + screenheight);
    mRealView.setLayoutParams(params);
    NotchScreenUtil.showActionJkFull(this, shipinVideoXqBackLayout, shipinVideoXqSpmc, shipinVideoXqBack, null, null);
  }
  
  /*** 设置没有全屏的视频 */
  private void showSmallSurface() {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.height = (screenwidth / 16) * 9;
    mRealView.setLayoutParams(params);
    NotchScreenUtil.showActionJk(this, shipinVideoXqBackLayout, shipinVideoXqSpmc, shipinVideoXqBack, null, null);
  }
  
  
  @OnClick({R.id.playBtn, R.id.shipin_video_xq_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.playBtn:
        play();
        break;
      case R.id.shipin_video_xq_back:
        backActivity();
        break;
      default:
        break;
    }
  }
  /**
   * In full screen the arrow only forces portrait; isFullScreen becomes false later, when the
   * rotation reaches onConfigurationChanged.
   */
  private void backActivity() {
    if (isFullScreen) {
      smallScreen(2);
    } else {
     onBackPressed();
    }
  }
  @Override
  public void onBackPressed() {
    // super is not called. The result carries StreamId under "id" with code 11 and the activity
    // finishes directly, including when StreamId is still null.
    Intent intent = new Intent();
    intent.putExtra("id", StreamId);
    setResult(11, intent);
    finish();
  
  }
  
  public void showtcdl(String tv) {
    // Used for both load and play errors. Outside taps do not dismiss it, and its button leaves
    // the activity, so any error ends this screen. A later error replaces the dialog shown.
    if (modeldialog != null) {
      modeldialog.dismiss();
    }
    modeldialog = new Dialog(this, R.style.ActionSheetDialogStyle);
    View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
    ((TextView) view1.findViewById(R.id.dialog_ddpx_title)).setText(tv);
    TextView sure = view1.findViewById(R.id.dialog_ddpx_sure);
    sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (sure == v) {
          modeldialog.dismiss();
          onBackPressed();
        }
      }
    });
    modeldialog.setContentView(view1);
    Window dialogWindow = modeldialog.getWindow();
    modeldialog.setCanceledOnTouchOutside(false);
    dialogWindow.setGravity(Gravity.CENTER);
    Display display = getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = dialogWindow.getAttributes();
    // For a display 1080 px wide the dialog gets 864 px; the height is left to the window's own
    // attributes.
    p.width = (int) (display.getWidth() * 0.8);
    dialogWindow.setAttributes(p);
    modeldialog.show();
  }
  
  private void initstart(String url) {
    Log.v("this5", url);
    //设置渲染方式
    GSYVideoType.setShowType(1);
    
    mRealView.setUp(url, true, "");
    
    mRealView.startPlayLogic();
    // onPrepared hides the loading bar that has been shown since onCreate. Errors and completion
    // pause the view and reset the button to the play icon, and an error also opens the dialog
    // that leaves the screen.
    mRealView.setVideoAllCallBack(new GSYSampleCallBack() {
      
      @Override
      public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        isplay = false;
        mRealView.onVideoPause();
        playBtn.setBackgroundResource(R.mipmap.play);
        showtcdl("播放错误！");
      }
      
      @Override
      public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        loadBar.setVisibility(View.GONE);
        
      }
      
      @Override
      public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        isplay = false;
        mRealView.onVideoPause();
        playBtn.setBackgroundResource(R.mipmap.play);
      }
      
      @Override
      public void onClickBlank(String url, Object... objects) {
        super.onClickBlank(url, objects);
        refreshControlLayout();
     
      }
      
    });
  }
 
  private void play() {
    // Any state other than 2 (playing) is treated as paused and resumed.
    // 2: 正在播放
    if (mRealView.getCurrentState() == 2) {
      isplay = false;
      mRealView.onVideoPause();
      playBtn.setBackgroundResource(R.mipmap.play);
    } else {
      isplay = true;
      mRealView.onVideoResume(false);
      playBtn.setBackgroundResource(R.mipmap.pause);
    }
  }

  @Override
  protected void onDestroy() {
    // The callback is cleared before all players are released, so the release does not call back
    // into this activity's views.
    mRealView.setVideoAllCallBack(null);
    GSYVideoManager.releaseAllVideos();
    super.onDestroy();
  }
  
  @Override
  protected void onPause() {
    // Pausing on every onPause and resuming in onResume keep the stream and the button icon in
    // step with visibility; onResume also runs right after onCreate, before any URL has been set.
    super.onPause();
    isplay = false;
    mRealView.onVideoPause();
    playBtn.setBackgroundResource(R.mipmap.play);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    isplay = true;
    mRealView.onVideoResume();
    playBtn.setBackgroundResource(R.mipmap.pause);
  }
  /**
   * True while the control and title bars are shown; each refreshControlLayout call flips it.
   */
  private boolean isControl=true;
  private TranslateAnimation showAnimation;
  private TranslateAnimation hideAnimation;
  private TranslateAnimation showAnimation2;
  private TranslateAnimation hideAnimation2;
  private void refreshControlLayout() {
    Log.v("this5", "refreshControlLayout"+isControl);
    // Visibility is set before each animation starts, and both bars move together: the control bar
    // downward and the title bar upward.
    if (isControl) {
      controlLayout.setVisibility(View.INVISIBLE);
      controlLayout.startAnimation(hideAnimation);
      shipinVideoXqBackLayout.setVisibility(View.INVISIBLE);
      shipinVideoXqBackLayout.startAnimation(hideAnimation2);
      isControl = false;
    } else {
      controlLayout.setVisibility(View.VISIBLE);
      controlLayout.startAnimation(showAnimation);
      shipinVideoXqBackLayout.setVisibility(View.VISIBLE);
      shipinVideoXqBackLayout.startAnimation(showAnimation2);
      isControl = true;
    }
  }
  /**
   * All four animations slide vertically by one height of the animated view over 300 ms. The first
   * pair enters from below and leaves downward, and the second pair enters from above and leaves
   * upward.
   */
  private void initAnmi(){
    // 播放按钮出现平移动画
    showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
        Animation.RELATIVE_TO_SELF, 0.0f);
    showAnimation.setDuration(300);
    // 播放按钮消失平移动画
    hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 1.0f);
    hideAnimation.setDuration(300);
    
    // 也是出现平移动画
    showAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
        Animation.RELATIVE_TO_SELF, 0.0f);
    showAnimation2.setDuration(300);
    // 也是消失平移动画
    hideAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, -1.0f);
    hideAnimation2.setDuration(300);
  }
}
