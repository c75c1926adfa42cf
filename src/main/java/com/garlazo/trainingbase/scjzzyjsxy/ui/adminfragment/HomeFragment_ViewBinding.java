/*
 * Connects HomeFragment to its layout. The constructor fills the fragment's view fields from the
 * source view by id. Two of those views, messagetishilayout and qrcode, also get click listeners
 * that forward to the fragment's onClick. unbind clears every field, detaches both listeners and
 * marks the binding as used, so a second unbind throws.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Only the two clickable views are kept here, because unbind needs them to remove the listeners;
   * the other views live only in the fragment's fields.
   */
  private View messagetishilayoutView;

  private View qrcodeView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.pagerHeader = Utils.findRequiredViewAsType(source, R.id.pagerHeader, "field 'pagerHeader'", Banner.class);
    target.ci = Utils.findRequiredViewAsType(source, R.id.ci, "field 'ci'", CircleIndicator.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    target.tongjirecyle = Utils.findRequiredViewAsType(source, R.id.tongjirecyle, "field 'tongjirecyle'", RecyclerView.class);
    // The field bar is read from the id chart, not from an id of its own name.
    target.bar = Utils.findRequiredViewAsType(source, R.id.chart, "field 'bar'", BarChart.class);
    target.chartbzt = Utils.findRequiredViewAsType(source, R.id.chartbzt, "field 'chartbzt'", PieChart.class);
    target.hometjsjrecyle = Utils.findRequiredViewAsType(source, R.id.hometjsjrecyle, "field 'hometjsjrecyle'", RecyclerView.class);
    // For a view that is both a field and a click target, one lookup serves both uses.
    // findRequiredView gets the view, castView checks that it is a FrameLayout, and the same
    // object gets the listener. The description names both uses in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.messagetishilayout, "field 'messagetishilayout' and method 'onClick'");
    target.messagetishilayout = Utils.castView(view, R.id.messagetishilayout, "field 'messagetishilayout'", FrameLayout.class);
    messagetishilayoutView = view;
    // Taps are debounced, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onClick'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", ImageView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.jrkcrecyle = Utils.findRequiredViewAsType(source, R.id.jrkcrecyle, "field 'jrkcrecyle'", RecyclerView.class);
    target.messagetishi = Utils.findRequiredViewAsType(source, R.id.messagetishi, "field 'messagetishi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerHeader = null;
    target.ci = null;
    target.homeSmart = null;
    target.tongjirecyle = null;
    target.bar = null;
    target.chartbzt = null;
    target.hometjsjrecyle = null;
    target.messagetishilayout = null;
    target.titletext = null;
    target.qrcode = null;
    target.revlayout = null;
    target.jrkcrecyle = null;
    target.messagetishi = null;

    // Listeners are removed as well as the fields cleared, because otherwise the views would still
    // refer to the fragment through them.
    messagetishilayoutView.setOnClickListener(null);
    messagetishilayoutView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
