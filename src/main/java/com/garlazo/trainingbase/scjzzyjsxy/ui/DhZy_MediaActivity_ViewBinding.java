/*
 * Binds the views of a DhZy_MediaActivity layout into that activity's fields through ButterKnife
 * and routes two clicks to its onClick. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. unbind later reverses every one of those steps. The
 * two clickable views are also kept in this object, because unbind needs them to detach their
 * listeners after the target's fields have been cleared.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class DhZy_MediaActivity_ViewBinding implements Unbinder {
  private DhZy_MediaActivity target;

  private View shipinVideoXqBackView;

  private View playBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have called
   * setContentView or the required lookups fail.
   */
  @UiThread
  public DhZy_MediaActivity_ViewBinding(DhZy_MediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DhZy_MediaActivity_ViewBinding(final DhZy_MediaActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source tree or the view has a
    // different type, so a layout change that drops or retypes one of these views fails at bind
    // time rather than later.
    target.currJishu = Utils.findRequiredViewAsType(source, R.id.curr_jishu, "field 'currJishu'", TextView.class);
    target.currDanmu = Utils.findRequiredViewAsType(source, R.id.curr_danmu, "field 'currDanmu'", TextView.class);
    target.loadBar = Utils.findRequiredViewAsType(source, R.id.load_bar, "field 'loadBar'", ProgressBar.class);
    target.progressshijian = Utils.findRequiredViewAsType(source, R.id.progress_shijian, "field 'progressshijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack' and method 'onClick'");
    target.shipinVideoXqBack = Utils.castView(view, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack'", ImageView.class);
    shipinVideoXqBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the click to the
    // activity's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backlayout = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_back_layout, "field 'backlayout'", LinearLayout.class);
    target.spxqmc = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_spmc, "field 'spxqmc'", TextView.class);
    target.livelightpgIv = Utils.findRequiredViewAsType(source, R.id.livelightpg_iv, "field 'livelightpgIv'", ImageView.class);
    target.livelightpg = Utils.findRequiredViewAsType(source, R.id.livelightpg, "field 'livelightpg'", ProgressBar.class);
    target.livelightpgrootlayout = Utils.findRequiredViewAsType(source, R.id.livelightpgrootlayout, "field 'livelightpgrootlayout'", LinearLayout.class);
    // The play button is bound only for its click; no field of the target receives it.
    view = Utils.findRequiredView(source, R.id.playBtn, "method 'onClick'");
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is set to null here on the first call; removing the
   * listeners stops the views from holding on to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DhZy_MediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currJishu = null;
    target.currDanmu = null;
    target.loadBar = null;
    target.progressshijian = null;
    target.shipinVideoXqBack = null;
    target.backlayout = null;
    target.spxqmc = null;
    target.livelightpgIv = null;
    target.livelightpg = null;
    target.livelightpgrootlayout = null;

    shipinVideoXqBackView.setOnClickListener(null);
    shipinVideoXqBackView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
  }
}
