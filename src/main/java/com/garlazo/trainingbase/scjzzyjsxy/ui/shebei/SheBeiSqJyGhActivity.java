/*
 * Shows one device borrowing record, passed in as the "bean" extra, and lets the user submit a
 * return. LoadData sets the layout, binds views, and fills the applicant rows from the stored
 * UserInfo. It then calls initViewModel, which registers two observers and requests the detail,
 * and initrecyle, which attaches the device-list adapter. The detail observer refills the list
 * shared with the adapter and shows or hides the title, button and return-time row based on the
 * record's state. The return button sends a return request, and its result opens a dialog; on
 * success, confirming that dialog sets result 11 and leaves the page.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.app.Dialog;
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
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.SheBeiViewModel;

import java.util.ArrayList;
import java.util.List;

public class SheBeiSqJyGhActivity extends SwipeBackActivity {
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
    @BindView(R.id.sqjyghsj)
    TextView sqjyghsj;
    @BindView(R.id.sqjysj)
    TextView sqjysj;
    @BindView(R.id.ghsjlayout)
    LinearLayout ghsjlayout;
    @BindView(R.id.sqjysm)
    TextView sqjysm;
    @BindView(R.id.sbsqrecyle)
    RecyclerView sbsqrecyle;
    private JianKongAdapter jrkcAdapter;
    @BindView(R.id.coursetjbtn)
    Button coursetjbtn;
    private SheBeiViewModel sheBeiViewModel;
    @BindView(R.id.sqbanjilayout)
    LinearLayout sqbanjilayout;
    @BindView(R.id.sqxuehaolayout)
    LinearLayout sqxuehaolayout;
    @BindView(R.id.nestscroll)
    NestedScrollView nestscroll;
    private GsonSheBeiSyBean.DATABean listBean;
    /**
     * The detail observer refills this same instance in place with clear/addAll rather than
     * replacing it, then tells the adapter to refresh.
     */
    private List<GsonSheBeiUseBean.DATABean.DeviceListBean> list= new ArrayList<>();//设备列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_shebeijygh);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this,revlayout,titletext,toolback,null,null);
        // This is null when no "bean" extra was passed. The detail request, the state-dependent UI
        // and the return click act only when it is non-null.
        listBean=(GsonSheBeiSyBean.DATABean)getIntent().getSerializableExtra("bean");
        UserInfo info=DbManager.getInstance(this).getUserDao().getUser();
        // Both student-only rows start hidden. They are revealed only when a user is stored and
        // that user's role is not 1; with no stored user they stay hidden and the name and role
        // labels keep their layout text.
        sqxuehaolayout.setVisibility(View.GONE);
        sqbanjilayout.setVisibility(View.GONE);
        if (info!=null){
            sqjyr.setText(info.getCnName());
            // Only role 1 counts as a teacher. Every other role value, including 0, takes the
            // student branch, which fills the class row and puts getEnName in the student-number
            // row.
            if (info.getRoleID()==1){//教师
                sqjs.setText("教师");
            }else{
                sqjs.setText("学生");
                sqxuehaolayout.setVisibility(View.VISIBLE);
                sqbanjilayout.setVisibility(View.VISIBLE);
                sqbanji.setText(info.getClassName());
                sqxh.setText(info.getEnName());
            }
        }
        // Observers are registered before initrecyle creates jrkcAdapter, which is why the detail
        // observer checks the adapter for null.
        initViewModel();
        initrecyle();
    }

    private void initrecyle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sbsqrecyle.setLayoutManager(linearLayoutManager);
        sbsqrecyle.setNestedScrollingEnabled(false);
        jrkcAdapter = new JianKongAdapter(list);
        sbsqrecyle.setAdapter(jrkcAdapter);
    }

    private void initViewModel(){
        // Shown only when a detail request is sent; dismissed by whichever observer receives a
        // result.
        if (listBean!=null){
            cusTomDialog.show();
        }
        sheBeiViewModel =new ViewModelProvider(this).get(SheBeiViewModel.class);
        sheBeiViewModel.getDeviceDetail().observe(this, resource -> {
            // Closes the loading dialog opened in initViewModel for the detail request.
            cusTomDialog.dismiss();
            list.clear();
            list.addAll(resource.DATA.getDeviceList());
            sqjysm.setText(resource.DATA.getRemark());
            if (listBean!=null){
                // Both views are reset to hidden, then revealed by state. For example, state 3
                // shows the return button and titles the page as in use. State 5 takes the final
                // else title and also shows the return-time row. State 4, or any other value,
                // leaves both views hidden.
                coursetjbtn.setVisibility(View.GONE);
                ghsjlayout.setVisibility(View.GONE);
                if (listBean.getState()==3){//可以归还
                    coursetjbtn.setVisibility(View.VISIBLE);
                    titletext.setText("借用详情-借用中");
                }else if (listBean.getState() ==4){//待审核
                    titletext.setText("借用详情-待审核");
                }else{
                    titletext.setText("归还详情");
                }
                if (listBean.getState() ==5){//已经归还
                    ghsjlayout.setVisibility(View.VISIBLE);
                }
            }
            // Both times are set on every result, even when the return-time row is hidden.
            sqjyghsj.setText(resource.DATA.getReturnDateTime());
            sqjysj.setText(resource.DATA.getRequestDateTime());
            if (jrkcAdapter!=null){
                jrkcAdapter.notifyDataSetChanged();
            }
        });
        if (listBean!=null){
            // Without a bean no detail request is made here, so the list stays empty and the
            // state-dependent UI is never set.
            sheBeiViewModel.setSheBeiDetailInfo(listBean.getID());//获取详情
        }

        // Receives the outcome of setAddSheBeiGuiHuanInfo; it dismisses the loading dialog shown
        // on the button click and reports MESSAGE with CODE.
        sheBeiViewModel.getAddSheBeiGuiHuanInfo().observe(this,resource->{//归还结果
            cusTomDialog.dismiss();
            show(resource.MESSAGE,resource.CODE);
        });

    }

    @OnClick({R.id.toolback,R.id.coursetjbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.coursetjbtn://归还
                // The button only becomes visible for state 3 after a detail loads, but the bean
                // is still checked because its ID is needed for the request.
                if (listBean!=null){
                    cusTomDialog.show();
                    sheBeiViewModel.setAddSheBeiGuiHuanInfo(listBean.getID());//提交归还
                }
                break;
        }
    }

    /**
     * CODE 1 is treated as success. Any other value shows the error image and a failure title, and
     * that dialog can be cancelled by touching outside or pressing back.
     */
    public void show(String content,int i){//显示提交的结果
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView tvOK = inflate.findViewById(R.id.dialog_sure);
        TextView title=inflate.findViewById(R.id.dialogtitle);
        TextView dialognr=inflate.findViewById(R.id.dialognr);
        ImageView qiandaoiv=inflate.findViewById(R.id.qiandaoiv);
        dialognr.setText(content);
        if(i==1){
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            title.setText("提交成功");

            // A success dialog cannot be cancelled, so the only way out is the confirm button,
            // which is also what sets the result and closes the page.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }else{
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
            title.setText("提交失败");
        }
        tvOK.setText("确认");
        title.getPaint().setFakeBoldText(true);
        tvOK.getPaint().setFakeBoldText(true);
        tvOK.setOnClickListener(v -> {
            dialog.dismiss();
            if(i==1){//如果成功了，关闭当前页面
                // Result code 11 with an empty intent tells the calling screen that the return
                // went through.
                setResult(11,new Intent());
                onBackPressed();
            }

        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is a fixed fraction of the display width; for example, a 1080-pixel-wide
        // display gives (int)(1080 × 0.74666667) = 806 pixels.
        p.width = (int) (d.getWidth() * 0.74666667f); // 宽度按屏幕宽度的比例设置
        dialogWindow.setAttributes(p); // 设置生效
        dialog.show();
    }

    /**
     * Each row shows one device's tag, name and model, in that order, in the adapter_sqjyghlist
     * row layout.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiUseBean.DATABean.DeviceListBean, BaseViewHolder> {
        private List<GsonSheBeiUseBean.DATABean.DeviceListBean> list;

        public JianKongAdapter(List<GsonSheBeiUseBean.DATABean.DeviceListBean> list) {
            super(R.layout.adapter_sqjyghlist, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonSheBeiUseBean.DATABean.DeviceListBean item) {
            helper.setText(R.id.sqsbbs,item.getTag());
            helper.setText(R.id.sqsbmc,item.getName());
            helper.setText(R.id.sqsbxh,item.getModel());
        }
    }
}
