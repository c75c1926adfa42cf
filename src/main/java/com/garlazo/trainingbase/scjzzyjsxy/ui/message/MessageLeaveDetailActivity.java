/*
 * Shows one leave-request message passed in under the Intent extra "bean" and lets the user
 * approve or reject it. LoadData binds the views and fills them from the bean. It then registers
 * MessageViewModel observers and sends a read mark if the message is unread. Approve, and the
 * reject dialog, post a PostMessageOkBean through the view model. The result observers update the
 * shared dataBean and set flag to 1. Every exit goes through onBackPressed, which returns the
 * updated bean with result code 1 only when flag is 1.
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
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.PreviewMineActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackLayout;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageLeaveDetailActivity extends SwipeBackActivity implements SwipeBackLayout.OnFinshListener {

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
    @BindView(R.id.qiandaotp)
    ImageView qiandaotp;
    @BindView(R.id.qiandaotpbg)
    FrameLayout qiandaotpbg;

    /**
     * Message shown on screen, read from the Intent in LoadData. The observers and dialogs change
     * it, and onBackPressed sends it back. It is null if the extra is absent; initData and the
     * read mark check for that.
     */
    private GsonAdminMessage.DATABean dataBean;

    private MessageViewModel messageViewModel;

    /**
     * Becomes 1 once any server call has changed dataBean (read, approve or reject). onBackPressed
     * only sets a result when it is 1, so an unchanged message returns none.
     */
    private int flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate does nothing besides LoadData, so all setup, including the content view, lives
        // there.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_message_leavedetail);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        dataBean = (GsonAdminMessage.DATABean) getIntent().getSerializableExtra("bean");

        initData();
        // Must run after dataBean is read, because the read mark at its end uses the bean's ID and
        // read state.
        initViewModel();

        // Sends the swipe-to-close gesture to onFinshed, which also leaves through onBackPressed,
        // so swiping returns the result too.
        layout.setOnFinshListener(this);

    }

    private void initViewModel() {
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        // Approval succeeded: hides the loading dialog, marks a change, takes the new caption from
        // the server DATA and shows the result dialog keyed on CODE. That dialog's confirm button
        // then leaves the screen.
        messageViewModel.getOkInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            flag = 1;
            dataBean.setCaption(resource.DATA);
            show(resource.CODE, resource.MESSAGE);
        });

        // Rejection result: CODE 1 sets audit state 2, the server caption and the remark held by
        // the view model, then leaves. Any other CODE only shows the server message for 1000 ms
        // and keeps the screen open.
        messageViewModel.getFailInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                flag = 1;
                dataBean.setAuditState(2);
                dataBean.setCaption(resource.DATA);
                dataBean.setAuditRemark(messageViewModel.getText());
                onBackPressed();
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
        });

        // Only CODE 1 counts as read; flag makes the caller receive the bean with read state 1.
        messageViewModel.getReadInfo().observe(this, resource -> {
            if (resource.CODE == 1) {
                dataBean.setReadTeachState(1);
                flag = 1;
            }
        });

        // Mark the message as read when it has not been read yet
        if (dataBean != null && dataBean.getReadTeachState() == 0) {
            // Sends the message ID, the current user's role ID and 1.
            messageViewModel.setReadinfo(dataBean.getID(), MyApplication.getUserInfo().getRoleID(), 1);
        }

    }

    /**
     * With a null bean every view stays as the layout left it. When the bean is present its course
     * must not be null, because its fields are read without a check.
     */
    private void initData() {
        if (dataBean != null) {
            GsonAdminMessage.DATABean.CourceBean cource = dataBean.getCource();

            msgkcmc.setText(cource.getName());
            msglsname.setText(dataBean.getName());
            msgjdname.setText(cource.getWorkplaceName());
            msgbanji.setText(cource.getClassName());
            msgkssj.setText(cource.getBeginDate());
            msgjssj.setText(cource.getEndDate());
            msgxggkly.setText(cource.getChangeRemark());

            kctime.setText(dataBean.getRecDate());
            messagemc.setText(dataBean.getCaption());
            messagemc.getPaint().setFakeBoldText(true);

            // The buttons and the audit remark start hidden. The checks below show them: buttons
            // only for audit state 0, remark only when it is non-empty.
            btnlayout.setVisibility(View.GONE);
            messageshbz.setVisibility(View.GONE);
            // A null or empty image leaves mtminelist empty and loads nothing, so tapping the
            // image frame then does nothing.
            if (dataBean.getLeaveImage() != null && !dataBean.getLeaveImage().isEmpty()) {
                getMinePriview();
                Glide.with(this).load(dataBean.getLeaveImage()).placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
            }
            if(dataBean.getAuditState()==0){
                btnlayout.setVisibility(View.VISIBLE);
            }

            if(dataBean.getAuditRemark()!=null&&!dataBean.getAuditRemark().isEmpty()){
                messageshbz.setVisibility(View.VISIBLE);
                messageshbz.setText(dataBean.getAuditRemark());
            }
        }
    }

    /**
     * Preview list for PreviewMineActivity, filled only by getMinePriview.
     */
    private List<GsonXcTpDetailBean.DATABean> mtminelist = new ArrayList<>();

    /**
     * Clearing first keeps exactly one entry however often this runs. The entry is the leave
     * image, a fixed caption and VIDEO 0.
     */
    private void getMinePriview() {
        mtminelist.clear();
        GsonXcTpDetailBean.DATABean databean = new GsonXcTpDetailBean.DATABean();
        databean.setImageUrl(dataBean.getLeaveImage());
        databean.setMC("请假条");
        databean.setVIDEO(0);
        mtminelist.add(databean);
    }

    /**
     * tag is the server CODE: 1 gives the success title, anything else the failure title, with
     * ztstr as the body. Pressing confirm sets audit state 1 and leaves through onBackPressed.
     * flag is already 1 from the observer, so the bean is returned.
     */
    public void show(int tag, String ztstr) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView tvSure = view.findViewById(R.id.dialog_sure);//确定
        TextView dtitle = view.findViewById(R.id.dialogtitle);
        TextView dtext = view.findViewById(R.id.dialognr);
        ImageView qiandaoiv = view.findViewById(R.id.qiandaoiv);
        Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
        dtext.setText(ztstr);

        if (tag == 1) {
            dtitle.setText("申请通过");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dtitle.setText("申请失败");
        }
        tvSure.setText("确认");
        dtitle.getPaint().setFakeBoldText(true);
        tvSure.getPaint().setFakeBoldText(true);

        tvSure.setOnClickListener(view1 -> {
            dialog.dismiss();
            dataBean.setAuditState(1);
            onBackPressed();
        });
        dialog.setContentView(view);

        // Applies to both tags, so the confirm button is the only way to close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = MessageLeaveDetailActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值

        // For example, a display 1080 px wide gives (int)(1080 × 0.746666…) = 806 px.
        p.width = (int) (d.getWidth() * 0.746666666667f); // 宽度设置为屏幕的0.7467

        window.setAttributes(p); // 设置生效
        dialog.show();

    }

    /**
     * Confirm closes the dialog before checking the reason. An empty reason only shows a toast, so
     * the user must press reject again. A non-empty reason is posted with setMessageFail and also
     * passed as its second argument. The failure observer later reads messageViewModel.getText()
     * as the audit remark.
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

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (messageViewModel != null) {
                    if (!dialogtext.getText().toString().isEmpty()) {
                        cusTomDialog.show();
                        UserInfo user = MyApplication.getUserInfo();
                        PostMessageOkBean postMessageOkBean = new PostMessageOkBean();
                        postMessageOkBean.setAccountID(user.getAccountID());
                        postMessageOkBean.setID(dataBean.getID());
                        postMessageOkBean.setAuditRemark(dialogtext.getText().toString());
                        postMessageOkBean.setAccountName(user.getCnName());
                        postMessageOkBean.setMsgBs(1);
                        messageViewModel.setMessageFail(postMessageOkBean, dialogtext.getText().toString());
                    } else {
                        customToast.show("请填写驳回理由", 1000);
                    }
                }
            }
        });
        //驳回理由输入监听
        dialogtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100; typing 12 characters shows "12/100".
                // Nothing here limits the length.
                bhts.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = MessageLeaveDetailActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.746666666667f); // 宽度设置为屏幕的0.7467
        window.setAttributes(p); // 设置生效
        dialog.show();

    }

    /**
     * Sets the result before super.onBackPressed finishes the activity; the caller receives it
     * only when flag is 1.
     */
    @Override
    public void onBackPressed() {
        if (flag == 1) {
            Intent intent = new Intent();
            intent.putExtra("bean", dataBean);
            setResult(1, intent);
        }
        super.onBackPressed();

    }

    /**
     * Called when the swipe gesture closes the screen; it reuses onBackPressed so the same result
     * logic runs.
     */
    @Override
    public void onFinshed() {
        super.onFinshed();
        onBackPressed();
    }

    /**
     * One handler for the four views wired by the binding class, chosen by view id.
     */
    @OnClick({R.id.toolback, R.id.bohuibtn, R.id.tongyibtn,R.id.qiandaotpbg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.bohuibtn:
                showbohui();
                break;
            case R.id.tongyibtn:
                // The loading dialog stays until an approve or reject observer dismisses it.
                // Unlike reject, this bean carries no audit remark.
                if (messageViewModel != null) {

                    cusTomDialog.show();
                    UserInfo user = MyApplication.getUserInfo();
                    PostMessageOkBean postMessageOkBean = new PostMessageOkBean();
                    postMessageOkBean.setAccountID(user.getAccountID());
                    postMessageOkBean.setID(dataBean.getID());
                    postMessageOkBean.setAccountName(user.getCnName());
                    postMessageOkBean.setMsgBs(1);
                    messageViewModel.setMessageOk(postMessageOkBean);
                }
                break;
            case R.id.qiandaotpbg:
                // Opens the preview at index 0 only when the message had a leave image.
                if (mtminelist.size() > 0) {
                    Intent intent = new Intent(this, PreviewMineActivity.class);
                    intent.putExtra("list", (Serializable) mtminelist);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                    startActivityRight();
                }
                break;
        }
    }
}
