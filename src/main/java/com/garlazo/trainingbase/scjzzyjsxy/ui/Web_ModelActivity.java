/*
 * Shows one resource, looked up by the "ID" intent extra, in a full-screen landscape WebView.
 * LoadData sets up the window, binds views, creates the WebView in code and configures it, then
 * calls initViewModel. initViewModel observes the detail LiveData, requests the detail for ID, and
 * picks how to load the returned URL. A URL ending in "pdf" goes through a bundled asset page,
 * another http/https URL is loaded directly, and anything else shows a dialog that closes the
 * screen. Page scripts can close the activity through the "android" bridge, and the progress bar
 * tracks page loading.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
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
import android.webkit.JavascriptInterface;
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
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;

import java.util.HashMap;
import java.util.Map;

public class Web_ModelActivity extends BaseActivity {

    /**
     * Created in LoadData rather than bound by ButterKnife, so it stays null until LoadData runs;
     * onDestroy destroys it.
     */
    WebView web;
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
    private ZiyuanViewModel viewModel;
    private String ID;
    /**
     * Real screen width in pixels, read once in LoadData; showFullSurface uses it as the WebView
     * height.
     */
    private int screenwidth;


    @Override
    public void startActivityRight() {
        // Entry animation: this screen slides in from the right while the previous one stays in
        // place.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup happens in LoadData, which also calls the base LoadData first.
        LoadData();


    }

    @Override
    public void LoadData() {
        super.LoadData();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //切换到横屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // The content must be set before ButterKnife.bind, or the bound fields (including
        // weblayout, used below) would stay null.
        baseSetContentView(R.layout.activity_jkweb);
        ButterKnife.bind(this);
        // May be null if the caller put no "ID" extra; it is passed unchanged to setZyDetailInfo.
        ID = getIntent().getStringExtra("ID");
        viewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        screenwidth = DisplayUtil.getRealScreenRelatedInformation(this).widthPixels;

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        // The base loading dialog is hidden here; initViewModel shows it again just before the
        // request.
        cusTomDialog.dismiss();
        // The WebView is built with the application context and added into the bound weblayout
        // container, so it needs the bind above.
        web = new WebView(getApplicationContext());
        weblayout.addView(web);

        web.setBackgroundColor(0xFFDADBE9);
        final WebSettings settings = web.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setJavaScriptEnabled(true);
        // Exposes this activity to page scripts as "android"; from API 17 only methods marked
        // @JavascriptInterface, here onBackPressed(int), can be called.
        web.addJavascriptInterface(this, "android");

        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);

        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);


        // Empty map, so loadUrl(url, map) in the client below sends no extra headers.
        final Map<String, String> map = new HashMap<>();

        web.setWebChromeClient(new WebChromeClient());

        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the WebView never navigates by itself:
                // http/https links are reloaded in this view, and other schemes, such as a tel:
                // link, are dropped.
                if (isWebUrl(url)) {
                    web.loadUrl(url,map);
                }
                return true;
            }
        });

        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again, so a new page load
                // brings it back.
                if(newProgress==100){
                    webProgress.setVisibility(View.GONE);//加载完网页进度条消失
                }else{
                    webProgress.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    webProgress.setProgress(newProgress);//设置进度值
                }
            }
        });

        initViewModel();

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.v("this5", "当前屏幕为横屏" + newConfig.orientation);
        // Returning to portrait forces landscape and full screen again; the super call comes after
        // that.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏时切回横屏全屏
            fullScreen();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reapplies the full-screen flag and landscape lock, hides the navigation keys only if the
     * device has them, then resizes the WebView.
     */
    private void fullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); //切换到横屏模式
        if (DisplayUtil.checkDeviceHasNavigationBar(Web_ModelActivity.this)) {
            //隐藏虚拟按键全屏显示
            DisplayUtil.hideBottomUIMenu(Web_ModelActivity.this);
        }
        showFullSurface();
    }

    /**
     * 全屏显示（隐藏虚拟按键后全屏照样显示全面屏没有黑边）
     */
    private void showFullSurface() {
        //改变webView的宽高，用代码改变可以在带有底部导航栏（虚拟按键）的情况下铺满全屏
        web.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenwidth));
    }


    private void initViewModel() {

        // The dialog is shown before observing, and both branches of the observer dismiss it.
        cusTomDialog.show();

        viewModel.getZyDetailInfo().observe(this, resource -> {
            // CODE 1 is the success case; any other code shows MESSAGE as a toast for 1000 ms.
            if (resource.CODE == 1) {
                String url = resource.DATA.getURL();
                if (url != null && !url.isEmpty() && isWebUrl(url)) {
                    // The check is case-sensitive, so a URL ending in "PDF" is loaded directly.
                    // For PDFs the raw URL is appended after "?" to the bundled index.html, which
                    // receives it as its query string.
                    if (url.endsWith("pdf")) {
                        web.loadUrl("file:///android_asset/index.html?" + url);
                    } else {
                        web.loadUrl(url);
                    }
                } else {
                    // A missing, empty or non-http(s) URL leads to a dialog whose button closes
                    // this activity.
                    showtcdl("暂无资源！");
                }
                cusTomDialog.dismiss();
            } else {
                cusTomDialog.dismiss();
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        // The request is triggered only after the observer is registered, so the result reaches
        // the callback above.
        viewModel.setZyDetailInfo(ID);
    }


    /**
     * Modal message dialog: touching outside does not cancel it, and its confirm button dismisses
     * it and finishes the activity. Its width is 80% of the display width, e.g. a 2340 px wide
     * display gives (int)(2340 × 0.8) = 1872 px.
     */
    public void showtcdl(String msg) {
        //1、使用Dialog、设置style
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //2、设置布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        TextView title = view.findViewById(R.id.dialog_ddpx_title);
        title.setText(msg);
        final TextView sure = view.findViewById(R.id.dialog_ddpx_sure);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sure == v) {
                    dialog.dismiss();
                    Web_ModelActivity.this.finish();
                }
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        window.setGravity(Gravity.CENTER);
        //获得窗口对象的布局参数
        WindowManager.LayoutParams wl = window.getAttributes();
        Display d = getWindowManager().getDefaultDisplay();
        wl.width = (int) (d.getWidth() * 0.8);
        window.setAttributes(wl);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Detaches child views, then destroys the WebView created in LoadData.
        super.onDestroy();
        web.removeAllViews();
        web.destroy();
    }

    /**
     * Called from page script through the "android" bridge. It closes the activity with a
     * slide-out exit animation.
     */
    @JavascriptInterface
    public void onBackPressed(int a) {
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @OnClick(R.id.shipin_video_xq_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shipin_video_xq_back:
                // Calls the no-argument onBackPressed, not the bridge overload above.
                onBackPressed();
                break;
        }
    }
}
