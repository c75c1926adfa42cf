/*
 * Shows one device application and submits it for approval. It reads a GsonSheBeiSyBean.DATABean
 * from the launching intent under "bean", fills the applicant fields from the locally stored user,
 * and asks SheBeiViewModel for the detail of that bean's ID. The detail observer replaces the
 * shared list with the returned devices, and the inner adapter draws each one as a row with a
 * bound or unbound label. Tapping a label records the row in index, checks camera permission
 * through SheBeiSqPassActivityPermissionsDispatcher and opens QrCodeScanActivity with request code
 * 11; onActivityResult then copies the scanned device into that row. The submit button sends the
 * bean's ID with setFinalBind, and its observer shows a result dialog that, on success, sets
 * result 11 and leaves.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiUseBean;
import com.garlazo.trainingbase.scjzzyjsxy.ui.QrCodeScanActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.SheBeiViewModel;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 设备申请
 */
public class SheBeiSqPassActivity extends SwipeBackActivity {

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
    @BindView(R.id.sbsqrecyle)
    RecyclerView sbsqrecyle;
    @BindView(R.id.coursetjbtn)
    Button coursetjbtn;
    @BindView(R.id.sqbanjilayout)
    LinearLayout sqbanjilayout;
    @BindView(R.id.sqxuehaolayout)
    LinearLayout sqxuehaolayout;
    @BindView(R.id.sqsm)
    TextView sqsm;
    @BindView(R.id.sqsmlayout)
    LinearLayout sqsmlayout;
    @BindView(R.id.nestscroll)
    NestedScrollView nestscroll;


    private SheBeiViewModel sheBeiViewModel;
    private JianKongAdapter jrkcAdapter;//设备申请列表
    /**
     * The adapter is built over this same instance, so detail results and scan results are written
     * here in place and then announced with notifyDataSetChanged.
     */
    private List<GsonSheBeiUseBean.DATABean.DeviceListBean> list = new ArrayList<>();//设备申请列表
    /**
     * Null when the intent carries no "bean"; then no detail request is made, submit does nothing,
     * and requestXc would have no ID to send.
     */
    private GsonSheBeiSyBean.DATABean listBean;
    private boolean issq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs in LoadData: it sets the layout, binds the views, fills the applicant
        // fields and starts the detail request.
        LoadData();

    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_shebeisqpass);
        // The binding must follow baseSetContentView, because it looks up each required id under
        // the window's decor view, and those views exist only once the layout is set.
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        listBean = (GsonSheBeiSyBean.DATABean) getIntent().getSerializableExtra("bean");
        // getUser can return null, and then the name and role fields keep whatever the layout
        // shows.
        UserInfo userInfo = DbManager.getInstance(this).getUserDao().getUser();
        // The class and student-number rows start hidden and are shown below only for a
        // non-teacher role.
        sqxuehaolayout.setVisibility(View.GONE);
        sqbanjilayout.setVisibility(View.GONE);
        if (userInfo != null) {
            sqjyr.setText(userInfo.getCnName());
            // Role ID 1 is labelled as teacher; any other value, 0 included, is treated as a
            // student, showing the class name and putting EnName in the student-number field.
            if (userInfo.getRoleID() == 1) {
                sqjs.setText("教师");
            } else {
                sqjs.setText("学生");
                sqxuehaolayout.setVisibility(View.VISIBLE);
                sqbanjilayout.setVisibility(View.VISIBLE);
                sqbanji.setText(userInfo.getClassName());
                sqxh.setText(userInfo.getEnName());
            }
        }
        // initViewModel runs before initrecyle, so the detail observer checks for a null adapter;
        // the list is still filled, and the adapter picks it up because it is created over the
        // same instance.
        initViewModel();

        initrecyle();

    }

    /**
     * 初始化控件
     */
    private void initrecyle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sbsqrecyle.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        sbsqrecyle.setNestedScrollingEnabled(false);
        jrkcAdapter = new JianKongAdapter(list);
        sbsqrecyle.setAdapter(jrkcAdapter);
    }

    /***
     * view model 初始化
     */
    private void initViewModel() {
        // The progress dialog is dismissed by whichever observer fires. Without a bean, no detail
        // request is made here, so the dialog is not shown.
        if (listBean != null) {
            cusTomDialog.show();
        }
        sheBeiViewModel = new ViewModelProvider(this).get(SheBeiViewModel.class);
        // Each detail response replaces the whole list rather than appending to it, and it also
        // sets the remark text.
        sheBeiViewModel.getDeviceDetail().observe(this, resource -> {
           cusTomDialog.dismiss();
            list.clear();
            list.addAll(resource.DATA.getDeviceList());
            sqsm.setText(resource.DATA.getRemark());
            if (jrkcAdapter != null) {
                jrkcAdapter.notifyDataSetChanged();
            }
        });
        // MESSAGE becomes the dialog body, and CODE chooses between success (1) and failure.
        sheBeiViewModel.getFinalBind().observe(this, resource -> {
            cusTomDialog.dismiss();
            show(resource.MESSAGE,resource.CODE);

        });
        if (listBean != null) {
            sheBeiViewModel.setSheBeiDetailInfo(listBean.getID());
        }
    }

    /**
     * Builds a centered result dialog. Code 1 shows the correct icon, makes the dialog
     * non-cancellable, and gives a confirm button that sets result 11 and goes back. Any other
     * code shows the error icon, the dialog stays cancellable, and confirm only closes it.
     */
    public void show(String msg,int code) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView sure = contentView.findViewById(R.id.dialog_sure);
        TextView dialogtitle = contentView.findViewById(R.id.dialogtitle);
        TextView dialognr = contentView.findViewById(R.id.dialognr);
        ImageView qiandaoiv = contentView.findViewById(R.id.qiandaoiv);
        dialognr.setText(msg);
        //不可按返回键
        if (code==1){
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            dialogtitle.setText("提交成功");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }else{
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
            dialogtitle.setText("提交失败");
        }
        sure.setText("确认");
        dialogtitle.getPaint().setFakeBoldText(true);
        sure.getPaint().setFakeBoldText(true);
        sure.setOnClickListener(view -> {
            dialog.dismiss();
            if (code==1){
                Intent intent=new Intent();
                // The launching screen receives result code 11 with an intent that carries no
                // extras.
                setResult(11, intent);
                //成功返回上一级界面
                onBackPressed();
            }
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay();// 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 0.7466667 of the display width; on a display 1080 pixels wide that gives
        // (int) 806.4, which is 806 pixels.
        lp.width = (int) (d.getWidth() * 0.7466667f); // 宽度设置为屏幕的0.7466667
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Position of the row whose select label was tapped last. It is set in the adapter's click
     * handler, read in onActivityResult to find the row the scanned device fills, and starts at 0.
     */
    private int index;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理设备选择
        if (requestCode == 11 && resultCode == 11) {
            GsonSheBeiUseBean.DATABean.DeviceListBean bean=(GsonSheBeiUseBean.DATABean.DeviceListBean) data.getSerializableExtra("bean");
            // The bounds check skips the update if the list has become shorter, for example after
            // a new detail response, between the tap and the return.
            if (index<list.size()) {
                // Copies each field into the existing row object instead of replacing it, so the
                // list keeps the same instances; a Total above 0 makes the row draw as bound.
                list.get(index).setID(bean.getID());
                list.get(index).setName(bean.getName());
                list.get(index).setModel(bean.getModel());
                list.get(index).setTag(bean.getTag());
                list.get(index).setTotal(bean.getTotal());
                jrkcAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Receives clicks from toolback and coursetjbtn through the view binding's debouncing
     * listeners.
     */
    @OnClick({R.id.toolback, R.id.coursetjbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.coursetjbtn://提交申请
                if (listBean != null) {
                    // The reply arrives through the getFinalBind observer, which shows the result
                    // dialog.
                    sheBeiViewModel.setFinalBind(listBean.getID());
                }
                break;
        }
    }

    /**
     * Opens the QR scanner with flag 1 and the application's ID. Request code 11 is the one
     * onActivityResult accepts, together with result code 11. It is reached through the permission
     * dispatcher once camera permission is held or granted.
     */
    public void requestXc() {
        Intent intent = new Intent(this, QrCodeScanActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("ID", listBean.getID());
        startActivityForResult(intent, 11);
        startActivityRight();

    }

    /**
     * Called when the system says an explanation is due before asking again; the request is passed
     * on so the dialog can go ahead or cancel.
     */
    void showRationaleForXc(PermissionRequest request) {
        showRationaleDialog(R.string.app_qxcode, request);

    }

    /**
     * Called when the camera permission is refused but may be asked for again, or when the user
     * declines the explanation dialog.
     */
    void showDeniedForXc() {
        customToast.show("读写权限授权失败", 1000);
    }

    /**
     * Called when the permission is refused and the system will no longer show an explanation,
     * that is, the user chose not to be asked again.
     */
    void showNeverAskForXc() {
        customToast.show("权限被拒绝,请到权限管理进行设置", 2000);
    }

    /**
     * Cannot be dismissed, so the user must choose. Allow calls request.proceed, which asks the
     * system again; deny calls request.cancel, which shows the denied message.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
        // Passes every result to the dispatcher, which acts only on its own request code.
        SheBeiSqPassActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Draws one row per device with its name and a select label. It keeps the activity's list
     * instance so that it can tell which row is last.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiUseBean.DATABean.DeviceListBean, BaseViewHolder> {
        private List<GsonSheBeiUseBean.DATABean.DeviceListBean> list;

        public JianKongAdapter(List<GsonSheBeiUseBean.DATABean.DeviceListBean> data) {
            super(R.layout.adapter_shebeisqpass, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonSheBeiUseBean.DATABean.DeviceListBean item) {
            helper.setText(R.id.shebeimc, item.getName());

            TextView shebeixuanze = helper.getView(R.id.shebeixuanze);
            shebeixuanze.setOnClickListener(v -> {
                // The position is read when the label is tapped, not when the row is bound, so
                // index matches where the row is now.
                index=helper.getAdapterPosition();
                SheBeiSqPassActivityPermissionsDispatcher.requestXcWithPermissionCheck(SheBeiSqPassActivity.this);
            });
            // Clickability is reset on every bind because row views are reused; a view last used
            // for a bound device would otherwise stay untappable.
            shebeixuanze.setClickable(true);
            // A Total above 0 marks the device as bound, so the label ignores taps and uses
            // home_head_ci_normal. A Total of 0 or less leaves the label tappable and uses
            // home_head_bg.
            if (item.getTotal() > 0) {
                shebeixuanze.setClickable(false);
                shebeixuanze.setText("已绑定");
                NotchScreenUtil.changeCpBtnStokeViewColor(SheBeiSqPassActivity.this, shebeixuanze,
                        SheBeiSqPassActivity.this.getResources().getColor(R.color.home_head_ci_normal));
            } else {
                shebeixuanze.setText("未绑定");
                NotchScreenUtil.changeCpBtnStokeViewColor(SheBeiSqPassActivity.this, shebeixuanze,
                        SheBeiSqPassActivity.this.getResources().getColor(R.color.home_head_bg));
            }
            // Only the last row hides its divider; with 3 devices, position 2 hides it and
            // positions 0 and 1 show it.
            if (helper.getAdapterPosition() == list.size() - 1) {
                helper.getView(R.id.sbsqfgx).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.sbsqfgx).setVisibility(View.VISIBLE);
            }

        }


    }
}
