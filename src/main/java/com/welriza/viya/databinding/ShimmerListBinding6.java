/*
 * Abstract binding base for a list screen with a shimmer placeholder, a RecyclerView, an error
 * include and a toolbar include, bound to a NotificationViewModel. The constructor copies its
 * seven arguments into public fields by position. The subclass implements setViewModel and decides
 * how the protected viewModel field is filled; no getter is declared here.
 */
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
    public final RPTextView btPullRefresh;
    public final ConstraintLayout errorContainer;
    public final EmptyStateBinding errorLayout;
    public final RecyclerView notificationRecycler;
    public final ShimmerFrameLayout shimmerLayout;
    public final SettingsBinding2 toobarContainer;
    public final ConstraintLayout toolbarContainer;

    // variables
    protected NotificationViewModel viewModel;

    /**
     * All seven views are stored. errorLayout and toobarContainer are nested bindings for included
     * layouts, not plain views.
     */
    protected ShimmerListBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , RPTextView HeaderText
        , ConstraintLayout ListContainer, EmptyStateBinding LoaderInclude
        , RecyclerView List, ShimmerFrameLayout LoadingShimmer
        , SettingsBinding2 MainToolbar, ConstraintLayout RootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter names differ from the fields and assignment is by position, so HeaderText
        // becomes btPullRefresh and RootContainer becomes toolbarContainer.
        this.btPullRefresh = HeaderText;
        this.errorContainer = ListContainer;
        this.errorLayout = LoaderInclude;
        this.notificationRecycler = List;
        this.shimmerLayout = LoadingShimmer;
        this.toobarContainer = MainToolbar;
        this.toolbarContainer = RootContainer;
    }


    public abstract void setViewModel(NotificationViewModel viewModel);
}
