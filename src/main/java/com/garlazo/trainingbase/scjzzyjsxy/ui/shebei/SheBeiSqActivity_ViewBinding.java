/*
 * Wires the views of SheBeiSqActivity for one activity instance, and later releases them. The
 * constructor looks up each required view by id under a root view, casts it to the declared widget
 * type and stores it in the matching field of the target. The toolback, shebeixuanze and
 * coursetjbtn views also get a debouncing click listener that forwards to target.onClick. Those
 * three views are also kept in this object so that unbind can detach their listeners after
 * clearing the target's fields. After unbind, the binding cannot be used again.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class SheBeiSqActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private SheBeiSqActivity target;

  /**
   * The click-bound views are held here as well as in the target, because unbind nulls the target
   * fields before it removes the listeners.
   */
  private View toolbackView;

  private View shebeixuanzeView;

  private View coursetjbtnView;

  @UiThread
  public SheBeiSqActivity_ViewBinding(SheBeiSqActivity target) {
    // The window's decor view is the root, so any view in the activity's content can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheBeiSqActivity_ViewBinding(final SheBeiSqActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that is thrown when no view with this id
    // exists under the root. That makes a layout/field mismatch fail at bind time instead of
    // later.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Lookup and cast in one call; it throws if the id is missing or the view is not a TextView.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.sqjs = Utils.findRequiredViewAsType(source, R.id.sqjs, "field 'sqjs'", TextView.class);
    target.sqjyr = Utils.findRequiredViewAsType(source, R.id.sqjyr, "field 'sqjyr'", TextView.class);
    target.sqbanji = Utils.findRequiredViewAsType(source, R.id.sqbanji, "field 'sqbanji'", TextView.class);
    target.sqxh = Utils.findRequiredViewAsType(source, R.id.sqxh, "field 'sqxh'", TextView.class);
    target.sbsqrecyle = Utils.findRequiredViewAsType(source, R.id.sbsqrecyle, "field 'sbsqrecyle'", RecyclerView.class);
    // Same lookup, cast and listener pattern as toolback, so taps on the device chooser also reach
    // the shared onClick.
    view = Utils.findRequiredView(source, R.id.shebeixuanze, "field 'shebeixuanze' and method 'onClick'");
    target.shebeixuanze = Utils.castView(view, R.id.shebeixuanze, "field 'shebeixuanze'", TextView.class);
    shebeixuanzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.coursetext = Utils.findRequiredViewAsType(source, R.id.coursetext, "field 'coursetext'", EditText.class);
    target.coursetextsl = Utils.findRequiredViewAsType(source, R.id.coursetextsl, "field 'coursetextsl'", TextView.class);
    // The submit button is the third view routed to onClick; the activity tells the three apart by
    // view id.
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
    target.sbqdmrxs = Utils.findRequiredViewAsType(source, R.id.sbqdmrxs, "field 'sbqdmrxs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheBeiSqActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in this method still leaves the binding marked as used.
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.sqjs = null;
    target.sqjyr = null;
    target.sqbanji = null;
    target.sqxh = null;
    target.sbsqrecyle = null;
    target.shebeixuanze = null;
    target.coursetext = null;
    target.coursetextsl = null;
    target.coursetjbtn = null;
    target.sqbanjilayout = null;
    target.sqxuehaolayout = null;
    target.nestscroll = null;
    target.sbqdmrxs = null;

    // The saved references are used because target.toolback and the other fields were set to null
    // above.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    shebeixuanzeView.setOnClickListener(null);
    shebeixuanzeView = null;
    coursetjbtnView.setOnClickListener(null);
    coursetjbtnView = null;
  }
}
