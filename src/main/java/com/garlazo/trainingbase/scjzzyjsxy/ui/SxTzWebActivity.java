/*
 * Fetches one resource's detail by the ID passed in the intent and shows its URL in a WebView
 * built in code. LoadData sets up the layout, WebView and view model, then initViewModel observes
 * the detail LiveData and makes the request. On success the title is set and the URL loaded, with
 * PDFs routed through a bundled asset page that gets the PDF address as its query string. In-page
 * links follow the same PDF rule and non-http(s) links are dropped; a missing or non-web URL shows
 * a dialog that closes the screen.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZyDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;

import java.util.HashMap;
import java.util.Map;

public class SxTzWebActivity extends BaseActivity {

    /**
     * Created in LoadData with the application context instead of being bound from the layout,
     * added to weblayout, and destroyed in onDestroy.
     */
    WebView web;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.xsgl_fs)
    FrameLayout xsglFs;

    @BindView(R.id.web_xq_title)
    TextView webXqTitle;
    @BindView(R.id.web_xq_back)
    ImageView webXqBack;
    @BindView(R.id.weblayout)
    FrameLayout weblayout;
    @BindView(R.id.photo_scbox)
    CheckBox photoScbox;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    private ZiyuanViewModel viewModel;
    /**
     * Resource id from the intent extra "ID", passed to the view model in initViewModel.
     */
    private String ID;
    private WebView.HitTestResult hitTestResult;

    /**
     * Overridden so the new screen slides in from the right while the old one stays in place.
     */
    @Override
    public void startActivityRight() {
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The base class's loading dialog is closed here; initViewModel shows it again while the
        // detail request is in flight.
        cusTomDialog.dismiss();
        NotchScreenUtil.showActionKfdb(SxTzWebActivity.this, revlayout, webXqTitle, webXqBack, xsglFs, null);

        web = new WebView(getApplicationContext());

        weblayout.addView(web);
        final WebSettings settings = web.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ID = getIntent().getStringExtra("ID");
        // The ViewModel is scoped to this activity and must exist before initViewModel observes
        // it.
        viewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        // 设置WebView属性，能够执行Javascript脚本
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);// 允许执行JavaScript
        settings.setLoadWithOverviewMode(true);// 是否使用overview模式加载页面，默认为false
        settings.setSupportZoom(true); // 支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置自适应屏幕（使大图适应手机屏幕）
        settings.setDisplayZoomControls(false);//隐藏缩放按钮
        settings.setBuiltInZoomControls(true);//可以缩放
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setAllowFileAccessFromFileURLs(true); // 允许file URL中的JavaScript访问其他文件
        settings.setAllowUniversalAccessFromFileURLs(true);
        // An empty header map, passed with every loadUrl call from both the view-model result and
        // in-page links.
        final Map<String, String> map = new HashMap<>();
        web.setWebChromeClient(new WebChromeClient());
        initViewModel(map);

        // 设置Web视图
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true without loading drops any link whose scheme is not http or https,
                // such as a tel: URL.
                if (!isWebUrl(url)) {
                    return true;
                }
                //如果是pdf文件
                if (url.endsWith("pdf")) {
                    // The PDF address is appended after '?' to the asset index.html URL, so the
                    // asset page reads it as its query string.
                    web.loadUrl("file:///android_asset/index.html?" + url, map);
                } else {
                    //其他地址中直接加载链接就行
                    web.loadUrl(url, map);
                }
                // Always true: every allowed link is loaded by this WebView with the header map
                // and never handed to another app.
                return true;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at 100; any lower value shows it again with the new progress.
                if (newProgress == 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                }
            }
        });
    }

    public void initViewModel(final Map<String, String> map) {
        cusTomDialog.show();
        // The observer is registered before setZyDetailInfo so the reply to that request reaches
        // it, and it is tied to this activity's lifecycle.
        viewModel.getZyDetailInfo().observe(SxTzWebActivity.this, new Observer<Resource<GsonZyDetailBean.DATABean>>() {
            @Override
            public void onChanged(Resource<GsonZyDetailBean.DATABean> resource) {
                // CODE 1 means success; any other code hides the loading dialog and shows MESSAGE
                // as a toast for 1000 ms.
                if (resource.CODE == 1) {
                    webXqTitle.setText(resource.DATA.getName());
                    String url = resource.DATA.getURL();
                    // A null, empty or non-http(s) URL shows the no-resource dialog instead of
                    // loading anything.
                    if (url == null || url.isEmpty() || !isWebUrl(url)) {
                        showtcdl("暂无资源！");
                    } else {
                        if (url.endsWith("pdf") && isWebUrl(url)) {
                            web.loadUrl("file:///android_asset/index.html?" + url, map);
                        } else {
                            web.loadUrl(url, map);
                        }
                    }
                    cusTomDialog.dismiss();
                } else {
                    cusTomDialog.dismiss();
                    customToast.show(resource.MESSAGE, 1000);
                }
            }
        });
        viewModel.setZyDetailInfo(ID);
    }

    /**
     * Notice dialog whose button closes both the dialog and this activity; outside taps do not
     * dismiss it.
     */
    public void showtcdl(String message) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);//创建Dialog并设置样式主题
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        TextView title = inflate.findViewById(R.id.dialog_ddpx_title);
        title.setText(message);
        TextView btm = inflate.findViewById(R.id.dialog_ddpx_sure);
        btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btm == view) {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.setContentView(inflate);//将布局设置给Dialog
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    /**
     * Compares only the scheme and ignores case, so HTTPS passes, while a URL with no scheme gets
     * null from getScheme and fails.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView was created in code, so its children are removed and it is destroyed
        // explicitly here.
        web.removeAllViews();
        web.destroy();
    }

    @OnClick({R.id.web_xq_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.web_xq_back: {
                onBackPressed();
                break;
            }
            default:
                break;
        }
    }
}
