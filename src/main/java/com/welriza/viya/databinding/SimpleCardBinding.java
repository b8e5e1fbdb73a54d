/*
 * Binds a single card with a root ConstraintLayout and a title, plus one FilterOption variable set
 * through the abstract setCardViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.coupon.model.FilterOption;

public abstract class SimpleCardBinding extends ViewDataBinding {

    public final ConstraintLayout itemBackgroundDine;

    public final RPTextView titleText;

    protected FilterOption viewModel;
    protected SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, RPTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // itemBackgroundDine holds the rootLayout argument, so changing this field's background
        // changes the card's root container.
        this.itemBackgroundDine = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setCardViewModel(FilterOption viewModel);
}
