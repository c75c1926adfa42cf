/*
 * Connects a StudentMineFragment to its inflated layout. The constructor copies eleven views into
 * the fragment's fields and gives seven views debounced listeners that all call the fragment's
 * single onClick. Three of those seven views also have fields on the fragment; the other four are
 * reached only through this class. unbind clears the fields and listeners, and it may be called
 * only once.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class StudentMineFragment_ViewBinding implements Unbinder {
  private StudentMineFragment target;

  private View stukcbView;

  private View stugrzlView;

  private View tcdllayoutView;

  /**
   * Like the three fields below it, this view has no field on the fragment, so only this reference
   * lets unbind remove its listener.
   */
  private View stuleaveView;

  private View stumessageView;

  private View yszclayoutView;

  private View yhxylayoutView;

  public StudentMineFragment_ViewBinding(final StudentMineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException here, naming the
    // quoted field, so a layout that lacks any of these views cannot be bound.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.mineheadiv = Utils.findRequiredViewAsType(source, R.id.mineheadiv, "field 'mineheadiv'", ImageView.class);
    target.mineheadmc = Utils.findRequiredViewAsType(source, R.id.mineheadmc, "field 'mineheadmc'", TextView.class);
    target.mineheadxuehao = Utils.findRequiredViewAsType(source, R.id.mineheadxuehao, "field 'mineheadxuehao'", TextView.class);
    target.mineheadbanji = Utils.findRequiredViewAsType(source, R.id.mineheadbanji, "field 'mineheadbanji'", TextView.class);
    // The view is looked up once, then cast to LinearLayout for the field, and that same instance
    // gets the listener, so the field and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.stukcb, "field 'stukcb' and method 'onClick'");
    target.stukcb = Utils.castView(view, R.id.stukcb, "field 'stukcb'", LinearLayout.class);
    stukcbView = view;
    // All seven listeners pass the clicked view on unchanged, and the fragment's onClick switches
    // on its id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stugrzl, "field 'stugrzl' and method 'onClick'");
    target.stugrzl = Utils.castView(view, R.id.stugrzl, "field 'stugrzl'", LinearLayout.class);
    stugrzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcdllayout, "field 'tcdllayout' and method 'onClick'");
    target.tcdllayout = Utils.castView(view, R.id.tcdllayout, "field 'tcdllayout'", LinearLayout.class);
    tcdllayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wkssl = Utils.findRequiredViewAsType(source, R.id.wkssl, "field 'wkssl'", TextView.class);
    target.jxzsl = Utils.findRequiredViewAsType(source, R.id.jxzsl, "field 'jxzsl'", TextView.class);
    target.ywcsl = Utils.findRequiredViewAsType(source, R.id.ywcsl, "field 'ywcsl'", TextView.class);
    // The description mentions only the method, because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.stuleave, "method 'onClick'");
    stuleaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stumessage, "method 'onClick'");
    stumessageView = view;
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
    StudentMineFragment target = this.target;
    // Since target is set to null on the first call, a second call fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.mineheadiv = null;
    target.mineheadmc = null;
    target.mineheadxuehao = null;
    target.mineheadbanji = null;
    target.stukcb = null;
    target.stugrzl = null;
    target.tcdllayout = null;
    target.wkssl = null;
    target.jxzsl = null;
    target.ywcsl = null;

    // Clearing the listeners drops each anonymous class's hold on the fragment. The views can then
    // outlive the fragment without keeping it reachable.
    stukcbView.setOnClickListener(null);
    stukcbView = null;
    stugrzlView.setOnClickListener(null);
    stugrzlView = null;
    tcdllayoutView.setOnClickListener(null);
    tcdllayoutView = null;
    stuleaveView.setOnClickListener(null);
    stuleaveView = null;
    stumessageView.setOnClickListener(null);
    stumessageView = null;
    yszclayoutView.setOnClickListener(null);
    yszclayoutView = null;
    yhxylayoutView.setOnClickListener(null);
    yhxylayoutView = null;
  }
}
