/*
 * Shows the signed-in user's picture and name on a profile screen, and turns taps on four rows
 * into actions: opening the message list, opening one of two web pages, or asking to sign out.
 * onCreateView binds the views with ButterKnife and reads the stored user, and onDestroyView
 * releases that binding. The sign-out dialog built by show clears the stored user, opens
 * LoginActivity and finishes the host activity. Each new screen is followed by startActivityRight.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;

public class AdminMineFragment extends BaseFragment {
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.mineheadiv)
    ImageView mineheadiv;
    @BindView(R.id.mineheadmc)
    TextView mineheadmc;

    /**
     * Must run right after startActivity, because overridePendingTransition applies the two
     * animation resources to the transition that was just started.
     */
    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Set in onCreateView and released in onDestroyView; unbinding twice throws, so each bind is
     * released once.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adminmine, null);
        unbinder = ButterKnife.bind(this, view);
        // The header is filled only when a user DAO exists, and otherwise the layout defaults
        // stay. The placeholder image shows while the head image loads.
        if (DbManager.getInstance(getLifecycleActivity()).getUserDao() != null) {
            UserInfo userInfo = DbManager.getInstance(getLifecycleActivity()).getUserDao().getUser();
            Glide.with(getLifecycleActivity()).load(userInfo.getHeadImage()).placeholder(R.mipmap.img_touxiang).into(mineheadiv);
            mineheadmc.setText(userInfo.getCnName());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, which a new view binds afresh.
        unbinder.unbind();
    }

    /**
     * One handler serves four rows: the binding class routes each row's click here, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.adminxxlb, R.id.admintcdl, R.id.yszclayout, R.id.yhxylayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adminxxlb:
                Intent intent1 = new Intent(getLifecycleActivity(), MessageActivity.class);
                startActivity(intent1);
                startActivityRight();
                break;
            case R.id.admintcdl:
                // Signing out is not immediate; this only opens the confirmation dialog.
                show();
                break;

            case R.id.yszclayout:
                Intent intent2 = new Intent(getLifecycleActivity(), WebActivity.class);
                // WebActivity receives the page address under "url" and a title string under "mc";
                // the two document rows differ only in these values.
                intent2.putExtra("url", "https://docs.vendor.example/yszc/dyjy_sxjd_yszc.html");
                intent2.putExtra("mc", "隐私政策");
                startActivity(intent2);
                startActivityRight();
                break;

            case R.id.yhxylayout:
                Intent intent3 = new Intent(getLifecycleActivity(), WebActivity.class);
                intent3.putExtra("url", "https://docs.vendor.example/yszc/dyjy_sxjd_zcxy.html");
                intent3.putExtra("mc", "用户协议");
                startActivity(intent3);
                startActivityRight();
                break;

        }
    }

    /**
     * Builds a new dialog on each call. One listener compares the clicked view with the two
     * buttons: cancel only closes the dialog, while confirm closes it and signs out.
     */
    public void show() {
        Dialog actionSheetDialog = new Dialog(getLifecycleActivity(), R.style.ActionSheetDialogStyle);
        View actionSheetView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_tcdl, null);
        TextView dialog_cancle = actionSheetView.findViewById(R.id.dialog_cancle);
        TextView dialog_sure = actionSheetView.findViewById(R.id.dialog_sure);
        TextView dialogtitle = actionSheetView.findViewById(R.id.dialogtitle);
        // Fake bold thickens the text through the paint, so no bold font is needed.
        dialogtitle.getPaint().setFakeBoldText(true);
        dialog_sure.getPaint().setFakeBoldText(true);
        View.OnClickListener clickListener = v -> {
            if (dialog_cancle == v) {
                actionSheetDialog.dismiss();
            } else if (dialog_sure == v) {
                actionSheetDialog.dismiss();
                MyApplication.deleteUser();
                Intent intent = new Intent(getLifecycleActivity(), LoginActivity.class);
                startActivity(intent);
                startActivityRight();
                // The signed-in screen is finished, so back from the login screen does not return to it.
                requireActivity().finish();
            }
        };
        dialog_cancle.setOnClickListener(clickListener);
        dialog_sure.setOnClickListener(clickListener);
        actionSheetDialog.setContentView(actionSheetView);

        // The width is set after setContentView and before show, at 0.74666667 of the display
        // width in pixels. For example, a display 1080 pixels wide gives (int) 806.4 = 806.
        Window window = actionSheetDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = requireActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) ((d.getWidth()) * 0.74666667f);
        window.setAttributes(lp);
        actionSheetDialog.show();
    }

}
