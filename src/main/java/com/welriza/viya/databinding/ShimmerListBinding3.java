/*
 * Holds the views of a details screen: a list container, a content layout, a shimmer placeholder
 * and three included bindings, namely a navBar and two settings bars used as toolbar and footer.
 * Its DineItemDetailsViewModel is set through the abstract setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.booking.viewmodel2.DineItemDetailsViewModel;

public abstract class ShimmerListBinding3 extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout listContainer;
    /**
     * Filled from the argument named title.
     */
    @NonNull
    public final SingleTextBinding3 navBar;
    @NonNull
    public final SettingsBinding2 toolbar;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Filled from the last argument, scrollContainer. It is the same type as toolbar, so swapping
     * those two arguments compiles but exchanges the top and bottom bars.
     */
    @NonNull
    public final SettingsBinding2 footerBar;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @Bindable
    protected DineItemDetailsViewModel mViewModel;

    /**
     * Argument order differs from field order: shimmerLayout comes before the last
     * SettingsBinding2.
     */
    protected ShimmerListBinding3(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout listContainer,
                                  SingleTextBinding3 title, SettingsBinding2 toolbar,
                                  android.widget.LinearLayout contentLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
                                  SettingsBinding2 scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.navBar = title;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.footerBar = scrollContainer;
    }

    /**
     * Accepts null; handling of a missing model is left to the implementation.
     */
    public abstract void setViewModel(@Nullable DineItemDetailsViewModel viewModel);
}
