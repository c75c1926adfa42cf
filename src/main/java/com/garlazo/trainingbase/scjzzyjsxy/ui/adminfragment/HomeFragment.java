/*
 * Builds the admin home page: a banner, a live-count grid, a bar chart and a pie chart of
 * workplaces with a legend that switches between grid and table, and today's course list.
 * onCreateView binds the views, starts one load through HomeViewModel and sets up each widget.
 * Each result of that load, whether the first or from pull-to-refresh, is copied by initdata into
 * list fields that the adapters, the chart marker and the axis formatter all read in place; the
 * charts are then rebuilt and the adapters notified. Tapping a course's leave link asks the view
 * model for a leave list, and its reply opens a bottom dialog. The QR icon passes a permission
 * check before the scanner opens, and onResume applies a message-dot flag read from the DanLiBean
 * singleton.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Fill;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonHomeAdminBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DanLiBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyMakerView;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.scjzzyjsxy.utils.xRender;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.HomeViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionRequest;

/**
 * Every section of the page is drawn from one Resource of GsonHomeAdminBean.DATABean, held in the
 * list fields below, which are cleared and refilled in place on each load.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.pagerHeader)
    Banner pagerHeader;
    @BindView(R.id.chartbzt)
    PieChart chartbzt;
    @BindView(R.id.chart)
    BarChart bar;
    @BindView(R.id.jrkcrecyle)//今日课程recyle
            RecyclerView jrkcrecyle;
    @BindView(R.id.ci)
    CircleIndicator ci;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.tongjirecyle)//统计数据实时  recyle
    RecyclerView tongjirecyle;
    @BindView(R.id.hometjsjrecyle)//教室状态报表 recyle
    RecyclerView hometjsjrecyle;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.messagetishi)
    LinearLayout messagetishi;
    @BindView(R.id.messagetishilayout)
    FrameLayout messagetishilayout;

    private QuickAdapter adapter;
    private QuickAdaptertjsj quickAdaptertjsj;
    private QuickAdaptertjsjtable quickAdaptertjsjtable;
    private JrkcAdapter jrkcAdapter;
    private HomeViewModel homeViewModel;
    private CusTomDialog cusTomDialog;
    private CustomToast customToast;
    /**
     * Chinese characters are not pattern letters, so SimpleDateFormat copies the prefix as literal
     * text ahead of the date and time shown in the refresh header.
     */
    private SimpleDateFormat format = new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault());
    private LinearLayout.LayoutParams layoutParams;
    private SpaceItemAllDecoration spaceItemAllDecoration;
    /**
     * Bar entries use the workplace's index as x, so x = 2 is the third entry of
     * workplaceListBeans; the axis formatter depends on this to look up the name.
     */
    private List<BarEntry> list = new ArrayList<>();
    /**
     * Kept index-aligned with bztcolorlist: both lists get one element per workplace, in order,
     * within the same loop in initdata.
     */
    private List<PieEntry> bztlist = new ArrayList<>();
    private List<Integer> bztcolorlist = new ArrayList<>();
    /**
     * 0 until the first pull-to-refresh, then 1 for good, since nothing sets it back; from then on
     * every result, success or failure, also calls finishRefresh.
     */
    private int isshuaxin;

    /**
     * The same list instance is given to three adapters, the bar marker and the x-axis formatter,
     * so it is only ever cleared and refilled, never replaced.
     */
    private final List<GsonHomeAdminBean.DATABean.WorkplaceListBean> workplaceListBeans = new ArrayList<>();//统计数据实时
    private final List<GsonHomeAdminBean.DATABean.RotaionChartListBean> chartListBeans = new ArrayList<>();//轮播图
    private final List<GsonHomeAdminBean.DATABean.TodayCourseListBean> todayCourseListBeans = new ArrayList<>();//今日课程

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's own layout_ attributes are not applied, because no
        // container is supplied to build its layout params.
        View root = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, root);
        // The banner follows this view's lifecycle; one observer per view, not one per load.
        pagerHeader.addBannerLifecycleObserver(getViewLifecycleOwner());
        // The dialog and toast must exist before initViewModel, which shows the dialog straight
        // away and uses both in its observers.
        cusTomDialog = new CusTomDialog(getLifecycleActivity());
        customToast = new CustomToast(getLifecycleActivity());
        //  适配齐刘海屏
        NotchScreenUtil.showTitle(getLifecycleActivity(), revlayout, messagetishilayout, qrcode, titletext, null);
        // Built once and kept, so the legend toggle can remove and re-add this same instance
        // instead of stacking new ones.
        spaceItemAllDecoration = new SpaceItemAllDecoration(new int[]{0, 0, (int) (Fill.dp2px(8)), 0});
        // initViewModel must come before initFresh, since the refresh listener calls
        // homeViewModel. The adapters are built after it, which is why the observer checks each
        // one for null before notifying.
        initViewModel();
        initFresh();
        jzrecyle();
        jztxrecyle();
        jzrecylejrkc();
        jztxt();
        jztxtbzt();
        return root;
    }

    /**
     * Sets the header height and start inset from the status bar height so the refresh header
     * clears the notch-adapted title bar.
     */
    private void initFresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getLifecycleActivity());
        classicsHeader.setTimeFormat(format);
        // Worked example with a 72 px status bar and 3 px per dp: a = 72 + 90 = 162 and b = 72 +
        // 30 = 102.
        int a = NotchScreenUtil.getStatusBarHeight(getLifecycleActivity()) + DisplayUtil.diptopx(getLifecycleActivity(), 30);
        int b = NotchScreenUtil.getStatusBarHeight(getLifecycleActivity()) + DisplayUtil.diptopx(getLifecycleActivity(), 10);
        // With the example, b - a / 2 = 102 - 81 = 21 px, which is passed through
        // DisplayUtil.pxtodip before being set as the inset.
        homeSmart.setHeaderInsetStart(DisplayUtil.pxtodip(getLifecycleActivity(), b - a / 2));
        homeSmart.setRefreshHeader(classicsHeader);
        // With the example, a + b - a / 2 = 162 + 102 - 81 = 183 px of header height.
        homeSmart.setHeaderHeightPx(a + b - a / 2);
        isshuaxin = 0;
        // A pull only asks the view model to reload; the observer in initViewModel handles the
        // reply and ends the refresh animation.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            homeViewModel.setHomeInfo(MyApplication.getUserInfo().getAccountID());
        });
    }

    /**
     * Shows the loading dialog, attaches both observers, then starts the first home request. The
     * observers are attached first so that the reply goes through the observer's handling.
     */
    private void initViewModel() {
        cusTomDialog.show();
        // The view model is the host activity's and both observers follow this fragment's view. A
        // refresh reuses the same LiveData, so the first observer handles both the initial load
        // and every pull-to-refresh.
        homeViewModel = new ViewModelProvider(getLifecycleActivity()).get(HomeViewModel.class);
        homeViewModel.getHomeInfo().observe(getViewLifecycleOwner(), resource -> {
            Log.v("this5", "getHomeNewInfo  " + resource.CODE);
            // CODE 1 means success; any other code dismisses the dialog and shows the server
            // MESSAGE in a toast.
            if (resource.CODE == 1) {
                cusTomDialog.dismiss();
                // initdata has to run before the adapters are notified and before the chart data
                // is built, because all of them read the refilled lists.
                initdata(resource);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                titletext.setText(resource.DATA.getCaption());
                if (resource.DATA.getHaveNewMessage() == 1) {
                    messagetishi.setVisibility(View.VISIBLE);
                } else {
                    messagetishi.setVisibility(View.INVISIBLE);
                }
                if (resource.DATA.getShowMessageBtn() == 1) {
                    messagetishilayout.setVisibility(View.VISIBLE);
                } else {
                    messagetishilayout.setVisibility(View.INVISIBLE);
                }
                // Gives the banner a new ImageAdapter over the freshly filled chartListBeans and
                // sets its looping from the item count.
                jzview();
                if (quickAdaptertjsj != null) {
                    quickAdaptertjsj.notifyDataSetChanged();
                }
                if (quickAdaptertjsjtable != null) {
                    quickAdaptertjsjtable.notifyDataSetChanged();
                }
                if (jrkcAdapter != null) {
                    jrkcAdapter.notifyDataSetChanged();
                }
                // A new BarDataSet is built on each load from the list filled by initdata; setData
                // then replaces whatever the chart was showing before.
                BarDataSet set = new BarDataSet(list, "");
                BarData barData = new BarData(set);
                List<Fill> gradientFills = new ArrayList<>();
                Fill fill = new Fill();
                fill.setType(Fill.Type.LINEAR_GRADIENT);
                // Each Fill is a two-colour linear gradient; both are handed to the data set, and
                // bars are drawn by the xRender set in jztxt.
                fill.setGradientColors(0xFF4144FF, 0xFF7579FF);
                Fill fill2 = new Fill();
                fill2.setType(Fill.Type.LINEAR_GRADIENT);
                fill2.setGradientColors(0xFF008EFF, 0xFF00C1FF);
                gradientFills.add(fill);
                gradientFills.add(fill2);
                set.setDrawValues(false);
                set.setFills(gradientFills);
                // Bar width is in x-axis units, so each bar takes half of the 1-unit slot between
                // neighbouring workplace indexes.
                barData.setBarWidth(0.5f);
                bar.setData(barData);
                int[] workplaceChart_y = resource.DATA.getWorkplaceChart_Y();
                // Sorts the array in place so the last element is the largest: [5, 20, 12] becomes
                // [5, 12, 20] and the axis maximum is 20.
                Arrays.sort(workplaceChart_y);
                YAxis yAxisLeft = bar.getAxisLeft();
                yAxisLeft.setAxisMinimum(0f);
                // When the array is empty no maximum is set, so the chart keeps computing its own
                // top value.
                if (workplaceChart_y.length > 0)
                    yAxisLeft.setAxisMaximum(workplaceChart_y[workplaceChart_y.length - 1]);
                // The marker gets the shared workplace list, so the popup for a tapped bar can
                // read from the same data.
                MyMakerView mv = new MyMakerView(getLifecycleActivity(), R.layout.zdy_markview, workplaceListBeans);
                bar.setMarker(mv);
                PieDataSet bztpie = new PieDataSet(bztlist, "");
                PieData data = new PieData(bztpie);
                bztpie.setColors(bztcolorlist);
                data.setDrawValues(false);
                // A selection shift of 0 stops a tapped slice from moving outward; the tap is
                // still used to switch the legend.
                bztpie.setSelectionShift(0);
                chartbzt.setData(data);
                chartbzt.invalidate();
                // The centre shows the base's total student count, then a line break, then the
                // label text.
                chartbzt.setCenterText(resource.DATA.getStudentTotalCount() + "\n基地总人数");
                bar.invalidate();
                // The refresh animation is ended only after a pull; the first automatic load has
                // no pull animation to finish.
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                cusTomDialog.dismiss();
                customToast.show(resource.MESSAGE, 1000);
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        Log.v("this5", "" +MyApplication.getUserInfo().getAccountID());
        homeViewModel.setHomeInfo(MyApplication.getUserInfo().getAccountID());
        // This also dismisses the dialog shown when a course's leave link is tapped, whatever the
        // result. A list already held when this view was made is not opened again unasked.
        Object held = homeViewModel.getHomeLeaveListInfo().getValue();
        homeViewModel.getHomeLeaveListInfo().observe(getViewLifecycleOwner(), resource -> {//请假数据返回
            // The check compares references, so only that exact held object is skipped; any newer
            // reply, even one with the same content, is handled.
            if (resource == held) return;
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                // On success the list in DATA goes straight to the bottom dialog built by show.
                show(resource.DATA);
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });
    }

    /**
     * Clears all six lists before refilling them, so a reload replaces the old data rather than
     * appending to it.
     */
    private void initdata(Resource<GsonHomeAdminBean.DATABean> resource) {
        bztlist.clear();
        bztcolorlist.clear();
        list.clear();
        workplaceListBeans.clear();
        chartListBeans.clear();
        todayCourseListBeans.clear();
        chartListBeans.addAll(resource.DATA.getRotaionChartList());
        workplaceListBeans.addAll(resource.DATA.getWorkplaceList());
        todayCourseListBeans.addAll(resource.DATA.getTodayCourseList());
        // A single pass builds three index-aligned series: a pie slice with the use total and
        // name, its colour, and a bar whose x is the index and whose y is the subscriber count.
        for (int i = 0; i < resource.DATA.getWorkplaceList().size(); i++) {
            GsonHomeAdminBean.DATABean.WorkplaceListBean workplaceListBean = resource.DATA.getWorkplaceList().get(i);
            bztlist.add(new PieEntry(workplaceListBean.getUseTotal(), workplaceListBean.getName()));
            // LabelColor is used without its '#': "4144FF" becomes "#4144FF". Color.parseColor
            // throws IllegalArgumentException on text it cannot read.
            bztcolorlist.add(Color.parseColor("#" + workplaceListBean.getLabelColor()));
            list.add(new BarEntry(i, workplaceListBean.getSubscribePepleCount()));
        }
    }

    /**
     * Sets up the pie chart without legend, description, slice labels or rotation, and makes any
     * tap on it switch the legend layout.
     */
    private void jztxtbzt() {
        chartbzt.getDescription().setEnabled(false);
        chartbzt.getLegend().setEnabled(false);
        chartbzt.setRotationEnabled(false);
        chartbzt.setNoDataText("暂无数据");
        chartbzt.setCenterTextSize(36);
        chartbzt.setCenterTextColor(0xFF080B7A);
        chartbzt.setDrawEntryLabels(false);
        chartbzt.setHoleRadius(73.75f);
        chartbzt.setHighlightPerTapEnabled(true);
        // Both selecting a slice and tapping empty space raise k by one, so each tap on the pie
        // switches the legend between grid and table.
        chartbzt.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                k = k + 1;
                jztxrecyletoggle();
            }

            @Override
            public void onNothingSelected() {
                k = k + 1;
                jztxrecyletoggle();
            }
        });
    }

    /**
     * Sets up the bar chart: the custom xRender renderer, no legend, right axis or zoom, and x
     * labels that show workplace names rotated by -60 degrees.
     */
    private void jztxt() {
        xRender renderCustom = new xRender(bar, bar.getAnimator(), bar.getViewPortHandler());
        bar.setRenderer(renderCustom);
        bar.getDescription().setEnabled(false);
        bar.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        bar.getAxisRight().setEnabled(false);
        bar.getLegend().setEnabled(false);
        bar.getAxisLeft().setDrawAxisLine(false);
        bar.setScaleEnabled(false);
        bar.setNoDataText("暂无数据");
        bar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.v("this5", "  " + e.toString() + "  Highlight  " + h.toString());
            }

            @Override
            public void onNothingSelected() {
            }
        });
        //X轴的样式
        int color = getResources().getColor(R.color.home_item_text);
        XAxis xAxis = bar.getXAxis();
        xAxis.setLabelRotationAngle(-60f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.fgx));
        xAxis.setTextColor(color);
        xAxis.setTextSize(11);
        // A granularity of 1 keeps labels on whole x values, which are the workplace indexes the
        // formatter can map to names.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Turns an x value into a workplace name: with three workplaces, 1.0 gives index 1's name
        // and 3.0 gives "". It also returns "" while no chart data or workplaces are loaded.
        xAxis.setValueFormatter((value, axis) -> {
            if (bar.getData() != null && bar.getData().getDataSetCount() > 0 && workplaceListBeans.size() > 0) {
                if (value < workplaceListBeans.size()) {
                    return workplaceListBeans.get((int) value).getName();
                }
                return "";
            }
            return "";
        });
    }

    /**
     * Builds a four-column grid of live counts per workplace over the shared list; nested
     * scrolling is off so the grid does not take part in its parent's scrolling.
     */
    private void jzrecyle() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), 4);
        tongjirecyle.setLayoutManager(gridLayoutManager);
        tongjirecyle.setNestedScrollingEnabled(false);
        adapter = new QuickAdapter(workplaceListBeans);
        tongjirecyle.setAdapter(adapter);
    }

    @OnClick({R.id.qrcode, R.id.messagetishilayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qrcode:
                // The scan request goes to HomeFragmentPermissionsDispatcher with this fragment
                // instead of calling requestXc directly.
                HomeFragmentPermissionsDispatcher.requestXcWithPermissionCheck(this);
                break;
            case R.id.messagetishilayout:
                Intent intent = new Intent(getLifecycleActivity(), MessageActivity.class);
                startActivity(intent);
                // Must come right after startActivity, because overridePendingTransition affects
                // only the transition that has just been started.
                startActivityRight();
                break;
            default:
                break;
        }
    }

    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Rebuilds the banner on each load. With 0 items the banner is hidden and the indicator
     * removed; with 1 the indicator is removed and looping stays off; with 2 or more it loops
     * every 3000 ms.
     */
    private void jzview() {
        ci.setVisibility(View.VISIBLE);
        pagerHeader.setVisibility(View.VISIBLE);
        pagerHeader.setAdapter(new ImageAdapter(chartListBeans));
        pagerHeader.setIndicator(ci, false);
        // Looping is switched off first so that only the multi-item branch below turns it back on.
        pagerHeader.isAutoLoop(false);
        pagerHeader.setLoopTime(3000);
        if (chartListBeans.size() == 1) {
            ci.setVisibility(View.GONE);
        } else if (chartListBeans.size() == 0) {
            ci.setVisibility(View.GONE);
            pagerHeader.setVisibility(View.INVISIBLE);
        } else {
            pagerHeader.isAutoLoop(true);
        }
    }

    /**
     * Builds both legend adapters over the shared workplace list and one LayoutParams that the
     * toggle edits and re-applies; the bottom margin of 20 dp stays the same in both layouts.
     */
    private void jztxrecyle() {
        quickAdaptertjsj = new QuickAdaptertjsj(workplaceListBeans);
        quickAdaptertjsjtable = new QuickAdaptertjsjtable(workplaceListBeans);
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = (int) (Fill.dp2px(20));
        jztxrecyletoggle();
    }

    /**
     * Counts taps on the pie chart. An even value shows the grid legend and an odd value the
     * table: 0 is grid, one tap gives 1 (table), a second gives 2 (grid).
     */
    private int k = 0;

    /**
     * Swaps the layout manager, adapter, decoration and side margins of the legend list to match
     * the parity of k; the shared layoutParams is re-applied at the end.
     */
    private void jztxrecyletoggle() {
        if (k % 2 == 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), 4);
            hometjsjrecyle.setLayoutManager(gridLayoutManager);
            // Removing before adding means the grid keeps a single copy of the decoration no
            // matter how many times the layout is switched.
            if (spaceItemAllDecoration != null) {
                hometjsjrecyle.removeItemDecoration(spaceItemAllDecoration);
                hometjsjrecyle.addItemDecoration(spaceItemAllDecoration);
            }
            layoutParams.leftMargin = (int) Fill.dp2px(17);
            layoutParams.rightMargin = (int) Fill.dp2px(9);
            hometjsjrecyle.setAdapter(quickAdaptertjsj);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
            hometjsjrecyle.setLayoutManager(linearLayoutManager);
            // The table has no spacing: the grid's decoration comes off.
            hometjsjrecyle.removeItemDecoration(spaceItemAllDecoration);
            layoutParams.leftMargin = (int) Fill.dp2px(17);
            layoutParams.rightMargin = (int) Fill.dp2px(17);
            hometjsjrecyle.setAdapter(quickAdaptertjsjtable);
        }
        hometjsjrecyle.setLayoutParams(layoutParams);
    }

    /**
     * GradientDrawable takes eight values, an x and y radius for each corner in the order
     * top-left, top-right, bottom-right, bottom-left. radii rounds only the left end by 5 dp and
     * radii2 only the right end.
     */
    private float[] radii = new float[]{Fill.dp2px(5), Fill.dp2px(5), 0, 0, 0, 0, Fill.dp2px(5), Fill.dp2px(5)};
    private float[] radii2 = new float[]{0, 0, Fill.dp2px(5), Fill.dp2px(5), Fill.dp2px(5), Fill.dp2px(5), 0, 0};

    /**
     * Builds the vertical list of today's courses over todayCourseListBeans; the item click
     * listener set here does nothing.
     */
    private void jzrecylejrkc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jrkcrecyle.setLayoutManager(linearLayoutManager);
        jrkcAdapter = new JrkcAdapter(todayCourseListBeans);
        jrkcrecyle.setAdapter(jrkcAdapter);
        jrkcAdapter.setOnItemClickListener((adapter1, view, position) -> {
        });
    }

    /**
     * Renders each course row: names, times, a signed/leave/total count, a two-part attendance
     * bar, the teacher's sign state and a link that opens the leave list.
     */
    private class JrkcAdapter extends BaseQuickAdapter<GsonHomeAdminBean.DATABean.TodayCourseListBean, BaseViewHolder> {
        private List<GsonHomeAdminBean.DATABean.TodayCourseListBean> list;

        public JrkcAdapter(@Nullable List<GsonHomeAdminBean.DATABean.TodayCourseListBean> data) {
            super(R.layout.adapter_jrkc, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonHomeAdminBean.DATABean.TodayCourseListBean todayCourseListBean) {
            TextView couresemc = baseViewHolder.getView(R.id.couresemc);
            TextView coureslsname = baseViewHolder.getView(R.id.coureselsname);
            TextView coureselszt = baseViewHolder.getView(R.id.coureselszt);
            TextView couresekssj = baseViewHolder.getView(R.id.couresekssj);
            TextView couresejdmc = baseViewHolder.getView(R.id.couresejdmc);
            TextView couresebjmc = baseViewHolder.getView(R.id.couresebjmc);
            TextView couresexszs = baseViewHolder.getView(R.id.couresexszs);
            baseViewHolder.setText(R.id.coureseremark, todayCourseListBean.getRemark());
            baseViewHolder.setText(R.id.couresejssj, todayCourseListBean.getEndDate());
            // Counts are joined as signed/leave/total, for example "12/3/30".
            couresexszs.setText(todayCourseListBean.getStudentSignedNumber() + "/" + todayCourseListBean.getStudentLeaveNumber()
                    + "/" + todayCourseListBean.getStudentTotalNumber());
            int signedCount = todayCourseListBean.getStudentSignedNumber();
            int leaveCount = todayCourseListBean.getStudentLeaveNumber();
            int totalCount = todayCourseListBean.getStudentTotalNumber();
            LinearLayout progressbarroot = baseViewHolder.getView(R.id.progressbarroot);
            TextView progressbarsdrs = baseViewHolder.getView(R.id.progressbarsdrs);
            TextView progressbarqjrs = baseViewHolder.getView(R.id.progressbarqjrs);
            // Mutated so that corner changes stay with this row's bars.
            GradientDrawable myGrad11 = (GradientDrawable) progressbarqjrs.getBackground().mutate();
            GradientDrawable myGrad22 = (GradientDrawable) progressbarsdrs.getBackground().mutate();
            // Picks corners so the two bars read as one rounded bar. With no signed students the
            // leave bar is rounded all round; with no leave the signed bar is; otherwise signed
            // keeps its rounded left end and leave its rounded right end, so they meet square in
            // the middle.
            if (signedCount == 0) {
                myGrad11.setCornerRadius(Fill.dp2px(5));
                myGrad22.setCornerRadii(radii);
            } else if (leaveCount == 0) {
                myGrad11.setCornerRadii(radii2);
                myGrad22.setCornerRadius(Fill.dp2px(5));
            } else {
                myGrad11.setCornerRadii(radii2);
                myGrad22.setCornerRadii(radii);
            }

            // Posted because the root has no width until it is laid out. With a 300 px root, 12
            // signed, 3 on leave and 30 in total, the bars get 120 px and 30 px.
            progressbarroot.post(() -> {
                float signedShare = ((float) signedCount) / totalCount;
                int signedWidth = (int) (progressbarroot.getWidth() * signedShare);
                progressbarsdrs.setWidth(signedWidth);
                float leaveShare = ((float) leaveCount) / totalCount;
                int leaveWidth = (int) (progressbarroot.getWidth() * leaveShare);
                progressbarqjrs.setWidth(leaveWidth);
            });
            TextView courseleavemd = baseViewHolder.getView(R.id.courseleavemd);
            courseleavemd.getPaint().setFakeBoldText(true);
            // The dialog shown here is dismissed by the leave-list observer in initViewModel,
            // whatever the reply, and a successful reply opens show.
            courseleavemd.setOnClickListener(view -> {
                cusTomDialog.show();
                homeViewModel.setHomeLeaveListInfo(todayCourseListBean.getID());
            });
            couresebjmc.setText(todayCourseListBean.getClassName());
            couresejdmc.setText(todayCourseListBean.getWorkplaceName());
            couresekssj.setText(todayCourseListBean.getBeginDate());
            // Sign state 0 is "not started" with a grey stroke, 1 is "not signed in" with orange,
            // and any other value is "signed in" with the head colour.
            if (todayCourseListBean.getTeacherSignState() == 0) {
                coureselszt.setText("未开始");
                NotchScreenUtil.changeCpBtnStokeViewColor(getLifecycleActivity(), coureselszt, getResources().getColor(R.color.teachcoursetjsq_gray));
            } else if (todayCourseListBean.getTeacherSignState() == 1) {
                coureselszt.setText("未签到");
                NotchScreenUtil.changeCpBtnStokeViewColor(getLifecycleActivity(), coureselszt, 0xFFFF9015);
            } else {
                coureselszt.setText("已签到");
                NotchScreenUtil.changeCpBtnStokeViewColor(getLifecycleActivity(), coureselszt, getResources().getColor(R.color.home_head_bg));
            }
            couresemc.setText(todayCourseListBean.getName());
            coureslsname.setText(todayCourseListBean.getTeacherName());
            // Hides the divider under the final course only, going by the adapter's list size.
            if (baseViewHolder.getAdapterPosition() == list.size() - 1) {
                baseViewHolder.getView(R.id.kcfgx).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.kcfgx).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Grid legend cell: the workplace name beside a marker whose stroke takes that workplace's
     * LabelColor, matching its pie slice.
     */
    private class QuickAdaptertjsj extends BaseQuickAdapter<GsonHomeAdminBean.DATABean.WorkplaceListBean, BaseViewHolder> {
        private List<GsonHomeAdminBean.DATABean.WorkplaceListBean> list;

        public QuickAdaptertjsj(@Nullable List<GsonHomeAdminBean.DATABean.WorkplaceListBean> data) {
            super(R.layout.adapter_tongjishujubzt, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonHomeAdminBean.DATABean.WorkplaceListBean workplaceListBean) {
            LinearLayout tjztbg = baseViewHolder.getView(R.id.tjztbg);
            TextView jdmc = baseViewHolder.getView(R.id.jdmc);
            jdmc.setText(workplaceListBean.getName());
            NotchScreenUtil.changeCpBtnStokeViewColor(getLifecycleActivity(), tjztbg, Color.parseColor("#" + workplaceListBean.getLabelColor()));
        }
    }

    /**
     * Table legend row: colour marker, name, use rate with "%", and use total. Only the first row
     * shows the table header.
     */
    private class QuickAdaptertjsjtable extends BaseQuickAdapter<GsonHomeAdminBean.DATABean.WorkplaceListBean, BaseViewHolder> {
        private List<GsonHomeAdminBean.DATABean.WorkplaceListBean> list;

        public QuickAdaptertjsjtable(@Nullable List<GsonHomeAdminBean.DATABean.WorkplaceListBean> data) {
            super(R.layout.adapter_tongjishujubzttable, data);
            this.list = data;
        }

        /**
         * Every later row sets its body and divider visible explicitly, so a recycled row that
         * once held the header shows correctly.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonHomeAdminBean.DATABean.WorkplaceListBean workplaceListBean) {
            LinearLayout tjtableyuan = baseViewHolder.getView(R.id.tjtableyuan);
            TextView tjtablemc = baseViewHolder.getView(R.id.tjtablemc);
            TextView tjtablesyl = baseViewHolder.getView(R.id.tjtablesyl);
            TextView tjtablezrs = baseViewHolder.getView(R.id.tjtablezrs);
            NotchScreenUtil.changeCpBtnStokeViewColor(getLifecycleActivity(), tjtableyuan, Color.parseColor("#" + workplaceListBean.getLabelColor()));
            tjtablemc.setText(workplaceListBean.getName());
            tjtablesyl.setText(workplaceListBean.getUseRate() + "%");
            tjtablezrs.setText(String.valueOf(workplaceListBean.getUseTotal()));
            if (baseViewHolder.getAdapterPosition() == 0) {
                baseViewHolder.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.tjtablehead).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.fgx).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Live-count grid cell: the online count over the workplace name, with a divider to its right.
     */
    private class QuickAdapter extends BaseQuickAdapter<GsonHomeAdminBean.DATABean.WorkplaceListBean, BaseViewHolder> {
        private List<GsonHomeAdminBean.DATABean.WorkplaceListBean> list;

        public QuickAdapter(@Nullable List<GsonHomeAdminBean.DATABean.WorkplaceListBean> data) {
            super(R.layout.adapter_tongjishuju, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonHomeAdminBean.DATABean.WorkplaceListBean workplaceListBean) {
            TextView jidifgx = baseViewHolder.getView(R.id.jidifgx);
            TextView ssrstj = baseViewHolder.getView(R.id.ssrstj);
            TextView ssrstjjdmc = baseViewHolder.getView(R.id.ssrstjjdmc);
            ssrstj.setText(String.valueOf(workplaceListBean.getOnlinePepleCount()));
            ssrstjjdmc.setText(String.valueOf(workplaceListBean.getName()));
            // Hides the divider on the fourth cell of each row and on the final cell. With 5
            // items, positions 3 (3+1 = 4) and 4 (4+1 = size 5) have none.
            if ((baseViewHolder.getAdapterPosition() + 1) % 4 == 0 || (baseViewHolder.getAdapterPosition() + 1) == list.size()) {
                jidifgx.setVisibility(View.GONE);
            } else {
                jidifgx.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Leave-list row for the dialog: a row with SFBT of 1 is drawn as a heading, any other row as
     * a body line.
     */
    private class QuickAdaptertjsjtableleave extends BaseQuickAdapter<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean, BaseViewHolder> {

        public QuickAdaptertjsjtableleave(@Nullable List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> data) {
            super(R.layout.adapter_teachcoursedetail, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean leaveStudentListBean) {
            // Cleared first so a recycled row does not keep the extra divider, which only headings
            // after the first one show.
            baseViewHolder.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            if (leaveStudentListBean.getSFBT() == 1) {
                if (baseViewHolder.getAdapterPosition() == 0) {
                    baseViewHolder.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.fgx).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.fgx).setVisibility(View.GONE);
                }
                // Heading rows copy the same three fields into the header cells; the body cells
                // below are set for every row, including headings where the body is hidden.
                baseViewHolder.setText(R.id.clheadxh, leaveStudentListBean.getStudentId());
                baseViewHolder.setText(R.id.clheadclmc, leaveStudentListBean.getStudentName());
                baseViewHolder.setText(R.id.rklshead, leaveStudentListBean.getLeaveState());
            } else {
                baseViewHolder.getView(R.id.tjtablehead).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.fgx).setVisibility(View.VISIBLE);
            }
            baseViewHolder.setText(R.id.kssj, leaveStudentListBean.getStudentId());
            baseViewHolder.setText(R.id.kcmc, leaveStudentListBean.getStudentName());
            baseViewHolder.setText(R.id.lsname, leaveStudentListBean.getLeaveState());
        }

    }

    /**
     * Attaches a fresh leave adapter and vertical layout to the dialog's list on every call.
     */
    private void jztxrecyleleave(RecyclerView recyclerView, List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> datalist) {
        QuickAdaptertjsjtableleave quickAdaptertjsjtableleave = new QuickAdaptertjsjtableleave(datalist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(quickAdaptertjsjtableleave);
    }

    /**
     * Opens the leave list as a bottom dialog at full screen width and a fixed share of screen
     * height. The confirm button is hidden, so only the back icon closes it, though the listener
     * handles both.
     */
    public void show(List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> datalist) {
        final Dialog dialogLog = new Dialog(getLifecycleActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_clsl, null);
        TextView dialogtishi = view.findViewById(R.id.dialogtishi);
        TextView dialog_sure = view.findViewById(R.id.dialog_sure);
        TextView dialogtitle = view.findViewById(R.id.dialogtitle);
        RecyclerView kclistrecyle = view.findViewById(R.id.kclistrecyle);
        ImageView clslback = view.findViewById(R.id.clslback);
        dialogtitle.getPaint().setFakeBoldText(true);
        dialogtitle.setText("请假名单");
        dialogtishi.setVisibility(View.VISIBLE);
        jztxrecyleleave(kclistrecyle, datalist);
        dialog_sure.setVisibility(View.GONE);
        View.OnClickListener listener = v -> {
            if (dialog_sure == v) {
                dialogLog.dismiss();
            } else if (clslback == v) {
                dialogLog.dismiss();
            }
        };
        clslback.setOnClickListener(listener);
        dialog_sure.setOnClickListener(listener);
        dialogLog.setContentView(view);
        Window dialogWindow = dialogLog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗口的参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // On a screen 2340 px tall, 2340 × 0.8140394 ≈ 1904.85, so the height becomes 1904 px
        // after the cast.
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.8140394f);
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialogLog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to HomeFragmentPermissionsDispatcher along with the request
        // code, so it can be matched to the scan request.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Opens the QR scanner; it is reached through HomeFragmentPermissionsDispatcher rather than
     * called directly from the click handler.
     */
    public void requestXc() {
        Log.v("this5", "requestXc");
        Intent intent = new Intent(getLifecycleActivity(), QrCodeScanActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the app_qxcode message, and the user's choice either proceeds with or cancels the
     * pending request.
     */
    void showRationaleForXc(final PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode, request);
    }

    /**
     * A flag of 1 in the singleton means the message dot should be updated from the second flag;
     * it is set back to 0 afterwards, so it is applied once per set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DanLiBean.getInstance().getHomeadminsfsx() == 1) {
            if (DanLiBean.getInstance().getHomeadminsx() == 1) {
                messagetishi.setVisibility(View.VISIBLE);
            } else {
                messagetishi.setVisibility(View.INVISIBLE);
            }
            DanLiBean.getInstance().setHomeadminsfsx(0);
        }
    }

    void showDeniedForXc() {
        customToast.show("读写权限授权失败", 1000);
    }

    void showNeverAskForXc() {
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }

    /**
     * Not cancelable, so the dialog closes only through Allow, which calls proceed, or Deny, which
     * calls cancel, and the pending request always gets an answer.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(getLifecycleActivity())
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    /**
     * Banner pages are full-size ImageViews stretched with FIT_XY, and their images are loaded
     * with Glide.
     */
    public class ImageAdapter extends BannerAdapter<GsonHomeAdminBean.DATABean.RotaionChartListBean, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<GsonHomeAdminBean.DATABean.RotaionChartListBean> list) {
            super(list);
        }

        //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, GsonHomeAdminBean.DATABean.RotaionChartListBean data, int position, int size) {
            if (chartListBeans.size() > 0) {
                Glide.with(requireActivity())
                        .asBitmap()
                        .load(chartListBeans.get(position).getImageUrl())
                        .placeholder(R.mipmap.img_1stu_bannerzw)
                        .into(holder.imageView);
            }
        }

        /**
         * Holds only the ImageView created in onCreateHolder, so onBindView can hand it to Glide.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

}
