/*
 * Holds the views of a rewards-style detail screen, meaning title and value labels, three
 * RecyclerViews, a shimmer placeholder, a progress container, dividers and a nested
 * EmptyStateBinding, plus a RewardsViewModel slot. The constructor forwards the component, root
 * and field count to ViewDataBinding and stores the chosen views in public final fields. The model
 * is supplied through the abstract setViewModel and read back with getViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.rewards.RewardsViewModel;

public abstract class ProductDetailBinding2 extends ViewDataBinding {

    public final RPTextView title;

    public final EmptyStateBinding errorLayout;

    public final ConstraintLayout expiryContainer;

    public final RecyclerView expiryMonthRecyclerview;

    public final ShimmerFrameLayout shimmer;

    public final RecyclerView expiryPointsRecyclerview;

    public final RPTextView expiryYear;

    public final View divider;

    public final ConstraintLayout pastTransParentLayout;

    public final RPTextView worthValueText;

    public final RPTextView savedValueText;

    public final RPTextView savedAED;

    public final RPTextView pointsEarnedValueText;

    public final RPTextView pointsValueText;

    public final RPTextView pointsWorthValueText;

    public final RecyclerView rewardsRecyclerview;

    public final LinearLayout progressContainer;

    public final View divider2;


    protected RewardsViewModel mViewModel;

    /**
     * Parameter names differ from the fields they fill: toolbar becomes errorLayout, container
     * expiryContainer, list expiryMonthRecyclerview, secondList expiryPointsRecyclerview, label
     * expiryYear, footer pastTransParentLayout, subText pointsEarnedValueText, priceText
     * pointsValueText, totalText pointsWorthValueText, gridList rewardsRecyclerview, noticeText
     * savedAED, emptyText savedValueText and actionText worthValueText. The other parameters are
     * not kept, so those views cannot be reached through this binding.
     */
    protected ProductDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RPTextView title, RPTextView subtitle, EmptyStateBinding toolbar,
            ConstraintLayout container, RecyclerView list, RecyclerView secondList, RPTextView labelStart,
            RPTextView label, RPTextView subTitle, RPTextView priceTitleText,
            ConstraintLayout footer, RPTextView totalLabel, RPTextView subTextLabel,
            RPTextView subText, RPTextView priceLabel, RPTextView totalTitleText,
            RPTextView priceText, ConstraintLayout containerTwo, RPTextView noticeLabel,
            RPTextView totalText, RPTextView totalTextTwo, RPTextView priceTextTwo,
            RecyclerView gridList, LinearLayout progressContainer,
            RPTextView noticeText, RPTextView emptyText, ShimmerFrameLayout shimmer,
            View divider, View divider2, RPTextView actionText, RPTextView subTitleTwo,
            ConstraintLayout footerTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.errorLayout = toolbar;
        this.expiryContainer = container;
        this.expiryMonthRecyclerview = list;
        this.expiryPointsRecyclerview = secondList;
        this.expiryYear = label;
        this.pastTransParentLayout = footer;
        this.pointsEarnedValueText = subText;
        this.pointsValueText = priceText;
        this.pointsWorthValueText = totalText;
        this.rewardsRecyclerview = gridList;
        this.progressContainer = progressContainer;
        this.savedAED = noticeText;
        this.savedValueText = emptyText;
        this.shimmer = shimmer;
        this.divider = divider;
        this.divider2 = divider2;
        this.worthValueText = actionText;
    }

    public abstract void setViewModel(RewardsViewModel viewModel);

    /**
     * Returns mViewModel, which this class never assigns; it is null unless a subclass's
     * setViewModel has stored a model.
     */
    public RewardsViewModel getViewModel() {
        return mViewModel;
    }
}
