/*
 * Holds the views of a list screen: a toolbar binding, an error container with a nested
 * EmptyStateBinding, a ShimmerFrameLayout placeholder and an updates RecyclerView, plus a
 * HeaderViewModel slot. The constructor forwards the component, root and field count to
 * ViewDataBinding and stores each view. The model is supplied through the abstract setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.outlet.result.HeaderViewModel;

public abstract class HeaderListBinding extends ViewDataBinding {

    public final ConstraintLayout errorContainer;

    public final EmptyStateBinding errorLayout;

    public final RecyclerView updatesRecycler;

    public final ShimmerFrameLayout shimmerViewUpdates;

    public final SettingsBinding2 toobarContainer;


    /**
     * This class never assigns it, so it stays null unless a subclass's setViewModel stores a
     * model.
     */
    protected HeaderViewModel mViewModel;

    protected HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout errorContainer, EmptyStateBinding errorLayout, ShimmerFrameLayout shimmerViewUpdates,
            SettingsBinding2 toobarContainer, RecyclerView updatesRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.errorLayout = errorLayout;
        this.updatesRecycler = updatesRecycler;
        this.shimmerViewUpdates = shimmerViewUpdates;
        this.toobarContainer = toobarContainer;
    }

    public abstract void setViewModel(HeaderViewModel viewModel);
}
