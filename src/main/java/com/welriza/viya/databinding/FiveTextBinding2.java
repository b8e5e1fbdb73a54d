/*
 * Holds five RPTextView fields for a row layout. The constructor copies five text view arguments
 * into them by position under new names; for example, infoATText becomes amountText and gdprText
 * becomes transactionTypeText.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FiveTextBinding2 extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView amountText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView dateText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView headText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView paymentStatus;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView transactionTypeText;

    /**
     * All five text parameters share one type, so their order is checked only by what shows on
     * screen. The second becomes dateText, the third headText and the fourth paymentStatus.
     */
    protected FiveTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout infoLayout, com.welriza.viya.core.uiwidget.RPTextView infoATText, com.welriza.viya.core.uiwidget.RPTextView infoParagraphText, com.welriza.viya.core.uiwidget.RPTextView infoPrivacyText, com.welriza.viya.core.uiwidget.RPTextView infoTermsText, com.welriza.viya.core.uiwidget.RPTextView gdprText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = infoATText;
        this.dateText = infoParagraphText;
        this.headText = infoPrivacyText;
        this.paymentStatus = infoTermsText;
        this.transactionTypeText = gdprText;
    }
}
