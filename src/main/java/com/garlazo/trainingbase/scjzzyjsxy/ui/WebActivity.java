/*
 * Shows a web page or a PDF in a WebView that is created in code and placed in the weblayout
 * frame, under a title bar filled from the launching intent. onCreate runs LoadData. LoadData sets
 * the layout, binds views, adapts the bar for notched screens, configures the WebView and then
 * loads the "url" extra. Only http and https addresses are loaded, both at start and on later
 * navigation. An address ending in "pdf" is handed to the bundled asset page index.html as its
 * query string and is not loaded directly. If the address is missing or rejected, a dialog appears
 * whose button closes the screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity {
    @BindView(R.id.web_xq_back)
    ImageView webXqBack;
    @BindView(R.id.web_xq_title)
    TextView webXqTitle;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.weblayout)
    FrameLayout weblayout;
    @BindView(R.id.xsgl_fs)
    FrameLayout xsglFs;
    @BindView(R.id.photo_scbox)
    CheckBox photoScbox;
    /**
     * Created in LoadData rather than bound from the layout; onDestroy uses it without a null
     * check.
     */
    WebView web;

    /**
     * Slides this screen in from the right while the previous one stays in place.
     */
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


    /**
     * The order matters. The views are bound only after baseSetContentView, and each later step
     * uses a bound field, so binding earlier would leave them null. The inherited cusTomDialog is
     * dismissed because page progress is shown by webProgress instead.
     */
    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        cusTomDialog.dismiss();

        //适配刘海
        NotchScreenUtil.showActionKfdb(this,revlayout,webXqTitle,webXqBack,xsglFs,null);



       // Built on the application context and added to weblayout here, so the layout itself holds
       // no WebView.
       web = new WebView(getApplicationContext());
        weblayout.addView(web);
        //标题，不存在则显示“图纸信息”
        String mc = getIntent().getStringExtra("mc");
        if (mc==null) {
            webXqTitle.setText("图纸信息");
        } else {
            webXqTitle.setText(mc);
        }




        WebSettings webSettings = web.getSettings();

        // Mixed-content modes exist only from Lollipop on; older versions skip this call.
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
        // Pages from file URLs, such as the asset index.html, may read other file URLs and make
        // requests to any origin.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);


        // Stays empty and is passed with every loadUrl call below.
        Map<String, String> headers = new HashMap<>();

        // The progress client set a few lines below replaces this one, so only the second
        // setWebChromeClient takes effect.
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isWebUrl(url)) {
                    return true;
                }
                if (url.endsWith("pdf")){
                    web.loadUrl("file:///android_asset/index.html?" + url,headers);
                }else {
                    web.loadUrl(url,headers);
                }
                return true; // 在当前的webview中加载
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any other value shows the bar with that percentage, so it
                // reappears on each new navigation.
                if (newProgress == 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                }
            }

        });
        String url = getIntent().getStringExtra("url");
        // The extra must be non-null, non-empty and http(s). Otherwise nothing loads and the
        // dialog offers only closing.
        if (url != null && (!url.isEmpty()) && isWebUrl(url)) {
            if (url.endsWith("pdf")){
                web.loadUrl("file:///android_asset/index.html?" + url,headers);
            }else {
                web.loadUrl(url,headers);
            }
        } else {
            showtcdl("暂无资源！");
        }

    }

    /**
     * A string without a scheme makes getScheme return null, and both comparisons then give false.
     * equalsIgnoreCase also accepts "HTTPS".
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Shows title in a centered dialog that is 80% of the display width, so a 1080-pixel display
     * gives an 864-pixel dialog. Touching outside doesn't close it. The confirm button dismisses
     * it and finishes the activity, while the back key cancels only the dialog and leaves the
     * activity open.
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
        Display d = WebActivity.this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕的0.8
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * removeAllViews and then destroy release the WebView; web must not be used after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        web.removeAllViews();
        web.destroy();
    }


    /**
     * The binding class wires this to the back image; the id check ignores any other view routed
     * here.
     */
    @OnClick(R.id.web_xq_back)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.web_xq_back){
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the override set right after it makes
        // that finish slide out to the right.
        super.onBackPressed();
         //按返回键效果
        overridePendingTransition(0,R.anim.base_slide_right_out);
    }
}
