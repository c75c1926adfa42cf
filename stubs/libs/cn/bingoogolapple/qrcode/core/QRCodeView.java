// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core), written for this app from its callers.
// The camera is a device, so this is a plain one: startCamera() opens the back camera of the platform's
// android.hardware.Camera, if any (else the delegate hears onScanQRCodeOpenCameraError), shows its preview under the
// scan box and takes its frames (NV21: the width x height luminance plane first) through onPreviewFrame.
// Each frame's brightness is checked (the delegate hears of each change between dark and not dark); while spotting,
// one frame at a time is decoded on a worker thread by the subclass (processData), and the first text found stops
// the spotting and goes to the delegate's onScanQRCodeSuccess on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {
    /** Average luminance (0-255) below which a frame counts as dark. */
    private static final int DARK_LUMINANCE = 60;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected final SurfaceView mSurfaceView;
    protected final ScanBoxView mScanBoxView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Delegate mDelegate;
    private Camera mCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private boolean mSurfaceReady;
    private boolean mSpotting;
    private boolean mDecoding;
    private Boolean mLastDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(INVISIBLE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Opens the back camera and shows its preview; does not spot yet. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        int id = backCameraId();
        try {
            mCamera = id < 0 ? null : Camera.open(id);
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        setUpCamera(id);
        if (mSurfaceReady) {
            startPreview();
        }
    }

    /** Starts looking for a code in the frames, and shows the scan box. */
    public void startSpotAndShowRect() {
        mSpotting = true;
        mScanBoxView.setVisibility(VISIBLE);
    }

    /** Stops spotting, hides the scan box and closes the camera. */
    public void stopCamera() {
        mSpotting = false;
        mScanBoxView.setVisibility(INVISIBLE);
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public void openFlashlight() {
        setTorch(true);
    }

    public void closeFlashlight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            List<String> modes = params.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (modes != null && modes.contains(mode)) {
                params.setFlashMode(mode);
                mCamera.setParameters(params);
            }
        } catch (RuntimeException ignored) {
            // the camera refused the setting: the light stays as it was
        }
    }

    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    private void setUpCamera(int id) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                    : rotation == Surface.ROTATION_270 ? 270 : 0;
            mCamera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
            Camera.Parameters params = mCamera.getParameters();
            List<String> focus = params.getSupportedFocusModes();
            if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(params);
            }
        } catch (RuntimeException ignored) {
            // keep the camera's own settings
        }
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            mPreviewWidth = size.width;
            mPreviewHeight = size.height;
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /** A frame from the camera, in its preview size. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        onPreviewFrame(data, mPreviewWidth, mPreviewHeight);
    }

    /** A frame whose first width x height bytes are its luminance; on the main thread. */
    private void onPreviewFrame(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return;
        }
        checkBrightness(data, width, height);
        if (!mSpotting || mDecoding) {
            return;
        }
        mDecoding = true;
        new Thread(() -> {
            String text;
            try {
                text = processData(data, width, height);
            } catch (RuntimeException e) {
                text = null;
            }
            final String result = text;
            mMainHandler.post(() -> {
                mDecoding = false;
                if (result != null && !result.isEmpty() && mSpotting) {
                    mSpotting = false;
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeSuccess(result);
                    }
                }
            });
        }, "qrcode-decode").start();
    }

    private void checkBrightness(byte[] data, int width, int height) {
        int pixels = width * height;
        int step = Math.max(1, pixels / 1000);
        long sum = 0;
        int n = 0;
        for (int i = 0; i < pixels; i += step) {
            sum += data[i] & 0xFF;
            n++;
        }
        boolean dark = sum / n < DARK_LUMINANCE;
        if (mLastDark == null || mLastDark != dark) {
            mLastDark = dark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(dark);
            }
        }
    }

    /** Decodes a frame (called on a worker thread); the text found, or null. */
    protected abstract String processData(byte[] data, int width, int height);
}
