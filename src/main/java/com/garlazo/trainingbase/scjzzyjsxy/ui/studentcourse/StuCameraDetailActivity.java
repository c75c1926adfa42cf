/*
 * Shows a captured photo or video full-screen from activity_stu_camera_detail. Only toolback is
 * wired: it closes the screen through onBackPressed, and the bound photo and video views are never
 * filled here.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.ui.base.BaseActivity;

public class StuCameraDetailActivity extends BaseActivity {

    @BindView(R.id.photo)
    PhotoView photo;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.toolback)
    ImageView toolback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stu_camera_detail);
        ButterKnife.bind(this);
        getIntent().getIntExtra("flag", 0);


    }

    /**
     * Single bound click target, so the switch has one case and returns through the normal back
     * handling.
     */
    @OnClick(R.id.toolback)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                StuCameraDetailActivity.this.onBackPressed();
                break;

        }
    }
}
