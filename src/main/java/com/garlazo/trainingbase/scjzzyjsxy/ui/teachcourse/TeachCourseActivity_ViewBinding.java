/*
 * Binds TeachCourseActivity's views from its layout into the activity's fields and sends taps on
 * the back button to the activity's onClick. The constructor looks up each view by id and fails at
 * once if one is missing or has another type; unbind clears those fields and the listener, and may
 * run only once for each binding.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.teachcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeachCourseActivity_ViewBinding implements Unbinder {
    private TeachCourseActivity target;

    private View toolbackView;

    public TeachCourseActivity_ViewBinding(TeachCourseActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TeachCourseActivity_ViewBinding(final TeachCourseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
        target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
        // The view is kept here as well because unbind nulls the activity's field before it
        // removes the listener.
        toolbackView = view;
        // Repeated taps in quick succession are dropped, so onClick does not run twice for one
        // gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
        target.teachcourseTab = Utils.findRequiredViewAsType(source, R.id.teachcourse_tab, "field 'teachcourseTab'", SlidingTabLayout.class);
        target.courserecyle = Utils.findRequiredViewAsType(source, R.id.courserecyle, "field 'courserecyle'", RecyclerView.class);
        target.productVp = Utils.findRequiredViewAsType(source, R.id.product_vp, "field 'productVp'", ViewPager.class);
        target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TeachCourseActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolback = null;
        target.titletext = null;
        target.revlayout = null;
        target.teachcourseTab = null;
        target.courserecyle = null;
        target.productVp = null;
        target.homeSmart = null;

        // Removing the listener stops the view from keeping a reference to the activity through
        // the anonymous class.
        toolbackView.setOnClickListener(null);
        toolbackView = null;
    }
}
