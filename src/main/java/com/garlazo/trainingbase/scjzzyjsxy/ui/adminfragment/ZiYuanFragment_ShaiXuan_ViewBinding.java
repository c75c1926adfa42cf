/*
 * Connects ZiYuanFragment_ShaiXuan's annotated view fields to views in its inflated layout, and
 * routes clicks on the search and filter buttons to its onClick. unbind undoes both, clearing the
 * fields and click listeners.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZiYuanFragment_ShaiXuan_ViewBinding implements Unbinder {
  private ZiYuanFragment_ShaiXuan target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View searchChaxunView;

  private View shaixuanView;

  /**
   * Each required lookup throws, naming the field, if the ID is missing from the layout or the
   * view has the wrong type.
   */
  public ZiYuanFragment_ShaiXuan_ViewBinding(final ZiYuanFragment_ShaiXuan target, View source) {
    this.target = target;

    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.ziyuanrecyle = Utils.findRequiredViewAsType(source, R.id.ziyuanrecyle, "field 'ziyuanrecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    target.searchtext = Utils.findRequiredViewAsType(source, R.id.searchtext, "field 'searchtext'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.searchchaxun, "field 'searchchaxun' and method 'onClick'");
    target.searchchaxun = Utils.castView(view, R.id.searchchaxun, "field 'searchchaxun'", TextView.class);
    searchChaxunView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before it re-enables
    // itself, so one tap cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", TextView.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZiYuanFragment_ShaiXuan target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.revlayout = null;
    target.ziyuanrecyle = null;
    target.homeSmart = null;
    target.searchtext = null;
    target.searchchaxun = null;
    target.shaixuan = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    searchChaxunView.setOnClickListener(null);
    searchChaxunView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
  }
}
