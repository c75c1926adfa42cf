/*
 * Binds the views of the JianKongPlayerActivity layout into its fields through ButterKnife and
 * wires the back arrow and play button to its onClick. The constructor looks up each view by id,
 * casts it to the field's type and assigns it to the activity. unbind clears those fields again.
 * The two clickable views are also kept in this object so their listeners can be removed during
 * unbind.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.garlazo.trainingbase.scjzzyjsxy.utils.EmptyControlVideo;

public class JianKongPlayerActivity_ViewBinding implements Unbinder {
  private JianKongPlayerActivity target;

  private View shipinVideoXqBackView;

  private View playBtnView;

  /**
   * Looks up views under the window's decor view, so the activity must call setContentView before
   * binding, as its onCreate does.
   */
  @UiThread
  public JianKongPlayerActivity_ViewBinding(JianKongPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JianKongPlayerActivity_ViewBinding(final JianKongPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the source tree or the view has a
    // different type, so removing or retyping one of these views in the layout fails at bind time.
    target.linearRealPlay = Utils.findRequiredViewAsType(source, R.id.linear_real_play, "field 'linearRealPlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack' and method 'onClick'");
    target.shipinVideoXqBack = Utils.castView(view, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack'", ImageView.class);
    shipinVideoXqBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shipinVideoXqSpmc = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_spmc, "field 'shipinVideoXqSpmc'", TextView.class);
    target.shipinVideoXqBackLayout = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_back_layout, "field 'shipinVideoXqBackLayout'", LinearLayout.class);
    // The play button is both stored in a field and wired to onClick; both clicks go through the
    // same target.onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onClick'");
    target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageButton.class);
    playBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot toggle playback
    // twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", LinearLayout.class);
    target.loadBar = Utils.findRequiredViewAsType(source, R.id.load_bar, "field 'loadBar'", ProgressBar.class);
    target.mRealView = Utils.findRequiredViewAsType(source, R.id.real_view, "field 'mRealView'", EmptyControlVideo.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  /**
   * Throws on a second call because target is set to null on the first; removing the listeners
   * stops the views from holding on to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    JianKongPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearRealPlay = null;
    target.shipinVideoXqBack = null;
    target.shipinVideoXqSpmc = null;
    target.shipinVideoXqBackLayout = null;
    target.playBtn = null;
    target.controlLayout = null;
    target.loadBar = null;
    target.mRealView = null;
    target.root = null;

    shipinVideoXqBackView.setOnClickListener(null);
    shipinVideoXqBackView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
  }
}
