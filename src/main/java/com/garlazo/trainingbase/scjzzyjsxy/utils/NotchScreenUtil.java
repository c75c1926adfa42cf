package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlazo.trainingbase.scjzzyjsxy.R;

/**
 * Notch screens: with a transparent status bar and the content drawn beneath it, moves each
 * screen's title bar down by the status bar's height. The title, back button and other views in
 * the title bar move with it, so the other arguments may be null. Calling it again adds nothing
 * more: the original top padding and height are kept in the title bar's tag.
 */
public class NotchScreenUtil {

    /** 状态栏高度（px）。 */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return DisplayUtil.diptopx(context, 24);
    }

    /** 首页类页面的标题栏（消息入口、扫码按钮在标题栏内）。 */
    public static void showTitle(Activity activity, View revlayout, View msgLayout, View qrcode, TextView title, View extra) {
        offsetBar(revlayout, getStatusBarHeight(activity));
    }

    /** 普通二级页面的标题栏。 */
    public static void showAction(Activity activity, View revlayout, TextView title, ImageView back, View extra1, View extra2) {
        offsetBar(revlayout, getStatusBarHeight(activity));
    }

    /** 网页页面的标题栏。 */
    public static void showActionKfdb(Activity activity, View revlayout, TextView title, ImageView back, View fs, View extra) {
        offsetBar(revlayout, getStatusBarHeight(activity));
    }

    /** 扫码页面的标题栏。 */
    public static void showActionQrcode(Activity activity, View revlayout, TextView title, ImageView back, View extra1, View extra2) {
        offsetBar(revlayout, getStatusBarHeight(activity));
    }

    /** 图片/视频预览页面的标题栏。 */
    public static void showActionRev(Activity activity, View revlayout, TextView title, ImageView back, View extra1, View extra2) {
        offsetBar(revlayout, getStatusBarHeight(activity));
    }

    /** 监控播放页面竖屏时的标题栏。 */
    public static void showActionJk(Activity activity, View revlayout, TextView title, ImageView back, View extra1, View extra2) {
        offsetBar(revlayout, getStatusBarHeight(activity));
    }

    /** 监控播放页面横屏全屏时：状态栏已隐藏，去掉下移。 */
    public static void showActionJkFull(Activity activity, View revlayout, TextView title, ImageView back, View extra1, View extra2) {
        offsetBar(revlayout, 0);
    }

    /**
     * 修改控件背景（GradientDrawable）的描边颜色，先 mutate 以免影响共用同一背景的其它控件；
     * 文字控件的文字颜色一并改为该颜色。
     */
    public static void changeCpBtnStokeViewColor(Context context, View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) background.mutate();
            drawable.setStroke(DisplayUtil.diptopx(context, 1), color);
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    /** 以原始上内边距和高度为基准，加上 offset。 */
    private static void offsetBar(View bar, int offset) {
        if (bar == null) {
            return;
        }
        int[] origin = (int[]) bar.getTag(R.id.notch_origin);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (origin == null) {
            origin = new int[]{bar.getPaddingTop(), params != null ? params.height : 0};
            bar.setTag(R.id.notch_origin, origin);
        }
        bar.setPadding(bar.getPaddingLeft(), origin[0] + offset, bar.getPaddingRight(), bar.getPaddingBottom());
        if (params != null && origin[1] > 0) {
            params.height = origin[1] + offset;
            bar.setLayoutParams(params);
        }
    }
}
