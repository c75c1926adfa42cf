/*
 * ButterKnife builds this binding with the fragment and its root view. Each looked-up view is
 * copied into the fragment's field of the same name, so those fields cannot be private. unbind
 * sets them all back to null and drops its reference to the fragment.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for ZiYuanFragment. It fills six view fields and registers no click
 * handlers.
 */
public class ZiYuanFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards, which is what the double-unbind check reads.
   */
  private ZiYuanFragment target;

  @UiThread
  public ZiYuanFragment_ViewBinding(ZiYuanFragment target, View source) {
    this.target = target;

    // Each id must exist in fragment_ziyuan with the listed type, or the lookup throws.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.ziyuanrecyle = Utils.findRequiredViewAsType(source, R.id.ziyuanrecyle, "field 'ziyuanrecyle'", RecyclerView.class);
    target.productXqTab = Utils.findRequiredViewAsType(source, R.id.product_xq_tab, "field 'productXqTab'", SlidingTabLayout.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    target.productVp = Utils.findRequiredViewAsType(source, R.id.product_vp, "field 'productVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiYuanFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that touches them after unbind
    // throws.
    target.titletext = null;
    target.revlayout = null;
    target.ziyuanrecyle = null;
    target.productXqTab = null;
    target.homeSmart = null;
    target.productVp = null;
  }
}
