/*
 * Looks up the eleven views that StuUpLoadActivity declares and writes them into its fields. The
 * back button, the capture frame and the delete icon are wired to the activity's single onClick
 * switch, which tells them apart by view id. The one-argument constructor uses the window's decor
 * view as the root for every lookup. A missing view, or one of the wrong type, throws an exception
 * that names the field. unbind nulls all eleven fields and detaches the three click listeners, and
 * it may run only once per binding.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class StuUpLoadActivity_ViewBinding implements Unbinder {
  private StuUpLoadActivity target;

  /**
   * These three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View toolbackView;

  private View qiandaotpbgView;

  private View tpdeleteView;

  public StuUpLoadActivity_ViewBinding(StuUpLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StuUpLoadActivity_ViewBinding(final StuUpLoadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // Each debouncing listener filters out rapid repeat taps and passes the tapped view, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.uploadrecylezuyuan = Utils.findRequiredViewAsType(source, R.id.uploadrecylezuyuan, "field 'uploadrecylezuyuan'", RecyclerView.class);
    target.uploadzhanwei = Utils.findRequiredViewAsType(source, R.id.uploadzhanwei, "field 'uploadzhanwei'", ImageView.class);
    target.qiandaotp = Utils.findRequiredViewAsType(source, R.id.qiandaotp, "field 'qiandaotp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qiandaotpbg, "field 'qiandaotpbg' and method 'onClick'");
    target.qiandaotpbg = Utils.castView(view, R.id.qiandaotpbg, "field 'qiandaotpbg'", FrameLayout.class);
    qiandaotpbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tpdelete, "field 'tpdelete' and method 'onClick'");
    target.tpdelete = Utils.castView(view, R.id.tpdelete, "field 'tpdelete'", ImageView.class);
    tpdeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uploadsczlayout = Utils.findRequiredViewAsType(source, R.id.uploadsczlayout, "field 'uploadsczlayout'", LinearLayout.class);
    target.jztext = Utils.findRequiredViewAsType(source, R.id.jztext, "field 'jztext'", TextView.class);
  }

  @Override
  public void unbind() {
    StuUpLoadActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.uploadrecyle = null;
    target.uploadrecylezuyuan = null;
    target.uploadzhanwei = null;
    target.qiandaotp = null;
    target.qiandaotpbg = null;
    target.tpdelete = null;
    target.uploadsczlayout = null;
    target.jztext = null;

    // Listeners are removed through the views stored here, because the matching activity fields
    // were nulled just above.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    qiandaotpbgView.setOnClickListener(null);
    qiandaotpbgView = null;
    tpdeleteView.setOnClickListener(null);
    tpdeleteView = null;
  }
}
