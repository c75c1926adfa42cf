/*
 * Connects TeachMineFragment to its layout. The constructor fills three view fields and sets
 * debounced click listeners on five menu views, all of which call the fragment's single onClick.
 * unbind clears the fields and removes those listeners, and throws on a second call.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class TeachMineFragment_ViewBinding implements Unbinder {
  private TeachMineFragment target;

  /**
   * These views have no field in the fragment; they are kept here only so unbind can remove their
   * listeners.
   */
  private View teachkcbView;

  private View teachxxlbView;

  private View teachtcdlView;

  private View yszclayoutView;

  private View yhxylayoutView;

  public TeachMineFragment_ViewBinding(TeachMineFragment target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.mineheadiv = Utils.findRequiredViewAsType(source, R.id.mineheadiv, "field 'mineheadiv'", ImageView.class);
    target.mineheadmc = Utils.findRequiredViewAsType(source, R.id.mineheadmc, "field 'mineheadmc'", TextView.class);
    // The description names only the method because this view is found just for its click; nothing
    // is cast or stored in the fragment.
    view = Utils.findRequiredView(source, R.id.teachkcb, "method 'onClick'");
    teachkcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the fragment passed to the constructor, not the binding's field,
        // so it keeps the fragment reachable until unbind removes it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teachxxlb, "method 'onClick'");
    teachxxlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teachtcdl, "method 'onClick'");
    teachtcdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszclayout, "method 'onClick'");
    yszclayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxylayout, "method 'onClick'");
    yhxylayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeachMineFragment target = this.target;
    // Clearing target first makes any later call throw here, so each binding unbinds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.mineheadiv = null;
    target.mineheadmc = null;

    // Removing each of the five listeners releases the fragment they captured; this relies on the
    // constructor having stored every view.
    teachkcbView.setOnClickListener(null);
    teachkcbView = null;
    teachxxlbView.setOnClickListener(null);
    teachxxlbView = null;
    teachtcdlView.setOnClickListener(null);
    teachtcdlView = null;
    yszclayoutView.setOnClickListener(null);
    yszclayoutView = null;
    yhxylayoutView.setOnClickListener(null);
    yhxylayoutView = null;
  }
}
