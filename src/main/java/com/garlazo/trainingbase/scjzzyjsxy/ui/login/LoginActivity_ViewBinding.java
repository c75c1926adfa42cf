/*
 * Connects LoginActivity's fields to views found by id, and routes clicks on four views to its
 * onClick through debouncing listeners. Each lookup here requires the view to exist; the
 * description string names the field or method for Utils to report when a view is missing or has
 * the wrong type. unbind clears the fields and listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.utils.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View loginbtnView;

  private View ykfwView;

  private View loginYszcView;

  private View loginYhxyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // This form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", ClearEditText.class);
    target.usermm = Utils.findRequiredViewAsType(source, R.id.usermm, "field 'usermm'", ClearEditText.class);
    // The view is found as a plain View first, so the same reference serves both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.loginbtn, "field 'loginbtn' and method 'onClick'");
    target.loginbtn = Utils.castView(view, R.id.loginbtn, "field 'loginbtn'", Button.class);
    loginbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ykfw, "field 'ykfw' and method 'onClick'");
    target.ykfw = Utils.castView(view, R.id.ykfw, "field 'ykfw'", TextView.class);
    ykfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.logintext = Utils.findRequiredViewAsType(source, R.id.logintext, "field 'logintext'", TextView.class);
    target.yszcbox = Utils.findRequiredViewAsType(source, R.id.yszc_box, "field 'yszcbox'", CheckBox.class);
    // login_yszc and login_yhxy get only a click handler, with no field.
    view = Utils.findRequiredView(source, R.id.login_yszc, "method 'onClick'");
    loginYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yhxy, "method 'onClick'");
    loginYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.usermm = null;
    target.loginbtn = null;
    target.ykfw = null;
    target.logintext = null;
    target.yszcbox = null;

    // Listeners are removed so these views no longer call into the activity.
    loginbtnView.setOnClickListener(null);
    loginbtnView = null;
    ykfwView.setOnClickListener(null);
    ykfwView = null;
    loginYszcView.setOnClickListener(null);
    loginYszcView = null;
    loginYhxyView.setOnClickListener(null);
    loginYhxyView = null;
  }
}
