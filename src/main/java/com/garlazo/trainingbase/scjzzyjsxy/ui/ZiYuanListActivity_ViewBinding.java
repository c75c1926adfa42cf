/*
 * Binds ZiYuanListActivity's back image, title text, header layout, list and refresh layout by
 * resource id. Each lookup requires the view to exist with the expected type. The back image gets
 * a debounced click listener that calls the activity's onClick. unbind nulls every bound field and
 * removes that listener, and it may be called only once.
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

public class ZiYuanListActivity_ViewBinding implements Unbinder {
  private ZiYuanListActivity target;

  private View toolbackView;

  public ZiYuanListActivity_ViewBinding(ZiYuanListActivity target) {
    // The decor view is the lookup root, so the activity must set its content before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public ZiYuanListActivity_ViewBinding(final ZiYuanListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    // Stored so unbind can still reach the view after target.toolback has been nulled.
    toolbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing keeps a quick double tap from calling onClick twice.
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.zylistrecyle = Utils.findRequiredViewAsType(source, R.id.zylistrecyle, "field 'zylistrecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZiYuanListActivity target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.zylistrecyle = null;
    target.homeSmart = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
  }
}
