/*
 * Holds fourteen views of a searchable, pull-to-refresh list layout bound to a
 * TransactionListViewModel, all in public fields whose names partly differ from the constructor's
 * parameters. A concrete subclass supplies the views and implements setViewModel; this class
 * neither reads nor writes the view model.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a searchable, refreshable list with a TransactionListViewModel. It keeps separate
 * progressBar and pullProgress views.
 */
public abstract class SearchRefreshBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;
    /**
     * An included layout's binding rather than a View, so its own views are reached through it.
     */
    @NonNull
    public final com.welriza.viya.databinding.EmptyStateBinding emptyState;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText searchEdit;
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * Separate from pullProgress; each comes from its own constructor argument.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ProgressBar pullProgress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView swipeText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView footerText;
    /**
     * Starts null, and no getter is declared here.
     */
    @Nullable
    protected com.welriza.viya.addplayers.model.TransactionListViewModel viewModel;

    /**
     * Arguments are matched by position: headerLayout fills searchContainer, rootLayout errorContainer,
     * toolbarInclude emptyState, loadingBar pullProgress, emptyText swipeText, every other its own name.
     */
    protected SearchRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welriza.viya.core.uiwidget.RPTextView titleText
        , com.welriza.viya.core.uiwidget.RPTextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.welriza.viya.databinding.EmptyStateBinding toolbarInclude
        , com.welriza.viya.core.uiwidget.RPEditText searchEdit
        , android.widget.ImageView iconImage
        , android.widget.ProgressBar progressBar
        , android.widget.ProgressBar loadingBar
        , androidx.recyclerview.widget.RecyclerView itemsList
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , com.welriza.viya.core.uiwidget.RPTextView emptyText
        , com.welriza.viya.core.uiwidget.RPTextView footerText
        ) {
        // localFieldCount is handed on unchanged to ViewDataBinding; this class registers no
        // observables itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchContainer = headerLayout;
        this.errorContainer = rootLayout;
        this.emptyState = toolbarInclude;
        this.searchEdit = searchEdit;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.pullProgress = loadingBar;
        this.itemsList = itemsList;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
        this.swipeText = emptyText;
        this.footerText = footerText;
    }
    /**
     * Implemented by the concrete binding, which must accept null.
     */
    public abstract void setViewModel(@Nullable com.welriza.viya.addplayers.model.TransactionListViewModel viewModel);
}
