/*
 * Builds the visitor home screen: an image banner, a four-column grid of resource types and a
 * pull-to-refresh header. Data comes from an activity-scoped HomeViewModel. Its observer refills
 * two shared lists, rebuilds the banner, refreshes the grid and ends a pull-to-refresh when one is
 * running. onCreateView must create the loading dialog before initViewModel, because that method
 * shows it at once. A tap on the QR code icon goes through YouKeHomeFragmentPermissionsDispatcher,
 * which checks the camera permission before requestXc opens the scanner.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.youkefragment;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.Fill;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonYouKeBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemAllDecoration;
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

import permissions.dispatcher.PermissionRequest;

public class YouKeHomeFragment extends BaseFragment {

    @BindView(R.id.pagerHeader)

    Banner pagerHeader;
    @BindView(R.id.ci)
    CircleIndicator ci;
    @BindView(R.id.messagetishilayout)
    FrameLayout messagetishilayout;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;


    /**
     * Banner items from the latest successful load. Every ImageAdapter is given this same list
     * instance, and the observer clears and refills it.
     */
    private final List<GsonYouKeBean.DATABean.RotaionChartListBean> chartListBeans = new ArrayList<>();
    /**
     * Grid items. HomeGjAdapter holds this exact list, so notifyDataSetChanged is enough after the
     * observer refills it.
     */
    private final List<GsonYouKeBean.DATABean.ResTypeListBean> typelist = new ArrayList<>();

    private CustomToast customToast;
    private HomeViewModel homeViewModel;
    private HomeGjAdapter homeGjAdapter;
    /**
     * Pattern for the last-update time shown in the refresh header.
     */
    private SimpleDateFormat format = new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault());
    private CusTomDialog cusTomDialog;
    /**
     * Stays 0 until the user pulls to refresh, then becomes 1. The observer calls finishRefresh
     * only when it is 1, so the first automatic load does not touch the refresh header.
     */
    private int isshuaxin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_youke, null);
        ButterKnife.bind(this, view);
        // The banner follows this view's lifecycle; one observer per view, not one per load.
        pagerHeader.addBannerLifecycleObserver(getViewLifecycleOwner());
        customToast = new CustomToast(getLifecycleActivity());
        // Must exist before initViewModel runs, because that method calls cusTomDialog.show()
        // first.
        cusTomDialog = new CusTomDialog(getLifecycleActivity());
        NotchScreenUtil.showTitle(getLifecycleActivity(), revlayout, messagetishilayout, qrcode, titletext, null);
        // Runs before setupToolGrid, so homeGjAdapter may still be null here; the observer checks
        // for that before notifying.
        initViewModel();
        initFresh();
        // The first call sees an empty chartListBeans, which hides the banner until data arrives.
        setupBanner();
        setupToolGrid();
        return view;
    }

    private void setupToolGrid() {
        // Four items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getLifecycleActivity(), 4);
        ziyuanrecyle.setLayoutManager(layoutManager);
        // Only the second inset entry is set, to 24dp converted to px; the other three are 0.
        ziyuanrecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{0, (int) Fill.dp2px(24.0F), 0, 0}));
        homeGjAdapter = new HomeGjAdapter(typelist);
        ziyuanrecyle.setAdapter(homeGjAdapter);
        homeGjAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getLifecycleActivity(), ZiYuanListActivity.class);
            // position indexes typelist, the same list the adapter displays, so the extras match
            // the tapped cell.
            intent.putExtra("ID", typelist.get(position).getID());
            intent.putExtra("MC", typelist.get(position).getName());
            startActivity(intent);
            // Runs right after startActivity so the slide-in animation applies to the new
            // activity.
            startActivityRight();
        });
    }

    private void initFresh() {
        final ClassicsHeader classicsHeader = new ClassicsHeader(getLifecycleActivity());
        classicsHeader.setTimeFormat(format);
        // Example: a 72px status bar at density 3 gives toolbarHeight = 72 + 90 = 162px and
        // mHeaderInsetStart = 72 + 30 = 102px.
        final int toolbarHeight = NotchScreenUtil.getStatusBarHeight(getLifecycleActivity()) + DisplayUtil.diptopx(getLifecycleActivity(), 30);
        int mHeaderInsetStart = NotchScreenUtil.getStatusBarHeight(getLifecycleActivity()) + DisplayUtil.diptopx(getLifecycleActivity(), 10);
        // With those numbers the inset is 102 - 162/2 = 21px, converted to dp here, while the
        // header height below stays in px: 162 + 21 = 183px.
        homeSmart.setHeaderInsetStart(DisplayUtil.pxtodip(getLifecycleActivity(), mHeaderInsetStart - toolbarHeight / 2));
        homeSmart.setRefreshHeader(classicsHeader);
        homeSmart.setHeaderHeightPx(toolbarHeight + (mHeaderInsetStart - toolbarHeight / 2));
        isshuaxin = 0;//表示是否刷新过
        homeSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isshuaxin = 1;//影藏刷新
                // Reloads through the same LiveData that initViewModel observes, so the observer
                // ends the refresh.
                homeViewModel.setYoukeInfo();
            }
        });
    }

    private void initViewModel() {
        cusTomDialog.show();
        // Scoped to the activity, so other fragments of the same activity that ask for
        // HomeViewModel get this same instance.
        homeViewModel = new ViewModelProvider(getLifecycleActivity()).get(HomeViewModel.class);
        // Tied to the view lifecycle, so the observer is removed when this view is destroyed.
        homeViewModel.getYoukeInfo().observe(getViewLifecycleOwner(), resource -> {
            Log.v("this5", "getHomeNewInfo  " + resource.CODE);
            // CODE 1 is treated as success. Any other value shows MESSAGE as a toast for 1000 ms.
            if (resource.CODE == 1) {
                cusTomDialog.dismiss();
                // Clearing before addAll makes each reload replace the data rather than append to
                // it.
                chartListBeans.clear();
                typelist.clear();
                titletext.setText(resource.DATA.getCaption());
                chartListBeans.addAll(resource.DATA.getRotaionChartList());
                typelist.addAll(resource.DATA.getResTypeList());
                // Builds a new ImageAdapter over the refilled list and re-applies the visibility
                // rules.
                setupBanner();
                if (homeGjAdapter != null) {
                    homeGjAdapter.notifyDataSetChanged();
                }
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
        // Starts the first load after the observer is registered.
        homeViewModel.setYoukeInfo();
    }

    private void setupBanner() {
        ci.setVisibility(View.VISIBLE);
        pagerHeader.setVisibility(View.VISIBLE);
        pagerHeader.setAdapter(new ImageAdapter(chartListBeans));
        pagerHeader.setIndicator(ci, false);
        pagerHeader.isAutoLoop(false);
        // Takes effect only when auto loop is turned on below, which happens with two or more
        // items.
        pagerHeader.setLoopTime(3000);
        // One item hides the indicator and keeps looping off. Zero items also make the banner
        // invisible. Two or more turn on auto loop.
        if (chartListBeans.size() == 1) {
            ci.setVisibility(View.GONE);
        } else if (chartListBeans.size() == 0) {
            ci.setVisibility(View.GONE);
            pagerHeader.setVisibility(View.INVISIBLE);
        } else {
            pagerHeader.isAutoLoop(true);
        }

    }

    @OnClick({R.id.qrcode, R.id.messagetishilayout})
    public void onClick(View view) {
        int id = view.getId();
        // Only the QR code id starts an action; other ids bound to this method do nothing.
        if (id == R.id.qrcode) {
            // The dispatcher calls requestXc directly if the camera permission is held; otherwise
            // it shows the rationale or requests the permission.
            YouKeHomeFragmentPermissionsDispatcher.requestXcWithPermissionCheck(YouKeHomeFragment.this);
        }
    }

    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Reached only through the dispatcher, once the camera permission is granted.
     */
    public void requestXc() {
        Log.v("this5", "requestXc");
        Intent intent1 = new Intent(getLifecycleActivity(), QrCodeScanActivity.class);
        startActivity(intent1);
    }

    void showRationaleForXc(PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode, request);
    }

    void showDeniedForXc() {
        customToast.show("读写权限授权失败", 1000);
    }

    void showNeverAskForXc() {
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }

    /**
     * The dialog cannot be dismissed without a choice. Allow calls request.proceed(), which asks
     * the system for the permission; Deny calls request.cancel(), which ends in showDeniedForXc.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(getLifecycleActivity())
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores the others.
        YouKeHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(YouKeHomeFragment.this, requestCode, grantResults);
    }

    /**
     * Banner pages for chartListBeans, one full-size ImageView each.
     */
    public class ImageAdapter extends BannerAdapter<GsonYouKeBean.DATABean.RotaionChartListBean, ImageAdapter.BannerViewHolder> {


        public ImageAdapter(List<GsonYouKeBean.DATABean.RotaionChartListBean> datas) {
            super(datas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, GsonYouKeBean.DATABean.RotaionChartListBean data, int position, int size) {
            // Loads the image URL of the item at position through Glide as a bitmap, showing the
            // placeholder until it arrives.
            if (chartListBeans.size() > 0) {
                Glide.with(requireActivity())
                        .asBitmap()
                        .load(chartListBeans.get(position).getImageUrl())
                        .placeholder(R.mipmap.img_1stu_bannerzw)
                        .into(holder.imageView);
            }
        }


        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }

    /**
     * Grid cells of adapter_home_gj, each showing a type's icon and name.
     */
    private class HomeGjAdapter extends BaseQuickAdapter<GsonYouKeBean.DATABean.ResTypeListBean, BaseViewHolder> {


        HomeGjAdapter(List<GsonYouKeBean.DATABean.ResTypeListBean> data) {
            super(R.layout.adapter_home_gj, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonYouKeBean.DATABean.ResTypeListBean resTypeListBean) {
            ImageView imageView = baseViewHolder.getView(R.id.gjiv);
            TextView textView = baseViewHolder.getView(R.id.gjmc);
            // Glide shows the placeholder until the icon from getImgUrl loads.
            Glide.with(requireActivity()).load(resTypeListBean.getImgUrl()).placeholder(R.mipmap.img_1stu_dhzw).into(imageView);
            textView.setText(resTypeListBean.getName());
        }
    }
}
