/*
 * A teacher home screen: a banner of images, a seven-day tab row, the course list for the chosen
 * day and a bottom sheet listing students on leave. onCreateView binds views, then initViewModel
 * shows the loading dialog, observes the shared HomeViewModel and asks for the teacher's data;
 * each good response refills the backing lists, rebuilds the banner and filters the courses by the
 * weekday held in index. Tapping a weekday tab changes index and filters again. Tapping a course's
 * leave label requests that course's leave list, which the second observer opens as a sheet. The
 * QR button goes through the PermissionsDispatcher-generated class before the scanner opens.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.annotation.StringRes;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.Fill;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QianDaoListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageTeachActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse.TeachCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DanLiBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemTeachWeekDecoration;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.HomeViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class TeachHomeFragment extends BaseFragment {


    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.messagetishilayout)
    FrameLayout messagetishilayout;
    @BindView(R.id.messagetishi)
    LinearLayout messagetishi;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.pagerHeader)
    Banner pagerHeader;
    @BindView(R.id.ci)
    CircleIndicator ci;
    @BindView(R.id.teachtiaoke)
    ImageView teachtiaoke;
    @BindView(R.id.jrkcrecyle)
    RecyclerView jrkcrecyle;
    @BindView(R.id.teachqiandao)
    ImageView teachqiandao;
    @BindView(R.id.kczmrecyle)
    RecyclerView kczmrecyle;
    @BindView(R.id.kechengzanwu)
    LinearLayout kechengzanwu;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    /**
     * Used by the refresh header for its last-updated label, so each pull shows the time of the
     * previous refresh in this pattern.
     */
    private SimpleDateFormat format = new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault());
    private HomeViewModel homeViewModel;
    /**
     * Banner items; cleared and refilled in place by initdata, and read by ImageAdapter.onBindView
     * by position.
     */
    private final List<GsonTeachModel.DATABean.RotaionChartListBean> chartListBeans = new ArrayList<>();
    /**
     * Every course of the week as last received; never shown directly, only filtered into the list
     * below.
     */
    private final List<GsonTeachModel.DATABean.WeeklyCourseListBean> todayCourseListBeans = new ArrayList<>();
    /**
     * Courses whose weekday equals index; this is the list object JrkcAdapter was built on, so it
     * must be changed in place and never replaced.
     */
    private final List<GsonTeachModel.DATABean.WeeklyCourseListBean> todayCourseListBeanslinshi = new ArrayList<>();
    private JrkcAdapter jrkcAdapter;
    /**
     * Selected weekday, counted from 1 (Monday) to 7; stays 0 until the first response or tab tap.
     */
    private int index = 0;
    private WeekAdapter weekAdapter;
    /**
     * Eight values as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
     * two left corners are rounded by 5dp.
     */
    private float[] radii = {Fill.dp2px(5), Fill.dp2px(5), 0, 0, 0, 0, Fill.dp2px(5), Fill.dp2px(5)};
    /**
     * Same pair order as radii, rounding only the two right corners.
     */
    private float[] radii2 = {0, 0, Fill.dp2px(5), Fill.dp2px(5), Fill.dp2px(5), Fill.dp2px(5), 0, 0};
    private CusTomDialog cusTomDialog;
    private CustomToast customToast;
    /**
     * 0 until the user pulls to refresh, then 1; nothing shown sets it back to 0, so every later
     * response also calls finishRefresh.
     */
    private int isshuaxin;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_teach, null);
        ButterKnife.bind(this, view);
        // The banner follows this view's lifecycle; one observer per view, not one per load.
        pagerHeader.addBannerLifecycleObserver(getViewLifecycleOwner());
        customToast = new CustomToast(getLifecycleActivity());
        cusTomDialog = new CusTomDialog(getLifecycleActivity());
        NotchScreenUtil.showTitle(getLifecycleActivity(), revlayout, messagetishilayout, qrcode, titletext, null);
        // The adapters are built only after this call, which is why the observer checks them for
        // null before use.
        initViewModel();
        initFresh();
        jzrecylejrkc();
        jzweekview();

        return view;
    }

    private void initFresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getLifecycleActivity());
        classicsHeader.setTimeFormat(format);
        // Header geometry in pixels: a is status bar plus 30dp, b is status bar plus 10dp.
        int a = NotchScreenUtil.getStatusBarHeight(getLifecycleActivity()) + DisplayUtil.diptopx(getLifecycleActivity(), 30);
        int b = NotchScreenUtil.getStatusBarHeight(getLifecycleActivity()) + DisplayUtil.diptopx(getLifecycleActivity(), 10);
        // setHeaderInsetStart takes dp, so the pixel offset is converted. With a 60px status bar
        // at density 3, a = 150, b = 90, a / 2 = 75 (integer division), giving an inset of 15px,
        // about 5dp, and a header height of 150 + 90 - 75 = 165px.
        homeSmart.setHeaderInsetStart(DisplayUtil.pxtodip(getLifecycleActivity(), b - a / 2));
        homeSmart.setRefreshHeader(classicsHeader);
        homeSmart.setHeaderHeightPx(a + b - a / 2);
        isshuaxin = 0;//不要刷新默认
        homeSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks this round as user-started so the observer closes the spinner once the
                // response arrives.
                isshuaxin = 1;
                homeViewModel.setTeachInfo(MyApplication.getUserInfo().getAccountID());
            }
        });
    }


    /**
     * Replaces the two lists' contents rather than the list objects, since the adapters and the
     * banner read these same instances.
     */
    private void initdata(Resource<GsonTeachModel.DATABean> data) {
        chartListBeans.clear();
        todayCourseListBeans.clear();
        chartListBeans.addAll(data.DATA.getRotaionChartList());
        todayCourseListBeans.addAll(data.DATA.getWeeklyCourseList());
    }

    private void initViewModel() {
        cusTomDialog.show();
        // Scoped to the activity, so the ViewModel and its LiveData outlive this view; a new view
        // sees the last values again, which the leave-list observer guards against.
        homeViewModel = new ViewModelProvider(getLifecycleActivity()).get(HomeViewModel.class);
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and a
        // fresh one is added by the next onCreateView.
        homeViewModel.getTeachInfo().observe(getViewLifecycleOwner(), data -> {
            Log.v("this5", "getHomeNewInfo  " + data.CODE);
            // CODE 1 is the only value treated as success; anything else shows the server message
            // for one second.
            if (data.CODE == 1) {
                cusTomDialog.dismiss();
                initdata(data);
                jzview();
                titletext.setText(data.DATA.getCaption());
                // Both flags are compared with 1; any other value hides the red dot or the message
                // entry while keeping its space (INVISIBLE).
                if (data.DATA.getHaveNewMessage() == 1) {
                    messagetishi.setVisibility(View.VISIBLE);
                } else {
                    messagetishi.setVisibility(View.INVISIBLE);
                }
                if (data.DATA.getShowMessageBtn() == 1) {
                    messagetishilayout.setVisibility(View.VISIBLE);
                } else {
                    messagetishilayout.setVisibility(View.INVISIBLE);
                }
                // The server's weekday uses the same 1-based scale as the tabs, so it both filters
                // the courses and picks the highlighted tab.
                index = data.DATA.getCurtDayOfWeek();
                if (jrkcAdapter != null) {
                    initData(index);
                }
                if (weekAdapter != null) {
                    weekAdapter.notifyDataSetChanged();
                }
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                cusTomDialog.dismiss();
                customToast.show(data.MESSAGE, 1000);
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        Log.v("this5", "" + MyApplication.getUserInfo().getAccountID());
        // Starts the load; the result comes back through getTeachInfo observed above, which also
        // dismisses the dialog shown at the top of this method.
        homeViewModel.setTeachInfo(MyApplication.getUserInfo().getAccountID());

        // Dismisses the loading dialog for both outcomes, since it was shown before the request.
        // A list already held when this view was made is not opened again unasked.
        Object held = homeViewModel.getHomeLeaveListInfo().getValue();
        homeViewModel.getHomeLeaveListInfo().observe(getViewLifecycleOwner(), data -> {
            // Compared by identity, so a new response is shown even if its content equals the held
            // one; when nothing was held, held is null and the first emission is shown.
            if (data == held) return;
            cusTomDialog.dismiss();
            if (data.CODE == 1) {
                show(data.DATA);
            } else {
                customToast.show(data.MESSAGE, 1000);
            }
        });
    }

    /**
     * Builds the horizontal Monday-to-Sunday tab row; tab position p stands for weekday p + 1.
     */
    private void jzweekview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Edge and gap sizes are converted from dp to pixels before being given to the decoration.
        int edge = DisplayUtil.diptopx(requireActivity(), 15.1f);
        int space = DisplayUtil.diptopx(requireActivity(), 14);
        kczmrecyle.addItemDecoration(new SpaceItemTeachWeekDecoration(edge, space));

        kczmrecyle.setLayoutManager(linearLayoutManager);
        List<String> stringList = new ArrayList<>();
        stringList.add("周一");
        stringList.add("周二");
        stringList.add("周三");
        stringList.add("周四");
        stringList.add("周五");
        stringList.add("周六");
        stringList.add("周日");
        weekAdapter = new WeekAdapter(stringList);
        kczmrecyle.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Turns the 0-based tab position into the 1-based weekday: tapping the third tab,
                // 周三 at position 2, sets index to 3.
                index = position + 1;
                initData(index);
                // Redraws all tabs so the old highlight is cleared and the new one drawn from
                // index.
                weekAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Copies every course whose getWeekDay() equals position into the shown list; with position 3
     * only Wednesday courses remain, and a position no course has leaves the list empty.
     */
    private void initData(int position) {
        todayCourseListBeanslinshi.clear();
        for (int i = 0; i < todayCourseListBeans.size(); i++) {
            if (position == todayCourseListBeans.get(i).getWeekDay()) {
                todayCourseListBeanslinshi.add(todayCourseListBeans.get(i));
            }
        }
        // The adapter is told after the list is rebuilt, since it reads the same list object.
        jrkcAdapter.notifyDataSetChanged();
        // An empty day swaps the list for the "no course" placeholder; the two views are always
        // set opposite each other.
        if (todayCourseListBeanslinshi.size() == 0) {
            jrkcrecyle.setVisibility(View.GONE);
            kechengzanwu.setVisibility(View.VISIBLE);
        } else {
            jrkcrecyle.setVisibility(View.VISIBLE);
            kechengzanwu.setVisibility(View.GONE);
        }
    }


    /**
     * Runs on every good response and builds a new ImageAdapter over the refilled chartListBeans.
     */
    private void jzview() {
        ci.setVisibility(View.VISIBLE);
        pagerHeader.setVisibility(View.VISIBLE);
        pagerHeader.setAdapter(new ImageAdapter(chartListBeans));
        pagerHeader.setIndicator(ci, false);
        // Auto-loop starts off and is turned on only when there are two or more images, turning
        // every 3000 ms.
        pagerHeader.isAutoLoop(false);
        pagerHeader.setLoopTime(3000);
        // One image hides only the indicator; no images also hides the banner with INVISIBLE, so
        // its space in the layout is kept.
        if (chartListBeans.size() == 1) {
            ci.setVisibility(View.GONE);
        } else if (chartListBeans.size() == 0) {
            ci.setVisibility(View.GONE);
            pagerHeader.setVisibility(View.INVISIBLE);
        } else {
            pagerHeader.isAutoLoop(true);
        }
    }

    private void jzrecylejrkc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jrkcrecyle.setLayoutManager(linearLayoutManager);
        jrkcAdapter = new JrkcAdapter(todayCourseListBeanslinshi);
        jrkcrecyle.setAdapter(jrkcAdapter);
        jrkcAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }


    /**
     * Row adapter for the day's courses, drawing a bar of signed-in and on-leave students against
     * the total.
     */
    private class JrkcAdapter extends BaseQuickAdapter<GsonTeachModel.DATABean.WeeklyCourseListBean, BaseViewHolder> {

        private List<GsonTeachModel.DATABean.WeeklyCourseListBean> list;

        public JrkcAdapter(List<GsonTeachModel.DATABean.WeeklyCourseListBean> list) {
            super(R.layout.adapter_jrkc_teachhome, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonTeachModel.DATABean.WeeklyCourseListBean item) {
            TextView tv_coursemc = helper.getView(R.id.coursemc);
            TextView tv_coursekssj = helper.getView(R.id.coursekssj);
            TextView coursejdmc = helper.getView(R.id.coursejdmc);
            TextView coursejdzrs = helper.getView(R.id.coursejdzrs);
            TextView sdrs = helper.getView(R.id.progressbarsdrs);
            LinearLayout ll = helper.getView(R.id.progressbarroot);
            TextView qjrs = helper.getView(R.id.progressbarqjrs);
            // Mutated so that corner changes stay with this row's bars.
            GradientDrawable myGrad2 = (GradientDrawable) qjrs.getBackground().mutate();
            GradientDrawable myGrad = (GradientDrawable) sdrs.getBackground().mutate();
            // No signed students: the leave bar stands alone, so all its corners are rounded, and
            // the signed bar keeps its left rounding. No leave: the signed bar is rounded all
            // round. Otherwise the bars meet with square inner edges.
            if (item.getStudentSignedNumber() == 0) {
                myGrad2.setCornerRadius(Fill.dp2px(5));
                myGrad.setCornerRadii(radii);
            } else if (item.getStudentLeaveNumber() == 0) {
                myGrad2.setCornerRadii(radii2);
                myGrad.setCornerRadius(Fill.dp2px(5));
            } else {
                myGrad2.setCornerRadii(radii2);
                myGrad.setCornerRadii(radii);
            }
            // Posted so it runs after layout, when ll has a measured width; the width is the share
            // of ll for signed students. With total 40, signed 30 and ll 600px wide, the bar is
            // 450px.
            ll.post(() -> {
                float f = (float) item.getStudentSignedNumber() / item.getStudentTotalNumber();
                f = ll.getWidth() * f;
                sdrs.setWidth((int) f);
            });
            // Same sharing for students on leave; with 5 of 40 on a 600px row the bar is 75px,
            // cast down to whole pixels.
            ll.post(() -> {
                float f = (float) item.getStudentLeaveNumber() / item.getStudentTotalNumber();
                f = ll.getWidth() * f;
                qjrs.setWidth((int) f);
            });
            TextView md = helper.getView(R.id.courseleavemd);
            md.getPaint().setFakeBoldText(true);
            helper.setText(R.id.courseteachkcbz, item.getRemark());
            helper.setText(R.id.coursejssj, item.getEndDate());
            tv_coursemc.setText(item.getName());
            tv_coursekssj.setText(item.getBeginDate());
            coursejdmc.setText(item.getWorkplaceName());
            // Shown as signed/leave/total, for example "30/5/40".
            coursejdzrs.setText(item.getStudentSignedNumber()
                    + "/" + item.getStudentLeaveNumber()
                    + "/" + item.getStudentTotalNumber());
            // Shows the loading dialog and asks for this course's leave list by its ID; the
            // getHomeLeaveListInfo observer dismisses the dialog and opens the sheet.
            md.setOnClickListener(v -> {
                cusTomDialog.show();
                homeViewModel.setHomeLeaveListInfo(item.getID());
            });

        }
    }

    /**
     * Tab adapter for the weekday names; highlighting depends on the fragment's index, not on
     * anything in the item.
     */
    private class WeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private List<String> list;

        public WeekAdapter(List<String> list) {
            super(R.layout.adapter_teachweek, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.weekname);
            textView.setText(item);
            LinearLayout ll = helper.getView(R.id.weeklayout);
            // Turns the 1-based index into a 0-based tab and clamps it at 0, so index 0 (before
            // any data) and index 1 both highlight Monday; index 7 highlights 周日 at position 6,
            // and an index above 7 matches no tab.
            int selected = index - 1;
            if (selected <= 0) {
                selected = 0;
            }
            // Both branches set the background and the text colour, since recycled rows carry the
            // previous state.
            if (selected == helper.getAdapterPosition()) {
                ll.setBackgroundResource(R.drawable.boder_teach_week_jianbian);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                ll.setBackgroundResource(R.drawable.boder_teach_week);
                textView.setTextColor(getResources().getColor(R.color.home_item_text));
            }
        }
    }

    @OnClick({R.id.messagetishilayout, R.id.qrcode, R.id.teachtiaoke, R.id.teachqiandao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrcode:
                // The generated dispatcher checks ACCESS_WIFI_STATE and calls requestXc only when
                // it is held or just granted; otherwise the rationale, denied or never-ask method
                // runs.
                TeachHomeFragmentPermissionsDispatcher.requestXcWithPermissionCheck(TeachHomeFragment.this);
                break;
            case R.id.teachtiaoke:
                Intent intent1 = new Intent(getLifecycleActivity(), TeachCourseActivity.class);
                startActivity(intent1);
                // Called right after startActivity so the slide-in from the right applies to that
                // launch.
                startActivityRight();
                break;
            case R.id.teachqiandao:
                Intent intent2 = new Intent(getLifecycleActivity(), QianDaoListActivity.class);
                startActivity(intent2);
                startActivityRight();
                break;
            case R.id.messagetishilayout:
                Intent intent3 = new Intent(getLifecycleActivity(), MessageTeachActivity.class);
                startActivity(intent3);
                startActivityRight();
                break;
        }
    }

    public void startActivityRight() {
        requireActivity().overridePendingTransition(com.garlazo.trainingbase.scjzzyjsxy.R.anim.base_slide_right_in,
                com.garlazo.trainingbase.scjzzyjsxy.R.anim.base_slide_remain);
    }


    /**
     * Opens the QR scanner; meant to be reached through the dispatcher, not called directly.
     */
    @NeedsPermission({Manifest.permission.ACCESS_WIFI_STATE})
    public void requestXc() {
        Log.v("this5", "requestXc");
        startActivity(new Intent(getLifecycleActivity(), QrCodeScanActivity.class));
    }

    @OnShowRationale({Manifest.permission.ACCESS_WIFI_STATE})
    void showRationaleForXc(final PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode, request);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_WIFI_STATE})
    void showDeniedForXc() {
        customToast.show("读写权限授权失败", 1000);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_WIFI_STATE})
    void showNeverAskForXc() {
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }

    /**
     * The dialog cannot be dismissed by tapping outside or back, so the user must pick: proceed
     * asks the system again, cancel sends the flow to the denied callback.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity())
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
     * Banner adapter with one full-size ImageView per page.
     */
    public class ImageAdapter extends BannerAdapter<GsonTeachModel.DATABean.RotaionChartListBean,
            ImageAdapter.BannerViewHolder> {

        /**
         * 设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
         *
         * @param datas data
         */
        public ImageAdapter(List<GsonTeachModel.DATABean.RotaionChartListBean> datas) {
            super(datas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            // FIT_XY stretches each image to fill the banner in both directions, ignoring its
            // aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }

        //使用的是glide
        @Override
        public void onBindView(BannerViewHolder holder, GsonTeachModel.DATABean.RotaionChartListBean data,
                               int position, int size) {
            // Reads the URL from chartListBeans by position, not from the data argument, and shows
            // a placeholder until Glide has loaded the bitmap.
            if (chartListBeans.size() > 0) {
                Glide.with(requireActivity()).asBitmap().load(chartListBeans.get(position).getImageUrl())
                        .placeholder(R.mipmap.img_1stu_bannerzw).into(holder.imageView);
            }
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    /**
     * Builds a new bottom sheet on every call that lists the students on leave for one course.
     */
    public void show(List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> list) {
        Dialog dialog = new Dialog(getLifecycleActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_clsl, null);
        TextView dialogtishi = inflate.findViewById(R.id.dialogtishi);
        TextView tv_sure = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);
        RecyclerView kclistrecyle = inflate.findViewById(R.id.kclistrecyle);
        ImageView clslback = inflate.findViewById(R.id.clslback);

        dialogtitle.getPaint().setFakeBoldText(true);
        dialogtitle.setText("请假名单");
        dialogtishi.setVisibility(View.VISIBLE);
        jztxrecyle(kclistrecyle, list);
        // With the confirm button hidden, the back icon is the visible way to close the sheet, and
        // both controls share one listener.
        tv_sure.setVisibility(View.GONE);
        View.OnClickListener listener = v -> {
            if (tv_sure == v) {
                dialog.dismiss();
            } else if (clslback == v) {
                dialog.dismiss();
            }
        };
        clslback.setOnClickListener(listener);
        tv_sure.setOnClickListener(listener);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Docks the window at the bottom, full screen width; the height is a fixed fraction of
        // screen height, for example 1628px on a 2000px screen after the int cast.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.8140394F);
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void jztxrecyle(RecyclerView recyclerView, List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> list) {
        QuickAdaptertjsjtable quickAdaptertjsjtable = new QuickAdaptertjsjtable(list);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getLifecycleActivity());
        recyclerView.setLayoutManager(layoutManager2);
        recyclerView.setAdapter(quickAdaptertjsjtable);
    }

    /**
     * Table adapter where a row with SFBT of 1 is drawn as a header and every other row as a body
     * line.
     */
    private class QuickAdaptertjsjtable extends BaseQuickAdapter<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean, BaseViewHolder> {

        public QuickAdaptertjsjtable(List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean> list) {
            super(R.layout.adapter_teachcoursedetail, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean item) {
            // Reset first because rows are recycled; only a header row that is not first turns
            // this separator back on.
            helper.getView(R.id.tjtableheadfgx).setVisibility(View.GONE);
            if (item.getSFBT() == 1) {
                // A header at position 0 has no separator above it; later headers get one to split
                // them from the rows before.
                if (helper.getAdapterPosition() == 0) {
                    helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    helper.getView(R.id.fgx).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tjtableheadfgx).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablehead).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tjtablebody).setVisibility(View.GONE);
                    helper.getView(R.id.fgx).setVisibility(View.GONE);
                }
                helper.setText(R.id.clheadxh, item.getStudentId());
                helper.setText(R.id.clheadclmc, item.getStudentName());
                helper.setText(R.id.rklshead, item.getLeaveState());
            } else {
                helper.getView(R.id.tjtablehead).setVisibility(View.GONE);
                helper.getView(R.id.tjtablebody).setVisibility(View.VISIBLE);
                helper.getView(R.id.fgx).setVisibility(View.VISIBLE);
            }
            // Body text is set for every row, headers included, but only the body of non-header
            // rows is visible.
            helper.setText(R.id.kssj, item.getStudentId());
            helper.setText(R.id.kcmc, item.getStudentName());
            helper.setText(R.id.lsname, item.getLeaveState());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The singleton flag marks new unread-message state set elsewhere; it is applied once here
        // and then cleared so later resumes leave the red dot alone.
        if (DanLiBean.getInstance().getHometeachsfsx() == 1) {//说明需要更新了
            if (DanLiBean.getInstance().getHometeachsx() == 1) {//有消息
                messagetishi.setVisibility(View.VISIBLE);
            } else {
                messagetishi.setVisibility(View.INVISIBLE);
            }
            DanLiBean.getInstance().setHometeachsfsx(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher, which then calls requestXc or the
        // denied or never-ask method.
        TeachHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
