/*
 * Shows a searchable, filterable, paged list of resources and opens a detail screen chosen by each
 * item's type. Every list request goes through initPostModel, which writes the current page,
 * search text and the two filter IDs into one shared PostZySearchModel and sends it through the
 * activity-scoped ZiyuanViewModel. A LiveData observer receives each result, replaces the list for
 * page 0 and appends for later pages. The fields page and isshuaxin are shared by the refresh,
 * load-more, search and filter paths, and tell that observer which loading UI to finish. Filter
 * groups are loaded once at start into listsxtj and shown in a bottom sheet, where tapping an
 * option writes its ID into TYPEA or TYPEB for later requests.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZyClassGroup;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.scjzzyjsxy.ui.DhZy_MediaActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.SxTzWebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.Web_ModelActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.XcTp_AlbumActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZiYuanFragment_ShaiXuan extends BaseFragment {


    private ZiyuanViewModel ziyuanViewModel;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.searchtext)
    EditText searchtext;
    @BindView(R.id.searchchaxun)
    TextView searchchaxun;
    @BindView(R.id.shaixuan)
    TextView shaixuan;
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;
    private List<GsonDetailListBean.DATABean> listhor = new ArrayList<>();
    private JianKongAdapter adapter;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    /**
     * Which path set off the last list request: 0 before any refresh or load-more, 1 for
     * pull-to-refresh, 2 for load-more. The result observer branches on it, and search and filter
     * requests leave it unchanged.
     */
    private int isshuaxin;
    private CusTomDialog cusTomDialog;
    /**
     * One instance is reused for every request, and initPostModel overwrites all of its fields
     * each time.
     */
    private PostZySearchModel zySearchModel;
    /*
     * 自定义toast
     * */
    private CustomToast customToast;
    /**
     * Gives 8dp spacing on all four sides and is shared by every option grid in the filter sheet.
     */
    private SpaceItemAllDecoration decoration;
    /**
     * Zero-based page index sent as PageIndex. Refresh, search and filter set it to 0, load-more
     * increments it, and a failed load-more rolls it back.
     */
    private int page = 0;
    /**
     * ID of the selected option whose TypeID is 2, or empty when none is selected.
     */
    private String TYPEA = "";
    /**
     * ID of the selected option of any other TypeID, or empty when none is selected.
     */
    private String TYPEB = "";
    /**
     * Filled in place, so a filter adapter built on this list sees the latest groups.
     */
    private List<GsonZyClassGroup.DATABean> listsxtj = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ziyuan_shaixuan, null);
        ButterKnife.bind(this, inflate);
        // On ACTION_DOWN this hides the keyboard and moves focus to
        // the root, so the search box loses it. Returning false leaves the touch unconsumed for
        // child views.
        inflate.setOnTouchListener((v,event)->{
            InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getLifecycleActivity().getCurrentFocus() != null && getLifecycleActivity().getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getLifecycleActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    v.setFocusable(true);
                    v.setFocusableInTouchMode(true);
                    v.requestFocus();
                }
            }
            return false;
        });
        customToast = new CustomToast(getLifecycleActivity());
        cusTomDialog = new CusTomDialog(requireActivity());
        // The same 8dp, converted to pixels, is used for all four spacing values.
        int diptopx = DisplayUtil.diptopx(requireActivity(), 8f);
        decoration = new SpaceItemAllDecoration(new int[]{diptopx, diptopx, diptopx, diptopx});
        NotchScreenUtil.showTitle(getLifecycleActivity(), revlayout, null, null, titletext, null);

        initViewModel();
        initFresh();
        initrecyle();
        return inflate;
    }


    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, getLifecycleActivity());

        // Neither refresh nor load-more has run yet, so the observer's finishing branches are
        // skipped for the first result.
        isshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            page = 0;
            // Load-more is switched off while a refresh runs. The observer turns it back on after
            // both success and failure.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            ziyuanViewModel.setHomeZySxInfo(initPostModel());
        });
    }

    private int clickCountA;
    private int clickCountB;

    private int selectA = -1;
    private int selectB = -1;


    private void initViewModel() {


        // Shown for the start-up requests. Both observers dismiss it, whichever result arrives.
        cusTomDialog.show();
        zySearchModel = new PostZySearchModel();

        // This ViewModel is scoped to the activity, so it and its data outlive this fragment's
        // view. Both observers follow the view's lifecycle.
        ziyuanViewModel = new ViewModelProvider(getLifecycleActivity()).get(ZiyuanViewModel.class);
        // LiveData delivers only once the view lifecycle is started, after onCreateView returns,
        // so the adapter exists by then. Because the ViewModel is activity-scoped, a value it
        // already holds is delivered again to a recreated view.
        ziyuanViewModel.getHomeZySxInfo().observe(getViewLifecycleOwner(), gsonDetailListBeanResource -> {
            if (gsonDetailListBeanResource.CODE == 1) {
                cusTomDialog.dismiss();
                if (adapter != null) {
                    // Page 0 replaces the whole list, and any later page is appended. For example,
                    // a load-more returning 10 items grows the list by 10.
                    if (page == 0) {
                        adapter.setList(gsonDetailListBeanResource.DATA);
                    } else {
                        adapter.addData(gsonDetailListBeanResource.DATA);
                    }
                    Log.v("this5", "getHomeNewInfo  " + "initViewModel " + adapter.getData().size() + "  page  " + page);
                }
                // The branch follows the last value of isshuaxin, so a search or filter result
                // finishes whichever of refresh or load-more ran before it.
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                } else if (isshuaxin == 2) {
                    if (adapter != null) {
                        // An empty page ends load-more so it is not triggered again. A non-empty
                        // page lets the next scroll to the bottom ask for more.
                        if (gsonDetailListBeanResource.DATA.size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                    // Refresh was disabled when load-more started and is restored here.
                    homeSmart.setEnableRefresh(true);
                }
            } else {
                cusTomDialog.dismiss();
                customToast.show(gsonDetailListBeanResource.MESSAGE, 1000);
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                } else if (isshuaxin == 2) {
                    // A failed page carries no data; it is asked for again by the next load-more.
                    page--;
                    if (adapter != null) {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    homeSmart.setEnableRefresh(true);
                }
            }

        });
        // First list request: page 0, with the current search text and both filters still empty.
        ziyuanViewModel.setHomeZySxInfo(initPostModel());
        ziyuanViewModel.getHomeZyGroupInfo().observe(getViewLifecycleOwner(), gsonDetailListBeanResource -> {
            Log.v("this5", "getHomeNewInfo  " + gsonDetailListBeanResource.CODE);
            if (gsonDetailListBeanResource.CODE == 1) {
                cusTomDialog.dismiss();
                // Clear and add keep the same list instance instead of swapping it for a new one.
                listsxtj.clear();
                listsxtj.addAll(gsonDetailListBeanResource.DATA);
                // With no groups the filter button is hidden. INVISIBLE still keeps its space in
                // the layout.
                if (listsxtj.size() == 0) {
                    shaixuan.setVisibility(View.INVISIBLE);
                } else {
                    shaixuan.setVisibility(View.VISIBLE);
                }
            } else {
                shaixuan.setVisibility(View.INVISIBLE);
                cusTomDialog.dismiss();
                customToast.show(gsonDetailListBeanResource.MESSAGE, 1000);

            }

        });
        // Filter groups are requested once per view creation.
        ziyuanViewModel.setHomeZyGroupInfo();

    }

    private PostZySearchModel initPostModel() {
        zySearchModel.setPageIndex(page);
        zySearchModel.setSearch(searchtext.getText().toString());
        zySearchModel.setResTypeA(TYPEA);
        zySearchModel.setResTypeB(TYPEB);
        zySearchModel.setPageRow(0);
        return zySearchModel;
    }

    private void initrecyle() {

        LinearLayoutManager layoutmanager = new LinearLayoutManager(getLifecycleActivity());
        ziyuanrecyle.setLayoutManager(layoutmanager);


        adapter = new JianKongAdapter(listhor);
        ziyuanrecyle.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent;
            // The item's TypeID picks the detail screen: 2 opens media, 4 the album, 5 the web
            // model, and anything else SxTzWebActivity. Each screen receives the item's ID under
            // the "ID" extra.
            if (listhor.get(i).getTypeID() == 2) {
                intent = new Intent(getLifecycleActivity(), DhZy_MediaActivity.class);
            } else if (listhor.get(i).getTypeID() == 4) {
                intent = new Intent(getLifecycleActivity(), XcTp_AlbumActivity.class);
            } else if (listhor.get(i).getTypeID() == 5) {
                intent = new Intent(getLifecycleActivity(), Web_ModelActivity.class);
            } else {
                intent = new Intent(getLifecycleActivity(), SxTzWebActivity.class);
            }
            intent.putExtra("ID", listhor.get(i).getID());
            startActivity(intent);
            // An activity transition override only takes effect when called right after
            // startActivity.
            startActivityRight();
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            Log.v("this5", "getLoadMoreModule   " + adapter.getData().size() + "  page  " + page);
            // Refresh is turned off so a pull cannot reset page in the middle of a load. For
            // example, after page 0 the first load-more asks for page 1.
            isshuaxin = 2;
            page++;
            homeSmart.setEnableRefresh(false);
            ziyuanViewModel.setHomeZySxInfo(initPostModel());
        });

        // Only the keyboard's search action is handled and consumed. Other actions return false,
        // so the default handling still runs.
        searchtext.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //处理事件
                page = 0;
                ziyuanViewModel.setHomeZySxInfo(initPostModel());

                //隐藏输入法
                KeyboardUtils.hideSoftInput(searchtext);
                return true;
            }
            return false;
        }));
    }

    /**
     * Builds a new dialog and group adapter on every call. Selections live in fragment fields, so
     * reopening the sheet highlights them again.
     */
    public void show() {
        Dialog dialog = new Dialog(getLifecycleActivity(), R.style.ActionSheetDialogStyle);

        View layout = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_shaixuan, null);
        TextView dialog_reset = layout.findViewById(R.id.dialog_reset);
        TextView dialog_sure = layout.findViewById(R.id.dialog_sure);
        TextView dialogtitle = layout.findViewById(R.id.dialogtitle);
        RecyclerView recyleview = layout.findViewById(R.id.kclistrecyle);
        ImageView clslback = layout.findViewById(R.id.clslback);
        dialogtitle.getPaint().setFakeBoldText(true);
        recyleview.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));


        ExpandableItemAdapter adapter = new ExpandableItemAdapter(listsxtj);
        recyleview.setAdapter(adapter);

        View.OnClickListener onClickListener = v -> {
            // Confirm sends a fresh page-0 request carrying the current TYPEA and TYPEB.
            if (dialog_sure == v) {
                dialog.dismiss();
                cusTomDialog.show();
                page = 0;
                ziyuanViewModel.setHomeZySxInfo(initPostModel());
            } else if (clslback == v) {
                dialog.dismiss();
            } else if (dialog_reset == v) {
                // Reset only clears state and sends no request until confirm. The counts become
                // -1, and the next tap sets them back to 0 because a selection of -1 never matches
                // a position.
                selectA = -1;
                selectB = -1;
                clickCountA = -1;
                clickCountB = -1;
                TYPEA = "";
                TYPEB = "";
                // Rebinding every group rebuilds its option grid, which drops all highlights.
                adapter.notifyDataSetChanged();
            }


        };
        dialog_reset.setOnClickListener(onClickListener);
        clslback.setOnClickListener(onClickListener);
        dialog_sure.setOnClickListener(onClickListener);


        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet's height is a fixed fraction of the screen height. On a 2000 px screen it is
        // (int) 1539.41, which is 1539 px.
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.76970446f);

        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Makes the next screen slide in from the right while this one stays in place. It must run
     * right after startActivity.
     */
    public void startActivityRight() {
        this.requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * The binding class calls this for both views through a debouncing listener.
     */
    @OnClick({R.id.searchchaxun, R.id.shaixuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchchaxun:
                // The search button shows the loading dialog and resets to page 0, but it leaves
                // the keyboard open.
                cusTomDialog.show();
                page = 0;
                ziyuanViewModel.setHomeZySxInfo(initPostModel());
                break;
            case R.id.shaixuan:
                show();
                break;
        }
    }

    /**
     * Implementing LoadMoreModule is what lets BRVAH's getLoadMoreModule() return a module for
     * this adapter.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonDetailListBean.DATABean, BaseViewHolder> implements LoadMoreModule {
        private List<GsonDetailListBean.DATABean> list;

        public JianKongAdapter(List<GsonDetailListBean.DATABean> list) {
            super(R.layout.adapter_zylistshaixuan, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder holder, GsonDetailListBean.DATABean item) {


            // Glide ties the request to the activity, and the placeholder shows until the image
            // loads.
            Glide.with(requireActivity())
                    .load(item.getImgUrl() )//地址
                    .placeholder(R.mipmap.img_1stu_12zypic)

                    .into(((ImageView) holder.getView(R.id.tpiv)));

            holder.setText(R.id.zylistmc, item.getName());
        }
    }

    /**
     * Shows one group's options. It highlights the option whose position in this grid equals
     * selectA (for TypeID 2) or selectB (for other types).
     */
    private class SxTjAdapter extends BaseQuickAdapter<GsonZyClassGroup.DATABean.GroupBean, BaseViewHolder> {
        private List<GsonZyClassGroup.DATABean.GroupBean> list;

        public SxTjAdapter(List<GsonZyClassGroup.DATABean.GroupBean> list) {
            super(R.layout.adapter_shaixuan, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder holder, GsonZyClassGroup.DATABean.GroupBean item) {
            TextView sxtitle = holder.getView(R.id.sxtitle);
            sxtitle.setText(item.getName());


            if (item.getTypeID() == 2) {
                if (selectA != -1) {
                    // Selection is stored as a position within the grid, not as an option ID.
                    if (selectA == holder.getAdapterPosition()) {
                        sxtitle.setBackgroundResource(R.drawable.boder_shaixuan_select);
                        sxtitle.setTextColor(getResources().getColor(R.color.shaixuanselect));
                    } else {
                        sxtitle.setBackgroundResource(R.drawable.boder_shaixuan);
                        sxtitle.setTextColor(getResources().getColor(R.color.font_color));
                    }

                } else {
                    sxtitle.setBackgroundResource(R.drawable.boder_shaixuan);
                    sxtitle.setTextColor(getResources().getColor(R.color.font_color));
                }

            } else {

                if (selectB != -1) {
                    if (selectB == holder.getAdapterPosition()) {
                        sxtitle.setBackgroundResource(R.drawable.boder_shaixuan_select);
                        sxtitle.setTextColor(getResources().getColor(R.color.shaixuanselect));
                    } else {
                        sxtitle.setBackgroundResource(R.drawable.boder_shaixuan);
                        sxtitle.setTextColor(getResources().getColor(R.color.font_color));
                    }

                } else {
                    sxtitle.setBackgroundResource(R.drawable.boder_shaixuan);
                    sxtitle.setTextColor(getResources().getColor(R.color.font_color));
                }
            }
        }
    }

    /**
     * Filter groups, each holding its own grid of selectable options.
     */
    public class ExpandableItemAdapter extends BaseQuickAdapter<GsonZyClassGroup.DATABean, BaseViewHolder> {
        List<GsonZyClassGroup.DATABean> datas;

        public ExpandableItemAdapter(List<GsonZyClassGroup.DATABean> data) {
            super(R.layout.adapter_shaixuantitle, data);
            this.datas = data;

        }


        @Override
        protected void convert(BaseViewHolder holder, GsonZyClassGroup.DATABean item) {
            // The divider above the first group is hidden, so only rows between groups get one.
            if (holder.getAdapterPosition() == 0) {
                holder.getView(R.id.headfgx).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.headfgx).setVisibility(View.VISIBLE);
            }
            TextView sxtitle = holder.getView(R.id.sxtitle);
            sxtitle.getPaint().setFakeBoldText(true);

            holder.setText(R.id.sxtitle, item.getCaption());

            RecyclerView recyle = holder.getView(R.id.recyle);
            GridLayoutManager layoutmanager = new GridLayoutManager(getLifecycleActivity(), 3);
            // The decoration is removed before being added, so rebinding a recycled row does not
            // stack it and double the spacing.
            if (decoration != null) {
                recyle.removeItemDecoration(decoration);
                recyle.addItemDecoration(decoration);
            }


            recyle.setLayoutManager(layoutmanager);
            // A new option adapter is made on every bind over this group's option list.
            SxTjAdapter sxTjAdapter = new SxTjAdapter(item.getGroup());
            recyle.setAdapter(sxTjAdapter);

            // Clicking the same option twice in a row deselects it
            sxTjAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                // clickCountA counts taps since the selection last moved. Trace: with selectA at
                // -1, tapping 3 sets the count to 0 (even), selects 3, sets TYPEA to its ID and
                // makes the count 1. Tapping 3 again sees an odd count, so selectA becomes -1,
                // TYPEA becomes empty and the count becomes 2. Tapping 5 instead resets the count
                // to 0 and moves the selection to 5.
                if (item.getGroup().get(i).getTypeID() == 2) {
                    if (selectA != i) {
                        clickCountA = 0;
                    }
                    if (clickCountA % 2 == 0) {
                        selectA = i;
                    } else {
                        selectA = -1;
                    }
                    if (selectA == -1) {
                        TYPEA = "";
                    } else {
                        TYPEA = item.getGroup().get(i).getID();
                    }

                    clickCountA++;
                } else {
                    // Same toggle for all non-2 option types, using selectB, clickCountB and
                    // TYPEB.
                    if (selectB != i) {
                        clickCountB = 0;
                    }
                    if (clickCountB % 2 == 0) {
                        selectB = i;
                    } else {
                        selectB = -1;
                    }
                    if (selectB == -1) {
                        TYPEB = "";
                    } else {
                        TYPEB = item.getGroup().get(i).getID();
                    }

                    clickCountB++;
                }

                // Only this group's grid is rebound to show the new highlight.
                sxTjAdapter.notifyDataSetChanged();


            });
        }
    }
}
