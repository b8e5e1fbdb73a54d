/*
 * Holds a FrameLayout and a TextView for a concrete binding subclass, storing the containerLayout
 * argument as flCartIcon and messageText as tvCartBadge.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flCartIcon;
    @NonNull
    public final android.widget.TextView tvCartBadge;

    protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout containerLayout
        , android.widget.TextView messageText
        ) {
        // The local field count passes unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.flCartIcon = containerLayout;
        this.tvCartBadge = messageText;
    }
}
