/*
 * Links each annotated field of the activity to a view found under a root view, and routes clicks
 * on the back arrow to the activity's onClick through a debouncing listener. unbind undoes this:
 * it nulls every bound field, detaches the click listener and refuses a second call.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class SheBeiSqShBhActivity_ViewBinding implements Unbinder {
  private SheBeiSqShBhActivity target;

  private View toolbackClickView;

  public SheBeiSqShBhActivity_ViewBinding(SheBeiSqShBhActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SheBeiSqShBhActivity_ViewBinding(final SheBeiSqShBhActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string is used in the error message.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    // Kept so unbind can later remove the click listener from this view.
    toolbackClickView = view;
    // ButterKnife's debouncing listener drops clicks arriving right after one it has just handled,
    // so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.sqjs = Utils.findRequiredViewAsType(source, R.id.sqjs, "field 'sqjs'", TextView.class);
    target.sqjyr = Utils.findRequiredViewAsType(source, R.id.sqjyr, "field 'sqjyr'", TextView.class);
    target.sqbanji = Utils.findRequiredViewAsType(source, R.id.sqbanji, "field 'sqbanji'", TextView.class);
    target.sqxh = Utils.findRequiredViewAsType(source, R.id.sqxh, "field 'sqxh'", TextView.class);
    target.sqjysm = Utils.findRequiredViewAsType(source, R.id.sqjysm, "field 'sqjysm'", TextView.class);
    target.bhly = Utils.findRequiredViewAsType(source, R.id.bhly, "field 'bhly'", TextView.class);
    target.sbsqrecyle = Utils.findRequiredViewAsType(source, R.id.sbsqrecyle, "field 'sbsqrecyle'", RecyclerView.class);
    target.sqbanjilayout = Utils.findRequiredViewAsType(source, R.id.sqbanjilayout, "field 'sqbanjilayout'", LinearLayout.class);
    target.sqxuehaolayout = Utils.findRequiredViewAsType(source, R.id.sqxuehaolayout, "field 'sqxuehaolayout'", LinearLayout.class);
    // The field is named cardView, but it is bound to the sbsqbhlayout id.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.sbsqbhlayout, "field 'cardView'", CardView.class);
    target.nestscroll = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestscroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SheBeiSqShBhActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.sqjs = null;
    target.sqjyr = null;
    target.sqbanji = null;
    target.sqxh = null;
    target.sqjysm = null;
    target.bhly = null;
    target.sbsqrecyle = null;
    target.sqbanjilayout = null;
    target.sqxuehaolayout = null;
    target.cardView = null;
    target.nestscroll = null;

    // Detaching the listener stops the removed view from calling back into the activity after
    // unbinding.
    toolbackClickView.setOnClickListener(null);
    toolbackClickView = null;
  }
}
