/*
 * Exposes a pull-to-refresh location list screen: the list, a shimmer placeholder, a progress bar,
 * a no-data text, an empty-state binding and a SwipeRefreshLayout. It also keeps a @Bindable
 * OutletViewModel field with an abstract setter.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.outlet.result.OutletViewModel;

@SuppressWarnings("unchecked")
public abstract class RefreshableListBinding extends ViewDataBinding{

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A nested EmptyStateBinding, not a view; its views are reached through its fields.
     */
    @NonNull
    public final EmptyStateBinding errorLayout;

    @NonNull
    public final RecyclerView locationListRecycler;

    @NonNull
    public final RPTextView noDataFoundText;

    @NonNull
    public final ProgressBar progressLocationList;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerViewOutletList;

    /**
     * A SwipeRefreshLayout keeps showing its spinner after a pull until setRefreshing(false) is
     * called, so whoever handles the refresh must clear it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @Bindable
    protected OutletViewModel viewModel;

    /**
     * Each argument is the only one of its type, so a swap of two arguments fails to compile
     * rather than binding a view to the wrong field.
     */
    protected RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, EmptyStateBinding emptyStateLayout, RecyclerView recyclerView, RPTextView textView, ProgressBar progressBar, RelativeLayout relativeLayout, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = constraintLayout;
        this.errorLayout = emptyStateLayout;
        this.locationListRecycler = recyclerView;
        this.noDataFoundText = textView;
        this.progressLocationList = progressBar;
        this.relativeLayout = relativeLayout;
        this.shimmerViewOutletList = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Accepts null, as annotated.
     */
    public abstract void setViewModel(@Nullable OutletViewModel vm);
}
