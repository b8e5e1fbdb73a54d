/*
 * Holds typed references to the purchase panel's views so subclasses can work with them directly.
 * A subclass locates the views and passes them up through the constructor. Each view is stored
 * once in a public final field. setViewModel is where the concrete class attaches a
 * CouponDetailViewModel and decides how its data reaches these views.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.accesspass.viewmodel.CouponDetailViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the add_layout binding (the pass purchase panel: type, quantity, add to cart, purchase
 * now). Subclasses bind a CouponDetailViewModel through setViewModel.
 */
public abstract class BaseImageBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor and never reassigned, so a reference stays valid
     * for the binding's whole life and callers can read any of these fields directly.
     */
    public final ProgressBar addToCartProgress;
    public final RPTextView btAddToCart;
    public final RPTextView btPurchaseNow;
    public final ConstraintLayout clSelection;
    public final ImageView ivMinus;
    public final ImageView ivPlus;
    public final LinearLayout layoutQuantity;
    public final FrameLayout mainContainer;
    public final RecyclerView purchaseTypeSelectionRecyclerview;
    public final RPTextView textAmount;
    public final RPTextView textAmountAED;
    public final RPTextView textCancel;
    public final RPTextView textPurchaseType;
    public final RPTextView textQuantity;
    public final ConstraintLayout topContainer;
    public final RPTextView tvQuantity;
    public final View viewDevider;

    /**
     * Arguments come in the alphabetical order of the field names (the views' ids).
     */
    protected BaseImageBinding(
            Object bindingComponent, View rootView, int localFieldCount,
            ProgressBar addToCartProgress,
            RPTextView btAddToCart,
            RPTextView btPurchaseNow,
            ConstraintLayout clSelection,
            ImageView ivMinus,
            ImageView ivPlus,
            LinearLayout layoutQuantity,
            FrameLayout mainContainer,
            RecyclerView purchaseTypeSelectionRecyclerview,
            RPTextView textAmount,
            RPTextView textAmountAED,
            RPTextView textCancel,
            RPTextView textPurchaseType,
            RPTextView textQuantity,
            ConstraintLayout topContainer,
            RPTextView tvQuantity,
            View viewDevider) {
        // The base class receives the binding component, the root view and the number of local
        // observable slots the subclass will track. It gets these before any view field is stored.
        super(bindingComponent, rootView, localFieldCount);
        this.addToCartProgress = addToCartProgress;
        this.btAddToCart = btAddToCart;
        this.btPurchaseNow = btPurchaseNow;
        this.clSelection = clSelection;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.layoutQuantity = layoutQuantity;
        this.mainContainer = mainContainer;
        this.purchaseTypeSelectionRecyclerview = purchaseTypeSelectionRecyclerview;
        this.textAmount = textAmount;
        this.textAmountAED = textAmountAED;
        this.textCancel = textCancel;
        this.textPurchaseType = textPurchaseType;
        this.textQuantity = textQuantity;
        this.topContainer = topContainer;
        this.tvQuantity = tvQuantity;
        this.viewDevider = viewDevider;
    }

    /**
     * Left to subclasses, which choose which of the views above react to the view model and when
     * the rebind is requested.
     */
    public abstract void setViewModel(CouponDetailViewModel viewModel);
}
