/*
 * Binds views from the fragment's layout to its fields and sends clicks on three more views to its
 * onClick, using ButterKnife's helpers. The constructor looks up each required view by id and
 * attaches a debouncing click listener. unbind then clears the fields and listeners, and it may
 * run only once per binding.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.youkefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class YouKeMineFragment_ViewBinding implements Unbinder {
    private YouKeMineFragment target;

    public YouKeMineFragment_ViewBinding(YouKeMineFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not the given type;
        // the quoted string names the field or method in that error.
        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        target.mineheadiv = Utils.findRequiredViewAsType(source, R.id.mineheadiv, "field 'mineheadiv'", ImageView.class);
        target.mineheadmc = Utils.findRequiredViewAsType(source, R.id.mineheadmc, "field 'mineheadmc'", TextView.class);
        youkedengluView = Utils.findRequiredView(source, R.id.youkedenglu, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that follow too closely after one just handled,
        // so a quick double tap reaches onClick once.
        youkedengluView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        yszclayoutView = Utils.findRequiredView(source, R.id.yszclayout, "method 'onClick'");
        yszclayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        yhxylayoutView = Utils.findRequiredView(source, R.id.yhxylayout, "method 'onClick'");
        yhxylayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YouKeMineFragment target = this.target;
        // A second call throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titletext = null;
        target.mineheadiv = null;
        target.mineheadmc = null;

        // Removing each listener before dropping the view reference means the views stop holding
        // the anonymous listeners, which capture target.
        youkedengluView.setOnClickListener(null);
        youkedengluView = null;
        yszclayoutView.setOnClickListener(null);
        yszclayoutView = null;
        yhxylayoutView.setOnClickListener(null);
        yhxylayoutView = null;
    }

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View youkedengluView;
    private View yszclayoutView;
    private View yhxylayoutView;
}
