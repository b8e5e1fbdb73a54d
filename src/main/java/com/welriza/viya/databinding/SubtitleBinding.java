/*
 * Declares a bindable subtitle string and holds no view fields; subclasses supply the binding
 * through bindSubtitle.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SubtitleBinding extends ViewDataBinding {

    @Bindable
    protected String subtitle;

    protected SubtitleBinding(Object _bindingComponent, View _root,
                              int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract and accepts null; the implementing subclass decides how the value reaches the
     * views.
     */
    public abstract void bindSubtitle(@Nullable String legalMessage);
}
