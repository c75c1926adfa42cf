/*
 * Binds MessageDetailStudentZtXsActivity's annotated fields to views found under a root view and
 * routes clicks on toolback and qiandaotpbg, through a debouncing listener, to the activity's
 * onClick. It keeps the activity and those two views so unbind can null the fields, detach both
 * listeners and refuse a second call.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class MessageDetailStudentZtXsActivity_ViewBinding implements Unbinder {
  private MessageDetailStudentZtXsActivity target;

  /**
   * Kept apart from the activity field because unbind nulls that field before removing this view's
   * listener.
   */
  private View viewToolback;

  /**
   * Same role as viewToolback, for the image frame that opens the preview.
   */
  private View viewQiandaotpbg;

  public MessageDetailStudentZtXsActivity_ViewBinding(MessageDetailStudentZtXsActivity target) {
    // The decor view is the root, so the content view must be set first; the activity calls
    // ButterKnife.bind right after baseSetContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailStudentZtXsActivity_ViewBinding(final MessageDetailStudentZtXsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if toolback is missing under source, with a message naming the field and the onClick
    // method.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    viewToolback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.msgkcmc = Utils.findRequiredViewAsType(source, R.id.msgkcmc, "field 'msgkcmc'", TextView.class);
    target.msgjdname = Utils.findRequiredViewAsType(source, R.id.msgjdname, "field 'msgjdname'", TextView.class);
    target.msgbanji = Utils.findRequiredViewAsType(source, R.id.msgbanji, "field 'msgbanji'", TextView.class);
    target.msgkssj = Utils.findRequiredViewAsType(source, R.id.msgkssj, "field 'msgkssj'", TextView.class);
    target.msgjssj = Utils.findRequiredViewAsType(source, R.id.msgjssj, "field 'msgjssj'", TextView.class);
    target.messageshbz = Utils.findRequiredViewAsType(source, R.id.messageshbz, "field 'messageshbz'", TextView.class);
    target.kctime = Utils.findRequiredViewAsType(source, R.id.kctime, "field 'kctime'", TextView.class);
    target.messagemc = Utils.findRequiredViewAsType(source, R.id.messagemc, "field 'messagemc'", TextView.class);
    target.msglsname = Utils.findRequiredViewAsType(source, R.id.msglsname, "field 'msglsname'", TextView.class);
    target.msgxggkly = Utils.findRequiredViewAsType(source, R.id.msgxggkly, "field 'msgxggkly'", TextView.class);
    // Every lookup here is required, so a layout lacking any of these ids fails at bind time
    // rather than leaving a null field.
    target.qiandaotp = Utils.findRequiredViewAsType(source, R.id.qiandaotp, "field 'qiandaotp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qiandaotpbg, "field 'qiandaotpbg' and method 'onClick'");
    target.qiandaotpbg = Utils.castView(view, R.id.qiandaotpbg, "field 'qiandaotpbg'", FrameLayout.class);
    viewQiandaotpbg = view;
    // Both clickable views share one target method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailStudentZtXsActivity target = this.target;
    // Clearing target marks the binding as spent, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.msgkcmc = null;
    target.msgjdname = null;
    target.msgbanji = null;
    target.msgkssj = null;
    target.msgjssj = null;
    target.messageshbz = null;
    target.kctime = null;
    target.messagemc = null;
    target.msglsname = null;
    target.msgxggkly = null;
    target.qiandaotp = null;
    target.qiandaotpbg = null;

    // Removing the listeners drops their captured reference to the activity.
    viewToolback.setOnClickListener(null);
    viewToolback = null;
    viewQiandaotpbg.setOnClickListener(null);
    viewQiandaotpbg = null;
  }
}
