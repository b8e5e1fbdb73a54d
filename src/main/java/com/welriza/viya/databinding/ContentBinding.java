/*
 * Abstract data-binding base for a layout that nests a navigation binding and takes a
 * CartViewModel, which concrete subclasses receive through setModel.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.barcode.cart.CartViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    protected CartViewModel model;
    /**
     * Filled once from the constructor's toolbar argument and final, so it cannot be replaced
     * afterwards.
     */
    public final HomeNavigationBinding naviagtionContent;

    protected ContentBinding(Object component, View view, int localFieldCount, HomeNavigationBinding toolbar) {
        super(component, view, localFieldCount);
        this.naviagtionContent = toolbar;
    }

    public abstract void setModel(CartViewModel model);
}
