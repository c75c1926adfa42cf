/*
 * Runs a camera QR scanner and sends each decoded text to one of two requests, chosen by the int
 * extra "flag". onCreate sets up the scan-bind observer and shows the prompt text for flag 1, and
 * sets up the resource observer otherwise. onScanQRCodeSuccess posts the resource query for flag 0
 * and the scan-bind request otherwise. On success, the resource path opens a screen chosen by the
 * returned type and finishes, while the bind path returns its bean with result code 11. A failure
 * shows a centered dialog whose button closes the activity.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonQrCodeBean;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostScanBind;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.postQrcodeModel;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.SheBeiViewModel;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;

public class QrCodeScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = "QrCodeScanActivity";

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private ZXingView mZXingView;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.erwtsxx)
    TextView erwtsxx;
    private ZiyuanViewModel ziyuanViewModel;
    private int flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scan);
        ButterKnife.bind(this);
        cusTomDialog.dismiss();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // NotchScreenUtil receives fields that ButterKnife.bind has just filled, so the bind call
        // must come first.
        NotchScreenUtil.showActionQrcode(this, revlayout, toolQingdanTitle, qrcodeBack, null, null);
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        // If the extra is missing, flag defaults to 0.
        flag = getIntent().getIntExtra("flag", 0);
        // Kept for the scan-bind request, where it is sent as the request ID next to the scanned
        // text.
        ID = getIntent().getStringExtra("ID");
        erwtsxx.setVisibility(View.GONE);
        if (flag == 1) {
            erwtsxx.setVisibility(View.VISIBLE);
            initViewModel_shebei();
        } else {
            initViewModel();

        }


    }

    private String ID;
    private SheBeiViewModel sheBeiViewModel;

    private void initViewModel_shebei() {
        sheBeiViewModel = new ViewModelProvider(this).get(SheBeiViewModel.class);
        sheBeiViewModel.getPostScanBind().observe(this, dataBeanResource -> {
            Log.v("this5", "getHomeNewInfo  " + dataBeanResource.CODE);
            if (dataBeanResource.CODE == 1) {
                cusTomDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("bean", dataBeanResource.DATA);
                // The caller receives the returned DATA under "bean" with result code 11, after
                // which this screen closes.
                setResult(11, intent);
                finish();
            } else {
                cusTomDialog.dismiss();
                showtcdl(dataBeanResource.MESSAGE);
            }
        });
    }

    private void initViewModel() {
        ziyuanViewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        ziyuanViewModel.getQrcodeInfo().observe(this, dataBeanResource -> {
            Log.v("this5", "getHomeNewInfo  " + dataBeanResource.CODE);
            if (dataBeanResource.CODE == 1) {
                cusTomDialog.dismiss();
                Intent intent;
                GsonQrCodeBean.DATABean bean = dataBeanResource.DATA;
                // TypeID 1 and 3 both open SxTzWebActivity, 2 opens DhZy_MediaActivity, and any
                // other value opens XcTp_AlbumActivity; each receives the returned ID under "ID".
                if (bean.getTypeID() == 1) {
                    intent = new Intent(QrCodeScanActivity.this, SxTzWebActivity.class);
                } else if (bean.getTypeID() == 2) {
                    intent = new Intent(QrCodeScanActivity.this, DhZy_MediaActivity.class);
                } else if (bean.getTypeID() == 3) {
                    intent = new Intent(QrCodeScanActivity.this, SxTzWebActivity.class);
                } else {
                    intent = new Intent(QrCodeScanActivity.this, XcTp_AlbumActivity.class);
                }
                intent.putExtra("ID", bean.getID());
                startActivity(intent);
                startActivityRight();
                // Because the scanner finishes here, pressing back in the opened screen does not
                // return to it.
                finish();
            } else {
                cusTomDialog.dismiss();
                showtcdl(dataBeanResource.MESSAGE);
            }
        });
    }

    public void showtcdl(String title) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        //初始化控件
        TextView xzlx = inflate.findViewById(R.id.dialog_ddpx_title);
        xzlx.setText(title);
        TextView sure = inflate.findViewById(R.id.dialog_ddpx_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sure == v) {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Outside touches do not close the dialog; its button both dismisses it and finishes the
        // activity.
        dialog.setCanceledOnTouchOutside(false);

        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Width is 80% of the screen width; on a display 1080 pixels wide, p.width becomes 864.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);     //设置生效
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        // Decoding and the scan box start after the preview opens; onStop closes the camera again,
        // so scanning restarts each time the activity returns to the foreground.
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration gives feedback that a code was decoded.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.v("this5", "result:" + result);
        vibrate();
        // The loading dialog stays up until an observer receives a reply and dismisses it.
        cusTomDialog.show();
        if (flag == 0) {
            postQrcodeModel model = new postQrcodeModel();
            model.setRoleID(MyApplication.getUserInfo().getRoleID());
            model.setQrCode(result);
            ziyuanViewModel.setQrcodeInfo(model);
        } else {
            PostScanBind bean = new PostScanBind();
            bean.setRequestID(ID);
            bean.setDeviceID(result);
            sheBeiViewModel.setPostScanBind(bean);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        // The hint is appended at most once and later cut at its first occurrence, which restores
        // the tip: with tip "A", dark makes it "A" plus the hint, and light again finds the hint
        // at index 1, so substring(0, 1) gives "A".
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @OnClick({R.id.qrcode_back, R.id.open_flashlight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrcode_back:
                onBackPressed();
                break;
            case R.id.open_flashlight:
                // The parity of the count stands for the light state: even means off, so a tap
                // opens the light and shows the on icon, and odd closes it; starting from 0, the
                // first tap opens the light.
                if (flashlightToggleCount % 2 == 0) {
                    mZXingView.openFlashlight(); // 打开闪光灯
                    openFlashlight.setImageResource(R.mipmap.home_sdt_kq);
                } else {
                    mZXingView.closeFlashlight(); // 关闭闪光灯
                    openFlashlight.setImageResource(R.mipmap.home_sdt_gb);
                }
                flashlightToggleCount++;
                break;
        }
    }

    @BindView(R.id.qrcode_back)
    ImageView qrcodeBack;
    @BindView(R.id.open_flashlight)
    ImageView openFlashlight;
    @BindView(R.id.tool_qingdan_title)
    TextView toolQingdanTitle;
    /**
     * Incremented on every flashlight tap; only its parity is ever read.
     */
    int flashlightToggleCount = 0;


}
