/*
 * Holds the views of a search screen: an RPEditText input, a clear image, a result RecyclerView, a
 * shimmer placeholder, filter and bottom layouts, and the included navBar and toolbar bindings.
 * The view model is a BookingSlotViewModel, set through the abstract setViewModel and read back by
 * getViewModel from the mViewModel field.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.booking.viewmodel.BookingSlotViewModel;

public abstract class SearchBinding2 extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText searchInput;
    /**
     * Filled from the last argument even though it is the second field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.RelativeLayout searchContainer;
    /**
     * Filled from the argument named title; it is the binding of an included empty state layout,
     * not a view.
     */
    @NonNull
    public final EmptyStateBinding navBar;
    /**
     * Filled from the recyclerView argument.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final android.widget.ImageView clearImage;
    /**
     * filterLayout and bottomLayout are both ConstraintLayout and sit next to sortLayout in the
     * argument list, so a misordered call compiles and wires the wrong section.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterLayout;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SettingsBinding2 toolbar;
    @Bindable
    protected BookingSlotViewModel mViewModel;

    /**
     * Arguments are positional, and their names differ from several fields.
     */
    protected SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount, com.welriza.viya.core.uiwidget.RPEditText searchInput, android.widget.RelativeLayout searchContainer, EmptyStateBinding title, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView clearImage, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, SettingsBinding2 toolbar, androidx.constraintlayout.widget.ConstraintLayout sortLayout, androidx.constraintlayout.widget.ConstraintLayout filterLayout, androidx.constraintlayout.widget.ConstraintLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.bottomLayout = bottomLayout;
        this.searchContainer = searchContainer;
        this.navBar = title;
        this.resultList = recyclerView;
        this.clearImage = clearImage;
        this.filterLayout = filterLayout;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the mViewModel field, which reflects setViewModel only if the implementation assigns
     * it; it is null before that.
     */
    @Nullable
    public BookingSlotViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BookingSlotViewModel viewModel);
}
