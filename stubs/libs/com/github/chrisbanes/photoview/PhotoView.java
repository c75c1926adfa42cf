// Stand-in for PhotoView under com.github.chrisbanes.photoview, written for this app from its callers: only the
// served com.github.chrisbanes.photoview:library 1.2.4 (package uk.co.senab.photoview) is at hand, so this class
// extends that one (zooming and getScale() are its own) with the constructors the code and the layouts use.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
