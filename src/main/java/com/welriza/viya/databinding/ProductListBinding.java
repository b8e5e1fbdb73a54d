/*
 * Holds the views of a list screen with titles, a nested navBar binding, a progress bar, a
 * recycler view, a toolbar binding, an empty state and footer and price texts; its bindable view
 * model is an EditPaxViewModel. The constructor fills a set of primary fields and a second set of
 * alias fields from the same arguments. Two kinds of callers can therefore reach one view under
 * different names.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.addplayers.model.EditPaxViewModel;

public abstract class ProductListBinding extends ViewDataBinding {
    /**
     * Filled from the first argument, wishlistText.
     */
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView subtitleText;
    @NonNull
    public final SingleTextBinding3 navBar;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final SettingsBinding2 toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView emptyTitleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView emptySubtitleText;
    /**
     * The empty state texts below double as the booking detail texts through the alias fields.
     */
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView actionText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView footerText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView priceText;
    /** The same views under the names the edit players screen reads. */
    public final androidx.recyclerview.widget.RecyclerView playersRecycler;
    /**
     * Same object as emptyTitleText, so text set through either name shows in the one view.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView brandNameText;
    public final com.welriza.viya.core.uiwidget.RPTextView courseNameText;
    /**
     * holesText is actionText, and playersCountText below is footerText.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView holesText;
    public final com.welriza.viya.core.uiwidget.RPTextView playersCountText;
    /**
     * Same object as priceText.
     */
    public final com.welriza.viya.core.uiwidget.RPTextView bookingDateText;
    /**
     * Same object as navBar, the included SingleTextBinding3, not a separate layout.
     */
    public final SingleTextBinding3 noInternetLayout;
    @Bindable
    protected EditPaxViewModel mViewModel;

    /**
     * Arguments are positional; the first, wishlistText, becomes titleText. Many are RPTextView,
     * so a swapped call still compiles.
     */
    protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welriza.viya.core.uiwidget.RPTextView wishlistText, com.welriza.viya.core.uiwidget.RPTextView subtitleText, androidx.constraintlayout.widget.ConstraintLayout productInfoLayout, SingleTextBinding3 navBar, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, SettingsBinding2 toolbar, androidx.constraintlayout.widget.ConstraintLayout emptyLayout, com.welriza.viya.core.uiwidget.RPTextView emptyTitleText, com.welriza.viya.core.uiwidget.RPTextView emptySubtitleText, com.welriza.viya.core.uiwidget.RPTextView actionText, com.welriza.viya.core.uiwidget.RPTextView footerText, com.welriza.viya.core.uiwidget.RPTextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = wishlistText;
        this.subtitleText = subtitleText;
        this.navBar = navBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyLayout = emptyLayout;
        this.emptyTitleText = emptyTitleText;
        this.emptySubtitleText = emptySubtitleText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.priceText = priceText;
        // Each alias takes the same parameter as its primary field, so every pair holds one
        // reference. Changing one assignment without its partner would split the pair.
        this.playersRecycler = recyclerView;
        this.brandNameText = emptyTitleText;
        this.courseNameText = emptySubtitleText;
        this.holesText = actionText;
        this.playersCountText = footerText;
        this.bookingDateText = priceText;
        this.noInternetLayout = navBar;
    }

    /**
     * Accepts null; the implementation decides what a null model does.
     */
    public abstract void setViewModel(@Nullable EditPaxViewModel viewModel);
}
