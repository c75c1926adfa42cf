/*
 * Walks student1's practical training. It covers the course tab split by state, a course's
 * overview, the five steps of practical p1 and the drawing link, and the claiming and return of
 * materials through a list dialog. It also covers photo and video capture for a step, the preview
 * viewer, and saving or submitting the course. steps() logs in and opens p1's step list directly.
 * step(int) reads the stub server's step list for student s1 and course p1, so the upload tests
 * check what the server stored rather than only what the screen shows. Step rows are addressed by
 * position: row 1 claims materials, rows 2 and 3 upload, and row 4 returns materials.
 */
package com.garlazo.trainingbase.scjzzyjsxy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.KeChengFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.PreviewActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.PreviewMineActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StuCameraDetailActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StuUpLoadActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentCourseDetailActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ShiXunViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practical training of student1 (course tab): courses by state, overview, steps, materials, capture and upload, submit. */
public class PracticalJobsTest extends JobTestBase {

    /**
     * Shorthand for an activity's window decor view, the root that the text and row lookups
     * search.
     */
    static View decor(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The steps of p1, as the course's overview opens them. */
    StudentCourseDetailActivity steps() {
        // The step list loads for the logged-in student, so the login comes before the activity
        // starts. Five rows is the count p1 is expected to have.
        login("student1", "123456");
        StudentCourseDetailActivity steps = start(StudentCourseDetailActivity.class,
                new Intent(app, StudentCourseDetailActivity.class).putExtra("id", "p1").putExtra("mc", "数控铣削加工实训"));
        waitUntil("steps", () -> rowCount(decor(steps), R.id.coursedetailrecyle) == 5);
        return steps;
    }

    /** Step sort (1-based) of p1 as the server holds it now. */
    static JsonObject step(int sort) {
        // sort is 1-based, so step(3) is DATA element 2, the step behind row 2. A sort below 1 or
        // past the list's end makes JsonArray.get throw IndexOutOfBoundsException.
        JsonArray l = JsonParser.parseString(serverReply("api/v1/Practical/PracticalStepList?studentID=s1&courseId=p1", null)).getAsJsonObject().getAsJsonArray("DATA");
        return l.get(sort - 1).getAsJsonObject();
    }

    @Test
    public void coursesByStateOpenOverviewStepsAndDrawing() {
        MainActivity main = login("student1", "123456");
        click(main.findViewById(R.id.kecheng));
        ShiXunViewModel model = new ViewModelProvider(main).get(ShiXunViewModel.class);
        // The courses are awaited in the model first. The fragment view is then recreated with
        // that LiveData, and the list is read from the new view.
        waitUntil("the courses", () -> model.getSxInfo().getValue() != null);
        recreateView(fragment(main, KeChengFragment.class), model.getSxInfo());
        View courses = fragment(main, KeChengFragment.class).getView();
        // The first state tab lists two courses. Tab 2 lists one course with its end-time field
        // shown, and tab 1 lists one course, p1, which is opened.
        waitUntil("未开始", () -> rowCount(courses, R.id.kechengrecyle) == 2);
        tapTab(courses.findViewById(R.id.product_xq_tab), 2);
        assertEquals(1, rowCount(courses, R.id.kechengrecyle));
        assertEquals("钳工基础实训", text(row(courses, R.id.kechengrecyle, 0), R.id.kcmc));
        assertEquals(View.VISIBLE, row(courses, R.id.kechengrecyle, 0).findViewById(R.id.jssj).getVisibility());
        tapTab(courses.findViewById(R.id.product_xq_tab), 1);
        assertEquals(1, rowCount(courses, R.id.kechengrecyle));
        click(row(courses, R.id.kechengrecyle, 0));

        StudentCourseActivity course = next(StudentCourseActivity.class);
        View overview = decor(course);
        assertEquals("数控铣削加工实训", text(overview, R.id.titletext));
        // For p1 the overview's main button reads "continue training" before any save or submit.
        assertEquals("继续实训", text(overview, R.id.studentcoursebtn));
        // The overview has three rows. Row 0 holds the goals text with a line break, and row 2
        // holds the group members.
        waitUntil("overview", () -> rowCount(overview, R.id.studentcourserecyle) == 3);
        assertEquals("知识目标：掌握数控铣床的结构与加工原理。\n技能目标：能独立完成平面与轮廓的铣削加工。",
                text(row(overview, R.id.studentcourserecyle, 0), R.id.sxlbnr));
        assertEquals("张三（组长）、李四", text(row(overview, R.id.studentcourserecyle, 2), R.id.sxlbnr));

        click(overview.findViewById(R.id.studentcoursebtn));
        StudentCourseDetailActivity steps = next(StudentCourseDetailActivity.class);
        View list = decor(steps);
        waitUntil("steps", () -> rowCount(list, R.id.coursedetailrecyle) == 5);
        View first = row(list, R.id.coursedetailrecyle, 0);
        assertEquals("安全须知", text(first, R.id.stepmc));
        assertEquals("开始实训前阅读数控铣床安全操作规程。", text(first, R.id.stepnr));
        // The first step has no action, so its button layout is GONE. Rows 1 and 2 carry the claim
        // and upload labels.
        assertEquals(View.GONE, first.findViewById(R.id.stucourserootlayoutbtn).getVisibility());
        assertEquals("组长申领", text(row(list, R.id.coursedetailrecyle, 1), R.id.coursebtn));
        assertEquals("拍照上传", text(row(list, R.id.coursedetailrecyle, 2), R.id.coursebtn));

        click(list.findViewById(R.id.tuzhi));
        WebActivity drawing = next(WebActivity.class);
        assertEquals("图纸信息", text(decor(drawing), R.id.web_xq_title));
        // The drawing link passes the PDF's address as the "url" extra, on the local stub server's
        // port.
        assertEquals("http://127.0.0.1:18089/media/doc.pdf", drawing.getIntent().getStringExtra("url"));

        // another practical (p4) shows its own steps, not p1's
        StudentCourseDetailActivity welding = start(StudentCourseDetailActivity.class,
                new Intent(app, StudentCourseDetailActivity.class).putExtra("id", "p4").putExtra("mc", "焊接工艺实训"));
        // Practical p4 has three steps, and its first step name differs from p1's. The list is
        // keyed by the "id" extra, not cached from the earlier p1 list.
        waitUntil("p4's steps", () -> rowCount(decor(welding), R.id.coursedetailrecyle) == 3);
        assertEquals("安全防护", text(row(decor(welding), R.id.coursedetailrecyle, 0), R.id.stepmc));
    }

    @Test
    public void materialsAreClaimedThenReturned() {
        StudentCourseDetailActivity steps = steps();
        View list = decor(steps);
        click(row(list, R.id.coursedetailrecyle, 1).findViewById(R.id.coursebtn));
        Dialog claim = dialogWith(R.id.kclistrecyle);
        View sheet = claim.getWindow().getDecorView();
        // The sheet has four rows. Row 0 is the header, so the materials start at row 1; row 2 is
        // a 10 mm end mill with its quantity.
        waitUntil("materials", () -> rowCount(sheet, R.id.kclistrecyle) == 4);
        assertEquals("材料名称", text(row(sheet, R.id.kclistrecyle, 0), R.id.clheadclmc));
        assertEquals("立铣刀 Φ10", text(row(sheet, R.id.kclistrecyle, 2), R.id.kcmc));
        assertEquals("2把", text(row(sheet, R.id.kclistrecyle, 2), R.id.lsname));
        assertEquals("组长申领", text(sheet, R.id.dialog_sure));
        click(sheet.findViewById(R.id.dialog_sure));
        // After the claim is confirmed, row 1's button changes to the claimed label once the reply
        // arrives.
        waitUntil("claimed", () -> text(row(list, R.id.coursedetailrecyle, 1), R.id.coursebtn).equals("已申领"));

        // Row 4 is the return step. It opens the same kind of sheet, but its confirm button reads
        // "return".
        click(row(list, R.id.coursedetailrecyle, 4).findViewById(R.id.coursebtn));
        View back = dialogWith(R.id.kclistrecyle, claim).getWindow().getDecorView();
        assertEquals("组长归还", text(back, R.id.dialog_sure));
        click(back.findViewById(R.id.dialog_sure));
        waitUntil("returned", () -> text(row(list, R.id.coursedetailrecyle, 4), R.id.coursebtn).equals("已归还"));
    }

    @Test
    @Config(shadows = PictureCamera.class)
    public void photoAndVideoAreUploadedAndSubmitted() throws Exception {
        StudentCourseDetailActivity steps = steps();
        View list = decor(steps);
        click(row(list, R.id.coursedetailrecyle, 2).findViewById(R.id.coursebtn));
        StuUpLoadActivity upload = next(StuUpLoadActivity.class);
        View up = decor(upload);
        assertEquals("工件装夹", text(up, R.id.titletext));
        // Row 0 of the references is the sample clip. Clicking it opens PreviewActivity titled
        // with that name.
        assertEquals("装夹示例", text(row(up, R.id.uploadrecylezuyuan, 0), R.id.zymc));
        click(row(up, R.id.uploadrecylezuyuan, 0));
        assertEquals("装夹示例", text(decor(next(PreviewActivity.class)), R.id.shipin_video_xq_spmc));

        click(up.findViewById(R.id.qiandaotpbg));
        takePhoto(upload);
        // The photo is stored on step 3 as waitUpType 0, with a URL under upload/ named
        // VideoImg-....jpg.
        waitUntil("photo submitted", () -> step(3).get("isUpload").getAsInt() == 1);
        assertEquals(0, step(3).get("waitUpType").getAsInt());
        assertTrue(step(3).get("url").getAsString().matches(".*/upload/VideoImg-.*\\.jpg"));
        // Once a capture exists the upload prompt layout hides. The same tap area then opens the
        // student's own capture in PreviewMineActivity instead of the camera.
        waitUntil("the own capture", () -> up.findViewById(R.id.uploadsczlayout).getVisibility() == View.GONE);
        click(up.findViewById(R.id.qiandaotpbg));
        assertEquals("我的拍摄", text(decor(next(PreviewMineActivity.class)), R.id.shipin_video_xq_spmc));
        click(up.findViewById(R.id.toolback));
        // The upload page's result goes back to the step list, which must then label row 2 as
        // uploaded.
        returnResult(steps, upload);
        assertEquals("已上传", text(row(list, R.id.coursedetailrecyle, 2), R.id.coursebtn));

        // a video goes up as VideoRes and is submitted as waitUpType 1
        click(row(list, R.id.coursedetailrecyle, 3).findViewById(R.id.coursebtn));
        StuUpLoadActivity video = next(StuUpLoadActivity.class);
        click(video.findViewById(R.id.qiandaotpbg));
        // The mp4 from the cache is picked from the album. The server then records step 4 with
        // waitUpType 1 and a VideoRes-....mp4 URL.
        pickFromAlbum(video, cacheFile("milling.mp4"), false);
        waitUntil("video submitted", () -> step(4).get("isUpload").getAsInt() == 1);
        assertEquals(1, step(4).get("waitUpType").getAsInt());
        assertTrue(step(4).get("url").getAsString().matches(".*/upload/VideoRes-.*\\.mp4"));
    }

    @Test
    public void referenceWithoutUrlOpensNoPreview() {
        // The step carries one reference bean with no fields set, so the reference has no URL.
        // Tapping it must start no activity at all.
        GsonSxStepModel.DATABean step = new GsonSxStepModel.DATABean();
        step.setSCLB(new ArrayList<>());
        step.getSCLB().add(new GsonSxStepModel.DATABean.SCLBBean());
        StuUpLoadActivity upload = start(StuUpLoadActivity.class, new Intent(app, StuUpLoadActivity.class).putExtra("bean", step).putExtra("ID", "p1"));
        click(row(decor(upload), R.id.uploadrecylezuyuan, 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The viewer of the items, named 0, 1, ... (a video where the url ends in .mp4). */
    PreviewActivity preview(String... urls) {
        // Each item gets the server address plus url, a name equal to its index ("0", "1", ...),
        // and VIDEO 1 only for .mp4. For example, preview("media/a.mp4", "media/pic1.png") gives
        // item "0" as a video and item "1" as a picture.
        ArrayList<GsonXcTpDetailBean.DATABean> items = new ArrayList<>();
        for (String url : urls) {
            GsonXcTpDetailBean.DATABean item = new GsonXcTpDetailBean.DATABean();
            item.setImageUrl(SERVER + url);
            item.setMC("" + items.size());
            item.setVIDEO(url.endsWith(".mp4") ? 1 : 0);
            items.add(item);
        }
        return start(PreviewActivity.class, new Intent(app, PreviewActivity.class).putExtra("list", items));
    }

    @Test
    public void thumbnailNearTheEndOpensItsOwnPage() {
        String p = "media/pic1.png";
        // Six identical pictures are used, so only the index names tell the pages apart. Tapping
        // thumbnail 4 after thumbnail 1 must title the viewer "4".
        PreviewActivity viewer = preview(p, p, p, p, p, p);
        RecyclerView strip = viewer.findViewById(R.id.photo_recyle);
        click(row(strip, 1));
        settle();
        click(row(strip, 4));
        settle();
        assertEquals("4", text(decor(viewer), R.id.shipin_video_xq_spmc));
    }

    @Test
    public void seekBarTakesTheLengthOfTheShownVideo() {
        PreviewActivity viewer = preview("media/a.mp4", "media/b.mp4");
        ViewPager pager = viewer.findViewById(R.id.photo_vp);
        // Only the pages the pager has already built as children get durations: 10000 ms for a.mp4
        // and 20000 ms for b.mp4.
        for (int i = 0; i < pager.getChildCount(); i++) {
            VideoView v = (VideoView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            shadowOf(v).setDuration(shadowOf(v).getVideoPath().endsWith("a.mp4") ? 10000 : 20000);
        }
        // Each page change is followed by two seconds of main-looper time so delayed tasks can
        // run. The final page is b, so the seek bar's max must be 20000, not the 10000 of the
        // video shown before it.
        for (int page : new int[]{1, 0, 1}) {   // b plays, then a, then b again
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(20000, ((SeekBar) viewer.findViewById(R.id.seekBar)).getMax());
    }

    @Test
    public void saveGoesBackAndSubmitMovesTheCourseToFinished() {
        // The controller is kept so the main screen can be paused and resumed at the end.
        ActivityController<MainActivity> controller = loginKeepingController("student1", "123456");
        click(controller.get().findViewById(R.id.kecheng));
        View courses = fragment(controller.get(), KeChengFragment.class).getView();
        waitUntil("courses", () -> rowCount(courses, R.id.kechengrecyle) == 2);
        tapTab(courses.findViewById(R.id.product_xq_tab), 1);
        click(row(courses, R.id.kechengrecyle, 0));
        StudentCourseActivity course = next(StudentCourseActivity.class);
        click(course.findViewById(R.id.studentcoursebtn));
        StudentCourseDetailActivity steps = next(StudentCourseDetailActivity.class);
        waitUntil("steps", () -> rowCount(decor(steps), R.id.coursedetailrecyle) == 5);

        // Saving confirms with a dialog and finishes the steps with result code 1. The overview
        // keeps its "continue" label after that result.
        click(steps.findViewById(R.id.tongyibtn));
        Dialog save = dialogWith(R.id.dialognr);
        assertEquals("保存完成", text(save, R.id.dialogtitle));
        click(save.findViewById(R.id.dialog_sure));
        assertTrue(steps.isFinishing());
        assertEquals(1, shadowOf(steps).getResultCode());
        returnResult(course, steps);
        assertEquals("继续实训", text(decor(course), R.id.studentcoursebtn));

        click(course.findViewById(R.id.studentcoursebtn));
        StudentCourseDetailActivity again = next(StudentCourseDetailActivity.class);
        waitUntil("steps", () -> rowCount(decor(again), R.id.coursedetailrecyle) == 5);
        // Submitting asks for confirmation that nothing can be changed afterwards. It finishes
        // with result code 2, after which the overview button switches to "view training".
        click(again.findViewById(R.id.bohuibtn));
        Dialog submit = dialogWith(R.id.dialognr, save);
        assertEquals("确认是否提交？提交后不可修改", text(submit, R.id.dialognr));
        click(submit.findViewById(R.id.dialog_sure));
        waitUntil("submitted", again::isFinishing);
        assertEquals(2, shadowOf(again).getResultCode());
        returnResult(course, again);
        assertEquals("查看实训", text(decor(course), R.id.studentcoursebtn));

        // the course tab reloads when the main screen comes back: p1 now sits under 已完成
        controller.pause().resume();
        waitUntil("进行中 emptied", () -> rowCount(courses, R.id.kechengrecyle) == 0);
        tapTab(courses.findViewById(R.id.product_xq_tab), 2);
        assertEquals(2, rowCount(courses, R.id.kechengrecyle));
    }

    @Test
    public void captureViewerShowsItsViews() {
        // The capture viewer is started with flag 1 and no other data; its back button must finish
        // it.
        StuCameraDetailActivity viewer = start(StuCameraDetailActivity.class, new Intent(app, StuCameraDetailActivity.class).putExtra("flag", 1));
        click(viewer.findViewById(R.id.toolback));
        assertTrue(viewer.isFinishing());
    }
}
