/*
 * Binds the activity's views and click handlers for ButterKnife.bind. The constructor looks up
 * each view by id under the source view and assigns it to the matching activity field. It wires
 * the four clickable views to the activity's onClick through debouncing listeners. unbind later
 * clears the fields and listeners, and a second call throws.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.scjzzyjsxy.R;

public class MessageLeaveDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private MessageLeaveDetailActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View toolbackView;
    private View bohuibtnView;
    private View tongyibtnView;
    private View qiandaotpbgView;

    public MessageLeaveDetailActivity_ViewBinding(MessageLeaveDetailActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MessageLeaveDetailActivity_ViewBinding(final MessageLeaveDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, with a message naming the field and method. castView then
        // throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
        target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
        toolbackView = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Lookup and cast in one call; it fails the same way when the view is missing or of
        // another type.
        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
        target.msgkcmc = Utils.findRequiredViewAsType(source, R.id.msgkcmc, "field 'msgkcmc'", TextView.class);
        target.msglsname = Utils.findRequiredViewAsType(source, R.id.msglsname, "field 'msglsname'", TextView.class);
        target.msgjdname = Utils.findRequiredViewAsType(source, R.id.msgjdname, "field 'msgjdname'", TextView.class);
        target.msgbanji = Utils.findRequiredViewAsType(source, R.id.msgbanji, "field 'msgbanji'", TextView.class);
        target.msgkssj = Utils.findRequiredViewAsType(source, R.id.msgkssj, "field 'msgkssj'", TextView.class);
        target.msgjssj = Utils.findRequiredViewAsType(source, R.id.msgjssj, "field 'msgjssj'", TextView.class);
        target.msgxggkly = Utils.findRequiredViewAsType(source, R.id.msgxggkly, "field 'msgxggkly'", TextView.class);
        target.messageshbz = Utils.findRequiredViewAsType(source, R.id.messageshbz, "field 'messageshbz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bohuibtn, "field 'bohuibtn' and method 'onClick'");
        target.bohuibtn = Utils.castView(view, R.id.bohuibtn, "field 'bohuibtn'", Button.class);
        bohuibtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tongyibtn, "field 'tongyibtn' and method 'onClick'");
        target.tongyibtn = Utils.castView(view, R.id.tongyibtn, "field 'tongyibtn'", Button.class);
        tongyibtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.btnlayout = Utils.findRequiredViewAsType(source, R.id.btnlayout, "field 'btnlayout'", RelativeLayout.class);
        target.kctime = Utils.findRequiredViewAsType(source, R.id.kctime, "field 'kctime'", TextView.class);
        target.messagemc = Utils.findRequiredViewAsType(source, R.id.messagemc, "field 'messagemc'", TextView.class);
        target.qiandaotp = Utils.findRequiredViewAsType(source, R.id.qiandaotp, "field 'qiandaotp'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.qiandaotpbg, "field 'qiandaotpbg' and method 'onClick'");
        target.qiandaotpbg = Utils.castView(view, R.id.qiandaotpbg, "field 'qiandaotpbg'", FrameLayout.class);
        qiandaotpbgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MessageLeaveDetailActivity target = this.target;
        // Calling unbind twice is an error, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolback = null;
        target.titletext = null;
        target.revlayout = null;
        target.msgkcmc = null;
        target.msglsname = null;
        target.msgjdname = null;
        target.msgbanji = null;
        target.msgkssj = null;
        target.msgjssj = null;
        target.msgxggkly = null;
        target.messageshbz = null;
        target.bohuibtn = null;
        target.tongyibtn = null;
        target.btnlayout = null;
        target.kctime = null;
        target.messagemc = null;
        target.qiandaotp = null;
        target.qiandaotpbg = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listeners.
        toolbackView.setOnClickListener(null);
        toolbackView = null;
        bohuibtnView.setOnClickListener(null);
        bohuibtnView = null;
        tongyibtnView.setOnClickListener(null);
        tongyibtnView = null;
        qiandaotpbgView.setOnClickListener(null);
        qiandaotpbgView = null;
    }
}
