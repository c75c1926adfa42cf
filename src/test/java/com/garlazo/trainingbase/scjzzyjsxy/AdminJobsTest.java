/*
 * Drives the admin's screens end to end under Robolectric, using the login, wait, row and dialog
 * helpers inherited from JobTestBase, against server replies that tests can change with
 * serverReply. Each test logs in as the seed admin, reaches a screen through clicks and checks
 * view texts, visibilities and chart state. The two message tests share openPending and closed.
 * openPending clicks the pending message and returns the recorded request. The caller must start
 * the detail from that intent before closed can wait for it to finish and hand its result back to
 * the list.
 */
package com.garlazo.trainingbase.scjzzyjsxy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.AdminMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.HomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageDetailActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.HomeViewModel;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Admin jobs: the home dashboard, its leave list, the messages and the mine tab, as the seed admin. */
public class AdminJobsTest extends JobTestBase {

    /**
     * Yields null while no toast exists, so waitUntil can poll before the first one; toast() is
     * only reached once a toast has been shown.
     */
    private static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null : toast();
    }

    /**
     * Polls until the title holds the dashboard's text, then settles so the lists and charts below
     * are bound before callers read their rows.
     */
    private static View home(MainActivity main) {
        View home = fragment(main, HomeFragment.class).getView();
        waitUntil("the dashboard", () -> text(home, R.id.titletext).equals("智慧实训基地"));
        settle();
        return home;
    }

    /**
     * A down and an up at the same point, 50 ms apart, make one short tap; x and y are in the
     * view's own pixels.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Walks the dashboard from top to bottom: the unread dot, the banner, the per-base counts,
     * both charts and the chip list the pie toggles, and today's three courses. It then marks the
     * pending message read on the server and refreshes to see the dot go.
     */
    @Test
    public void adminHomeShowsTheDashboard() throws Exception {
        View home = home(login("admin", "123456"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.messagetishilayout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pagerHeader).getVisibility());
        // getRealCount counts the banner's own pages, without the copies it adds for looping.
        assertEquals(2, ((Banner) home.findViewById(R.id.pagerHeader)).getRealCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ci).getVisibility());
        assertEquals(3, rowCount(home, R.id.tongjirecyle));
        View place = row(home, R.id.tongjirecyle, 0);
        assertEquals("数控实训基地", text(place, R.id.ssrstjjdmc));
        assertEquals("1", text(place, R.id.ssrstj));
        BarChart bar = home.findViewById(R.id.chart);
        assertEquals(3, bar.getData().getEntryCount());
        assertEquals(5f, bar.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals("电工实训基地", bar.getXAxis().getFormattedLabel(1f));
        // The first draw lays the bars out before the tap. The marker view only gets the
        // highlighted entry's content when the chart draws again, which the second draw does.
        Canvas canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        RectF plot = bar.getViewPortHandler().getContentRect();
        // With three bars, the centre of the plot falls on the middle bar, x = 1, which is why the
        // marker below shows that base's label and count.
        tap(bar, plot.centerX(), plot.centerY());
        bar.draw(canvas);
        Field marker = BarChart.class.getDeclaredField("mMarker");
        marker.setAccessible(true);
        assertEquals("电工实训基地", text((View) marker.get(bar), R.id.xaismc));
        assertEquals("2", text((View) marker.get(bar), R.id.yaismc));
        PieChart pie = home.findViewById(R.id.chartbzt);
        assertEquals(3, pie.getData().getEntryCount());
        Field centre = PieChart.class.getDeclaredField("mCenterText");
        centre.setAccessible(true);
        // The centre text is the total count, a newline, then a caption.
        assertEquals("2\n基地总人数", centre.get(pie).toString());
        RecyclerView chips = home.findViewById(R.id.hometjsjrecyle);
        assertTrue(chips.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("焊接实训基地", text(row(home, R.id.hometjsjrecyle, 2), R.id.jdmc));
        // Aims 40% of the smaller side above the centre, on the ring rather than in the hole, so
        // the tap selects a slice. For example, a 400 by 400 chart gives (200, 200 - 160) = (200,
        // 40).
        float ringX = pie.getWidth() / 2f, ringY = pie.getHeight() / 2f - Math.min(pie.getWidth(), pie.getHeight()) * 0.4f;
        tap(pie, ringX, ringY);
        // A slice tap swaps the grid of chips for a linear table whose first row carries the
        // header; the second tap at the same point swaps it back.
        assertFalse(chips.getLayoutManager() instanceof GridLayoutManager);
        View table = row(home, R.id.hometjsjrecyle, 0);
        assertEquals(View.VISIBLE, table.findViewById(R.id.tjtablehead).getVisibility());
        assertEquals("数控实训基地", text(table, R.id.tjtablemc));
        assertTrue(text(table, R.id.tjtablesyl).endsWith("%"));
        tap(pie, ringX, ringY);
        assertTrue(chips.getLayoutManager() instanceof GridLayoutManager);

        assertEquals(3, rowCount(home, R.id.jrkcrecyle));
        // For each course, in row order: the name, the sign-in label and the count triple exactly
        // as the row prints it.
        String[][] courses = {{"钳工基础实训", "已签到", "1/0/2"}, {"数控铣削加工实训", "未签到", "1/0/2"}, {"电气控制线路安装", "未开始", "0/0/2"}};
        for (int i = 0; i < 3; i++) {
            View course = row(home, R.id.jrkcrecyle, i);
            assertEquals(courses[i][0], text(course, R.id.couresemc));
            assertEquals("王建国", text(course, R.id.coureselsname));
            assertEquals("22级数控技术1班", text(course, R.id.couresebjmc));
            assertEquals(courses[i][1], text(course, R.id.coureselszt));
            assertEquals(courses[i][2], text(course, R.id.couresexszs));
        }
        View running = row(home, R.id.jrkcrecyle, 1);
        assertEquals("数控实训基地", text(running, R.id.couresejdmc));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The seed times are relative to now, so the second course is running: it started in the
        // past and ends in the future.
        assertTrue(LocalDateTime.parse(text(running, R.id.couresekssj), format).isBefore(LocalDateTime.now()));
        assertTrue(LocalDateTime.parse(text(running, R.id.couresejssj), format).isAfter(LocalDateTime.now()));
        // The count text may take at most half of the progress bar's width; this uses integer
        // division, so a 301 px root allows 150 px.
        assertEquals(running.findViewById(R.id.progressbarroot).getWidth() / 2,
                ((TextView) running.findViewById(R.id.progressbarsdrs)).getMaxWidth());

        // Acts as another client marking the pending message read, so the refresh alone has to
        // clear the dot.
        serverReply("api/v1/Message/SetReadState?MessageID=C1&RoleID=2&MsgBs=0", null);
        refresh(home.findViewById(R.id.home_smart));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
    }

    /**
     * Starts the home under an account id the server does not know. The refusal must reach the
     * user as the server's toast, and a pull-to-refresh afterwards must not throw; nothing else is
     * asserted.
     */
    @Test
    public void homeRefusedShowsTheServersMessage() {
        login("admin", "123456");
        // The stored user is deleted and reinserted under another id, so MainActivity's next home
        // request is made for that account.
        UserInfo gone = MyApplication.getUserInfo();
        MyApplication.deleteUser();
        gone.setAccountID("a9");
        DbManager.getInstance(app).getUserDao().insertUser(gone);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        waitUntil("the refusal", () -> "用户不存在".equals(lastToast()));
        View home = fragment(main, HomeFragment.class).getView();
        refresh(home.findViewById(R.id.home_smart));
    }

    @Test
    public void leaveListOfATodayCourse() throws Exception {
        serverReply("api/v1/Message/Student/LeaveCourseSubmit", "{\"StudentId\":\"s2\",\"MinorCourseId\":\"m2\",\"LeaveImage\":\"x.png\",\"AuditRemark\":\"病假\"}");
        MainActivity main = login("admin", "123456");
        View home = home(main);
        // The third course is the one the leave request set up above refers to.
        row(home, R.id.jrkcrecyle, 2).findViewById(R.id.courseleavemd).performClick();
        Dialog sheet = dialogWith(R.id.kclistrecyle);
        View v = sheet.getWindow().getDecorView();
        assertEquals("请假名单", text(v, R.id.dialogtitle));
        assertEquals(View.GONE, v.findViewById(R.id.dialog_sure).getVisibility());
        // One header row plus one student row.
        assertEquals(2, rowCount(v, R.id.kclistrecyle));
        View head = row(v, R.id.kclistrecyle, 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.tjtablehead).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.tjtablebody).getVisibility());
        assertEquals("姓名", text(head, R.id.clheadclmc));
        View student = row(v, R.id.kclistrecyle, 1);
        assertEquals(View.VISIBLE, student.findViewById(R.id.tjtablebody).getVisibility());
        assertEquals("2022010102", text(student, R.id.kssj));
        assertEquals("李四", text(student, R.id.kcmc));
        assertEquals("待审核", text(student, R.id.lsname));
        v.findViewById(R.id.clslback).performClick();
        assertFalse(sheet.isShowing());

        // a new view of the home opens no list unasked, and one tap opens one list
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        // The rebuilt view observes the same LiveData again, and LiveData hands its last value to
        // new observers at once; the next assertion fails if that replay reopens the sheet.
        recreateView(fragment(main, HomeFragment.class), model.getHomeInfo(), model.getHomeLeaveListInfo());
        assertEquals(0, shownDialogs(R.id.kclistrecyle));
        row(home(main), R.id.jrkcrecyle, 2).findViewById(R.id.courseleavemd).performClick();
        // The earlier sheet is passed in so that the closed one is not taken as the new dialog.
        dialogWith(R.id.kclistrecyle, sheet);
        assertEquals(1, shownDialogs(R.id.kclistrecyle));
    }

    /** Opens C1 (the pending request) from the list; returns its request to hand the result back. */
    private static ShadowActivity.IntentForResult openPending(MessageActivity list) {
        View lv = list.getWindow().getDecorView();
        // Two seed messages: the pending change request first, then one already read.
        waitUntil("the messages", () -> rowCount(lv, R.id.messagerecyle) == 2);
        View c1 = row(lv, R.id.messagerecyle, 0);
        assertEquals("调课申请待审核", text(c1, R.id.messagemc));
        assertEquals("王建国", text(c1, R.id.messagename));
        // Only the unread first row shows its unread marker.
        assertEquals(View.VISIBLE, c1.findViewById(R.id.ydzt).getVisibility());
        assertEquals(View.GONE, row(lv, R.id.messagerecyle, 1).findViewById(R.id.ydzt).getVisibility());
        c1.performClick();
        // Robolectric only records the started intent, so the caller has to start the detail
        // itself from it.
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /** Waits for the detail to close with result 1, hands it back to the list; the message it returns. */
    private static GsonAdminMessage.DATABean closed(MessageActivity list, MessageDetailActivity detail) {
        // Result code 1 is what the detail sets after a completed audit; the list reads the
        // changed message from the result intent.
        waitUntil("the detail to close", detail::isFinishing);
        assertEquals(1, shadowOf(detail).getResultCode());
        returnResult(list, detail);
        // The audited message comes back as a Serializable extra under "bean".
        return (GsonAdminMessage.DATABean) shadowOf(detail).getResultIntent().getSerializableExtra("bean");
    }

    /**
     * Approves from the home's message shortcut. The main activity is stopped while the list is on
     * top, so the dot can only go through what the home does when it is restarted and resumed.
     */
    @Test
    public void adminApprovesAChangeAndTheHomeDotGoes() {
        ActivityController<MainActivity> main = loginKeepingController("admin", "123456");
        View home = home(main.get());
        home.findViewById(R.id.messagetishilayout).performClick();
        MessageActivity list = next(MessageActivity.class);
        main.pause().stop();
        ShadowActivity.IntentForResult opened = openPending(list);
        MessageDetailActivity detail = start(MessageDetailActivity.class, opened.intent);
        View dv = detail.getWindow().getDecorView();
        assertEquals("电气控制线路安装", text(dv, R.id.msgkcmc));
        assertEquals("电工实训基地", text(dv, R.id.msgjdname));
        assertEquals("实训设备检修，调整到下午", text(dv, R.id.msgxggkly));
        assertTrue(text(dv, R.id.msgxgkssj).endsWith("14:00:00"));
        assertEquals(View.VISIBLE, dv.findViewById(R.id.btnlayout).getVisibility());
        settle();
        // Settling first lets the detail bind its data before the approve button is clicked.
        dv.findViewById(R.id.tongyibtn).performClick();
        Dialog result = dialogWith(R.id.dialognr);
        assertEquals("申请通过", text(result, R.id.dialogtitle));
        result.findViewById(R.id.dialog_sure).performClick();
        GsonAdminMessage.DATABean bean = closed(list, detail);
        // An audit state of 1 means approved here, and 2 means rejected, as the next test shows;
        // the message also comes back as read.
        assertEquals(1, bean.getAuditState());
        assertEquals(1, bean.getReadState());
        View c1 = row(list.getWindow().getDecorView(), R.id.messagerecyle, 0);
        assertEquals("调课申请已通过", text(c1, R.id.messagemc));
        assertEquals(View.GONE, c1.findViewById(R.id.ydzt).getVisibility());
        list.findViewById(R.id.toolback).performClick();
        assertTrue(list.isFinishing());
        main.restart().resume();
        settle();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
    }

    /**
     * Reaches the same message from the mine tab. An empty reason closes the dialog and shows a
     * toast without sending anything; a real reason closes the detail with the rejection.
     */
    @Test
    public void adminRejectsWithAReasonFromTheMineTab() {
        MainActivity main = login("admin", "123456");
        main.findViewById(R.id.mine).performClick();
        settle();
        fragment(main, AdminMineFragment.class).getView().findViewById(R.id.adminxxlb).performClick();
        MessageActivity list = next(MessageActivity.class);
        ShadowActivity.IntentForResult opened = openPending(list);
        MessageDetailActivity detail = start(MessageDetailActivity.class, opened.intent);
        settle();
        detail.findViewById(R.id.bohuibtn).performClick();
        Dialog reason = dialogWith(R.id.bohuitext);
        reason.findViewById(R.id.dialog_sure).performClick();
        assertFalse(reason.isShowing());
        assertEquals("请填写驳回理由", toast());
        settle();
        detail.findViewById(R.id.bohuibtn).performClick();
        reason = dialogWith(R.id.bohuitext);
        ((EditText) reason.findViewById(R.id.bohuitext)).setText("场地冲突");
        // The counter shows the typed length against a limit of 100; the reason here is four
        // characters long.
        assertEquals("4/100", text(reason, R.id.bohuitextsl));
        reason.findViewById(R.id.dialog_sure).performClick();
        GsonAdminMessage.DATABean bean = closed(list, detail);
        assertEquals(2, bean.getAuditState());
        assertEquals("场地冲突", bean.getAuditRemark());
        assertEquals("调课申请已驳回", text(row(list.getWindow().getDecorView(), R.id.messagerecyle, 0), R.id.messagemc));
    }

    /**
     * Checks the mine tab's name and avatar and the two policy pages it opens. It then cancels the
     * logout once, so the user stays logged in, and confirms it a second time, which clears the
     * login, opens the login screen and finishes main.
     */
    @Test
    public void adminMineShowsTheUserThePoliciesAndLogsOut() {
        MainActivity main = login("admin", "123456");
        main.findViewById(R.id.mine).performClick();
        settle();
        View mine = fragment(main, AdminMineFragment.class).getView();
        assertEquals("李管理", text(mine, R.id.mineheadmc));
        ImageView head = mine.findViewById(R.id.mineheadiv);
        // The avatar counts as loaded once its drawable no longer comes from the placeholder
        // resource.
        waitUntil("the avatar", () -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.img_touxiang);
        String[][] pages = {{"隐私政策", "dyjy_sxjd_yszc.html"}, {"用户协议", "dyjy_sxjd_zcxy.html"}};
        int[] ids = {R.id.yszclayout, R.id.yhxylayout};
        for (int i = 0; i < 2; i++) {
            mine.findViewById(ids[i]).performClick();
            // Each row starts the web page screen with a title in "mc" and a page in "url".
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("mc"));
            assertTrue(page.getStringExtra("url").endsWith(pages[i][1]));
            // Settling between the two clicks keeps the first page's start from running into the
            // second.
            settle();
        }
        mine.findViewById(R.id.admintcdl).performClick();
        Dialog ask = dialogWith(R.id.dialog_cancle);
        ask.findViewById(R.id.dialog_cancle).performClick();
        assertFalse(ask.isShowing());
        assertTrue(MyApplication.isLogin());
        settle();
        mine.findViewById(R.id.admintcdl).performClick();
        dialogWith(R.id.dialog_cancle).findViewById(R.id.dialog_sure).performClick();
        assertFalse(MyApplication.isLogin());
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
