/*
 * Binds KeChengFragment's view fields to views found by id in the inflated layout and sends clicks
 * on kcdlzh to the fragment's onClick; unbind undoes all of it. Every lookup is required, so a
 * missing id or a wrong view type fails at bind time with the field name in the message.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KeChengFragment_ViewBinding implements Unbinder {
  private KeChengFragment target;

  private View kcdlzhView;

  @UiThread
  public KeChengFragment_ViewBinding(final KeChengFragment target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.productXqTab = Utils.findRequiredViewAsType(source, R.id.product_xq_tab, "field 'productXqTab'", CommonTabLayout.class);
    target.kechengWdllayout = Utils.findRequiredViewAsType(source, R.id.kecheng_wdllayout, "field 'kechengWdllayout'", LinearLayout.class);
    target.kechengrecyle = Utils.findRequiredViewAsType(source, R.id.kechengrecyle, "field 'kechengrecyle'", RecyclerView.class);
    // One lookup serves both the field and the click method; the view is also kept in kcdlzhView
    // so unbind can detach the listener after the fragment's field is cleared.
    view = Utils.findRequiredView(source, R.id.kcdlzh, "field 'kcdlzh' and method 'onClick'");
    target.kcdlzh = Utils.castView(view, R.id.kcdlzh, "field 'kcdlzh'", TextView.class);
    kcdlzhView = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs, so a fast
    // double tap opens the login screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengFragment target = this.target;
    // Unbind may run only once; target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.revlayout = null;
    target.productXqTab = null;
    target.kechengWdllayout = null;
    target.kechengrecyle = null;
    target.kcdlzh = null;
    target.homeSmart = null;

    kcdlzhView.setOnClickListener(null);
    kcdlzhView = null;
  }
}
