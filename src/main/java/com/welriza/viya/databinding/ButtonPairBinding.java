/*
 * Holds typed references to two RPButton views and one RPTextView from an inflated layout, each
 * final and set once in the constructor, so callers reach them without looking views up.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ButtonPairBinding extends ViewDataBinding {

    @NonNull
    public final RPButton positiveButton;

    @NonNull
    public final RPButton negativeButton;

    @NonNull
    public final RPTextView checkoutSharedUserNameText;

    /**
     * Arguments map by position: button1 becomes positiveButton and button2 negativeButton, so
     * swapping them at the call site swaps the two buttons.
     */
    protected ButtonPairBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, RPButton button1, RPButton button2, RPTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = button1;
        this.negativeButton = button2;
        this.checkoutSharedUserNameText = textView;
    }

}
