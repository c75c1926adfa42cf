/*
 * Connects PreviewMineActivity's annotated fields to views looked up by id under a root view. The
 * back image and the play button get debouncing click listeners that forward to onViewClicked.
 * unbind nulls the fields, detaches both listeners and throws if called a second time.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.utils.ViewPagerFixed;

public class PreviewMineActivity_ViewBinding implements Unbinder {
    private PreviewMineActivity target;

    private View shipinVideoXqBackView;
    private View playBtnView;

    /**
     * Uses the window's decor view as the root, so every bound id is searched within the whole
     * activity window.
     */
    public PreviewMineActivity_ViewBinding(PreviewMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreviewMineActivity_ViewBinding(final PreviewMineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method in this description
        // if the id is missing; castView checks the found view's type in the same way.
        view = Utils.findRequiredView(source, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack' and method 'onViewClicked'");
        target.shipinVideoXqBack = Utils.castView(view, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack'", ImageView.class);
        // The view is kept so unbind can remove its listener later.
        shipinVideoXqBackView = view;
        // The debouncing listener ignores rapid repeat clicks before handing the click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shipinVideoXqSpmc = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_spmc, "field 'shipinVideoXqSpmc'", TextView.class);
        target.shipinVideoXqBackLayout = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_back_layout, "field 'shipinVideoXqBackLayout'", RelativeLayout.class);
        target.photoVp = Utils.findRequiredViewAsType(source, R.id.photo_vp, "field 'photoVp'", ViewPagerFixed.class);
        view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onViewClicked'");
        target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageButton.class);
        playBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.currTime = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'currTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
        target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PreviewMineActivity target = this.target;
        // target doubles as the bound flag: it is cleared at once, so a second unbind throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shipinVideoXqBack = null;
        target.shipinVideoXqSpmc = null;
        target.shipinVideoXqBackLayout = null;
        target.photoVp = null;
        target.playBtn = null;
        target.currTime = null;
        target.seekBar = null;
        target.countTime = null;
        target.controlLayout = null;

        // Detaching the listeners drops their references to the activity held by the
        // still-existing views.
        shipinVideoXqBackView.setOnClickListener(null);
        shipinVideoXqBackView = null;
        playBtnView.setOnClickListener(null);
        playBtnView = null;
    }
}
