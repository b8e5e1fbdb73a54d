/*
 * Exposes the views of a purchasable list item: a delete icon, minus and plus icons around a
 * quantity text, and text views for name, unit price, amount and total. The constructor fills each
 * field from the argument of the same name.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class ListItemBinding2 extends ViewDataBinding{


    @NonNull
    public final ImageView imgDeleteItem;

    /**
     * ivMinus and ivPlus are plain ImageViews, and nothing here updates tvQuantity when they are
     * tapped.
     */
    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final RPTextView lableQuantitiy;

    @NonNull
    public final LinearLayout layoutQuantity;

    @NonNull
    public final RPTextView tvQuantity;

    @NonNull
    public final RPTextView txtAmount;

    @NonNull
    public final RPTextView txtItemName;

    @NonNull
    public final RPTextView txtItemPrice;

    @NonNull
    public final RPTextView txtTotal;

    /**
     * Arguments are matched by name, not by field order. imgDeleteItem, ivMinus, ivPlus,
     * lableQuantitiy, layoutQuantity, tvQuantity, txtAmount, txtItemName, txtItemPrice and
     * txtTotal each store the argument of the same name. Many arguments are RPTextView, so a
     * reordered call compiles but shows text in the wrong place.
     */
    protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgDeleteItem, ImageView ivMinus, ImageView ivPlus, RPTextView lableAmount, RPTextView lablePurchaseType, RPTextView lableQuantitiy, RPTextView lableTotal, LinearLayout layoutQuantity, ConstraintLayout middleConstraint, RPTextView tvQuantity, RPTextView txtAmount, RPTextView txtItemName, RPTextView txtItemPrice, RPTextView txtPurchaseType, RPTextView txtTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDeleteItem = imgDeleteItem;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.lableQuantitiy = lableQuantitiy;
        this.layoutQuantity = layoutQuantity;
        this.tvQuantity = tvQuantity;
        this.txtAmount = txtAmount;
        this.txtItemName = txtItemName;
        this.txtItemPrice = txtItemPrice;
        this.txtTotal = txtTotal;
    }

}
