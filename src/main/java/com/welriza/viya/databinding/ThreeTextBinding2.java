/*
 * Holds three RPTextView fields, labelOne to labelThree. The constructor fills them in order from
 * deliveryDateText, deliveryTimeText and deliveryAddressText.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelOne;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelTwo;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelThree;

    /**
     * All three share a type, so a swapped call compiles but shows, for example, the time in
     * labelOne.
     */
    protected ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, com.welriza.viya.core.uiwidget.RPTextView deliveryDateText, com.welriza.viya.core.uiwidget.RPTextView deliveryTimeText, com.welriza.viya.core.uiwidget.RPTextView deliveryAddressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = deliveryDateText;
        this.labelTwo = deliveryTimeText;
        this.labelThree = deliveryAddressText;
    }
}
