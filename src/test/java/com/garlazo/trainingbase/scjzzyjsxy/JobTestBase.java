package com.garlazo.trainingbase.scjzzyjsxy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garlazo.trainingbase.scjzzyjsxy.net.HttpClientManager;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StuCameraActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.otaliastudios.cameraview.CameraView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import butterknife.internal.DebouncingOnClickListener;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's jobs under Robolectric against a fresh stub server (seed data) for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static final String SERVER = "http://127.0.0.1:18089/";
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // The database manager is a static singleton, so a user stored by an earlier test is still there: log out first.
        while (MyApplication.isLogin()) {
            MyApplication.deleteUser();
        }
        // A ButterKnife click blocks all clicks until the main looper runs again; an earlier test may have ended first.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(StubServer.DEFAULT_PORT);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws Exception {
        // Replies to requests still under way would reach the next test's main looper (as failures once this server is gone).
        for (long end = System.currentTimeMillis() + 5000; requestsUnderWay() > 0 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** The app's HTTP calls (its one Retrofit client) not yet answered. */
    private static int requestsUnderWay() throws Exception {
        Field instance = HttpClientManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object manager = instance.get(null);
        if (manager == null) {
            return 0;
        }
        Field client = HttpClientManager.class.getDeclaredField("client");
        Field retrofit = HttpClientManager.Client.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        retrofit.setAccessible(true);
        Retrofit r = (Retrofit) retrofit.get(client.get(manager));
        return ((OkHttpClient) r.callFactory()).dispatcher().runningCallsCount();
    }

    /** Idles the main looper until the condition holds (network replies arrive on it), failing after 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper's due and soon-due work (layout passes, posts, animations, ButterKnife's click re-enable). */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Clicks as a tap does; idling lets ButterKnife's click debouncing take the next click. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The controller of the next activity the app starts, which must be of the given class, started as Android would. */
    protected <T extends Activity> ActivityController<T> nextController(Class<T> cls) {
        Intent[] started = new Intent[1];
        waitUntil("an activity to start", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup();
    }

    /** The next activity the app starts, which must be of the given class, started as Android would. */
    protected <T extends Activity> T next(Class<T> cls) {
        return nextController(cls).get();
    }

    /** Logs in through the login screen as a user does; the controller of the main screen it opens (to leave and come back). */
    protected ActivityController<MainActivity> loginKeepingController(String name, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((CheckBox) login.findViewById(R.id.yszc_box)).setChecked(true);
        ((TextView) login.findViewById(R.id.username)).setText(name);
        ((TextView) login.findViewById(R.id.usermm)).setText(password);
        login.findViewById(R.id.loginbtn).performClick();
        return nextController(MainActivity.class);
    }

    /** Logs in through the login screen as a user does and returns the main screen it opens. */
    protected MainActivity login(String name, String password) {
        return loginKeepingController(name, password).get();
    }

    /** The main screen's fragment of the class, or null. */
    protected static <F extends Fragment> F fragment(MainActivity main, Class<F> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The one fragment of the tab host that is not hidden. */
    protected static Fragment shownFragment(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getId() == R.id.mainlayout) {
                return f;
            }
        }
        return null;
    }

    /** Clicks a tab of the main screen and waits until its fragment alone is shown. */
    protected static void openTab(MainActivity main, int id) {
        click(main.findViewById(id));
        waitUntil("the tab's fragment", () -> shownFragment(main) != null && shownFragment(main).getView() != null
                && main.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden() && f.getId() == R.id.mainlayout).count() == 1);
    }

    /**
     * Destroys the fragment's view and makes a new one (detach, attach), as when its screen is left and come back to;
     * while it has no view, none of the given LiveData may still be observed.
     */
    protected static void recreateView(Fragment f, LiveData<?>... observed) {
        FragmentManager fm = f.getParentFragmentManager();
        fm.beginTransaction().detach(f).commitNow();
        for (LiveData<?> data : observed) {
            assertFalse("observed without a view", data.hasObservers());
        }
        fm.beginTransaction().attach(f).commitNow();
    }

    /** How many shown dialogs hold the view id. */
    protected static long shownDialogs(int id) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).count();
    }

    /** Taps the tab at the index of a tab strip (CommonTabLayout, SlidingTabLayout: the tabs sit in its first child). */
    protected static void tapTab(View strip, int index) {
        click(((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(index));
    }

    /** Lays the list out (at its own width once its screen has laid it out, and tall) so that each of its rows is bound. */
    protected static void layOut(RecyclerView list) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 20000);
    }

    /** The item view at the position of the list, laid out (scrolled to, if the list runs sideways). */
    protected static View row(RecyclerView list, int position) {
        settle();
        waitUntil("row " + position, () -> {
            layOut(list);
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                layOut(list);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(View root, int listId, int position) {
        return row((RecyclerView) root.findViewById(listId), position);
    }

    /** The item views of a list, all laid out. */
    protected static List<View> rows(RecyclerView list) {
        layOut(list);
        List<View> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            l.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return l;
    }

    /** The list's row whose view id shows the text. */
    protected static View row(RecyclerView list, int id, String textShown) {
        for (View r : rows(list)) {
            if (r.findViewById(id) != null && textShown.equals(text(r, id))) {
                return r;
            }
        }
        throw new AssertionError("no row showing " + textShown);
    }

    protected static int rowCount(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Waits for a shown dialog, other than the one given, that holds the view id (the loading dialog shows first). */
    protected static Dialog dialogWith(int id, Dialog not) {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != not
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    protected static Dialog dialogWith(int id) {
        return dialogWith(id, null);
    }

    /** Clicks the view and waits for the next dialog holding the view id. */
    protected static Dialog clickForDialog(View button, int id) {
        Dialog old = ShadowDialog.getLatestDialog();
        button.performClick();
        return dialogWith(id, old);
    }

    /** Hands a finished activity's result back to the one that started it, as Android does. */
    protected static void returnResult(Activity starter, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Pulls the layout to refresh and waits for the refresh to end. */
    protected static void refresh(SmartRefreshLayout layout) {
        assertTrue(layout.autoRefresh());
        settle();
        waitUntil("the refresh", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return layout.getState() == RefreshState.None;
        });
    }

    /** Asks the stub server directly (GET, or POST of the JSON), as another client would; its reply, which must be CODE 1. */
    protected static String serverReply(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(reply, reply.contains("\"CODE\":1"));
                return reply;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The HTTP status of a URL of the stub server (a stream, a file). */
    protected static int responseCode(String url) {
        try {
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A device with a back camera; add it before the scanner opens. */
    protected static void addBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** Hands the open scanner's camera preview a frame (NV21-like, luminance plane first) showing the QR code of the text. */
    protected static void scanFrame(QrCodeScanActivity scanner, String code) throws Exception {
        ZXingView z = scanner.findViewById(R.id.zxingview);
        SurfaceView surface = (SurfaceView) z.getChildAt(0);
        for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            c.surfaceCreated(surface.getHolder());
        }
        Camera camera = Camera.open(0);
        Camera.Size size = camera.getParameters().getPreviewSize();
        camera.release();
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int r = 0; r < size.height; r++) {
            for (int c = 0; c < size.width; c++) {
                nv21[r * size.width + c] = (byte) (m.get(c, r) ? 0 : 255);
            }
        }
        z.onPreviewFrame(nv21, null);
    }

    /** The WebView of a screen's web layout. */
    protected static WebView webView(Activity a) {
        ViewGroup layout = a.findViewById(R.id.weblayout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof WebView) {
                return (WebView) layout.getChildAt(i);
            }
        }
        throw new AssertionError("no WebView");
    }

    /**
     * The device's Camera1 camera as ShadowCamera, which also takes a picture in the four-callback form that
     * CameraView calls: the shutter fires, then the JPEG (an empty one) comes. Tests taking photos use it by @Config.
     */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        @RealObject
        private Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview,
                                   Camera.PictureCallback jpeg) {
            shutter.onShutter();
            jpeg.onPictureTaken(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}, real);
        }
    }

    /**
     * The requester has just started StuCameraActivity on a device with a back camera and a mounted card (DCIM):
     * the preview's GL surface comes up (its renderer is called here, as GLSurfaceView's thread needs EGL10, which
     * Robolectric lacks), a tap on the take button takes the photo, 完成 returns it and the result goes back up.
     */
    protected void takePhoto(Activity requester) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        addBackCamera();
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(30,
                CamcorderProfile.QUALITY_LOW, MediaRecorder.OutputFormat.MPEG_4, 30, 640, 480, 1000000,
                MediaRecorder.VideoEncoder.H264, 64000, 1, 44100, MediaRecorder.AudioEncoder.AAC));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs());
        StuCameraActivity camera = next(StuCameraActivity.class);
        CameraView view = camera.findViewById(R.id.camera);
        GLSurfaceView surface = (GLSurfaceView) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        Field renderer = GLSurfaceView.class.getDeclaredField("mRenderer");
        renderer.setAccessible(true);
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null);
        ((GLSurfaceView.Renderer) renderer.get(surface)).onSurfaceCreated(gl, null);
        ((GLSurfaceView.Renderer) renderer.get(surface)).onSurfaceChanged(gl, surface.getWidth(), surface.getHeight());
        waitUntil("the preview", () -> view.isOpened() && view.getPictureSize() != null);
        click(camera.findViewById(R.id.takebutton));
        waitUntil("the photo shown", () -> camera.findViewById(R.id.camerawancheng).getVisibility() == View.VISIBLE);
        click(camera.findViewById(R.id.camerawancheng));
        assertEquals(11, shadowOf(camera).getResultCode());
        assertTrue(new File(Uri.parse(shadowOf(camera).getResultIntent().getStringExtra("path")).getPath()).isFile());
        returnResult(requester, camera);
    }

    /**
     * The requester has just started StuCameraActivity: the picture comes through its album button (the EasyPhotos
     * stand-in and the platform's picker), and each result goes back up.
     */
    protected void pickFromAlbum(Activity requester, File picked, boolean photoOnly) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        StuCameraActivity camera = next(StuCameraActivity.class);
        assertEquals(photoOnly ? "轻触拍照" : "轻触拍照，按住拍摄", text(camera.getWindow().getDecorView(), R.id.pzmc));
        click(camera.findViewById(R.id.cameraxiangce));
        EasyPhotosActivity photos = next(EasyPhotosActivity.class);
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(photoOnly ? "image/*" : "*/*", pick.getType());
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        returnResult(camera, photos);
        assertEquals(11, shadowOf(camera).getResultCode());
        returnResult(requester, camera);
    }

    /** A small file of the name in the cache folder (a picture or video to pick). */
    protected File cacheFile(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return f;
    }

    /** The text of the last toast (CustomToast shows its text in R.id.toast_text). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast shown", toast);
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
