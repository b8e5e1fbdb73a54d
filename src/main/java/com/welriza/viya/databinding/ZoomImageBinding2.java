/*
 * Abstract binding base that forwards its component, root view and field count to ViewDataBinding
 * and declares no view fields of its own.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.ZoomableImageView;

public abstract class ZoomImageBinding2 extends ViewDataBinding {

    protected ZoomImageBinding2(Object obj, View view, int i, ZoomableImageView zoomableImageView) {
        super(obj, view, i);
    }
}
