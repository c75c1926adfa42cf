/*
 * Shows the detail of one leave message passed in the launching intent as a serialized
 * GsonAdminMessage.DATABean: course fields, teacher, caption, record date, reason, an audit remark
 * and an optional leave image. When the bean's read state is 0, LoadData asks MessageViewModel to
 * mark it read, and an observed result with CODE 1 sets flag and the bean's read state to 1.
 * Tapping the image frame opens PreviewMineActivity with a one-item list built from the leave
 * image URL. On leaving, a set flag returns the updated bean to the caller with result code 1.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.PreviewMineActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 学生请假状态的详情activity
 */
public class MessageDetailStudentZtXsActivity extends SwipeBackActivity {


    //返回按钮
    @BindView(R.id.toolback)
    ImageView toolback;
    //工具条title
    @BindView(R.id.titletext)
    TextView titletext;
    //标题栏
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;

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
    //班级名称
    @BindView(R.id.msgbanji)
    TextView msgbanji;
    //原因
    @BindView(R.id.msgxggkly)
    TextView msgxggkly;
    //审核备注
    @BindView(R.id.messageshbz)
    TextView messageshbz;
    //时间
    @BindView(R.id.kctime)
    TextView kctime;
    /**
     * Shows the message caption in bold, set in LoadData.
     */
    @BindView(R.id.messagemc)
    TextView messagemc;
    //老师名字
    @BindView(R.id.msglsname)
    TextView msglsname;
    //请假图片
    @BindView(R.id.qiandaotp)
    ImageView qiandaotp;
    /**
     * Clickable frame around qiandaotp; its click opens the preview only when mtminelist holds an
     * entry.
     */
    @BindView(R.id.qiandaotpbg)
    FrameLayout qiandaotpbg;
    /**
     * Preview list for PreviewMineActivity; getMinePriview fills it with exactly one item, and it
     * stays empty when the message has no leave image, which turns the frame click into a no-op.
     */
    private List<GsonXcTpDetailBean.DATABean> mtminelist = new ArrayList<>();

    private GsonAdminMessage.DATABean dataBean;
    /**
     * Becomes 1 once a read mark succeeds; onBackPressed checks it to decide whether to return a
     * result.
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

        // The content view must be set before ButterKnife.bind, because binding searches the
        // window's views.
        baseSetContentView(R.layout.activity_message_detail_studentztxs);
        ButterKnife.bind(this);

        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);

        // Null when the intent has no "bean" extra; then every view keeps its layout default and
        // no read request is sent.
        dataBean = (GsonAdminMessage.DATABean) getIntent().getSerializableExtra("bean");

        if (dataBean != null) {
            // getCource is used without a check, so a bean reaching here is expected to carry a
            // course.
            GsonAdminMessage.DATABean.CourceBean cource = dataBean.getCource();
            msgkcmc.setText(cource.getName());
            msgjdname.setText(cource.getWorkplaceName());
            msgbanji.setText(cource.getClassName());
            msgkssj.setText(cource.getBeginDate());
            msgjssj.setText(cource.getEndDate());

            msglsname.setText(cource.getTeacherName());

            messagemc.setText(dataBean.getCaption());
            messagemc.getPaint().setFakeBoldText(true);

            kctime.setText(dataBean.getRecDate());
            // The remark starts hidden and becomes visible only for a non-empty audit remark; the
            // branch below changes only its text. For example, audit state 0 with an empty audit
            // remark sets the change remark as text, but the view stays gone.
            messageshbz.setVisibility(View.GONE);
            //发布原因
            msgxggkly.setText(dataBean.getCource().getChangeRemark());
            if (dataBean.getAuditRemark() != null && !dataBean.getAuditRemark().isEmpty()) {
                messageshbz.setVisibility(View.VISIBLE);
                messageshbz.setText(dataBean.getAuditRemark());
            }
            // Audit state 0 shows the course change remark, any other state shows the audit
            // remark, replacing the text set just above.
            if (dataBean.getAuditState() == 0) {
                messageshbz.setText(dataBean.getCource().getChangeRemark());
            } else {
                messageshbz.setText(dataBean.getAuditRemark());
            }
            //请假图片
            if (dataBean.getLeaveImage() != null && !dataBean.getLeaveImage().isEmpty()) {
                // The preview list is built only when an image exists, which keeps the frame click
                // inert otherwise.
                getMinePriview();
                Glide.with(this)
                        .load(dataBean.getLeaveImage())
                        .placeholder(R.mipmap.img_1stu_4uploadzw)
                        .into(qiandaotp);
            }
            // Scoped to this activity, so the same view model instance is returned for this
            // screen.
            MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
            //标记已读的结果
            messageViewModel.getReadInfo().observe(this, resource -> {
                if (resource.CODE == 1) {
                    flag = 1; //需要刷新数据
                    dataBean.setReadState(1);
                }
            });
            if (dataBean != null && dataBean.getReadState() == 0) {
                // The last argument is 1 here, paired with the getReadState check, whereas
                // MessageDetailZtXsActivity passes 0 with getReadTeachState.
                messageViewModel.setReadinfo(dataBean.getID(), MyApplication.getUserInfo().getRoleID(), 1);
            }

        }

    }

    /**
     * 构造请假条的预览信息
     */
    private void getMinePriview() {
        // Clearing first keeps the list at a single entry if LoadData runs again.
        mtminelist.clear();
        GsonXcTpDetailBean.DATABean qianDao = new GsonXcTpDetailBean.DATABean();
        qianDao.setImageUrl(dataBean.getLeaveImage());
        qianDao.setMC("请假条");
        qianDao.setVIDEO(0);
        mtminelist.add(qianDao);
    }

    @OnClick({R.id.toolback, R.id.qiandaotpbg})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.qiandaotpbg: //查看请假图片
                // An empty list means no leave image, so the tap does nothing.
                if (mtminelist.size() > 0) {
                    Intent toView = new Intent(this, PreviewMineActivity.class);
                    toView.putExtra("list", (Serializable) mtminelist);
                    // Index 0 opens the preview at the first and only entry.
                    toView.putExtra("index", 0);
                    startActivity(toView);
                    startActivityRight();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A result is set only after a successful read mark; otherwise the caller gets the default
        // canceled result and no bean.
        if (flag == 1) {
            Intent intent = new Intent();
            intent.putExtra("bean", dataBean);
            // setResult has to come before super.onBackPressed, which finishes the activity and
            // delivers the result.
            setResult(1, intent);
        }
        super.onBackPressed();
    }
}
