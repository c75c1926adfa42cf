/*
 * Connects a Web_JkActivity to its layout by finding seven required views under a root view and
 * writing each into the matching field. The back image, found by shipin_video_xq_back, is stored
 * in webXqBack, and its taps reach onViewClicked, which ends in onBackPressed and so in the
 * activity's result. The decor-view constructor needs the activity's content view to be set first.
 * unbind clears every field and the listener, and it may be called once only.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class Web_JkActivity_ViewBinding implements Unbinder {
  private Web_JkActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener once the target's fields are null.
   */
  private View webXqBackView;

  @UiThread
  public Web_JkActivity_ViewBinding(Web_JkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Web_JkActivity_ViewBinding(final Web_JkActivity target, View source) {
    this.target = target;

    View view;
    // The id shipin_video_xq_back fills the field webXqBack; this lookup throws, naming both the
    // field and the handler, if the id is missing.
    view = Utils.findRequiredView(source, R.id.shipin_video_xq_back, "field 'webXqBack' and method 'onViewClicked'");
    target.webXqBack = Utils.castView(view, R.id.shipin_video_xq_back, "field 'webXqBack'", ImageView.class);
    webXqBackView = view;
    // Taps that repeat before the listener re-enables on the main thread are ignored, so a double
    // tap sets the result and goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if its id is missing or its view is not of the stated class, so the
    // layout must contain all of them.
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
    target.weblayout = Utils.findRequiredViewAsType(source, R.id.weblayout, "field 'weblayout'", FrameLayout.class);
    target.webXqMc = Utils.findRequiredViewAsType(source, R.id.web_xq_mc, "field 'webXqMc'", TextView.class);
    target.webXqBackFullLayout = Utils.findRequiredViewAsType(source, R.id.web_xq_back_full_layout, "field 'webXqBackFullLayout'", LinearLayout.class);
    target.shipinVideoXqSpmc = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_spmc, "field 'shipinVideoXqSpmc'", TextView.class);
    target.shipinVideoXqBackLayout = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_back_layout, "field 'shipinVideoXqBackLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web_JkActivity target = this.target;
    // A null target marks bindings already cleared, and a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webXqBack = null;
    target.webProgress = null;
    target.weblayout = null;
    target.webXqMc = null;
    target.webXqBackFullLayout = null;
    target.shipinVideoXqSpmc = null;
    target.shipinVideoXqBackLayout = null;

    // Removes the listener so later taps on the view no longer call into the activity.
    webXqBackView.setOnClickListener(null);
    webXqBackView = null;
  }
}
