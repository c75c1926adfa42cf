/*
 * Binds the photo, video and back-button views of StuCameraDetailActivity from a root view and
 * sends back-button clicks to the activity's onClick, and unbind reverses this. The one-argument
 * constructor uses the window's decor view as that root. A missing view, or one of the wrong type,
 * fails with an exception that names the field.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.scjzzyjsxy.R;

public class StuCameraDetailActivity_ViewBinding implements Unbinder {
  private StuCameraDetailActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's own field has
   * been set to null.
   */
  private View toolbackView;

  public StuCameraDetailActivity_ViewBinding(StuCameraDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StuCameraDetailActivity_ViewBinding(final StuCameraDetailActivity target, View source) {
    this.target = target;

    View view;
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StuCameraDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.video = null;
    target.toolback = null;

    toolbackView.setOnClickListener(null);
    toolbackView = null;
  }
}
