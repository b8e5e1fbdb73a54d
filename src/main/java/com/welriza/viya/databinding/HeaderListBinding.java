package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.outlet.result.HeaderViewModel;

/**
 * Binding with a root, a list, a shimmer view and two included bindings, driven by a
 * HeaderViewModel.
 */
public abstract class HeaderListBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final EmptyStateBinding toolbar;

    public final RecyclerView list;

    public final ShimmerFrameLayout shimmer;

    public final FooterBlockBinding header;


    protected HeaderViewModel mViewModel;

    /**
     * The argument order differs from the field order: the list comes last, and the footer block
     * binding before it is stored as header.
     */
    protected HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, EmptyStateBinding toolbar, ShimmerFrameLayout shimmer,
            FooterBlockBinding headerBlockBinding, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.toolbar = toolbar;
        this.list = recyclerView;
        this.shimmer = shimmer;
        this.header = headerBlockBinding;
    }

    public abstract void setViewModel(HeaderViewModel viewModel);
}
