/*
 * Holds the views of a car list screen and its ProfileViewModel for a concrete subclass. The
 * subclass passes in three RecyclerViews, their scroll container, shimmer and empty-state layouts,
 * and an included toolbar binding. The constructor stores each as it comes. The model reaches
 * mViewModel only through the subclass's setViewModel and is read back by getViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.ProfileViewModel;

/**
 * Base of the fragment_car binding: its views, named by their ids, and its variables.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {
    /**
     * addCarRecyclerview, clubNamesRecycler and viewCarRecyclerview share one type, so only
     * argument order keeps each list in its own field.
     */
    public final RecyclerView addCarRecyclerview;
    public final RPButton addCarRowBt;
    public final RPTextView clubNameAssociatedLabel;
    public final RelativeLayout clubNameLayout;
    public final RecyclerView clubNamesRecycler;
    public final LinearLayout emptyLayout;
    public final NestedScrollView recyclerContainer;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout shimmerShow;
    /**
     * Binding of an included layout; its toolbar views are reached through it.
     */
    public final SettingsBinding2 toolbarContainer;
    public final RecyclerView viewCarRecyclerview;
    /**
     * Null until the subclass's setViewModel sets it.
     */
    protected ProfileViewModel mViewModel;

    /**
     * Stores each argument unchanged; none is checked for null.
     */
    protected ListLayoutBinding(Object component, View root, int localFieldCount, RecyclerView addCarRecyclerview, RPButton addCarRowBt, RPTextView clubNameAssociatedLabel, RelativeLayout clubNameLayout, RecyclerView clubNamesRecycler, LinearLayout emptyLayout, NestedScrollView recyclerContainer, ShimmerFrameLayout shimmerLayout, LinearLayout shimmerShow, SettingsBinding2 toolbarContainer, RecyclerView viewCarRecyclerview) {
        super(component, root, localFieldCount);
        this.addCarRecyclerview = addCarRecyclerview;
        this.addCarRowBt = addCarRowBt;
        this.clubNameAssociatedLabel = clubNameAssociatedLabel;
        this.clubNameLayout = clubNameLayout;
        this.clubNamesRecycler = clubNamesRecycler;
        this.emptyLayout = emptyLayout;
        this.recyclerContainer = recyclerContainer;
        this.shimmerLayout = shimmerLayout;
        this.shimmerShow = shimmerShow;
        this.toolbarContainer = toolbarContainer;
        this.viewCarRecyclerview = viewCarRecyclerview;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

    public ProfileViewModel getViewModel() {
        return mViewModel;
    }
}
