/*
 * Holds an image and a text label for an item layout. The constructor stores cardImage as
 * iconImage and offerText as labelText, and passes the root and local field count to
 * ViewDataBinding.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelText;

    protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cardImage, com.welriza.viya.core.uiwidget.RPTextView offerText, android.widget.RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = cardImage;
        this.labelText = offerText;
    }
}
