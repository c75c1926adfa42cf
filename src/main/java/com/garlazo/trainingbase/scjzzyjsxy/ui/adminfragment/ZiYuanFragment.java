/*
 * Screen that browses resource categories: a tab strip of top-level types over a ViewPager, and a
 * two-column grid of small types whose items open ZiYuanListActivity. Data comes from an
 * activity-scoped ZiyuanViewModel through two observers. The home-info result refills both the tab
 * list and the grid list and rebuilds the pager. Selecting a tab requests that type's small types,
 * and this result replaces only the grid list. flag records that a tab has been chosen, so
 * pull-to-refresh reloads either the home info or the current tab. isshuaxin tells the observers
 * to end the refresh animation.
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
import androidx.fragment.app.Fragment;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZiYuanHomeBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.ZiYuanListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CusTomDialog;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CustomToast;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SimpleCardFragment;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ZiYuanFragment extends BaseFragment {

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.ziyuanrecyle)
    RecyclerView ziyuanrecyle;
    @BindView(R.id.product_xq_tab)
    SlidingTabLayout productXqTab;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.product_vp)
    ViewPager productVp;

    /**
     * Created in initrecyle, which runs after the observers are registered, so the observers check
     * it for null before notifying.
     */
    private JianKongAdapter adapter;
    /**
     * The same list instance is handed to JianKongAdapter, so the observers clear and refill it in
     * place and then notify.
     */
    private List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> listhor = new ArrayList<>();
    private ZiyuanViewModel ziyuanViewModel;
    private CustomToast customToast;
    private CusTomDialog cusTomDialog;
    /**
     * Indexed by tab position: the refresh listener and onTabSelect look up the selected type's ID
     * here.
     */
    private List<GsonZiYuanHomeBean.DATABean.ResTypeListBean> listtab = new ArrayList<>();
    /**
     * One SimpleCardFragment per tab; cleared before each home-info refill so that inittab does
     * not append duplicates.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Built on the first inittab call; later calls only notify it.
     */
    private BaseActivity.MyPagerAdapter myPagerAdapter;
    /**
     * Starts at 0 and is set to 1 by onTabSelect; the refresh listener reads it to choose what to
     * reload.
     */
    private int flag;
    /**
     * Set to 1 once the user pulls to refresh; both observers then call finishRefresh on success
     * and on failure.
     */
    private int isshuaxin = 0;

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ziyuan, null);
        ButterKnife.bind(this, view);
        customToast = new CustomToast(getLifecycleActivity());
        cusTomDialog = new CusTomDialog(getLifecycleActivity());
        NotchScreenUtil.showTitle(getLifecycleActivity(), revlayout, null, null, titletext, null);
        // Registers the observers and starts the first load before the grid exists, which is why
        // the observers null-check the adapter.
        initViewModel();
        initFresh();
        initrecyle();
        return view;
    }

    /**
     * Applies the app's shared refresh setup to homeSmart and installs the pull-to-refresh
     * handler.
     */
    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, getLifecycleActivity());
        isshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            // Before any tab is selected, the whole home info is reloaded. After a selection, only
            // the current tab's small types are reloaded; for example, with tab 2 current, the
            // request uses listtab.get(2).getID().
            if (flag == 0) {
                ziyuanViewModel.setHomeInfo();
            } else {
                getSmallFl(listtab.get(productXqTab.getCurrentTab()).getID());
            }
        });

    }

    /**
     * Shows the loading dialog; both branches of the home-info observer dismiss it.
     */
    private void initViewModel() {
        cusTomDialog.show();
        // The ViewModel is scoped to the activity, and both observers follow this fragment's view.
        ziyuanViewModel = new ViewModelProvider(getLifecycleActivity()).get(ZiyuanViewModel.class);
        ziyuanViewModel.getHomeInfo().observe(getViewLifecycleOwner(), dataBeanResource -> {
            Log.v("this5", "getHomeNewInfo  " + dataBeanResource.CODE);
            // CODE 1 takes the success path; any other code shows MESSAGE for 1000 ms instead.
            if (dataBeanResource.CODE == 1) {
                cusTomDialog.dismiss();
                // All three lists are emptied first so that the new result replaces, rather than
                // extends, the tabs, fragments and grid.
                listhor.clear();
                listtab.clear();
                mFragments.clear();
                listhor.addAll(dataBeanResource.DATA.getResSmallTypeList());
                listtab.addAll(dataBeanResource.DATA.getResTypeList());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Rebuilds the pager titles and fragments from the refilled listtab.
                inittab();
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                cusTomDialog.dismiss();
                customToast.show(dataBeanResource.MESSAGE, 1000);
                if (isshuaxin == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        // Issued after the observer is attached, so the first result reaches it.
        ziyuanViewModel.setHomeInfo();

        // Result of a tab's small-type request; it replaces only the grid contents and leaves the
        // tabs unchanged.
        ziyuanViewModel.getZyFlInfo().observe(getViewLifecycleOwner(), resource -> {
            if (resource.CODE == 1) {
                listhor.clear();
                Log.v("this5", "dataBeanResource  " + resource.DATA.size());
                listhor.addAll(resource.DATA);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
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
    }

    /**
     * Fires the request only; the data arrives through the getZyFlInfo observer.
     */
    private void getSmallFl(String id) {
        ziyuanViewModel.setZyFlInfo(id);
    }

    /**
     * Builds a title array parallel to listtab and one fragment per entry, then feeds both to the
     * pager and the tab strip.
     */
    private void inittab() {
        String[] mTitles = new String[listtab.size()];
        for (int i = 0; i < listtab.size(); i++) {
            mFragments.add(new SimpleCardFragment(getLifecycleActivity()).getInstance(listtab.get(i).getName()));
            mTitles[i] = listtab.get(i).getName();
        }
        if (myPagerAdapter != null) {
            myPagerAdapter.notifyDataSetChanged();
        } else {
            myPagerAdapter = new BaseActivity.MyPagerAdapter(requireActivity().getSupportFragmentManager(), mFragments, mTitles);
            productVp.setAdapter(myPagerAdapter);
        }
        // Re-attaches the strip with the new titles so that it matches the rebuilt pager.
        productXqTab.setViewPager(productVp, mTitles);
        productXqTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // From now on, refresh targets the current tab instead of the home info.
                flag = 1;
                getSmallFl(listtab.get(position).getID());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initrecyle() {
        // A two-column grid; the divider logic in convert depends on this column count.
        GridLayoutManager layoutmanager = new GridLayoutManager(getLifecycleActivity(), 2);
        ziyuanrecyle.setLayoutManager(layoutmanager);
        // Spacing of 6 dp converted to pixels and applied to all four sides of each item.
        int space = DisplayUtil.diptopx(requireActivity(), 6);
        SpaceItemAllDecoration spaceItemDecoration = new SpaceItemAllDecoration(new int[]{space, space, space, space});
        ziyuanrecyle.addItemDecoration(spaceItemDecoration);
        adapter = new JianKongAdapter(listhor);
        ziyuanrecyle.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent i = new Intent(getLifecycleActivity(), ZiYuanListActivity.class);
            // The list screen receives the small type's ID as "ID" and its name as "MC".
            i.putExtra("ID", listhor.get(position).getID());
            i.putExtra("MC", listhor.get(position).getName());
            startActivity(i);
            // Called after startActivity because the pending transition applies to the activity
            // just started.
            startActivityRight();
        });
    }

    /**
     * Binds each small type to an image and a name, and decides which grid dividers to show from
     * the item's position.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean, BaseViewHolder> {
        private List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> list;

        public JianKongAdapter(List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean> list) {
            super(R.layout.adapter_ziyuan, list);
            // This is the listhor instance, so list.size() in convert reflects the current grid
            // contents.
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean item) {
            // Loads the item's image URL into zyiv, using the host activity as the Glide context.
            Glide.with(requireActivity()).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.zyiv));
            helper.setText(R.id.zymc, item.getName());
            // With two columns, the last grid row (one item with an odd count) is the bottom row and
            // the first two positions the top row. For example, with 6 items, positions 4 and 5 show
            // the bottom divider and positions 0 and 1 show the head divider; with 5, position 4 alone
            // shows the bottom divider.
            if (helper.getAdapterPosition() >= (list.size() - 1) / 2 * 2) {
                helper.getView(R.id.ziyuanbottomfgx).setVisibility(View.VISIBLE);
                // A bottom-row item that is also in the first row gets both dividers; for example,
                // with 2 items, positions 0 and 1 both show the head and bottom dividers.
                helper.getView(R.id.ziyuanheadfgx).setVisibility(helper.getAdapterPosition() < 2 ? View.VISIBLE : View.GONE);
            } else {
                // Rows above the last one: only the first row (positions 0 and 1) shows the head
                // divider.
                if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
                    helper.getView(R.id.ziyuanheadfgx).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ziyuanbottomfgx).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ziyuanheadfgx).setVisibility(View.GONE);
                    helper.getView(R.id.ziyuanbottomfgx).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 打开Activity后的右侧滑入动画
     */
    public void startActivityRight() {
        // overridePendingTransition applies to the activity that was just started, so this must
        // follow startActivity.
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Only forwards to the superclass; nothing here handles the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
