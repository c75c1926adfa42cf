/*
 * Application subclass that stores itself and its application context in static fields during
 * onCreate and opens the "userDB" database there. The static helpers read the stored user through
 * DbManager and depend on onCreate having run first, since they use the static context. The
 * instance methods build status-bar-sized layout parameters, check whether this app owns the top
 * task, and give a refresh layout a header with a timestamp format.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyApplication extends Application {

    /**
     * Set in onCreate; returned by getInstance.
     */
    public static MyApplication appliction;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        appliction = this;
        context = getApplicationContext();

        // Opens the database once at start-up so the user DAO is ready for the static helpers
        // below.
        DbManager.getInstance(context).openDb("userDB");
    }

    /**
     * Removes the user returned by getUser, found by its ID, and only when the DAO exists and
     * holds at least one user.
     */
    public static void deleteUser() {
        if (DbManager.getInstance(context).getUserDao() != null && DbManager.getInstance(context).getUserDao().getUserCount() > 0) {
            DbManager.getInstance(context).getUserDao().deleteUserbyID(DbManager.getInstance(context).getUserDao().getUser().getID());
        }
    }

    /**
     * Logged in means the DAO exists and its user count is above zero.
     */
    public static boolean isLogin() {
        if (DbManager.getInstance(context).getUserDao() != null && DbManager.getInstance(context).getUserDao().getUserCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static UserInfo getUserInfo() {
        UserInfo user = new UserInfo();
        // When no user is stored, the caller gets the fresh UserInfo built above instead of a
        // stored one.
        if (DbManager.getInstance(context).getUserDao() != null && DbManager.getInstance(context).getUserDao().getUserCount() > 0) {
            user = DbManager.getInstance(context).getUserDao().getUser();
        }
        return user;
    }

    public static MyApplication getInstance() {
        return appliction;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Looks only at the most recent running task and compares the package of its top activity with
     * the given context's package.
     */
    public boolean isForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);

        return !runningTaskInfo.isEmpty() && runningTaskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    public FrameLayout.LayoutParams getLiuHaiFrameHomeParams(Activity activity, final int statusBarHeightDP) {
        // Reads the platform "status_bar_height" dimension in pixels.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int px = activity.getResources().getDimensionPixelSize(resourceId);
        Log.v("this4","statusBarHeight"+px);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // The second argument is added directly to the pixel height, e.g. a 72 px status bar plus
        // 20 gives a height of 92.
        lp.height = px+statusBarHeightDP;
        return lp;
    }

    public FrameLayout.LayoutParams getHomeParams(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen","android");
        int statusHeight = activity.getResources().getDimensionPixelSize(resourceId);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // Width stays MATCH_PARENT and height is exactly the status bar height in pixels.
        lp.height = statusHeight;
        return lp;
    }

    public void initFresh(SmartRefreshLayout refreshLayout,Context context){
        // The header's last-update time is shown with this pattern, including its literal prefix,
        // in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault());
        ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
        mClassicsHeader.setTimeFormat(sdf);
        refreshLayout.setRefreshHeader(mClassicsHeader);
    }
}
