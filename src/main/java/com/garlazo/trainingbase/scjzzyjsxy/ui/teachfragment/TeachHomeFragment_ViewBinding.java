/*
 * Connects TeachHomeFragment to the views in its inflated layout. The constructor fills thirteen
 * view fields and sets click listeners on four of them: messagetishilayout, qrcode, teachqiandao
 * and teachtiaoke. All four clicks go to the fragment's single onClick. unbind reverses this,
 * clearing the fields and detaching the listeners, and may run only once per binding.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment;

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

public class TeachHomeFragment_ViewBinding implements Unbinder {
  private TeachHomeFragment target;

  /**
   * These four click views are kept so unbind can remove their listeners later.
   */
  private View messagetishilayoutClickView;

  private View qrcodeClickView;

  private View teachqiandaoClickView;

  private View teachtiaokeClickView;

  public TeachHomeFragment_ViewBinding(TeachHomeFragment target, View source) {
    this.target = target;

    View view;
    // Lookups that name a missing id, or find a view of the wrong type, throw with the quoted
    // field description, so layout and fields must stay in step.
    target.pagerHeader = Utils.findRequiredViewAsType(source, R.id.pagerHeader, "field 'pagerHeader'", Banner.class);
    target.ci = Utils.findRequiredViewAsType(source, R.id.ci, "field 'ci'", CircleIndicator.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    // The view is found once and used twice: cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.messagetishilayout, "field 'messagetishilayout' and method 'onClick'");
    target.messagetishilayout = Utils.castView(view, R.id.messagetishilayout, "field 'messagetishilayout'", FrameLayout.class);
    messagetishilayoutClickView = view;
    // The Butter Knife debouncing listener ignores a second click that arrives before the first
    // has been handled, which stops double taps from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, so onClick has to tell them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onClick'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", ImageView.class);
    qrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.jrkcrecyle = Utils.findRequiredViewAsType(source, R.id.jrkcrecyle, "field 'jrkcrecyle'", RecyclerView.class);
    target.kczmrecyle = Utils.findRequiredViewAsType(source, R.id.kczmrecyle, "field 'kczmrecyle'", RecyclerView.class);
    target.messagetishi = Utils.findRequiredViewAsType(source, R.id.messagetishi, "field 'messagetishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.teachqiandao, "field 'teachqiandao' and method 'onClick'");
    target.teachqiandao = Utils.castView(view, R.id.teachqiandao, "field 'teachqiandao'", ImageView.class);
    teachqiandaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // teachtiaoke follows the same steps as teachqiandao above: field, kept click view, debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.teachtiaoke, "field 'teachtiaoke' and method 'onClick'");
    target.teachtiaoke = Utils.castView(view, R.id.teachtiaoke, "field 'teachtiaoke'", ImageView.class);
    teachtiaokeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kechengzanwu = Utils.findRequiredViewAsType(source, R.id.kechengzanwu, "field 'kechengzanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeachHomeFragment target = this.target;
    // A second unbind call lands here and throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeated call fails fast even if it comes
    // while this one is running.
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after its layout is gone.
    target.pagerHeader = null;
    target.ci = null;
    target.homeSmart = null;
    target.messagetishilayout = null;
    target.titletext = null;
    target.qrcode = null;
    target.revlayout = null;
    target.jrkcrecyle = null;
    target.kczmrecyle = null;
    target.messagetishi = null;
    target.teachqiandao = null;
    target.teachtiaoke = null;
    target.kechengzanwu = null;

    // Each listener captured the fragment, so removing it breaks the link from view to fragment;
    // this assumes the constructor finished and set all four fields.
    messagetishilayoutClickView.setOnClickListener(null);
    messagetishilayoutClickView = null;
    qrcodeClickView.setOnClickListener(null);
    qrcodeClickView = null;
    teachqiandaoClickView.setOnClickListener(null);
    teachqiandaoClickView = null;
    teachtiaokeClickView.setOnClickListener(null);
    teachtiaokeClickView = null;
  }
}
