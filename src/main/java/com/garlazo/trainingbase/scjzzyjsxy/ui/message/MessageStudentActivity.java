/*
 * Shows a student's message list with pull-to-refresh and opens each message in a detail screen.
 * LoadData sets the layout and binds the views, then sets up the view model, the refresh layout
 * and the list, in that order. The view model's LiveData refills messagelist, and the adapter
 * wraps that same list, so clearing, refilling and notifying it is how the screen updates. A
 * detail screen hands back its changed bean through onActivityResult. The back button reports to
 * DanLiBean whether any unread messages remain before leaving.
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

public class MessageStudentActivity extends SwipeBackActivity {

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
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, because the adapter keeps this same reference.
     */
    private List<GsonAdminMessage.DATABean> messagelist = new ArrayList<>();
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    /**
     * 0 until the user first pulls to refresh, then 1 for the rest of the screen's life, so every
     * later response also ends the refresh animation.
     */
    private int isshuaxin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();

    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        baseSetContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // Runs before initrecyle, so the observer has to tolerate a null adapter; data it stores
        // in messagelist still shows, because the adapter is later built on that same list.
        initViewModel();
        initFresh();
        initrecyle();

    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart,this);
        isshuaxin=0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin=1;
            // Re-requests the same account's messages; the result comes back through the observer
            // registered in initViewModel.
            messageViewModel.setMessageStuInfo(MyApplication.getUserInfo().getAccountID());
        });
    }

    private void initViewModel() {
        // The dialog opened here is dismissed at the start of the observer, on success and failure
        // alike.
        cusTomDialog.show();
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        messageViewModel.getMessageStuInfo().observe(this, gsonAdminMessageResource -> {
            cusTomDialog.dismiss();
            // CODE 1 means success; any other code shows MESSAGE in a toast and leaves the current
            // list untouched.
            if (gsonAdminMessageResource.CODE ==1) {
                messagelist.clear();
                messagelist.addAll(gsonAdminMessageResource.DATA);
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }

                if(isshuaxin==1){
                    homeSmart.finishRefresh();
                }
            } else {
                customToast.show(gsonAdminMessageResource.MESSAGE,1000);

                if(isshuaxin==1){
                    homeSmart.finishRefresh();
                }
            }
        });
        // Issues the first request for the logged-in account's messages.
        messageViewModel.setMessageStuInfo(MyApplication.getUserInfo().getAccountID());
    }

    private void initrecyle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        messagerecyle.setLayoutManager(linearLayoutManager);

        adapter = new JianKongAdapter(messagelist);
        messagerecyle.setAdapter(adapter);
        // The clicked bean is sent as the "bean" extra under request code 1, which is the only
        // code onActivityResult acts on.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent =new Intent(MessageStudentActivity.this, MessageDetailStudentZtXsActivity.class);
            intent.putExtra("bean",messagelist.get(position));
            startActivityForResult(intent,1);
            startActivityRight();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 carries an updated bean to merge; any other result leaves the list as
        // it is.
        if(requestCode==1&&resultCode==1){
             // Copy the state changed in the detail screen back into the matching list item
             GsonAdminMessage.DATABean databean= (GsonAdminMessage.DATABean) data.getSerializableExtra("bean");
             for(GsonAdminMessage.DATABean b:messagelist){
                 // Matches on ID with equals, so every item sharing that ID receives the five
                 // copied fields; the rest of each item is kept.
                 if(databean.getID().equals(b.getID())){
                     b.setAuditState(databean.getAuditState());
                     b.setReadTeachState(databean.getReadTeachState());
                     b.setReadState(databean.getReadState());
                     b.setAuditRemark(databean.getAuditRemark());
                     b.setCaption(databean.getCaption());
                 }
             }
            // A full redraw is used because the matching positions are not tracked.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders each bean into the adapter_message row layout, drawing from the list passed in,
     * which here is messagelist.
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
            // A read state of 0 shows the ydzt view. Both branches set visibility because a
            // recycled row otherwise keeps whatever the previous item left.
            if(product.getReadState()==0){
                baseViewHolder.getView(R.id.ydzt).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.ydzt).setVisibility(View.GONE);
            }
        }


    }


    // Tells the home screen whether unread messages remain and that it should refresh
    @OnClick(R.id.toolback)
    public void onClick() {
        // Counts items whose read state is 0. For example, states 0, 1, 0 give i = 2, which sets
        // the home student flag to 1; if every state is non-zero, the flag is set to 0.
        int i=0;
        for(GsonAdminMessage.DATABean d:messagelist){
            if(d.getReadState()==0){
                i=i+1;
            }
        }
        if(i>0){
            DanLiBean.getInstance().setHomestudentsx(1);
        }else {
            DanLiBean.getInstance().setHomestudentsx(0);
        }
        // Set to 1 on every exit through this button, whatever the count.
        DanLiBean.getInstance().setHomestudentsfsx(1);
        onBackPressed();
    }
}
