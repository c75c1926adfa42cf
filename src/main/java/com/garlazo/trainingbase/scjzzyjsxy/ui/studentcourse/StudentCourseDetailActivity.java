/*
 * Shows the steps of one training item as a vertical list and lets the student act on each step
 * through a button whose label and behaviour come from the step data. LoadData reads the "id" and
 * "mc" extras and registers LiveData observers on ShiXunViewModel. It then requests the steps and
 * attaches JrkcAdapter to steplist, which the observers refill in place. A step button either
 * opens StuUpLoadActivity for a result (wait types 0 and 1) or asks for material data (2 and 3),
 * whose arrival opens a bottom dialog over cllist; confirming it posts a claim or a return, and
 * the returned label is written back into the step at the view model's stored index. The bohuibtn
 * and tongyibtn buttons open a submit confirmation or a save notice, and a successful submit
 * finishes with result code 2.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonClBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ShiXunViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * onCreate only calls super and then the overridden LoadData, which does all of the screen setup.
 */
public class StudentCourseDetailActivity extends SwipeBackActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.tuzhi)
    ImageView tuzhi;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.coursedetailrecyle)
    RecyclerView coursedetailrecyle;

    /**
     * Created in jzrecylejrkc, which runs after the observers are registered, so the step observer
     * can fire while this is still null.
     */
    private JrkcAdapter jrkcAdapter;
    private List<String> tablelist = new ArrayList<>();
    /**
     * Backing list shared with JrkcAdapter; the observers, postSl and onActivityResult change it
     * in place and then notify the adapter, so it must not be reassigned.
     */
    private List<GsonSxStepModel.DATABean> steplist = new ArrayList<>();
    /**
     * Shared with every QuickAdaptertjsjtable made in jztxrecyle; the material observer refills it
     * just before show() builds a dialog over it.
     */
    private List<GsonClBean.DATABean> cllist = new ArrayList<>();

    private ShiXunViewModel shiXunViewModel;
    /**
     * Value of the "id" extra; sent with the account ID in every view-model request, and passed to
     * StuUpLoadActivity as "ID".
     */
    private String ID;
    /**
     * TZURL of the first step from the latest successful step response; it stays null until then,
     * and the tuzhi button passes it to WebActivity as it is.
     */
    private String url;
    /**
     * Set to 1 by the first successful step response; onBackPressed then returns result code 1 to
     * the caller.
     */
    private int kssx = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The layout must be set before ButterKnife binds, and NotchScreenUtil uses the bound
        // views, so these three steps must keep this order.
        baseSetContentView(R.layout.activity_student_course_detail);
        ButterKnife.bind(StudentCourseDetailActivity.this);
        NotchScreenUtil.showAction(StudentCourseDetailActivity.this, revlayout, titletext, toolback, tuzhi, null);
        ID = getIntent().getStringExtra("id");
        String mc = getIntent().getStringExtra("mc");
        titletext.setText(mc);
        // Observers are registered before the adapter exists; the step observer's null check on
        // jrkcAdapter covers a response that arrives first.
        initViewModel();
        jzrecylejrkc();
    }

    private void initViewModel() {
        // The loading dialog is shown once here; every observer dismisses it on any response, and
        // the dialog buttons show it again before each later request.
        cusTomDialog.show();
        shiXunViewModel = new ViewModelProvider(this).get(ShiXunViewModel.class);
        //获取实训步骤数据
        shiXunViewModel.getSxStepInfo().observe(StudentCourseDetailActivity.this, resource -> {
            cusTomDialog.dismiss();
            // CODE 1 counts as success; any other code only shows MESSAGE through customToast and
            // leaves steplist unchanged.
            if (resource.CODE == 1) {
                steplist.clear();
                // Set even when DATA is null or empty, so leaving the screen still reports result
                // 1.
                kssx = 1;
                if (resource.DATA != null) {
                    steplist.addAll(resource.DATA);
                    // With an empty list, url keeps its previous value.
                    if (resource.DATA.size() > 0) {
                        url = resource.DATA.get(0).getTZURL();
                    }
                }
                // Steps can arrive before jzrecylejrkc builds the adapter; because the adapter is
                // built later on the same steplist, it still shows these rows.
                if (jrkcAdapter != null) {
                    jrkcAdapter.notifyDataSetChanged();
                }
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        // The request is sent only after the observer above is attached, so its response is not
        // missed.
        shiXunViewModel.setSxStepInfo(MyApplication.getUserInfo().getAccountID(), ID);
        //获取材料评估数据
        shiXunViewModel.getMaterialInfo().observe(StudentCourseDetailActivity.this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                cllist.clear();
                if (resource.DATA != null) {
                    cllist.addAll(resource.DATA);
                    // Opens the dialog with the bean and position the view model stored when a
                    // step button called setMaterialInfo; a null DATA opens no dialog.
                    show(shiXunViewModel.getBean(), shiXunViewModel.getIndex());
                }
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        //提交材料返回实训步骤信息
        shiXunViewModel.getclInfo().observe(StudentCourseDetailActivity.this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                cusTomDialog.dismiss();
                if (resource.CODE == 1) {
                    if (resource.DATA != null) {
                        postSl(resource);
                    }
                } else {
                    customToast.show(resource.MESSAGE, 1000);
                }
            }
        });
        //材料归还提交
        shiXunViewModel.getclbackInfo().observe(StudentCourseDetailActivity.this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                cusTomDialog.dismiss();
                if (resource.CODE == 1) {
                    if (resource.DATA != null) {
                        postSl(resource);
                    }
                } else {
                    customToast.show(resource.MESSAGE, 1000);
                }
            }
        });
        //提交实训项目
        shiXunViewModel.getSxXmfo().observe(StudentCourseDetailActivity.this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> resource) {
                cusTomDialog.dismiss();
                if (resource.CODE == 1) {
                    // Only a DATA of true closes the screen; a success response carrying false or
                    // null just dismisses the loading dialog.
                    if (resource.DATA != null && resource.DATA) {
                        Intent intent = new Intent();
                        // Result code 2 tells the caller the item was submitted, apart from the
                        // result code 1 set in onBackPressed.
                        setResult(2, intent);
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    }
                } else {
                    customToast.show(resource.MESSAGE, 1000);
                }
            }
        });
    }

    //用申领结果更新对应步骤的按钮
    private void postSl(Resource<String> resource) {
        GsonSxStepModel.DATABean bean = shiXunViewModel.getBean();
        bean.setIsUpload(1);
        bean.setANMC(resource.DATA);
        int index = shiXunViewModel.getIndex();
        for (int i = 0; i < steplist.size(); i++) {
            if (index < steplist.size()) {
                if (index == i) {
                    steplist.get(i).setANMC(bean.getANMC());
                    steplist.get(i).setIsUpload(bean.getIsUpload());
                    jrkcAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    //今日课程recycleview
    private void jzrecylejrkc() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        coursedetailrecyle.setLayoutManager(mLayoutManager);
        jrkcAdapter = new JrkcAdapter(steplist);
        coursedetailrecyle.setAdapter(jrkcAdapter);
    }

    //详情页
    private void getIntentDetail(GsonSxStepModel.DATABean bean, int index) {
        Intent intent = new Intent(StudentCourseDetailActivity.this, StuUpLoadActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("ID", ID);
        intent.putExtra("index", index + 1);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
        startActivityRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from this request is handled; data is read without a null check.
        if (requestCode == 1 && resultCode == 1) {
            int index = data.getIntExtra("index", 0);
            GsonSxStepModel.DATABean bean = (GsonSxStepModel.DATABean) data.getSerializableExtra("bean");
            // Turns the 1-based index back into a position and clamps it at 0: 3 gives 2, while 1,
            // 0 or a missing extra (default 0) all give 0.
            index = (index - 1) > 0 ? (index - 1) : 0;
            for (int i = 0; i < steplist.size(); i++) {
                if (index < steplist.size()) {
                    if (index == i) {
                        // Without a "bean" extra the row is still refreshed, but its data stays
                        // the same.
                        if (bean != null) {
                            steplist.get(i).setANMC(bean.getANMC());
                            steplist.get(i).setIsUpload(bean.getIsUpload());
                            steplist.get(i).setUrl(bean.getUrl());
                            steplist.get(i).setWaitUpType(bean.getWaitUpType());
                        }
                        jrkcAdapter.notifyItemChanged(index);
                    }
                }
            }

        }
    }

    //材料列表适配器
    private class QuickAdaptertjsjtable extends BaseQuickAdapter<GsonClBean.DATABean, BaseViewHolder> {
        private List<GsonClBean.DATABean> list;

        public QuickAdaptertjsjtable(List<GsonClBean.DATABean> list) {
            super(R.layout.adapter_teachcoursedetail, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonClBean.DATABean item) {
            // Recycled holders keep their old visibility, so the group divider is hidden first and
            // shown again only for header rows.
            helper.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            if (item.getSFBT() == 1) {
                // A header in the first row gets no divider above it; later headers show
                // tjtableheadfgx to split groups.
                if (helper.getAdapterPosition() == 0) {
                    helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    helper.getView(R.id.fgx).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    helper.getView(R.id.fgx).setVisibility(View.GONE);
                }
                helper.setText(R.id.clheadxh, item.getID());
                helper.setText(R.id.clheadclmc, item.getMC());
                helper.setText(R.id.rklshead, item.getSL());
            } else {
                helper.getView(R.id.tjtablehead).setVisibility(View.GONE);
                helper.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
                helper.getView(R.id.fgx).setVisibility(View.VISIBLE);
            }
            // Body texts are set on every row, even where the body layout is hidden.
            helper.setText(R.id.kssj, item.getID());
            helper.setText(R.id.kcmc, item.getMC());
            helper.setText(R.id.lsname, item.getSL());
        }
    }

    //今日课程适配器
    private class JrkcAdapter extends BaseQuickAdapter<GsonSxStepModel.DATABean, BaseViewHolder> {
        private List<GsonSxStepModel.DATABean> list;

        public JrkcAdapter(List<GsonSxStepModel.DATABean> list) {
            super(R.layout.adapter_stucoursedetail, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonSxStepModel.DATABean item) {

            //尾部竖直线
            TextView bottomsjz = helper.getView(R.id.bottomsjz);
            //头部竖直线
            TextView headsjz = helper.getView(R.id.headsjz);
            // Every optional view is reset first, because a recycled holder keeps the visibility
            // and check state of the row it showed before.
            helper.getView(R.id.bottomfgx).setVisibility(View.GONE);
            bottomsjz.setVisibility(View.GONE);
            headsjz.setVisibility(View.GONE);
            //实训完成状态按钮
            Button cpbtn = helper.getView(R.id.coursebtn);
            //备注
            TextView bzxsv = helper.getView(R.id.coursedetailbzxs);
            //方框
            CheckBox checkBox = helper.getView(R.id.stucoursebox);
            checkBox.setChecked(false);
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
            //默认显示rootlayout
            LinearLayout rootlayout = helper.getView(R.id.stucourserootlayout);
            LinearLayout ischeckboxlayout = helper.getView(R.id.stucourseboxlayout);
            LinearLayout rootlayoutbtn = helper.getView(R.id.stucourserootlayoutbtn);
            rootlayout.setVisibility(View.VISIBLE);
            rootlayoutbtn.setVisibility(View.GONE);
            //判断是否可以折叠
            if (item.getSFZD() == 0) {
                ischeckboxlayout.setVisibility(View.GONE);
            } else {
                ischeckboxlayout.setVisibility(View.VISIBLE);
            }
            //判断折叠总控制
            if (item.getZDOFF() == 0) {
                rootlayout.setVisibility(View.VISIBLE);
                checkBox.setChecked(true);
            } else {
                rootlayout.setVisibility(View.GONE);
                checkBox.setChecked(false);
            }
            //判断动作控制
            if (item.getANOFF() == 0) {
                rootlayoutbtn.setVisibility(View.VISIBLE);
            } else {
                rootlayoutbtn.setVisibility(View.GONE);
            }
            //判断内容控制
            if (item.getNROFF() == 0) {
                rootlayout.setVisibility(View.VISIBLE);
            } else {
                rootlayout.setVisibility(View.GONE);
            }
            helper.setText(R.id.stepmc, item.getBT());
            helper.setText(R.id.stepmudi, item.getFBT());
            helper.setText(R.id.stepnr, item.getNR());
            // The label outranks ANOFF: an empty ANMC hides the button row even when ANOFF is 0,
            // and a non-empty one shows it even when ANOFF is 1.
            if (item.getANMC().isEmpty()) {
                rootlayoutbtn.setVisibility(View.GONE);
            } else {
                rootlayoutbtn.setVisibility(View.VISIBLE);
                cpbtn.setText(item.getANMC());
            }
            // The button outline colour marks whether the step is already uploaded.
            if (item.getIsUpload() == 0) {
                NotchScreenUtil.changeCpBtnStokeViewColor(StudentCourseDetailActivity.this, cpbtn, getResources().getColor(R.color.home_head_bg));
            } else {
                NotchScreenUtil.changeCpBtnStokeViewColor(StudentCourseDetailActivity.this, cpbtn, getResources().getColor(R.color.home_head_ci_normal));
            }
            cpbtn.setOnClickListener(v -> {
                // Wait types 0 and 1 open the upload screen; 2 and 3 request materials only while
                // not uploaded; any other value does nothing.
                if (item.getWaitUpType() == 0 || item.getWaitUpType() == 1) {
                    getIntentDetail(item, helper.getAdapterPosition());
                } else if (item.getWaitUpType() == 2 || item.getWaitUpType() == 3) {
                    if (item.getIsUpload() == 0) {
                        //查看材料评估列表
                        shiXunViewModel.setMaterialInfo(MyApplication.getUserInfo().getAccountID(), ID, item, helper.getAdapterPosition());
                    }
                }
            });

            // The expand toggle changes only the views, not the item, so a rebind resets the row
            // to its ZDOFF state.
            ischeckboxlayout.setOnClickListener(v -> {
                if (!checkBox.isChecked()) {
                    rootlayout.setVisibility(View.VISIBLE);
                    checkBox.setChecked(true);
                } else {
                    rootlayout.setVisibility(View.GONE);
                    checkBox.setChecked(false);
                }
            });

            // Only the last row shows the bottom divider.
            if (helper.getAdapterPosition() == list.size() - 1) {
                helper.getView(R.id.bottomfgx).setVisibility(View.VISIBLE);
            }
        }
    }

    //部分申领材料弹出框
    public void show(GsonSxStepModel.DATABean bean, int index) {
        final Dialog dlg = new Dialog(StudentCourseDetailActivity.this, R.style.ActionSheetDialogStyle);
        //加载布局文件
        View layout = LayoutInflater.from(StudentCourseDetailActivity.this).inflate(R.layout.dialog_clsl, null);
        TextView dialogsure = layout.findViewById(R.id.dialog_sure);
        //标题
        TextView dialogtitle = layout.findViewById(R.id.dialogtitle);
        //获取自定义Dialog布局中的控件
        RecyclerView allsubjecttablerecyle = layout.findViewById(R.id.kclistrecyle);
        ImageView imageView = layout.findViewById(R.id.clslback);
        dialogtitle.getPaint().setFakeBoldText(true);
        //加载内容recycleview
        jztxrecyle(allsubjecttablerecyle);
        // WaitUpType 2 labels the button as a claim; any other value, such as 3, labels it as a
        // return, and the click handler below uses the same test.
        if (bean.getWaitUpType() == 2) {
            dialogsure.setText("组长申领");
        } else {
            dialogsure.setText("组长归还");
        }
        // One listener serves both views, told apart by reference.
        View.OnClickListener listener = v -> {
            if (dialogsure == v) {
                dlg.dismiss();
                cusTomDialog.show();
                if (bean.getWaitUpType() == 2) {
                    //上传组长申领材料
                    shiXunViewModel.postClInfo(MyApplication.getUserInfo().getAccountID(), ID, bean, index);
                } else {
                    //上传组长归还材料
                    shiXunViewModel.postClBackInfo(MyApplication.getUserInfo().getAccountID(), ID, bean, index);
                }
            } else if (imageView == v) {
                dlg.dismiss();
            }
        };
        imageView.setOnClickListener(listener);
        dialogsure.setOnClickListener(listener);
        // 将布局设置给Dialog
        dlg.setContentView(layout);
        // 获取当前Activity所在的窗体
        Window dialogWindow = dlg.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 控制窗口高度
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.81403943f);
        // 控制窗口宽度
        lp.width = ScreenUtils.getScreenWidth();
        // 设置生效
        dialogWindow.setAttributes(lp);
        // 显示对话框
        dlg.show();
    }

    //实训项目提交弹出框
    public void showSubmit() {
        final Dialog dlg = new Dialog(StudentCourseDetailActivity.this, R.style.ActionSheetDialogStyle);
        //加载布局文件
        View layout = LayoutInflater.from(StudentCourseDetailActivity.this).inflate(R.layout.dialog_tcdl, null);
        //弹出框取消、确定按钮
        TextView dialogcancle = layout.findViewById(R.id.dialog_cancle);
        TextView dialogsure = layout.findViewById(R.id.dialog_sure);
        //标题
        TextView dialogtitle = layout.findViewById(R.id.dialogtitle);
        //标题下面的内容
        TextView dialogcontent = layout.findViewById(R.id.dialognr);
        dialogtitle.setText("提交");
        dialogcontent.setText("确认是否提交？提交后不可修改");
        dialogtitle.getPaint().setFakeBoldText(true);
        dialogsure.getPaint().setFakeBoldText(true);
        View.OnClickListener listener = v -> {
            if (dialogcancle == v) {
                dlg.dismiss();
            } else if (dialogsure == v) {
                dlg.dismiss();
                cusTomDialog.show();
                shiXunViewModel.postSxXm(MyApplication.getUserInfo().getAccountID(), ID);
            }
        };
        dialogcancle.setOnClickListener(listener);
        dialogsure.setOnClickListener(listener);
        // 将布局设置给Dialog
        dlg.setContentView(layout);
        // 获取当前Activity所在的窗体
        Window dialogWindow = dlg.getWindow();
        // 设置Dialog在窗体中间弹出
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();//获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 控制窗口宽度
        lp.width = (int) (d.getWidth() * 0.74666667f);
        // 设置生效
        dialogWindow.setAttributes(lp);
        // 显示对话框
        dlg.show();
    }


    //材料表格适配器
    private void jztxrecyle(RecyclerView recyclerView) {
        QuickAdaptertjsjtable quickAdaptertjsjtable = new QuickAdaptertjsjtable(cllist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(quickAdaptertjsjtable);
    }


    @OnClick({R.id.toolback, R.id.tuzhi, R.id.bohuibtn, R.id.tongyibtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.tuzhi:
                Intent intent = new Intent(StudentCourseDetailActivity.this, WebActivity.class);
                // Is null if no step response has filled url yet.
                intent.putExtra("url", url);
                startActivity(intent);
                startActivityRight();
                break;
            case R.id.bohuibtn:
                showSubmit();
                break;
            case R.id.tongyibtn:
                showSave();
                break;
        }
    }

    /**
     * Centred notice built from the same layout as showSubmit; confirming leaves through
     * onBackPressed, which sends result 1 if the steps were loaded.
     */
    public void showSave() {
        final Dialog dlg = new Dialog(StudentCourseDetailActivity.this, R.style.ActionSheetDialogStyle);
        //加载布局文件
        View layout = LayoutInflater.from(StudentCourseDetailActivity.this).inflate(R.layout.dialog_tcdl, null);
        //弹出框取消、确定按钮
        TextView dialogcancle = layout.findViewById(R.id.dialog_cancle);
        TextView dialogsure = layout.findViewById(R.id.dialog_sure);
        //标题
        TextView dialogtitle = layout.findViewById(R.id.dialogtitle);
        //标题下面的内容
        TextView dialogcontent = layout.findViewById(R.id.dialognr);
        dialogtitle.setText("保存完成");
        dialogcontent.setText("您已经保存当前课程\n可在 课程-进行中 查看并继续学习");
        dialogtitle.getPaint().setFakeBoldText(true);
        dialogsure.getPaint().setFakeBoldText(true);
        View.OnClickListener listener = v -> {
            if (dialogcancle == v) {
                dlg.dismiss();
            } else if (dialogsure == v) {
                dlg.dismiss();
                onBackPressed();
            }
        };
        dialogcancle.setOnClickListener(listener);
        dialogsure.setOnClickListener(listener);
        // 将布局设置给Dialog
        dlg.setContentView(layout);
        // 获取当前Activity所在的窗体
        Window dialogWindow = dlg.getWindow();
        // 设置Dialog在窗体中间弹出
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();//获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 控制窗口宽度
        lp.width = (int) (d.getWidth() * 0.74666667f);
        // 设置生效
        dialogWindow.setAttributes(lp);
        // 显示对话框
        dlg.show();
    }

    @Override
    public void onBackPressed() {
        // Without loaded steps, no result is set here and the caller receives whatever result was
        // set before, if any.
        if (kssx == 1) {
            Intent intent = new Intent();
            setResult(1, intent);
        }
        super.onBackPressed();
    }
}
