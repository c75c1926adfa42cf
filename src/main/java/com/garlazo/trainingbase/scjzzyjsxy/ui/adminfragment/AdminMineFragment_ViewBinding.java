/*
 * Connects AdminMineFragment to its layout. The constructor looks up three display views by id and
 * stores them in the fragment's fields. It then gives each of four rows a click listener that
 * forwards to the fragment's onClick. unbind reverses both steps, so the fragment no longer holds
 * the destroyed views.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class AdminMineFragment_ViewBinding implements Unbinder {
  private AdminMineFragment target;

  /**
   * The four row views are kept so that unbind can detach their listeners.
   */
  private View adminxxlbView;

  private View admintcdlView;

  private View yszclayoutView;

  private View yhxylayoutView;

  @UiThread
  public AdminMineFragment_ViewBinding(final AdminMineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the member in that error.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.mineheadiv = Utils.findRequiredViewAsType(source, R.id.mineheadiv, "field 'mineheadiv'", ImageView.class);
    target.mineheadmc = Utils.findRequiredViewAsType(source, R.id.mineheadmc, "field 'mineheadmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adminxxlb, "method 'onClick'");
    adminxxlbView = view;
    // The debouncing listener drops taps that come before the main thread runs the reset posted by
    // the first tap, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.admintcdl, "method 'onClick'");
    admintcdlView = view;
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
  @CallSuper
  public void unbind() {
    AdminMineFragment target = this.target;
    // Clearing target first makes a second unbind fail here, instead of running over fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.mineheadiv = null;
    target.mineheadmc = null;

    adminxxlbView.setOnClickListener(null);
    adminxxlbView = null;
    admintcdlView.setOnClickListener(null);
    admintcdlView = null;
    yszclayoutView.setOnClickListener(null);
    yszclayoutView = null;
    yhxylayoutView.setOnClickListener(null);
    yhxylayoutView = null;
  }
}
