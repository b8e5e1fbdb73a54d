package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with a single image view.
 */
public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final ImageView imageBigQr;

    /**
     * The single image argument becomes the imageBigQr field (id img_big_qr_code).
     */
    protected ImageOnlyBinding(Object component, View view, int viewCount, ImageView imageBg) {
        super(component, view, viewCount);
        this.imageBigQr = imageBg;
    }
}
