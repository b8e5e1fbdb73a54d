/*
 * Ties one filter-option check box to a FilterValue view model.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.coupon.model.FilterValue;

@SuppressWarnings("unchecked")
public abstract class CheckBoxItemBinding extends ViewDataBinding{


    @NonNull
    public final CheckBox optionsCheck;

    @Bindable
    protected FilterValue viewModel;

    protected CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsCheck = checkBox;
    }
    /**
     * Null is allowed, per the annotation.
     */
    public abstract void setViewModel(@Nullable FilterValue vm);
}
