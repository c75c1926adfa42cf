/*
 * Shows a teacher's messages in two tabs, course change requests and leave requests, with
 * pull-to-refresh and per-message detail screens. One response fills both messagelist and
 * leavelist. initData then copies whichever list the selected tab names into listlinshi, which the
 * adapter wraps, so switching tabs only recopies and redraws without a new request. Results from
 * detail screens update listlinshi and the source list for the current tab. The back button
 * reports to DanLiBean whether either list still holds unread items.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DanLiBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageTeachActivity extends SwipeBackActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.messagerecyle)
    RecyclerView messagerecyle;
    private MessageViewModel messageViewModel;
    private JianKongAdapter adapter;
    /**
     * Course change requests from the last successful response.
     */
    private List<GsonAdminMessage.DATABean> messagelist = new ArrayList<>();
    /**
     * Leave requests from the last successful response.
     */
    private List<GsonAdminMessage.DATABean> leavelist = new ArrayList<>();
    /**
     * The list on screen: a copy of one of the two lists above, refilled in place because the
     * adapter holds this reference.
     */
    private List<GsonAdminMessage.DATABean> listlinshi = new ArrayList<>();
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    /**
     * 0 until the first pull to refresh, then 1 from then on, so every later response ends the
     * refresh animation.
     */
    private int isshuaxin;
    /**
     * Tab titles; their order fixes the positions 0 and 1 that initData and the item click handler
     * test.
     */
    private List<String> listhor = new ArrayList<>();
    @BindView(R.id.product_xq_tab)
    CommonTabLayout productXqTab;
    private List<CustomTabEntity> listtab = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();

    }

    private void inittab() {
        listhor.clear();
        listhor.add("调课");
        listhor.add("请假");
        listtab.clear();
        for(int i=0;i<listhor.size();i++){
            // A per-iteration copy is needed because the anonymous class can capture only
            // effectively final locals.
            int finalI = i;
            listtab.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return listhor.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        // The cast holds because listtab was created as an ArrayList.
        productXqTab.setTabData((ArrayList<CustomTabEntity>) listtab);
        productXqTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only a new selection reloads the shown list; reselecting the current tab does
                // nothing.
                initData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    // Tab 0 shows course change requests, any other tab shows leave requests
    private void initData(int position){
        // addAll copies references, not beans, so the shown items are the same objects held in the
        // source lists.
        listlinshi.clear();
        if(position==0){
            listlinshi.addAll(messagelist);
        }else {
            listlinshi.addAll(leavelist);
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view must be set before ButterKnife.bind looks up the annotated views.
        baseSetContentView(R.layout.activity_message_teach);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // Runs before initrecyle and inittab, so the observer has to tolerate a null adapter. It
        // reads the selected tab from productXqTab, which bind has already filled.
        initViewModel();
        initFresh();
        initrecyle();
        inittab();
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart,this);
        isshuaxin=0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin=1;
            // Reloads both lists for the same account; the observer then rebuilds the shown list.
            messageViewModel.setMessageTeachInfo(MyApplication.getUserInfo().getAccountID());
        });
    }

    private void initViewModel() {
        // Dismissed at the start of the observer, on success and failure alike.
        cusTomDialog.show();
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        messageViewModel.getMessageTeachInfo().observe(this, gsonAdminMessageResource -> {
            cusTomDialog.dismiss();
            if (gsonAdminMessageResource.CODE ==1) {
                messagelist.clear();
                leavelist.clear();
                messagelist.addAll(gsonAdminMessageResource.DATA.getCourseApplyList());
                leavelist.addAll(gsonAdminMessageResource.DATA.getStudentLeaveList());
                // Rebuilds the shown list for whichever tab is selected, so a refresh keeps the
                // user on the same tab.
                initData(productXqTab.getCurrentTab());
                if(isshuaxin==1){
                    homeSmart.finishRefresh();
                }
            } else {
                // Any CODE other than 1 shows MESSAGE in a toast and leaves all three lists
                // untouched.
                customToast.show(gsonAdminMessageResource.MESSAGE,1000);

                if(isshuaxin==1){
                    homeSmart.finishRefresh();
                }
            }
        });
        messageViewModel.setMessageTeachInfo(MyApplication.getUserInfo().getAccountID());
    }

    private void initrecyle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        messagerecyle.setLayoutManager(linearLayoutManager);

        adapter = new JianKongAdapter(listlinshi);
        messagerecyle.setAdapter(adapter);
        // Position indexes listlinshi, which mirrors the selected tab. Tab 0 opens the course
        // change detail and tab 1 the leave detail, both under request code 1.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(productXqTab.getCurrentTab()==0){
                Intent intent =new Intent(MessageTeachActivity.this, MessageDetailZtXsActivity.class);
                intent.putExtra("bean",listlinshi.get(position));
                startActivityForResult(intent,1);
                startActivityRight();
            }else if(productXqTab.getCurrentTab()==1){
                Intent intent =new Intent(MessageTeachActivity.this, MessageLeaveDetailActivity.class);
                intent.putExtra("bean",listlinshi.get(position));
                startActivityForResult(intent,1);
                startActivityRight();
            }
        });
    }

    // Copies the changed state of a message into the item with the same ID
    private void setData(GsonAdminMessage.DATABean databean,List<GsonAdminMessage.DATABean> llist){
        // Updates every item with an equal ID; items with other IDs keep their values.
        for(GsonAdminMessage.DATABean b:llist){
            if(databean.getID().equals(b.getID())){
                b.setAuditState(databean.getAuditState());
                b.setReadTeachState(databean.getReadTeachState());
                b.setReadState(databean.getReadState());
                b.setAuditRemark(databean.getAuditRemark());
                b.setCaption(databean.getCaption());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1&&resultCode==1){
            GsonAdminMessage.DATABean databean= (GsonAdminMessage.DATABean) data.getSerializableExtra("bean");
            // listlinshi is updated for the redraw, and the current tab's source list as well, so
            // the change survives the next initData copy when tabs switch.
            setData(databean,listlinshi);
            // The source list is chosen by the tab selected when the result arrives.
            if(productXqTab.getCurrentTab()==0){
                setData(databean,messagelist);
            }else {
                setData(databean,leavelist);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders rows into the adapter_message layout from listlinshi, so its content follows the
     * selected tab.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonAdminMessage.DATABean, BaseViewHolder> {

        private List<GsonAdminMessage.DATABean> list;

        public JianKongAdapter(@Nullable List<GsonAdminMessage.DATABean> data) {
            super(R.layout.adapter_message, data);
            list = data;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, GsonAdminMessage.DATABean product) {
            baseViewHolder.setText(R.id.messagemc, product.getCaption());
            baseViewHolder.setText(R.id.messagetime, product.getRecDate());
            baseViewHolder.setText(R.id.messagename, product.getName());
            // A teacher read state of 0 shows the ydzt view; both branches set visibility because
            // rows are recycled.
            if(product.getReadTeachState()==0){
                baseViewHolder.getView(R.id.ydzt).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.ydzt).setVisibility(View.GONE);
            }
        }


    }


    // Tells the home screen whether unread messages remain and that it should refresh
    @OnClick(R.id.toolback)
    public void onClick() {
        // Counts items whose teacher read state is 0 across both lists. For example, 1 unread
        // course change and 2 unread leaves give i = 3, which sets the home teacher flag to 1; if
        // there are none, the flag is set to 0.
        int i=0;
        for(GsonAdminMessage.DATABean d:messagelist){
            if(d.getReadTeachState()==0){
                i=i+1;
            }
        }
        for(GsonAdminMessage.DATABean d:leavelist){
            if(d.getReadTeachState()==0){
                i=i+1;
            }
        }
        if(i>0){
            DanLiBean.getInstance().setHometeachsx(1);
        }else {
            DanLiBean.getInstance().setHometeachsx(0);
        }
        // Set to 1 on every exit through this button, whatever the count.
        DanLiBean.getInstance().setHometeachsfsx(1);
        onBackPressed();
    }
}
