/*
 * Connects a WebActivity to its layout. Under a root view it looks up the back image, title, bar
 * layout, progress bar, web frame, second frame and check box, and it assigns each to the matching
 * field. A tap on the back image reaches onViewClicked. The decor-view constructor works only once
 * the content view exists, because every lookup is required and throws if its id is missing.
 * unbind nulls the fields and removes the listener, and it may run only once.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept separately so the listener can be removed in unbind even after target.webXqBack has been
   * set to null.
   */
  private View webXqBackView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // The message passed here appears in the exception if the layout lacks web_xq_back.
    view = Utils.findRequiredView(source, R.id.web_xq_back, "field 'webXqBack' and method 'onViewClicked'");
    target.webXqBack = Utils.castView(view, R.id.web_xq_back, "field 'webXqBack'", ImageView.class);
    webXqBackView = view;
    // Repeat taps that arrive before the listener re-enables itself on the main thread are
    // dropped, so onBackPressed runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups throw if an id is absent or its view is not of the stated class.
    target.webXqTitle = Utils.findRequiredViewAsType(source, R.id.web_xq_title, "field 'webXqTitle'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
    target.weblayout = Utils.findRequiredViewAsType(source, R.id.weblayout, "field 'weblayout'", FrameLayout.class);
    target.xsglFs = Utils.findRequiredViewAsType(source, R.id.xsgl_fs, "field 'xsglFs'", FrameLayout.class);
    target.photoScbox = Utils.findRequiredViewAsType(source, R.id.photo_scbox, "field 'photoScbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webXqBack = null;
    target.webXqTitle = null;
    target.revlayout = null;
    target.webProgress = null;
    target.weblayout = null;
    target.xsglFs = null;
    target.photoScbox = null;

    webXqBackView.setOnClickListener(null);
    webXqBackView = null;
  }
}
