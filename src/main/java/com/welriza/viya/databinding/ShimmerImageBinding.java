/*
 * Holds the views of a renewal screen: a close image, an error container with an included empty
 * state binding, the main layout, a content view and a shimmer placeholder. The constructor stores
 * each argument in the field of the same name; callers read them through the public final fields.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base of the fragment_membership_renewal binding: its views, named by their ids, and its variables.
 */
public abstract class ShimmerImageBinding extends ViewDataBinding {
    public final ImageView closeRenewBtn;
    public final LinearLayout errorConstraint;
    /**
     * An included layout's binding, not a view; its own views are reached through it.
     */
    public final EmptyStateBinding errorLayout;
    public final ConstraintLayout layoutMainRenewal;
    /**
     * Typed as plain View, so any view class can be passed here.
     */
    public final View renewalContent;
    public final ShimmerFrameLayout shimmerRenewalStatus;

    /**
     * The arguments follow field order, with each value going to its same-named field. Only root
     * and localFieldCount go to ViewDataBinding.
     */
    protected ShimmerImageBinding(Object component, View root, int localFieldCount, ImageView closeRenewBtn, LinearLayout errorConstraint, EmptyStateBinding errorLayout, ConstraintLayout layoutMainRenewal, View renewalContent, ShimmerFrameLayout shimmerRenewalStatus) {
        super(component, root, localFieldCount);
        this.closeRenewBtn = closeRenewBtn;
        this.errorConstraint = errorConstraint;
        this.errorLayout = errorLayout;
        this.layoutMainRenewal = layoutMainRenewal;
        this.renewalContent = renewalContent;
        this.shimmerRenewalStatus = shimmerRenewalStatus;
    }
}
