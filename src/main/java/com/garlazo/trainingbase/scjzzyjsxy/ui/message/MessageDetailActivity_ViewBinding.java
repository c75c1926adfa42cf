/*
 * Wires a MessageDetailActivity to its layout: the constructor finds each required view by id
 * under a root view, casts it to the widget type of the matching activity field and stores it
 * there. Three views, toolback, bohuibtn and tongyibtn, also get a debouncing click listener that
 * forwards to the activity's single onClick. The binding keeps the activity and those three views
 * so that unbind can null the activity's fields and detach the listeners. Build it once after the
 * layout is in place, and call unbind at most once.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private MessageDetailActivity target;

  /**
   * The clickable views are held here as well because unbind nulls the activity's fields before it
   * removes the listeners, so these references are the only way left to reach them.
   */
  private View viewToolback;

  private View viewBohuibtn;

  private View viewTongyibtn;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs, or the required lookups fail.
   */
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description names both
    // the field and the onClick method so the error points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    viewToolback = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast, so a view of the wrong class fails with a
    // message naming the field rather than a bare ClassCastException.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.msgkcmc = Utils.findRequiredViewAsType(source, R.id.msgkcmc, "field 'msgkcmc'", TextView.class);
    target.msglsname = Utils.findRequiredViewAsType(source, R.id.msglsname, "field 'msglsname'", TextView.class);
    target.msgjdname = Utils.findRequiredViewAsType(source, R.id.msgjdname, "field 'msgjdname'", TextView.class);
    target.msgbanji = Utils.findRequiredViewAsType(source, R.id.msgbanji, "field 'msgbanji'", TextView.class);
    target.msgkssj = Utils.findRequiredViewAsType(source, R.id.msgkssj, "field 'msgkssj'", TextView.class);
    target.msgjssj = Utils.findRequiredViewAsType(source, R.id.msgjssj, "field 'msgjssj'", TextView.class);
    target.msgxgkssj = Utils.findRequiredViewAsType(source, R.id.msgxgkssj, "field 'msgxgkssj'", TextView.class);
    target.msgxgjssj = Utils.findRequiredViewAsType(source, R.id.msgxgjssj, "field 'msgxgjssj'", TextView.class);
    target.msgxggkly = Utils.findRequiredViewAsType(source, R.id.msgxggkly, "field 'msgxggkly'", TextView.class);
    target.messageshbz = Utils.findRequiredViewAsType(source, R.id.messageshbz, "field 'messageshbz'", TextView.class);
    // Both buttons and toolback feed the same onClick, so the activity must tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.bohuibtn, "field 'bohuibtn' and method 'onClick'");
    target.bohuibtn = Utils.castView(view, R.id.bohuibtn, "field 'bohuibtn'", Button.class);
    viewBohuibtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongyibtn, "field 'tongyibtn' and method 'onClick'");
    target.tongyibtn = Utils.castView(view, R.id.tongyibtn, "field 'tongyibtn'", Button.class);
    viewTongyibtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnlayout = Utils.findRequiredViewAsType(source, R.id.btnlayout, "field 'btnlayout'", RelativeLayout.class);
    target.kctime = Utils.findRequiredViewAsType(source, R.id.kctime, "field 'kctime'", TextView.class);
    target.messagemc = Utils.findRequiredViewAsType(source, R.id.messagemc, "field 'messagemc'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Nulling target first makes any repeated unbind throw instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the view tree be collected even while the activity object
    // is still reachable.
    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.msgkcmc = null;
    target.msglsname = null;
    target.msgjdname = null;
    target.msgbanji = null;
    target.msgkssj = null;
    target.msgjssj = null;
    target.msgxgkssj = null;
    target.msgxgjssj = null;
    target.msgxggkly = null;
    target.messageshbz = null;
    target.bohuibtn = null;
    target.tongyibtn = null;
    target.btnlayout = null;
    target.kctime = null;
    target.messagemc = null;

    // Each listener captured the final target, so removing them breaks the link from these views
    // back to the activity.
    viewToolback.setOnClickListener(null);
    viewToolback = null;
    viewBohuibtn.setOnClickListener(null);
    viewBohuibtn = null;
    viewTongyibtn.setOnClickListener(null);
    viewTongyibtn = null;
  }
}
