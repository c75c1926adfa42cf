/*
 * Shows a launch image, then either asks the user to accept the terms or moves straight on to the
 * main or login screen. The Glide image load drives the flow: once it is ready, a stored int named
 * yszc picks between ShowDialogYszc and setIntent. In the dialog, the accept button works only
 * while a checkbox is ticked, and accepting stores the flag so later launches skip the dialog.
 * setIntent goes to MainActivity when the user table has rows and to LoginActivity otherwise.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.DbManager;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;
import com.garlazo.trainingbase.scjzzyjsxy.ui.login.LoginActivity;

public class SplshActivity extends BaseActivity {

    @BindView(R.id.splshiv)
    ImageView splshiv;

    private DbManager dbManager;
    /**
     * Preferences file "data"; its yszc int reads 0 until the terms are accepted and is 1
     * afterwards.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch flagged as bringing an existing task to the front ends here, before any layout,
        // dialog or navigation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splsh);
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        // Read once; the Glide callback captures this value, so a later write is not seen by the
        // same instance.
        int yszc = sharedPreferences.getInt("yszc", 0);

        dbManager = DbManager.getInstance(getApplicationContext());
        // Navigation waits on the image: the dialog or setIntent runs only from onResourceReady,
        // and the same drawable is used as the placeholder.
        Glide.with(this).load(R.mipmap.img_qd_bg).placeholder(R.mipmap.img_qd_bg).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                splshiv.setImageDrawable(resource);
                if (yszc == 0) {
                    ShowDialogYszc();
                } else {
                    setIntent();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * There are three branches, for a null DAO, an empty user table and a stored user, and only a
     * count above zero leads to MainActivity. Every branch finishes the splash, so Back cannot
     * return to it.
     */
    public void setIntent() {
        if (dbManager.getUserDao() != null) {
            if (dbManager.getUserDao().getUserCount() > 0) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    public void ShowDialogYszc() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);//创建Dialog并设置样式主题
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_ysqxsq, null);
        final TextView sure = inflate.findViewById(R.id.feedsure);
        TextView delete = inflate.findViewById(R.id.feeddelete);
        TextView message = inflate.findViewById(R.id.dialog_message);
        CheckBox zhuce_box = inflate.findViewById(R.id.zhuce_txz_box);
        // The spans below use fixed character offsets into this text, so any change to the wording
        // means recomputing the ranges 127–133 and 134–140.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("用户协议和隐私政策请您务必审慎阅读、充分理解“隐私政策”和“用户协议”各条款，包括但不限于：为了向您提供便捷扫码打开资源、查看PDF、定位等服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在“设置”中查看、变更个人信息并管理您的授权。\n您可阅读《隐私政策》和《用户协议》了解详细信息。如您同意，请勾选“同意”开始接受我们的服务。");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.markcolor)), 134, 140, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.markcolor)), 127, 133, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets taps reach the ClickableSpans; without it the coloured ranges
        // would not respond.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // Range 134–140 opens page 1 and range 127–133 opens page 2 of TextClick; each range also
        // gets the colour set above.
        spannableString.setSpan(new TextClick(1), 134, 140, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextClick(2), 127, 133, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setText(spannableString);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining ends the whole process, not just this activity.
                if (view == delete) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else if (view == sure) {
                    dialog.dismiss();
                    // Navigation starts before the flag is written; apply updates the preferences
                    // at once and writes them to disk in the background.
                    setIntent();
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putInt("yszc", 1).apply();
                    }
                }
            }
        };
        delete.setOnClickListener(clickListener);
        sure.setOnClickListener(clickListener);
        // Accept starts greyed and unclickable; only a ticked checkbox enables it, and unticking
        // disables it again.
        sure.setClickable(false);
        sure.setTextColor(getResources().getColor(R.color.home_weiyue_text));
        zhuce_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sure.setTextColor(getResources().getColor(R.color.markcolor));
                    sure.setClickable(true);
                } else {
                    sure.setTextColor(getResources().getColor(R.color.home_weiyue_text));
                    sure.setClickable(false);
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        // A window feature must be requested before setContentView, so this call has to stay ahead
        // of it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate);
        dialogWindow.setGravity(Gravity.CENTER);
        // Back and outside taps cannot dismiss the dialog, so the two buttons are the only exits.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Width is 80% of the display width; for example, 1080 px gives 864.
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        if (!isFinishing()) {
            dialog.show();//显示对话框
        }
    }

    /**
     * Clickable span for the two document links: flag 1 opens the user-agreement page and any
     * other value opens the privacy page, both in WebActivity with the right-slide transition.
     */
    private class TextClick extends ClickableSpan {
        int flags;

        TextClick(int flags) {
            this.flags = flags;
        }

        /**
         * Left empty so the text keeps the ForegroundColorSpan colour and gets no default link
         * colour or underline.
         */
        @Override
        public void updateDrawState(TextPaint paint) {

        }

        @Override
        public void onClick(View view) {
            if (flags == 1) {
                Intent intent = new Intent(SplshActivity.this, WebActivity.class);
                intent.putExtra("url", "https://app.example/yszc/dyjy_sxjd_zcxy.html");
                intent.putExtra("mc", "用户协议");
                startActivity(intent);
                startActivityRight();
            } else {
                Intent intent = new Intent(SplshActivity.this, WebActivity.class);
                intent.putExtra("url", "https://app.example/yszc/dyjy_sxjd_yszc.html");
                intent.putExtra("mc", "隐私政策");
                startActivity(intent);
                startActivityRight();
            }
        }
    }

}
