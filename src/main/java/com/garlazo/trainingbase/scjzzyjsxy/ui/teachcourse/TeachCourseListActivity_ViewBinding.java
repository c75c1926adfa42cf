/*
 * Connects TeachCourseListActivity's annotated fields to views found by ID under a root view, and
 * routes the back arrow's clicks to the activity's onClick. The constructor must run after the
 * layout is set, because each lookup is required. unbind releases the fields and the listener and
 * may be called only once.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class TeachCourseListActivity_ViewBinding implements Unbinder {
  private TeachCourseListActivity target;

  private View toolbackClickView;

  public TeachCourseListActivity_ViewBinding(TeachCourseListActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeachCourseListActivity_ViewBinding(final TeachCourseListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackClickView = view;
    // Uses a debouncing listener, so a burst of taps does not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.kclistrecyle = Utils.findRequiredViewAsType(source, R.id.kclistrecyle, "field 'kclistrecyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeachCourseListActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.kclistrecyle = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    toolbackClickView.setOnClickListener(null);
    toolbackClickView = null;
  }
}
