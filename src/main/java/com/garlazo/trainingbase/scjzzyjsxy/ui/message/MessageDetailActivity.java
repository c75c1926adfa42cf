/*
 * Shows one change-course request, passed as the serializable "bean" extra, and lets the admin act
 * on it through MessageViewModel. LoadData binds the views, fills them in initData, then
 * initViewModel registers three observers and sends the read mark if the request is unread.
 * Approve posts setMessageOk, and the okInfo observer opens the result dialog through show; reject
 * goes through showbohui to setMessageFail and the failInfo observer. Each change made here to the
 * bean comes with flag = 1, and onBackPressed returns the bean as result 1 only in that case. The
 * back arrow, a swipe close and both success paths all lead to onBackPressed.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackLayout;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;

/**
 * The admin decides on a teacher's change-course request ("bean"): shows the course, its time, the
 * requested new time and the reason, and marks it read; while pending (AuditState 0) it can be
 * approved or rejected with a reason. The changed bean goes back as result 1 on leaving.
 */
public class MessageDetailActivity extends SwipeBackActivity implements SwipeBackLayout.OnFinshListener {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.msgkcmc)
    TextView msgkcmc;
    @BindView(R.id.msglsname)
    TextView msglsname;
    @BindView(R.id.msgjdname)
    TextView msgjdname;
    @BindView(R.id.msgbanji)
    TextView msgbanji;
    @BindView(R.id.msgkssj)
    TextView msgkssj;
    @BindView(R.id.msgjssj)
    TextView msgjssj;
    @BindView(R.id.msgxgkssj)
    TextView msgxgkssj;
    @BindView(R.id.msgxgjssj)
    TextView msgxgjssj;
    @BindView(R.id.msgxggkly)
    TextView msgxggkly;
    @BindView(R.id.messageshbz)
    TextView messageshbz;
    @BindView(R.id.bohuibtn)
    Button bohuibtn;
    @BindView(R.id.tongyibtn)
    Button tongyibtn;
    @BindView(R.id.btnlayout)
    RelativeLayout btnlayout;
    @BindView(R.id.kctime)
    TextView kctime;
    @BindView(R.id.messagemc)
    TextView messagemc;

    /**
     * The request being shown; it is edited in place and is the object handed back as the "bean"
     * result.
     */
    private GsonAdminMessage.DATABean dataBean;

    /**
     * Obtained through ViewModelProvider, so the observers registered on it follow this activity's
     * lifecycle.
     */
    private MessageViewModel messageViewModel;

    /**
     * 本页改过 bean（已读、同意、驳回）时为 1，离开时才交回 bean。
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it.
        baseSetContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // A missing extra gives null, and initData then leaves the views empty; an extra of
        // another Serializable type fails on this cast.
        dataBean = (GsonAdminMessage.DATABean) getIntent().getSerializableExtra("bean");

        initData();
        initViewModel();

        // 滑动关闭也走 onBackPressed，和返回键一样交回 bean
        layout.setOnFinshListener(this);
    }

    private void initViewModel() {
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        // 同意：成功时更新标题，确认结果框后状态才记为 1；失败只提示
        messageViewModel.getOkInfo().observe(this, resource -> {
            // Dismisses the progress dialog shown by the approve tap before the result is handled.
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                flag = 1;
                dataBean.setCaption(resource.DATA);
            }
            // CODE is passed as show's tag, so the same value picks the success or the failure
            // dialog and decides whether confirming leaves the screen.
            show(resource.CODE, resource.MESSAGE);
        });

        // 驳回：成功时状态记为 2，带上驳回理由后离开；失败只提示
        messageViewModel.getFailInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                flag = 1;
                dataBean.setAuditState(2);
                dataBean.setCaption(resource.DATA);
                // The reason comes from the view model, which received it in showbohui's
                // setMessageFail call; the input dialog is already gone by now.
                dataBean.setAuditRemark(messageViewModel.getText());
                // flag is already 1 here, so the rejected bean with its reason goes back to the
                // caller.
                onBackPressed();
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });

        // 标记已读只在成功时改 bean
        messageViewModel.getReadInfo().observe(this, resource -> {
            // No progress dialog is shown for the read mark, so nothing is dismissed. A failed
            // mark is ignored, and the bean stays unread with flag unchanged.
            if (resource.CODE == 1) {
                dataBean.setReadState(1);
                flag = 1;
            }
        });

        // 未读时标记为已读（MsgBs 0：调课消息）
        if (dataBean != null && dataBean.getReadState() == 0) {
            messageViewModel.setReadinfo(dataBean.getID(), MyApplication.getUserInfo().getRoleID(), 0);
        }
    }

    private void initData() {
        if (dataBean != null) {
            // Course name, place, class, original and requested times and the reason come from the
            // nested course object; the requester's name, received date and caption come from the
            // bean itself.
            GsonAdminMessage.DATABean.CourceBean cource = dataBean.getCource();

            msgkcmc.setText(cource.getName());
            msglsname.setText(dataBean.getName());
            msgjdname.setText(cource.getWorkplaceName());
            msgbanji.setText(cource.getClassName());
            msgkssj.setText(cource.getBeginDate());
            msgjssj.setText(cource.getEndDate());
            msgxgkssj.setText(cource.getChangeBeginDate());
            msgxgjssj.setText(cource.getChangeEndDate());
            msgxggkly.setText(cource.getChangeRemark());

            kctime.setText(dataBean.getRecDate());
            messagemc.setText(dataBean.getCaption());
            // setFakeBoldText draws the caption bold without needing a bold typeface.
            messagemc.getPaint().setFakeBoldText(true);

            // Both rows start hidden so only the current state decides what shows. For example,
            // AuditState 2 with a remark shows the remark row and no buttons.
            btnlayout.setVisibility(View.GONE);
            messageshbz.setVisibility(View.GONE);
            // 只有待审核的申请可以同意或驳回
            if (dataBean.getAuditState() == 0) {
                btnlayout.setVisibility(View.VISIBLE);
            }
            if (dataBean.getAuditRemark() != null && !dataBean.getAuditRemark().isEmpty()) {
                messageshbz.setVisibility(View.VISIBLE);
                messageshbz.setText(dataBean.getAuditRemark());
            }
        }
    }

    /**
     * tag 为返回的 CODE，1 为同意成功：确认后状态记为 1 并离开；否则确认只关闭对话框。
     */
    public void show(int tag, String ztstr) {
        // The result dialog after an approve attempt; it reuses the check-in dialog layout and
        // only changes its icon, title and text.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView tvSure = view.findViewById(R.id.dialog_sure);//确定
        TextView dtitle = view.findViewById(R.id.dialogtitle);
        TextView dtext = view.findViewById(R.id.dialognr);
        ImageView qiandaoiv = view.findViewById(R.id.qiandaoiv);
        dtext.setText(ztstr);

        // The success dialog ignores back and outside touches, so confirming is the only way to
        // close it and the state update in its click runs before leaving.
        if (tag == 1) {
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            dtitle.setText("申请通过");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
            dtitle.setText("申请失败");
        }
        tvSure.setText("确认");
        dtitle.getPaint().setFakeBoldText(true);
        tvSure.getPaint().setFakeBoldText(true);

        tvSure.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (tag == 1) {
                // flag was set to 1 by the okInfo observer before show was called, so
                // onBackPressed returns this bean with AuditState 1.
                dataBean.setAuditState(1);
                onBackPressed();
            }
        });
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080 px wide screen gives (int) 806.4 = 806 px.
        p.width = (int) (d.getWidth() * 0.746666666667f); // 宽度设置为屏幕的0.7467
        window.setAttributes(p); // 设置生效
        dialog.show();
    }

    /**
     * 填写驳回理由后提交；对话框先关闭，理由为空时只提示。
     */
    public void showbohui() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bohui, null);
        TextView tvSure = view.findViewById(R.id.dialog_sure);//确定
        TextView dialogTitle = view.findViewById(R.id.dialogtitle);
        EditText dialogtext = view.findViewById(R.id.bohuitext);
        TextView bhts = view.findViewById(R.id.bohuitextsl);

        dialogTitle.getPaint().setFakeBoldText(true);
        tvSure.getPaint().setFakeBoldText(true);

        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            if (!dialogtext.getText().toString().isEmpty()) {
                cusTomDialog.show();
                UserInfo user = MyApplication.getUserInfo();
                PostMessageOkBean postMessageOkBean = new PostMessageOkBean();
                postMessageOkBean.setAccountID(user.getAccountID());
                postMessageOkBean.setID(dataBean.getID());
                postMessageOkBean.setAuditRemark(dialogtext.getText().toString());
                postMessageOkBean.setAccountName(user.getCnName());
                postMessageOkBean.setMsgBs(0);
                // The reason is passed twice: inside the post body, and on its own so the view
                // model can return it through getText to the failInfo observer.
                messageViewModel.setMessageFail(postMessageOkBean, dialogtext.getText().toString());
            } else {
                customToast.show("请填写驳回理由", 1000);
            }
        });
        //驳回理由输入监听
        dialogtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100, e.g. "37/100" after 37 characters.
                bhts.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.746666666667f); // 宽度设置为屏幕的0.7467
        window.setAttributes(p); // 设置生效
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // When flag is still 0, no result is set and the caller gets RESULT_CANCELED.
        if (flag == 1) {
            Intent intent = new Intent();
            intent.putExtra("bean", dataBean);
            setResult(1, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onFinshed() {
        super.onFinshed();
        onBackPressed();
    }

    @OnClick({R.id.toolback, R.id.bohuibtn, R.id.tongyibtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.bohuibtn:
                showbohui();
                break;
            case R.id.tongyibtn:
                // There is no confirmation step: the request goes out on the tap, and the progress
                // dialog stays until okInfo reports.
                cusTomDialog.show();
                UserInfo user = MyApplication.getUserInfo();
                PostMessageOkBean postMessageOkBean = new PostMessageOkBean();
                postMessageOkBean.setAccountID(user.getAccountID());
                // Unlike reject, approve sends no AuditRemark.
                postMessageOkBean.setID(dataBean.getID());
                postMessageOkBean.setAccountName(user.getCnName());
                postMessageOkBean.setMsgBs(0);
                messageViewModel.setMessageOk(postMessageOkBean);
                break;
        }
    }
}
