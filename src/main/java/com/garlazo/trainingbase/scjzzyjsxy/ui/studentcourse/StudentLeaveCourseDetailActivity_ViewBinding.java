/*
 * Wires each annotated view of StudentLeaveCourseDetailActivity to its layout id and routes the
 * clicks of the three clickable views into its onClick. The constructor fills the activity's
 * fields from a source view. unbind nulls them and removes the listeners again, and it may run
 * only once per instance.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class StudentLeaveCourseDetailActivity_ViewBinding implements Unbinder {
  private StudentLeaveCourseDetailActivity target;

  private View toolbackView;

  private View coursetjbtnView;

  private View qiandaotpbgView;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set, as
   * LoadData does before binding.
   */
  public StudentLeaveCourseDetailActivity_ViewBinding(StudentLeaveCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class fails at once, and the
   * error message names the field.
   */
  public StudentLeaveCourseDetailActivity_ViewBinding(final StudentLeaveCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing listener passes clicks to onClick, which tells the views apart by id. This
    // keeps rapid repeated taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only found and cast. No listener is attached to them.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.coursetext = Utils.findRequiredViewAsType(source, R.id.coursetext, "field 'coursetext'", EditText.class);
    target.coursetextsl = Utils.findRequiredViewAsType(source, R.id.coursetextsl, "field 'coursetextsl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coursetjbtn, "field 'coursetjbtn' and method 'onClick'");
    target.coursetjbtn = Utils.castView(view, R.id.coursetjbtn, "field 'coursetjbtn'", Button.class);
    coursetjbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailkcmc = Utils.findRequiredViewAsType(source, R.id.detailkcmc, "field 'detailkcmc'", TextView.class);
    target.detailkssj = Utils.findRequiredViewAsType(source, R.id.detailkssj, "field 'detailkssj'", TextView.class);
    target.detailjssj = Utils.findRequiredViewAsType(source, R.id.detailjssj, "field 'detailjssj'", TextView.class);
    target.detailjdmc = Utils.findRequiredViewAsType(source, R.id.detailjdmc, "field 'detailjdmc'", TextView.class);
    target.detailbanji = Utils.findRequiredViewAsType(source, R.id.detailbanji, "field 'detailbanji'", TextView.class);
    target.detailkcbz = Utils.findRequiredViewAsType(source, R.id.detailkcbz, "field 'detailkcbz'", TextView.class);
    target.uploadzhanwei = Utils.findRequiredViewAsType(source, R.id.uploadzhanwei, "field 'uploadzhanwei'", ImageView.class);
    target.qiandaotp = Utils.findRequiredViewAsType(source, R.id.qiandaotp, "field 'qiandaotp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qiandaotpbg, "field 'qiandaotpbg' and method 'onClick'");
    target.qiandaotpbg = Utils.castView(view, R.id.qiandaotpbg, "field 'qiandaotpbg'", FrameLayout.class);
    qiandaotpbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jztext = Utils.findRequiredViewAsType(source, R.id.jztext, "field 'jztext'", TextView.class);
    target.uploadsczlayout = Utils.findRequiredViewAsType(source, R.id.uploadsczlayout, "field 'uploadsczlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentLeaveCourseDetailActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.coursetext = null;
    target.coursetextsl = null;
    target.coursetjbtn = null;
    target.detailkcmc = null;
    target.detailkssj = null;
    target.detailjssj = null;
    target.detailjdmc = null;
    target.detailbanji = null;
    target.detailkcbz = null;
    target.uploadzhanwei = null;
    target.qiandaotp = null;
    target.qiandaotpbg = null;
    target.jztext = null;
    target.uploadsczlayout = null;

    // The listeners are detached from the kept view references, so the views no longer call back
    // into the activity after unbinding.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    coursetjbtnView.setOnClickListener(null);
    coursetjbtnView = null;
    qiandaotpbgView.setOnClickListener(null);
    qiandaotpbgView = null;
  }
}
