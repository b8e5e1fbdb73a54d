package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a searchable list layout with a BookingListViewModel. It exposes nine of the eleven
 * views it receives.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText searchEdit;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final com.welriza.viya.databinding.SingleTextBinding3 stateInclude;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final com.welriza.viya.databinding.SettingsBinding2 headerInclude;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    protected com.welriza.viya.booking.viewmodel.BookingListViewModel viewModel;

    /**
     * progressLayout and toolbarLayout are accepted but not stored. Since arguments are
     * positional, they still occupy their places in every call.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welriza.viya.core.uiwidget.RPEditText searchEdit
        , android.widget.RelativeLayout emptyLayout
        , com.welriza.viya.databinding.SingleTextBinding3 stateInclude
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout progressLayout
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , com.welriza.viya.databinding.SettingsBinding2 headerInclude
        , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.emptyLayout = emptyLayout;
        this.stateInclude = stateInclude;
        this.listView = listView;
        this.iconImage = iconImage;
        this.shimmerLayout = shimmerLayout;
        this.headerInclude = headerInclude;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
    }
    /**
     * viewModel stays null until a subclass stores one here.
     */
    public abstract void setViewModel(@Nullable com.welriza.viya.booking.viewmodel.BookingListViewModel viewModel);
}
