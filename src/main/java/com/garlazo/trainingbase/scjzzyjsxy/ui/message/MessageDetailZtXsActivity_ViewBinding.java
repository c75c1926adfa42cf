/*
 * Binds MessageDetailZtXsActivity's annotated fields to views under a root view and forwards
 * debounced toolback clicks to the activity's onClick. unbind nulls those fields, removes that
 * single listener and throws if called again.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class MessageDetailZtXsActivity_ViewBinding implements Unbinder {
  private MessageDetailZtXsActivity target;

  /**
   * Kept so the listener can still be removed after unbind has nulled the activity's toolback
   * field.
   */
  private View viewToolback;

  public MessageDetailZtXsActivity_ViewBinding(MessageDetailZtXsActivity target) {
    // The decor view is the search root, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailZtXsActivity_ViewBinding(final MessageDetailZtXsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and onClick if toolback is absent under source.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    viewToolback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup is required and typed, so a missing id or a view of the wrong class fails at
    // bind time and names the field.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.kcztmc = Utils.findRequiredViewAsType(source, R.id.kcztmc, "field 'kcztmc'", TextView.class);
    target.msgkcmc = Utils.findRequiredViewAsType(source, R.id.msgkcmc, "field 'msgkcmc'", TextView.class);
    target.msgjdname = Utils.findRequiredViewAsType(source, R.id.msgjdname, "field 'msgjdname'", TextView.class);
    target.msgbanji = Utils.findRequiredViewAsType(source, R.id.msgbanji, "field 'msgbanji'", TextView.class);
    target.msgkssj = Utils.findRequiredViewAsType(source, R.id.msgkssj, "field 'msgkssj'", TextView.class);
    target.msgjssj = Utils.findRequiredViewAsType(source, R.id.msgjssj, "field 'msgjssj'", TextView.class);
    target.msgxgkssj = Utils.findRequiredViewAsType(source, R.id.msgxgkssj, "field 'msgxgkssj'", TextView.class);
    target.msgxgjssj = Utils.findRequiredViewAsType(source, R.id.msgxgjssj, "field 'msgxgjssj'", TextView.class);
    target.messageshbz = Utils.findRequiredViewAsType(source, R.id.messageshbz, "field 'messageshbz'", TextView.class);
    target.kctime = Utils.findRequiredViewAsType(source, R.id.kctime, "field 'kctime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailZtXsActivity target = this.target;
    // A null target means unbind already ran, and the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.kcztmc = null;
    target.msgkcmc = null;
    target.msgjdname = null;
    target.msgbanji = null;
    target.msgkssj = null;
    target.msgjssj = null;
    target.msgxgkssj = null;
    target.msgxgjssj = null;
    target.messageshbz = null;
    target.kctime = null;

    // Detaching the listener drops its captured reference to the activity.
    viewToolback.setOnClickListener(null);
    viewToolback = null;
  }
}
