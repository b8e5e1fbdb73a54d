/*
 * Abstract binding base for a layout with one bound image: the standard arguments go to
 * ViewDataBinding and the ImageView is kept as logoImage.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView logoImage;

    protected ImageBinding(Object component, View view, int localFieldCount, ImageView logoImage) {
        super(component, view, localFieldCount);
        this.logoImage = logoImage;
    }
}
