/*
 * Static helpers with no state: two rounding dp/px conversions based on display density, a query
 * of the full screen size, a navigation-bar check, and two calls that set or clear the decor
 * view's system UI flags. hideBottomUIMenu sets a group of flags and showBottomUIMenu clears them
 * again.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Size conversions and helpers about the screen and the navigation bar.
 */
public class DisplayUtil {

    /** dp 转 px，四舍五入，例如 3 倍屏上 30dp = 90px。 */
    public static int diptopx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** px 转 dp，四舍五入。 */
    public static int pxtodip(Context context, float px) {
        // 100 px at density 3 gives 33.33 plus 0.5, truncated to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 屏幕真实尺寸，包含状态栏和虚拟导航栏。 */
    public static DisplayMetrics getRealScreenRelatedInformation(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system bar areas that getMetrics leaves out.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** 是否有虚拟导航栏：先看系统配置，取不到时以没有实体返回键判断。 */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // Looks up a framework boolean resource by name; an id of 0 means it is not found, and the
        // key-based check is used instead.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    /** 隐藏虚拟按键并全屏（沉浸式）。 */
    public static void hideBottomUIMenu(Activity activity) {
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // With IMMERSIVE_STICKY a swipe shows the bars for a while before they hide again; the
        // LAYOUT_ flags lay out content as if the bars were hidden.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** 重新显示虚拟按键和状态栏，保留内容延伸到状态栏下的布局标志。 */
    public static void showBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Starting from the current flags keeps any other flags set elsewhere.
        int flags = decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        decorView.setSystemUiVisibility(flags);
    }
}
