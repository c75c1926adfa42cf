/*
 * Lists the user's equipment requests under three tabs, grouped by group ID, with a button to file
 * a new request. The activity-scoped SheBeiViewModel loads all records for the account. Each
 * response and each tab choice copies the records of the matching group into listlinshi, the
 * adapter's list, and redraws it. Tapping a row opens one of three detail screens chosen by the
 * record's state, and returning with result code 11 from the request screen or from two of those
 * screens reloads the list. Pull-to-refresh sends the same request, and its flag tells the
 * observer to stop the refresh animation.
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
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.ui.shebei.SheBeiSqActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.shebei.SheBeiSqJyGhActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.shebei.SheBeiSqPassActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.shebei.SheBeiSqShBhActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.SheBeiViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SheBeiFragment extends BaseFragment {
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.product_xq_tab)
    CommonTabLayout productXqTab;
    @BindView(R.id.sbsqjytext)
    TextView sbsqjytext;
    @BindView(R.id.kechengrecyle)
    RecyclerView kechengrecyle;
    private CusTomDialog cusTomDialog;
    private CustomToast customToast;
    private List<String> listhor = new ArrayList<>();
    private List<CustomTabEntity> listtab = new ArrayList<>();
    private SheBeiViewModel sheBeiViewModel;
    /**
     * Full result of the last successful load; tab filtering always starts from here.
     */
    private List<GsonSheBeiSyBean.DATABean> list = new ArrayList<>();
    /**
     * Records of the current tab's group; the adapter was built on this object, so it is only
     * refilled in place.
     */
    private List<GsonSheBeiSyBean.DATABean> listlinshi = new ArrayList<>();
    private JianKongAdapter jrkcAdapter;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    /**
     * Becomes 1 after the first pull-to-refresh so that responses also close the refresh spinner.
     */
    private int isshuaxin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shebei, null);
        ButterKnife.bind(this, view);
        cusTomDialog = new CusTomDialog(requireActivity());
        customToast = new CustomToast(getLifecycleActivity());
        NotchScreenUtil.showTitle(getLifecycleActivity(), revlayout, null, null, titletext, null);

        // A fake-bold paint draws the button label bold without a bold typeface.
        sbsqjytext.getPaint().setFakeBoldText(true);

        // The adapter must exist before the tabs and the ViewModel, since both reach initData,
        // which notifies jrkcAdapter. Because there is no login check, sheBeiViewModel is set
        // before any refresh or activity result can use it.
        initrecyle();
        inittab();
        initViewModel();
        initFresh();

        return view;

    }

    private void initViewModel() {
        cusTomDialog.show();

        // Scoped to the activity; the observer is tied to the view lifecycle and is dropped with
        // the view.
        sheBeiViewModel = new ViewModelProvider(requireActivity()).get(SheBeiViewModel.class);
        sheBeiViewModel.getSheBeiInfo().observe(getViewLifecycleOwner(), new Observer<Resource<List<GsonSheBeiSyBean.DATABean>>>() {
            @Override
            public void onChanged(Resource<List<GsonSheBeiSyBean.DATABean>> dataBeanResource) {
                cusTomDialog.dismiss();
                // CODE 1 replaces the full list and refilters it by the tab currently shown; any
                // other code shows MESSAGE for 1000 ms and keeps the old data.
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
        sheBeiViewModel.setSheBeiInfo(MyApplication.getUserInfo().getAccountID());
    }

    /**
     * The tab position is compared directly with GroupID, so tab 0 shows group 0, tab 1 group 1
     * and tab 2 group 2; a record in any other group is never listed. For example, groups 0, 2, 2
     * give tab 2 two rows and tab 1 none.
     */
    private void initData(int index) {
        listlinshi.clear();
        for (GsonSheBeiSyBean.DATABean bean : list) {

            if (index == bean.getGroupID()) {
                listlinshi.add(bean);
            }
        }
        jrkcAdapter.notifyDataSetChanged();
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, getLifecycleActivity());
        isshuaxin = 0;
        homeSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Set before the request so the response closes the spinner.
                isshuaxin = 1;
                sheBeiViewModel.setSheBeiInfo(MyApplication.getUserInfo().getAccountID());
            }
        });
    }

    private void inittab() {
        listhor.clear();
        listhor.add("申请中");
        listhor.add("借用中");
        listhor.add("已归还");


        listtab.clear();
        for (int i = 0; i < listhor.size(); i++) {
            // Copy of the loop index, because the anonymous class needs an effectively final
            // value.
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
                // Routes by state. States 0 or 2 open SheBeiSqShBhActivity without a result.
                // States 1 or 11 open SheBeiSqPassActivity, and states 3, 4 or 5 open
                // SheBeiSqJyGhActivity, both with request code 11. Any other state ignores the
                // tap. The record goes in the "bean" extra, so DATABean must be Serializable or
                // Parcelable.
                if (listlinshi.get(position).getState() == 0 || listlinshi.get(position).getState() == 2) {

                    Intent intent = new Intent(getLifecycleActivity(), SheBeiSqShBhActivity.class);
                    intent.putExtra("bean", listlinshi.get(position));
                    startActivity(intent);
                    startActivityRight();

                } else if (listlinshi.get(position).getState() == 1 || listlinshi.get(position).getState() == 11) {

                    Intent intent = new Intent(getLifecycleActivity(), SheBeiSqPassActivity.class);
                    intent.putExtra("bean", listlinshi.get(position));
                    // Request code 11 lets onActivityResult reload the list when this screen
                    // reports a change.
                    startActivityForResult(intent, 11);
                    startActivityRight();

                } else if (listlinshi.get(position).getState() == 3 || listlinshi.get(position).getState() == 4 || listlinshi.get(position).getState() == 5) {
                    Intent intent = new Intent(getLifecycleActivity(), SheBeiSqJyGhActivity.class);
                    intent.putExtra("bean", listlinshi.get(position));
                    startActivityForResult(intent, 11);
                    startActivityRight();
                }

            }
        });
    }

    @OnClick(R.id.sbsqjytext)
    public void onClick() {
        // Uses the same request code 11 so that a filed request refreshes the list on return.
        startActivityForResult(new Intent(requireActivity(), SheBeiSqActivity.class), 11);
        startActivityRight();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 11; a cancelled screen or any other result leaves the list unchanged,
        // and the state 0/2 screen, started without a result, never reaches here.
        if (requestCode == 11 && resultCode == 11) {
            sheBeiViewModel.setSheBeiInfo(MyApplication.getUserInfo().getAccountID());
        }
    }

    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiSyBean.DATABean, BaseViewHolder> {
        private List<GsonSheBeiSyBean.DATABean> list;

        public JianKongAdapter(@Nullable List<GsonSheBeiSyBean.DATABean> data) {
            super(R.layout.adapter_homeshebei, data);
            list = data;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GsonSheBeiSyBean.DATABean item) {
            helper.setText(R.id.kcmc, item.getCaption());
            helper.setText(R.id.kssj, item.getOpDateTime1());
            TextView shebeizt = helper.getView(R.id.shebeizt);
            LinearLayout jssjlayout = helper.getView(R.id.jssjlayout);
            // Only group 2 records show the second time row, filled from OpDateTime2.
            if (item.getGroupID() == 2) {
                jssjlayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.jssj, item.getOpDateTime2());
            } else {
                jssjlayout.setVisibility(View.GONE);
            }
            // Quantity is shown with an x prefix; for example, a DeviceTotal of 3 shows "x3".
            helper.setText(R.id.sbsl, "x" + item.getDeviceTotal());
            // Reset to VISIBLE first because rows are recycled; on tab 2 the label is made
            // INVISIBLE, which keeps its space in the row, though its text is still set below.
            shebeizt.setVisibility(View.VISIBLE);
            if (productXqTab.getCurrentTab() == 2) {
                shebeizt.setVisibility(View.INVISIBLE);
            }

            // Maps state to label and stroke colour: 0 and 4 show pending review in gray, 1 shows
            // approved, 2 shows rejected, 11 and 3 show on loan, and 5 shows returned. Any other
            // state leaves the label as it was.
            if (item.getState() == 0 || item.getState() == 4) {
                shebeizt.setText("待审核");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(), shebeizt, getResources().getColor(R.color.shebeisqgray));
            } else if (item.getState() == 1) {
                shebeizt.setText("已通过");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(), shebeizt, getResources().getColor(R.color.teachcourseztbg));
            } else if (item.getState() == 2) {
                shebeizt.setText("已驳回");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(), shebeizt, getResources().getColor(R.color.shebeisqbohui));
            } else if (item.getState() == 11 || item.getState() == 3) {
                shebeizt.setText("借用中");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(), shebeizt, getResources().getColor(R.color.teachcourseztbg));
            } else if (item.getState() == 5) {
                shebeizt.setText("已归还");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(), shebeizt, getResources().getColor(R.color.teachcourseztbg));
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
