/*
 * Captures a photo with a tap or, when leave is 0, a video with a long press, using CameraView,
 * previews the result, and returns its file Uri to the caller under result code 11 with the extra
 * "path". The user can instead pick one item from the EasyPhotos album (request code 12), and its
 * Uri goes back the same way. onCreate first asks StuCameraActivityPermissionsDispatcher for
 * camera, storage and audio permissions, and the camera is wired only once requestCall runs. A
 * capture is written under DCIM/Camera on external storage and handed to showVideo, which swaps
 * the camera for a preview and records file and flag. From the preview, toolback deletes the
 * capture and reopens the camera, while camerawancheng registers it with the media store and
 * finishes; onDestroy deletes any capture that was not completed.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CircleButtonView;
import com.garlazo.trainingbase.scjzzyjsxy.utils.GlideEngine;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import permissions.dispatcher.PermissionRequest;

public class StuCameraActivity extends BaseActivity {

    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.takebutton)
    CircleButtonView takebutton;
    @BindView(R.id.cameraback)
    ImageView cameraback;
    @BindView(R.id.cameraxiangce)
    ImageView cameraxiangce;
    @BindView(R.id.takelayout)
    RelativeLayout takelayout;
    @BindView(R.id.photo)
    PhotoView photo;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.camerawancheng)
    TextView camerawancheng;
    @BindView(R.id.cameraxuanzhuan)
    ImageView cameraxuanzhuan;
    @BindView(R.id.pzmc)
    TextView pzmc;
    /**
     * Read from the "leave" intent extra, defaulting to 0; 1 means photo-only: a shorter hint, no
     * long-press recording and an image-only album.
     */
    private int leave;
    /**
     * Capture currently shown in the preview; it is deleted on toolback or on destroy unless it
     * was returned through camerawancheng.
     */
    private File file;
    /**
     * 1 when the preview shows a video and 0 for a photo; toolback uses it to stop playback before
     * deleting.
     */
    private int flag;
    /**
     * Album selection from request code 12; only the first entry is ever returned.
     */
    private List<Photo> mSelected = new ArrayList<>();
    /**
     * Set to 1 just before a capture is returned, so onDestroy keeps the file instead of deleting
     * it.
     */
    private int isdelete = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_camera);
        ButterKnife.bind(this);
        leave = getIntent().getIntExtra("leave", 0);
        // The camera listeners are attached only through requestCall, so until all three
        // permissions are granted the capture button does nothing.
        StuCameraActivityPermissionsDispatcher.requestCallWithPermissionCheck(StuCameraActivity.this);
        if (leave==1){
            pzmc.setText("轻触拍照");
        }else {
            pzmc.setText("轻触拍照，按住拍摄");
        }
        takebutton.isOpenLongClick(leave);
        takebutton.setMaxtime(17);
    }

    /**
     * Tap always switches to PICTURE mode and shoots, and long press is registered only when leave
     * is 0. The camera listener routes results to showVideo with 0 for a picture and 1 for a
     * video, so the preview state depends only on which callback fired.
     */
    private void initCamera() {
        takebutton.setOnClickListener(() -> {
            Log.v("this5", "setOnClickListener");
            // The mode is reset before each shot because an earlier long press leaves the camera
            // in VIDEO mode.
            camera.setMode(Mode.PICTURE);
            camera.takePicture();
        });
        if (leave == 0) {
            takebutton.setOnLongClickListener(new CircleButtonView.OnLongClickListener() {

                @Override
                public void onLongClick() {
                    Log.v("this5", "onLongClick");
                    // intentVideo runs twice and builds a fresh timestamped name each time; the
                    // file actually recorded is the one from the second call.
                    if (StuCameraActivity.this.intentVideo() != null) {
                        camera.setMode(Mode.VIDEO);
                        camera.takeVideo(Objects.requireNonNull(intentVideo()));
                    }
                }

                @Override
                public void onNoMinRecord(int recordTime) {
                    Log.v("this5", "onNoMinRecord" + recordTime);
                }

                @Override
                public void onRecordFinishedListener() {
                    Log.v("this5", "onRecordFinishedListener");
                    // After a tap the mode is PICTURE, so this check keeps stopVideo from being
                    // called when no recording was started.
                    if (camera.getMode() == Mode.VIDEO) {
                        camera.stopVideo();
                    }
                }
            });
        }
        // Tying the view to the activity lifecycle lets CameraView open and close the camera on
        // resume and pause, without explicit calls.
        camera.setLifecycleOwner(StuCameraActivity.this);
        camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM); // Pinch to zoom!
        camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS); // Tap to focus!

        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                //拍摄图片
                if (intentCamera() != null) {
                    // toFile writes the JPEG asynchronously, and its callback gets null on
                    // failure; in that case no preview is shown and the camera stays visible.
                    File photoFile = intentCamera();
                    result.toFile(Objects.requireNonNull(photoFile), file -> {
                        if (file != null) {
                            StuCameraActivity.this.showVideo(0, file);
                        }
                    });
                }
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                Log.v("this5", "getName" + result.getFile().getName() + "  " + result.getSize().getWidth() + "  " + result.getSize().getHeight());
                // The result file is the same File passed to takeVideo, so the preview plays
                // exactly what was recorded.
                StuCameraActivity.this.showVideo(1, result.getFile());
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
                Log.v("this5", "onCameraError" + exception.toString());

            }
        });
    }

    /**
     * Returns true only for MEDIA_MOUNTED, which is read-write; a read-only mount or no media
     * gives false.
     */
    private boolean isSDCardCanUser() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //有SD卡且可读写
            return true;
        }
        return false;
    }

    //以时间戳命名
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern gives second resolution, as in IMG_yyyyMMdd_HHmmss.jpg, so two shots within
        // the same second map to the same path. It formats with the default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    private String getVideoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'VIDEO'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".mp4";
    }

    /**
     * Builds a path under the external storage root plus /DCIM/Camera/, creating only the last
     * directory level if it is missing. Both branches produce the same name, and the file itself
     * is not created here. When storage is not mounted it shows a toast and returns null, which
     * makes the callers skip the capture.
     */
    private File intentCamera() {
        if (isSDCardCanUser()) {
            String rootSavePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            File rootSavePathFile = new File(rootSavePath);
            //获取照片名称
            File fileName;
            if (!rootSavePathFile.exists()) {
                rootSavePathFile.mkdir();
                fileName = new File(rootSavePath, getPhotoFileName());
            } else {
                fileName = new File(rootSavePath, getPhotoFileName());
            }
            return fileName;

        } else {
//            不可读写
            customToast.show("请检查SD卡是否插好", 1000);
            return null;
        }
    }

    /**
     * Same as intentCamera, but with the VIDEO prefix and a .mp4 extension.
     */
    private File intentVideo() {
        if (isSDCardCanUser()) {
            String rootSavePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            File rootSavePathFile = new File(rootSavePath);
            //获取视频名称
            File fileName;
            if (!rootSavePathFile.exists()) {
                rootSavePathFile.mkdir();
                fileName = new File(rootSavePath, getVideoFileName());
            } else {
                fileName = new File(rootSavePath, getVideoFileName());
            }
            return fileName;

        } else {
//            不可读写
            customToast.show("请检查SD卡是否插好", 1000);
            return null;
        }
    }

    /**
     * On SDK 19 and newer, scans the single file and, once the scanner reports its Uri,
     * rebroadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for that Uri. Older versions broadcast
     * ACTION_MEDIA_MOUNTED for the parent directory instead.
     */
    private void setFile(File fileName) {
        // 把文件插入到系统图库
        if (DeviceUtils.getSDKVersionCode() >= 19) {
            MediaScannerConnection.scanFile(StuCameraActivity.this, new String[]{fileName.getAbsolutePath()},
                    null, (path, uri) -> {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(uri);
                        sendBroadcast(mediaScanIntent);
                    });
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(new File(fileName.getAbsolutePath()).getParentFile())));
        }
    }

    //需要向用户说明权限用途时调用，按缺少的权限显示不同提示
    void showRationaleForCamera(PermissionRequest request) {
        // Order matters. Both storage and camera missing is checked first, then each alone; any
        // other case, such as only RECORD_AUDIO being denied, falls to the generic message.
        if (ContextCompat.checkSelfPermission(StuCameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(StuCameraActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showRationaleDialog(R.string.app_qxsq, request);
        } else if (ContextCompat.checkSelfPermission(StuCameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showRationaleDialog(R.string.app_qxread, request);
        } else if (ContextCompat.checkSelfPermission(StuCameraActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showRationaleDialog(R.string.app_qxcarmea, request);
        } else {
            showRationaleDialog(R.string.app_tongyong, request);
        }
    }

    /**
     * The dialog cannot be dismissed without a choice, so every rationale ends in either proceed,
     * which requests the permissions again, or cancel, which leads to showDeniedForCamera.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        // 显示对话框
        new AlertDialog.Builder(StuCameraActivity.this)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();

                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();

    }

    //该方法表示，用户申请该权限时点了拒绝
    void showDeniedForCamera() {
        customToast.show("权限授权失败", 1000);

    }

    //该方法表示，用户点击了“不再询问”按钮
    void showNeverAskForCamera() {
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);

    }

    /**
     * Called by the dispatcher only after all permissions are granted; it preloads the album data
     * and then attaches the camera listeners.
     */
    public void requestCall() {
        EasyPhotos.preLoad(this);
        initCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: without it the dispatcher never learns the grant result and
        // requestCall never runs after a first-time request.
        StuCameraActivityPermissionsDispatcher.onRequestPermissionsResult(StuCameraActivity.this, requestCode, grantResults);
    }

    /**
     * Loops playback by resetting the URI and restarting on each completion. Once prepared, the
     * first info event clears the background, and returning false leaves the event unconsumed.
     */
    private void initLocalVideo(String path) {
        //设置视频路径
        video.setVideoURI(Uri.parse(path));
        //开始播放视频
        video.start();
        //循环播放视频
        video.setOnCompletionListener(mp -> {
            video.setVideoURI(Uri.parse(path));
            video.start();
        });
        //播放的一些监听，这里是防止出现播放前有一个黑屏的问题。
        video.setOnPreparedListener(mp -> {
            //当视频准备好了之后设置监听
            video.setOnInfoListener((mp1, what, extra) -> {
                //设置视频背景透明
                video.setBackgroundColor(Color.TRANSPARENT);
                return false;
            });
        });
    }

    /**
     * Only hides the preview and its two actions; playback is stopped separately by deleteVideo.
     */
    private void hideVideo() {
        video.setVisibility(View.GONE);
        photo.setVisibility(View.GONE);
        camerawancheng.setVisibility(View.GONE);
        toolback.setVisibility(View.GONE);


    }

    /**
     * The camera is closed before it is hidden, so it does not keep running behind the preview.
     */
    private void hideCamere() {
        camera.close();
        camera.setVisibility(View.GONE);
        takelayout.setVisibility(View.GONE);
        cameraback.setVisibility(View.GONE);
        cameraxuanzhuan.setVisibility(View.GONE);
    }

    /**
     * Reverses hideCamere and reopens the camera that showVideo closed.
     */
    private void showCamere() {
        hideVideo();
        camera.open();
        camera.setVisibility(View.VISIBLE);
        cameraback.setVisibility(View.VISIBLE);
        takelayout.setVisibility(View.VISIBLE);
        cameraxuanzhuan.setVisibility(View.VISIBLE);
    }

    /**
     * The stored flag and file are what toolback, camerawancheng and onDestroy later act on.
     */
    private void showVideo(int flag, File file) {
        hideCamere();
        this.flag = flag;
        this.file = file;
        if (flag == 1) {
            video.setVisibility(View.VISIBLE);
            initLocalVideo(file.getAbsolutePath());

        } else {
            photo.setVisibility(View.VISIBLE);
            Glide.with(this).load(file).into(photo);
        }
        camerawancheng.setVisibility(View.VISIBLE);
        toolback.setVisibility(View.VISIBLE);
    }

    private void deleteVideo() {
        if (video != null) {
            video.stopPlayback();
        }
    }

    @OnClick({R.id.cameraback, R.id.cameraxiangce, R.id.toolback, R.id.camerawancheng, R.id.cameraxuanzhuan})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cameraback:
                StuCameraActivity.this.onBackPressed();
                break;
            // The result comes back in onActivityResult under request code 12. Selection is
            // limited to one item, and videos are offered only when leave is 0.
            case R.id.cameraxiangce:
                if (leave == 0) {
                    EasyPhotos.createAlbum(StuCameraActivity.this, false, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机，是否使用宽高数据（用于长图格式化），
                            .setFileProviderAuthority("com.garlazo.trainingbase.scjzzyjsxy.fileprovider")
                            .setVideo(true)
                            .setCount(1)
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(12);
                } else {
                    EasyPhotos.createAlbum(StuCameraActivity.this, false, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机，是否使用宽高数据（用于长图格式化），
                            .setFileProviderAuthority("com.garlazo.trainingbase.scjzzyjsxy.fileprovider")
                            .setVideo(false)
                            .setCount(1)
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(12);
                }
                break;
            // If the delete fails, file stays set, so a later camerawancheng or onDestroy still
            // refers to it.
            case R.id.toolback://返回
                if (flag == 1) {
                    deleteVideo();
                }
                deletefile();
                showCamere();
                break;
            case R.id.camerawancheng://完成
                if (file != null) {
                    isdelete = 1;
                    setFile(file);
                    Intent intent = new Intent();
                    intent.putExtra("path", Uri.fromFile(file).toString());
                    StuCameraActivity.this.setResult(11, intent);
                    StuCameraActivity.this.finish();
                }
                break;
            case R.id.cameraxuanzhuan://旋转切换镜头
                // Toggles between back and front; any facing other than BACK switches to BACK.
                if (camera.getFacing() == Facing.BACK)
                    camera.setFacing(Facing.FRONT);
                else
                    camera.setFacing(Facing.BACK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album result is used; its first item's Uri string is returned under
        // the same code 11 and key "path" as a capture.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            mSelected.clear();
            mSelected.addAll(resultPhotos);
            if (mSelected.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("path", mSelected.get(0).uri.toString());
                StuCameraActivity.this.setResult(11, intent);
                StuCameraActivity.this.finish();
            }
        }
    }

    /**
     * file is cleared only after a successful delete, so a failed delete leaves it for the next
     * attempt.
     */
    private void deletefile() {
        if (file != null && file.exists()) {
            if (file.delete()) {
                file = null;
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is released, then a capture that was never returned is removed from storage.
        camera.destroy();
        if (isdelete == 0) {
            deletefile();
        }
    }

}
