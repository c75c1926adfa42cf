/*
 * Finds each view MessageActivity needs in the given root view by id and stores it in the
 * activity's fields, and fails through Utils when an id is missing or has the wrong type. The
 * toolback image also gets a debouncing click listener that calls the activity's no-argument
 * onClick. The one-argument constructor uses the activity's decor view as the root. unbind
 * reverses this once: it nulls the fields and detaches the listener, and a second call throws.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MessageActivity's view fields by id and routes taps on toolback to onClick.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; after that it is null, which is how a repeated unbind is detected.
   */
  private MessageActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View toolbackClickView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.messagerecyle = Utils.findRequiredViewAsType(source, R.id.messagerecyle, "field 'messagerecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.messagerecyle = null;
    target.homeSmart = null;

    toolbackClickView.setOnClickListener(null);
    toolbackClickView = null;
  }
}
