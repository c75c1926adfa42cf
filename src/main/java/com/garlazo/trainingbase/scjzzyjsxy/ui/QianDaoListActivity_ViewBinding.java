/*
 * Binds QianDaoListActivity's views by id from the given source, which defaults to the window
 * decor view, and sends debounced clicks on toolback to the activity's no-argument onClick. unbind
 * may run only once: it nulls the five bound fields and detaches the one listener, reaching the
 * view through toolbackView.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QianDaoListActivity_ViewBinding implements Unbinder {
  private QianDaoListActivity target;

  private View toolbackView;

  public QianDaoListActivity_ViewBinding(QianDaoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QianDaoListActivity_ViewBinding(final QianDaoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments, so the clicked view is not passed on; toolback is the only
        // view routed here.
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.recyle = Utils.findRequiredViewAsType(source, R.id.recyle, "field 'recyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QianDaoListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.recyle = null;
    target.homeSmart = null;

    toolbackView.setOnClickListener(null);
    toolbackView = null;
  }
}
