/*
 * Binding for a header layout with one image and several text views. It keeps only imageView, the
 * fourth view argument, as a field, so the text views are reached through the root view.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageHeaderBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected ImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RPTextView titleText, RPTextView subtitleText, RPTextView captionText, ImageView imageView
            , RPTextView footerText, RPTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
