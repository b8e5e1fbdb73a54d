/*
 * Holds a single ImageView, passed in as cardImage and exposed as the public field iconImage.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;

    protected ImageBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cardImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = cardImage;
    }
}
