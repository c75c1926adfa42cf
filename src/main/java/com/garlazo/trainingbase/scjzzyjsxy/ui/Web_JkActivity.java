/*
 * Plays a monitoring device's stream in a full-screen landscape WebView. LoadData forces landscape
 * and full screen, keeps the screen on and configures a WebView created in code. initViewModel
 * then asks ZiyuanViewModel for the detail of the device passed as the serializable "bean" extra.
 * If the observed result has CODE 1 and data, its pull-stream address loads and its stream ID is
 * kept for the result set in onBackPressed. Any other result shows a dialog whose button closes
 * the screen. Returning to portrait reapplies full-screen landscape and resizes the WebView.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;

import java.util.HashMap;
import java.util.Map;

public class Web_JkActivity extends BaseActivity {
    @BindView(R.id.shipin_video_xq_back)
    ImageView webXqBack;

    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.weblayout)
    FrameLayout weblayout;
    @BindView(R.id.web_xq_mc)
    TextView webXqMc;
    @BindView(R.id.web_xq_back_full_layout)
    LinearLayout webXqBackFullLayout;
    @BindView(R.id.shipin_video_xq_spmc)
    TextView shipinVideoXqSpmc;
    @BindView(R.id.shipin_video_xq_back_layout)
    LinearLayout shipinVideoXqBackLayout;
    WebView web;
    /**
     * Obtained from ViewModelProvider, so it is tied to this activity; its monitor-detail data
     * drives what the WebView loads.
     */
    private ZiyuanViewModel ziyuanViewModel;
    /**
     * Read once in LoadData; showFullSurface uses this width as the WebView's height.
     */
    private int screenwidth;
    /** The open stream's ID, handed back on leaving (result 11, "id") so that JianKongFragment closes it. */
    private String StreamId;

    @Override
    public void startActivityRight() {
        overridePendingTransition(R.anim.base_slide_right_in,
                R.anim.base_slide_remain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();

    }



    @Override
    public void LoadData() {
        super.LoadData();
                // 强制横屏
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Sensor landscape follows the device to either landscape side but never to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
         baseSetContentView( R.layout.activity_jkweb);

        ButterKnife.bind(this);
         // Taken after binding and stored for showFullSurface; it is not refreshed on later
         // configuration changes.
         screenwidth =  DisplayUtil.getRealScreenRelatedInformation(Web_JkActivity.this).widthPixels;

        //保持屏幕常亮，屏幕始终不暗
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hidden here. initViewModel shows it again while the device detail is requested, and the
        // observer dismisses it on any result.
        cusTomDialog.dismiss();




        web = new WebView(getApplicationContext());
        weblayout.addView(web);

       web.setBackgroundColor(0xffdadbe9);

        WebSettings webSettings = web.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //混合内容使用兼容模式
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口，使html界面自适应屏幕
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDisplayZoomControls(false);      // 隐藏原生的缩放控件

        webSettings.setBuiltInZoomControls(true);       // 设置是否支持缩放
        webSettings.setAllowFileAccess(true);
        // Unlike WebActivity, pages from file URLs may not read other file URLs or reach other
        // origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);


        // Always empty; passed with every navigation reload.
        Map<String, String> headers = new HashMap<>();

        // Replaced by the progress client below, so only that one is active.
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Every navigation is reloaded in this WebView whatever its scheme; there is
                    // no scheme filter or PDF redirect as in WebActivity.
                    web.loadUrl(url,headers);

                return true; // 在当前的webview中加载
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100 and otherwise shows it with the current percentage.
                if (newProgress == 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                }
            }

        });
       // Runs last because the observer loads into web, which must already exist.
       initViewModel();



    }
    //android:configChanges="screenSize|orientation 通过这个设置，获取屏幕的旋转事件


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.v("this5", "当前屏幕为横屏" + newConfig.orientation);
        // Only a portrait configuration triggers fullScreen; every other change goes straight to
        // super.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            //切回横屏全屏
            fullScreen();
        }
        super.onConfigurationChanged(newConfig);

    }
    /**
     * Reapplies the full-screen flag and landscape, hides the bottom navigation only where
     * DisplayUtil reports one, and then resizes the WebView.
     */
    private void fullScreen() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        if(DisplayUtil.checkDeviceHasNavigationBar(Web_JkActivity.this)){
            //有导航栏时，将底部虚拟键隐藏
            DisplayUtil.hideBottomUIMenu(Web_JkActivity.this);
        }
        //更改WebView的尺寸
        showFullSurface();

    }

    /***
     * 将WebView的高度设为屏幕宽度
     */
    private void showFullSurface() {
        //更改WebView的尺寸
        web.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenwidth));

    }
  /**
   * The observer acts only on a result with CODE 1 and non-null DATA, loading DATA's pull-stream
   * address and keeping its stream ID. CODE 1 with null DATA, or any other CODE, shows MESSAGE in
   * the dialog. observe binds delivery to this activity's lifecycle.
   */
  private  void initViewModel() {
      ziyuanViewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
      //监控详情加载监听
      ziyuanViewModel.getMonitDetail().observe(this, resource -> {
          Log.v("this5", "getHomeNewInfo  " + resource.CODE);
          cusTomDialog.dismiss();

          if (resource.CODE == 1) {
              if (resource.DATA != null) {
                  StreamId = resource.DATA.getStreamID();
                  // Loaded without headers; shouldOverrideUrlLoading sees only the navigations
                  // that follow from this page.
                  web.loadUrl(resource.DATA.getPullStreamUrl());
              } else {
                  showtcdl(resource.MESSAGE);
              }

          } else {
              showtcdl(resource.MESSAGE);
          }


      });

      //传入的监控设备不为空时，请求详情
      GsonMonitBean.DATABean bean = (GsonMonitBean.DATABean) getIntent().getSerializableExtra("bean");
      // Without a bean nothing is requested, the WebView stays empty, and StreamId stays null for
      // the result.
      if (bean != null) {
          shipinVideoXqSpmc.setText(bean.getName());
          // Shown while the request runs; each observed result dismisses it.
          cusTomDialog.show();
          ziyuanViewModel.setMonitDetail(bean.getDeviceid());
      }
  }
    /**
     * Same dialog as in WebActivity: 80% of the display width, confirm dismisses it and finishes
     * the activity, and back cancels only the dialog. In landscape the width is that of the
     * landscape display, so 2340 pixels give 1872.
     */
    public void showtcdl( String title) {

        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        TextView dialog_xxwx_title=content.findViewById(R.id.dialog_ddpx_title);
        dialog_xxwx_title.setText(title);
        //确定按钮的适配方法
        final TextView sure=content.findViewById(R.id.dialog_ddpx_sure);
     sure.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             if(sure==view){
                 dialog.dismiss();
                 finish();
             }
         }
     });
        dialog.setContentView(content);
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗口宽高
        Display d = Web_JkActivity.this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕的0.8
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released after super; web is unusable afterwards.
        super.onDestroy();
        web.removeAllViews();
        web.destroy();
    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity. Code 11 is returned
        // even when StreamId is still null because no stream was opened.
        setResult(11, new Intent().putExtra("id", StreamId));
        super.onBackPressed();
    }

    @OnClick(R.id.shipin_video_xq_back)
    public void onViewClicked(View view) {
        // Reached through the bound back image; the id check ignores other views.
        if(view.getId()==R.id.shipin_video_xq_back){
            onBackPressed();
        }
    }


}
