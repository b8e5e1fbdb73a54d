/*
 * Abstract data-binding base for a list screen with a loading state. It holds the root container,
 * a content layout, a progress bar, a RecyclerView, a shimmer placeholder and two fields typed as
 * other binding classes. It also has a nullable ProfileViewModel slot that nothing here assigns.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.barcode.cart.ProfileViewModel;

public abstract class LoadingListBinding extends ViewDataBinding {

    @NonNull
    public final SettingsBinding2 toobar;
    /**
     * A binding object of its own, so its views are reached through its fields rather than
     * directly from this class.
     */
    @NonNull
    public final EmptyStateBinding errorLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar progressSelectProfile;
    @NonNull
    public final RecyclerView selectProfileRecycler;
    @NonNull
    public final ShimmerFrameLayout shimmerViewProfile;
    @Nullable
    protected ProfileViewModel viewModel;

    /**
     * Hands o, view and n unchanged to ViewDataBinding, then stores the view arguments in final
     * fields, so the references cannot be swapped after construction.
     */
    protected LoadingListBinding(final Object o, final View view, final int n, final ConstraintLayout container, final EmptyStateBinding errorLayout, final ProgressBar progressSelectProfile, final RecyclerView selectProfileRecycler, final ShimmerFrameLayout shimmerViewProfile, final SettingsBinding2 toobar, final ConstraintLayout contentLayout, final ConstraintLayout constraintLayout) {
        super(o, view, n);
        this.container = container;
        this.errorLayout = errorLayout;
        this.progressSelectProfile = progressSelectProfile;
        this.selectProfileRecycler = selectProfileRecycler;
        this.shimmerViewProfile = shimmerViewProfile;
        this.toobar = toobar;
        this.contentLayout = constraintLayout;
    }
}
