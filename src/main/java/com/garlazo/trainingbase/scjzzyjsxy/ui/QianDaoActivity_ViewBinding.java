/*
 * Connects the views of a QianDaoActivity layout to the activity's fields, routes clicks on three
 * of them to its onClick, and undoes all of that in unbind. The constructor looks up each view by
 * id in the source view, casts it to the field's type and stores it on the activity. The three
 * clickable views are also kept here so that unbind can detach their listeners. Construction must
 * come before unbind, and unbind may run only once.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class QianDaoActivity_ViewBinding implements Unbinder {
  private QianDaoActivity target;

  /**
   * These three references keep the clickable views themselves, because unbind nulls the
   * activity's fields before it detaches the listeners and so needs its own handle on each view.
   */
  private View toolbackView;

  private View qiandaotpbgView;

  private View qiandaoztbgView;

  public QianDaoActivity_ViewBinding(QianDaoActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the full
    // activity layout; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public QianDaoActivity_ViewBinding(final QianDaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent, so a layout that
    // lacks any of these views makes construction fail instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a burst of taps reaches onClick once; the clicked view is passed on so the
    // activity can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast, through findRequiredViewAsType.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.qiandaotime = Utils.findRequiredViewAsType(source, R.id.qiandaotime, "field 'qiandaotime'", TextView.class);
    target.qiandaodidian = Utils.findRequiredViewAsType(source, R.id.qiandaodidian, "field 'qiandaodidian'", TextView.class);
    target.qiandaotp = Utils.findRequiredViewAsType(source, R.id.qiandaotp, "field 'qiandaotp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qiandaotpbg, "field 'qiandaotpbg' and method 'onClick'");
    target.qiandaotpbg = Utils.castView(view, R.id.qiandaotpbg, "field 'qiandaotpbg'", FrameLayout.class);
    qiandaotpbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandaoztbg, "field 'qiandaoztbg' and method 'onClick'");
    target.qiandaoztbg = Utils.castView(view, R.id.qiandaoztbg, "field 'qiandaoztbg'", ImageView.class);
    qiandaoztbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qiandaotishi = Utils.findRequiredViewAsType(source, R.id.qiandaotishi, "field 'qiandaotishi'", TextView.class);
    target.qiandaotimexs = Utils.findRequiredViewAsType(source, R.id.qiandaotimexs, "field 'qiandaotimexs'", TextView.class);
    target.qiandaodidianxs = Utils.findRequiredViewAsType(source, R.id.qiandaodidianxs, "field 'qiandaodidianxs'", TextView.class);
    target.jztext = Utils.findRequiredViewAsType(source, R.id.jztext, "field 'jztext'", TextView.class);
    target.uploadsczlayout = Utils.findRequiredViewAsType(source, R.id.uploadsczlayout, "field 'uploadsczlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QianDaoActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.qiandaotime = null;
    target.qiandaodidian = null;
    target.qiandaotp = null;
    target.qiandaotpbg = null;
    target.qiandaoztbg = null;
    target.qiandaotishi = null;
    target.qiandaotimexs = null;
    target.qiandaodidianxs = null;
    target.jztext = null;
    target.uploadsczlayout = null;

    // Each kept view drops its anonymous listener, which holds a reference to the activity.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    qiandaotpbgView.setOnClickListener(null);
    qiandaotpbgView = null;
    qiandaoztbgView.setOnClickListener(null);
    qiandaoztbgView = null;
  }
}
