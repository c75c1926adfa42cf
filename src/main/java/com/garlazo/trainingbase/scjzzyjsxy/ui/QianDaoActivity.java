/*
 * Handles course sign-in with a photo and a location. When the sign state of the passed-in record
 * is 1, LoadData first secures permissions through QianDaoActivityPermissionsDispatcher, whose
 * granted path calls requestCall to start location updates into lon, lat and dz. A tap on the
 * photo area launches the camera, and onActivityResult uploads the shot and stores the returned
 * url. A tap on the status image then posts the url, coordinates and address through
 * CourseListViewModel, and the observer from initViewModel shows a result dialog. Any other sign
 * state only displays the stored record through initData.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostQdModel;
import com.garlazo.trainingbase.scjzzyjsxy.task.UpLoadFileTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.FileUtils;
import com.garlazo.trainingbase.scjzzyjsxy.utils.LocationUtils;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.CourseListViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import permissions.dispatcher.PermissionRequest;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class QianDaoActivity extends SwipeBackActivity {

    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.qiandaotpbg)
    FrameLayout qiandaotpbg;
    @BindView(R.id.qiandaotp)
    ImageView qiandaotp;
    @BindView(R.id.qiandaoztbg)
    ImageView qiandaoztbg;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.qiandaotime)
    TextView qiandaotime;
    @BindView(R.id.qiandaotishi)
    TextView qiandaotishi;
    @BindView(R.id.qiandaodidian)
    TextView qiandaodidian;
    @BindView(R.id.qiandaotimexs)
    TextView qiandaotimexs;
    @BindView(R.id.qiandaodidianxs)
    TextView qiandaodidianxs;

    @BindView(R.id.uploadsczlayout)
    LinearLayout uploadsczlayout;
    @BindView(R.id.jztext)
    TextView jztext;
    /**
     * Target file for the camera photo. It is set in intentCamera before the camera starts and
     * read back in onActivityResult; it is kept in the saved state, as the screen may be recreated
     * while the camera is in front.
     */
    private File file2;
    /**
     * Sign record read from the "bean" intent extra; when it is null nothing is displayed and taps
     * on the photo area and the status image do nothing.
     */
    private GsonTeachQdList.DATABean bean;
    private CourseListViewModel courseListViewModel;
    private LocationUtils locationUtils;
    /**
     * Stays 0 until requestCall runs after all permissions are granted; at 1, taps go straight to
     * the camera or the submit path instead of asking for permissions again.
     */
    private int sfsq = 0;
    private final static int CAMERA_REQUEST_CODE = 2;
    /**
     * Set by the location listener in requestCall, together with lat and dz; they keep their last
     * values until the next fix arrives.
     */
    private double lon;
    private double lat;
    /**
     * Address of the latest location fix; while it is empty, submitting is refused with a toast.
     */
    private String dz = "";
    /**
     * Photo address returned by a successful upload; while it is empty, submitting is refused, and
     * a failed upload leaves the previous value in place.
     */
    private String url = "";
    private UpLoadFileTask upLoadFileTask;
    /**
     * Counts 0 to 3 over one second and repeats until cancelled, driving the dots after the
     * uploading label.
     */
    private ValueAnimator valueAnimator;
    /**
     * Indexed by the animated value modulo 3, so the values 0, 1, 2, 3 show ". ", "..", "..." and
     * then ". " again.
     */
    private String[] scoreText = new String[]{". ", ".. ", "..."};
    /**
     * Kept so that onDestroy can unregister the same listener from locationUtils.
     */
    private LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // file2 is restored before LoadData, so a camera result delivered to a recreated screen
        // can still find the photo file.
        if (savedInstanceState != null) {
            file2 = (File) savedInstanceState.getSerializable("file2");
        }
        LoadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file2", file2);
    }

    /**
     * Builds the screen and then branches on the sign state. ButterKnife.bind has to follow
     * baseSetContentView, because the bound views only exist once the layout is set. initViewModel
     * runs last, so the observer is in place before any submit can happen.
     */
    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_qian_dao);
        ButterKnife.bind(this);
        upLoadFileTask = new UpLoadFileTask(this);
        locationUtils = new LocationUtils(QianDaoActivity.this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);

        // The photo stays hidden until initData shows a stored record or an upload succeeds.
        qiandaotp.setVisibility(View.GONE);

        bean = (GsonTeachQdList.DATABean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            if (bean.getSignState() == 1) {
                QianDaoActivityPermissionsDispatcher.requestCallWithPermissionCheck(this);
            } else {
                initData();
            }
        }
        // Guarded so a repeated LoadData call reuses the one animator instead of adding a second
        // update listener.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(valueAnimator -> jztext.setText("上传中" + scoreText[(int) valueAnimator.getAnimatedValue() % scoreText.length]));
        }
        initViewModel();
    }

    /**
     * Called only when bean is non-null and its sign state is not 1; it shows the record's time,
     * workplace, stored photo and location, plus the signed-in status image.
     */
    private void initData() {
        qiandaotp.setVisibility(View.VISIBLE);
        qiandaotime.setText(bean.getSignDateTime());
        qiandaodidian.setText(bean.getWorkplaceName());
        Glide.with(this).load(bean.getSignImgUrl())
                .placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
        Glide.with(this).load(R.mipmap.img_1stu_2qd2).into(qiandaoztbg);
        qiandaotishi.setText("已签到");
        qiandaodidianxs.setText(bean.getSignLocationName());
    }

    /**
     * Shows the server reply in a dialog. When CODE is 1 the dialog cannot be cancelled, so its
     * button is the only way out; on failure, back or an outside tap just closes it and leaves the
     * user on the screen to retry. The button always sets result 1 and calls onBackPressed, which
     * leaves only when no upload is showing.
     */
    public void show(Resource<String> resource) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView dialogsure = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);
        TextView dialogmess = inflate.findViewById(R.id.dialognr);
        ImageView qiandaoiv = inflate.findViewById(R.id.qiandaoiv);
        if (resource.CODE == 1) {
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            dialogtitle.setText("签到成功");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

        } else {
            dialogtitle.setText("签到失败");
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
        }
        dialogmess.setText(resource.MESSAGE);
        dialogtitle.getPaint().setFakeBoldText(true);
        dialogsure.getPaint().setFakeBoldText(true);
        dialogsure.setOnClickListener(v -> {
            dialog.dismiss();
            setResult(1, new Intent());
            onBackPressed();
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080 px wide display gives (int) 806.4 = 806 px.
        lp.width = (int) (d.getWidth() * 0.74666667f); // 设置宽度0.74666667
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * The photo area opens the camera, the status image submits the sign-in, and the back icon
     * leaves; the first two work only for sign state 1.
     */
    @OnClick({R.id.qiandaotpbg, R.id.qiandaoztbg, R.id.toolback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qiandaotpbg:
                Log.v("this4", "sfsq  " + sfsq);
                if (bean != null && bean.getSignState() == 1) {
                    // Without granted permissions, each tap re-runs the permission check, and a
                    // full grant ends in requestCall rather than in the camera.
                    if (sfsq == 1) {
                        intentCamera();
                    } else {
                        QianDaoActivityPermissionsDispatcher.requestCallWithPermissionCheck(this);
                    }
                }
                break;
            case R.id.qiandaoztbg:
                if (bean != null) {
                    if (bean.getSignState() == 1) {
                        if (sfsq == 1) {
                            // If location services are off, the settings dialog appears instead of
                            // a submit.
                            if (!locationUtils.isOpen()) {
                                showxtsz();
                            } else {
                                if (url == null || url.isEmpty()) {
                                    customToast.show("请先拍照上传！", 1000);
                                } else {
                                    if (dz == null || dz.isEmpty()) {
                                        customToast.show("定位失败，请退出重新定位！", 1000);
                                    } else {
                                        // The progress dialog is dismissed by the observer in
                                        // initViewModel when the reply arrives.
                                        cusTomDialog.show();
                                        UserInfo user_2 = MyApplication.getUserInfo();
                                        PostQdModel postQdModel = new PostQdModel();
                                        postQdModel.setAccountID(user_2.getAccountID());
                                        postQdModel.setCourseID(bean.getCourseID());
                                        postQdModel.setCourseName(bean.getCourseName());
                                        postQdModel.setAccountName(user_2.getCnName());
                                        postQdModel.setClassID(bean.getClassId());
                                        postQdModel.setClassName(bean.getClassName());
                                        postQdModel.setImgUrl(url);
                                        postQdModel.setLongitude(String.valueOf(lon));
                                        postQdModel.setLatitude(String.valueOf(lat));
                                        postQdModel.setLocationName(dz);
                                        // Role 1 is sent with type 1 through setTeachQd; every
                                        // other role is sent with type 0 through setStuQd. This
                                        // must match the LiveData that initViewModel observed.
                                        if (MyApplication.getUserInfo().getRoleID() == 1) {
                                            postQdModel.setTypeID(1);
                                            courseListViewModel.setTeachQd(postQdModel);
                                        } else {
                                            postQdModel.setTypeID(0);
                                            courseListViewModel.setStuQd(postQdModel);
                                        }

                                    }
                                }
                            }
                        } else {
                            QianDaoActivityPermissionsDispatcher.requestCallWithPermissionCheck(this);
                        }

                    }
                }
                break;
            case R.id.toolback:
                onBackPressed();
                break;
        }
    }

    /**
     * Observes only the reply LiveData for the current role, chosen by the same roleID test used
     * in onClick. Each reply dismisses the progress dialog, writes the device's current time in
     * yyyy-MM-dd HH:mm:ss form and the last address dz into the labels, and then opens the result
     * dialog.
     */
    private void initViewModel() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        courseListViewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        if (MyApplication.getUserInfo().getRoleID() == 1) {
            courseListViewModel.getTeachQd().observe(this, resource -> {
                cusTomDialog.dismiss();
                qiandaotime.setText(formatter.format(new Date(System.currentTimeMillis()).getTime()));
                qiandaodidian.setText(dz);
                show(resource);

            });
        } else {
            courseListViewModel.getStuQd().observe(this, resource -> {
                cusTomDialog.dismiss();
                qiandaotime.setText(formatter.format(new Date(System.currentTimeMillis()).getTime()));
                qiandaodidian.setText(dz);
                show(resource);

            });
        }
    }

    /**
     * Only a camera result with RESULT_OK is handled; a cancelled shot changes nothing. The photo
     * area stays unclickable and the upload overlay stays visible until one of the two upload
     * callbacks runs. The back key is also blocked while the overlay shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("this4", "onActivityResult  " + requestCode);
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The media scan broadcast makes the new photo visible to the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file2);
            intent.setData(uri);
            sendBroadcast(intent);
            Log.v("this4", "CAMERA_REQUEST_CODE  " + file2.getAbsolutePath());
            qiandaotpbg.setClickable(false);
            // FileUtils.getPath turns the file uri back into a path for the upload task.
            File file = new File(FileUtils.getPath(this, uri));
            uploadsczlayout.setVisibility(View.VISIBLE);
            valueAnimator.start();
            // layout.stopMove is given true for the duration of the upload and false in both
            // callbacks.
            layout.stopMove(true);
            upLoadFileTask.reUpLoadFile(file, null, "VideoImg");
            upLoadFileTask.setUploadListener(new UpLoadFileTask.UploadListener() {
                @Override
                public void onUploadSuccess(GsonFileUploadBean bean) {
                    qiandaotpbg.setClickable(true);
                    uploadsczlayout.setVisibility(View.GONE);
                    qiandaotp.setVisibility(View.VISIBLE);
                    // The uploaded address is kept for the submit, while the preview is loaded
                    // from the local file2.
                    url = bean.getData().getUrl();
                    valueAnimator.cancel();
                    layout.stopMove(false);
                    Glide.with(QianDaoActivity.this).load(file2.getAbsolutePath())
                            .placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);

                }

                @Override
                public void onUploadFail() {
                    qiandaotpbg.setClickable(true);
                    layout.stopMove(false);
                    uploadsczlayout.setVisibility(View.GONE);
                    valueAnimator.cancel();
                }
            });
        }
    }

    /**
     * 判断是否有SD卡
     */
    private boolean isSDCardCanUser() {
        // Photos are written to external storage, so intentCamera stops with a toast when it is
        // not mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 返回拍摄图片命名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG stays literal, giving names of the form IMG_ plus eight date digits, an
        // underscore, six time digits and .jpg, so names differ only to the second.
        return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(date) + ".jpg";
    }

    /**
     * Reached only from the dispatcher once all four permissions are granted. It sets sfsq even
     * when location is off, so later taps skip the permission check. Each fix overwrites lon, lat
     * and dz, so the submit always carries the latest one.
     */
    public void requestCall() {
        sfsq = 1;
        if (!locationUtils.isOpen()) {
            showxtsz();
        } else {
            locationListener = location -> {
                String address = locationUtils.getAddress(location.getLatitude(), location.getLongitude());
                String strLocation = "签到地点：" + address;
                lon = location.getLongitude();
                lat = location.getLatitude();
                dz = address;
                // The null check guards against fixes arriving when the label is not bound.
                if (qiandaodidianxs != null) {
                    qiandaodidianxs.setText(strLocation);
                }
            };
            locationUtils.getGPSConfi(locationListener);
        }
    }

    /**
     * Offers to open the system location settings. Confirming opens them and finishes this screen,
     * so the user has to enter it again to sign in; cancelling only closes the dialog.
     */
    public void showxtsz() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tcdl, null);
        TextView dialogcancle = inflate.findViewById(R.id.dialog_cancle);
        TextView dialogsure = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);
        TextView dialogmess = inflate.findViewById(R.id.dialognr);
        dialogtitle.getPaint().setFakeBoldText(true);
        dialogsure.getPaint().setFakeBoldText(true);
        dialogtitle.setText("系统设置");
        dialogmess.setText("确认跳转GPS设置界面");
        View.OnClickListener onClickListener = view -> {
            if (dialogcancle == view) {
                dialog.dismiss();
            } else if (dialogsure == view) {
                dialog.dismiss();
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                finish();
            }

        };
        dialogcancle.setOnClickListener(onClickListener);
        dialogsure.setOnClickListener(onClickListener);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.getWidth() * 0.74666667f); // 设置宽度0.74666667
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Sets file2 in every branch before the camera starts, because onActivityResult reads it.
     * mkdir creates only the last folder level of the path.
     */
    private void intentCamera() {
        if (!isSDCardCanUser()) {
            customToast.show("请检查SD卡是否插好", 1000);
            return;
        }

        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // From Android N on, a file uri passed to another app throws, so the photo target is
        // shared through the FileProvider authority with a write grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri imageUri;
            Environment.getExternalStorageDirectory();
            String filaPath = FileUtils.getPath(QianDaoActivity.this);
            File fileImg = new File(filaPath);
            if (!fileImg.exists()) {
                fileImg.mkdir();
                file2 = new File(filaPath, getPhotoFileName());
            } else {
                file2 = new File(filaPath, getPhotoFileName());
            }
            imageUri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.garlazo.trainingbase.scjzzyjsxy.fileprovider", file2);
            getImageByCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(getImageByCamera, CAMERA_REQUEST_CODE);
        } else {
            // Before N, the camera writes straight to a file uri under DCIM/Camera on external
            // storage.
            String filaPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            File fileImg = new File(filaPath);
            if (!fileImg.exists()) {
                fileImg.mkdir();
                file2 = new File(filaPath, getPhotoFileName());
            } else {
                file2 = new File(filaPath, getPhotoFileName());
            }
            getImageByCamera.putExtra("orientation", 0);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file2));
            startActivityForResult(getImageByCamera, CAMERA_REQUEST_CODE);
        }

    }


    /**
     * Picks the message in a fixed order: storage and camera both missing, then storage, camera,
     * fine location and coarse location alone, and otherwise a general message. When only one of
     * storage and camera is missing, the first test is false and the single-permission message is
     * used.
     */
    void showRationaleForCamera(PermissionRequest request) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PERMISSION_GRANTED) {
            showRationaleDialog(R.string.app_qxsq, request);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PERMISSION_GRANTED) {
                showRationaleDialog(R.string.app_qxread, request);
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PERMISSION_GRANTED) {
                    showRationaleDialog(R.string.app_qxcarmea, request);
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PERMISSION_GRANTED) {
                        showRationaleDialog(R.string.app_dw, request);
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PERMISSION_GRANTED) {
                            showRationaleDialog(R.string.app_dw, request);
                        } else {
                            showRationaleDialog(R.string.app_tongyong, request);
                        }
                    }
                }
            }
        }

    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Allow calls proceed, which opens
     * the system request; refuse calls cancel, which ends in showDeniedForCamera.
     */
    private void showRationaleDialog(int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    /**
     * Shown when permissions are refused but may still be asked again later.
     */
    void showDeniedForCamera() {
        customToast.show("权限授权失败", 1000);
    }

    /**
     * Shown when the system will no longer ask, so permissions can only be changed in the
     * settings.
     */
    void showNeverAskForCamera() {
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        QianDaoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * The listener is removed before super.onDestroy, so location fixes stop writing into a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (locationListener != null)
            locationUtils.deleteLoction(locationListener);
        super.onDestroy();
    }

    /**
     * While the upload overlay is visible, the first back key press is not passed to the
     * superclass; together with onBackPressed, this keeps the user on the screen until the upload
     * callback hides the overlay.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (uploadsczlayout != null) {
            if (uploadsczlayout.getVisibility() == View.VISIBLE) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves only when the overlay is gone, or when the views were never bound.
     */
    @Override
    public void onBackPressed() {
        if (uploadsczlayout != null) {
            if (uploadsczlayout.getVisibility() == View.GONE) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
