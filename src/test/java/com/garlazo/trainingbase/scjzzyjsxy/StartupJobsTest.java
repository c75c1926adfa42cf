package com.garlazo.trainingbase.scjzzyjsxy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.SplshActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.AdminMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.HomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment.StudentHomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment.StudentMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment.TeachHomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment.TeachMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.youkefragment.YouKeHomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.youkefragment.YouKeMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** First launch, login, guest entry and tabs, the tab host per role. */
public class StartupJobsTest extends JobTestBase {

    /**
     * The order here fixes the order visibleTabs returns, so every expected list must follow it;
     * the teacher's list, for example, skips kecheng and jiankong comes second.
     */
    private static final int[] TABS = {R.id.home, R.id.jiankong, R.id.kecheng, R.id.shebei, R.id.ziyuan, R.id.mine};

    /**
     * Resolves the package's launcher intent the way the home screen would, so this also checks
     * that SplshActivity is the launch entry.
     */
    private SplshActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(SplshActivity.class, intent);
    }

    /**
     * A missing key reads as 0 and counts as no consent; any nonzero value counts as given.
     */
    private static boolean consent(Context c) {
        return c.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("yszc", 0) != 0;
    }

    @Test
    public void firstLaunchAsksConsentOnceThenOpensLoginOrMain() {
        launch();
        Dialog dialog = dialogWith(R.id.feedsure);
        TextView sure = dialog.findViewById(R.id.feedsure);
        assertFalse("confirm is inactive until the box is ticked", sure.isClickable());
        click(dialog.findViewById(R.id.zhuce_txz_box));
        assertTrue(sure.isClickable());
        click(sure);
        assertFalse(dialog.isShowing());
        assertTrue(consent(app));
        next(LoginActivity.class);

        // a second launch skips the dialog; with a stored user it opens the main screen
        ShadowDialog.reset();
        launch();
        next(LoginActivity.class);
        // Logging in stores a user, which makes the next launch go straight to MainActivity.
        login("teacher", "123456");
        launch();
        next(MainActivity.class);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.feedsure) != null));
    }

    @Test
    public void consentLinksOpenTheirPagesAndExitEndsTheApp() {
        SplshActivity splash = launch();
        Dialog dialog = dialogWith(R.id.feedsure);
        TextView message = dialog.findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        List<String> opened = new ArrayList<>();
        // Each clickable span in the message is tapped in turn, and each tap must start
        // WebActivity before the next span is tried.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(message);
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // The span covers the link text plus one character at each end, so the expected title
            // is the span text with its first and last characters dropped.
            assertEquals(text.subSequence(text.getSpanStart(span) + 1, text.getSpanEnd(span) - 1).toString(), web.getStringExtra("mc"));
            opened.add(web.getStringExtra("mc") + " " + web.getStringExtra("url"));
        }
        // Compared as sets, so the order in which the spans were found does not matter.
        assertEquals(new HashSet<>(Arrays.asList("隐私政策 https://app.example/yszc/dyjy_sxjd_yszc.html",
                "用户协议 https://app.example/yszc/dyjy_sxjd_zcxy.html")), new HashSet<>(opened));

        // Declining ends the process and must leave consent unset, so the dialog shows again on
        // the next launch.
        expectExit(() -> dialog.findViewById(R.id.feeddelete).performClick());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(consent(app));
    }

    @Test
    public void loginRefusals() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        TextView name = login.findViewById(R.id.username);
        TextView pw = login.findViewById(R.id.usermm);
        View button = login.findViewById(R.id.loginbtn);
        name.setText("teacher");
        pw.setText("123456");
        // The consent box is checked before the fields: with both fields filled but the box
        // unticked, only the consent toast appears.
        click(button);
        assertEquals("请您勾选并同意智慧实训基地隐私权政策和用户协议！", toast());
        ((CheckBox) login.findViewById(R.id.yszc_box)).setChecked(true);
        name.setText("");
        click(button);
        assertEquals("请输入您的用户名！", toast());
        name.setText("teacher");
        pw.setText("");
        click(button);
        assertEquals("请输入您的密码！", toast());

        pw.setText("654321");
        click(button);
        waitUntil("the refusal", () -> "用户名或密码错误".equals(toast()));
        // With the API server stopped, the request fails and the app reports a server error
        // instead of a refusal.
        server.stop();
        pw.setText("123456");
        click(button);
        waitUntil("the server error", () -> "服务器异常".equals(toast()));
        // a reply that is not the API's JSON (a portal's page): the loading dialog closes and the error shows
        HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        // The length 13 is the byte count of "<html></html>", so the reply is complete and well
        // formed, just not JSON.
        portal.createContext("/", x -> {
            x.sendResponseHeaders(200, 13);
            x.getResponseBody().write("<html></html>".getBytes());
            x.close();
        });
        portal.start();
        // Without this reset, the earlier identical "服务器异常" toast would satisfy the wait before
        // the portal is even asked.
        ShadowToast.reset();
        click(button);
        // Taken right after the tap, so this is the loading dialog shown while the request runs.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the server error", () -> ShadowToast.getLatestToast() != null && "服务器异常".equals(toast()));
        // A delay of 0 frees the port at once for the tests that follow.
        portal.stop(0);
        assertFalse(loading.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(MyApplication.isLogin());
    }

    @Test
    public void guestEntryTabsAndLoginPrompts() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((CheckBox) login.findViewById(R.id.yszc_box)).setChecked(true);
        // Guest entry needs the consent box ticked, just as login does.
        click(login.findViewById(R.id.ykfw));
        MainActivity main = next(MainActivity.class);
        assertFalse(MyApplication.isLogin());
        assertEquals(Arrays.asList(R.id.home, R.id.kecheng, R.id.ziyuan, R.id.mine), visibleTabs(main));

        // guest home: title, banner and the resource-type grid from Home/Guest
        View home = shownFragment(main).getView();
        RecyclerView grid = home.findViewById(R.id.ziyuanrecyle);
        // The grid is filled from Home/Guest; with five types, position 1 is expected to map to ID
        // "rt2" and name "动画视频".
        waitUntil("the guest home", () -> grid.getAdapter().getItemCount() == 5);
        assertEquals("智慧实训基地", text(home, R.id.titletext));
        assertEquals(View.VISIBLE, home.findViewById(R.id.pagerHeader).getVisibility());
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ZiYuanListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("rt2", list.getStringExtra("ID"));
        assertEquals("动画视频", list.getStringExtra("MC"));

        // guest course tab: the not-logged-in panel leads to the login screen
        openTab(main, R.id.kecheng);
        View course = shownFragment(main).getView();
        assertEquals(View.VISIBLE, course.findViewById(R.id.kecheng_wdllayout).getVisibility());
        click(course.findViewById(R.id.kcdlzh));
        next(LoginActivity.class);

        // guest mine: the login prompt dialog leads to the login screen
        openTab(main, R.id.mine);
        click(shownFragment(main).getView().findViewById(R.id.youkedenglu));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请先登录后再继续操作", text(prompt, R.id.dialognr));
        click(prompt.findViewById(R.id.dialog_sure));
        assertFalse(prompt.isShowing());
        next(LoginActivity.class);
    }

    @Test
    public void tabHostPerRole() {
        // Each row holds the user (null means guest), the home fragment class, the mine fragment
        // class, the expected tabs and the user summary.
        Object[][] roles = {
                {"admin", HomeFragment.class, AdminMineFragment.class, Arrays.asList(R.id.home, R.id.jiankong, R.id.ziyuan, R.id.mine), "2 a1 李管理"},
                {"teacher", TeachHomeFragment.class, TeachMineFragment.class, Arrays.asList(R.id.home, R.id.jiankong, R.id.shebei, R.id.ziyuan, R.id.mine), "1 t1 王建国"},
                {"student1", StudentHomeFragment.class, StudentMineFragment.class, Arrays.asList(R.id.home, R.id.kecheng, R.id.shebei, R.id.ziyuan, R.id.mine),
                        "3 s1 张三 22级数控技术1班 数控技术"},
                {null, YouKeHomeFragment.class, YouKeMineFragment.class, Arrays.asList(R.id.home, R.id.kecheng, R.id.ziyuan, R.id.mine), null}};
        for (Object[] role : roles) {
            // Clears the previous row's user so a login never leaks into the next role, above all
            // the guest row.
            MyApplication.deleteUser();
            MainActivity main = role[0] == null ? start(MainActivity.class, new Intent(app, MainActivity.class))
                    : login((String) role[0], "123456");
            // String.valueOf turns the guest's null into "null" for the failure message.
            assertEquals(String.valueOf(role[0]), role[3], visibleTabs(main));
            if (role[0] != null) {
                UserInfo user = MyApplication.getUserInfo();
                // Builds "roleID accountID name", adding class and subject only for role 3; for
                // example the student row gives "3 s1 张三 22级数控技术1班 数控技术".
                assertEquals(role[4], user.getRoleID() + " " + user.getAccountID() + " " + user.getCnName()
                        + (user.getRoleID() == 3 ? " " + user.getClassName() + " " + user.getSubjectName() : ""));
            }
            assertEquals(role[1], shownFragment(main).getClass());
            openTab(main, R.id.mine);
            assertEquals(role[2], shownFragment(main).getClass());
        }
    }

    @Test
    public void recreatedTabHostShowsOneTabAtATime() {
        // Keeps the controller so the same activity can be recreated later.
        ActivityController<MainActivity> c = loginKeepingController("teacher", "123456");
        openTab(c.get(), R.id.mine);
        // Recreating while the mine tab is shown restores the fragments; switching tabs must then
        // show only the matching fragment, checked for both home and mine.
        MainActivity main = c.recreate().get();
        openTab(main, R.id.home);
        assertEquals(TeachHomeFragment.class, shownFragment(main).getClass());
        openTab(main, R.id.mine);
        assertEquals(TeachMineFragment.class, shownFragment(main).getClass());
    }

    @Test
    public void backOnceWarnsTwiceExits() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // The first back press only warns and leaves the activity running; the second, right after
        // it, must call System.exit.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        expectExit(() -> back(main));
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static void back(MainActivity main) {
        // Both down and up are sent, as a real key press would be, since the activity may act on
        // either event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static List<Integer> visibleTabs(MainActivity main) {
        List<Integer> l = new ArrayList<>();
        for (int id : TABS) {
            if (main.findViewById(id).getVisibility() == View.VISIBLE) {
                l.add(id);
            }
        }
        return l;
    }

    /** Runs r, which must end the process through System.exit (stopped here). */
    private static void expectExit(Runnable r) {
        // A local type, so only the exit signal is caught and any other SecurityException still
        // fails the test.
        class Exit extends SecurityException {
        }
        SecurityManager old = System.getSecurityManager();
        // The empty checkPermission lets every other operation through once this manager is
        // installed; checkExit throws, so System.exit unwinds back here instead of stopping the
        // JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
        try {
            r.run();
            // fail throws an AssertionError, not Exit, so it passes the catch and fails the test.
            fail("the app did not exit");
        } catch (Exit expected) {
            // System.exit was called
        } finally {
            // Puts the previous manager back even when the runnable fails, so later tests can exit
            // normally.
            System.setSecurityManager(old);
        }
    }
}
