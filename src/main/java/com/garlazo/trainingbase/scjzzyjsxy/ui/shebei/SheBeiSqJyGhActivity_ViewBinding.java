/*
 * Binds the views of SheBeiSqJyGhActivity and releases them later. The constructor finds each
 * required view by id under a root view, casts it and assigns it to the target's matching field.
 * toolback and coursetjbtn also get a debouncing listener that forwards clicks to target.onClick,
 * and are kept here so unbind can detach those listeners. unbind nulls every bound field, removes
 * both listeners and cannot be called twice.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class SheBeiSqJyGhActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here means the bindings are already
   * cleared.
   */
  private SheBeiSqJyGhActivity target;

  /**
   * The listener-bearing views are kept separately because the target's fields are nulled before
   * the listeners are removed.
   */
  private View toolbackView;

  private View coursetjbtnView;

  @UiThread
  public SheBeiSqJyGhActivity_ViewBinding(SheBeiSqJyGhActivity target) {
    // The decor view is the root, so every id in the activity's window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheBeiSqJyGhActivity_ViewBinding(final SheBeiSqJyGhActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with this id, so a missing view fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // Repeated taps that arrive while an earlier debounced click is pending are dropped, so
    // onBackPressed runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Throws if the id is missing or the view is not a TextView.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.sqjs = Utils.findRequiredViewAsType(source, R.id.sqjs, "field 'sqjs'", TextView.class);
    target.sqjyr = Utils.findRequiredViewAsType(source, R.id.sqjyr, "field 'sqjyr'", TextView.class);
    target.sqbanji = Utils.findRequiredViewAsType(source, R.id.sqbanji, "field 'sqbanji'", TextView.class);
    target.sqxh = Utils.findRequiredViewAsType(source, R.id.sqxh, "field 'sqxh'", TextView.class);
    target.sqjyghsj = Utils.findRequiredViewAsType(source, R.id.sqjyghsj, "field 'sqjyghsj'", TextView.class);
    target.sqjysj = Utils.findRequiredViewAsType(source, R.id.sqjysj, "field 'sqjysj'", TextView.class);
    target.ghsjlayout = Utils.findRequiredViewAsType(source, R.id.ghsjlayout, "field 'ghsjlayout'", LinearLayout.class);
    target.sqjysm = Utils.findRequiredViewAsType(source, R.id.sqjysm, "field 'sqjysm'", TextView.class);
    target.sbsqrecyle = Utils.findRequiredViewAsType(source, R.id.sbsqrecyle, "field 'sbsqrecyle'", RecyclerView.class);
    // coursetjbtn shares the onClick listener with toolback; onClick tells the two apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.coursetjbtn, "field 'coursetjbtn' and method 'onClick'");
    target.coursetjbtn = Utils.castView(view, R.id.coursetjbtn, "field 'coursetjbtn'", Button.class);
    coursetjbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sqbanjilayout = Utils.findRequiredViewAsType(source, R.id.sqbanjilayout, "field 'sqbanjilayout'", LinearLayout.class);
    target.sqxuehaolayout = Utils.findRequiredViewAsType(source, R.id.sqxuehaolayout, "field 'sqxuehaolayout'", LinearLayout.class);
    target.nestscroll = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestscroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheBeiSqJyGhActivity target = this.target;
    // Guards against a second unbind after the views were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding is marked as used even if a later step
    // fails.
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.sqjs = null;
    target.sqjyr = null;
    target.sqbanji = null;
    target.sqxh = null;
    target.sqjyghsj = null;
    target.sqjysj = null;
    target.ghsjlayout = null;
    target.sqjysm = null;
    target.sbsqrecyle = null;
    target.coursetjbtn = null;
    target.sqbanjilayout = null;
    target.sqxuehaolayout = null;
    target.nestscroll = null;

    // Uses the saved references, because target.toolback and target.coursetjbtn were already set
    // to null above.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    coursetjbtnView.setOnClickListener(null);
    coursetjbtnView = null;
  }
}
