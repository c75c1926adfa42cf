/*
 * Boots the app as a user would see it and checks nothing. The stub server runs for the whole
 * method and is stopped in finally, even when a step throws. Starting from the launcher intent,
 * launch builds and fully sets up each activity. A five-second loop then idles the main looper and
 * launches every activity the app starts, and the last one launched is taken as the current
 * screen. A showing dialog wins for the printed texts, and in the screenshot it is drawn centred
 * over a dimmed copy of the activity.
 */
package com.garlazo.trainingbase.scjzzyjsxy;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): Robolectric is the Android host. It starts the stub server on this machine, launches the
 * manifest's MAIN/LAUNCHER activity with the app's own Application, follows the activities the app starts, then prints
 * the visible texts of the screen it stands on and writes a screenshot to target/start-screen.png.
 * Run on request only: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity top = launch(intent);
            // Keeps following for the full five seconds, idling every 50 ms, instead of stopping
            // at the first idle moment, so activities started later still become the top.
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                ShadowLooper.idleMainLooper();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    top = launch(next);
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog counts only while it is still showing; a dismissed one leaves the activity
            // as the screen.
            View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
            System.out.println("== " + top.getClass().getSimpleName() + (screen == top.getWindow().getDecorView() ? "" : " (dialog)"));
            printTexts(screen);
            View decor = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            if (screen != decor) {
                // Dims the activity under the dialog with a translucent black.
                canvas.drawColor(0x99000000);
                // Centres the dialog on the activity. For example, a 1080 px wide activity and a
                // 900 px wide dialog shift it right by 90 px.
                canvas.translate((decor.getWidth() - screen.getWidth()) / 2f, (decor.getHeight() - screen.getHeight()) / 2f);
                screen.draw(canvas);
            }
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The component must name an Activity class; asSubclass throws ClassCastException
        // otherwise.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Skips a view that is not visible, together with everything under it, and skips text views
     * with empty text.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
