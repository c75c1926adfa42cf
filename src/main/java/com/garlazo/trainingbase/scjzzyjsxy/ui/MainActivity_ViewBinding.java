/*
 * Assigns MainActivity's bound view fields by looking up their IDs in a view tree, and clears them
 * again on unbind; ButterKnife.bind(this) in onCreate creates this binder.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so setContentView must run before binding, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the ID is missing or the view has another
    // type, so a layout that drops one of these IDs fails at bind time.
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", FrameLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", RadioButton.class);
    target.jiankong = Utils.findRequiredViewAsType(source, R.id.jiankong, "field 'jiankong'", RadioButton.class);
    target.kecheng = Utils.findRequiredViewAsType(source, R.id.kecheng, "field 'kecheng'", RadioButton.class);
    target.ziyuan = Utils.findRequiredViewAsType(source, R.id.ziyuan, "field 'ziyuan'", RadioButton.class);
    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", RadioButton.class);
    target.maingroup = Utils.findRequiredViewAsType(source, R.id.maingroup, "field 'maingroup'", RadioGroup.class);
    target.bootTitle = Utils.findRequiredViewAsType(source, R.id.bootTitle, "field 'bootTitle'", TextView.class);
    target.shebei = Utils.findRequiredViewAsType(source, R.id.shebei, "field 'shebei'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws; nulling the fields drops the
    // activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainlayout = null;
    target.home = null;
    target.jiankong = null;
    target.kecheng = null;
    target.ziyuan = null;
    target.mine = null;
    target.maingroup = null;
    target.bootTitle = null;
    target.shebei = null;
  }
}
