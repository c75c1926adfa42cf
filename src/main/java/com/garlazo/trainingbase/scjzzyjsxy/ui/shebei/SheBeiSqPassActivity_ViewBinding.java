/*
 * Connects SheBeiSqPassActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each id under the source view, casts it to the field's type and stores it
 * on the activity; it fails for any required view that is missing. toolback and coursetjbtn also
 * get a debouncing listener that calls the activity's onClick with the clicked view, and both
 * views are kept so their listeners can be removed later. The one-argument constructor uses the
 * window's decor view as the source, so the layout must already be set when binding happens.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class SheBeiSqPassActivity_ViewBinding implements Unbinder {
  private SheBeiSqPassActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View toolbackClickView;

  private View coursetjbtnClickView;

  public SheBeiSqPassActivity_ViewBinding(SheBeiSqPassActivity target) {
    // Uses the decor view, which contains the content set with baseSetContentView; binding before
    // that call finds no required views.
    this(target, target.getWindow().getDecorView());
  }

  public SheBeiSqPassActivity_ViewBinding(final SheBeiSqPassActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method and appears in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackClickView = view;
    // The debouncing listener lets only the first of several rapid taps through, which keeps the
    // back action or the submit request from running twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.sqjs = Utils.findRequiredViewAsType(source, R.id.sqjs, "field 'sqjs'", TextView.class);
    target.sqjyr = Utils.findRequiredViewAsType(source, R.id.sqjyr, "field 'sqjyr'", TextView.class);
    target.sqbanji = Utils.findRequiredViewAsType(source, R.id.sqbanji, "field 'sqbanji'", TextView.class);
    target.sqxh = Utils.findRequiredViewAsType(source, R.id.sqxh, "field 'sqxh'", TextView.class);
    target.sbsqrecyle = Utils.findRequiredViewAsType(source, R.id.sbsqrecyle, "field 'sbsqrecyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coursetjbtn, "field 'coursetjbtn' and method 'onClick'");
    target.coursetjbtn = Utils.castView(view, R.id.coursetjbtn, "field 'coursetjbtn'", Button.class);
    coursetjbtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sqbanjilayout = Utils.findRequiredViewAsType(source, R.id.sqbanjilayout, "field 'sqbanjilayout'", LinearLayout.class);
    target.sqxuehaolayout = Utils.findRequiredViewAsType(source, R.id.sqxuehaolayout, "field 'sqxuehaolayout'", LinearLayout.class);
    target.sqsm = Utils.findRequiredViewAsType(source, R.id.sqsm, "field 'sqsm'", TextView.class);
    target.sqsmlayout = Utils.findRequiredViewAsType(source, R.id.sqsmlayout, "field 'sqsmlayout'", LinearLayout.class);
    target.nestscroll = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestscroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SheBeiSqPassActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.sqjs = null;
    target.sqjyr = null;
    target.sqbanji = null;
    target.sqxh = null;
    target.sbsqrecyle = null;
    target.coursetjbtn = null;
    target.sqbanjilayout = null;
    target.sqxuehaolayout = null;
    target.sqsm = null;
    target.sqsmlayout = null;
    target.nestscroll = null;

    // Removing the listeners drops the references from these views back to the activity through
    // the click callbacks.
    toolbackClickView.setOnClickListener(null);
    toolbackClickView = null;
    coursetjbtnClickView.setOnClickListener(null);
    coursetjbtnClickView = null;
  }
}
