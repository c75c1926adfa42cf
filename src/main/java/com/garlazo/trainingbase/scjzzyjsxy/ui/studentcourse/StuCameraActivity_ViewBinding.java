/*
 * Connects StuCameraActivity's annotated fields to views from the layout and routes clicks on five
 * of them to its onClick. The constructor looks up each required view by id and casts it; the five
 * clickable views are also kept here so unbind can detach their listeners and clear every field.
 * unbind may run only once.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.utils.CircleButtonView;
import com.otaliastudios.cameraview.CameraView;

public class StuCameraActivity_ViewBinding implements Unbinder {
  private StuCameraActivity target;

  private View cameraBackView;

  private View cameraXiangceView;

  private View toolbackView;

  private View cameraWanchengView;

  private View cameraXuanzhuanView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  @UiThread
  public StuCameraActivity_ViewBinding(StuCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent or of the wrong type, and the text passed
   * names the field for that message.
   */
  @UiThread
  public StuCameraActivity_ViewBinding(final StuCameraActivity target, View source) {
    this.target = target;

    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    target.takebutton = Utils.findRequiredViewAsType(source, R.id.takebutton, "field 'takebutton'", CircleButtonView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cameraback, "field 'cameraback' and method 'onClick'");
    target.cameraback = Utils.castView(view, R.id.cameraback, "field 'cameraback'", ImageView.class);
    // Clickable views are kept so unbind can remove their listeners later.
    cameraBackView = view;
    // Debouncing drops rapid repeat taps before they reach onClick, for example double toggles of
    // the camera facing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraxiangce, "field 'cameraxiangce' and method 'onClick'");
    target.cameraxiangce = Utils.castView(view, R.id.cameraxiangce, "field 'cameraxiangce'", ImageView.class);
    cameraXiangceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.takelayout = Utils.findRequiredViewAsType(source, R.id.takelayout, "field 'takelayout'", RelativeLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camerawancheng, "field 'camerawancheng' and method 'onClick'");
    target.camerawancheng = Utils.castView(view, R.id.camerawancheng, "field 'camerawancheng'", TextView.class);
    cameraWanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraxuanzhuan, "field 'cameraxuanzhuan' and method 'onClick'");
    target.cameraxuanzhuan = Utils.castView(view, R.id.cameraxuanzhuan, "field 'cameraxuanzhuan'", ImageView.class);
    cameraXuanzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pzmc = Utils.findRequiredViewAsType(source, R.id.pzmc, "field 'pzmc'", TextView.class);
  }

  /**
   * Nulls the target first, so a second call throws IllegalStateException, then clears every bound
   * field and removes the five click listeners so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    StuCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera = null;
    target.takebutton = null;
    target.cameraback = null;
    target.cameraxiangce = null;
    target.takelayout = null;
    target.photo = null;
    target.video = null;
    target.toolback = null;
    target.camerawancheng = null;
    target.cameraxuanzhuan = null;
    target.pzmc = null;

    cameraBackView.setOnClickListener(null);
    cameraBackView = null;
    cameraXiangceView.setOnClickListener(null);
    cameraXiangceView = null;
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    cameraWanchengView.setOnClickListener(null);
    cameraWanchengView = null;
    cameraXuanzhuanView.setOnClickListener(null);
    cameraXuanzhuanView = null;
  }
}
