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

/**
 * Binds the activity's views and routes the clicks of four views to its onClick.
 */
public class StudentCourseDetailActivity_ViewBinding implements Unbinder {
    private StudentCourseDetailActivity target;

    /**
     * Holds the views that got click listeners, so unbind can detach them.
     */
    private View view7f09035d;
    private View view7f09036e;
    private View view7f09007d;
    private View view7f09035a;

    public StudentCourseDetailActivity_ViewBinding(StudentCourseDetailActivity target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StudentCourseDetailActivity_ViewBinding(final StudentCourseDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in the layout. The text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
        target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
        view7f09035d = view;
        // A DebouncingOnClickListener drops a click that comes while an earlier one is still
        // pending, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tuzhi, "field 'tuzhi' and method 'onClick'");
        target.tuzhi = Utils.castView(view, R.id.tuzhi, "field 'tuzhi'", ImageView.class);
        view7f09036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
        target.coursedetailrecyle = Utils.findRequiredViewAsType(source, R.id.coursedetailrecyle, "field 'coursedetailrecyle'", RecyclerView.class);
        // These two buttons have no field; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.bohuibtn, "method 'onClick'");
        view7f09007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tongyibtn, "method 'onClick'");
        view7f09035a = view;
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
        // Unbinding works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call hits the check above.
        this.target = null;

        target.toolback = null;
        target.titletext = null;
        target.tuzhi = null;
        target.revlayout = null;
        target.coursedetailrecyle = null;

        view7f09035d.setOnClickListener(null);
        view7f09035d = null;
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f09035a.setOnClickListener(null);
        view7f09035a = null;
    }
}
