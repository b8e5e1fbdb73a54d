package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.notification.viewmodel.NotificationViewModel;

public abstract class ShimmerListBinding6 extends ViewDataBinding {

    // views
    public final RPTextView titleText;
    public final ConstraintLayout containerLayout;
    public final EmptyStateBinding errorLayout;
    public final RecyclerView listRecycler;
    public final ShimmerFrameLayout shimmerLayout;
    public final FooterBlockBinding toolbarLayout;
    public final ConstraintLayout rootLayout;

    // variables
    protected NotificationViewModel viewModel;

    /**
     * All seven views are stored. errorLayout and toolbarLayout are nested bindings for included
     * layouts, not plain views.
     */
    protected ShimmerListBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , RPTextView HeaderText
        , ConstraintLayout ListContainer, EmptyStateBinding LoaderInclude
        , RecyclerView List, ShimmerFrameLayout LoadingShimmer
        , FooterBlockBinding MainToolbar, ConstraintLayout RootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = HeaderText;
        this.containerLayout = ListContainer;
        this.errorLayout = LoaderInclude;
        this.listRecycler = List;
        this.shimmerLayout = LoadingShimmer;
        this.toolbarLayout = MainToolbar;
        this.rootLayout = RootContainer;
    }


    /**
     * Implementations set the variable and schedule a rebind of the list screen.
     */
    public abstract void setViewModel(NotificationViewModel viewModel);
}
