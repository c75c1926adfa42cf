/*
 * Connects a StudentHomeFragment to its inflated layout. The constructor looks up each required
 * view under the given root and stores it in the fragment's fields. Three of those views get click
 * listeners that all call the fragment's one onClick method. The clickable views are also kept
 * here, so that unbind can clear the fragment's fields and detach those listeners; unbind can run
 * only once.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class StudentHomeFragment_ViewBinding implements Unbinder {
  private StudentHomeFragment target;

  private View messagetishilayoutView;

  private View qrcodeView;

  /**
   * This view has no field on the fragment, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View homestuqiandaoView;

  public StudentHomeFragment_ViewBinding(final StudentHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // under source or the view has another type. A layout change therefore fails here at bind time
    // rather than later as a null.
    target.pagerHeader = Utils.findRequiredViewAsType(source, R.id.pagerHeader, "field 'pagerHeader'", Banner.class);
    target.ci = Utils.findRequiredViewAsType(source, R.id.ci, "field 'ci'", CircleIndicator.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    // A single lookup serves both the field and the listener: the view is found untyped, then cast
    // to FrameLayout for the field, and that same instance is wired to onClick.
    view = Utils.findRequiredView(source, R.id.messagetishilayout, "field 'messagetishilayout' and method 'onClick'");
    target.messagetishilayout = Utils.castView(view, R.id.messagetishilayout, "field 'messagetishilayout'", FrameLayout.class);
    messagetishilayoutView = view;
    // The debouncing listener drops a tap that arrives before the previous click has been handled,
    // so a quick double tap reaches onClick once. onClick must tell the sources apart by the view
    // it receives.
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
    target.qiandaosign = Utils.findRequiredViewAsType(source, R.id.qiandaosign, "field 'qiandaosign'", TextView.class);
    target.kcjdtext = Utils.findRequiredViewAsType(source, R.id.kcjdtext, "field 'kcjdtext'", TextView.class);
    target.ziyuanrecyle = Utils.findRequiredViewAsType(source, R.id.ziyuanrecyle, "field 'ziyuanrecyle'", RecyclerView.class);
    target.kcrwlayout = Utils.findRequiredViewAsType(source, R.id.kcrwlayout, "field 'kcrwlayout'", LinearLayout.class);
    target.messagetishi = Utils.findRequiredViewAsType(source, R.id.messagetishi, "field 'messagetishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.homestuqiandao, "method 'onClick'");
    homestuqiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentHomeFragment target = this.target;
    // Since target is nulled on the first call, a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerHeader = null;
    target.ci = null;
    target.homeSmart = null;
    target.messagetishilayout = null;
    target.titletext = null;
    target.qrcode = null;
    target.revlayout = null;
    target.jrkcrecyle = null;
    target.qiandaosign = null;
    target.kcjdtext = null;
    target.ziyuanrecyle = null;
    target.kcrwlayout = null;
    target.messagetishi = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    messagetishilayoutView.setOnClickListener(null);
    messagetishilayoutView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    homestuqiandaoView.setOnClickListener(null);
    homestuqiandaoView = null;
  }
}
