/*
 * Shows a paged vertical list of resources for one category, with the category id and title taken
 * from the "ID" and "MC" extras. Every request reuses one PostZySearchModel, which initPostModel
 * fills with the current page. A single observer on the view model's LiveData receives each page.
 * isshuaxin tells the observer what started the request: 0 for the first load, 1 for
 * pull-to-refresh, 2 for load-more. Refresh resets the page to 0 and disables load-more; load-more
 * increments the page and disables refresh. Page 0 results replace the adapter's data and later
 * pages are appended. Tapping an item opens a detail screen chosen by its TypeID.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZiYuanListActivity extends SwipeBackActivity {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.zylistrecyle)
    RecyclerView zylistrecyle;

    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;

    private ZiyuanViewModel ziyuanViewModel;
    private JrkcAdapter jrkcadapter;
    private PostZySearchModel zySearchModel;
    private List<GsonDetailListBean.DATABean> listhor = new ArrayList<>();
    /**
     * Zero-based page index sent with each request; refresh resets it and load-more advances it.
     */
    private int page = 0;

    /**
     * Stays 0 for the first response, so that response neither finishes the refresh header nor
     * touches load-more state.
     */
    private int isshuaxin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    /**
     * Read once in LoadData and sent as ResTypeA with every request.
     */
    private String ID;

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_ziyuanlist);
        ButterKnife.bind(this);
        // Must exist before initViewModel, because that call fills this model for the first
        // request.
        zySearchModel = new PostZySearchModel();
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        ID = getIntent().getStringExtra("ID");
        titletext.setText(getIntent().getStringExtra("MC"));

        // The first request is sent before jzrecylejrkc creates the adapter, hence the jrkcadapter
        // null checks in the observer.
        initViewModel();
        initFresh();
        jzrecylejrkc();

    }

    private void initViewModel() {
        // The dialog is dismissed on every response, whether it succeeds or fails.
        cusTomDialog.show();
        ziyuanViewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        ziyuanViewModel.getHomeZySxInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                if (jrkcadapter != null) {
                    // Page 0, whether from the first load or a refresh, replaces the list; pages
                    // 1, 2 and so on are appended after it.
                    if (page == 0) {
                        jrkcadapter.setList(resource.DATA);
                    } else {
                        jrkcadapter.addData(resource.DATA);
                    }
                    Log.v("this5", "getHomeNewInfo  initViewModel " + jrkcadapter.getData().size() + "  page  " + page);
                }
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                    // Restores load-more, which the refresh listener turned off before sending.
                    jrkcadapter.getLoadMoreModule().setEnableLoadMore(true);
                } else if (isshuaxin == 2) {
                    if (jrkcadapter != null) {
                        // An empty page ends paging; for example, if page 3 returns 0 items the
                        // load-more footer shows its end state.
                        if (resource.DATA.size() == 0) {
                            jrkcadapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            jrkcadapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                    // Re-enables pull-to-refresh, which the load-more listener turned off.
                    homeSmart.setEnableRefresh(true);
                }

            } else {
                // On failure the message is shown for 1000 ms, and the same state restoring runs
                // so that neither refresh nor load-more stays stuck.
                customToast.show(resource.MESSAGE, 1000);

                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                    jrkcadapter.getLoadMoreModule().setEnableLoadMore(true);
                } else if (isshuaxin == 2) {
                    if (jrkcadapter != null) {
                        if (resource.DATA.size() == 0) {
                            jrkcadapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            jrkcadapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                    homeSmart.setEnableRefresh(true);
                }
            }
        });
        // Initial request; page is still 0 at this point.
        ziyuanViewModel.setHomeZySxInfo(initPostModel(ID));
    }


    /**
     * Overwrites the shared model in place and returns it, so each call replaces the previous
     * request's fields. The page index is read from the page field at the moment of the call.
     */
    private PostZySearchModel initPostModel(String s) {
        zySearchModel.setPageIndex(page);
        zySearchModel.setSearch("");
        zySearchModel.setResTypeA(s);//一级
        zySearchModel.setResTypeB("");//二级
        zySearchModel.setPageRow(0);
        return zySearchModel;
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        isshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            page = 0;
            // Stops load-more from firing and changing page while the refresh is in flight.
            jrkcadapter.getLoadMoreModule().setEnableLoadMore(false);
            // Sent after page is reset, so initPostModel asks for page 0.
            ziyuanViewModel.setHomeZySxInfo(initPostModel(ID));
        });
    }

    private void jzrecylejrkc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        zylistrecyle.setLayoutManager(linearLayoutManager);
        jrkcadapter = new JrkcAdapter(listhor);
        zylistrecyle.setAdapter(jrkcadapter);

        jrkcadapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent;
            // TypeID 2 opens DhZy_MediaActivity, 4 opens XcTp_AlbumActivity, 5 opens
            // Web_ModelActivity, and any other value opens SxTzWebActivity; only the item ID is
            // passed.
            if (listhor.get(position).getTypeID() == 2) {
                intent = new Intent(ZiYuanListActivity.this, DhZy_MediaActivity.class);
            } else if (listhor.get(position).getTypeID() == 4) {
                intent = new Intent(ZiYuanListActivity.this, XcTp_AlbumActivity.class);
            } else if (listhor.get(position).getTypeID() == 5) {
                intent = new Intent(ZiYuanListActivity.this, Web_ModelActivity.class);
            } else {
                intent = new Intent(ZiYuanListActivity.this, SxTzWebActivity.class);
            }
            intent.putExtra("ID", listhor.get(position).getID());
            startActivity(intent);
        });

        // Load the next page
        jrkcadapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isshuaxin = 2;
            // The page is incremented before initPostModel runs, so the request carries the next
            // index.
            page++;
            // Blocks a refresh from resetting the page to 0 while this page is loading.
            homeSmart.setEnableRefresh(false);
            ziyuanViewModel.setHomeZySxInfo(initPostModel(ID));
        });

    }


    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }


    /**
     * BaseQuickAdapter requires the LoadMoreModule interface before getLoadMoreModule can be used.
     */
    private class JrkcAdapter extends BaseQuickAdapter<GsonDetailListBean.DATABean, BaseViewHolder> implements LoadMoreModule {
        private List<GsonDetailListBean.DATABean> list;

        public JrkcAdapter(List<GsonDetailListBean.DATABean> data) {
            super(R.layout.adapter_zylistshaixuan, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonDetailListBean.DATABean o) {
            // The placeholder shows until Glide has loaded the item's image.
            Glide.with(ZiYuanListActivity.this).load(o.getImgUrl()).placeholder(R.mipmap.img_1stu_12zypic).into((ImageView) baseViewHolder.getView(R.id.tpiv));
            baseViewHolder.setText(R.id.zylistmc, o.getName());
        }
    }
}
