/*
 * Binds the album screen's views into fields of XcTp_AlbumActivity. Each view is looked up by
 * resource id under a root view, and the lookup fails if the view is absent or of the wrong type.
 * The back image, the checkbox and the rotate image each get a debounced click listener. All three
 * listeners call the same onViewClicked, passing the clicked view so the activity can tell them
 * apart. Those three views are also kept here so that unbind can detach their listeners after it
 * has nulled the activity's fields.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class XcTp_AlbumActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private XcTp_AlbumActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity field has been
   * nulled.
   */
  private View mineYijianBackView;

  private View photoScboxView;

  private View photoRoateView;

  public XcTp_AlbumActivity_ViewBinding(XcTp_AlbumActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public XcTp_AlbumActivity_ViewBinding(final XcTp_AlbumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_yijian_back, "field 'mineYijianBack' and method 'onViewClicked'");
    target.mineYijianBack = Utils.castView(view, R.id.mine_yijian_back, "field 'mineYijianBack'", ImageView.class);
    mineYijianBackView = view;
    // ButterKnife's DebouncingOnClickListener swallows rapid repeat clicks, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xqtitle = Utils.findRequiredViewAsType(source, R.id.xqtitle, "field 'xqtitle'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.photoVp = Utils.findRequiredViewAsType(source, R.id.photo_vp, "field 'photoVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.photo_scbox, "field 'photoScbox' and method 'onViewClicked'");
    target.photoScbox = Utils.castView(view, R.id.photo_scbox, "field 'photoScbox'", CheckBox.class);
    photoScboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_roate, "field 'photoRoate' and method 'onViewClicked'");
    target.photoRoate = Utils.castView(view, R.id.photo_roate, "field 'photoRoate'", ImageView.class);
    photoRoateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is bound without a listener, so unbind only has to null its field.
    target.photoRecyle = Utils.findRequiredViewAsType(source, R.id.photo_recyle, "field 'photoRecyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XcTp_AlbumActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineYijianBack = null;
    target.xqtitle = null;
    target.revlayout = null;
    target.photoVp = null;
    target.photoScbox = null;
    target.photoRoate = null;
    target.photoRecyle = null;

    // The saved View references are used here because the activity's fields were nulled just
    // above.
    mineYijianBackView.setOnClickListener(null);
    mineYijianBackView = null;
    photoScboxView.setOnClickListener(null);
    photoScboxView = null;
    photoRoateView.setOnClickListener(null);
    photoRoateView = null;
  }
}
