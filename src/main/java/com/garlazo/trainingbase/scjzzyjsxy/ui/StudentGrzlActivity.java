/*
 * Shows the logged-in student's profile. After the layout is set and bound, it fills four text
 * views from MyApplication's user info and makes the back image call onBackPressed.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;

public class StudentGrzlActivity extends SwipeBackActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.studentmc)
    TextView studentmc;
    @BindView(R.id.studentxuehao)
    TextView studentxuehao;
    @BindView(R.id.studentzhuanye)
    TextView studentzhuanye;
    @BindView(R.id.studentbanji)
    TextView studentbanji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup lives in LoadData, which runs only after the superclass onCreate has finished.
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The layout must be set before ButterKnife.bind, and bind must run before any bound view
        // below is used.
        baseSetContentView(R.layout.activity_student_grzl);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(StudentGrzlActivity.this, revlayout, titletext, toolback, null, null);
        // Each line reads MyApplication.getUserInfo() again, so the text reflects whatever user
        // object it holds at this moment.
        studentxuehao.setText(MyApplication.getUserInfo().getEnName());
        studentmc.setText(MyApplication.getUserInfo().getCnName());
        studentbanji.setText(MyApplication.getUserInfo().getClassName());
        studentzhuanye.setText(MyApplication.getUserInfo().getSubjectName());
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        onBackPressed();
    }
}
