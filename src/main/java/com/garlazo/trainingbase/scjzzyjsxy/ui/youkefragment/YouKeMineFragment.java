/*
 * Shows the visitor "mine" screen, where every tap leads away from it. The login entry opens a
 * centred confirmation dialog whose confirm button starts LoginActivity. The privacy-policy and
 * user-agreement entries each open WebActivity with a fixed page address and a title in the "url"
 * and "mc" extras. Each new screen slides in from the right.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.youkefragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.ui.WebActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;

public class YouKeMineFragment extends BaseFragment {


    @BindView(R.id.mineheadiv)
    ImageView mineheadiv;
    @BindView(R.id.mineheadmc)
    TextView mineheadmc;
    @BindView(R.id.titletext)
    TextView titletext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youkemine, null);
        ButterKnife.bind(this, view);
        return view;
    }


    public void startActivityRight() {
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Builds a new Dialog on every call from dialog_tcdl, with a fixed title and message, and
     * shows it.
     */
    public void show() {
        final Dialog dialog = new Dialog(getLifecycleActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_tcdl, null);
        TextView cancleTV = inflate.findViewById(R.id.dialog_cancle);
        TextView sureTV = inflate.findViewById(R.id.dialog_sure);
        TextView titleTV = inflate.findViewById(R.id.dialogtitle);
        TextView nrTV = inflate.findViewById(R.id.dialognr);
        titleTV.getPaint().setFakeBoldText(true);
        sureTV.getPaint().setFakeBoldText(true);
        titleTV.setText("登录");
        nrTV.setText("请先登录后再继续操作");
        // One listener serves both buttons and tells them apart by view identity. Cancel only
        // dismisses. Confirm dismisses, then opens LoginActivity with the slide-in animation.
        OnClickListener listener = v -> {
            if (cancleTV == v) {
                dialog.dismiss();
            } else if (sureTV == v) {
                //跳转到登录界面
                dialog.dismiss();
                Intent intent = new Intent(getLifecycleActivity(), LoginActivity.class);
                startActivity(intent);
                startActivityRight();
            }
        };
        cancleTV.setOnClickListener(listener);
        sureTV.setOnClickListener(listener);
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        Display d = requireActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is a fraction of the default display width, truncated to an int. Example: a
        // 1080px-wide screen gives 1080 × 0.74666667 ≈ 806.4, so the dialog is 806px wide.
        p.width = (int) (d.getWidth() * 0.74666667f); // 宽度设置为屏幕宽度的0.74666667
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @OnClick({R.id.youkedenglu, R.id.yszclayout, R.id.yhxylayout})
    public void onClick(View view) {
        int id = view.getId();
        // The login entry opens the confirmation dialog rather than LoginActivity directly.
        if (id == R.id.youkedenglu) {
            show();
        } else if (id == R.id.yszclayout) {
            // Both web entries send the page address as "url" and the page title as "mc", then
            // apply the same slide-in animation.
            Intent intent = new Intent(getLifecycleActivity(), WebActivity.class);
            intent.putExtra("url", "https://app.example/yszc/dyjy_sxjd_yszc.html");
            intent.putExtra("mc", "隐私政策");
            startActivity(intent);
            startActivityRight();
        } else if (id == R.id.yhxylayout) {
            Intent intent = new Intent(getLifecycleActivity(), WebActivity.class);
            intent.putExtra("url", "https://app.example/yszc/dyjy_sxjd_zcxy.html");
            intent.putExtra("mc", "用户协议");
            startActivity(intent);
            startActivityRight();
        }
    }
}
