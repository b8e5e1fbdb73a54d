package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with a single image view.
 */
public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final ImageView image;

    /**
     * The single image argument becomes the image field.
     */
    protected ImageOnlyBinding(Object component, View view, int viewCount, ImageView imageBg) {
        super(component, view, viewCount);
        this.image = imageBg;
    }
}
