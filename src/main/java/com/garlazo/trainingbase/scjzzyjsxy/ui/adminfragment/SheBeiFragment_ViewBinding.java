/*
 * Generated view binding for SheBeiFragment: the constructor looks up six views in the inflated
 * layout and stores them in the fragment's fields, then routes taps on the sbsqjy view to the
 * fragment's onClick(). unbind() reverses this by nulling those fields and detaching the click
 * listener, and it can run only once per binding.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SheBeiFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which nulls it so that a second unbind() throws instead of clearing an
   * already cleared fragment.
   */
  private SheBeiFragment target;

  /**
   * Kept only so that unbind() can remove the click listener from this view.
   */
  private View sbsqjyView;

  public SheBeiFragment_ViewBinding(final SheBeiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.productXqTab = Utils.findRequiredViewAsType(source, R.id.product_xq_tab, "field 'productXqTab'", CommonTabLayout.class);
    target.kechengrecyle = Utils.findRequiredViewAsType(source, R.id.kechengrecyle, "field 'kechengrecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    target.sbsqjytext = Utils.findRequiredViewAsType(source, R.id.sbsqjytext, "field 'sbsqjytext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbsqjy, "method 'onClick'");
    sbsqjyView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SheBeiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.revlayout = null;
    target.productXqTab = null;
    target.kechengrecyle = null;
    target.homeSmart = null;
    target.sbsqjytext = null;

    // Removing the listener releases the anonymous listener, which captures target.
    sbsqjyView.setOnClickListener(null);
    sbsqjyView = null;
  }
}
