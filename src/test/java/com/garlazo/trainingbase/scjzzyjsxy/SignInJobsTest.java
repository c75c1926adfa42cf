package com.garlazo.trainingbase.scjzzyjsxy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QianDaoActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QianDaoListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in: the list, a task signed with a photo and a located place, a signed task, and the error paths.
 * The helpers take the user and the home button, so the student's sign-in (homestuqiandao) runs the same way.
 */
@Config(shadows = SignInJobsTest.PlaceGeocoder.class)
public class SignInJobsTest extends JobTestBase {
    static final String PLACE = "广东省广州市天河区实训楼";
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The device's geocoder: every fix lies in one place (in a district unless a test says none is known). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        static String district;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("广东省");
            a.setLocality("广州市");
            a.setSubLocality(district);
            a.setFeatureName("实训楼");
            return Collections.singletonList(a);
        }
    }

    /**
     * An SD card in. FileProvider keeps the folders it resolved in a static cache, and each test has other folders: start with
     * an empty one, as a fresh process does.
     */
    @Before
    public void freshDevice() throws Exception {
        PlaceGeocoder.district = "天河区";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void teacherSignsInWithPhotoAndPlace() throws Exception {
        QianDaoListActivity list = signList(this, "teacher", R.id.teachqiandao);
        // the later course today is not open yet, the one of two days back (unsigned) is over
        assertTrue(task(list.findViewById(R.id.recyle), "电气控制线路安装", "未开始") != null);
        assertTrue(task(list.findViewById(R.id.recyle), "钳工基础实训", "已过期") != null);
        shadowOf(app).grantPermissions(PERMISSIONS);
        QianDaoActivity qd = open(list, "数控铣削加工实训", "未签到");
        fix(qd);
        assertEquals("签到地点：" + PLACE, text(qd.getWindow().getDecorView(), R.id.qiandaodidianxs));
        photo(qd);
        qd.findViewById(R.id.qiandaoztbg).performClick();
        Dialog result = dialogWith(R.id.qiandaoiv);
        assertEquals("签到成功", text(result, R.id.dialogtitle));
        assertEquals(PLACE, text(qd.getWindow().getDecorView(), R.id.qiandaodidian));
        result.findViewById(R.id.dialog_sure).performClick();
        returnResult(list, qd);

        // The list reloads: the task is signed, and it shows the photo, time and place the server kept.
        RecyclerView tasks = list.findViewById(R.id.recyle);
        waitUntil("the reload", () -> task(tasks, "数控铣削加工实训", "未签到") == null);
        QianDaoActivity done = open(list, "数控铣削加工实训", "已签到");
        View screen = done.getWindow().getDecorView();
        assertEquals("已签到", text(screen, R.id.qiandaotishi));
        assertEquals(PLACE, text(screen, R.id.qiandaodidianxs));
        assertEquals("数控实训基地", text(screen, R.id.qiandaodidian));
        assertTrue(text(screen, R.id.qiandaotime).startsWith(java.time.LocalDate.now().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qiandaotp).getVisibility());
        assertTrue(((GsonTeachQdList.DATABean) done.getIntent().getSerializableExtra("bean")).getSignImgUrl().startsWith("http://127.0.0.1:18089/upload/"));
    }

    @Test
    public void submitNeedsAPhotoThenAPlace() throws Exception {
        QianDaoListActivity list = signList(this, "teacher", R.id.teachqiandao);
        shadowOf(app).grantPermissions(PERMISSIONS);
        QianDaoActivity qd = open(list, "数控铣削加工实训", "未签到");
        qd.findViewById(R.id.qiandaoztbg).performClick();
        assertEquals("请先拍照上传！", toast());
        photo(qd);
        qd.findViewById(R.id.qiandaoztbg).performClick();
        assertEquals("定位失败，请退出重新定位！", toast());
    }

    @Test
    public void placeWithoutADistrictAndPhotoAfterTheScreenWasRecreated() throws Exception {
        PlaceGeocoder.district = null;
        QianDaoListActivity list = signList(this, "teacher", R.id.teachqiandao);
        shadowOf(app).grantPermissions(PERMISSIONS);
        task(list.findViewById(R.id.recyle), "数控铣削加工实训", "未签到").performClick();
        ActivityController<QianDaoActivity> c = Robolectric.buildActivity(QianDaoActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup();
        QianDaoActivity qd = photo(c.get(), c);
        fix(qd);
        assertEquals("签到地点：广东省广州市实训楼", text(qd.getWindow().getDecorView(), R.id.qiandaodidianxs));
    }

    @Test
    public void locationOffLeadsToTheSettings() {
        QianDaoListActivity list = signList(this, "teacher", R.id.teachqiandao);
        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        QianDaoActivity qd = open(list, "数控铣削加工实训", "未签到");
        Dialog ask = dialogWith(R.id.dialog_cancle);
        assertEquals("确认跳转GPS设置界面", text(ask, R.id.dialognr));
        ask.findViewById(R.id.dialog_sure).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(qd.isFinishing());
    }

    @Test
    public void deniedPermissionsGiveAToastAndNoCamera() {
        QianDaoListActivity list = signList(this, "teacher", R.id.teachqiandao);
        shadowOf(app).denyPermissions(PERMISSIONS);
        QianDaoActivity qd = open(list, "数控铣削加工实训", "未签到");
        ShadowActivity.PermissionsRequest asked = shadowOf(qd).getLastRequestedPermission();
        assertEquals(4, asked.requestedPermissions.length);
        int[] denied = new int[4];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        qd.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("权限被拒绝,请到权限管理进行设置", toast());
        settle();
        qd.findViewById(R.id.qiandaotpbg).performClick();
        assertEquals(asked.requestCode, shadowOf(qd).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(qd).getNextStartedActivityForResult().intent.getAction());
    }

    /** The student's sign-in: homestuqiandao, SignIn/Student/list, and SignIn/Student with TypeID 0. */
    @Test
    public void studentSignsInWithPhotoAndPlace() throws Exception {
        QianDaoListActivity list = signList(this, "student1", R.id.homestuqiandao);
        shadowOf(app).grantPermissions(PERMISSIONS);
        QianDaoActivity qd = open(list, "数控铣削加工实训", "未签到");
        fix(qd);
        photo(qd);
        qd.findViewById(R.id.qiandaoztbg).performClick();
        Dialog result = dialogWith(R.id.qiandaoiv);
        assertEquals("签到成功", text(result, R.id.dialogtitle));
        result.findViewById(R.id.dialog_sure).performClick();
        returnResult(list, qd);
        RecyclerView tasks = list.findViewById(R.id.recyle);
        waitUntil("the reload", () -> task(tasks, "数控铣削加工实训", "未签到") == null);
    }

    // ---------------------------------------------------------------- helpers (any role)

    /** Logs in and opens the sign-in list from the home button (teachqiandao / homestuqiandao), with its tasks loaded. */
    static QianDaoListActivity signList(JobTestBase t, String user, int homeButton) {
        MainActivity main = t.login(user, "123456");
        waitUntil("the home button", () -> main.findViewById(homeButton) != null);
        main.findViewById(homeButton).performClick();
        QianDaoListActivity list = t.next(QianDaoListActivity.class);
        waitUntil("the sign-in tasks", () -> ((RecyclerView) list.findViewById(R.id.recyle)).getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list's row of the course in that state ("未签到", "已签到"...), or null. */
    static View task(RecyclerView tasks, String course, String state) {
        for (View r : rows(tasks)) {
            if (course.equals(text(r, R.id.kcmc)) && state.equals(text(r, R.id.qiandaozt))) {
                return r;
            }
        }
        return null;
    }

    /** Taps the task and opens the sign-in screen it starts for a result. */
    static QianDaoActivity open(QianDaoListActivity list, String course, String state) {
        View row = task(list.findViewById(R.id.recyle), course, state);
        assertTrue("no task " + course + " " + state, row != null);
        row.performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(QianDaoActivity.class.getName(), started.intent.getComponent().getClassName());
        return start(QianDaoActivity.class, started.intent);
    }

    /** A location fix on the screen's location manager. */
    static void fix(QianDaoActivity qd) {
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(23.13);
            l.setLongitude(113.32);
            l.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) qd.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        }
        settle();
    }

    /** Taps the photo area, lets the camera write its photo where it was asked to, and waits for the upload. */
    static void photo(QianDaoActivity qd) throws Exception {
        photo(qd, null);
    }

    /** The same; with the screen's controller, the system recreates the screen while the camera is in front. The screen shown. */
    static QianDaoActivity photo(QianDaoActivity taker, ActivityController<QianDaoActivity> c) throws Exception {
        settle();
        taker.findViewById(R.id.qiandaotpbg).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(taker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(FileUtils.getPath(taker), out.getLastPathSegment()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        QianDaoActivity qd = c == null ? taker : c.recreate().get();
        shadowOf(qd).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitUntil("the upload", () -> qd.findViewById(R.id.uploadsczlayout).getVisibility() == View.GONE
                && qd.findViewById(R.id.qiandaotp).getVisibility() == View.VISIBLE);
        return qd;
    }
}
