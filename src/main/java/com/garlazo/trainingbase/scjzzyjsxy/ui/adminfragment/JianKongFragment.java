/*
 * Shows a pull-to-refresh list of monitoring entries loaded through the activity-scoped
 * ZiyuanViewModel, and opens Web_JkActivity for a tapped entry. onCreateView binds the views, sets
 * up the title bar, shows a loading dialog, registers the observers and starts the first load,
 * then builds the list and the refresh listener. Each load result replaces the contents of
 * listtab, which the adapter reads directly. When Web_JkActivity returns with result code 11, the
 * returned id goes to setCloseStream.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.ui.Web_JkActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class JianKongFragment extends BaseFragment {
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    private ZiyuanViewModel ziyuanViewModel;
    private CustomToast customToast;
    @BindView(R.id.jiankongrecyle)
    RecyclerView jiankongrecyle;
    private JianKongAdapter jianKongAdapter;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    /**
     * Set to 1 once the user pulls to refresh; while it is 0, results do not call finishRefresh.
     */
    private int isshuaxin;
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place, never
     * reassigned, and the adapter sees the new data.
     */
    private List<GsonMonitBean.DATABean> listtab = new ArrayList<>();
    private CusTomDialog cusTomDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jian_kong, null);
        ButterKnife.bind(this, view);
        NotchScreenUtil.showTitle(getLifecycleActivity(), revlayout, null, null, titletext, null);
        customToast = new CustomToast(getLifecycleActivity());
        cusTomDialog = new CusTomDialog(getLifecycleActivity());
        // initViewModel runs before initrecyle creates the adapter, so the observer allows for a
        // missing adapter.
        initViewModel();
        initrecyle();
        initFresh();
        return view;
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, getLifecycleActivity());
        isshuaxin = 0;
        // A pull reloads through the same setMonitInfo call, so the first load and every refresh
        // land in one observer.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            ziyuanViewModel.setMonitInfo();
        });
    }

    private void initViewModel() {
        cusTomDialog.show();
        // Scoped to the activity, so the ViewModel and its LiveData outlive this fragment's view
        // and may already hold a value when a new view observes them.
        ziyuanViewModel = new ViewModelProvider(getLifecycleActivity()).get(ZiyuanViewModel.class);
        // Both observers follow this fragment's view, not the host activity's lifecycle.
        ziyuanViewModel.getMonitInfo().observe(getViewLifecycleOwner(), gsonMonitBeanResource -> {
            Log.v("this5", "getHomeNewInfo  " + gsonMonitBeanResource.CODE);
            // A CODE of 1 is treated as success, and DATA replaces the list. Any other CODE leaves
            // the list as it was and shows MESSAGE in a toast. Both paths close the loading dialog
            // and, after a pull, the refresh indicator.
            if (gsonMonitBeanResource.CODE == 1) {
                cusTomDialog.dismiss();
                listtab.clear();
                listtab.addAll(gsonMonitBeanResource.DATA);
                if (jianKongAdapter != null) {
                    jianKongAdapter.notifyDataSetChanged();
                }
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                cusTomDialog.dismiss();
                customToast.show(gsonMonitBeanResource.MESSAGE, 1000);
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        ziyuanViewModel.setMonitInfo();
        // Only failures of the close-stream call are shown; a CODE of 1 gives no feedback. A result
        // already held when this view was made is not shown again.
        Object held = ziyuanViewModel.getCloseStream().getValue();
        ziyuanViewModel.getCloseStream().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                // Compared by identity, so only a new Resource object counts as a fresh result,
                // not an equal one.
                if (stringResource == held) return;
                Log.v("this5", "getCloseStream  " + stringResource.CODE);
                if (stringResource.CODE != 1) {
                    customToast.show(stringResource.MESSAGE, 1000);
                }
            }
        });
    }

    private void initrecyle() {
        LinearLayoutManager llm = new LinearLayoutManager(getLifecycleActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        jiankongrecyle.setLayoutManager(llm);
        jianKongAdapter = new JianKongAdapter(listtab);
        jiankongrecyle.setAdapter(jianKongAdapter);
        jianKongAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getLifecycleActivity(), Web_JkActivity.class);
            // The tapped entry goes out as the extra "bean"; position indexes listtab, which holds
            // the adapter's data.
            intent.putExtra("bean", listtab.get(position));
            startActivityForResult(intent, 11);
            startActivityRight();

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 11; any other return, such as a back
        // press with no result set, is ignored.
        if (requestCode == 11 && resultCode == 11) {
            String id = data.getStringExtra("id");
            ziyuanViewModel.setCloseStream(id);
        }
    }


    private class JianKongAdapter extends BaseQuickAdapter<GsonMonitBean.DATABean, BaseViewHolder> {
        /**
         * The same list object as listtab, so its size follows the current data.
         */
        private List<GsonMonitBean.DATABean> list;

        public JianKongAdapter(@Nullable List<GsonMonitBean.DATABean> data) {
            super(R.layout.adapter_jiankong, data);
            list = data;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, GsonMonitBean.DATABean bean) {
            holder.setText(R.id.jcmc, bean.getName());
            Glide.with(requireActivity()).load(bean.getTpurl()).placeholder(R.mipmap.img_3tec_3jkzw).into((ImageView) holder.getView(R.id.jkiv));
            // Only the last row shows the bottom divider. With three entries, position 2 equals 3
            // - 1 and is set VISIBLE, while positions 0 and 1 are set GONE. Both branches set
            // visibility because rows are recycled.
            if (holder.getAdapterPosition() == list.size() - 1) {
                holder.getView(R.id.fgxbottom).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.fgxbottom).setVisibility(View.GONE);
            }
        }
    }

    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
