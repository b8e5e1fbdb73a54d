/*
 * Holds an image with a title and subtitle text.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView subtitleText;

    /**
     * The two RPTextView parameters are ordered title then subtitle: offerText becomes titleText
     * and nameText becomes subtitleText. Exchanging them still compiles but shows each text in the
     * other's place.
     */
    protected ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cardImage, com.welriza.viya.core.uiwidget.RPTextView offerText, com.welriza.viya.core.uiwidget.RPTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = cardImage;
        this.titleText = offerText;
        this.subtitleText = nameText;
    }
}
