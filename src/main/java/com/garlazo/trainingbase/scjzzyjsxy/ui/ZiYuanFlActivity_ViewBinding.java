/*
 * Binds ZiYuanFlActivity's back image, title text, header layout, grid and refresh layout by
 * resource id. Each lookup requires the view to exist with the expected type. The back image gets
 * a debounced click listener that calls the activity's onClick. unbind nulls every bound field and
 * removes that listener, and it may run only once.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZiYuanFlActivity_ViewBinding implements Unbinder {
  private ZiYuanFlActivity target;

  private View toolbackView;

  public ZiYuanFlActivity_ViewBinding(ZiYuanFlActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZiYuanFlActivity_ViewBinding(final ZiYuanFlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    // Kept here because unbind nulls target.toolback before it removes the listener.
    toolbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap triggers a single
        // back press.
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.ziyuanrecyle = Utils.findRequiredViewAsType(source, R.id.ziyuanrecyle, "field 'ziyuanrecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZiYuanFlActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.ziyuanrecyle = null;
    target.homeSmart = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
  }
}
