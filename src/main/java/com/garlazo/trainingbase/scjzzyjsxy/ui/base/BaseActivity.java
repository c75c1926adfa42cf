package com.garlazo.trainingbase.scjzzyjsxy.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;

import java.util.ArrayList;

/**
 * Base of every screen: the status bar is transparent and the content is drawn behind it (each
 * screen pads its own title bar), and the loading dialog, the toast and the database manager are
 * ready right after super.onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    protected CusTomDialog cusTomDialog;
    protected CustomToast customToast;
    protected DbManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTouMing();
        cusTomDialog = new CusTomDialog(this);
        customToast = new CustomToast(this);
        dbManager = DbManager.getInstance(getApplicationContext());
    }

    // 设置状态栏透明
    private void setTouMing() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Subclasses build their screen here (after super.LoadData()), and may call it again to
     * rebuild it. The base has nothing to load.
     */
    public void LoadData() {
    }

    public void baseSetContentView(@LayoutRes int layoutResID) {
        setContentView(layoutResID);
    }

    /**
     * 新页面从右侧滑入
     */
    public void startActivityRight() {
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Pages of a ViewPager whose tabs take their titles from the array. The callers refill the
     * fragment list and call notifyDataSetChanged, so every page is rebuilt then.
     */
    public static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
