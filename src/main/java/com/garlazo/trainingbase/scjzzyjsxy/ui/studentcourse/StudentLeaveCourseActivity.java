/*
 * Shows a student's courses grouped by day: a tab strip of day titles over a pager, and below it a
 * list of the selected day's courses, where tapping a course opens a detail screen. LoadData sets
 * the layout and binds the views, then sets up the view model observer, pull-to-refresh and the
 * list adapter. Each successful response replaces the day list, rebuilds the tabs and shows day 0.
 * Selecting a tab refills courseListBeans, which the adapter holds by reference. A result from the
 * detail screen updates matching courses in place.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SimpleCardFragment;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.CourseListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StudentLeaveCourseActivity extends BaseActivity {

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
    private List<GsonStudentLeaveBean.DATABean> list;
    private List<GsonStudentLeaveBean.DATABean.CourseListBean> courseListBeans;
    private JrkcAdapter adapter;
    /**
     * 0 during the first load and 1 once a pull-to-refresh has started; only then does the
     * observer call finishRefresh, and nothing shown resets it to 0.
     */
    private int isshuaxin;

    private MyPagerAdapter myPagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Both lists are created once here and later only cleared and refilled, so the adapter and the
     * observer keep working on the same instances.
     */
    public StudentLeaveCourseActivity() {
        list = new ArrayList<>();
        courseListBeans = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs through LoadData; onCreate sets no content view of its own.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_teach_course);
        // Binding must follow baseSetContentView, because the binder looks up each view by id in
        // the inflated layout; initViewModel and the later calls then use those bound fields.
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        initViewModel();
        initFresh();
        jzrecylejrkc();
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        isshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            courseListViewModel.setStuManDayListInfo(MyApplication.getUserInfo().getAccountID());
        });
    }

    private void initViewModel() {
        // The dialog is dismissed on the first response, whether it succeeded or failed.
        cusTomDialog.show();
        courseListViewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        courseListViewModel.getStuManDayLisInfo().observe(this, gsonStudentLeaveBeanResource -> {
            cusTomDialog.dismiss();
            // CODE 1 takes the success path; any other code shows MESSAGE in a toast for 1000 and
            // leaves the old data on screen.
            if (gsonStudentLeaveBeanResource.CODE == 1) {
                // Both lists are cleared so a refresh replaces the data; initTab appends one
                // fragment per day and would otherwise add duplicates.
                list.clear();
                mFragments.clear();
                list.addAll(gsonStudentLeaveBeanResource.DATA);
                initTab();
                // Each response resets the course list to the first day, whichever tab was
                // selected before.
                initData(0);
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
                customToast.show(gsonStudentLeaveBeanResource.MESSAGE, 1000);
            }
        });
        courseListViewModel.setStuManDayListInfo(MyApplication.getUserInfo().getAccountID());
        // Tab position i maps to list index i, because initTab builds the titles in list order.
        teachcourseTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                initData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initTab() {
        // Each title is the weekday name and the month-day on two lines. Three days give three
        // titles and three fragments.
        String[] mTitles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String keys = list.get(i).getWeekDayName() + "\n" + list.get(i).getMonthDay();
            mFragments.add(new SimpleCardFragment(this).getInstance(keys));
            mTitles[i] = keys;
        }
        // The first build creates the pager adapter over mFragments. Later builds only notify it,
        // since mFragments was refilled in place.
        if (myPagerAdapter != null) {
            myPagerAdapter.notifyDataSetChanged();
        } else {
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
            productVp.setAdapter(myPagerAdapter);
        }
        productVp.setAdapter(myPagerAdapter);
        // The tab strip gets the freshly built titles, so its labels follow the current day list.
        teachcourseTab.setViewPager(productVp, mTitles);
    }

    /**
     * Only the entry whose index equals position is copied. With five days, position 2 copies day
     * 2's courses; a position outside the list leaves the list empty.
     */
    private void initData(int position) {
        courseListBeans.clear();
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                courseListBeans.addAll(list.get(i).getCourseList());
            }
        }
        // The adapter is still null if data arrives before jzrecylejrkc runs. It then shows
        // courseListBeans once it is created, because it wraps that same list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void jzrecylejrkc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        courserecyle.setLayoutManager(linearLayoutManager);
        // The adapter wraps courseListBeans itself, so refilling that list in initData changes
        // what is displayed.
        adapter = new JrkcAdapter(courseListBeans);
        courserecyle.setAdapter(adapter);
        // The lambda's adapter parameter hides the field. Position indexes courseListBeans, which
        // matches the rows shown.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, StudentLeaveCourseDetailActivity.class);
            intent.putExtra("bean", courseListBeans.get(position));
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from this screen's request (code 1) with resultCode 1 is handled, and data
        // must then carry a "bean" extra.
        if (requestCode == 1 && resultCode == 1) {
            GsonStudentLeaveBean.DATABean.CourseListBean bean = (GsonStudentLeaveBean.DATABean.CourseListBean) data.getSerializableExtra("bean");
            // Every course with an equal ID gets the returned leave image, audit remark and change
            // state. The row then shows the new state without reloading from the server.
            for (GsonStudentLeaveBean.DATABean.CourseListBean bean1 : courseListBeans) {
                if (bean.getID().equals(bean1.getID())) {
                    bean1.setLeaveImage(bean.getLeaveImage());
                    bean1.setAuditRemark(bean.getAuditRemark());
                    bean1.setChangeState(bean.getChangeState());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }

    private class JrkcAdapter extends BaseQuickAdapter<GsonStudentLeaveBean.DATABean.CourseListBean, BaseViewHolder> {

        /**
         * Same list reference as courseListBeans, used to tell when a row is the last one.
         */
        private List<GsonStudentLeaveBean.DATABean.CourseListBean> list;

        public JrkcAdapter(List<GsonStudentLeaveBean.DATABean.CourseListBean> data) {
            super(R.layout.adapter_teachcourse, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder holder, GsonStudentLeaveBean.DATABean.CourseListBean item) {
            holder.setText(R.id.kctimemc, "上课时间");
            holder.setText(R.id.kctimedd, "上课地点");
            holder.setText(R.id.kctimeclass, "任课老师");
            holder.setText(R.id.kcmc, item.getName());
            holder.setText(R.id.kcsj, item.getBeginDate());
            holder.setText(R.id.kcjdmc, item.getWorkplaceName());
            holder.setText(R.id.kcbanji, item.getTeacherName());
            // Both dividers are hidden first because rows are reused, then at most one is shown
            // again.
            holder.getView(R.id.bottomfgx).setVisibility(View.GONE);
            holder.getView(R.id.headfgx).setVisibility(View.GONE);
            holder.setText(R.id.kcbz, item.getRemark());
            // The last row shows the bottom divider and the first row shows the head divider. In a
            // one-row list, row 0 passes the last-row check first, so only the bottom divider
            // appears.
            if (holder.getAdapterPosition()  == list.size() - 1) {
                holder.getView(R.id.bottomfgx).setVisibility(View.VISIBLE);
            } else {
                if (holder.getAdapterPosition()  == 0) {
                    holder.getView(R.id.headfgx).setVisibility(View.VISIBLE);
                }
            }
            //按钮状态
            TextView bt_zt = holder.getView(R.id.teachcorsezt);
            // Hidden by default. State 1 and state 2 each get their own stroke color and label,
            // and any other state stays hidden.
            bt_zt.setVisibility(View.GONE);
            if (item.getChangeState() == 1) {
                bt_zt.setVisibility(View.VISIBLE);
                NotchScreenUtil.changeCpBtnStokeViewColor(StudentLeaveCourseActivity.this, bt_zt,
                        getResources().getColor(R.color.teachcourseztbg));
                bt_zt.setText("申请中");
            } else if (item.getChangeState() == 2) {
                bt_zt.setVisibility(View.VISIBLE);
                NotchScreenUtil.changeCpBtnStokeViewColor(StudentLeaveCourseActivity.this, bt_zt,
                        getResources().getColor(R.color.teachcoursetjsq_gray));
                bt_zt.setText("已通过");
            }
        }
    }
}
