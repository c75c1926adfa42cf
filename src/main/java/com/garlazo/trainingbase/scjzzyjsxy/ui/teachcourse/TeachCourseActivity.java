/*
 * Lets a teacher pick a day and request a change for one of its courses. LoadData sets up the view
 * models and fires the day list request, then sets up pull-to-refresh and the course RecyclerView.
 * Each successful list result rebuilds the day tabs in initTab and shows the current tab's courses
 * through initData, which copies that day's CourseList into courseListBeans, the list the adapter
 * holds. Tapping a course with ChangeState 0 or less opens showTiaoke. Its submit goes to
 * MessageViewModel, whose result opens show, and a confirmed success sets the remembered course's
 * ChangeState to 1 locally without reloading.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostTeachSubmitModel;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SimpleCardFragment;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.CourseListViewModel;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's change-course requests: one tab a day with the courses to teach, the chosen day's
 * courses listed. A course not yet requested opens the change form; once the new start, end and
 * reason are submitted, the course is marked as requested.
 */
public class TeachCourseActivity extends BaseActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.teachcourse_tab)
    SlidingTabLayout teachcourseTab;
    @BindView(R.id.courserecyle)
    RecyclerView courserecyle;
    @BindView(R.id.product_vp)
    ViewPager productVp;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;

    private CourseListViewModel courseListViewModel;
    private MessageViewModel messageViewModel;
    /**
     * Days from the last successful load; an index here matches a tab position.
     */
    private List<GsonManyDayListBean.DATABean> list;
    /**
     * Shared with JrkcAdapter. initData clears and refills it but never replaces it.
     */
    private List<GsonManyDayListBean.DATABean.CourseListBean> courseListBeans;
    private JrkcAdapter adapter;
    /**
     * Set to 1 once a pull-to-refresh starts so the observer ends the refresh animation. It is
     * never reset afterwards.
     */
    private int isshuaxin;

    private MyPagerAdapter myPagerAdapter;
    /**
     * One fragment per day. It is cleared together with list before each rebuild, so a refresh
     * does not add duplicate pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * 正在填写调课表单的课和表单对话框；提交成功后关闭表单并把这节课记为申请中。
     */
    private GsonManyDayListBean.DATABean.CourseListBean tkBean;
    /**
     * tkBean is the same object held in courseListBeans and list, so changing its ChangeState
     * changes the row directly.
     */
    private Dialog tkDialog;

    /**
     * The lists exist before onCreate, so the adapter and the observer can rely on them being
     * non-null.
     */
    public TeachCourseActivity() {
        list = new ArrayList<>();
        courseListBeans = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_teach_course);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        titletext.setText("调课");
        initViewModel();
        initFresh();
        jzrecylejrkc();
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        isshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            courseListViewModel.setManDayListInfo(MyApplication.getUserInfo().getAccountID());
        });
    }

    private void initViewModel() {
        // Shown before the first request; the day list observer and the submit observer both
        // dismiss it.
        cusTomDialog.show();
        courseListViewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        courseListViewModel.getManDayLisInfo().observe(this, gsonManyDayListBeanResource -> {
            cusTomDialog.dismiss();
            if (gsonManyDayListBeanResource.CODE == 1) {
                list.clear();
                mFragments.clear();
                list.addAll(gsonManyDayListBeanResource.DATA);
                initTab();
                // Shows the courses of whichever tab the tab layout reports as current after the
                // rebuild.
                initData(teachcourseTab.getCurrentTab());
            } else {
                customToast.show(gsonManyDayListBeanResource.MESSAGE, 1000);
            }
            if (isshuaxin == 1) {
                homeSmart.finishRefresh();
            }
        });
        courseListViewModel.setManDayListInfo(MyApplication.getUserInfo().getAccountID());
        teachcourseTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs only swaps the course list from memory; no request is sent.
                initData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // 调课申请的结果：成功时该课记为申请中（ChangeState 1）
        messageViewModel.getTeachSubmitInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            // Note the argument order: MESSAGE comes first and CODE becomes show's type.
            show(resource.MESSAGE, resource.CODE);
        });
    }

    private void initTab() {
        // 每天一个标签：星期 + 换行 + 月日
        String[] mTitles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // The title is the weekday name, a line break, then the month-day value, so each tab
            // shows two lines.
            String keys = list.get(i).getWeekDayName() + "\n" + list.get(i).getMonthDay();
            mFragments.add(new SimpleCardFragment(this).getInstance(keys));
            mTitles[i] = keys;
        }
        // The adapter is built once. Later rebuilds refill mFragments in place and only notify it,
        // while the new titles reach the tab strip through setViewPager.
        if (myPagerAdapter != null) {
            myPagerAdapter.notifyDataSetChanged();
        } else {
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        }
        productVp.setAdapter(myPagerAdapter);
        // 没有课的老师没有标签（SlidingTabLayout 不接受空标题）
        if (mTitles.length > 0) {
            teachcourseTab.setViewPager(productVp, mTitles);
        }
    }

    private void initData(int position) {
        courseListBeans.clear();
        // A position out of range, such as 0 on an empty day list, leaves the course list empty
        // instead of throwing.
        if (position >= 0 && position < list.size()) {
            courseListBeans.addAll(list.get(position).getCourseList());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void jzrecylejrkc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        courserecyle.setLayoutManager(linearLayoutManager);
        adapter = new JrkcAdapter(courseListBeans);
        courserecyle.setAdapter(adapter);
        // 未申请过的课打开调课表单，已申请的只提示
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GsonManyDayListBean.DATABean.CourseListBean bean = courseListBeans.get(position);
            // Any positive state, whether pending or approved, blocks a second request.
            if (bean.getChangeState() > 0) {
                customToast.show("该课程已申请调课", 1000);
            } else {
                showTiaoke(bean);
            }
        });
    }

    /**
     * 调课表单：新的开始、结束时间（yyyy-MM-dd HH:mm，先填入原时间）和调课理由（计数 n/100）。
     */
    public void showTiaoke(GsonManyDayListBean.DATABean.CourseListBean bean) {
        // The course and the form are remembered so show can close the form and mark this course
        // once the result arrives.
        tkBean = bean;
        tkDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_teach_tiaoke, null);
        TextView dialogtitle = view.findViewById(R.id.dialogtitle);
        TextView kcmc = view.findViewById(R.id.tiaokekcmc);
        EditText kssj = view.findViewById(R.id.tiaokekssj);
        EditText jssj = view.findViewById(R.id.tiaokejssj);
        EditText coursetext = view.findViewById(R.id.coursetext);
        TextView coursetextsl = view.findViewById(R.id.coursetextsl);
        TextView dialogcancle = view.findViewById(R.id.dialog_cancle);
        TextView dialogsure = view.findViewById(R.id.dialog_sure);
        dialogtitle.getPaint().setFakeBoldText(true);
        dialogsure.getPaint().setFakeBoldText(true);
        kcmc.setText(bean.getName());
        kssj.setText(bean.getBeginDate());
        jssj.setText(bean.getEndDate());
        coursetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                coursetextsl.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialogcancle.setOnClickListener(v -> tkDialog.dismiss());
        dialogsure.setOnClickListener(v -> {
            // Times are trimmed before the empty check. The reason is checked and sent untrimmed,
            // and the times are sent as typed, without parsing.
            String begin = kssj.getText().toString().trim();
            String end = jssj.getText().toString().trim();
            String remark = coursetext.getText().toString();
            if (begin.isEmpty() || end.isEmpty()) {
                customToast.show("请填写调课时间", 1000);
            } else if (remark.isEmpty()) {
                customToast.show("请填写调课理由", 1000);
            } else {
                // The form stays open during the request; only a confirmed success closes it.
                cusTomDialog.show();
                UserInfo user = MyApplication.getUserInfo();
                PostTeachSubmitModel model = new PostTeachSubmitModel();
                model.setTeacherID(user.getAccountID());
                model.setTeacherName(user.getCnName());
                // Course id, name, place and class come from the tapped course; the new times and
                // the reason come from the form.
                model.setCourseID(bean.getID());
                model.setCourseName(bean.getName());
                model.setWorkplaceName(bean.getWorkplaceName());
                model.setClassName(bean.getClassName());
                model.setChangeBeginDate(begin);
                model.setChangeEndDate(end);
                model.setChangeRemark(remark);
                messageViewModel.setTeachSubmit(model);
            }
        });
        tkDialog.setContentView(view);
        Window window = tkDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // For example, a 1080 px wide screen gives (int) 928.8 = 928 px.
        p.width = (int) (d.getWidth() * 0.86f);
        window.setAttributes(p);
        tkDialog.show();
    }

    /**
     * type 为 1 表示提交成功：确认后关闭表单，该课记为申请中；失败时表单留着以便重试。
     */
    public void show(String msg, int type) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView tv_confirm = view.findViewById(R.id.dialog_sure);
        TextView dialogtitle = view.findViewById(R.id.dialogtitle);
        TextView txqdnr = view.findViewById(R.id.dialognr);
        ImageView qiandaoiv = view.findViewById(R.id.qiandaoiv);
        txqdnr.setText(msg);
        if (type == 1) {
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            dialogtitle.setText("提交成功");
            // The success dialog ignores back and outside touches, so the confirm click that
            // closes the form and marks the course is the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
            dialogtitle.setText("提交失败");
        }
        tv_confirm.setText("确认");
        dialogtitle.getPaint().setFakeBoldText(true);
        tv_confirm.getPaint().setFakeBoldText(true);
        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (type == 1) {
                if (tkDialog != null) {
                    tkDialog.dismiss();
                }
                if (tkBean != null) {
                    // The row object is changed, so the status label shows after
                    // notifyDataSetChanged and stays until the next reload replaces the data.
                    tkBean.setChangeState(1);
                }
                adapter.notifyDataSetChanged();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // For example, a 1080 px wide screen gives 806 px.
        p.width = (int) (d.getWidth() * 0.74666667f);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }

    private class JrkcAdapter extends BaseQuickAdapter<GsonManyDayListBean.DATABean.CourseListBean, BaseViewHolder> {

        private List<GsonManyDayListBean.DATABean.CourseListBean> list;

        public JrkcAdapter(List<GsonManyDayListBean.DATABean.CourseListBean> data) {
            super(R.layout.adapter_teachcourse, data);
            // The same list as the adapter's data; it is used only to find the last position.
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder holder, GsonManyDayListBean.DATABean.CourseListBean item) {
            holder.setText(R.id.kctimemc, "上课时间");
            holder.setText(R.id.kctimedd, "上课地点");
            holder.setText(R.id.kctimeclass, "上课班级");
            holder.setText(R.id.kcmc, item.getName());
            holder.setText(R.id.kcsj, item.getBeginDate());
            holder.setText(R.id.kcjdmc, item.getWorkplaceName());
            holder.setText(R.id.kcbanji, item.getClassName());
            holder.setText(R.id.kcbz, item.getRemark());
            // Both dividers are hidden first because holders are reused. The last row then gets
            // the bottom divider, and the first row gets the top one unless it is also the last:
            // one course shows only a bottom divider, while with three courses row 0 gets the top
            // and row 2 the bottom.
            holder.getView(R.id.bottomfgx).setVisibility(View.GONE);
            holder.getView(R.id.headfgx).setVisibility(View.GONE);
            if (holder.getAdapterPosition() == list.size() - 1) {
                holder.getView(R.id.bottomfgx).setVisibility(View.VISIBLE);
            } else {
                if (holder.getAdapterPosition() == 0) {
                    holder.getView(R.id.headfgx).setVisibility(View.VISIBLE);
                }
            }
            // 调课状态：1 申请中，2 已通过，其它不显示
            TextView bt_zt = holder.getView(R.id.teachcorsezt);
            bt_zt.setVisibility(View.GONE);
            if (item.getChangeState() == 1) {
                bt_zt.setVisibility(View.VISIBLE);
                NotchScreenUtil.changeCpBtnStokeViewColor(TeachCourseActivity.this, bt_zt,
                        getResources().getColor(R.color.teachcourseztbg));
                bt_zt.setText("申请中");
            } else if (item.getChangeState() == 2) {
                bt_zt.setVisibility(View.VISIBLE);
                NotchScreenUtil.changeCpBtnStokeViewColor(TeachCourseActivity.this, bt_zt,
                        getResources().getColor(R.color.teachcoursetjsq_gray));
                bt_zt.setText("已通过");
            }
        }
    }
}
