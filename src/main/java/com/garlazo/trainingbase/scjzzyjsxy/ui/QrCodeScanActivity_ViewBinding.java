/*
 * Binds views from a QrCodeScanActivity's layout into its fields, sends taps on the back and
 * flashlight images to its onViewClicked, and undoes all of it in unbind. Every lookup is
 * required, so the activity's content view must be set before the constructor runs. unbind works
 * once: after the first call target is null, so a second call throws.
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

public class QrCodeScanActivity_ViewBinding implements Unbinder {
    private QrCodeScanActivity target;
    /**
     * Kept only so unbind can detach the two click listeners after the activity's fields are
     * nulled.
     */
    private View qrcodeBackView;
    private View openFlashlightView;

    public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target) {
        // The one-argument form searches the whole window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeScanActivity_ViewBinding(final QrCodeScanActivity target, View source) {
        this.target = target;

        View view;
        target.toolQingdanTitle = Utils.findRequiredViewAsType(source, R.id.tool_qingdan_title, "field 'toolQingdanTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qrcode_back, "field 'qrcodeBack' and method 'onViewClicked'");
        target.qrcodeBack = Utils.castView(view, R.id.qrcode_back, "field 'qrcodeBack'", ImageView.class);
        qrcodeBackView = view;
        // Both listeners call the same onViewClicked and pass the tapped view, so the activity
        // tells back from flashlight by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.erwtsxx = Utils.findRequiredViewAsType(source, R.id.erwtsxx, "field 'erwtsxx'", TextView.class);
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.open_flashlight, "field 'openFlashlight' and method 'onViewClicked'");
        target.openFlashlight = Utils.castView(view, R.id.open_flashlight, "field 'openFlashlight'", ImageView.class);
        openFlashlightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QrCodeScanActivity target = this.target;
        // Setting target to null first makes a repeated unbind throw instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolQingdanTitle = null;
        target.qrcodeBack = null;
        target.erwtsxx = null;
        target.revlayout = null;
        target.openFlashlight = null;

        qrcodeBackView.setOnClickListener(null);
        qrcodeBackView = null;
        openFlashlightView.setOnClickListener(null);
        openFlashlightView = null;
    }
}
