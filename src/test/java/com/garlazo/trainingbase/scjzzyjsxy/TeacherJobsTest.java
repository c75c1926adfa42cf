/*
 * Robolectric tests for the teacher's side: the home with its week strip and course cards,
 * change-course requests, the message screens, the course table and the mine tab. teacher() logs
 * in through a kept ActivityController stored in mainController, so a test can later pause and
 * resume the main screen and make the home re-check its unread dot. Expected values follow seed
 * data tied to today's date; week positions are worked out from LocalDate.now() so the tests hold
 * on any weekday. Two tests end by logging in as the admin or checking the far side of a request,
 * so they cover both ends of the flow.
 */
package com.garlazo.trainingbase.scjzzyjsxy;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageDetailZtXsActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageLeaveDetailActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageTeachActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse.TeachCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse.TeachCourseListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment.TeachHomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SimpleCardFragment;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.HomeViewModel;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Teacher jobs: home, change-course request, messages, course table, mine. Sign-in: SignInJobsTest. */
public class TeacherJobsTest extends JobTestBase {
    /**
     * Set by each teacher() call. Only the message test uses it, to pause and resume the main
     * screen around closing the message list.
     */
    private ActivityController<MainActivity> mainController;

    @Test
    public void homeShowsTheWeekDayCoursesLeaveSheetAndRefreshes() throws Exception {
        // Waits for the home title before returning, so the checks below see loaded data.
        MainActivity main = teacher();
        View home = main.findViewById(R.id.mainlayout);
        assertEquals(View.VISIBLE, home.findViewById(R.id.messagetishilayout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
        // ISO day of the week, Monday 1 to Sunday 7; the seven cells of the week strip are indexed
        // today - 1.
        int today = LocalDate.now().getDayOfWeek().getValue();
        List<View> week = rows(home.findViewById(R.id.kczmrecyle));
        assertEquals(7, week.size());
        // Only the cell for today is expected to have white text.
        assertEquals(Color.WHITE, ((TextView) week.get(today - 1).findViewById(R.id.weekname)).getCurrentTextColor());
        View card = row(home.findViewById(R.id.jrkcrecyle), R.id.coursemc, "数控铣削加工实训");
        assertEquals("数控实训基地", text(card, R.id.coursejdmc));
        assertEquals("穿好工装，带齐量具", text(card, R.id.courseteachkcbz));
        // The card shows three counts separated by slashes. After another student signs in further
        // down, the first one goes from 1 to 2.
        assertEquals("1/0/2", text(card, R.id.coursejdzrs));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The course counts as running now: its start time is before the current moment and its
        // end time after it.
        assertTrue(LocalDateTime.parse(text(card, R.id.coursekssj), format).isBefore(LocalDateTime.now()));
        assertTrue(LocalDateTime.parse(text(card, R.id.coursejssj), format).isAfter(LocalDateTime.now()));
        // The layout has to finish before the bar widths are read, or they would still be 0.
        settle();
        // The first bar can be at most half the root's width, matching 1 of 2. The second bar can
        // be 0, matching the middle count of 0.
        assertEquals(card.findViewById(R.id.progressbarroot).getWidth() / 2, ((TextView) card.findViewById(R.id.progressbarsdrs)).getMaxWidth());
        assertEquals(0, ((TextView) card.findViewById(R.id.progressbarqjrs)).getMaxWidth());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pagerHeader).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ci).getVisibility());

        // Seed courses lie from two days back to three days ahead: the day three back / four ahead has none.
        week.get((today >= 4 ? today - 3 : today + 4) - 1).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.jrkcrecyle).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.kechengzanwu).getVisibility());

        // 李四 asked leave for tomorrow's course (L2) and had it for yesterday's (L1).
        rows(home.findViewById(R.id.kczmrecyle)).get((today < 7 ? today + 1 : today - 1) - 1).performClick();
        rows(home.findViewById(R.id.jrkcrecyle)).get(0).findViewById(R.id.courseleavemd).performClick();
        // The sheet is picked out as the dialog that contains the list view.
        Dialog sheet = dialogWith(R.id.kclistrecyle);
        assertEquals("请假名单", text(sheet, R.id.dialogtitle));
        // The row is found by the name in its kcmc column, and the kssj column of that row holds
        // the student number.
        assertEquals("2022010102", text(row(sheet.findViewById(R.id.kclistrecyle), R.id.kcmc, "李四"), R.id.kssj));

        // 张三 signs today's open course elsewhere; a pull on the home screen shows it.
        serverReply("api/SignIn/Student", "{\"AccountID\":\"s1\",\"CourseID\":\"m1\",\"ImgUrl\":\"x.png\",\"LocationName\":\"基地\"}");
        // Today's cell is selected again before the refresh so that the refreshed card is the one
        // for today.
        rows(home.findViewById(R.id.kczmrecyle)).get(today - 1).performClick();
        refresh(home.findViewById(R.id.home_smart));
        // Signed count 1 becomes 2, and the other two counts stay as before.
        waitUntil("the refreshed card", () -> "2/0/2".equals(text(row(home.findViewById(R.id.jrkcrecyle), R.id.coursemc, "数控铣削加工实训"), R.id.coursejdzrs)));

        // a new view of the home opens no leave list unasked, and one tap opens one list
        sheet.findViewById(R.id.clslback).performClick();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        // The fragment's view is rebuilt while the view model keeps its data. The leave list left
        // in its live data must not reopen the sheet by itself.
        recreateView(fragment(main, TeachHomeFragment.class), model.getTeachInfo(), model.getHomeLeaveListInfo());
        assertEquals(0, shownDialogs(R.id.kclistrecyle));
        rows(home.findViewById(R.id.jrkcrecyle)).get(0).findViewById(R.id.courseleavemd).performClick();
        // The sheet found earlier is passed as the second argument.
        dialogWith(R.id.kclistrecyle, sheet);
        // One tap after the rebuild shows exactly one leave list.
        assertEquals(1, shownDialogs(R.id.kclistrecyle));
    }

    @Test
    public void changeCourseRequestShowsAsRequestedAndReachesTheAdmin() throws Exception {
        MainActivity main = teacher();
        main.findViewById(R.id.teachtiaoke).performClick();
        TeachCourseActivity tk = next(TeachCourseActivity.class);
        SlidingTabLayout tabs = tk.findViewById(R.id.teachcourse_tab);
        // The day tabs load asynchronously. Tab 0 is today and tab 1 is tomorrow, whose title ends
        // in the MM-dd date.
        waitUntil("the day tabs", () -> tabs.getTabCount() == 7);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertTrue(tabs.getTitleView(1).getText().toString().endsWith(tomorrow.format(DateTimeFormatter.ofPattern("MM-dd"))));
        tapTab(tabs, 1);
        View course = row(tk.findViewById(R.id.courserecyle), R.id.kcmc, "焊接工艺实训");
        assertEquals("22级数控技术1班", text(course, R.id.kcbanji));
        course.performClick();

        // Tapping the course opens the change form as the latest dialog; its fields are reached
        // through the content view.
        View form = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The new times are set on the day after tomorrow.
        String day = tomorrow.plusDays(1).toString();
        ((EditText) form.findViewById(R.id.tiaokekssj)).setText(day + " 08:30");
        ((EditText) form.findViewById(R.id.tiaokejssj)).setText(day + " 11:30");
        ((EditText) form.findViewById(R.id.coursetext)).setText("焊机检修");
        form.findViewById(R.id.dialog_sure).performClick();
        // The success dialog is the one that contains qiandaoiv.
        Dialog result = dialogWith(R.id.qiandaoiv);
        assertEquals("提交成功", text(result, R.id.dialogtitle));
        result.findViewById(R.id.dialog_sure).performClick();
        assertEquals("申请中", text(row(tk.findViewById(R.id.courserecyle), R.id.kcmc, "焊接工艺实训"), R.id.teachcorsezt));

        // The teacher's session is cleared, then the admin logs in to see the request arrive.
        MyApplication.deleteUser();
        MainActivity admin = login("admin", "123456");
        ((RadioButton) admin.findViewById(R.id.mine)).performClick();
        // The admin's mine view fills in after the tab is tapped, so the test waits until its
        // message entry exists.
        waitUntil("the admin's mine tab", () -> admin.findViewById(R.id.adminxxlb) != null);
        admin.findViewById(R.id.adminxxlb).performClick();
        MessageActivity messages = next(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.messagerecyle);
        // The admin has three messages, and the new change request is expected at the top.
        waitUntil("the admin's messages", () -> list.getAdapter().getItemCount() == 3);
        View top = rows(list).get(0);
        assertEquals("调课申请待审核", text(top, R.id.messagemc));
        assertEquals("王建国", text(top, R.id.messagename));
    }

    @Test
    public void changeCourseDaysSurviveTheScreensRecreation() {
        MainActivity main = teacher();
        main.findViewById(R.id.teachtiaoke).performClick();
        ActivityController<TeachCourseActivity> c = nextController(TeachCourseActivity.class);
        SlidingTabLayout tabs = c.get().findViewById(R.id.teachcourse_tab);
        waitUntil("the day tabs", () -> tabs.getTabCount() == 7);
        // The first tab's title, that is today, is read before the recreation.
        String today = tabs.getTitleView(0).getText().toString();
        c.recreate();
        settle();
        List<String> days = new ArrayList<>();
        // After recreation, the restored SimpleCardFragment views are collected; each holds a day
        // title as its text.
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleCardFragment) {
                days.add(((TextView) f.getView()).getText().toString());
            }
        }
        // The message lists the days found, so a failure shows what came back.
        assertTrue(days.toString(), days.contains(today));
    }

    @Test
    public void messagesAreMarkedReadAuditedAndClearTheHomeDot() {
        MainActivity main = teacher();
        // The dot is captured now because the main screen's view is checked again after the
        // message screens close.
        View dot = main.findViewById(R.id.messagetishi);
        main.findViewById(R.id.messagetishilayout).performClick();
        MessageTeachActivity messages = next(MessageTeachActivity.class);
        RecyclerView list = messages.findViewById(R.id.messagerecyle);
        // The first tab holds two change-course messages.
        waitUntil("the change requests", () -> list.getAdapter().getItemCount() == 2);

        // 调课: C2 (passed, unread) is marked read and shows the admin's decision.
        View c2 = row(list, R.id.messagemc, "调课申请已通过");
        assertEquals(View.VISIBLE, c2.findViewById(R.id.ydzt).getVisibility());
        c2.performClick();
        MessageDetailZtXsActivity detail = next(MessageDetailZtXsActivity.class);
        assertEquals("同意调课", text(detail.getWindow().getDecorView(), R.id.messageshbz));
        // The detail shows the new start time the admin agreed to, ending in 14:00:00.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.msgxgkssj).endsWith("14:00:00"));
        MessageViewModel read = new ViewModelProvider(detail).get(MessageViewModel.class);
        waitUntil("C2 marked read", () -> read.getReadInfo().getValue() != null);
        click(detail.findViewById(R.id.toolback));
        returnResult(messages, detail);
        assertEquals(View.GONE, row(list, R.id.messagemc, "调课申请已通过").findViewById(R.id.ydzt).getVisibility());

        // 请假: L2 (pending, unread) is marked read and approved.
        tapTab(messages.findViewById(R.id.product_xq_tab), 1);
        // The leave tab holds three messages.
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, R.id.messagemc, "请假申请待审核").performClick();
        MessageLeaveDetailActivity leave = next(MessageLeaveDetailActivity.class);
        View screen = leave.getWindow().getDecorView();
        assertEquals("李四", text(screen, R.id.msglsname));
        assertEquals("家中有事，需回家一趟", text(screen, R.id.msgxggkly));
        // The approve and reject buttons show only while the request is still pending.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnlayout).getVisibility());
        screen.findViewById(R.id.tongyibtn).performClick();
        Dialog done = dialogWith(R.id.qiandaoiv);
        assertEquals("申请通过", text(done, R.id.dialogtitle));
        done.findViewById(R.id.dialog_sure).performClick();
        returnResult(messages, leave);
        // The row is looked up by name because its title changes once it is approved.
        View l2 = row(list, R.id.messagename, "李四");
        assertEquals("请假申请已通过", text(l2, R.id.messagemc));
        assertEquals(View.GONE, l2.findViewById(R.id.ydzt).getVisibility());

        // Back: nothing is left unread, so the home dot goes.
        mainController.pause();
        messages.findViewById(R.id.toolback).performClick();
        mainController.resume();
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    @Test
    public void leaveRejectionNeedsAReason() {
        MainActivity main = teacher();
        main.findViewById(R.id.messagetishilayout).performClick();
        MessageTeachActivity messages = next(MessageTeachActivity.class);
        RecyclerView list = messages.findViewById(R.id.messagerecyle);
        waitUntil("the messages", () -> list.getAdapter().getItemCount() == 2);
        tapTab(messages.findViewById(R.id.product_xq_tab), 1);
        row(list, R.id.messagemc, "请假申请待审核").performClick();
        MessageLeaveDetailActivity leave = next(MessageLeaveDetailActivity.class);

        leave.findViewById(R.id.bohuibtn).performClick();
        View ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Confirming with an empty reason must give a toast and leave the detail open.
        ask.findViewById(R.id.dialog_sure).performClick();
        assertEquals("请填写驳回理由", toast());
        assertTrue(!leave.isFinishing());

        // Pending UI work runs before the reject dialog is opened again.
        settle();
        leave.findViewById(R.id.bohuibtn).performClick();
        ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((EditText) ask.findViewById(R.id.bohuitext)).setText("材料不全");
        // The reason has 4 characters, and the counter shows them against a limit of 100.
        assertEquals("4/100", text(ask, R.id.bohuitextsl));
        ask.findViewById(R.id.dialog_sure).performClick();
        // A rejection that carries a reason finishes the detail screen, and its result then
        // updates the list row.
        waitUntil("the rejection", leave::isFinishing);
        returnResult(messages, leave);
        assertEquals("请假申请已驳回", text(row(list, R.id.messagename, "李四"), R.id.messagemc));
    }

    @Test
    public void courseTableListsTheWeeksCoursesWithTheirClass() {
        MainActivity main = teacher();
        View mine = mineTab(main);
        mine.findViewById(R.id.teachkcb).performClick();
        TeachCourseListActivity table = next(TeachCourseListActivity.class);
        RecyclerView list = table.findViewById(R.id.kclistrecyle);
        // Monday of the current ISO week; the table covers Monday to Sunday.
        LocalDate mon = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        // One offset per expected course, relative to today, with three on today. The filter keeps
        // those in this week. On Wednesday all eight fall between Monday and Saturday; on Monday
        // the -2 and -1 drop out, which leaves 6.
        long inWeek = java.util.stream.IntStream.of(-2, -1, 0, 0, 0, 1, 2, 3)
                .filter(d -> !LocalDate.now().plusDays(d).isBefore(mon) && LocalDate.now().plusDays(d).isBefore(mon.plusDays(7))).count();
        waitUntil("the course table", () -> list.getAdapter().getItemCount() == inWeek);
        View r = row(list, R.id.kcbz, "穿好工装，带齐量具");
        assertEquals("数控铣削加工实训", text(r, R.id.kcmc));
        // In the teacher's table the lsname column holds the class.
        assertEquals("22级数控技术1班", text(r, R.id.lsname));
        assertEquals("数控实训基地", text(r, R.id.skdd));
    }

    @Test
    public void mineShowsTheTeacherOpensMessagesAndPoliciesAndLogsOut() {
        MainActivity main = teacher();
        View mine = mineTab(main);
        assertEquals("王建国", text(mine, R.id.mineheadmc));
        // The message entry on the mine tab opens the teacher's message list.
        mine.findViewById(R.id.teachxxlb).performClick();
        next(MessageTeachActivity.class);
        mine.findViewById(R.id.yszclayout).performClick();
        assertEquals("隐私政策", text(next(WebActivity.class).getWindow().getDecorView(), R.id.web_xq_title));
        mine.findViewById(R.id.yhxylayout).performClick();
        assertEquals("用户协议", text(next(WebActivity.class).getWindow().getDecorView(), R.id.web_xq_title));

        mine.findViewById(R.id.teachtcdl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        next(LoginActivity.class);
        // After logout, the stored user has no account id.
        assertNull(MyApplication.getUserInfo().getAccountID());
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as the seed teacher, keeping the main screen's controller, and waits for the home. */
    private MainActivity teacher() {
        // The controller is kept in mainController for tests that pause and resume the main
        // screen.
        mainController = loginKeepingController("teacher", "123456");
        MainActivity main = mainController.get();
        waitUntil("the teacher's home", () -> "智慧实训基地".equals(text(main.findViewById(R.id.mainlayout), R.id.titletext)));
        return main;
    }

    /**
     * Taps the mine radio button, waits until the teacher's course-table entry exists, and returns
     * its root view so that later lookups search the whole screen.
     */
    private static View mineTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.mine)).performClick();
        waitUntil("the mine tab", () -> main.findViewById(R.id.teachkcb) != null);
        return main.findViewById(R.id.teachkcb).getRootView();
    }

}
