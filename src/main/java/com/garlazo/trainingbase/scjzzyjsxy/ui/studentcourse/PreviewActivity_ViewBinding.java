/*
 * Wires PreviewActivity's annotated fields to views found by id under a root view and routes
 * clicks on the back image and the play button to its onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. unbind clears every field and both click listeners,
 * and it throws if called again after bindings are cleared.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.utils.ViewPagerFixed;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private PreviewActivity target;

    /**
     * Kept so unbind can remove the click listeners it installed.
     */
    private View shipinVideoXqBackView;
    private View playBtnView;

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
        this.target = target;

        View view;
        // A missing view makes the lookup throw; the text names the field and method in the error
        // message.
        view = Utils.findRequiredView(source, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack' and method 'onViewClicked'");
        target.shipinVideoXqBack = Utils.castView(view, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack'", ImageView.class);
        shipinVideoXqBackView = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each required view is looked up and cast to its field's type, and binding fails if a
        // view is missing or of another type.
        target.shipinVideoXqSpmc = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_spmc, "field 'shipinVideoXqSpmc'", TextView.class);
        target.shipinVideoXqBackLayout = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_back_layout, "field 'shipinVideoXqBackLayout'", RelativeLayout.class);
        target.photoVp = Utils.findRequiredViewAsType(source, R.id.photo_vp, "field 'photoVp'", ViewPagerFixed.class);
        target.photoRecyle = Utils.findRequiredViewAsType(source, R.id.photo_recyle, "field 'photoRecyle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onViewClicked'");
        target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageButton.class);
        playBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.currTime = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'currTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
        target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shipinVideoXqBack = null;
        target.shipinVideoXqSpmc = null;
        target.shipinVideoXqBackLayout = null;
        target.photoVp = null;
        target.photoRecyle = null;
        target.playBtn = null;
        target.currTime = null;
        target.seekBar = null;
        target.countTime = null;
        target.controlLayout = null;

        // Removing the listeners drops their references to the activity, since each anonymous
        // listener holds it.
        shipinVideoXqBackView.setOnClickListener(null);
        shipinVideoXqBackView = null;
        playBtnView.setOnClickListener(null);
        playBtnView = null;
    }
}
