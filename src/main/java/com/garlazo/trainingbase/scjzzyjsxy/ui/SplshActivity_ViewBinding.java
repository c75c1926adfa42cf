/*
 * Looks up the splshiv image view in a SplshActivity's layout and assigns it, then clears that
 * field on unbind. A second unbind throws because target is already null.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class SplshActivity_ViewBinding implements Unbinder {
    private SplshActivity target;

    public SplshActivity_ViewBinding(SplshActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplshActivity_ViewBinding(SplshActivity target, View source) {
        this.target = target;

        // This is a required lookup: a layout without this id makes binding throw.
        target.splshiv = Utils.findRequiredViewAsType(source, R.id.splshiv, "field 'splshiv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplshActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splshiv = null;
    }
}
