/*
 * Walks the device-borrowing flow against the test server's seed requests, on a 400 by 1600 dp
 * screen. openDevices logs in and fills main and list, which the other helpers read, so every test
 * except the one that starts detail screens with empty intents calls it first. shown and lines
 * flatten rows into compact strings, so that one assertion checks a whole tab. open clicks a row,
 * takes the screen it starts and waits out that screen's loading dialog. The tests drive the
 * request, selection sheet, QR binding and return screens, then check the list again after handing
 * results back with returnResult.
 */
package com.garlazo.trainingbase.scjzzyjsxy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.SheBeiFragment;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.SheBeiViewModel;
import com.garlazo.trainingbase.scjzzyjsxy.ui.shebei.SheBeiSqActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.shebei.SheBeiSqJyGhActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.shebei.SheBeiSqPassActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.shebei.SheBeiSqShBhActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device borrowing, from the request list through a new request, binding by QR code, to the return. */
@Config(qualifiers = "w400dp-h1600dp")
public class DeviceJobsTest extends JobTestBase {
    /**
     * Set by openDevices and null before it.
     */
    private MainActivity main;
    /**
     * The devices fragment's view; a test that recreates the view must assign this again, or the
     * helpers read the detached old one.
     */
    private View list;

    /** Logs in, opens the devices tab and waits for its list. */
    private void openDevices(String user) {
        main = login(user, "123456");
        View tab = main.findViewById(R.id.shebei);
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.performClick();
        // The tab switch settles later, so both the fragment and its view are polled for.
        waitUntil("the devices tab", () -> fragment(main, SheBeiFragment.class) != null && fragment(main, SheBeiFragment.class).getView() != null);
        list = fragment(main, SheBeiFragment.class).getView();
        // At least one row means the first list reply has been bound.
        waitUntil("the request list", () -> requestList().getChildCount() > 0);
    }

    private RecyclerView requestList() {
        return list.findViewById(R.id.kechengrecyle);
    }

    /** Each row of the shown tab as "caption|date line|count|label". */
    private String shown() {
        settle();
        StringBuilder s = new StringBuilder();
        // A hidden label shows as "-", and the end time is added only when its layout is shown. So
        // a returned row reads caption|x1|-|end time, while others stop after the label.
        for (View r : rows(requestList())) {
            View label = r.findViewById(R.id.shebeizt);
            s.append(text(r, R.id.kcmc)).append('|').append(text(r, R.id.sbsl)).append('|')
                    .append(label.getVisibility() == View.VISIBLE ? text(r, R.id.shebeizt) : "-")
                    .append(r.findViewById(R.id.jssjlayout).getVisibility() == View.VISIBLE ? "|" + text(r, R.id.jssj) : "").append(';');
        }
        return s.toString();
    }

    /** Idles until the screen's loading dialog is gone. */
    private static void loaded() {
        // The latest dialog on these screens is their loading dialog, so this returns once that
        // reply has arrived.
        waitUntil("the reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
    }

    /** Opens the row at the position of the shown tab; the screen it starts. */
    private <T extends Activity> T open(int position, Class<T> cls) {
        row(requestList(), position).performClick();
        T screen = next(cls);
        loaded();
        return screen;
    }

    /** The resource Glide was last asked to load into the image view. */
    private static Object loadedInto(ImageView image) throws Exception {
        // Glide keeps its request on the view under this tag; the request's private model field
        // holds whatever was passed to load.
        Object request = image.getTag(R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** The rows of the list, as "text of id a, text of id b;" pairs. */
    private static String lines(RecyclerView list, int a, int b) {
        settle();
        StringBuilder s = new StringBuilder();
        for (View r : rows(list)) {
            s.append(text(r, a)).append(' ').append(text(r, b)).append(';');
        }
        return s.toString();
    }

    /**
     * Tab 0 lists requests under audit, tab 1 the ones being borrowed and tab 2 the returned ones.
     * The server then returns q3 for another client.
     */
    @Test
    public void requestListShowsTabsLabelsAndOpensByState() throws Exception {
        openDevices("student1");
        assertEquals("游标卡尺|x2|待审核;游标卡尺、数字万用表|x2|已通过;外径千分尺|x2|已驳回;", shown());
        // The start column begins with a yyyy-MM-dd date.
        assertTrue(text(row(requestList(), 0), R.id.kssj).matches("\\d{4}-\\d\\d-\\d\\d .*"));
        tapTab(list.findViewById(R.id.product_xq_tab), 1);
        assertEquals("游标卡尺、数字万用表|x2|借用中;外径千分尺|x1|待审核;", shown());
        tapTab(list.findViewById(R.id.product_xq_tab), 2);
        // The returned row hides its label and shows a full end timestamp instead.
        assertTrue(shown(), shown().matches("游标卡尺\\|x1\\|-\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d;"));

        // another client returns q3; pulling to refresh shows it as return-pending
        serverReply("api/v1/DeviceUse/ReturnRequest?RequestID=q3", null);
        tapTab(list.findViewById(R.id.product_xq_tab), 1);
        refresh(list.findViewById(R.id.home_smart));
        // After the refresh, the returned request is at the top of tab 1 with the pending label.
        waitUntil("the refresh", () -> shown().startsWith("游标卡尺、数字万用表|x2|待审核;"));
    }

    /**
     * A teacher also gets the devices tab with only their own request. The list must look the same
     * after its view is rebuilt from the same model. The request form hides the class and number
     * rows for a teacher.
     */
    @Test
    public void teacherSeesTheDevicesTabWithOwnRequestsAndAppliesAsTeacher() {
        openDevices("teacher");
        assertEquals("数字万用表|x1|已通过;", shown());
        SheBeiViewModel model = new ViewModelProvider(main).get(SheBeiViewModel.class);
        recreateView(fragment(main, SheBeiFragment.class), model.getSheBeiInfo());
        // Rebinds list to the new view before shown reads it.
        list = fragment(main, SheBeiFragment.class).getView();
        assertEquals("数字万用表|x1|已通过;", shown());
        list.findViewById(R.id.sbsqjy).performClick();
        SheBeiSqActivity sq = next(SheBeiSqActivity.class);
        assertEquals("王建国 教师", text(sq.getWindow().getDecorView(), R.id.sqjyr) + " " + text(sq.getWindow().getDecorView(), R.id.sqjs));
        assertEquals(View.GONE, sq.findViewById(R.id.sqbanjilayout).getVisibility());
        assertEquals(View.GONE, sq.findViewById(R.id.sqxuehaolayout).getVisibility());
    }

    @Test
    public void newRequestPicksTypesWithinLimitsAndShowsAsPending() throws Exception {
        openDevices("student1");
        list.findViewById(R.id.sbsqjy).performClick();
        SheBeiSqActivity sq = next(SheBeiSqActivity.class);
        loaded();
        View page = sq.getWindow().getDecorView();
        assertEquals("张三 学生 22级数控技术1班 2022010101",
                text(page, R.id.sqjyr) + " " + text(page, R.id.sqjs) + " " + text(page, R.id.sqbanji) + " " + text(page, R.id.sqxh));
        assertEquals(View.VISIBLE, page.findViewById(R.id.sbqdmrxs).getVisibility());

        Dialog sheet = clickForDialog(page.findViewById(R.id.shebeixuanze), R.id.kclistrecyle);
        RecyclerView types = sheet.findViewById(R.id.kclistrecyle);
        settle();
        // Each type starts at zero.
        assertEquals("游标卡尺 0;数字万用表 0;外径千分尺 0;", lines(sheet.findViewById(R.id.kclistrecyle), R.id.sbmc, R.id.sledit));
        View kc = row(types, 0), wy = row(types, 1), qf = row(types, 2);
        kc.findViewById(R.id.jianlayout).performClick();          // not below 0
        for (int i = 0; i < 3; i++) {
            qf.findViewById(R.id.jialayout).performClick();      // not above MaxNum 2
        }
        EditText typed = wy.findViewById(R.id.sledit);
        typed.requestFocus();
        // Typing 9 and then clicking the sheet's root commits the edit, and the row is clamped to
        // its maximum of 3, as the next check shows.
        typed.setText("9");
        ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0).performClick();
        settle();
        assertEquals("游标卡尺 0;数字万用表 3;外径千分尺 2;", lines(sheet.findViewById(R.id.kclistrecyle), R.id.sbmc, R.id.sledit));
        // Reset zeroes every count in the sheet.
        sheet.findViewById(R.id.dialog_reset).performClick();
        settle();
        assertEquals("游标卡尺 0;数字万用表 0;外径千分尺 0;", lines(sheet.findViewById(R.id.kclistrecyle), R.id.sbmc, R.id.sledit));
        for (View r : rows(types)) {   // the rows that were at their maximum show plus enabled again
            assertEquals(R.mipmap.ic_17plus, loadedInto(r.findViewById(R.id.jia)));
        }
        kc = row(types, 0);
        // Two plus clicks on the first type give the confirmed x2 shown below.
        kc.findViewById(R.id.jialayout).performClick();
        kc.findViewById(R.id.jialayout).performClick();
        sheet.findViewById(R.id.dialog_sure).performClick();
        settle();
        // The empty-list hint hides once a type is confirmed.
        assertEquals(View.GONE, page.findViewById(R.id.sbqdmrxs).getVisibility());
        assertEquals("游标卡尺 x2;", lines(page.findViewById(R.id.sbsqrecyle), R.id.shebeimc, R.id.shebeisl));
        // reopened, reset and closed without confirming: the confirmed x2 is still what is sent
        Dialog again = clickForDialog(page.findViewById(R.id.shebeixuanze), R.id.kclistrecyle);
        again.findViewById(R.id.dialog_reset).performClick();
        again.findViewById(R.id.clslback).performClick();
        settle();

        ((EditText) page.findViewById(R.id.coursetext)).setText("实训测量");
        // The counter is the typed length over the 100-character limit.
        assertEquals("4/100", text(page, R.id.coursetextsl));
        Dialog result = clickForDialog(page.findViewById(R.id.coursetjbtn), R.id.dialogtitle);
        assertEquals("提交成功 提交成功", text(result, R.id.dialogtitle) + " " + text(result, R.id.dialognr));
        result.findViewById(R.id.dialog_sure).performClick();
        // Hands the form's result to main so that the list reloads.
        returnResult(main, sq);
        // The new pending request appears above the seed one, taking the tab to four rows.
        waitUntil("the new request", () -> shown().startsWith("游标卡尺|x2|待审核;游标卡尺|x2|待审核;"));
        assertEquals(4, rowCount(list, R.id.kechengrecyle));
    }

    /**
     * Submitting with no devices picked shows the server's refusal, and the form stays open for
     * another try.
     */
    @Test
    public void newRequestWithoutDevicesShowsTheServerRefusal() {
        openDevices("student1");
        list.findViewById(R.id.sbsqjy).performClick();
        SheBeiSqActivity sq = next(SheBeiSqActivity.class);
        loaded();
        Dialog result = clickForDialog(sq.findViewById(R.id.coursetjbtn), R.id.dialogtitle);
        assertEquals("提交失败 请选择要借用的设备", text(result, R.id.dialogtitle) + " " + text(result, R.id.dialognr));
        result.findViewById(R.id.dialog_sure).performClick();
        assertFalse(sq.isFinishing());
    }

    /**
     * Each detail screen started without extras must end up with no loading dialog showing.
     */
    @Test
    public void detailScreensOpenedWithoutARecordNeitherCrashNorKeepLoading() {
        for (Class<? extends Activity> cls : Arrays.asList(SheBeiSqJyGhActivity.class, SheBeiSqShBhActivity.class)) {
            start(cls, new Intent(app, cls));
            settle();
            assertFalse(cls.getSimpleName(), ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /**
     * Row 0 is the pending request, with its lines and reason and no rejection block. Row 2 is the
     * rejected one, which shows the rejection reason and the rejected title.
     */
    @Test
    public void pendingAndRejectedRequestsShowLinesReasonAndRejection() {
        openDevices("student1");
        SheBeiSqShBhActivity pending = open(0, SheBeiSqShBhActivity.class);
        View p = pending.getWindow().getDecorView();
        assertEquals("游标卡尺 x2;", lines(p.findViewById(R.id.sbsqrecyle), R.id.sbdetailmc, R.id.sbdetailsx));
        assertEquals("数控铣削实训测量用", text(p, R.id.sqjysm));
        assertEquals(View.GONE, p.findViewById(R.id.sbsqbhlayout).getVisibility());

        SheBeiSqShBhActivity rejected = open(2, SheBeiSqShBhActivity.class);
        View r = rejected.getWindow().getDecorView();
        assertEquals("外径千分尺 x2;", lines(r.findViewById(R.id.sbsqrecyle), R.id.sbdetailmc, R.id.sbdetailsx));
        assertEquals(View.VISIBLE, r.findViewById(R.id.sbsqbhlayout).getVisibility());
        assertEquals("数量超出实训需要，请重新申请 申请详情-已驳回", text(r, R.id.bhly) + " " + text(r, R.id.titletext));
    }

    /**
     * The approved request lists each type as unbound. Each one is bound by scanning a code, then
     * submitting moves the request to the borrowing tab.
     */
    @Test
    public void approvedRequestBindsEachUnitByQrCodeThenMovesToBorrowed() throws Exception {
        openDevices("student1");
        SheBeiSqPassActivity pass = open(1, SheBeiSqPassActivity.class);
        View page = pass.getWindow().getDecorView();
        assertEquals("游标卡尺 未绑定;数字万用表 未绑定;", lines(page.findViewById(R.id.sbsqrecyle), R.id.shebeimc, R.id.shebeixuanze));

        String[] codes = {"DEV-KC-001", "DEV-WY-002"};
        // The scanner needs a back camera to exist.
        addBackCamera();
        for (int i = 0; i < 2; i++) {
            row(page, R.id.sbsqrecyle, i).findViewById(R.id.shebeixuanze).performClick();
            // Only the first click asks for the camera. Once it is granted, the second click goes
            // straight to the scanner.
            if (i == 0) {
                assertEquals(Manifest.permission.CAMERA, shadowOf(pass).getLastRequestedPermission().requestedPermissions[0]);
                shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
                // 0 is PackageManager.PERMISSION_GRANTED.
                pass.onRequestPermissionsResult(shadowOf(pass).getLastRequestedPermission().requestCode,
                        new String[]{Manifest.permission.CAMERA}, new int[]{0});
            }
            QrCodeScanActivity scanner = next(QrCodeScanActivity.class);
            assertEquals(1, scanner.getIntent().getIntExtra("flag", 0));
            assertEquals(View.VISIBLE, scanner.findViewById(R.id.erwtsxx).getVisibility());
            scanFrame(scanner, codes[i]);
            // The scanner finishes by itself once the server accepts the code, and its result
            // updates the row.
            waitUntil("the bind", scanner::isFinishing);
            returnResult(pass, scanner);
        }
        assertEquals("游标卡尺 已绑定;数字万用表 已绑定;", lines(page.findViewById(R.id.sbsqrecyle), R.id.shebeimc, R.id.shebeixuanze));

        clickForDialog(page.findViewById(R.id.coursetjbtn), R.id.dialogtitle).findViewById(R.id.dialog_sure).performClick();
        returnResult(main, pass);
        tapTab(list.findViewById(R.id.product_xq_tab), 1);
        // Both the new borrowing and the seed one now sit in tab 1.
        waitUntil("the borrowed request", () -> shown().startsWith("游标卡尺、数字万用表|x2|借用中;游标卡尺、数字万用表|x2|借用中;"));
    }

    /**
     * An unknown code and a code bound elsewhere each get the server's message in a dialog.
     * Confirming it finishes the scanner with no result, so the row stays unbound and submitting
     * fails.
     */
    @Test
    public void bindingRefusalsShowTheServerMessage() throws Exception {
        openDevices("student1");
        // Granting up front means the click opens the scanner without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        addBackCamera();
        SheBeiSqPassActivity pass = open(1, SheBeiSqPassActivity.class);
        View page = pass.getWindow().getDecorView();
        for (String[] c : new String[][]{{"XYZ-404", "未找到该设备，请扫描设备上的二维码"}, {"DEV-KC-002", "该设备已被绑定"}}) {
            row(page, R.id.sbsqrecyle, 0).findViewById(R.id.shebeixuanze).performClick();
            QrCodeScanActivity scanner = next(QrCodeScanActivity.class);
            // The dialog before the scan is remembered, so the wait below takes only a newer one.
            Dialog old = ShadowDialog.getLatestDialog();
            scanFrame(scanner, c[0]);
            Dialog dialog = dialogWith(R.id.dialog_ddpx_title, old);
            assertEquals(c[1], text(dialog, R.id.dialog_ddpx_title));
            dialog.findViewById(R.id.dialog_ddpx_sure).performClick();
            assertTrue(scanner.isFinishing());
            // No result intent means the pass screen receives nothing to bind.
            assertNull(shadowOf(scanner).getResultIntent());
        }
        Dialog result = clickForDialog(page.findViewById(R.id.coursetjbtn), R.id.dialogtitle);
        assertEquals("提交失败 还有设备未绑定", text(result, R.id.dialogtitle) + " " + text(result, R.id.dialognr));
    }

    /**
     * Returning a borrowed request turns it into a return-pending row with no submit button. A
     * returned request shows both the borrow time and the return time.
     */
    @Test
    public void borrowedRequestIsReturnedAndReturnedOneShowsBothTimes() {
        openDevices("student1");
        tapTab(list.findViewById(R.id.product_xq_tab), 1);
        SheBeiSqJyGhActivity borrowed = open(0, SheBeiSqJyGhActivity.class);
        View b = borrowed.getWindow().getDecorView();
        assertEquals("借用详情-借用中", text(b, R.id.titletext));
        assertEquals("KC-002 游标卡尺;WY-001 数字万用表;", lines(b.findViewById(R.id.sbsqrecyle), R.id.sqsbbs, R.id.sqsbmc));
        assertEquals("0-150mm", text(row(b, R.id.sbsqrecyle, 0), R.id.sqsbxh));
        assertFalse(text(b, R.id.sqjysj).isEmpty());
        // The return time stays hidden while the devices are still borrowed.
        assertEquals(View.GONE, b.findViewById(R.id.ghsjlayout).getVisibility());
        Dialog result = clickForDialog(b.findViewById(R.id.coursetjbtn), R.id.dialogtitle);
        assertEquals("提交成功", text(result, R.id.dialogtitle));
        result.findViewById(R.id.dialog_sure).performClick();
        returnResult(main, borrowed);
        // The return request now heads tab 1 with the pending label.
        waitUntil("the return-pending request", () -> shown().startsWith("游标卡尺、数字万用表|x2|待审核;"));

        SheBeiSqJyGhActivity pending = open(0, SheBeiSqJyGhActivity.class);
        assertEquals("借用详情-待审核", text(pending.getWindow().getDecorView(), R.id.titletext));
        assertEquals(View.GONE, pending.findViewById(R.id.coursetjbtn).getVisibility());

        tapTab(list.findViewById(R.id.product_xq_tab), 2);
        SheBeiSqJyGhActivity returned = open(0, SheBeiSqJyGhActivity.class);
        View r = returned.getWindow().getDecorView();
        assertEquals("归还详情", text(r, R.id.titletext));
        assertEquals(View.VISIBLE, r.findViewById(R.id.ghsjlayout).getVisibility());
        // Both the borrow time and the return time start with a four-digit year.
        assertTrue(text(r, R.id.sqjysj).matches("\\d{4}-.*") && text(r, R.id.sqjyghsj).matches("\\d{4}-.*"));
        assertEquals(View.GONE, r.findViewById(R.id.coursetjbtn).getVisibility());
    }
}
