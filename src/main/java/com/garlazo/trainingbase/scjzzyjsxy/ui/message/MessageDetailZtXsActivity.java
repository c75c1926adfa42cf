/*
 * Shows one message's course details, original and changed start and end dates, caption, record
 * date and an audit remark, all read from a GsonAdminMessage.DATABean passed as the "bean" intent
 * extra. If the bean's getReadTeachState is 0, LoadData asks MessageViewModel to mark it read, and
 * an observed result with CODE 1 sets flag and that state to 1. When the user leaves, a set flag
 * returns the updated bean to the caller with result code 1.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;

public class MessageDetailZtXsActivity extends SwipeBackActivity {

    //返回按钮
    @BindView(R.id.toolback)
    ImageView toolback;
    //工具条title
    @BindView(R.id.titletext)
    TextView titletext;
    //标题栏
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    //消息标题
    @BindView(R.id.kcztmc)
    TextView kcztmc;
    //课程名称
    @BindView(R.id.msgkcmc)
    TextView msgkcmc;
    //基地名称
    @BindView(R.id.msgjdname)
    TextView msgjdname;
    //开始时间
    @BindView(R.id.msgkssj)
    TextView msgkssj;
    //结束时间
    @BindView(R.id.msgjssj)
    TextView msgjssj;
    //修改开始时间
    @BindView(R.id.msgxgkssj)
    TextView msgxgkssj;
    //修改结束时间
    @BindView(R.id.msgxgjssj)
    TextView msgxgjssj;
    //班级名称
    @BindView(R.id.msgbanji)
    TextView msgbanji;
    //审核备注
    @BindView(R.id.messageshbz)
    TextView messageshbz;
    //时间
    @BindView(R.id.kctime)
    TextView kctime;
    /**
     * Bean from the intent, and also the object handed back in onBackPressed, so changes made by
     * the read observer reach the caller.
     */
    private GsonAdminMessage.DATABean dataBean;

    /**
     * 0 until a read mark succeeds, then 1 for the rest of the activity's life.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调用页面数据加载
        LoadData();
    }


    /**
     * 加载页面数据
     */

    @Override
    public void LoadData() {
        super.LoadData();
        // The layout is set before bind, since the binding searches the window's views.
        baseSetContentView(R.layout.activity_message_detail_ztxs);
        ButterKnife.bind(this);

        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);


        // Without the extra nothing is filled in and no read request is made.
        dataBean = (GsonAdminMessage.DATABean) getIntent().getSerializableExtra("bean");
        if (dataBean != null) {
            GsonAdminMessage.DATABean.CourceBean cource = dataBean.getCource();
            msgkcmc.setText(cource.getName());
            msgjdname.setText(cource.getWorkplaceName());
            msgbanji.setText(cource.getClassName());

            msgkssj.setText(cource.getBeginDate());
            msgjssj.setText(cource.getEndDate());

            // The changed dates are shown beside the original ones from the same course.
            msgxgkssj.setText(cource.getChangeBeginDate());
            msgxgjssj.setText(cource.getChangeEndDate());

            kcztmc.setText(dataBean.getCaption());
            kcztmc.getPaint().setFakeBoldText(true);

            kctime.setText(dataBean.getRecDate());
            // Hidden unless the audit remark is non-empty; the branch below sets only the text, so
            // with audit state 0 and a non-empty audit remark the visible view ends up showing the
            // course change remark.
            messageshbz.setVisibility(View.GONE);
            if (dataBean.getAuditRemark() != null && !dataBean.getAuditRemark().isEmpty()) {
                messageshbz.setVisibility(View.VISIBLE);
                messageshbz.setText(dataBean.getAuditRemark());
            }
            if (dataBean.getAuditState() == 0) {
                messageshbz.setText(dataBean.getCource().getChangeRemark());
            } else {
                messageshbz.setText(dataBean.getAuditRemark());
            }
            // Scoped to this activity; the observer below uses the activity as lifecycle owner.
            MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
            //标记已读的结果
            messageViewModel.getReadInfo().observe(this, resource -> {
                if (resource.CODE == 1) {
                    flag = 1; //需要刷新数据
                    dataBean.setReadTeachState(1);
                }
            });
            // The last argument 0 pairs with the getReadTeachState check, unlike the student
            // screen, which passes 1.
            if (dataBean != null && dataBean.getReadTeachState() == 0) {
                messageViewModel.setReadinfo(dataBean.getID(), MyApplication.getUserInfo().getRoleID(), 0);
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.toolback})
    public void onClick(View view) {
        // Only toolback is handled, and it goes through onBackPressed so the result logic below
        // still runs.
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Without a successful read mark no result is set, and the caller receives the default
        // canceled result.
        if (flag == 1) {
            Intent intent = new Intent();
            intent.putExtra("bean", dataBean);
            setResult(1, intent);
        }
        super.onBackPressed();
    }
}
