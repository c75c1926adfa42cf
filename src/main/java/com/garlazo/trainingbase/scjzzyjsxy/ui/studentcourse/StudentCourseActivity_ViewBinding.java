/*
 * Finds StudentCourseActivity's views in the given root and assigns them to its fields, and fails
 * when an id is missing or has the wrong type. toolback and studentcoursebtn get debouncing click
 * listeners that both call target.onClick with the tapped view, and the activity's switch tells
 * them apart by id. The one-argument constructor binds against the activity's decor view. unbind
 * may run once: it nulls the fields and clears both listeners, and a second call throws.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds StudentCourseActivity's view fields by id and routes taps on toolback and
 * studentcoursebtn to onClick.
 */
public class StudentCourseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is what makes a second unbind throw.
   */
  private StudentCourseActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners from the same instances.
   */
  private View viewToolback;

  private View viewStudentcoursebtn;

  @UiThread
  public StudentCourseActivity_ViewBinding(StudentCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentCourseActivity_ViewBinding(final StudentCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    viewToolback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the activity's onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    target.studentcourserecyle = Utils.findRequiredViewAsType(source, R.id.studentcourserecyle, "field 'studentcourserecyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.studentcoursebtn, "field 'studentcoursebtn' and method 'onClick'");
    target.studentcoursebtn = Utils.castView(view, R.id.studentcoursebtn, "field 'studentcoursebtn'", Button.class);
    viewStudentcoursebtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCourseActivity target = this.target;
    // Throwing here stops a repeated unbind from touching fields and listeners that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.homeSmart = null;
    target.studentcourserecyle = null;
    target.studentcoursebtn = null;

    viewToolback.setOnClickListener(null);
    viewToolback = null;
    viewStudentcoursebtn.setOnClickListener(null);
    viewStudentcoursebtn = null;
  }
}
