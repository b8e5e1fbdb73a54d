/*
 * Holds six views and one nested binding of a refreshable list layout bound to a
 * DineTransactionViewModel. A concrete subclass passes them in by position and implements
 * setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A nested binding of an included layout, not a View.
     */
    @NonNull
    public final com.welriza.viya.databinding.SingleTextBinding3 stateView;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    /**
     * Starts null, and this class offers no getter, so only subclasses and same-package code can
     * read it.
     */
    @Nullable
    protected com.welriza.viya.booking.viewmodel2.DineTransactionViewModel viewModel;

    /**
     * Arguments are matched by position. The single argument is stored as stateView and
     * monthLayout as footerLayout; the others keep their own names.
     */
    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.welriza.viya.databinding.SingleTextBinding3 single
        , android.widget.LinearLayout monthLayout
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.stateView = single;
        this.footerLayout = monthLayout;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable com.welriza.viya.booking.viewmodel2.DineTransactionViewModel viewModel);
}
