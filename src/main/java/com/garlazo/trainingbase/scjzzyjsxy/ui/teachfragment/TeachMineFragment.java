/*
 * Shows the teacher's profile tab. It reads the stored user to fill the avatar and name, and sends
 * menu taps to other screens: the course list, the message list, two web pages, or a logout
 * confirmation. Confirming logout deletes the stored user, opens LoginActivity and finishes the
 * host activity. Every screen it opens slides in through startActivityRight.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment;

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

import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageTeachActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse.TeachCourseListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;

public class TeachMineFragment extends BaseFragment {
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.mineheadiv)
    ImageView mineheadiv;
    @BindView(R.id.mineheadmc)
    TextView mineheadmc;
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied here;
        // the fragment container attaches the view later.
        View v = inflater.inflate(R.layout.fragment_teachmine,null);
        // Fills the @BindView fields and the click handlers, which the lines below need before
        // they touch mineheadiv or mineheadmc.
        ButterKnife.bind(this,v);
        // The header is filled only when the user DAO exists; if it does not, the views keep their
        // layout defaults.
        if(DbManager.getInstance(getLifecycleActivity()).getUserDao()!=null) {
            UserInfo user = DbManager.getInstance(getLifecycleActivity()).getUserDao().getUser();
            // Glide shows the default avatar image while the head image loads.
            Glide.with(getLifecycleActivity()).load(user.getHeadImage()).placeholder(R.mipmap.img_touxiang).into(mineheadiv);
            mineheadmc.setText(user.getCnName());
        }
        return v;

    }
    //退出登录dialog
    public void show() {
        // Builds a new dialog on each call, styled as an action sheet, from the dialog_tcdl
        // layout.
        final Dialog dialog = new Dialog(getLifecycleActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_tcdl, null);
        TextView dialog_cancle = view.findViewById(R.id.dialog_cancle);
        TextView dialog_sure = view.findViewById(R.id.dialog_sure);
        TextView dialog_title = view.findViewById(R.id.dialogtitle);


        dialog_title.getPaint().setFakeBoldText(true);
        dialog_sure.getPaint().setFakeBoldText(true);
        // One listener serves both buttons and tells them apart by comparing the clicked view with
        // each button.
        View.OnClickListener listener = v -> {
            if (dialog_cancle == v) {
                dialog.dismiss();
            } else if (dialog_sure == v) {
                dialog.dismiss();
                //退出登录
                MyApplication.deleteUser();
                startActivity(new Intent(getLifecycleActivity(), LoginActivity.class));
                startActivityRight();
                // The signed-in screen is finished, so back from the login screen does not return to it.
                requireActivity().finish();

            }
        };
        dialog_cancle.setOnClickListener(listener);
        dialog_sure.setOnClickListener(listener);
        dialog.setContentView(view);
        // The window is resized after setContentView and before show, so the dialog first appears
        // at the new width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = requireActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // On a screen 1080 px wide, 1080 × 0.74666667 is about 806.4, and the cast drops the
        // fraction to 806 px; the height is left as the window already had it.
        p.width = (int) (d.getWidth() * 0.74666667F); // 宽度设置为屏幕的0.74666667
        window.setAttributes(p);
        dialog.show();
    }
    /**
     * Must run right after startActivity, because overridePendingTransition applies only to the
     * transition just started.
     */
    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
    @OnClick({R.id.teachkcb, R.id.teachxxlb, R.id.teachtcdl, R.id.yszclayout, R.id.yhxylayout})
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach this switch; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.teachkcb:
                startActivity(new Intent(getLifecycleActivity(),TeachCourseListActivity.class));
                startActivityRight();
                break;
            case R.id.teachxxlb:
                startActivity(new Intent(getLifecycleActivity(), MessageTeachActivity.class));
                startActivityRight();
                break;
            case R.id.teachtcdl:
                show();
                break;
            case R.id.yszclayout:
                // WebActivity gets the page address under "url" and a label under "mc".
                Intent intent = new Intent(getLifecycleActivity(), WebActivity.class);
                intent.putExtra("url","https://docs.example/yszc/dyjy_sxjd_yszc.html");
                intent.putExtra("mc","隐私政策");
                startActivity(intent);
                startActivityRight();
                break;
            // Same as the privacy case, with the user agreement page and its label.
            case R.id.yhxylayout:
                Intent intent1 = new Intent(getLifecycleActivity(), WebActivity.class);
                intent1.putExtra("url","https://docs.example/yszc/dyjy_sxjd_zcxy.html");
                intent1.putExtra("mc","用户协议");
                startActivity(intent1);
                startActivityRight();
                break;

        }
    }
}
