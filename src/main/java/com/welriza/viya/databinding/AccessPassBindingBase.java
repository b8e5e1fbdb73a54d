/*
 * Abstract base of the access pass row binding: a concrete subclass inflates the row, finds its
 * four views and hands them to the constructor, which keeps each as a public final field for
 * callers to fill in.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Views of an access pass row (accesspass_shared_row_layout), named by their ids.
 */
public abstract class AccessPassBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout accesspassDataLayout;

    @NonNull
    public final RPTextView accesspassMonthText;

    @NonNull
    public final RPTextView accesspassWeekText;

    @NonNull
    public final RPTextView sharedUserNameText;

    /**
     * Each view argument is stored exactly as given; the first three arguments go unchanged to
     * ViewDataBinding.
     */
    protected AccessPassBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout accesspassDataLayout, RPTextView accesspassMonthText, RPTextView accesspassWeekText,
            RPTextView sharedUserNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accesspassDataLayout = accesspassDataLayout;
        this.accesspassMonthText = accesspassMonthText;
        this.accesspassWeekText = accesspassWeekText;
        this.sharedUserNameText = sharedUserNameText;
    }
}
