/*
 * Shows the details of one device application, taken from the serializable "bean" intent extra.
 * The applicant header is filled from the locally stored user. Setup runs in a fixed order: the
 * layout is set before the views are bound, the detail observer is registered before the request
 * is sent, and the list adapter is created last. When the view model delivers the detail, the
 * observer fills the remark and device rows into a list shared with the adapter. For state 2 it
 * also shows the rejection card and reason.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiUseBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.SheBeiViewModel;

import java.util.ArrayList;
import java.util.List;

public class SheBeiSqShBhActivity extends SwipeBackActivity {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.sqjs)
    TextView sqjs;
    @BindView(R.id.sqjyr)
    TextView sqjyr;
    @BindView(R.id.sqbanji)
    TextView sqbanji;
    @BindView(R.id.sqxh)
    TextView sqxh;
    @BindView(R.id.sqjysm)
    TextView sqjysm;
    @BindView(R.id.bhly)
    TextView bhly;
    @BindView(R.id.sbsqrecyle)
    RecyclerView sbsqrecyle;
    @BindView(R.id.sqbanjilayout)
    LinearLayout sqbanjilayout;
    @BindView(R.id.sqxuehaolayout)
    LinearLayout sqxuehaolayout;
    @BindView(R.id.sbsqbhlayout)
    CardView cardView;
    @BindView(R.id.nestscroll)
    NestedScrollView nestscroll;

    private SheBeiViewModel sheBeiViewModel;
    /**
     * The same instance is handed to the adapter, so the observer's clear and addAll refill it in
     * place and notifyDataSetChanged shows the new rows.
     */
    private List<GsonSheBeiUseBean.DATABean.DeviceListBean> list=new ArrayList<>();
    /**
     * Null when the extra is absent; then no request is sent and the loading dialog is never
     * shown.
     */
    private GsonSheBeiSyBean.DATABean listBean;
    private JianKongAdapter jrkcAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }


    @Override
    public void LoadData() {
        super.LoadData();
        // The content view must exist before ButterKnife.bind, because the binding looks up
        // required views and throws if one is missing.
        baseSetContentView(R.layout.activity_shebeisqshbh);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this,revlayout,titletext,toolback,null,null);

        listBean = (GsonSheBeiSyBean.DATABean) getIntent().getSerializableExtra("bean");
        UserInfo user=DbManager.getInstance(this).getUserDao().getUser();
        // Class and student-number rows start hidden and are shown only for a user whose role is
        // not 1. If no user is stored, they stay hidden and the name and role texts keep their
        // layout values.
        sqxuehaolayout.setVisibility(View.GONE);
        sqbanjilayout.setVisibility(View.GONE);
        if(user!=null){
            sqjyr.setText(user.getCnName());
            if(user.getRoleID()==1){
                sqjs.setText("教师");
            }else{
                sqjs.setText("学生");
                sqxuehaolayout.setVisibility(View.VISIBLE);
                sqbanjilayout.setVisibility(View.VISIBLE);
                sqbanji.setText(user.getClassName());
                // The student-number field is filled from getEnName as it stands.
                sqxh.setText(user.getEnName());
            }
        }

        initViewModel();
        initrecyle();
    }

    private void initrecyle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        sbsqrecyle.setLayoutManager(linearLayoutManager);
        // Turning nested scrolling off lets the rows scroll with the outer NestedScrollView
        // instead of scrolling on their own.
        sbsqrecyle.setNestedScrollingEnabled(false);
        jrkcAdapter = new JianKongAdapter(list);
        sbsqrecyle.setAdapter(jrkcAdapter);
    }
    private void initViewModel() {
        // Shown only when a detail request is sent; dismissed when its result reaches the observer.
        if(listBean!=null){
            cusTomDialog.show();
        }
        sheBeiViewModel = new ViewModelProvider(this).get(SheBeiViewModel.class);
        //获取设备详情
        sheBeiViewModel.getDeviceDetail().observe(this, bean -> {
            cusTomDialog.dismiss();
            list.clear();
            list.addAll(bean.DATA.getDeviceList());
            sqjysm.setText(bean.DATA.getRemark());

            // The card is hidden first and shown again only for state 2, so a later delivery with
            // another state does not leave it visible.
            cardView.setVisibility(View.GONE);
            if(listBean.getState()==2){
                cardView.setVisibility(View.VISIBLE);
                bhly.setText(bean.DATA.getCheckRemark());
                titletext.setText("申请详情-已驳回");
            }
            // initViewModel runs before initrecyle, so the adapter may not exist yet. Rows added
            // to the shared list before then still appear once the adapter is attached.
            if(jrkcAdapter!=null)
            jrkcAdapter.notifyDataSetChanged();

        });
        if(listBean!=null){
            // Sent only after the observer is registered, so its result reaches the code above;
            // the same null check gates the dialog.
            sheBeiViewModel.setSheBeiDetailInfo(listBean.getID());
        }

    }

    @OnClick({R.id.toolback})
    public void onClick(View view) {
        if(view.getId()==R.id.toolback){
            onBackPressed();
        }
    }


    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiUseBean.DATABean.DeviceListBean, BaseViewHolder> {
        /**
         * The activity's list, read here to find which row is last.
         */
        private List<GsonSheBeiUseBean.DATABean.DeviceListBean> list;
        public JianKongAdapter(List<GsonSheBeiUseBean.DATABean.DeviceListBean> data) {
            super(R.layout.adapter_shebeisqshbh, data);
            this.list=data;
        }

        @Override
        protected void convert(BaseViewHolder holder, GsonSheBeiUseBean.DATABean.DeviceListBean bean) {
            holder.setText(R.id.sbdetailmc,bean.getName());
            holder.setText(R.id.sbdetailsx,"x"+bean.getTotal());
            // With 3 rows, position 2 equals size-1, so only that row hides its sbsqfgx divider.
            // Both branches set visibility because a recycled holder keeps whatever it had before.
            if(holder.getAdapterPosition()== list.size()-1){
                holder.getView(R.id.sbsqfgx).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.sbsqfgx).setVisibility(View.VISIBLE);
            }
        }
    }
}
