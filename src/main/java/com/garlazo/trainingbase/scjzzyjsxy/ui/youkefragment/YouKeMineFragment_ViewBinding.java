package com.garlazo.trainingbase.scjzzyjsxy.ui.youkefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

/**
 * Binds the fragment's views from source and releases them in unbind; each instance serves one
 * target, unbound once.
 */
public class YouKeMineFragment_ViewBinding implements Unbinder {
    private YouKeMineFragment target;

    public YouKeMineFragment_ViewBinding(YouKeMineFragment target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has another type, so the layout
        // must contain all six ids.
        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        target.mineheadiv = Utils.findRequiredViewAsType(source, R.id.mineheadiv, "field 'mineheadiv'", ImageView.class);
        target.mineheadmc = Utils.findRequiredViewAsType(source, R.id.mineheadmc, "field 'mineheadmc'", TextView.class);
        view7f0903bc = Utils.findRequiredView(source, R.id.youkedenglu, "method 'onClick'");
        // All three views call the same target.onClick, which must branch on the view passed in.
        view7f0903bc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0903be = Utils.findRequiredView(source, R.id.yszclayout, "method 'onClick'");
        view7f0903be.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0903ba = Utils.findRequiredView(source, R.id.yhxylayout, "method 'onClick'");
        view7f0903ba.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YouKeMineFragment target = this.target;
        // A second unbind fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titletext = null;
        target.mineheadiv = null;
        target.mineheadmc = null;

        // Removing listeners stops views that outlive the fragment from keeping it reachable.
        view7f0903bc.setOnClickListener(null);
        view7f0903bc = null;
        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
        view7f0903ba.setOnClickListener(null);
        view7f0903ba = null;
    }

    private View view7f0903bc;
    private View view7f0903be;
    private View view7f0903ba;
}
