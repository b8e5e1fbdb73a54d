/*
 * Holds four RPTextView fields, labelOne to labelFour. The constructor fills them in argument
 * order from differently named parameters.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding2 extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelOne;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelTwo;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelThree;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelFour;

    /**
     * All four parameters share one type, so a swapped call compiles. infoVerificationText, the
     * second, becomes labelTwo, and infoTermsText, the last, becomes labelFour.
     */
    protected FourTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, com.welriza.viya.core.uiwidget.RPTextView infoATText, com.welriza.viya.core.uiwidget.RPTextView infoVerificationText, com.welriza.viya.core.uiwidget.RPTextView infoPrivacyText, com.welriza.viya.core.uiwidget.RPTextView infoTermsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = infoATText;
        this.labelTwo = infoVerificationText;
        this.labelThree = infoPrivacyText;
        this.labelFour = infoTermsText;
    }
}
