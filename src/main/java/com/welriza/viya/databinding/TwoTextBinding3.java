/*
 * Exposes a primary and a secondary text view from a layout, both non-null and stored as given.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TwoTextBinding3 extends ViewDataBinding {

    @NonNull
    public final RPTextView primaryText;

    @NonNull
    public final RPTextView secondaryText;

    /**
     * Both parameters are RPTextView, so swapping them at a call site still compiles but exchanges
     * the texts.
     */
    protected TwoTextBinding3(Object bindingComponent, View root, int localFieldCount,
                                 RPTextView primaryText,
                                 RPTextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
