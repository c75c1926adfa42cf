/*
 * Drives the camera-monitoring screens under Robolectric: the admin's camera list, the web-view
 * stream page and the native player activity. Tests either log in and navigate or start an
 * activity directly with an intent from camera(). They then fire clicks and shadow callbacks and
 * check views, loaded URLs, player states and the activity result. The list test also checks the
 * stub server: the stream URL answers 200 while the page is open and 404 after the page has
 * returned its result to the main screen. Stream URLs are matched as the server's base URL
 * followed by live/, digits and .mp4.
 */
package com.garlazo.trainingbase.scjzzyjsxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.JianKongPlayerActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.Web_JkActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.JianKongFragment;
import com.garlazo.trainingbase.scjzzyjsxy.utils.EmptyControlVideo;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Monitoring jobs: the camera list, the stream in the web view and the native stream player. */
public class MonitoringJobsTest extends JobTestBase {

    /**
     * Builds an intent for cls whose "bean" extra holds a camera with only the device id and name
     * set. In these tests "cam1" and "cam2" are cameras that play, and "cam9" is one for which the
     * screens must report that the camera does not exist.
     */
    private Intent camera(Class<? extends Activity> cls, String deviceId, String name) {
        GsonMonitBean.DATABean bean = new GsonMonitBean.DATABean();
        bean.setDeviceid(deviceId);
        bean.setName(name);
        return new Intent(app, cls).putExtra("bean", bean);
    }

    @Test
    public void cameraListOpensTheStream() {
        // The admin account is used because the monitoring entry is asserted visible for it.
        MainActivity main = login("admin", "123456");
        assertEquals(View.VISIBLE, main.findViewById(R.id.jiankong).getVisibility());
        main.findViewById(R.id.jiankong).performClick();
        settle();
        View list = fragment(main, JianKongFragment.class).getView();
        // The list is expected to settle at exactly two cameras; row 1's name is checked, and row
        // 0 is the camera opened below.
        waitUntil("the cameras", () -> rowCount(list, R.id.jiankongrecyle) == 2);
        assertEquals("焊接实训车间摄像头", text(row(list, R.id.jiankongrecyle, 1), R.id.jcmc));
        // A pull-to-refresh runs before the click, so the list must still hold a clickable row 0
        // after reloading.
        refresh(list.findViewById(R.id.home_smart));
        row(list, R.id.jiankongrecyle, 0).performClick();
        // The row opens its page with startActivityForResult, so the intent is taken from the
        // for-result queue. returnResult later hands the page's result back to main.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Web_JkActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started intents, so the recorded intent is launched here by
        // hand.
        Web_JkActivity web = start(Web_JkActivity.class, started);
        assertEquals("数控实训车间1号摄像头", text(web.getWindow().getDecorView(), R.id.shipin_video_xq_spmc));
        waitUntil("the stream", () -> shadowOf(webView(web)).getLastLoadedUrl() != null);
        String stream = shadowOf(webView(web)).getLastLoadedUrl();
        // The digits in the URL are the stream id. The player test compares the same digits with
        // the "id" it returns.
        assertTrue(stream, stream.matches(server.baseUrl() + "live/\\d+\\.mp4"));
        // While the page is open the stream must answer 200 on the server.
        assertEquals(200, responseCode(stream));
        settle();
        // Back finishes the page. The stream is only expected to close after returnResult has
        // delivered the page's result to main.
        web.findViewById(R.id.shipin_video_xq_back).performClick();
        assertTrue(web.isFinishing());
        returnResult(main, web);
        waitUntil("the stream to close", () -> responseCode(stream) == 404);

        // The ViewModel is fetched from main's provider, so this is the instance the fragment
        // already uses. Its monitor-info and close-stream data are passed to recreateView, and the
        // rebuilt list must show both cameras again.
        ZiyuanViewModel model = new ViewModelProvider(main).get(ZiyuanViewModel.class);
        recreateView(fragment(main, JianKongFragment.class), model.getMonitInfo(), model.getCloseStream());
        waitUntil("the cameras again", () -> rowCount(fragment(main, JianKongFragment.class).getView(), R.id.jiankongrecyle) == 2);
    }

    @Test
    public void streamScreenTurnedToPortraitKeepsRunning() {
        // setup() takes the activity through create, start and resume before the configuration
        // change.
        ActivityController<Web_JkActivity> c = Robolectric.buildActivity(Web_JkActivity.class, camera(Web_JkActivity.class, "cam1", "x")).setup();
        Configuration portrait = new Configuration(c.get().getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        // The change reports portrait. The page must still request sensor landscape after it, and
        // the decor must measure at 1080x1920 without failing.
        c.configurationChange(portrait);
        View decor = c.get().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, c.get().getRequestedOrientation());
    }

    @Test
    public void unknownCameraShowsTheMessageDialog() {
        // "cam9" is unknown to the server, so the page shows the message dialog instead of a
        // stream; confirming it finishes the page.
        Web_JkActivity web = start(Web_JkActivity.class, camera(Web_JkActivity.class, "cam9", "x"));
        Dialog d = dialogWith(R.id.dialog_ddpx_title);
        assertEquals("摄像头不存在", text(d, R.id.dialog_ddpx_title));
        d.findViewById(R.id.dialog_ddpx_sure).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void playerPlaysPausesAndReturnsTheStream() {
        JianKongPlayerActivity player = start(JianKongPlayerActivity.class, camera(JianKongPlayerActivity.class, "cam2", "焊接实训车间摄像头"));
        assertEquals("焊接实训车间摄像头", text(player.getWindow().getDecorView(), R.id.shipin_video_xq_spmc));
        EmptyControlVideo video = player.findViewById(R.id.real_view);
        // STATE_PREPARING shows the player has been handed a stream URL and is waiting on the
        // media.
        waitUntil("the stream", () -> video.getCurrentState() == StandardGSYVideoPlayer.STATE_PREPARING);
        // The VideoView is read as the first child of the surface container, since its shadow
        // carries the URI and the listeners.
        VideoView vv = (VideoView) ((ViewGroup) video.findViewById(R.id.surface_container)).getChildAt(0);
        String url = shadowOf(vv).getVideoURIString();
        assertTrue(url, url.matches(server.baseUrl() + "live/\\d+\\.mp4"));
        // Robolectric never prepares media, so the prepared callback is called here. After it the
        // load bar must be gone and the state must be playing.
        shadowOf(vv).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, player.findViewById(R.id.load_bar).getVisibility());
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, video.getCurrentState());
        // playBtn toggles between the two states: the first click pauses and the second resumes.
        player.findViewById(R.id.playBtn).performClick();
        assertEquals(StandardGSYVideoPlayer.STATE_PAUSED, video.getCurrentState());
        settle();
        player.findViewById(R.id.playBtn).performClick();
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, video.getCurrentState());
        settle();
        player.findViewById(R.id.shipin_video_xq_back).performClick();
        assertTrue(player.isFinishing());
        // Leaving gives result code 11 and an "id" extra with the URL's digits. For example,
        // ".../live/42.mp4" must give "42".
        assertEquals(11, shadowOf(player).getResultCode());
        assertEquals(url.replaceAll(".*/live/(\\d+)\\.mp4", "$1"), shadowOf(player).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void playerErrorsShowTheDialogAndLeave() {
        // The error path also finishes with result code 11 once its dialog is confirmed.
        JianKongPlayerActivity player = start(JianKongPlayerActivity.class, camera(JianKongPlayerActivity.class, "cam9", "x"));
        Dialog d = dialogWith(R.id.dialog_ddpx_title);
        assertEquals("摄像头不存在", text(d, R.id.dialog_ddpx_title));
        d.findViewById(R.id.dialog_ddpx_sure).performClick();
        assertTrue(player.isFinishing());
        assertEquals(11, shadowOf(player).getResultCode());

        player = start(JianKongPlayerActivity.class, camera(JianKongPlayerActivity.class, "cam1", "x"));
        EmptyControlVideo video = player.findViewById(R.id.real_view);
        waitUntil("the stream", () -> video.getCurrentState() == StandardGSYVideoPlayer.STATE_PREPARING);
        // Calling the error listener with what 1 and extra 0 has to bring up the play-error
        // dialog.
        shadowOf((VideoView) ((ViewGroup) video.findViewById(R.id.surface_container)).getChildAt(0)).getOnErrorListener().onError(null, 1, 0);
        assertEquals("播放错误！", text(dialogWith(R.id.dialog_ddpx_title), R.id.dialog_ddpx_title));
    }
}
