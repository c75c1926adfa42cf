/*
 * Robolectric tests that drive the student side of the app screen by screen. A test logs in, waits
 * for the home data, then taps, swipes and types as a user would, and checks texts, visibilities
 * and the intents started. serverReply calls the server directly, both to change data behind the
 * screens and to read it back. A screen shows such a change only after a pull-to-refresh, a
 * returned activity result, or a pause and resume of the main screen. The leave test ends by
 * switching the session to the teacher, so the request from the student's form is checked where it
 * arrives.
 */
package com.garlazo.trainingbase.scjzzyjsxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.StudentGrzlActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageDetailStudentZtXsActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageStudentActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageTeachActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentLeaveCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentLeaveCourseDetailActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment.StudentHomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment.StudentMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse.TeachCourseListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Student jobs: home, mine and profile, leave request, messages (the student's sign-in is in SignInJobsTest). */
public class StudentJobsTest extends JobTestBase {

    @Test
    public void homeShowsTodaysCoursesAndOpensOne() {
        // The result is the main screen after login; its fragments are fetched by class, so the
        // test does not depend on tab order.
        MainActivity main = login("student1", "123456");
        View home = fragment(main, StudentHomeFragment.class).getView();
        // The home fills in asynchronously, so every later check waits for the title text as a
        // sign that the data has arrived.
        waitUntil("home data", () -> text(home, R.id.titletext).equals("智慧实训基地"));
        assertEquals("去签到", text(home, R.id.qiandaosign));
        // Before the refresh, one of the three courses today counts as done or started, which
        // gives 1/3.
        assertEquals("1/3", text(home, R.id.kcjdtext));
        // student1 has no unread message, so the dot is hidden while its tap area stays visible;
        // student2 in the last test is the opposite case.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.messagetishilayout).getVisibility());
        assertEquals(5, rowCount(home, R.id.ziyuanrecyle));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ci).getVisibility()); // two banner images
        // The three rows of today's courses are expected in the order ended, running, not started,
        // one of each.
        assertEquals("已结束", text(row(home, R.id.jrkcrecyle, 0), R.id.kczt));
        assertEquals("进行中", text(row(home, R.id.jrkcrecyle, 1), R.id.kczt));
        assertEquals("未开始", text(row(home, R.id.jrkcrecyle, 2), R.id.kczt));
        // pull to refresh reloads: the student has started p2 meanwhile
        serverReply("api/v1/Practical/PracticalStepList?studentID=s1&courseId=p2", null);
        refresh(home.findViewById(R.id.home_smart));
        // After p2 starts, two of the three courses count, so the progress goes from 1/3 to 2/3.
        waitUntil("reloaded", () -> text(home, R.id.kcjdtext).equals("2/3"));
        // Tapping the second row must start the course screen with that course's id, state code
        // and title as extras, which are checked next.
        click(row(home, R.id.jrkcrecyle, 1));
        Intent course = shadowOf(app).getNextStartedActivity();
        assertEquals(StudentCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("p1", course.getStringExtra("id"));
        assertEquals(2, course.getIntExtra("zt", -1));
        assertEquals("数控铣削加工实训", course.getStringExtra("title"));
        // the refreshed course-state totals (p2 now running) reach the mine tab
        openTab(main, R.id.mine);
        View mine = fragment(main, StudentMineFragment.class).getView();
        // The three counts are joined into one string so a single assertion shows all of them.
        // Before the refresh they were 2, 1 and 1; p2 moving from not started to running gives 1,
        // 2, 1.
        assertEquals("1 2 1", text(mine, R.id.wkssl) + " " + text(mine, R.id.jxzsl) + " " + text(mine, R.id.ywcsl));
    }

    @Test
    public void mineShowsProfileCountsCourseTableAndLogsOut() {
        MainActivity main = login("student1", "123456");
        // The home is awaited first so that the mine counts are read after the course data has
        // loaded.
        waitUntil("home data", () -> text(fragment(main, StudentHomeFragment.class).getView(), R.id.titletext).equals("智慧实训基地"));
        openTab(main, R.id.mine);
        View mine = fragment(main, StudentMineFragment.class).getView();
        assertEquals("张三", text(mine, R.id.mineheadmc));
        assertEquals("2022010101", text(mine, R.id.mineheadxuehao));
        assertEquals("22级数控技术1班", text(mine, R.id.mineheadbanji));
        // These counts are from before any refresh: two courses not started, one running, one
        // done.
        assertEquals("2", text(mine, R.id.wkssl));
        assertEquals("1", text(mine, R.id.jxzsl));
        assertEquals("1", text(mine, R.id.ywcsl));

        click(mine.findViewById(R.id.stugrzl));
        Activity grzl = next(StudentGrzlActivity.class);
        assertEquals("张三", text(grzl.getWindow().getDecorView(), R.id.studentmc));
        assertEquals("数控技术", text(grzl.getWindow().getDecorView(), R.id.studentzhuanye));
        assertEquals("22级数控技术1班", text(grzl.getWindow().getDecorView(), R.id.studentbanji));
        // swipe back: a short drag slides the profile back, one past 30% of the width closes it
        View swipe = ((ViewGroup) grzl.findViewById(android.R.id.content)).getChildAt(0);
        // With a view 480 pixels wide, this drags to 96, which is below the threshold, so the
        // activity must stay open.
        swipeRight(swipe, swipe.getWidth() * 0.2f);
        assertFalse(grzl.isFinishing());
        // 0.6 of the width is past the threshold, so the slide must finish the activity.
        swipeRight(swipe, swipe.getWidth() * 0.6f);
        assertTrue(grzl.isFinishing());

        click(mine.findViewById(R.id.stukcb));
        View table = next(TeachCourseListActivity.class).getWindow().getDecorView();
        waitUntil("course table", () -> rowCount(table, R.id.kclistrecyle) > 0);
        // In the student's course table the lsname column holds the teacher's name; the teacher's
        // table uses the same column for the class.
        assertEquals("任课\n老师", text(row(table, R.id.kclistrecyle, 0), R.id.rklshead));
        assertEquals("王建国", text(row(table, R.id.kclistrecyle, 0), R.id.lsname));

        click(mine.findViewById(R.id.yszclayout));
        assertEquals("隐私政策", text(next(WebActivity.class).getWindow().getDecorView(), R.id.web_xq_title));
        click(mine.findViewById(R.id.yhxylayout));
        assertEquals("用户协议", text(next(WebActivity.class).getWindow().getDecorView(), R.id.web_xq_title));

        // Logging out takes a confirm tap on the dialog. It must then open the login screen, clear
        // the login flag and finish the main screen.
        click(mine.findViewById(R.id.tcdllayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_sure));
        next(LoginActivity.class);
        assertFalse(MyApplication.isLogin());
        assertTrue(main.isFinishing());
    }

    /** Drags a finger across the view from its left edge to x, then lets the slide end. */
    private static void swipeRight(View view, float x) {
        // The drag runs along the vertical middle so it stays inside the view.
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 pixels from the left edge.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Intermediate moves come every 30 pixels from 40 up to just below x. For x = 96 that
        // gives moves at 40 and 70.
        for (float at = 40; at < x; at += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, at, y, 0));
        }
        // A last move lands exactly on x, whatever the step alignment, so the release point is the
        // requested distance.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void leaveRequestWithPhotoAndReasonReachesTheTeacher() throws Exception {
        MainActivity main = login("student1", "123456");
        openTab(main, R.id.mine);
        click(fragment(main, StudentMineFragment.class).getView().findViewById(R.id.stuleave));
        StudentLeaveCourseActivity days = next(StudentLeaveCourseActivity.class);
        View list = days.getWindow().getDecorView();
        // The day picker is expected to offer seven day tabs.
        waitUntil("days", () -> ((SlidingTabLayout) list.findViewById(R.id.teachcourse_tab)).getTabCount() == 7);
        waitUntil("today's courses", () -> rowCount(list, R.id.courserecyle) == 3);
        // Before any request, the first course row shows no state label.
        assertEquals(View.GONE, row(list, R.id.courserecyle, 0).findViewById(R.id.teachcorsezt).getVisibility());
        String course = text(row(list, R.id.courserecyle, 0), R.id.kcmc);
        click(row(list, R.id.courserecyle, 0));
        StudentLeaveCourseDetailActivity form = next(StudentLeaveCourseDetailActivity.class);
        assertEquals(course, text(form.getWindow().getDecorView(), R.id.detailkcmc));

        // The form checks the photo first: with neither photo nor reason, the photo toast comes
        // up.
        click(form.findViewById(R.id.coursetjbtn));
        assertEquals("请先拍照上传！", toast());
        click(form.findViewById(R.id.qiandaotpbg));
        pickFromAlbum(form, cacheFile("leave.png"), true);
        // The upload has finished once its placeholder is gone and the photo view is shown.
        waitUntil("the photo uploaded", () -> form.findViewById(R.id.uploadsczlayout).getVisibility() == View.GONE
                && form.findViewById(R.id.qiandaotp).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.coursetjbtn));
        // With the photo in place, the missing reason is the next check.
        assertEquals("请填写请假理由", toast());
        ((EditText) form.findViewById(R.id.coursetext)).setText("发烧就医");
        // The reason has 4 characters, and the counter shows them against a limit of 100.
        assertEquals("4/100", text(form.getWindow().getDecorView(), R.id.coursetextsl));
        click(form.findViewById(R.id.coursetjbtn));
        Dialog done = dialogWith(R.id.dialogtitle);
        assertEquals("提交成功", text(done, R.id.dialogtitle));
        click(done.findViewById(R.id.dialog_sure));
        // The form's result goes back to the day list, which must then mark the first course as
        // requested.
        returnResult(days, form);
        assertEquals("申请中", text(row(list, R.id.courserecyle, 0), R.id.teachcorsezt));
        // the form of a requested course is locked
        click(row(list, R.id.courserecyle, 0));
        StudentLeaveCourseDetailActivity again = next(StudentLeaveCourseDetailActivity.class);
        // Reopening a requested course shows the saved reason, with both the submit button and the
        // text box turned off.
        assertFalse(again.findViewById(R.id.coursetjbtn).isClickable());
        assertFalse(again.findViewById(R.id.coursetext).isEnabled());
        assertEquals("发烧就医", text(again.getWindow().getDecorView(), R.id.coursetext));

        // the teacher's leave tab shows the request
        MyApplication.deleteUser();
        login("teacher", "123456");
        MessageTeachActivity messages = start(MessageTeachActivity.class, new Intent(app, MessageTeachActivity.class));
        View root = messages.getWindow().getDecorView();
        CommonTabLayout tabs = root.findViewById(R.id.product_xq_tab);
        waitUntil("teacher's messages", () -> rowCount(root, R.id.messagerecyle) > 0);
        // Tab 1 of the teacher's message screen lists the leave requests; the student's request is
        // expected at the top.
        tapTab(tabs, 1);
        View first = row(root, R.id.messagerecyle, 0);
        assertEquals("张三", text(first, R.id.messagename));
        assertEquals("请假申请待审核", text(first, R.id.messagemc));
    }

    @Test
    public void messageDetailIsMarkedReadAndClearsTheHomeDot() {
        // The controller is kept so the main screen can be paused and resumed at the end.
        ActivityController<MainActivity> controller = loginKeepingController("student2", "123456");
        View home = fragment(controller.get(), StudentHomeFragment.class).getView();
        waitUntil("home data", () -> text(home, R.id.titletext).equals("智慧实训基地"));
        // student2 has an unread message, so the home dot is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
        click(home.findViewById(R.id.messagetishilayout));
        MessageStudentActivity messages = next(MessageStudentActivity.class);
        View list = messages.getWindow().getDecorView();
        waitUntil("messages", () -> rowCount(list, R.id.messagerecyle) == 2);
        // Of the two messages, the second is the unread one; only it shows the unread mark.
        View unread = row(list, R.id.messagerecyle, 1);
        assertEquals("请假申请已通过", text(unread, R.id.messagemc));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.ydzt).getVisibility());
        assertEquals(View.GONE, row(list, R.id.messagerecyle, 0).findViewById(R.id.ydzt).getVisibility());
        click(unread);
        MessageDetailStudentZtXsActivity detail = next(MessageDetailStudentZtXsActivity.class);
        View d = detail.getWindow().getDecorView();
        assertEquals("同意，注意休息", text(d, R.id.messageshbz));
        assertEquals("发烧就医，附医院证明", text(d, R.id.msgxggkly));
        MessageViewModel read = new ViewModelProvider(detail).get(MessageViewModel.class);
        // Opening the detail marks the message read on the server. The test waits until the read
        // call has produced a value.
        waitUntil("marked read (MsgBs 1)", () -> read.getReadInfo().getValue() != null);
        // Reading the student's leave list from the server confirms that no entry still has read
        // state 0.
        assertFalse(serverReply("api/v1/Message/Leave/Student?AccountID=s2", null).contains("\"ReadState\":0"));
        click(detail.findViewById(R.id.toolback));
        // The detail's result is passed back to the message list, which must then clear the unread
        // mark on that row.
        returnResult(messages, detail);
        assertEquals(View.GONE, row(list, R.id.messagerecyle, 1).findViewById(R.id.ydzt).getVisibility());
        click(messages.findViewById(R.id.toolback));
        // After the message screen closes, the home dot is expected to hide once the main screen
        // goes through a pause and resume.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
    }
}
