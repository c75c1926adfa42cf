/*
 * Shows the dialog_loading layout in the CusTomDialogStyle theme; the layout is set in onCreate,
 * so it is inflated when the dialog is first shown.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.garlazo.trainingbase.scjzzyjsxy.R;

/**
 * The loading dialog: modal, a touch outside does not close it.
 */
public class CusTomDialog extends Dialog {

    public CusTomDialog(Context context) {
        super(context, R.style.CusTomDialogStyle);
        // The back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
