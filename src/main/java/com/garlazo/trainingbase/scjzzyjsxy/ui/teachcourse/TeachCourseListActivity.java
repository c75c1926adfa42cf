/*
 * Shows a list of courses for the logged-in user, choosing by role ID: role 1 gets the course
 * list, and other roles get the student course list, both fetched through CourseListViewModel with
 * the account ID. LoadData builds the screen, then initViewModel registers the observer and starts
 * the request, and initRecyclerView attaches the matching adapter. Each adapter wraps one of the
 * two list fields by reference, so the observers refill those lists in place and notify the
 * adapter instead of building new ones. Both adapters draw the rows as one table, with a header
 * only above the first row.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonCourseStuListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonCouseListBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.CourseListViewModel;

import java.util.ArrayList;
import java.util.List;

public class TeachCourseListActivity extends SwipeBackActivity {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.kclistrecyle)
    RecyclerView kclistrecyle;

    private CourseListViewModel courseListViewModel;
    /**
     * Shared with QuickAdaptertjsjtable by reference, so only clear and addAll it; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<GsonCouseListBean.DATABean> tablelist=new ArrayList<>();
    /**
     * Same sharing rule as tablelist, but for QuickAdaptertjsjstutable.
     */
    private List<GsonCourseStuListBean.DATABean> tablestulist=new ArrayList<>();
    private QuickAdaptertjsjtable quickAdaptertjsjtable;
    private QuickAdaptertjsjstutable quickAdapterstutjsjtable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view is set before ButterKnife.bind because the binding looks up each
        // annotated view in the inflated layout, and a missing one makes the lookup fail.
        baseSetContentView(R.layout.activity_teach_course_list);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this,revlayout,titletext,toolback,null,null);
        // initViewModel runs before initRecyclerView, which is why the observers check the adapter
        // for null before notifying it.
        initViewModel();
        initRecyclerView();
    }
    private  void  initViewModel(){
        // The loading dialog is dismissed at the top of each observer, on both success and error
        // results.
        cusTomDialog.show();
        courseListViewModel= new ViewModelProvider(this).get(CourseListViewModel.class);
        // Role ID 1 takes the course-list path and any other value takes the student-list path;
        // initRecyclerView repeats the same test, so the adapter matches the list that is being
        // filled.
        if(MyApplication.getUserInfo().getRoleID()==1){
            courseListViewModel.getCourseList().observe(this, courseListBeanResource -> {
                cusTomDialog.dismiss();
                // CODE 1 marks success; any other code shows MESSAGE in a toast and leaves the
                // current rows unchanged.
                if (courseListBeanResource.CODE==1){
                    tablelist.clear();
                    tablelist.addAll(courseListBeanResource.DATA);
                    if(quickAdaptertjsjtable!=null){
                        quickAdaptertjsjtable.notifyDataSetChanged();
                    }
                }else {
                    customToast.show(courseListBeanResource.MESSAGE,1000);
                }
            });
            // The observer is attached first, and only then is the account ID passed in.
            courseListViewModel.setCourseListInfo(MyApplication.getUserInfo().getAccountID());
        }else {
            courseListViewModel.getCourseStuLisInfo().observe(this, courseStuListBeanResource -> {
                cusTomDialog.dismiss();
                if (courseStuListBeanResource.CODE==1){
                    tablestulist.clear();
                    tablestulist.addAll(courseStuListBeanResource.DATA);
                    if(quickAdapterstutjsjtable!=null){
                        quickAdapterstutjsjtable.notifyDataSetChanged();
                    }
                }else {
                    customToast.show(courseStuListBeanResource.MESSAGE,1000);
                }
            });
            courseListViewModel.setCourseStuListInfo(MyApplication.getUserInfo().getAccountID());
        }
    }
    private void initRecyclerView() {
        kclistrecyle.setLayoutManager(new LinearLayoutManager(this));
        // Same role test as initViewModel, so this activity creates only one of the two adapters
        // and the other field stays null.
        if(MyApplication.getUserInfo().getRoleID()==1){
            quickAdaptertjsjtable = new QuickAdaptertjsjtable(tablelist);
            kclistrecyle.setAdapter(quickAdaptertjsjtable);
        }else {
            quickAdapterstutjsjtable = new QuickAdaptertjsjstutable(tablestulist);
            kclistrecyle.setAdapter(quickAdapterstutjsjtable);
        }

    }

    @OnClick(R.id.toolback)
    public void  onClick(){
        onBackPressed();
    }

    private class QuickAdaptertjsjstutable extends BaseQuickAdapter<GsonCourseStuListBean.DATABean, BaseViewHolder> {
        private List<GsonCourseStuListBean.DATABean> list;
        /**
         * Keeps the list so that convert can compare positions with its size when it finds the
         * last row.
         */
        public QuickAdaptertjsjstutable(List<GsonCourseStuListBean.DATABean> data) {
            super(R.layout.adapter_teachcoursetable, data);
            this.list = data;

        }
        @Override
        protected void convert(BaseViewHolder helper, GsonCourseStuListBean.DATABean item) {
            helper.setText(R.id.kcmc, item.getName());
            helper.setText(R.id.kcbz, item.getRemark());
            helper.setText(R.id.kssj, item.getBeginDate());
            helper.setText(R.id.skdd, item.getWorkplaceName());
            helper.setText(R.id.lsname, item.getTeacherName());
            helper.setText(R.id.rklshead, "任课\n老师");
            helper.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
            helper.getView(R.id.fgx).setVisibility(View.VISIBLE);
            // The header row appears only at adapter position 0, so the list reads as a single
            // table with one heading.
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tjtablehead).setVisibility(View.GONE);
            }

            //头部分割线
            helper.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            //底部分割线
            helper.getView(R.id.tjtablebottomfgx).setVisibility(View.GONE);
            //头部分割线
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
                //底部分割线
            } else if (helper.getAdapterPosition() == list.size() - 1) {
                helper.getView(R.id.tjtablebottomfgx).setVisibility(View.VISIBLE);
            }
        }
    }

    private class QuickAdaptertjsjtable extends BaseQuickAdapter<GsonCouseListBean.DATABean, BaseViewHolder> {
        private List<GsonCouseListBean.DATABean> list;
        public QuickAdaptertjsjtable(List<GsonCouseListBean.DATABean> data) {
            super(R.layout.adapter_teachcoursetable, data);
            this.list = data;

        }
        @Override
        protected void convert(BaseViewHolder helper, GsonCouseListBean.DATABean item) {
            helper.setText(R.id.kcmc, item.getName());
            helper.setText(R.id.kssj, item.getBeginDate());
            helper.setText(R.id.skdd, item.getWorkplaceName());
            helper.setText(R.id.lsname, item.getClassName());
            helper.setText(R.id.kcbz, item.getRemark());
            helper.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
            helper.getView(R.id.fgx).setVisibility(View.VISIBLE);
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tjtablehead).setVisibility(View.GONE);
            }

            //头部分割线
            helper.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            //底部分割线
            helper.getView(R.id.tjtablebottomfgx).setVisibility(View.GONE);
            //头部分割线
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
                //底部分割线
            } else if (helper.getAdapterPosition() == list.size() - 1) {
                helper.getView(R.id.tjtablebottomfgx).setVisibility(View.VISIBLE);
            }
        }
    }

}
