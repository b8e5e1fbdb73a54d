/*
 * Holds the views of a transaction detail screen and its TransactionDetailsViewModel for a
 * concrete subclass, which finds the views and passes them to the constructor in one fixed order.
 * The constructor stores most arguments in the field of the same name. It then fills extra fields
 * in two ways: by looking ids up under root, or by pointing them at a view another field already
 * holds, so two names can reach one view. Applying the model is left to setViewModel in the
 * subclass.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.TransactionDetailsViewModel;

public abstract class DetailBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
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
    public final com.welriza.viya.core.uiwidget.RPTextView footerText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView subtitleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView nameText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView phoneText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView dueText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Nullable, unlike most views here, so callers check it before starting or stopping the
     * shimmer.
     */
    @Nullable
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView statusText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView dateText;
    /**
     * Binding of an included layout rather than a view; its own views are reached through its
     * fields.
     */
    @NonNull
    public final com.welriza.viya.databinding.ListScreenBinding summaryInclude;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView orderText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView actionText;
    /**
     * Nullable binding of an included layout; check it before use.
     */
    @Nullable
    public final com.welriza.viya.databinding.EmptyStateBinding loadingInclude;
    /**
     * The non-member confirmation screen's names for its modification charge, saving, points,
     * card and booking-date texts; the charge, points and card type have views of their own, as the screen
     * uses statusText, dateText and titleText for its total, points row and calendar button.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView footerValueText;
    /**
     * Same object as actionText, so text or visibility set through one shows through the other.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView thankText;
    /**
     * Looked up by id in the constructor rather than passed in; null when no view under root has
     * that id.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView earnText;
    /**
     * Same object as noteText.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView cardNumberLabel;
    /**
     * Looked up by id like earnText, and null on the same terms.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView cardTypeText;
    /**
     * Same object as dueText.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView cardEndingText;
    /**
     * Same object as totalText, not the ConstraintLayout passed as the summaryLayout argument.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView summaryLayout;

    // variables
    @Nullable
    protected TransactionDetailsViewModel viewModel;

    /**
     * Arguments arrive in layout order, not field order; most share the type RPTextView, so
     * passing two of them swapped still compiles and fills the wrong fields.
     */
    protected DetailBinding2(
            Object bindingComponent, View root, int localFieldCount
            , RPTextView orderText
            , RPTextView subtitleText
            , ConstraintLayout contentLayout
            , RelativeLayout headerLayout
            , EmptyStateBinding includeLayout
            , ConstraintLayout summaryLayout
            , RecyclerView itemList
            , ShimmerFrameLayout shimmerLayout
            , DotsToolbarLayoutBinding includeSummary
            , RPTextView priceText
            , RPTextView discountText
            , RPTextView taxText
            , RPTextView totalText
            , RPTextView noteText
            , RPTextView titleText
            , RPTextView dueText
            , RPTextView footerText
            , RPTextView statusText
            , RPTextView labelText
            , RPTextView nameText
            , RPTextView qtyText
            , RPTextView valueText
            , RPTextView balanceText
            , RPTextView phoneText
            , RPTextView dateText
            , RPTextView actionText
    ){
        // ViewDataBinding keeps one observer slot per tracked field, sized by localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.orderText = orderText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        // Included layouts arrive as bindings: includeLayout fills loadingInclude and
        // includeSummary fills summaryInclude.
        this.loadingInclude = includeLayout;
        this.itemList = itemList;
        this.shimmerLayout = shimmerLayout;
        this.summaryInclude = includeSummary;
        this.priceText = priceText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.noteText = noteText;
        // titleText (the calendar button) is filled from the fifteenth view argument, orderText (the points spent) from the first.
        this.titleText = titleText;
        this.dueText = dueText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.phoneText = phoneText;
        this.dateText = dateText;
        this.actionText = actionText;
        // findViewById searches the whole view tree under root once, here; because the field is
        // final, a view added later is never picked up.
        this.footerValueText = root.findViewById(com.wasl.viya.app.R.id.txt_modification_charges);
        this.thankText = actionText;
        this.earnText = root.findViewById(com.wasl.viya.app.R.id.txt_earned_points);
        this.cardNumberLabel = noteText;
        this.cardTypeText = root.findViewById(com.wasl.viya.app.R.id.txt_card_type);
        this.cardEndingText = dueText;
        this.summaryLayout = totalText;
    }

    /**
     * This class only declares the hook; the subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable TransactionDetailsViewModel viewModel);

}
