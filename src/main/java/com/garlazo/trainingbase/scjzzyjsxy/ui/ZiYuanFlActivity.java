/*
 * Shows the sub-categories of one resource group in a two-column grid, titled with the "zbmc"
 * extra and requested with the "zbid" extra. LoadData first sets and binds the layout, then
 * registers the view model observer and sends the first request. It then wires pull-to-refresh and
 * builds the grid adapter over the shared listhor list. Each successful response replaces
 * listhor's contents and redraws the grid. isshuaxin records whether a pull-to-refresh started the
 * request, so the refresh header is finished only in that case. Tapping a cell opens
 * ZiYuanListActivity with that item's ID and name.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZiYuanHomeBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZiYuanFlActivity extends SwipeBackActivity {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;

    private CustomToast customToast;
    private ZiyuanViewModel ziyuanViewModel;
    private String zbmc, zbid;
    private JianKongAdapter adapter;
    private List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> listhor = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup lives in LoadData, which overrides the base class's version; onCreate only
        // triggers it.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_zi_yuan_fl);
        // Binding has to follow baseSetContentView so the ids resolve, and the notch handling and
        // title below use the bound fields.
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        customToast = new CustomToast(this);
        zbid = getIntent().getStringExtra("zbid");
        zbmc = getIntent().getStringExtra("zbmc");
        titletext.setText(zbmc);

        // The view model's first request goes out before initrecyle creates the adapter, which is
        // why the observer checks adapter for null.
        initViewModel();
        initFresh();
        initrecyle();
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        // 0 means the current request is the initial load; the refresh listener sets it to 1.
        isshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            // The reply arrives through the observer registered in initViewModel, which runs
            // before this listener can fire.
            ziyuanViewModel.setZyFlInfo(zbid);
        });
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }

    private void initrecyle() {
        // Two columns per row; convert's divider arithmetic depends on this span count.
        ziyuanrecyle.setLayoutManager(new GridLayoutManager(this, 2));
        int padding = DisplayUtil.diptopx(this, 6);
        // The same 6 dp spacing, converted to pixels, is applied on all four sides of every cell.
        ziyuanrecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{padding, padding, padding, padding}));
        // The adapter holds the same listhor instance that the observer clears and refills, so
        // notifyDataSetChanged is enough to show new data.
        adapter = new JianKongAdapter(listhor);
        ziyuanrecyle.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ZiYuanFlActivity.this, ZiYuanListActivity.class);
            // position indexes listhor directly because the adapter's data is listhor and no
            // header is added.
            intent.putExtra("ID", listhor.get(position).getID());
            intent.putExtra("MC", listhor.get(position).getName());
            startActivity(intent);
            startActivityRight();
        });
    }

    /**
     * Stays 0 for the first load, so that response does not call finishRefresh.
     */
    private int isshuaxin;

    private void initViewModel() {
        // The dialog is dismissed in the observer on both the success and the failure branch.
        cusTomDialog.show();
        ziyuanViewModel = new ViewModelProvider(ZiYuanFlActivity.this).get(ZiyuanViewModel.class);
        ziyuanViewModel.getZyFlInfo().observe(ZiYuanFlActivity.this, dataBeanResource -> {
            cusTomDialog.dismiss();
            // CODE 1 counts as success; anything else shows MESSAGE for 1000 ms and leaves the old
            // list on screen.
            if (dataBeanResource.CODE == 1) {
                listhor.clear();
                Log.v("this5", "dataBeanResource  " + dataBeanResource.DATA.size());
                listhor.addAll(dataBeanResource.DATA);
                // A response that arrives before initrecyle still fills listhor, which the adapter
                // displays once it is created.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                customToast.show(dataBeanResource.MESSAGE, 1000);
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        // First request for this group; later ones come only from pull-to-refresh.
        ziyuanViewModel.setZyFlInfo(zbid);
    }

    private class JianKongAdapter extends BaseQuickAdapter<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean, BaseViewHolder> {
        /**
         * Same reference as listhor, so list.size() in convert always reflects the current item
         * count.
         */
        private List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> list;

        public JianKongAdapter(List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> data) {
            super(R.layout.adapter_ziyuan, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean o) {
            Glide.with(ZiYuanFlActivity.this).load(o.getImgUrl()).into((ImageView) baseViewHolder.getView(R.id.zyiv));
            baseViewHolder.setText(R.id.zymc, o.getName());

            // Divider lines: bottom one on the last grid row (one item with an odd count), top one on
            // the first grid row; each branch sets both, as rows are recycled
            int lastRow = (list.size() - 1) / 2 * 2;
            // lastRow is the index of the first cell in the final grid row. With 5 items it is
            // (5-1)/2*2 = 4, so only position 4 qualifies; with 6 items it is 5/2*2 = 4, so
            // positions 4 and 5 qualify.
            if (baseViewHolder.getAdapterPosition() >= lastRow) {
                baseViewHolder.getView(R.id.ziyuanbottomfgx).setVisibility(View.VISIBLE);
                // With only 1 or 2 items the last row is also the first row, so those cells get
                // the top divider as well.
                baseViewHolder.getView(R.id.ziyuanheadfgx).setVisibility(baseViewHolder.getAdapterPosition() < 2 ? View.VISIBLE : View.GONE);
            } else if (baseViewHolder.getAdapterPosition() == 0 || baseViewHolder.getAdapterPosition() == 1) {
                baseViewHolder.getView(R.id.ziyuanheadfgx).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.ziyuanbottomfgx).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.ziyuanheadfgx).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.ziyuanbottomfgx).setVisibility(View.GONE);
            }
        }
    }
}
