/*
 * Exposes the text entries of an account menu, from profile, passes and vouchers to settings,
 * FAQs, write to us, about us and logout, along with a notification count and a version text. A
 * SecurityViewModel is kept in a @Bindable field declared after the constructor, with a getter and
 * an abstract setter.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.account.viewmodel.SecurityViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class SummaryBinding2 extends ViewDataBinding{


    @NonNull
    public final RPTextView notificationCount;

    @NonNull
    public final RPTextView textAboutUs;

    @NonNull
    public final RPTextView textBenefits;

    @NonNull
    public final RPTextView textBookingsTransaction;

    @NonNull
    public final RPTextView textChangePin;

    @NonNull
    public final RPTextView textFaqs;

    @NonNull
    public final RPTextView textLogout;

    @NonNull
    public final RPTextView textMyProfile;

    @NonNull
    public final RPTextView textNotifications;

    @NonNull
    public final RPTextView textPasses;

    @NonNull
    public final RPTextView textSettings;

    @NonNull
    public final RPTextView textVersion;

    @NonNull
    public final RPTextView textVouchers;

    @NonNull
    public final RPTextView textWriteToUs;

    /**
     * Each RPTextView goes to the field of the same name, and rootView, the RelativeLayout in
     * second place, sits between notificationCount and textAboutUs. Fourteen parameters are
     * RPTextView, so swapping two at the call site compiles but puts labels on the wrong entries.
     */
    protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, RPTextView notificationCount, RelativeLayout rootView, RPTextView textAboutUs, RPTextView textBenefits, RPTextView textBookingsTransaction, RPTextView textChangePin, RPTextView textFaqs, RPTextView textLogout, RPTextView textMyProfile, RPTextView textNotifications, RPTextView textPasses, RPTextView textSettings, RPTextView textVersion, RPTextView textVouchers, RPTextView textWriteToUs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationCount = notificationCount;
        this.textAboutUs = textAboutUs;
        this.textBenefits = textBenefits;
        this.textBookingsTransaction = textBookingsTransaction;
        this.textChangePin = textChangePin;
        this.textFaqs = textFaqs;
        this.textLogout = textLogout;
        this.textMyProfile = textMyProfile;
        this.textNotifications = textNotifications;
        this.textPasses = textPasses;
        this.textSettings = textSettings;
        this.textVersion = textVersion;
        this.textVouchers = textVouchers;
        this.textWriteToUs = textWriteToUs;
    }

    /**
     * Declared after the constructor, but like any field it exists before the constructor runs,
     * and it stays null until assigned.
     */
    @Bindable
    protected SecurityViewModel mViewModel;

    /**
     * Returns the field as stored, which is null if nothing has assigned it.
     */
    public SecurityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Accepts null, as annotated.
     */
    public abstract void setViewModel(@Nullable SecurityViewModel vm);
}
