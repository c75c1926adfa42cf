/*
 * Runs a device request form: it fills in the requester from the stored user, loads the available
 * device types through SheBeiViewModel, and lets the user pick quantities in a bottom dialog
 * before submitting. Data moves through three lists: shebeilist receives the server list and the
 * picker edits it in place, the picker's confirm button copies its nonzero rows into shebeilistxs,
 * and the submit button turns shebeilistxs into a PostSheBeiSqModel. Both ViewModel observers
 * close the shared loading dialog, and a successful submit ends the page with result code 11. A
 * course bean passed in the intent decides whether the form can still be edited.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostSheBeiSqModel;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.keyboardscroll.PreventKeyboardBlockUtil_SheBei;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.SheBeiViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * cusTomDialog, customToast and baseSetContentView are not declared here and are used as inherited
 * members.
 */
public class SheBeiSqActivity extends SwipeBackActivity {
    @BindView(R.id.sqxh)
    TextView sqxh;
    @BindView(R.id.sqxuehaolayout)
    LinearLayout sqxuehaolayout;
    @BindView(R.id.sqbanji)
    TextView sqbanji;
    @BindView(R.id.sqbanjilayout)
    LinearLayout sqbanjilayout;
    @BindView(R.id.sqjyr)
    TextView sqjyr;
    @BindView(R.id.shebeixuanze)
    TextView shebeixuanze;
    @BindView(R.id.sbqdmrxs)
    TextView sbqdmrxs;
    @BindView(R.id.sbsqrecyle)
    RecyclerView sbsqrecyle;
    @BindView(R.id.coursetext)
    EditText coursetext;
    @BindView(R.id.coursetextsl)
    TextView coursetextsl;
    @BindView(R.id.coursetjbtn)
    Button coursetjbtn;
    @BindView(R.id.nestscroll)
    NestedScrollView nestscroll;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.sqjs)
    TextView sqjs;
    /**
     * Read from the intent extra "bean" and used only by initData; when it is absent the submit
     * button and remark field keep their layout defaults.
     */
    private GsonManyDayListBean.DATABean.CourseListBean listBean;
    /**
     * Holds copies of the confirmed beans of the full list. Quantity edits in the picker are
     * written onto the full list's beans, so this list only changes when the picker's confirm
     * button rebuilds it. The submit button sends exactly this list.
     */
    private List<GsonSheBeiListBean.DATABean> shebeilist = new ArrayList<>();//内部全部列表
    /**
     * JianKongAdapter holds this same instance, so the confirm handler clears and refills it
     * rather than replacing it; assigning a new list would leave the adapter drawing the old one.
     */
    private List<GsonSheBeiListBean.DATABean> shebeilistxs = new ArrayList<>();//内部列表
    private SheBeiViewModel sheBeiViewModel;
    private JianKongAdapter jrkcAdapter;//已选设备适配器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    /**
     * Layout and view binding come first because every later step touches bound fields. initrecyle
     * runs last and sees an empty chosen list, so the page always opens with the placeholder
     * showing.
     */
    @Override
    public void LoadData() {
        super.LoadData();
        //设置布局文件
        baseSetContentView(R.layout.activity_shebeisq);
        //初始化（绑定）控件
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        listBean = (GsonManyDayListBean.DATABean.CourseListBean) getIntent().getSerializableExtra("bean");
        // When no user is stored, none of the name or role fields are filled and the student rows
        // stay hidden.
        UserInfo user = DbManager.getInstance(this).getUserDao().getUser();
        // Both student rows are hidden up front and shown again only for a non-teacher role.
        sqxuehaolayout.setVisibility(View.GONE);
        sqbanjilayout.setVisibility(View.GONE);
        if (user != null) {
            sqjyr.setText(user.getCnName());
            // Role ID 1 is shown as teacher; any other role is shown as student, with class and
            // the EnName value in the student number field.
            if (user.getRoleID() == 1) {
                sqjs.setText("教师");
            } else {
                sqjs.setText("学生");
                sqxuehaolayout.setVisibility(View.VISIBLE);
                sqbanjilayout.setVisibility(View.VISIBLE);
                sqbanji.setText(user.getClassName());
                sqxh.setText(user.getEnName());
            }
        }
        initEdit();
        initData();
        initViewModel();
        initrecyle();
    }

    /**
     * Sets up the page's list of confirmed devices and chooses between the list and its
     * placeholder text, the same switch the picker's confirm handler repeats.
     */
    private void initrecyle() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        sbsqrecyle.setLayoutManager(layoutManager);
        // The list sits inside the NestedScrollView, so disabling its own nested scrolling lets
        // the outer view scroll the whole form as one.
        sbsqrecyle.setNestedScrollingEnabled(false);
        if (shebeilistxs.size() == 0) {
            sbqdmrxs.setVisibility(View.VISIBLE);
            sbsqrecyle.setVisibility(View.GONE);
        } else {
            sbqdmrxs.setVisibility(View.GONE);
            sbsqrecyle.setVisibility(View.VISIBLE);
        }

        // The adapter shares shebeilistxs, so a later notifyDataSetChanged is enough to show a
        // rebuilt selection.
        jrkcAdapter = new JianKongAdapter(shebeilistxs);
        sbsqrecyle.setAdapter(jrkcAdapter);

    }

    /**
     * The loading dialog opened here is closed by whichever observer fires first; the submit path
     * reopens it before its own request.
     */
    private void initViewModel() {
        //设备列表
        cusTomDialog.show();
        sheBeiViewModel = new ViewModelProvider(this).get(SheBeiViewModel.class);
        sheBeiViewModel.getSheBeiListInfo().observe(this, new Observer<Resource<List<GsonSheBeiListBean.DATABean>>>() {
            @Override
            public void onChanged(Resource<List<GsonSheBeiListBean.DATABean>> resource) {
                cusTomDialog.dismiss();
                // On CODE 1 the server list replaces the full list's contents; quantities set on
                // earlier beans are lost because new beans take their place.
                if (resource.CODE == 1) {
                    shebeilist.clear();
                    shebeilist.addAll(resource.DATA);
                } else {
                    customToast.show(resource.MESSAGE, 1000);
                }
            }
        });
        // Receives the submit result and turns its MESSAGE and CODE into the result dialog.
        sheBeiViewModel.getAddSheBeiInfo().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                cusTomDialog.dismiss();
                show(resource.MESSAGE, resource.CODE);
            }
        });
        // Starts the device list load; its result reaches the first observer above.
        sheBeiViewModel.setSheBeiListInfo();

    }

    /**
     * Does nothing without a course bean; with one, it enables the form and then locks it again if
     * the request was already handled.
     */
    private void initData() {
        if (listBean != null) {
            coursetjbtn.setClickable(true);
            coursetext.setEnabled(true);
            // A ChangeState above 0 grays and disables the submit button and shows the audit
            // remark in the remark field as read-only text.
            if (listBean.getChangeState() > 0) {//当前是已审核的状态
                NotchScreenUtil.changeCpBtnStokeViewColor(this, coursetjbtn, getResources().getColor(R.color.teachcoursetjsq_gray));
                coursetjbtn.setClickable(false);
                coursetext.setText(listBean.getAuditRemark());
                coursetext.setEnabled(false);
            } else {
                NotchScreenUtil.changeCpBtnStokeViewColor(this, coursetjbtn, getResources().getColor(R.color.home_head_bg));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard helper is registered here and removed in onPause, so it only acts while the
        // page is in the foreground; it is given the submit button, scroll view and remark field.
        PreventKeyboardBlockUtil_SheBei.getInstance(this).setBtnView(coursetjbtn, nestscroll, coursetext).register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil_SheBei.getInstance(this).unRegister();
    }

    private void initEdit() {
        coursetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current character count over 100, e.g. 37 typed characters
                // give "37/100"; it only reports the count and enforces no limit.
                String zts = s.length() + "/100";
                coursetextsl.setText(zts);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the submit result. code 1 means success and uses the success icon and title; any other
     * code uses the error ones.
     */
    public void show(String msg, int code) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View V = inflater.inflate(R.layout.dialog_qiandao, null);
        TextView dialog_idea = V.findViewById(R.id.dialog_sure);
        TextView yysj = V.findViewById(R.id.dialogtitle);
        TextView rwts = V.findViewById(R.id.dialognr);
        ImageView qiandaoiv = V.findViewById(R.id.qiandaoiv);
        rwts.setText(msg);
        // A successful result cannot be dismissed by back or an outside tap, so the confirm
        // button, which leaves the page, is the only way out.
        if (code == 1) {
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            yysj.setText("提交成功");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
            yysj.setText("提交失败");
        }
        dialog_idea.setText("确认");
        yysj.getPaint().setFakeBoldText(true);
        dialog_idea.getPaint().setFakeBoldText(true);
        dialog_idea.setOnClickListener(view -> {
            dialog.dismiss();
            // Only on success does confirming set result 11 and close the page; after a failure
            // the dialog just closes and the form stays for another try.
            if (code == 1) {
                Intent intent = new Intent();
                setResult(11, intent);
                onBackPressed();
            }
        });
        dialog.setContentView(V);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog width is a fixed fraction of the display width, e.g. 1080 px wide gives (int)
        // 806.4 = 806 px.
        p.width = (int) (d.getWidth() * 0.74666667F);
        window.setAttributes(p);
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(SheBeiSqActivity.this);
                coursetext.clearFocus();
            }
        }
        // The event is always passed on, so the tapped view still receives it after the keyboard
        // closes.
        return super.dispatchTouchEvent(ev);
    }

    // 是否该关闭键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // on-screen rectangle; a null or non-EditText focus gives false.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside: with left 40
            // and width 600, right is 640 and rawX 640 hides the keyboard.
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Opens the quantity picker over the full device list. Close keeps the edited quantities
     * without confirming them, reset zeroes them, and confirm copies the nonzero ones into the
     * page's chosen list.
     */
    public void show() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View V = inflater.inflate(R.layout.dialog_shebei, null);
        TextView dialog_idea = V.findViewById(R.id.dialog_sure);
        TextView dialog_reset = V.findViewById(R.id.dialog_reset);
        TextView yysj = V.findViewById(R.id.dialogtitle);
        RecyclerView recyclerView = V.findViewById(R.id.kclistrecyle);

        // The picker adapter wraps shebeilist itself, so quantities written by its rows land on
        // the full list's beans and are still there the next time the picker opens.
        final QuickAdaptertjsjtable adaptertjsjtable = new QuickAdaptertjsjtable(shebeilist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adaptertjsjtable);
        // Tapping the dialog background clears focus from the last quantity field, which fires
        // that field's focus listener and stores its typed value, then closes the keyboard.
        V.setOnClickListener(v -> {
            if (editText != null) {
                editText.clearFocus();
                hideShowKeyboard(v);
            }
        });
        // Lifting a finger on the list commits the focused quantity field the same way.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (editText != null) {
                    editText.clearFocus();
                    hideShowKeyboard(recyclerView);
                }
            }
            // Returning false leaves the event unconsumed, so scrolling and row clicks still work.
            return false;
        });
        ImageView clsbac = V.findViewById(R.id.clslback);
        yysj.getPaint().setFakeBoldText(true);
        View.OnClickListener listener = v -> {
            if (dialog_idea == v) {
                dialog.dismiss();
                // Rebuilds the chosen list from every bean with a nonzero quantity. A bean set
                // back to 0 drops out, and nothing is added twice. Each row is a copy, so later
                // picker changes that are not confirmed reach neither the page nor the request.
                shebeilistxs.clear();
                for (GsonSheBeiListBean.DATABean bean : shebeilist) {
                    if (bean.getSL() != 0) {
                        GsonSheBeiListBean.DATABean chosen = new GsonSheBeiListBean.DATABean();
                        chosen.setID(bean.getID());
                        chosen.setName(bean.getName());
                        chosen.setSL(bean.getSL());
                        shebeilistxs.add(chosen);
                    }
                }
                if (shebeilistxs.size() == 0) {
                    sbqdmrxs.setVisibility(View.VISIBLE);
                    sbsqrecyle.setVisibility(View.GONE);
                } else {
                    sbqdmrxs.setVisibility(View.GONE);
                    sbsqrecyle.setVisibility(View.VISIBLE);
                }
                if (jrkcAdapter != null) {
                    jrkcAdapter.notifyDataSetChanged();
                }

            } else if (clsbac == v) {
                // Closing does not rebuild the chosen list, so the page keeps showing the last
                // confirmed selection.
                dialog.dismiss();
            } else if (dialog_reset == v) {
                // Reset zeroes every bean in the full list and redraws the picker; the page's
                // chosen list changes only after a later confirm.
                for (GsonSheBeiListBean.DATABean bean : shebeilist) {
                    bean.setSL(0);
                }
                adaptertjsjtable.notifyDataSetChanged();
            }
        };
        clsbac.setOnClickListener(listener);
        dialog_idea.setOnClickListener(listener);
        dialog_reset.setOnClickListener(listener);
        dialog.setContentView(V);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        // The picker fills the screen width and a fixed fraction of its height, e.g. 2340 px tall
        // gives (int) 1904.85 = 1904 px.
        p.height = (int) (ScreenUtils.getScreenHeight() * 0.8140394F);
        p.width = ScreenUtils.getScreenWidth();
        window.setAttributes(p);
        dialog.show();
    }

    /**
     * Ignores its argument and always works on the stored editText field, so callers check that
     * field for null first. Forcing the keyboard open and then hiding it for that field's window
     * leaves it closed.
     */
    public void hideShowKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    /**
     * Handles the back arrow, the device picker opener and the submit button.
     */
    @OnClick({R.id.toolback, R.id.shebeixuanze, R.id.coursetjbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.shebeixuanze:
                show();
                break;
            case R.id.coursetjbtn:
                // The submit path takes the user from MyApplication, not the database copy used to
                // fill the form.
                UserInfo user = MyApplication.getUserInfo();
                PostSheBeiSqModel sqModel = new PostSheBeiSqModel();
                sqModel.setAccountID(user.getAccountID());
                sqModel.setRemark(coursetext.getText().toString());
                sqModel.setRoleID(user.getRoleID());
                List<PostSheBeiSqModel.DeviceTypeListBean> DeviceTypeListBeanList = new ArrayList<>();
                // Each confirmed device becomes a request entry whose Total is its chosen
                // quantity; with nothing confirmed an empty list is sent.
                for (GsonSheBeiListBean.DATABean bean : shebeilistxs) {
                    PostSheBeiSqModel.DeviceTypeListBean DeviceTypeListBean = new PostSheBeiSqModel.DeviceTypeListBean();
                    DeviceTypeListBean.setID(bean.getID());
                    DeviceTypeListBean.setName(bean.getName());
                    DeviceTypeListBean.setTotal(bean.getSL());
                    DeviceTypeListBeanList.add(DeviceTypeListBean);
                }
                sqModel.setDeviceTypeList(DeviceTypeListBeanList);
                // The add observer closes this loading dialog when the result arrives.
                cusTomDialog.show();
                sheBeiViewModel.setAddSheBeiInfo(sqModel);
                break;
        }
    }

    //设备选择适配器
    class QuickAdaptertjsjtable extends BaseQuickAdapter<GsonSheBeiListBean.DATABean, BaseViewHolder> {
        private List<GsonSheBeiListBean.DATABean> list;

        public QuickAdaptertjsjtable(List<GsonSheBeiListBean.DATABean> flist) {
            super(R.layout.adapter_shebei_xz, flist);
            this.list = flist;
        }

        /**
         * Binds one picker row: the name, the current quantity, and the plus and minus buttons
         * enabled or grayed to match that quantity and the row's maximum.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final GsonSheBeiListBean.DATABean item) {
            helper.setText(R.id.sbmc, item.getName());
            EditText sledit = helper.getView(R.id.sledit);
            LinearLayout rootlayout = helper.getView(R.id.rootlayout);
            ImageView jianim = helper.getView(R.id.jian);//减号
            ImageView jiaim = helper.getView(R.id.jia);//加号
            LinearLayout jianlayout = helper.getView(R.id.jianlayout);//减号
            LinearLayout jialayout = helper.getView(R.id.jialayout);//加号
            // A maximum of 0 means no upper limit: every check below clamps to maxnum only when it
            // is nonzero.
            final int maxnum = item.getMaxNum();
            sledit.setText(String.valueOf(item.getSL()));
            // One listener per bind serves the minus, plus and row areas; it captures the adapter
            // position current at bind time.
            View.OnClickListener listener = new ConvertClickListener(this, jialayout, sledit, maxnum, jianim, jianlayout, jiaim, item, helper.getAdapterPosition(), rootlayout);
            sledit.setOnFocusChangeListener((v, hasFocus) -> {
                Log.v("this5", "setOnFocusChangeListener  " + hasFocus);
                // On losing focus the typed text is committed: empty becomes 0, the value is
                // clamped to 0..maxnum when a maximum exists, the buttons are restyled, and the
                // result is stored on the bean.
                if (!hasFocus) {
                    // 输入框被清空时按0处理
                    if (sledit.getText().toString().isEmpty()) sledit.setText("0");
                    if (maxnum != 0) {
                        if (0 == maxnum) {
                            sledit.setText(maxnum + "");
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plusgray).into(jiaim);
                            jialayout.setClickable(false);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jianim);
                            jianlayout.setClickable(false);
                        } else if (Integer.parseInt(sledit.getText().toString()) >= maxnum) {
                            sledit.setText(maxnum + "");
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plusgray).into(jiaim);
                            jialayout.setClickable(false);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jianim);
                            jianlayout.setClickable(true);
                        } else if (Integer.parseInt(sledit.getText().toString()) <= 0) {
                            sledit.setText(0 + "");
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jianim);
                            jianlayout.setClickable(false);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jiaim);
                            jialayout.setClickable(true);
                        } else if (Integer.parseInt(sledit.getText().toString()) < maxnum && Integer.parseInt(sledit.getText().toString()) > 0) {
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jiaim);
                            jialayout.setClickable(true);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jianim);
                            jianlayout.setClickable(true);
                        }
                    } else {
                        if (Integer.parseInt(sledit.getText().toString()) > 0) {
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jiaim);
                            jialayout.setClickable(true);
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jianim);
                            jianlayout.setClickable(true);
                        } else if (Integer.parseInt(sledit.getText().toString()) <= 0) {
                            sledit.setText(0 + "");
                            Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jianim);
                            jianlayout.setClickable(false);
                        }
                    }
                    // Parsing and writing back normalises the text, e.g. "007" with no maximum is
                    // shown and stored as 7.
                    int prbl = Integer.parseInt(sledit.getText().toString());
                    sledit.setText(prbl + "");
                    item.setSL(prbl);
                } else {
                    // On gaining focus the field is remembered so taps elsewhere in the picker can
                    // clear it and close the keyboard.
                    editText = sledit;
                }
            });
            // Initial button state for the stored quantity: at 0 only plus works, at the maximum
            // only minus works, otherwise both work.
            if (item.getSL() == 0) {
                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jianim);
                jianlayout.setClickable(false);
                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jiaim);
                jialayout.setClickable(true);
            } else {
                if (maxnum == item.getSL()) {
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plusgray).into(jiaim);
                    jialayout.setClickable(false);
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jianim);
                    jianlayout.setClickable(true);
                } else {
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jiaim);
                    jialayout.setClickable(true);
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jianim);
                    jianlayout.setClickable(true);
                }
            }
            jianlayout.setOnClickListener(listener);
            jialayout.setOnClickListener(listener);
            rootlayout.setOnClickListener(listener);

        }

        // Row clicks of the quantity dialog, forwarded by ConvertClickListener with the row's views and item.
        void onConvertItemClick(LinearLayout jialayout, EditText sledit, int maxnum, ImageView jianim, LinearLayout jianlayout, ImageView jiaim, GsonSheBeiListBean.DATABean item, int position, LinearLayout rootlayout, View v) {
            // Plus adds one and caps at maxnum when a maximum exists, e.g. maxnum 3 and "2" give
            // 3, which grays plus; minus is always re-enabled, and the shown value is stored on
            // the bean.
            if (jialayout == v) {
                // 输入框被清空时按0处理
                if (sledit.getText().toString().isEmpty()) sledit.setText("0");
                int p1 = Integer.valueOf(sledit.getText().toString()) + 1;
                sledit.setText(p1 + "");
                if (maxnum != 0) {
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jianim);
                    jianlayout.setClickable(true);
                    if (p1 >= maxnum) {
                        sledit.setText(maxnum + "");
                        Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plusgray).into(jiaim);
                        jialayout.setClickable(false);
                    }
                } else {
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce).into(jianim);
                    jianlayout.setClickable(true);
                }
                item.setSL(Integer.valueOf(sledit.getText().toString()));
            } else if (jianlayout == v) {
                // Minus subtracts one with a floor of 0, e.g. "1" gives 0 and disables minus; plus
                // is always re-enabled, and the shown value is stored on the bean.
                if (sledit.getText().toString().isEmpty()) sledit.setText("0");
                int p1 = Integer.valueOf(sledit.getText().toString()) - 1;
                sledit.setText(p1 + "");
                if (p1 <= 0) {
                    sledit.setText(0 + "");
                    Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17reduce_1).into(jianim);
                    jianlayout.setClickable(false);
                }
                Glide.with(SheBeiSqActivity.this).load(R.mipmap.ic_17plus).into(jiaim);
                jialayout.setClickable(true);
                item.setSL(Integer.valueOf(sledit.getText().toString()));
            } else if (rootlayout == v) {
                // A tap on the row body only closes the keyboard; it does not clear the field's
                // focus.
                if (editText != null) {
                    hideShowKeyboard(rootlayout);
                }
            }
        }
    }

    /**
     * The last quantity field that gained focus in the picker. Nothing resets it to null, so once
     * set it keeps pointing at that field even after the dialog closes.
     */
    private EditText editText;

    /**
     * Draws the page's confirmed devices as name plus "x" and quantity, e.g. "x3".
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiListBean.DATABean, BaseViewHolder> {
        private List<GsonSheBeiListBean.DATABean> list;

        public JianKongAdapter(List<GsonSheBeiListBean.DATABean> flist) {
            super(R.layout.adapter_shebeisq, flist);
            this.list = flist;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final GsonSheBeiListBean.DATABean item) {
            helper.setText(R.id.shebeimc, item.getName());
            helper.setText(R.id.shebeisl, "x" + item.getSL());
            // The divider under a row is hidden only on the last row; with 3 devices the row at
            // position 2 has none.
            if (helper.getAdapterPosition() == list.size() - 1) {
                helper.getView(R.id.sbsqfgx).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.sbsqfgx).setVisibility(View.VISIBLE);
            }
        }
    }
}
