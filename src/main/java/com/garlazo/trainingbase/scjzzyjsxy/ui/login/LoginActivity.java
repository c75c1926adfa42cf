/*
 * Runs the login screen. Login and guest entry both need the agreement box to be checked. Login
 * also needs both fields filled, and it sends the name and password through LoginViewModel. The
 * JSON reply is handled in an observer that onCreate registers through initViewModel. When CODE is
 * 1, the account is stored as a UserInfo row if the user table is empty, and getIntents then
 * records the agreement in the "data" preferences and opens MainActivity. The screen also hides
 * the soft keyboard on taps outside a focused EditText, and keeps the login button clear of the
 * keyboard while it is resumed.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.dao.UserDao;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStuModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeacherModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostLoginModel;
import com.garlazo.trainingbase.scjzzyjsxy.ui.MainActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.ClearEditText;
import com.garlazo.trainingbase.scjzzyjsxy.utils.keyboard.PreventKeyboardBlockUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.LoginViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.username)
    ClearEditText username;
    @BindView(R.id.usermm)
    ClearEditText usermm;
    @BindView(R.id.loginbtn)
    Button loginbtn;
    @BindView(R.id.ykfw)
    TextView ykfw;
    @BindView(R.id.logintext)
    TextView logintext;
    @BindView(R.id.yszc_box)
    CheckBox yszcbox;
    private LoginViewModel loginViewModel;
    /**
     * These are the private "data" preferences. The key "yszc" holds 2 once getIntents has run,
     * and onCreate uses that value to pre-check the agreement box.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Obtained in onCreate from the application context; the login observer reads its UserDao.
     */
    private DbManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before any use of the view fields below, such as yszcbox and
        // logintext.
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // Defaults to 0 when the key is absent, so the box starts unchecked. Only the value 2
        // written by getIntents checks it.
        int yszc = sharedPreferences.getInt("yszc", 0);
        yszcbox.setChecked(false);
        if (yszc == 2) {
            yszcbox.setChecked(true);
        }
        logintext.getPaint().setFakeBoldText(true);
        dbManager = DbManager.getInstance(getApplicationContext());
        // Called after dbManager is set, because the login observer reads it.
        initViewModel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus(); // 得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideKeyboard(v, ev)) { // 判断用户点击的是否是输入框以外的区域
                KeyboardUtils.hideSoftInput(this);   // 收起键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断用户是否是点击了输入框以外的区域
     *
     * @param v  当前获得焦点的控件
     * @param ev 触摸事件
     * @return 是否需要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // Only a focused EditText can cause hiding; null focus or any other view returns false.
        if (v instanceof EditText) {  // 判断得到的焦点控件是否包含EditText
            int[] ll = {0, 0};
            v.getLocationOnScreen(ll);   // 得到输入框在屏幕中上下左右的位置
            // Bounds are exclusive. For a field at (100, 400) sized 300x80, a tap at raw (100,
            // 420) lies on the left edge, so it counts as outside and the keyboard hides.
            int left = ll[0],   // 得到输入框在屏幕中上下左右的位置
                    top = ll[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // 判断焦点位置坐标是否在输入框以外，是的话则认为是要隐藏， 不是的话则认为不隐藏
            return !(ev.getRawX() > left && ev.getRawX() < right
                    && ev.getRawY() > top && ev.getRawY() < bottom);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onPause, so the helper only acts while
        // this screen is in front.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(loginbtn).register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    /**
     * 初始化viewmodel和UI的监听
     */
    private void initViewModel() {
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The observer is tied to this activity's lifecycle. The response is JSON text with CODE,
        // MESSAGE and DATA; a reply that does not parse shows the server-error message.
        loginViewModel.getLoginInfo().observe(this, info -> {
            // The loading dialog shown in onClick is closed before parsing, so it goes away on
            // success, on failure and on unparsable replies.
            cusTomDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(info);
                String msg = jsonObject.getString("MESSAGE");
                if (jsonObject.getInt("CODE") == 1) {
                    JSONObject data = jsonObject.getJSONObject("DATA");

                    JSONObject acc = data.getJSONObject("Account");
                    // RoleID picks the Gson model: 1 is parsed as a teacher account, 2 as an admin
                    // account, and any other value as a student account.
                    int role = data.getInt("RoleID");
                    Gson gson = new Gson();
                    UserDao mUserDao = dbManager.getUserDao();
                    if (mUserDao != null) {
                        // A row is inserted only when the table is empty. If a user is already
                        // stored, that data is left as is and navigation still happens.
                        if (mUserDao.getUserCount() == 0) {
                            UserInfo info1 = new UserInfo();
                            info1.setRoleID(role);
                            if (role == 1){
                                GsonTeacherModel.DATABean.AccountBean accountinfo = gson.fromJson(acc.toString(), GsonTeacherModel.DATABean.AccountBean.class);
                                info1.setAccountID(accountinfo.getAccountID());
                                info1.setEnName(accountinfo.getEnName());
                                info1.setCnName(accountinfo.getCnName());
                                info1.setHeadImage(accountinfo.getHeadImage());
                            } else if (role == 2) {
                                GsonAdminModel.DATABean.AccountBean accountinfo =
                                        gson.fromJson(acc.toString(), GsonAdminModel.DATABean.AccountBean.class);
                                info1.setAccountID(accountinfo.getAccountID());
                                info1.setEnName(accountinfo.getEnName());
                                info1.setCnName(accountinfo.getCnName());
                                info1.setHeadImage(accountinfo.getHeadImage());
                            } else {
                                // Only this branch fills class, school, department and subject,
                                // plus the three course-state counts read from getCouseStateTotal.
                                GsonStuModel.DATABean.AccountBean accountinfo =
                                        gson.fromJson(acc.toString(), GsonStuModel.DATABean.AccountBean.class);
                                info1.setAccountID(accountinfo.getAccountID());
                                info1.setEnName(accountinfo.getEnName());
                                info1.setCnName(accountinfo.getCnName());
                                info1.setClassName(accountinfo.getClassName());
                                info1.setClassName(accountinfo.getClassName());
                                info1.setReadying(accountinfo.getCouseStateTotal().getReadying());
                                info1.setRunning(accountinfo.getCouseStateTotal().getRunning());
                                info1.setEnded(accountinfo.getCouseStateTotal().getEnded());
                                info1.setHeadImage(accountinfo.getHeadImage());
                                info1.setSchoolName(accountinfo.getSchoolName());
                                info1.setDepartmentName(accountinfo.getDepartmentName());
                                info1.setSubjectName(accountinfo.getSubjectName());
                            }
                            mUserDao.insertUser(info1);
                        }
                        // Navigation needs a non-null UserDao. Without one, the dialog closes but
                        // the screen stays.
                        getIntents();
                    }
                } else {
                    // Any CODE other than 1 shows the server's MESSAGE for 1000 ms.
                    customToast.show(msg,1000);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                customToast.show("服务器异常",1000);
            }
        });
    }

    /**
     * 获取页面跳转
     */
    private void getIntents() {
        if (sharedPreferences != null) {
            // Writing 2 marks the agreement as accepted for the next onCreate; apply saves without
            // blocking.
            sharedPreferences.edit().putInt("yszc", 2).apply();
        }
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish
        // drops this screen so going back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        startActivityRight();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press returns false without reaching the superclass, so the activity's
        // default back handling does not run for it. Repeated presses still go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.loginbtn, R.id.ykfw, R.id.login_yszc, R.id.login_yhxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginbtn:
                // Login and the guest entry below both require the agreement box; the two document
                // links open regardless of it.
                if (yszcbox.isChecked()) {
                    if (username.getText().toString().isEmpty()) {
                        customToast.show("请输入您的用户名！",1000);
                        return;
                    } else if (usermm.getText().toString().isEmpty()) {
                        customToast.show("请输入您的密码！",1000);
                        return;
                    }
                    //没有检测网络
                    cusTomDialog.show();
                    PostLoginModel model = new PostLoginModel();
                    model.setUsrName(username.getText().toString());
                    model.setUsrPwd(usermm.getText().toString());
                    //接口请求
                    if (loginViewModel != null) {
                        // The result arrives through the getLoginInfo observer set up in
                        // initViewModel.
                        loginViewModel.setLoginInfo(model);
                    }
                } else {
                    customToast.show("请您勾选并同意智慧实训基地隐私权政策和用户协议！",1000);
                }
                break;
            case R.id.ykfw:
                if (yszcbox.isChecked()) {
                    getIntents();
                } else {
                    customToast.show("请您勾选并同意智慧实训基地隐私权政策和用户协议！",1000);
                }
                break;
            case R.id.login_yszc:
                // WebActivity receives the page address under "url" and the page title under "mc".
                Intent yszc = new Intent(this, WebActivity.class);
                yszc.putExtra("url", "https://app.example/yszc/dyjy_sxjd_yszc.html");
                yszc.putExtra("mc", "隐私政策");
                startActivity(yszc);
                startActivityRight();
                break;
            case R.id.login_yhxy:
                Intent yhxy = new Intent(this, WebActivity.class);
                yhxy.putExtra("url", "https://app.example/yszc/dyjy_sxjd_zcxy.html");
                yhxy.putExtra("mc", "用户协议");
                startActivity(yhxy);
                startActivityRight();
                break;
        }
    }

}
