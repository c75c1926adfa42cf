/*
 * Shows the signed-in student's profile and course counts, and routes taps on its rows to other
 * screens. onCreateView binds the views and fills them once from the stored UserInfo. After that,
 * onHiddenChanged reloads only the three counts, and only when the shared DanLiBean flag was set
 * to 1 elsewhere; it then resets the flag. onClick picks a destination by view id and follows each
 * launch with startActivityRight for the slide animation. The logout row opens a confirmation
 * dialog instead, which deletes the user, opens the login screen and finishes the hosting
 * activity.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.ui.StudentGrzlActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.message.MessageStudentActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse.StudentLeaveCourseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse.TeachCourseListActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DanLiBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;

public class StudentMineFragment extends BaseFragment {




    /**
     * These fields are filled by StudentMineFragment_ViewBinding during ButterKnife.bind and are
     * null before that call.
     */
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.mineheadiv)
    ImageView mineheadiv;
    @BindView(R.id.mineheadmc)
    TextView mineheadmc;
    @BindView(R.id.mineheadxuehao)
    TextView mineheadxuehao;
    @BindView(R.id.mineheadbanji)
    TextView mineheadbanji;
    @BindView(R.id.stukcb)
    LinearLayout stukcb;
    @BindView(R.id.stugrzl)
    LinearLayout stugrzl;
    @BindView(R.id.tcdllayout)
    LinearLayout tcdllayout;
    @BindView(R.id.wkssl)
    TextView wkssl;
    @BindView(R.id.jxzsl)
    TextView jxzsl;
    @BindView(R.id.ywcsl)
    TextView ywcsl;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not applied against
        // any container.
        View view = inflater.inflate(R.layout.fragment_stumine, null);

        ButterKnife.bind(this, view);

        // The profile is filled only when a user DAO exists; otherwise the inflated views keep
        // their layout defaults.
        if (DbManager.getInstance(getLifecycleActivity()).getUserDao() != null) {
            UserInfo xyuserInfo = DbManager.getInstance(getLifecycleActivity()).getUserDao().getUser();

            // Glide shows the placeholder image while loading, and also when the head image cannot
            // be loaded.
            Glide.with(requireActivity()).load(xyuserInfo.getHeadImage())
                    .placeholder(R.mipmap.img_touxiang).into(mineheadiv);
            mineheadmc.setText(xyuserInfo.getCnName());
            mineheadxuehao.setText(xyuserInfo.getEnName());
            mineheadbanji.setText(xyuserInfo.getClassName());

            // The numeric counts go through String.valueOf, because setText with an int would be
            // read as a string resource id.
            wkssl.setText(String.valueOf(xyuserInfo.getReadying()));
            jxzsl.setText(String.valueOf(xyuserInfo.getRunning()));
            ywcsl.setText(String.valueOf(xyuserInfo.getEnded()));


        }





        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This refreshes only when the fragment becomes visible again (hidden is false), not when
        // it is hidden.
        if (!hidden) {
            // Here 1 means refresh once. The flag is reset to 0 after the block even if no DAO was
            // available, so a missed refresh is not retried.
            if (DanLiBean.getInstance().getMinesx() == 1) {
                Log.v("this5", "onHiddenChanged  " + hidden);
                if (DbManager.getInstance(getLifecycleActivity()).getUserDao() != null) {
                    UserInfo xyuserInfo = DbManager.getInstance(getLifecycleActivity()).getUserDao().getUser();

                    wkssl.setText(String.valueOf(xyuserInfo.getReadying()));
                    jxzsl.setText(String.valueOf(xyuserInfo.getRunning()));
                    ywcsl.setText(String.valueOf(xyuserInfo.getEnded()));

                }
                DanLiBean.getInstance().setMinesx(0);
            }
        }





    }

    @OnClick({R.id.stukcb, R.id.stugrzl, R.id.tcdllayout,
            R.id.stuleave, R.id.stumessage, R.id.yszclayout, R.id.yhxylayout })
    public void onClick(View view) {


        // Every branch but logout starts an activity and then calls startActivityRight, because an
        // animation override applies only to the transition just requested.
        switch (view.getId()) {
            case R.id.stukcb:
                startActivity(new Intent(getLifecycleActivity(), TeachCourseListActivity.class));
                startActivityRight();
                break;
            case R.id.stugrzl:
                startActivity(new Intent(getLifecycleActivity(), StudentGrzlActivity.class));
                startActivityRight();
                break;
            case R.id.tcdllayout:
                show();
                break;
            case R.id.stuleave:
                startActivity(new Intent(getLifecycleActivity(), StudentLeaveCourseActivity.class));
                startActivityRight();
                break;
            case R.id.stumessage:
                startActivity(new Intent(getLifecycleActivity(), MessageStudentActivity.class));
                startActivityRight();
                break;

            case R.id.yszclayout:

                // WebActivity reads the page to open from the "url" extra and its title from "mc";
                // the user agreement branch below differs only in these values.
                Intent intent = new Intent(getLifecycleActivity(), WebActivity.class);
                intent.putExtra("url", "https://app.example/yszc/dyjy_sxjd_yszc.html");
                intent.putExtra("mc", "隐私政策");
                startActivity(intent);
                startActivityRight();

                break;
            case R.id.yhxylayout:

                Intent intent1 = new Intent(getLifecycleActivity(), WebActivity.class);
                intent1.putExtra("url", "https://app.example/yszc/dyjy_sxjd_zcxy.html");
                intent1.putExtra("mc", "用户协议");
                startActivity(intent1);
                startActivityRight();

                break;


            default:
                break;
        }
    }

    public void startActivityRight() {
        // Slides the new screen in from the right while the current one stays in place.
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public void show() {
        // Each call builds a new dialog, so two quick taps can stack two dialogs. The row's
        // debouncing listener drops only taps that arrive before the previous click is handled.
        final Dialog dialog = new Dialog(getLifecycleActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_tcdl, null);
        TextView cancle = inflate.findViewById(R.id.dialog_cancle);
        TextView sure = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);
        dialogtitle.getPaint().setFakeBoldText(true);
        sure.getPaint().setFakeBoldText(true);
        View.OnClickListener listener = v -> {
            // The dialog views are compared by identity, so one listener serves both buttons.
            if (cancle == v) {
                dialog.dismiss();
            } else if (sure == v) {
                dialog.dismiss();
                // The stored user is deleted before the login screen starts.
                MyApplication.deleteUser();
                startActivity(new Intent(getLifecycleActivity(), LoginActivity.class));
                startActivityRight();
                // The signed-in screen is finished, so back from the login screen does not return to it.
                requireActivity().finish();
            }
        };
        cancle.setOnClickListener(listener);
        sure.setOnClickListener(listener);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // 获取屏幕宽、高用
        Display d = requireActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.74666667f);
        dialogWindow.setAttributes(p);


        dialog.show();
    }

}
