/*
 * Holds five views of an address-style form for code that fills and reads it: two RPEditText
 * inputs, a RecyclerView list, a ConstraintLayout footer and an RPTextView action label. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding,
 * then keeps the view references in public final fields that callers read directly.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class AddressFormBinding2 extends ViewDataBinding {

    public final RPEditText firstInput;

    public final RPEditText secondInput;

    public final RecyclerView list;

    public final ConstraintLayout footer;

    public final RPTextView actionText;

    /**
     * Receives ten views after the field count but keeps only firstInput, secondInput, list,
     * footer and actionText, so only those five can be reached through this binding.
     */
    protected AddressFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, RPEditText firstInput, RPEditText secondInput,
            ConstraintLayout header, RecyclerView list, ConstraintLayout footer,
            RPTextView firstLabel, RPTextView secondLabel, RPTextView actionText,
            RPTextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.list = list;
        this.footer = footer;
        this.actionText = actionText;
    }
}
