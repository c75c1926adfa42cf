/*
 * Photo album for one resource, fetched by the "ID" intent extra. Each image URL becomes a bean
 * with angle 90 and gets its own PhotoView; a ViewPager pages those views while a horizontal
 * RecyclerView shows thumbnails. The two stay in step: tapping a thumbnail selects that page,
 * selecting a page scrolls its thumbnail to the left edge, and user scrolling of the strip selects
 * the first visible item as the page. The isfirst flag keeps this syncing off until the first user
 * scroll. The rotate button reloads the current image rotated by its stored angle, then adds 90 to
 * that angle.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.FullImage;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.scjzzyjsxy.utils.ZdyAnimation;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ZiyuanViewModel;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class XcTp_AlbumActivity extends BaseActivity {

    @BindView(R.id.mine_yijian_back)
    ImageView mineYijianBack;
    @BindView(R.id.xqtitle)
    TextView xqtitle;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.photo_vp)
    ViewPager photoVp;
    @BindView(R.id.photo_recyle)
    RecyclerView photoRecyle;
    @BindView(R.id.photo_roate)
    ImageView photoRoate;
    @BindView(R.id.photo_scbox)
    CheckBox photoScbox;


    private ZiyuanViewModel viewModel;
    /**
     * Shared data source: the pager, the thumbnail adapter and the rotate button all index into it
     * by page position.
     */
    List<GsonXcTpDetailBean.DATABean> list = new ArrayList<>();
    /**
     * One PhotoView per image, at the same index as in list; the pager reuses these views instead
     * of creating new ones.
     */
    List<PhotoView> photoViewlist = new ArrayList<>();
    private String ID;


    public void initViewModel() {
        cusTomDialog.show();
        // The view model is created here, so initViewModel must run before anything uses
        // viewModel.
        viewModel = new ViewModelProvider(this).get(ZiyuanViewModel.class);
        viewModel.getZyDetailInfo().observe(this, resource -> {
            if (resource.CODE == 1) {
                xqtitle.setText(resource.DATA.getName());
                list.clear();
                // Every image starts with XZJD 90, which is the rotation the next press of the
                // rotate button will apply.
                for (String item : resource.DATA.getImgUrls()) {
                    GsonXcTpDetailBean.DATABean databean = new GsonXcTpDetailBean.DATABean();
                    databean.setXZJD(90);
                    databean.setImageUrl(item);
                    list.add(databean);
                }
                // Builds the pager and thumbnail strip from the freshly filled list.
                initData();
                cusTomDialog.dismiss();
            } else {
                cusTomDialog.dismiss();
                customToast.show(resource.MESSAGE, 1000);
            }
        });
        viewModel.setZyDetailInfo(ID);
    }

    private void initData() {
        for (int i = 0; i < list.size(); i++) {
            PhotoView mImg = new PhotoView(this);
            mImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoViewlist.add(mImg);
        }
        photoVp.setAdapter(new HeaderAdapter());
        // Keeps up to three pages on each side of the current one attached to the pager.
        photoVp.setOffscreenPageLimit(3);

        // 设置RecyclerView 布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this); // 线性布局
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRecyle.addItemDecoration(new SpaceItemAllDecoration(new int[]{DisplayUtil.diptopx(this,10), 0, 0, 0}));

        //给RecyclerView设置布局管理器
        photoRecyle.setLayoutManager(linearLayoutManager);
        // 初始化 QuickAdapter
        QuickAdapter adapter = new QuickAdapter();
        adapter.setAdapterAnimation(new ZdyAnimation());
        //设置动画重复执行
        adapter.setAnimationFirstOnly(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A thumbnail tap moves the pager to the same index with a smooth scroll.
                photoVp.setCurrentItem(position, true);
            }
        });
        //给RecyclerView设置适配器
        photoRecyle.setAdapter(adapter);

        // The tag holds the current page index, starting at 0; onPageSelected updates it.
        photoVp.setTag(0);
        photoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The direction is judged only mid-swipe. With lastValue 100 and a new offset of
                // 150 the offset grew, so isLeft becomes true; with a new offset of 80 it becomes
                // false.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;
                // These flags record which widget moved last; they are only logged.
                vpbool = true;
                recylebool = false;

            }


            @Override
            public void onPageSelected(int currentPosition) {
                Log.v("this5", " onPageSelected      " + isfirst);
                // While isfirst is true, selections made during initial setup are ignored; the
                // first scroll state change of either widget clears it.
                if (!isfirst) {
                    photoVp.setTag(currentPosition);

                    if (photoViewlist.size() > 0) {
                        // 已旋转或已放大的图片切换回来时重新加载原图
                        if (list.get(currentPosition).getXZJD() > 90 || photoViewlist.get(currentPosition).getScale() > 1) {
                            Glide.with(XcTp_AlbumActivity.this).load(list.get(currentPosition).getImageUrl()).placeholder(R.mipmap.u708).into(photoViewlist.get(currentPosition));
                            list.get(currentPosition).setXZJD(90);
                        }
                    }
                    ((LinearLayoutManager) photoRecyle.getLayoutManager()).scrollToPositionWithOffset(currentPosition, 0);
                    Log.v("this5", " onPageScrolled   isLeft   " + vpbool + "   " + recylebool);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                isfirst = false;
            }

        });

        //缩略图列表滚动时同步ViewPager
        photoRecyle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recylebool = true;
                vpbool = false;
                isfirst = false;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.v("this5", " onScrolled      " + isfirst);
                // dx is 0 when the strip was only laid out again, as when the pager moved it
                if (!isfirst && dx != 0) {
                    // A partly visible item counts as first. If thumbnail 3 is cut off at the left
                    // edge, the pager goes to page 3.
                    int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    photoVp.setCurrentItem(firstPosition, true);
                }
            }
        });
    }

    private boolean recylebool;
    private boolean vpbool;
    /**
     * True until the first user scroll of either widget; see onPageScrollStateChanged and
     * onScrollStateChanged.
     */
    private boolean isfirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xc_tp_album2);
        ButterKnife.bind(this);
        ID = getIntent().getStringExtra("ID");
        // Hands the top bar, title and back icon to NotchScreenUtil before the data request
        // starts.
        NotchScreenUtil.showAction(this, revlayout, xqtitle, mineYijianBack, null, null);
        initViewModel();

    }


    /**
     * Glide transformation that rotates the loaded bitmap by a fixed angle in degrees.
     */
    public class RotateTransformation extends BitmapTransformation {
        private float rotateRotationAngle = 0f;

        public RotateTransformation(Context context, float rotateRotationAngle) {
            this.rotateRotationAngle = rotateRotationAngle;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

            Matrix matrix = new Matrix();

            matrix.postRotate(rotateRotationAngle);
            // Rotates the whole bitmap with filtering. createBitmap sizes the result to the
            // rotated bounds, so at 90 degrees width and height swap.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }


    /*-----ViewPager适配器-----*/
    private class HeaderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per image in list.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View item =
                    LayoutInflater.from(XcTp_AlbumActivity.this).inflate(R.layout.adapter_album2, null);

            // Returns the prebuilt PhotoView for this index, so its zoom state can be read in
            // onPageSelected. The view itself is the page key, which is why isViewFromObject
            // compares by identity.
            PhotoView mImg = photoViewlist.get(position);
            Glide.with(XcTp_AlbumActivity.this).load(list.get(position).getImageUrl()).placeholder(R.mipmap.u708).into(mImg);
            container.addView(mImg);
            mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return mImg;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's PhotoView, and instantiateItem can add the same view back later.
            container.removeView((View) object);
        }
    }

    /**
     * Pixel offset from the previous onPageScrolled call, used to tell the swipe direction.
     */
    private int lastValue = -1;
    private boolean isLeft = true;

    private class QuickAdapter extends BaseQuickAdapter<GsonXcTpDetailBean.DATABean, BaseViewHolder> {
        public QuickAdapter() {
            // The adapter is given the activity's own list, so it shows the same beans that the
            // pager uses.
            super(R.layout.adapter_album_item_product_hor_test, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonXcTpDetailBean.DATABean item) {
            FullImage imageView = helper.getView(R.id.tool_iv);
            Glide.with(XcTp_AlbumActivity.this).load(item.getImageUrl()).placeholder(R.mipmap.u710).into(imageView);  // 设置图片
            TextView background = helper.getView(R.id.head);
            // The "head" view is visible only on the last thumbnail. With one image, position 0
            // shows it.
            if (helper.getAdapterPosition() == list.size() - 1) {
                background.setVisibility(View.VISIBLE);
            } else {
                background.setVisibility(View.GONE);
            }
        }
    }


    private int bottomcs = -1;

    @OnClick({R.id.mine_yijian_back, R.id.photo_roate, R.id.photo_scbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_yijian_back:
                onBackPressed();
                break;
            case R.id.photo_roate:
                // Skipped when there are no images, since the current index would have nothing to
                // point at.
                if (photoViewlist.size() > 0) {

                    // Glide always reloads from the URL, so the rotation is applied to the
                    // original image rather than stacked: presses apply 90, 180, 270 and then 360
                    // (upright).
                    Glide.with(XcTp_AlbumActivity.this).load(list.get(photoVp.getCurrentItem()).getImageUrl()).placeholder(R.mipmap.u708)
                            .transform(new RotateTransformation(XcTp_AlbumActivity.this, list.get(photoVp.getCurrentItem()).getXZJD())).into(photoViewlist.get(photoVp.getCurrentItem()));
                    // The angle is read after the load is started, so the stored value is always
                    // the one the next press will use.
                    int i = list.get(photoVp.getCurrentItem()).getXZJD();
                    list.get(photoVp.getCurrentItem()).setXZJD(i + 90);
                }
                break;
            case R.id.photo_scbox:
                break;
        }
    }
}
