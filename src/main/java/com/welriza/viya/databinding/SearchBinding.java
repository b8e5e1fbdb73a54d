/*
 * Abstract binding base for a search layout that exposes a submit button, a SearchView, two
 * RecyclerViews, two shimmer layouts, a progress bar, three containers and two nested bindings as
 * public final fields.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPButton;

public abstract class SearchBinding extends ViewDataBinding {

    public final RPButton submitButton;
    public final ConstraintLayout contentLayout;
    /**
     * Nested binding typed EmptyStateBinding; the included layout's own views are read through its
     * fields.
     */
    public final EmptyStateBinding toolbarInclude;
    public final SearchView searchView;
    public final ConstraintLayout searchLayout;
    public final LinearLayout filterLayout;
    public final ProgressBar progressBar;
    public final RecyclerView resultList;
    public final RecyclerView suggestionList;
    public final ShimmerFrameLayout shimmerLoading;
    public final ShimmerFrameLayout shimmerResults;
    public final SettingsBinding2 loadingInclude;

    /**
     * Arguments are positional and some are not kept: guideline and constraintLayout3 go to no
     * field, the first ConstraintLayout becomes contentLayout, the second searchLayout, and
     * footerBlockBinding becomes loadingInclude. The two RecyclerViews and the two shimmer layouts
     * share types, so their order alone decides which is resultList or suggestionList and which is
     * shimmerLoading or shimmerResults.
     */
    protected SearchBinding(Object obj, View view, int i, RPButton rPButton, Guideline guideline, ConstraintLayout constraintLayout, EmptyStateBinding emptyStateBinding, SearchView searchView2, ConstraintLayout constraintLayout2, LinearLayout linearLayout, ProgressBar progressBar2, RecyclerView recyclerView, RecyclerView recyclerView2, ConstraintLayout constraintLayout3, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, SettingsBinding2 footerBlockBinding) {
        super(obj, view, i);
        this.submitButton = rPButton;
        this.contentLayout = constraintLayout;
        this.toolbarInclude = emptyStateBinding;
        this.searchView = searchView2;
        this.searchLayout = constraintLayout2;
        this.filterLayout = linearLayout;
        this.progressBar = progressBar2;
        this.resultList = recyclerView;
        this.suggestionList = recyclerView2;
        this.shimmerLoading = shimmerFrameLayout;
        this.shimmerResults = shimmerFrameLayout2;
        this.loadingInclude = footerBlockBinding;
    }
}
