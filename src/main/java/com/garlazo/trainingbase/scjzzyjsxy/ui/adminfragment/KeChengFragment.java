/*
 * Shows the logged-in user's courses in a list split across three status tabs, or a login prompt
 * when no user is stored. One request through the activity-scoped ShiXunViewModel fetches the full
 * list. Each time data arrives or a tab is picked, initData copies the matching entries into
 * listlinshi, which is the same list object the adapter draws from, and redraws it. The first
 * load, pull-to-refresh and a DanLiBean flag checked on resume all send the same request, keyed by
 * the account ID. Tapping a row opens the course screen with that course's name, status and id.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonPracticalModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DanLiBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ShiXunViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class KeChengFragment extends BaseFragment {
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.product_xq_tab)
    CommonTabLayout productXqTab;
    @BindView(R.id.kecheng_wdllayout)
    LinearLayout kechengWdllayout;
    @BindView(R.id.kechengrecyle)
    RecyclerView kechengrecyle;
    @BindView(R.id.kcdlzh)
    TextView kcdlzh;
    private CusTomDialog cusTomDialog;
    private CustomToast customToast;
    /**
     * Tab titles in tab order; the tab entity at index j reads its title from position j here.
     */
    private List<String> listhor = new ArrayList<>();
    private List<CustomTabEntity> listtab = new ArrayList<>();
    private ShiXunViewModel shiXunViewModel;
    /**
     * Full result of the last successful load; tab filtering always starts from this list, never
     * from the filtered one.
     */
    private List<GsonPracticalModel.DATABean> list = new ArrayList<>();
    /**
     * Entries passing the current tab's filter; the adapter was built on this exact object, so it
     * is only cleared and refilled, never reassigned.
     */
    private List<GsonPracticalModel.DATABean> listlinshi = new ArrayList<>();
    private JianKongAdapter jrkcAdapter;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    /**
     * Stays 0 until the first pull-to-refresh, then 1; the observer uses it to decide whether a
     * response must end the refresh animation.
     */
    private int isshuaxin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kecheng, null);
        ButterKnife.bind(this, view);
        cusTomDialog = new CusTomDialog(requireActivity());
        customToast = new CustomToast(getLifecycleActivity());
        NotchScreenUtil.showTitle(getLifecycleActivity(), revlayout, null, null, titletext, null);

        // initrecyle must run before inittab and before any data arrives, because both tab
        // selection and the observer call initData, which notifies jrkcAdapter.
        initrecyle();
        inittab();


        //判断是否已登录
        if (DbManager.getInstance(getLifecycleActivity()).getUserDao()!=null){
        if (DbManager.getInstance(getLifecycleActivity()).getUserDao().getUserCount()>0){
            kechengrecyle.setVisibility(View.VISIBLE);
            kechengWdllayout.setVisibility(View.GONE);
            initViewModel();
            initFresh();
        }else {
            kechengrecyle.setVisibility(View.GONE);
            kechengWdllayout.setVisibility(View.VISIBLE);
        }}
        return view;

    }

    private void initViewModel() {
        // Shown before the first request and dismissed on every response, whether it succeeds or
        // fails.
        cusTomDialog.show();

        // Scoped to the activity, so other fragments of the same activity that ask for
        // ShiXunViewModel share its data; the observer follows the view lifecycle, so it is
        // dropped with the view and added again when the view is recreated.
        shiXunViewModel = new ViewModelProvider(requireActivity()).get(ShiXunViewModel.class);
        shiXunViewModel.getSxInfo().observe(getViewLifecycleOwner(), new Observer<Resource<List<GsonPracticalModel.DATABean>>>() {
            @Override
            public void onChanged(Resource<List<GsonPracticalModel.DATABean>> dataBeanResource) {
                cusTomDialog.dismiss();
                // CODE 1 means success: the full list is replaced, then refiltered by the tab
                // currently shown, so a reload does not jump tabs. Any other code shows MESSAGE
                // for 1000 ms and keeps the old list.
                if (dataBeanResource.CODE == 1) {
                    list.clear();
                    list.addAll(dataBeanResource.DATA);
                    initData(productXqTab.getCurrentTab());
                    if (isshuaxin == 1) {
                        homeSmart.finishRefresh();
                    }
                } else {
                    customToast.show(dataBeanResource.MESSAGE, 1000);
                    if (isshuaxin == 1) {
                        homeSmart.finishRefresh();
                    }
                }
            }
        });
        // Sent only after the observer is registered; its result comes back through onChanged
        // above.
        shiXunViewModel.setSxInfo(MyApplication.getUserInfo().getAccountID());
    }

    /**
     * index is the tab position. Tab 0 keeps ZT 0 or 1, and any other tab keeps ZT equal to index
     * + 1, so tab 1 shows ZT 2 and tab 2 shows ZT 3. For example, entries with ZT 0, 1, 2, 3 give
     * tab 0 two rows and tabs 1 and 2 one row each.
     */
    private void initData(int index) {
        listlinshi.clear();
        for (GsonPracticalModel.DATABean bean : list) {

            if (index==0){
                if (bean.getZT()==0||bean.getZT()==1){
                    listlinshi.add(bean);
                }

            }else {
                if (bean.getZT()==index+1){
                    listlinshi.add(bean);
                }
            }
        }
        // The whole list is redrawn, because the filtered contents can change in any way between
        // calls.
        jrkcAdapter.notifyDataSetChanged();
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, getLifecycleActivity());
        isshuaxin = 0;
        homeSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Set before the request so the response, handled in the observer, closes the
                // refresh spinner.
                isshuaxin = 1;
                shiXunViewModel.setSxInfo(MyApplication.getUserInfo().getAccountID());
            }
        });
    }

    private void inittab() {
        listhor.clear();
        listhor.add("未开始");
        listhor.add("进行中");
        listhor.add("已完成");


        listtab.clear();
        for (int i = 0; i < listhor.size(); i++) {
            // The loop index is copied because the anonymous class can capture only an effectively
            // final value.
            int j = i;
            listtab.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return listhor.get(j);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        // The cast holds because listtab was created as an ArrayList.
        productXqTab.setTabData((ArrayList<CustomTabEntity>) listtab);
        productXqTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Refilters the cached list only; no new request is sent on a tab change.
                initData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initrecyle() {
        LinearLayoutManager lm = new LinearLayoutManager(getLifecycleActivity());
        lm.setOrientation(RecyclerView.VERTICAL);
        kechengrecyle.setLayoutManager(lm);
        jrkcAdapter = new JianKongAdapter(listlinshi);
        kechengrecyle.setAdapter(jrkcAdapter);
        jrkcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getLifecycleActivity(), StudentCourseActivity.class);
                intent.putExtra("title", listlinshi.get(position).getMC());
                intent.putExtra("zt", listlinshi.get(position).getZT());
                intent.putExtra("id", listlinshi.get(position).getCourseId());
                startActivity(intent);
                // Called right after startActivity so that it overrides the transition of that
                // launch.
                startActivityRight();
            }
        });
    }

    @OnClick(R.id.kcdlzh)
    public void onClick() {
        startActivity(new Intent(getLifecycleActivity(), LoginActivity.class));
        startActivityRight();
    }


    @Override
    public void onResume() {
        super.onResume();

        // A value of 1 asks for a reload when this screen returns. It is reset to 0 so the reload
        // happens once per setting. The reset also happens when the user is not logged in, in
        // which case the request is skipped.
        if (DanLiBean.getInstance().getKechengsx()==1){
            if (shiXunViewModel!=null){
                shiXunViewModel.setSxInfo(MyApplication.getUserInfo().getAccountID());
            }

            DanLiBean.getInstance().setKechengsx(0);
        }

    }

    /**
     * Binds each course row: the name, the start time, and the end time only when ZT is 3, which
     * is the status listed under the third tab.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonPracticalModel.DATABean, BaseViewHolder> {
        private List<GsonPracticalModel.DATABean> list;

        public JianKongAdapter(@Nullable List<GsonPracticalModel.DATABean> data) {
            super(R.layout.adapter_xskecheng, data);
            list = data;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GsonPracticalModel.DATABean item) {
            helper.setText(R.id.kcmc, item.getMC());
            helper.setText(R.id.kssj, item.getKSSJ());
            if (item.getZT() == 3) {
                helper.getView(R.id.jssj).setVisibility(View.VISIBLE);
                helper.setText(R.id.jssj, item.getJSSJ());
            } else {
                helper.getView(R.id.jssj).setVisibility(View.GONE);
            }


        }
    }

    /**
     * Slides the new screen in from the right while the current one stays in place.
     */
    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
