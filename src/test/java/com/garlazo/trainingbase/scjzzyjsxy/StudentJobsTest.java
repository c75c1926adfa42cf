package com.garlazo.trainingbase.scjzzyjsxy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.StudentGrzlActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageDetailStudentZtXsActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageStudentActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageTeachActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StuCameraActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentLeaveCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentLeaveCourseDetailActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment.StudentHomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment.StudentMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse.TeachCourseListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Student jobs: home, mine and profile, leave request, messages (the student's sign-in is in SignInJobsTest). */
public class StudentJobsTest extends JobTestBase {

    /** A tap, after which the main looper runs (ButterKnife ignores a second tap until then). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static <F extends Fragment> View tab(MainActivity main, Class<F> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        waitUntil("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTodaysCoursesAndOpensOne() {
        MainActivity main = login("student1", "123456");
        View home = tab(main, StudentHomeFragment.class);
        waitUntil("home data", () -> text(home, R.id.titletext).equals("智慧实训基地"));
        assertEquals("去签到", text(home, R.id.qiandaosign));
        assertEquals("1/3", text(home, R.id.kcjdtext));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.messagetishilayout).getVisibility());
        assertEquals(5, count(home, R.id.ziyuanrecyle));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ci).getVisibility()); // two banner images
        assertEquals("已结束", text(row(home, R.id.jrkcrecyle, 0), R.id.kczt));
        assertEquals("进行中", text(row(home, R.id.jrkcrecyle, 1), R.id.kczt));
        assertEquals("未开始", text(row(home, R.id.jrkcrecyle, 2), R.id.kczt));
        // the course-state totals are stored for the mine tab
        assertEquals(2, DbManager.getInstance(app).getUserDao().getUser().getReadying());
        assertEquals(1, DbManager.getInstance(app).getUserDao().getUser().getRunning());
        assertEquals(1, DbManager.getInstance(app).getUserDao().getUser().getEnded());
        // pull to refresh reloads: the student has started p2 meanwhile
        get("api/v1/Practical/PracticalStepList?studentID=s1&courseId=p2");
        ((SmartRefreshLayout) home.findViewById(R.id.home_smart)).autoRefresh();
        waitUntil("reloaded", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(home, R.id.kcjdtext).equals("2/3");
        });
        click(row(home, R.id.jrkcrecyle, 1));
        Intent course = shadowOf(app).getNextStartedActivity();
        assertEquals(StudentCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("p1", course.getStringExtra("id"));
        assertEquals(2, course.getIntExtra("zt", -1));
        assertEquals("数控铣削加工实训", course.getStringExtra("title"));
    }

    @Test
    public void mineShowsProfileCountsCourseTableAndLogsOut() {
        MainActivity main = login("student1", "123456");
        waitUntil("home data", () -> text(tab(main, StudentHomeFragment.class), R.id.titletext).equals("智慧实训基地"));
        click(main.findViewById(R.id.mine));
        waitUntil("mine tab", () -> tab(main, StudentMineFragment.class) != null);
        View mine = tab(main, StudentMineFragment.class);
        assertEquals("张三", text(mine, R.id.mineheadmc));
        assertEquals("2022010101", text(mine, R.id.mineheadxuehao));
        assertEquals("22级数控技术1班", text(mine, R.id.mineheadbanji));
        assertEquals("2", text(mine, R.id.wkssl));
        assertEquals("1", text(mine, R.id.jxzsl));
        assertEquals("1", text(mine, R.id.ywcsl));

        click(mine.findViewById(R.id.stugrzl));
        Activity grzl = next(StudentGrzlActivity.class);
        assertEquals("张三", text(grzl.getWindow().getDecorView(), R.id.studentmc));
        assertEquals("数控技术", text(grzl.getWindow().getDecorView(), R.id.studentzhuanye));
        assertEquals("22级数控技术1班", text(grzl.getWindow().getDecorView(), R.id.studentbanji));

        click(mine.findViewById(R.id.stukcb));
        View table = next(TeachCourseListActivity.class).getWindow().getDecorView();
        waitUntil("course table", () -> count(table, R.id.kclistrecyle) > 0);
        assertEquals("任课\n老师", text(row(table, R.id.kclistrecyle, 0), R.id.rklshead));
        assertEquals("王建国", text(row(table, R.id.kclistrecyle, 0), R.id.lsname));

        click(mine.findViewById(R.id.yszclayout));
        assertEquals("隐私政策", text(next(WebActivity.class).getWindow().getDecorView(), R.id.web_xq_title));
        click(mine.findViewById(R.id.yhxylayout));
        assertEquals("用户协议", text(next(WebActivity.class).getWindow().getDecorView(), R.id.web_xq_title));

        click(mine.findViewById(R.id.tcdllayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_sure));
        next(LoginActivity.class);
        assertFalse(MyApplication.isLogin());
    }

    /** Hands a finished activity's result back to the one that started it, as Android does. */
    static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * The requester has just started StuCameraActivity: there is no camera under Robolectric, so the picture comes
     * through its album button (the EasyPhotos stand-in and the platform's picker), and each result goes back up.
     */
    static void album(JobTestBase t, Activity requester, File picked, boolean photoOnly) {
        shadowOf(t.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        StuCameraActivity camera = t.next(StuCameraActivity.class);
        assertEquals(photoOnly ? "轻触拍照" : "轻触拍照，按住拍摄", text(camera.getWindow().getDecorView(), R.id.pzmc));
        click(camera.findViewById(R.id.cameraxiangce));
        EasyPhotosActivity photos = t.next(EasyPhotosActivity.class);
        Intent pick = shadowOf(t.app).getNextStartedActivity();
        assertEquals(photoOnly ? "image/*" : "*/*", pick.getType());
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        back(camera, photos);
        assertEquals(11, shadowOf(camera).getResultCode());
        back(requester, camera);
    }

    /** A reply of the stub server, read directly. */
    static String get(String path) {
        try (InputStream in = new URL("http://127.0.0.1:18089/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return f;
    }

    @Test
    public void leaveRequestWithPhotoAndReasonReachesTheTeacher() throws Exception {
        MainActivity main = login("student1", "123456");
        click(main.findViewById(R.id.mine));
        waitUntil("mine tab", () -> tab(main, StudentMineFragment.class) != null);
        click(tab(main, StudentMineFragment.class).findViewById(R.id.stuleave));
        StudentLeaveCourseActivity days = next(StudentLeaveCourseActivity.class);
        View list = days.getWindow().getDecorView();
        waitUntil("days", () -> ((SlidingTabLayout) list.findViewById(R.id.teachcourse_tab)).getTabCount() == 7);
        waitUntil("today's courses", () -> count(list, R.id.courserecyle) == 3);
        assertEquals(View.GONE, row(list, R.id.courserecyle, 0).findViewById(R.id.teachcorsezt).getVisibility());
        String course = text(row(list, R.id.courserecyle, 0), R.id.kcmc);
        click(row(list, R.id.courserecyle, 0));
        StudentLeaveCourseDetailActivity form = next(StudentLeaveCourseDetailActivity.class);
        assertEquals(course, text(form.getWindow().getDecorView(), R.id.detailkcmc));

        click(form.findViewById(R.id.coursetjbtn));
        assertEquals("请先拍照上传！", toast());
        click(form.findViewById(R.id.qiandaotpbg));
        album(this, form, file("leave.png"), true);
        waitUntil("the photo uploaded", () -> form.findViewById(R.id.uploadsczlayout).getVisibility() == View.GONE
                && form.findViewById(R.id.qiandaotp).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.coursetjbtn));
        assertEquals("请填写请假理由", toast());
        ((EditText) form.findViewById(R.id.coursetext)).setText("发烧就医");
        assertEquals("4/100", text(form.getWindow().getDecorView(), R.id.coursetextsl));
        click(form.findViewById(R.id.coursetjbtn));
        waitUntil("the result dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogtitle) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.dialogtitle)).getText().toString());
        click(done.findViewById(R.id.dialog_sure));
        back(days, form);
        assertEquals("申请中", text(row(list, R.id.courserecyle, 0), R.id.teachcorsezt));
        // the form of a requested course is locked
        click(row(list, R.id.courserecyle, 0));
        StudentLeaveCourseDetailActivity again = next(StudentLeaveCourseDetailActivity.class);
        assertFalse(again.findViewById(R.id.coursetjbtn).isClickable());
        assertFalse(again.findViewById(R.id.coursetext).isEnabled());
        assertEquals("发烧就医", text(again.getWindow().getDecorView(), R.id.coursetext));

        // the teacher's leave tab shows the request
        MyApplication.deleteUser();
        login("teacher", "123456");
        MessageTeachActivity messages = start(MessageTeachActivity.class, new Intent(app, MessageTeachActivity.class));
        View root = messages.getWindow().getDecorView();
        CommonTabLayout tabs = root.findViewById(R.id.product_xq_tab);
        waitUntil("teacher's messages", () -> count(root, R.id.messagerecyle) > 0);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        View first = row(root, R.id.messagerecyle, 0);
        assertEquals("张三", text(first, R.id.messagename));
        assertEquals("请假申请待审核", text(first, R.id.messagemc));
    }

    @Test
    public void messageDetailIsMarkedReadAndClearsTheHomeDot() {
        login("student2", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View home = tab(controller.get(), StudentHomeFragment.class);
        waitUntil("home data", () -> text(home, R.id.titletext).equals("智慧实训基地"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
        click(home.findViewById(R.id.messagetishilayout));
        MessageStudentActivity messages = next(MessageStudentActivity.class);
        View list = messages.getWindow().getDecorView();
        waitUntil("messages", () -> count(list, R.id.messagerecyle) == 2);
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
        waitUntil("marked read (MsgBs 1)", () -> read.getReadInfo().getValue() != null);
        assertFalse(get("api/v1/Message/Leave/Student?AccountID=s2").contains("\"ReadState\":0"));
        click(detail.findViewById(R.id.toolback));
        back(messages, detail);
        assertEquals(View.GONE, row(list, R.id.messagerecyle, 1).findViewById(R.id.ydzt).getVisibility());
        click(messages.findViewById(R.id.toolback));
        controller.pause().resume();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.messagetishi).getVisibility());
    }
}
