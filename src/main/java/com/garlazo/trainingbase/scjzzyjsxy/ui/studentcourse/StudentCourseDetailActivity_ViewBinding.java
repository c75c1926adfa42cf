/*
 * Binds StudentCourseDetailActivity's annotated view fields from its window's decor view and sends
 * clicks on toolback, tuzhi, bohuibtn and tongyibtn to its onClick through debouncing listeners.
 * unbind clears these fields and listeners, and a second call throws IllegalStateException because
 * target is nulled first.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class StudentCourseDetailActivity_ViewBinding implements Unbinder {
    private StudentCourseDetailActivity target;

    /**
     * Views held so that unbind can detach their listeners; bohuibtn and tongyibtn have no field
     * in the activity, so these are the only references to them.
     */
    private View toolbackView;
    private View tuzhiView;
    private View bohuibtnView;
    private View tongyibtnView;

    public StudentCourseDetailActivity_ViewBinding(StudentCourseDetailActivity target) {
        // Looks up views from the activity's decor view, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public StudentCourseDetailActivity_ViewBinding(final StudentCourseDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
        target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
        toolbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tuzhi, "field 'tuzhi' and method 'onClick'");
        target.tuzhi = Utils.castView(view, R.id.tuzhi, "field 'tuzhi'", ImageView.class);
        tuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
        target.coursedetailrecyle = Utils.findRequiredViewAsType(source, R.id.coursedetailrecyle, "field 'coursedetailrecyle'", RecyclerView.class);
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.bohuibtn, "method 'onClick'");
        bohuibtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tongyibtn, "method 'onClick'");
        tongyibtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StudentCourseDetailActivity target = this.target;
        // target is nulled right after this check, so only the first unbind goes through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolback = null;
        target.titletext = null;
        target.tuzhi = null;
        target.revlayout = null;
        target.coursedetailrecyle = null;

        toolbackView.setOnClickListener(null);
        toolbackView = null;
        tuzhiView.setOnClickListener(null);
        tuzhiView = null;
        bohuibtnView.setOnClickListener(null);
        bohuibtnView = null;
        tongyibtnView.setOnClickListener(null);
        tongyibtnView = null;
    }
}
