/*
 * Exercises resource browsing. It covers the resources tab's paged list with text search and a
 * filter sheet, the list of one type and the small-type grid, and each viewer: document page or
 * PDF, web page, media, album and 3D model. It also covers the QR scanner's camera-permission
 * request and code lookup. Lists are compared through their BaseQuickAdapter data as resource IDs
 * in order, and paging is driven through the adapter's load-more module. Some tests edit a
 * resource on the stub server through resource() before starting a viewer, so the viewer reads the
 * edited record.
 */
package com.garlazo.trainingbase.scjzzyjsxy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.DhZy_MediaActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.SxTzWebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.Web_ModelActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.XcTp_AlbumActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.ZiYuanFlActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resource search and lists, the viewers, QR lookup, the small-type grid. */
public class ResourceJobsTest extends JobTestBase {

    /**
     * Builds the absolute address of a file under the stub server's media path. The viewers are
     * expected to load exactly these strings.
     */
    private String media(String name) {
        return server.baseUrl() + "media/" + name;
    }

    /**
     * Starts the main screen without any login step, so the home shown is the guest one.
     */
    private MainActivity guest() {
        return start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /**
     * Every resource viewer takes the resource id in the "ID" extra.
     */
    private Intent viewer(Class<? extends Activity> cls, String id) {
        return new Intent(app, cls).putExtra("ID", id);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
            l.add(((GsonDetailListBean.DATABean) o).getID());
        }
        return l;
    }

    private static BaseLoadMoreModule more(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
    }

    /**
     * The comparison uses List.equals, so order and count both matter: the same IDs in another
     * order do not match.
     */
    private static void waitRows(RecyclerView list, String... ids) {
        waitUntil("rows " + Arrays.toString(ids), () -> names(list).equals(Arrays.asList(ids)));
    }

    /** Loads the next page as scrolling to the end does, and waits for the reply. */
    private static void loadMore(RecyclerView list) {
        // Forces the load-more module into loading as a scroll to the end would, then waits until
        // loading stops. The caller then reads Complete, Fail or End from its status.
        more(list).loadMoreToLoading();
        waitUntil("the next page", () -> !more(list).isLoading());
    }

    private Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call in the viewer loop
        // sees the intent of the click just made.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return intent;
    }

    // ---------------------------------------------------------------- resource search (resources tab)

    @Test
    public void searchTabPagesRefreshesAndOpensTheViewerOfEachType() throws Exception {
        MainActivity main = guest();
        openTab(main, R.id.ziyuan);
        View tab = shownFragment(main).getView();
        RecyclerView list = tab.findViewById(R.id.ziyuanrecyle);
        // The first page holds five resources, r1 to r5.
        waitRows(list, "r1", "r2", "r3", "r4", "r5");
        // the next page fails while the server is away, and comes on the next load-more
        server.stop();
        loadMore(list);
        assertEquals(LoadMoreStatus.Fail, more(list).getLoadMoreStatus());
        server = StubServer.start(StubServer.DEFAULT_PORT);
        loadMore(list);
        waitRows(list, "r1", "r2", "r3", "r4", "r5", "r6", "r7", "r8");
        loadMore(list);
        assertEquals(LoadMoreStatus.End, more(list).getLoadMoreStatus());
        assertEquals(8, names(list).size());

        // Refreshing drops back to the first page of five.
        refresh(tab.findViewById(R.id.home_smart));
        waitRows(list, "r1", "r2", "r3", "r4", "r5");
        ZiyuanViewModel model = new ViewModelProvider(main).get(ZiyuanViewModel.class);
        // After the fragment view is recreated, the tab and list are looked up again because the
        // earlier references belong to the old view.
        recreateView(shownFragment(main), model.getHomeZySxInfo(), model.getHomeZyGroupInfo());
        tab = shownFragment(main).getView();
        list = tab.findViewById(R.id.ziyuanrecyle);
        waitRows(list, "r1", "r2", "r3", "r4", "r5");

        // Entry i is the viewer expected for row i, i.e. resource r(i+1). For example, row 1 (r2)
        // must open DhZy_MediaActivity with "ID" "r2".
        Class<?>[] viewers = {SxTzWebActivity.class, DhZy_MediaActivity.class, SxTzWebActivity.class, XcTp_AlbumActivity.class,
                Web_ModelActivity.class};
        for (int i = 0; i < viewers.length; i++) {
            click(row(list, i));
            Intent intent = started();
            assertEquals(viewers[i].getName(), intent.getComponent().getClassName());
            assertEquals("r" + (i + 1), intent.getStringExtra("ID"));
        }
    }

    @Test
    public void searchTextAndFilterSheet() {
        MainActivity main = guest();
        openTab(main, R.id.ziyuan);
        View tab = shownFragment(main).getView();
        RecyclerView list = tab.findViewById(R.id.ziyuanrecyle);
        waitRows(list, "r1", "r2", "r3", "r4", "r5");
        EditText search = tab.findViewById(R.id.searchtext);
        search.setText("数控");
        // The keyboard's search action and the search button both run the search: the first text
        // matches r1, r2 and r5, and the second matches r4 and r8.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(list, "r1", "r2", "r5");
        search.setText("焊接");
        click(tab.findViewById(R.id.searchchaxun));
        waitRows(list, "r4", "r8");
        // The text is cleared so that the filter results below are not also narrowed by the search
        // text.
        search.setText("");

        // The filter button only shows once the filter groups have loaded.
        waitUntil("the filter groups", () -> tab.findViewById(R.id.shaixuan).getVisibility() == View.VISIBLE);
        click(tab.findViewById(R.id.shaixuan));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet lists groups, each with its own inner list of options. Group 0 is the resource
        // type and group 1 is the major.
        RecyclerView groups = sheet.findViewById(R.id.kclistrecyle);
        RecyclerView types = row(groups, 0).findViewById(R.id.recyle);
        RecyclerView majors = row(groups, 1).findViewById(R.id.recyle);
        assertEquals("资源类型", text(row(groups, 0), R.id.sxtitle));
        click(row(types, 0));              // 文档资料
        click(row(majors, 1));             // 电气自动化
        // Tapping an option that is already picked clears it. Only the first type and the first
        // major stay picked, which gives r1 and r6.
        click(row(majors, 1));             // picked again: cleared
        click(row(majors, 0));             // 数控技术
        click(sheet.findViewById(R.id.dialog_sure));
        assertFalse(sheet.isShowing());
        waitRows(list, "r1", "r6");

        click(tab.findViewById(R.id.shaixuan));
        sheet = ShadowDialog.getLatestDialog();
        // Reset then confirm removes every filter and brings back the plain first page.
        click(sheet.findViewById(R.id.dialog_reset));
        click(sheet.findViewById(R.id.dialog_sure));
        waitRows(list, "r1", "r2", "r3", "r4", "r5");
    }

    // ---------------------------------------------------------------- list of one type, small-type grid

    @Test
    public void listOfOneTypePagesRefreshesAndOpensAViewer() {
        ZiYuanListActivity activity = start(ZiYuanListActivity.class,
                new Intent(app, ZiYuanListActivity.class).putExtra("ID", "rt2").putExtra("MC", "动画视频"));
        assertEquals("动画视频", text(activity.getWindow().getDecorView(), R.id.titletext));
        RecyclerView list = activity.findViewById(R.id.zylistrecyle);
        // Type rt2 holds only r2 and r8. That fits one page, so the next load-more reports End.
        waitRows(list, "r2", "r8");
        loadMore(list);
        assertEquals(LoadMoreStatus.End, more(list).getLoadMoreStatus());
        refresh(activity.findViewById(R.id.home_smart));
        waitRows(list, "r2", "r8");
        click(row(list, 1));
        Intent intent = started();
        assertEquals(DhZy_MediaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("r8", intent.getStringExtra("ID"));
    }

    @Test
    public void smallTypeGridOpensTheListOfASmallType() {
        ZiYuanFlActivity grid = start(ZiYuanFlActivity.class,
                new Intent(app, ZiYuanFlActivity.class).putExtra("zbid", "rt1").putExtra("zbmc", "文档资料"));
        assertEquals("文档资料", text(grid.getWindow().getDecorView(), R.id.titletext));
        RecyclerView cells = grid.findViewById(R.id.ziyuanrecyle);
        // The grid is read through the adapter's item count, since its cells are not resource
        // beans. Tapping cell 0 opens the list titled with that small type's name, holding r1 and
        // r7.
        waitUntil("the small types", () -> cells.getAdapter().getItemCount() == 2);
        click(row(cells, 0));
        assertEquals("操作规程", text(cells.findViewHolderForAdapterPosition(0).itemView, R.id.zymc));
        ZiYuanListActivity list = next(ZiYuanListActivity.class);
        assertEquals("操作规程", text(list.getWindow().getDecorView(), R.id.titletext));
        waitRows(list.findViewById(R.id.zylistrecyle), "r1", "r7");
    }

    // ---------------------------------------------------------------- viewers

    private static void waitLoaded(WebView web, String url) {
        // Matches the exact last loaded URL. An address with a different query string or prefix
        // does not count.
        waitUntil("the page " + url, () -> url.equals(shadowOf(web).getLastLoadedUrl()));
    }

    /**
     * Asserts the no-resource title and returns the dialog so the caller can confirm it.
     */
    private static Dialog noResourceDialog() {
        Dialog d = dialogWith(R.id.dialog_ddpx_title);
        assertEquals("暂无资源！", text(d, R.id.dialog_ddpx_title));
        return d;
    }

    @Test
    public void documentViewerLoadsPagesAndPdfsOrSaysThereIsNone() throws Exception {
        SxTzWebActivity page = start(SxTzWebActivity.class, viewer(SxTzWebActivity.class, "r3"));
        // An HTML page (r3) is loaded as it is. A PDF (r1) is loaded through the asset page
        // index.html with the PDF's address as the query string. r6 has no usable address and gets
        // the dialog.
        waitLoaded(webView(page), media("page.html"));
        assertEquals("电气控制在线课件", text(page.getWindow().getDecorView(), R.id.web_xq_title));
        SxTzWebActivity pdf = start(SxTzWebActivity.class, viewer(SxTzWebActivity.class, "r1"));
        waitLoaded(webView(pdf), "file:///android_asset/index.html?" + media("doc.pdf"));
        SxTzWebActivity none = start(SxTzWebActivity.class, viewer(SxTzWebActivity.class, "r6"));
        click(noResourceDialog().findViewById(R.id.dialog_ddpx_sure));
        assertTrue(none.isFinishing());
        // an address that is no web address (a file on the device) is not loaded either
        resource("r3").addProperty("URL", "file:///sdcard/Download/page.html");
        Dialog before = ShadowDialog.getLatestDialog();
        SxTzWebActivity local = start(SxTzWebActivity.class, viewer(SxTzWebActivity.class, "r3"));
        assertEquals("暂无资源！", text(dialogWith(R.id.dialog_ddpx_title, before), R.id.dialog_ddpx_title));
        assertNull(shadowOf(webView(local)).getLastLoadedUrl());
    }

    /** The server's resource, to change as its admin may. */
    private JsonObject resource(String id) throws Exception {
        // Reaches the stub server's private get(String, String) by reflection and reads entry id
        // of "resources". The tests rely on later replies being built from the returned object, so
        // editing it changes what viewers receive.
        Method get = StubServer.class.getDeclaredMethod("get", String.class, String.class);
        get.setAccessible(true);
        return (JsonObject) get.invoke(server, "resources", id);
    }

    @Test
    public void webPageViewerForPagesAndPdfs() throws Exception {
        // WebActivity takes the address in "url" and the title in "mc". Without "mc", the PDF is
        // titled with the drawing-information label.
        WebActivity page = start(WebActivity.class, new Intent(app, WebActivity.class).putExtra("url", media("page.html")).putExtra("mc", "课件"));
        assertEquals(media("page.html"), shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals("课件", text(page.getWindow().getDecorView(), R.id.web_xq_title));
        WebActivity pdf = start(WebActivity.class, new Intent(app, WebActivity.class).putExtra("url", media("doc.pdf")));
        assertEquals("file:///android_asset/index.html?" + media("doc.pdf"), shadowOf(webView(pdf)).getLastLoadedUrl());
        assertEquals("图纸信息", text(pdf.getWindow().getDecorView(), R.id.web_xq_title));
        // the PDF page's scripts (PDF.js, unpacked by the build) ship among the app's assets
        String html = new String(app.getAssets().open("index.html").readAllBytes(), StandardCharsets.UTF_8);
        // The pattern finds quoted paths ending in .js in index.html. Each one is opened from the
        // assets, which throws IOException if it is absent, and exactly two must be found.
        Matcher script = Pattern.compile("['\"]([\\w/.-]+\\.js)['\"]").matcher(html);
        int scripts = 0;
        for (; script.find(); scripts++) {
            app.getAssets().open(script.group(1)).close();
        }
        assertEquals(2, scripts);
        // With no "url" extra at all the page shows the no-resource dialog.
        WebActivity none = start(WebActivity.class, new Intent(app, WebActivity.class));
        click(noResourceDialog().findViewById(R.id.dialog_ddpx_sure));
        assertTrue(none.isFinishing());
    }

    @Test
    public void mediaViewerPlaysAndPauses() {
        DhZy_MediaActivity media = start(DhZy_MediaActivity.class, viewer(DhZy_MediaActivity.class, "r2"));
        VideoView video = media.findViewById(R.id.video);
        // The prepared listener is awaited because it is set only after the resource's address has
        // arrived.
        waitUntil("the video", () -> shadowOf(video).getOnPreparedListener() != null);
        assertEquals(media("demo.mp4"), shadowOf(video).getVideoPath());
        assertEquals("数控铣削加工演示", text(media.getWindow().getDecorView(), R.id.shipin_video_xq_spmc));
        // The prepared callback is called here, since Robolectric never prepares media. It must
        // start playback, and playBtn then toggles pause and play.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        click(media.findViewById(R.id.playBtn));
        assertFalse(video.isPlaying());
        click(media.findViewById(R.id.playBtn));
        assertTrue(video.isPlaying());
    }

    @Test
    public void albumShowsEveryImageAndPagesByThumbnail() {
        XcTp_AlbumActivity album = start(XcTp_AlbumActivity.class, viewer(XcTp_AlbumActivity.class, "r4"));
        ViewPager pager = album.findViewById(R.id.photo_vp);
        RecyclerView strip = album.findViewById(R.id.photo_recyle);
        // Album r4 holds three pictures, so both the pager and the thumbnail strip have three
        // entries.
        waitUntil("the album", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals("焊接实训照片集", text(album.getWindow().getDecorView(), R.id.xqtitle));
        // Tapping thumbnail 2 moves the pager to page 2, shows that thumbnail's head marker and
        // hides the marker on thumbnail 0.
        click(row(strip, 2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.head).getVisibility());
        assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.head).getVisibility());
        // rotate: the 160x120 picture of the current page turns upright
        ImageView photo = (ImageView) pager.getChildAt(2);
        waitUntil("the picture", () -> photo.getDrawable() instanceof BitmapDrawable
                && photo.getDrawable().getIntrinsicWidth() > photo.getDrawable().getIntrinsicHeight());
        click(album.findViewById(R.id.photo_roate));
        waitUntil("the turned picture", () -> photo.getDrawable() instanceof BitmapDrawable
                && photo.getDrawable().getIntrinsicWidth() < photo.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void albumPagedToOneOfItsLastImagesStaysThere() throws Exception {
        // Five more pictures are appended on the server, making eight. The pager must stay on page
        // 3, then page 6, after each thumbnail tap.
        JsonArray images = resource("r4").getAsJsonArray("ImgUrls");
        for (int i = 0; i < 5; i++) {
            images.add(media("pic2.png"));
        }
        XcTp_AlbumActivity album = start(XcTp_AlbumActivity.class, viewer(XcTp_AlbumActivity.class, "r4"));
        ViewPager pager = album.findViewById(R.id.photo_vp);
        RecyclerView strip = album.findViewById(R.id.photo_recyle);
        waitUntil("the album", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 8);
        // the thumbnail of image 7 of 8 cannot move to the strip's start
        for (int page : new int[]{3, 6}) {
            click(row(strip, page));
            settle();
            assertEquals(page, pager.getCurrentItem());
        }
    }

    @Test
    public void modelViewerLoadsAndThePageCanCloseIt() throws Exception {
        Web_ModelActivity model = start(Web_ModelActivity.class, viewer(Web_ModelActivity.class, "r5"));
        WebView web = webView(model);
        // The model page is loaded as an exact URL. The page reaches the activity through the
        // JavaScript interface registered as "android".
        waitLoaded(web, media("model.html"));
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // onBackPressed(int) must carry @JavascriptInterface, or a page could not call it. Calling
        // it with 1 finishes the viewer.
        Method back = bridge.getClass().getMethod("onBackPressed", int.class);
        assertTrue(back.isAnnotationPresent(JavascriptInterface.class));
        back.invoke(bridge, 1);
        assertTrue(model.isFinishing());
        // As with the document viewer, a file: address must give the no-resource dialog and leave
        // the web view unloaded.
        resource("r5").addProperty("URL", "file:///sdcard/Download/model.html");
        Web_ModelActivity local = start(Web_ModelActivity.class, viewer(Web_ModelActivity.class, "r5"));
        noResourceDialog();
        assertNull(shadowOf(webView(local)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- QR lookup

    /** Opens the scanner on a device with a back camera and hands the camera's next preview frame, showing code, to it. */
    private QrCodeScanActivity scan(String code) throws Exception {
        // The back camera is added before the scanner starts, so the scanner finds a camera when
        // it opens.
        addBackCamera();
        QrCodeScanActivity scan = start(QrCodeScanActivity.class, new Intent(app, QrCodeScanActivity.class));
        scanFrame(scan, code);
        return scan;
    }

    private static ShadowActivity.PermissionsRequest tapScan(MainActivity main) {
        click(shownFragment(main).getView().findViewById(R.id.qrcode));
        // Each home's scan button must ask for exactly the CAMERA permission. The started intents
        // are cleared so that later checks see only what follows the permission result.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        shadowOf(main.getApplication()).clearNextStartedActivities();
        return asked;
    }

    @Test
    public void scanButtonOfEachHomeAsksForTheCamera() {
        // refused: the scanner stays closed and a toast says so
        MainActivity guest = guest();
        ShadowActivity.PermissionsRequest asked = tapScan(guest);
        // -1 is PERMISSION_DENIED. The scanner must not start, and a toast points the user to
        // permission settings.
        guest.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("权限被拒绝,请到权限管理进行设置", toast());

        for (String user : new String[]{"admin", "teacher", "student1", null}) {
            // The stored user is deleted before each round, so each home (admin, teacher, student,
            // then guest for null) starts without the previous login.
            MyApplication.deleteUser();
            MainActivity main = user == null ? guest() : login(user, "123456");
            asked = tapScan(main);
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            // 0 is PERMISSION_GRANTED. After the grant the scanner must open, and the permission
            // is denied again so the next home asks once more.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
            next(QrCodeScanActivity.class);
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        }
    }

    @Test
    public void scannedResourceCodeOpensItsViewer() throws Exception {
        // A known resource code opens its viewer, the media viewer for ZY-0002, and closes the
        // scanner.
        QrCodeScanActivity scan = scan("ZY-0002");
        DhZy_MediaActivity media = next(DhZy_MediaActivity.class);
        assertTrue(scan.isFinishing());
        waitUntil("the video", () -> media("demo.mp4").equals(shadowOf((VideoView) media.findViewById(R.id.video)).getVideoPath()));
    }

    @Test
    public void unknownCodeShowsTheServerMessage() throws Exception {
        QrCodeScanActivity scan = scan("ZY-9999");
        Dialog d = dialogWith(R.id.dialog_ddpx_title);
        assertEquals("无法识别的二维码", text(d, R.id.dialog_ddpx_title));
        // For an unknown code the scanner shows the server's message and stays open until the
        // dialog is confirmed.
        assertFalse(scan.isFinishing());
        click(d.findViewById(R.id.dialog_ddpx_sure));
        assertTrue(scan.isFinishing());
    }
}
