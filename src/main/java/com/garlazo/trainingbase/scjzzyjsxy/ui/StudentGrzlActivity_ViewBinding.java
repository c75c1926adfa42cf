/*
 * Binds the profile screen's seven views into a StudentGrzlActivity, makes a tap on toolback call
 * its onClick, and reverses both in unbind. Every lookup is required, so the layout must already
 * be set when the constructor runs. The toolback view is kept separately so its listener can be
 * removed later.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class StudentGrzlActivity_ViewBinding implements Unbinder {
    private StudentGrzlActivity target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View toolbackView;

    public StudentGrzlActivity_ViewBinding(StudentGrzlActivity target) {
        // Searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public StudentGrzlActivity_ViewBinding(final StudentGrzlActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
        target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
        toolbackView = view;
        // The tapped view is not passed on, because onClick takes no argument and has a single
        // trigger.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
        target.studentmc = Utils.findRequiredViewAsType(source, R.id.studentmc, "field 'studentmc'", TextView.class);
        target.studentxuehao = Utils.findRequiredViewAsType(source, R.id.studentxuehao, "field 'studentxuehao'", TextView.class);
        target.studentzhuanye = Utils.findRequiredViewAsType(source, R.id.studentzhuanye, "field 'studentzhuanye'", TextView.class);
        target.studentbanji = Utils.findRequiredViewAsType(source, R.id.studentbanji, "field 'studentbanji'", TextView.class);
    }

    @Override
    public void unbind() {
        StudentGrzlActivity target = this.target;
        // A second unbind throws instead of repeating. The activity fields are nulled before the
        // listener is removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolback = null;
        target.titletext = null;
        target.revlayout = null;
        target.studentmc = null;
        target.studentxuehao = null;
        target.studentzhuanye = null;
        target.studentbanji = null;

        toolbackView.setOnClickListener(null);
        toolbackView = null;
    }
}
