/*
 * Swaps tab fragments inside one FrameLayout under a bottom RadioGroup, choosing the home and mine
 * fragments by the stored user's role ID. onCreate binds views, registers a connectivity receiver,
 * removes restored fragments, adds the home fragment in one transaction, then onBind sets tab
 * visibility and installs the tab listener. Each tab change opens its own transaction:
 * hideFragment hides every fragment held in the fields, and the chosen tab's fragment is created
 * on first use or shown again. The fields are the only record of added fragments, so any new tab
 * fragment must also be hidden in hideFragment.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.AdminMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.HomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.JianKongFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.KeChengFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.SheBeiFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment.ZiYuanFragment_ShaiXuan;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment.StudentHomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment.StudentMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment.TeachHomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment.TeachMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.youkefragment.YouKeHomeFragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.youkefragment.YouKeMineFragment;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.InternetReceiver;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;

public class MainActivity extends BaseActivity {

    @BindView(R.id.mainlayout)
    FrameLayout mainlayout;
    @BindView(R.id.home)
    RadioButton home;
    @BindView(R.id.jiankong)
    RadioButton jiankong;
    @BindView(R.id.kecheng)
    RadioButton kecheng;
    @BindView(R.id.ziyuan)
    RadioButton ziyuan;
    @BindView(R.id.mine)
    RadioButton mine;
    @BindView(R.id.maingroup)
    RadioGroup maingroup;
    @BindView(R.id.bootTitle)
    TextView bootTitle;
    @BindView(R.id.shebei)
    RadioButton shebei;

    /**
     * Holds only the startup transaction from onCreate; tab changes build a local transaction
     * instead.
     */
    private FragmentTransaction transaction;
    /**
     * Each fragment field stays null until its tab is first chosen under a matching role; after
     * that the same instance is shown and hidden rather than replaced.
     */
    private YouKeHomeFragment youKeHomeFragment;
    private StudentHomeFragment studentHomeFragment;
    private TeachHomeFragment teachHomeFragment;
    private HomeFragment homeFragment;
    private KeChengFragment keChengFragment;
    private ZiYuanFragment_ShaiXuan ziYuanFragment;
    private AdminMineFragment adminMineFragment;
    private TeachMineFragment teachMineFragment;
    private StudentMineFragment studentMineFragment;
    private YouKeMineFragment youKeMineFragment;
    private CustomToast customToast;
    private long firstTime = 0; //记录上次按键时间
    private JianKongFragment jianKongFragment;
    /**
     * Null means not registered; both unregister paths null it, because unregistering a receiver
     * that is no longer registered throws IllegalArgumentException.
     */
    private InternetReceiver myReceiver;
    /**
     * Registered on the application context, so it outlives this activity. It is unregistered on
     * the double-back exit path in onKeyUp, or else when this activity is destroyed.
     */
    private void registerReceiver(){
        IntentFilter filter=new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        myReceiver=new InternetReceiver(false);
        MyApplication.getContext().registerReceiver(myReceiver, filter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Already null here when the double-back exit in onKeyUp unregistered it.
        if (myReceiver != null) {
            MyApplication.getContext().unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }
    /**
     * Only reachable through the shebei tab, which onBind makes visible for roles 1 and 3 only.
     */
    private SheBeiFragment sheBeiFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        registerReceiver();
        customToast=new CustomToast(this);
        // The removals of restored fragments and the new home fragment go into this one
        // transaction, so they take effect together at commit.
        transaction = getSupportFragmentManager().beginTransaction();
        // Tab fragments the fragment manager restored after a recreation are not in the fields
        // below, so they could never be hidden: they go, and the tabs make their own again.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.mainlayout) {
                transaction.remove(restored);
            }
        }
        initFragment(transaction);
        // Checked before onBind installs the listener, so this does not start a second
        // transaction; the home fragment comes from initFragment above.
        home.setChecked(true);
        home.setTextColor(getResources().getColor(R.color.home_head_bg));
        transaction.commit();
        onBind();
    }

    /**
     * Adds or shows the role's home fragment: role 1 gets TeachHomeFragment, role 2 HomeFragment,
     * any other role StudentHomeFragment, and an empty user table YouKeHomeFragment. For example,
     * role 3 goes to the last role branch. When the DAO is null nothing is added or shown. It
     * hides nothing itself, so callers either hide first, as the listener does, or start from an
     * empty container, as onCreate does.
     */
    private void initFragment(FragmentTransaction transaction) {
        if (DbManager.getInstance(this).getUserDao()!=null){
            if (DbManager.getInstance(this).getUserDao().getUserCount() > 0) {
                if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 1) {
                    if (teachHomeFragment == null) {
                        teachHomeFragment = new TeachHomeFragment();
                        transaction.add(R.id.mainlayout, teachHomeFragment);
                    }else {
                        transaction.show(teachHomeFragment);
                    }
                } else if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 2) {
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                        transaction.add(R.id.mainlayout, homeFragment);
                    }else{
                        transaction.show(homeFragment);
                    }
                } else {
                    if (studentHomeFragment == null) {
                        studentHomeFragment = new StudentHomeFragment();
                        transaction.add(R.id.mainlayout, studentHomeFragment);
                    }else{
                        transaction.show(studentHomeFragment);
                    }
                }
            } else {
                if (youKeHomeFragment == null) {
                    youKeHomeFragment = new YouKeHomeFragment();
                    transaction.add(R.id.mainlayout, youKeHomeFragment);
                }else {
                    transaction.show(youKeHomeFragment);
                }
            }
        }
    }

    /**
     * Same branching as initFragment for the mine tab: role 1 gets TeachMineFragment, role 2
     * AdminMineFragment, other roles StudentMineFragment, and no stored user YouKeMineFragment.
     */
    private void initMineFragment(FragmentTransaction transaction) {
        if (DbManager.getInstance(this).getUserDao()!=null){
            if (DbManager.getInstance(this).getUserDao().getUserCount() > 0) {
                if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 1) {
                    if (teachMineFragment == null) {
                        teachMineFragment = new TeachMineFragment();
                        transaction.add(R.id.mainlayout, teachMineFragment);
                    }else {
                        transaction.show(teachMineFragment);
                    }
                } else if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 2) {
                    if (adminMineFragment == null) {
                        adminMineFragment = new AdminMineFragment();
                        transaction.add(R.id.mainlayout, adminMineFragment);
                    }else{
                        transaction.show(adminMineFragment);
                    }
                } else {
                    if (studentMineFragment == null) {
                        studentMineFragment = new StudentMineFragment();
                        transaction.add(R.id.mainlayout, studentMineFragment);
                    }else{
                        transaction.show(studentMineFragment);
                    }
                }
            } else {
                if (youKeMineFragment == null) {
                    youKeMineFragment = new YouKeMineFragment();
                    transaction.add(R.id.mainlayout, youKeMineFragment);
                }else {
                    transaction.show(youKeMineFragment);
                }
            }
        }
    }

    /**
     * 根据用户角色显示或隐藏底部导航按钮
     */
    private void onBind() {
        // Shebei starts hidden. Resulting tabs: role 1 loses kecheng and gains shebei; role 2
        // loses kecheng; role 3 loses jiankong and gains shebei; any other role keeps all but
        // shebei; no stored user loses jiankong. Tabs not set here keep their layout visibility.
        shebei.setVisibility(View.GONE);
        if (DbManager.getInstance(this).getUserDao() != null) {
            if (DbManager.getInstance(this).getUserDao().getUserCount() > 0) {
                if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 2 || DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 1) {
                    kecheng.setVisibility(View.GONE);
                    if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 1){
                        shebei.setVisibility(View.VISIBLE);
                    }
                } else if (DbManager.getInstance(this).getUserDao().getUser().getRoleID() == 3) {
                    jiankong.setVisibility(View.GONE);
                    shebei.setVisibility(View.VISIBLE);
                }
            }else {
                jiankong.setVisibility(View.GONE);
            }
        }
        // Runs on every check change: a fresh transaction, hide everything and reset colors, then
        // add or show only the chosen tab's fragment; home and mine go through the role-based init
        // methods.
        RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideFragment(transaction);
            RadioButton button = findViewById(checkedId);
            // Highlighted after hideFragment has reset every button to the normal color, so only
            // the checked button keeps this color.
            button.setTextColor(getResources().getColor(R.color.home_head_bg));
            if (checkedId == R.id.home) {
                initFragment(transaction);
            } else if (checkedId == R.id.jiankong) {
                if (jianKongFragment == null) {
                    jianKongFragment = new JianKongFragment();
                    transaction.add(R.id.mainlayout, jianKongFragment);
                } else {
                    transaction.show(jianKongFragment);
                }
            } else if (checkedId == R.id.kecheng) {
                if (keChengFragment == null) {
                    keChengFragment = new KeChengFragment();
                    transaction.add(R.id.mainlayout, keChengFragment);
                } else {
                    transaction.show(keChengFragment);
                }
            }else if (checkedId == R.id.shebei) {
                if (sheBeiFragment == null) {
                    sheBeiFragment = new SheBeiFragment();
                    transaction.add(R.id.mainlayout, sheBeiFragment);
                } else {
                    transaction.show(sheBeiFragment);
                }
            } else if (checkedId == R.id.ziyuan) {
                if (ziYuanFragment == null) {
                    ziYuanFragment = new ZiYuanFragment_ShaiXuan();
                    transaction.add(R.id.mainlayout, ziYuanFragment);
                } else {
                    transaction.show(ziYuanFragment);
                }
            } else if (checkedId == R.id.mine) {
                initMineFragment(transaction);
            }
            // Lets a tab switch commit even after the activity state has been saved, at the cost
            // that such a change may be missing when that state is restored.
            transaction.commitAllowingStateLoss();
        };
        maingroup.setOnCheckedChangeListener(listener);
    }

    /**
     * Every child of maingroup is cast to RadioButton, so a child of another type would throw
     * ClassCastException. Hiding a fragment that is not currently shown has no visible effect, so
     * hiding every set field avoids tracking which tab is current.
     */
    public void hideFragment(FragmentTransaction transaction) {
        for (int i = 0;i<maingroup.getChildCount();i++){
            ((RadioButton) maingroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.home_item_text));
        }
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (studentHomeFragment != null) {
            transaction.hide(studentHomeFragment);
        }
        if (teachHomeFragment != null) {
            transaction.hide(teachHomeFragment);
        }
        if (youKeHomeFragment != null) {
            transaction.hide(youKeHomeFragment);
        }
        if (keChengFragment != null) {
            transaction.hide(keChengFragment);
        }
        if (ziYuanFragment != null) {
            transaction.hide(ziYuanFragment);
        }
        if (jianKongFragment != null) {
            transaction.hide(jianKongFragment);
        }
        if (sheBeiFragment != null) {
            transaction.hide(sheBeiFragment);
        }
        if (adminMineFragment != null) {
            transaction.hide(adminMineFragment);
        }
        if (teachMineFragment != null) {
            transaction.hide(teachMineFragment);
        }
        if (studentMineFragment != null) {
            transaction.hide(studentMineFragment);
        }
        if (youKeMineFragment != null) {
            transaction.hide(youKeMineFragment);
        }
    }

    /**
     * firstTime starts at 0, so the first back press always passes the 2000 ms check. Example: a
     * press at 50000 ms shows the toast and stores 50000; a press at 51500 gives 1500, not over
     * 2000, so the app exits; a press at 53000 instead gives 3000 and only shows the toast again.
     * Exactly 2000 ms counts as an exit. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //监控/拦截/屏蔽返回键
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {   //如果两次按键时间超过2秒，不退出
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
                return true;
            } else {                    //两次按键小于2秒时，退出应用
                // dbManager is not declared in this class, so it is inherited from the superclass
                // chain; it is closed only when non-null.
                if (dbManager!=null){
                    dbManager.closeDb();
                }
                // finish only schedules destruction and System.exit ends the process right after,
                // so onDestroy may never run; the receiver has to be unregistered here.
                if(myReceiver!=null){
                    MyApplication.getContext().unregisterReceiver(myReceiver);
                    myReceiver = null;
                }
                this.finish();
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
