/*
 * Builds the student home screen: an image banner, a horizontal list of the student's courses with
 * a running/total counter, and a four-column grid of resource types. An activity-scoped
 * HomeViewModel supplies the data, and each successful result refills three shared lists in place,
 * redraws the banner, updates the title, sign message, message badges and stored course-state
 * counts, then notifies both adapters. A load is requested on creation, on pull-to-refresh, and on
 * resume or unhide when a DanLiBean flag asks for it. Taps open the course, resource, message,
 * sign-in list and QR-scan screens, and the scan first passes through a camera permission check in
 * the dispatcher.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.Fill;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.dao.UserDao;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentHomeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentHomeBean.DATABean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QianDaoListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageStudentActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DanLiBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.HomeViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionRequest;

/**
 * The onClick switch below uses R.id values as case labels, which this lint check flags.
 */
@SuppressLint("NonConstantResourceId")
public class StudentHomeFragment extends BaseFragment {
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.qiandaosign)
    TextView qiandaosign;
    @BindView(R.id.pagerHeader)
    Banner pagerHeader;
    @BindView(R.id.ci)
    CircleIndicator ci;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.messagetishi)
    LinearLayout messagetishi;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.kcjdtext)
    TextView kcjdtext;
    @BindView(R.id.jrkcrecyle)
    RecyclerView jrkcrecyle;
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;
    /**
     * Time format for the refresh header's last-updated line; the non-ASCII prefix holds no
     * pattern letters, so it prints as written.
     */
    private SimpleDateFormat format = new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault());
    private HomeViewModel homeViewModel;
    private JrkcAdapter jrkcAdapter;
    private HomeGjAdapter homeGjAdapter;
    /**
     * These three lists are the same objects handed to the banner and both adapters. They are
     * final and are only cleared and refilled in place by initdata, so the views keep pointing at
     * the current data.
     */
    private final List<GsonStudentHomeBean.DATABean.RotaionChartListBean> chartListBeans = new ArrayList<>();
    private final List<GsonStudentHomeBean.DATABean.MyCourseListBean> todayCourseListBeans = new ArrayList<>();
    private final List<GsonStudentHomeBean.DATABean.ResTypeListBean> typelist = new ArrayList<>();
    private CusTomDialog cusTomDialog;
    private CustomToast customToast;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.messagetishilayout)
    FrameLayout messagetishilayout;
    @BindView(R.id.kcrwlayout)
    LinearLayout kcrwlayout;

    /**
     * Must be called right after startActivity so the new screen slides in from the right while
     * this one stays put. Every navigation here does that, except the QR scan screen.
     */
    public void startActivityRight(){
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    private DbManager dbManager;
    /**
     * Order matters: the dialog and toast must exist before initViewModel, which shows the dialog
     * and starts the first load. The banner and both lists are then wired to the still-empty
     * shared lists and are redrawn once data arrives.
     */
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_home_student,null);
        ButterKnife.bind(this,view);
        // The banner follows this view's lifecycle; one observer per view, not one per load.
        pagerHeader.addBannerLifecycleObserver(getViewLifecycleOwner());
        dbManager = DbManager.getInstance(requireActivity().getApplicationContext());
        customToast=new CustomToast(getLifecycleActivity());
        cusTomDialog=new CusTomDialog(requireActivity());
        NotchScreenUtil.showTitle(getLifecycleActivity(),revlayout,messagetishilayout,qrcode,titletext,null);
        initViewModel();
        initFresh();
        jzview();
        jzrecylejrkc();
        jzrecylegj();
        return view;
    }

    /**
     * The header height is the status bar plus 30dp, extended by the amount that the status bar
     * plus 10dp exceeds half of that. The same excess becomes the header's start inset.
     */
    private void initFresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getLifecycleActivity());

        classicsHeader.setTimeFormat(format);
        int height1 = NotchScreenUtil.getStatusBarHeight(getLifecycleActivity()) + DisplayUtil.diptopx(getLifecycleActivity(), 30);
        int height2 = NotchScreenUtil.getStatusBarHeight(getLifecycleActivity()) + DisplayUtil.diptopx(getLifecycleActivity(), 10);
        // Example at density 3 with a 60px status bar: height1 = 60+90 = 150, height2 = 60+30 =
        // 90, and 90-75 = 15px is the inset (passed through pxtodip). The header height is 150+15
        // = 165px.
        homeSmart.setHeaderInsetStart(DisplayUtil.pxtodip(getLifecycleActivity(),height2-(height1/2)));
        homeSmart.setRefreshHeader(classicsHeader);
        homeSmart.setHeaderHeightPx(height1+(height2-(height1/2)));
        // Marks that no pull-to-refresh is pending, so the observer does not call finishRefresh
        // for the initial load.
        isshuaxin=0;
        // A pull sets the flag and requests the same student data again; the observer below ends
        // the refresh animation when the result arrives.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin=1;
            homeViewModel.setStudentInfo(MyApplication.getUserInfo().getAccountID());
        });
    }
/**
 * 0 until the user has pulled to refresh, 1 afterwards; it decides whether the observer calls
 * finishRefresh.
 */
private int isshuaxin;

    /**
     * Replaces the contents of the three shared lists with the new result, then shows the course
     * progress as running/total. Both the counter and its row are hidden when there are no
     * courses.
     */
    private void initdata(Resource<DATABean> resource) {
        chartListBeans.clear();
        todayCourseListBeans.clear();
        typelist.clear();
        chartListBeans.addAll(resource.DATA.getRotaionChartList());
        todayCourseListBeans.addAll(resource.DATA.getMyCourseList());
        typelist.addAll(resource.DATA.getResTypeList());
        // Only courses with state 2 count as running, the same state the course adapter labels and
        // highlights as in progress.
        int runningCount=0;
        for(GsonStudentHomeBean.DATABean.MyCourseListBean course:todayCourseListBeans){
            if(course.getState()==2){
                runningCount++;
            }
        }
        kcjdtext.setVisibility(View.VISIBLE);
        kcrwlayout.setVisibility(View.VISIBLE);
        // Example: three courses with states 0, 2 and 3 give "1/3". With zero courses the text and
        // its layout are hidden instead, so no "0/0" is shown.
        if(todayCourseListBeans.size()>0){
        kcjdtext.setText(runningCount+"/"+todayCourseListBeans.size());}
        else {
            kcjdtext.setVisibility(View.GONE);
            kcrwlayout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the loading dialog, registers the result observer, then issues the first request. The
     * observer is tied to the view lifecycle, so it goes away with the view while the ViewModel
     * lives on.
     */
    private void initViewModel() {
        cusTomDialog.show();
        // Scoped to the hosting activity, so other fragments of that activity using HomeViewModel
        // share this instance and its data.
        homeViewModel = new ViewModelProvider(getLifecycleActivity()).get(HomeViewModel.class);
        homeViewModel.getStudentInfo().observe(getViewLifecycleOwner(), resource -> {
            Log.v("this5","getHomeNewInfo  "+resource.CODE);
            // CODE 1 is treated as success. Any other code dismisses the dialog and shows the
            // server MESSAGE as a toast.
            if (resource.CODE == 1) {
                 cusTomDialog.dismiss();
                        initdata(resource);
                        jzview();
                        titletext.setText(resource.DATA.getCaption());
                        qiandaosign.setText(resource.DATA.getSignMsg());
                        // The readying, running and ended course counts are stored in the local
                        // user record, but only when a DAO exists and a user is logged in.
                        UserDao userDao = dbManager.getUserDao();
                        if (userDao != null) {
                            if (MyApplication.isLogin()) {
                                userDao.updateUser(MyApplication.getUserInfo().getAccountID(), resource.DATA.getCourseState().getReadying(), resource.DATA.getCourseState().getRunning(), resource.DATA.getCourseState().getEnded());
                            }
                        }
                if (resource.DATA.getHaveNewMessage()==1){
                    messagetishi.setVisibility(View.VISIBLE);
                }else{
                    messagetishi.setVisibility(View.INVISIBLE);
                }
                        if (resource.DATA.getShowMessageBtn()==1){
                            messagetishilayout.setVisibility(View.VISIBLE);
                        }else{
                            messagetishilayout.setVisibility(View.INVISIBLE);
                        }
                        DanLiBean.getInstance().setMinesx(1);
                        // Needed because initdata mutated the lists the adapters already hold;
                        // without it the lists keep showing the previous rows.
                        if(jrkcAdapter!=null){jrkcAdapter.notifyDataSetChanged();}
                        if(homeGjAdapter!=null){
                            homeGjAdapter.notifyDataSetChanged();
                        }
                // Ends the refresh animation only once a pull-to-refresh has happened.
                if(isshuaxin==1){
                    homeSmart.finishRefresh();
                }
            } else {
                cusTomDialog.dismiss();
                customToast.show(resource.MESSAGE,1000);
                if(isshuaxin==1){
                    homeSmart.finishRefresh();
                }
            }
        });
        Log.v("this5",""+MyApplication.getUserInfo().getAccountID());
        // The first load, using the logged-in account's ID; later loads go through the same call.
        homeViewModel.setStudentInfo(MyApplication.getUserInfo().getAccountID());
    }

    /**
     * Rebuilds the banner from chartListBeans. It runs once with the empty list at creation and
     * again after every successful load, each time with a new ImageAdapter.
     */
    private void jzview() {
        ci.setVisibility(View.VISIBLE);
        pagerHeader.setVisibility(View.VISIBLE);
        pagerHeader.setAdapter(new ImageAdapter(chartListBeans));
        pagerHeader.setIndicator(ci, false);
        pagerHeader.isAutoLoop(false);
        pagerHeader.setLoopTime(3000);
        // Zero images hide the banner and indicator. One image hides only the indicator and leaves
        // auto-loop off. Two or more turn on auto-loop, switching every 3000 ms.
        if(chartListBeans.size()==1){
            ci.setVisibility(View.GONE);
        }else if(chartListBeans.size()==0){
            ci.setVisibility(View.GONE);
            pagerHeader.setVisibility(View.INVISIBLE);
        }else{
            pagerHeader.isAutoLoop(true);
        }
    }

    /**
     * Horizontal course list. A tapped course opens its detail screen with the name as "title",
     * the state as "zt" and the ID as "id".
     */
    private void jzrecylejrkc() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        jrkcrecyle.setLayoutManager(layoutManager);
        jrkcAdapter = new JrkcAdapter(todayCourseListBeans);
        jrkcrecyle.setAdapter(jrkcAdapter);
        jrkcAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent(getLifecycleActivity(), StudentCourseActivity.class);
            intent.putExtra("title",todayCourseListBeans.get(position).getName());
            intent.putExtra("zt",todayCourseListBeans.get(position).getState());
            intent.putExtra("id",todayCourseListBeans.get(position).getID());
            startActivity(intent);
            startActivityRight();
    });}

    /**
     * Binds one course card. The list field is the same list the adapter was given, so the
     * position checks below use the current course count.
     */
    private class JrkcAdapter extends BaseQuickAdapter<GsonStudentHomeBean.DATABean.MyCourseListBean, BaseViewHolder> {
        private List<GsonStudentHomeBean.DATABean.MyCourseListBean> list;
        public JrkcAdapter(@Nullable List<GsonStudentHomeBean.DATABean.MyCourseListBean> data) {
            super(R.layout.adapter_jrkc_stuhome, data);
            list=data;
        }
        @Override
        protected void convert(@NotNull BaseViewHolder helper, GsonStudentHomeBean.DATABean.MyCourseListBean item) {
              TextView coursemc=helper.getView(R.id.coursemc);
              TextView coursekssj=helper.getView(R.id.coursekssj);
              TextView coursejssj=helper.getView(R.id.coursejssj);
              TextView coursejdmc=helper.getView(R.id.coursejdmc);
              TextView lsname=helper.getView(R.id.lsname);
              TextView kczt=helper.getView(R.id.kczt);
              coursejssj.setText(item.getEndDate());
            coursemc.setText(item.getName());
            coursekssj.setText(item.getBeginDate());
            coursejdmc.setText(item.getWorkplaceName());
            lsname.setText(item.getTeacherName());
            NotchScreenUtil.changeCpBtnStokeViewColor(getLifecycleActivity(),kczt,getResources().getColor(R.color.teachcoursetjsq_gray));
            // States 0 and 1 share the same label. State 2 gets its own label and the highlighted
            // stroke colour, and every other state shares a third label. The stroke is reset to
            // gray first because card views are recycled.
            if (item.getState() == 0){
                kczt.setText("未开始");
            } else if (item.getState() == 1){
                kczt.setText("未开始");
            } else if (item.getState() == 2){
                kczt.setText("进行中");
                NotchScreenUtil.changeCpBtnStokeViewColor(getLifecycleActivity(),kczt,getResources().getColor(R.color.teachcourseztbg));
            } else {
                kczt.setText("已结束");
            }
            // Both dividers are hidden first because recycled views may still show them from an
            // earlier position.
            helper.getView(R.id.bottomfgx).setVisibility(View.GONE);
            helper.getView(R.id.headfgx).setVisibility(View.GONE);
            // The last card shows the bottom divider and the first shows the head divider. A
            // single card is both, and the last-item check wins, so it gets only the bottom
            // divider.
            if(helper.getAdapterPosition()==list.size()-1){
                helper.getView(R.id.bottomfgx).setVisibility(View.VISIBLE);
            }else if (helper.getAdapterPosition()==0){
                helper.getView(R.id.headfgx).setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Four-column grid of resource types. A tapped type opens the resource list with its ID as
     * "ID" and its name as "MC".
     */
    private void jzrecylegj(){
        GridLayoutManager layoutManager = new GridLayoutManager(getLifecycleActivity(), 4);
        ziyuanrecyle.setLayoutManager(layoutManager);
        // Called once per view creation, on the freshly inflated RecyclerView. The spacing array's
        // second entry is 24dp converted to pixels.
        ziyuanrecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{0, (int) Fill.dp2px(24.0F),0,0}));
        homeGjAdapter = new HomeGjAdapter(typelist);
        ziyuanrecyle.setAdapter(homeGjAdapter);
        homeGjAdapter.setOnItemClickListener((adapter, view, position) -> {
             Intent intent=new Intent(getLifecycleActivity(), ZiYuanListActivity.class);
             intent.putExtra("ID",typelist.get(position).getID());
             intent.putExtra("MC",typelist.get(position).getName());
             startActivity(intent);
             startActivityRight();
        });}

    /**
     * Shows each resource type's name and loads its image with Glide, with a placeholder shown
     * until the image loads.
     */
    private class HomeGjAdapter extends BaseQuickAdapter<GsonStudentHomeBean.DATABean.ResTypeListBean, BaseViewHolder> {
        public HomeGjAdapter(@Nullable List<GsonStudentHomeBean.DATABean.ResTypeListBean> data) {
            super(R.layout.adapter_home_gj, data);
        }
        @Override
        protected void convert(@NotNull BaseViewHolder helper, GsonStudentHomeBean.DATABean.ResTypeListBean item) {
            ImageView gjiv=helper.getView(R.id.gjiv);
            TextView gjmc=helper.getView(R.id.gjmc);
            Glide.with(requireActivity()).load(item.getImgUrl()).placeholder(R.mipmap.img_1stu_dhzw).into(gjiv);
            gjmc.setText(item.getName());
        }
    }
    /**
     * Banner pages are plain full-size ImageViews stretched to fit with FIT_XY.
     */
    public class ImageAdapter extends BannerAdapter<DATABean.RotaionChartListBean, ImageAdapter.BannerViewHolder> {
        public ImageAdapter(List<DATABean.RotaionChartListBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, DATABean.RotaionChartListBean data, int position, int size) {
            // Reads the image URL from the fragment's chartListBeans by position rather than from
            // the bound item, and skips loading when that list is empty.
            if(chartListBeans.size()>0){
            Glide.with(requireActivity()).asBitmap().load(chartListBeans.get(position).getImageUrl()).placeholder(R.mipmap.img_1stu_bannerzw).into(holder.imageView);}
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    /**
     * Only the QR button goes through the permission dispatcher; the message and sign-in entries
     * open their screens directly.
     */
    @OnClick({R.id.qrcode,R.id.homestuqiandao,R.id.messagetishilayout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.qrcode:
                StudentHomeFragmentPermissionsDispatcher.requestXcWithPermissionCheck(this);
                break;
            case R.id.messagetishilayout:
                startActivity(new Intent(getLifecycleActivity(),MessageStudentActivity.class));
                startActivityRight();
                break;
            case R.id.homestuqiandao:
                startActivity(new Intent(getLifecycleActivity(), QianDaoListActivity.class));
                startActivityRight();
                break;
        }
    }
    /**
     * Reached only through the dispatcher, after camera permission has been granted.
     */
    public void requestXc() {
        Log.v("this5",  "requestXc");
        startActivity(new Intent(getLifecycleActivity(), QrCodeScanActivity.class));
    }
    /**
     * Explains the camera need before asking again; the dialog's buttons decide whether the
     * request goes ahead.
     */
    void showRationaleForXc(PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode, request);
    }
    /**
     * Used both when the system request is refused and when the user declines the rationale
     * dialog.
     */
    void showDeniedForXc() {
        customToast.show("读写权限授权失败",1000);

    }
    /**
     * Shown when the system will no longer prompt for the permission, so the user must grant it in
     * settings.
     */
    void showNeverAskForXc() {
        customToast.show("权限被拒绝,请到权限管理进行设置",2000);
    }
    /**
     * Not cancelable, so the user has to pick a button, and every path ends in either proceed or
     * cancel on the pending request.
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
     * Passes the result to the dispatcher, which matches its own request code and then opens the
     * scanner or shows a denial message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StudentHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * When the fragment is shown again, a pending home-refresh flag triggers one reload and is
     * then cleared, so switching tabs reloads only once per request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (DanLiBean.getInstance().getHomesx()==1){
                if (homeViewModel != null) {
                    homeViewModel.setStudentInfo(MyApplication.getUserInfo().getAccountID());
                }
                DanLiBean.getInstance().setHomesx(0);
            }
        }
    }
    /**
     * Consumes the same home-refresh flag as onHiddenChanged. Without a full reload pending, a
     * separate flag updates only the new-message dot from the shared value, and that flag is then
     * cleared too.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DanLiBean.getInstance().getHomesx()==1){
            if (homeViewModel != null) {
            homeViewModel.setStudentInfo(MyApplication.getUserInfo().getAccountID());
            }
            DanLiBean.getInstance().setHomesx(0);
        }else if (DanLiBean.getInstance().getHomestudentsfsx()==1){
            if (DanLiBean.getInstance().getHomestudentsx()==1){
                messagetishi.setVisibility(View.VISIBLE);
            }else{
                messagetishi.setVisibility(View.INVISIBLE);
            }
            DanLiBean.getInstance().setHomestudentsfsx(0);
        }
    }
}
