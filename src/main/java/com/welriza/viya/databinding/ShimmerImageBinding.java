package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a shimmer and image layout. It has no variables and no setters.
 */
public abstract class ShimmerImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final SingleTextBinding3 navBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    /**
     * Arguments appear in the same order as the fields. navBar is a binding object, while the
     * other five are views.
     */
    protected ShimmerImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage,
                                  android.widget.LinearLayout contentLayout, SingleTextBinding3 navBar,
                                  androidx.constraintlayout.widget.ConstraintLayout bodyLayout,
                                  android.view.View divider, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.navBar = navBar;
        this.bodyLayout = bodyLayout;
        this.divider = divider;
        this.shimmerLayout = shimmerLayout;
    }
}
