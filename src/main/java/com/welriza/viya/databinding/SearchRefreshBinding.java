package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a searchable, refreshable list with a TransactionListViewModel. It keeps separate
 * progressBar and loadingBar views.
 */
public abstract class SearchRefreshBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.welriza.viya.databinding.SingleTextBinding3 toolbarInclude;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText searchEdit;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView emptyText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView footerText;
    @Nullable
    protected com.welriza.viya.addplayers.model.TransactionListViewModel viewModel;

    /**
     * Arguments are matched by position. Only headerLayout is not stored, and every other
     * parameter fills the field of its own name. toolbarInclude is typed as a SingleTextBinding3.
     */
    protected SearchRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welriza.viya.core.uiwidget.RPTextView titleText
        , com.welriza.viya.core.uiwidget.RPTextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.welriza.viya.databinding.SingleTextBinding3 toolbarInclude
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
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.toolbarInclude = toolbarInclude;
        this.searchEdit = searchEdit;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.itemsList = itemsList;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }
    /**
     * viewModel stays null until a subclass stores one here. This class has no getter for it.
     */
    public abstract void setViewModel(@Nullable com.welriza.viya.addplayers.model.TransactionListViewModel viewModel);
}
