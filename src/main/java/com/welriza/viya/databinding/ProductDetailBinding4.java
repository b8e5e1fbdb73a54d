/*
 * Holds the views of a tournament detail screen and its TournamentDetailViewModel for a concrete
 * subclass, which passes every view to the constructor in layout order. Most arguments go to the
 * field of the same name, but titleText and orderText trade arguments. Four payment fields point
 * at views another field already holds, so two names can reach one view. The model is applied by
 * the subclass through setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel;

public abstract class ProductDetailBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.RelativeLayout bottomLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView priceText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView discountText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView taxText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView totalText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView noteText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView subtitleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView nameText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView codeText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView headerText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView addressText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView orderText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Nullable, unlike most views here; check it before starting or stopping the shimmer.
     */
    @Nullable
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView dateText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView totalLabelText;
    /**
     * Nullable binding of an included layout; check it before use.
     */
    @Nullable
    public final com.welriza.viya.databinding.EmptyStateBinding loadingInclude;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView actionText;
    /**
     * Binding of an included layout, filled from the includeSummary argument.
     */
    @NonNull
    public final com.welriza.viya.databinding.SettingsBinding2 stateInclude;
    /** The payment and booking-date rows under the names the confirmation screen reads. */
    public final RPTextView paymentTitle;
    public final RPTextView paymentCardType;
    public final RPTextView paymentCardEnding;
    public final RPTextView bookingDateText;

    // variables
    @Nullable
    protected TournamentDetailViewModel viewModel;

    /**
     * Most view arguments share the type RPTextView, so their order alone decides the field each
     * fills, and a swap still compiles.
     */
    protected ProductDetailBinding4(
            Object bindingComponent, View root, int localFieldCount
            , RPTextView orderText
            , RPTextView subtitleText
            , ConstraintLayout headerLayout
            , ConstraintLayout contentLayout
            , RPTextView headerText
            , RelativeLayout bottomLayout
            , EmptyStateBinding includeLayout
            , ImageView imageView
            , RPTextView titleText
            , ConstraintLayout priceLayout
            , ConstraintLayout summaryLayout
            , RecyclerView itemList
            , ShimmerFrameLayout shimmerLayout
            , SettingsBinding2 includeSummary
            , RPTextView priceText
            , RPTextView qtyText
            , RPTextView discountText
            , RPTextView taxText
            , RPTextView totalText
            , RPTextView totalLabelText
            , RPTextView noteText
            , RPTextView labelText
            , RPTextView nameText
            , RPTextView statusText
            , RPTextView codeText
            , RPTextView phoneText
            , RPTextView addressText
            , RPTextView dateText
            , RPTextView actionText
    ){
        // ViewDataBinding keeps one observer slot per tracked field, sized by localFieldCount.
        super(bindingComponent, root, localFieldCount);
        // The first view is btnAddtoCalender, which the screen clicks and hides as titleText.
        this.orderText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.bottomLayout = bottomLayout;
        this.loadingInclude = includeLayout;
        this.imageView = imageView;
        // Takes the argument named orderText, the other half of the exchange just above.
        this.titleText = orderText;
        this.itemList = itemList;
        this.shimmerLayout = shimmerLayout;
        // Included layouts arrive as bindings, not views.
        this.stateInclude = includeSummary;
        this.priceText = priceText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.totalLabelText = totalLabelText;
        this.noteText = noteText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.actionText = actionText;
        // paymentTitle, paymentCardType, paymentCardEnding and bookingDateText are the same
        // objects as noteText, labelText, actionText and dateText, so hiding paymentCardEnding
        // also hides actionText.
        this.paymentTitle = noteText;
        this.paymentCardType = labelText;
        this.paymentCardEnding = actionText;
        this.bookingDateText = dateText;
    }

    public abstract void setViewModel(@Nullable TournamentDetailViewModel viewModel);

}
