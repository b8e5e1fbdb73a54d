/*
 * Declares the public views and the view model of a layout, as a base for its concrete binding.
 * The constructor takes twenty-eight views in a fixed order and stores twenty of them in fields
 * whose names differ from the parameter names. The remaining arguments are not kept. The model
 * itself is only declared here and is supplied through setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.tournament.viewmodel.PaymentViewModel;

public abstract class ExploreListBinding extends ViewDataBinding{


    // views
    @NonNull
    public final RPTextView title;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SeekBar slider;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RecyclerView secondList;
    /**
     * A nested binding for an included layout, so its views are reached through it rather than
     * directly.
     */
    @NonNull
    public final SettingsBinding2 toolbar;
    @NonNull
    public final RPTextView nameText;
    @NonNull
    public final RPTextView priceText;
    @NonNull
    public final RPTextView quantityText;
    @NonNull
    public final RPTextView totalText;
    @NonNull
    public final RPTextView vatText;
    @NonNull
    public final RPTextView discountText;
    @NonNull
    public final RPTextView shippingText;
    @NonNull
    public final RPTextView taxText;
    @NonNull
    public final RPTextView statusText;
    @NonNull
    public final RPTextView dateText;
    @NonNull
    public final RPTextView noteText;
    

    //variables
    @Nullable
    protected PaymentViewModel viewModel;

    /**
     * Fields are mapped by assignment, not by name: container gets loyaltyCardHeader, list gets
     * myStampsPager, secondList gets tabListRecyclerView and taxText gets tvStampCountValue. Many
     * parameters share the RPTextView type, so a caller that swaps two of them still compiles but
     * shows text in the wrong view.
     */
    protected ExploreListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerHeader, RPTextView title, ConstraintLayout currentAccountBalanceLayout, ConstraintLayout loyaltyCardHeader, ImageView logo, ConstraintLayout loyaltyCardLayout, LinearLayout loyaltyCardView, RecyclerView myStampsPager, SeekBar seekBarCount, ProgressBar progressBar, FrameLayout statisticHost, RecyclerView tabListRecyclerView, SettingsBinding2 toolbar, RPTextView tvDiscountAmount, RPTextView tvDiscountAmountText, RPTextView tvDiscountAmountTitle, RPTextView tvExpireValue, RPTextView tvOrderAmount, RPTextView tvOrderAmountText, RPTextView tvRewardAmount, RPTextView tvRewardAmountText, RPTextView tvRewardAmountTitle, RPTextView tvStampCountLabel, RPTextView tvStampCountValue, RPTextView tvStampsYearCount, RPTextView tvSubTitle, RPTextView tvTitle, RPTextView welcomeBlackCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container =loyaltyCardHeader;
        this.image=logo;
        this.list=myStampsPager;
        this.slider=seekBarCount;
        this.progressBar=progressBar;
        this.frame=statisticHost;
        this.secondList=tabListRecyclerView;
        this.toolbar=toolbar;
        // The text fields take the tv arguments in declaration order, skipping
        // tvDiscountAmountTitle, tvRewardAmountText, tvStampCountLabel and tvStampsYearCount.
        this.nameText=tvDiscountAmount;
        this.priceText=tvDiscountAmountText;
        this.quantityText=tvExpireValue;
        this.totalText=tvOrderAmount;
        this.vatText=tvOrderAmountText;
        this.discountText=tvRewardAmount;
        this.shippingText=tvRewardAmountTitle;
        this.taxText=tvStampCountValue;
        this.statusText=tvSubTitle;
        this.dateText=tvTitle;
        this.noteText=welcomeBlackCard;
    }

    /**
     * The argument may be null; the protected viewModel field is where a subclass can keep it, and
     * that field starts null.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
