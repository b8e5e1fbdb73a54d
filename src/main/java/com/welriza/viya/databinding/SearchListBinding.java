/*
 * Holds the views of a searchable list layout bound to a BookingListViewModel. A subclass supplies
 * eleven view arguments, and nine are kept in public fields. setViewModel is left abstract, while
 * getViewModel returns whatever sits in the protected field.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText searchEdit;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    /**
     * Nested bindings for included layouts, not Views; the same holds for toobar.
     */
    @NonNull
    public final com.welriza.viya.databinding.EmptyStateBinding errorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView faqRecycler;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewFaq;
    @NonNull
    public final com.welriza.viya.databinding.SettingsBinding2 toobar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toobarPrimary;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toobarSearch;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass or same-package code
     * does.
     */
    @Nullable
    protected com.welriza.viya.booking.viewmodel.BookingListViewModel viewModel;

    /**
     * laySearch and toobarContainer are accepted but not stored. Since arguments are
     * positional, they still occupy their places in every call.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welriza.viya.core.uiwidget.RPEditText searchEdit
        , android.widget.RelativeLayout emptyLayout
        , com.welriza.viya.databinding.EmptyStateBinding errorLayout
        , androidx.recyclerview.widget.RecyclerView faqRecycler
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout laySearch
        , com.facebook.shimmer.ShimmerFrameLayout shimmerViewFaq
        , com.welriza.viya.databinding.SettingsBinding2 toobar
        , androidx.constraintlayout.widget.ConstraintLayout toobarContainer
        , androidx.constraintlayout.widget.ConstraintLayout toobarPrimary
        , androidx.constraintlayout.widget.ConstraintLayout toobarSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.faqRecycler = faqRecycler;
        this.iconImage = iconImage;
        this.shimmerViewFaq = shimmerViewFaq;
        this.toobar = toobar;
        this.toobarPrimary = toobarPrimary;
        this.toobarSearch = toobarSearch;
    }

    /**
     * Returns null when no model has been stored.
     */
    @Nullable
    public com.welriza.viya.booking.viewmodel.BookingListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left to the concrete binding, which must accept null.
     */
    public abstract void setViewModel(@Nullable com.welriza.viya.booking.viewmodel.BookingListViewModel viewModel);
}
