package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.outlet.result.OutletCourseViewModel;

/**
 * Detail screen for an outlet course, bound to an OutletCourseViewModel. It holds four
 * RecyclerViews, a ViewPager, a WebView, a shimmer placeholder and three binding-typed parts.
 */
@SuppressWarnings("unchecked")
public abstract class ProductDetailBinding3 extends ViewDataBinding{

    @NonNull
    public final RPTextView firstTextView;

    @NonNull
    public final RPTextView secondTextView;

    /**
     * Each of the four RecyclerViews needs its own adapter and its own LayoutManager instance. A
     * LayoutManager can attach to only one RecyclerView, and reusing one throws.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;

    /**
     * couponDaysLayout, recyclerListLayout and emptyStateLayout are typed as binding classes.
     * Their views are reached through those objects, not as fields here.
     */
    @NonNull
    public final CouponDaysBinding couponDaysLayout;

    @NonNull
    public final RecyclerListBinding recyclerListLayout;

    @NonNull
    public final RelativeLayout firstRelativeLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final View view;

    @NonNull
    public final RPTextView thirdTextView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final RPTextView fourthTextView;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final RPTextView sixthTextView;

    @NonNull
    public final RPTextView seventhTextView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final RelativeLayout secondRelativeLayout;

    @NonNull
    public final EmptyStateBinding emptyStateLayout;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final ImageView fifthImageView;

    @NonNull
    public final RPTextView ninthTextView;

    @NonNull
    public final RPTextView eleventhTextView;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final LinearLayout thirdLinearLayout;

    @NonNull
    public final ImageView sixthImageView;

    @NonNull
    public final ConstraintLayout firstConstraintLayout;

    @NonNull
    public final RPTextView twelfthTextView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RPTextView thirteenthTextView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final ConstraintLayout thirdConstraintLayout;

    /**
     * The shimmer animation is driven by calling startShimmer() and stopShimmer() on this layout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ImageView seventhImageView;

    @NonNull
    public final RecyclerView fourthRecyclerView;

    @NonNull
    public final RPTextView fourteenthTextView;

    @NonNull
    public final RPTextView fifteenthTextView;

    @NonNull
    public final ConstraintLayout fifthConstraintLayout;

    @NonNull
    public final ConstraintLayout sixthConstraintLayout;

    /**
     * A ViewPager shows nothing until a PagerAdapter is set. After its data changes, call
     * notifyDataSetChanged() on that adapter.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Holding the WebView here keeps it, and whatever page it loaded, reachable for as long as
     * this binding is referenced.
     */
    @NonNull
    public final WebView webView;

    @Bindable
    protected OutletCourseViewModel viewModel;

    /**
     * The 45 view arguments include 15 RPTextView, 7 ImageView, 6 ConstraintLayout and 4
     * RecyclerView, and they are tied to fields by position alone. Swapping two of one type
     * compiles and silently wires the wrong view.
     */
    protected ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RPTextView secondTextView, RecyclerView firstRecyclerView, CouponDaysBinding couponDaysLayout, RecyclerListBinding recyclerListLayout, RelativeLayout firstRelativeLayout, ImageView firstImageView, View view, RPTextView thirdTextView, ImageView secondImageView, RPTextView fourthTextView, LinearLayout firstLinearLayout, RPTextView fifthTextView, RPTextView sixthTextView, RPTextView seventhTextView, RPTextView eighthTextView, ImageView thirdImageView, RelativeLayout secondRelativeLayout, EmptyStateBinding emptyStateLayout, ImageView fourthImageView, FrameLayout frameLayout, ImageView fifthImageView, RPTextView ninthTextView, RPTextView tenthTextView, RPTextView eleventhTextView, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, ImageView sixthImageView, ConstraintLayout firstConstraintLayout, RPTextView twelfthTextView, RecyclerView secondRecyclerView, RPTextView thirteenthTextView, RecyclerView thirdRecyclerView, ConstraintLayout secondConstraintLayout, ConstraintLayout thirdConstraintLayout, ShimmerFrameLayout shimmerLayout, ConstraintLayout fourthConstraintLayout, ImageView seventhImageView, RecyclerView fourthRecyclerView, RPTextView fourteenthTextView, RPTextView fifteenthTextView, ConstraintLayout fifthConstraintLayout, ConstraintLayout sixthConstraintLayout, ViewPager viewPager, WebView webView) {
        // Java requires this call to come first. The base class receives the root view here.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstRecyclerView = firstRecyclerView;
        this.couponDaysLayout = couponDaysLayout;
        this.recyclerListLayout = recyclerListLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.firstImageView = firstImageView;
        this.view = view;
        this.thirdTextView = thirdTextView;
        this.secondImageView = secondImageView;
        this.fourthTextView = fourthTextView;
        this.firstLinearLayout = firstLinearLayout;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.thirdImageView = thirdImageView;
        this.secondRelativeLayout = secondRelativeLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.ninthTextView = ninthTextView;
        this.eleventhTextView = eleventhTextView;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.sixthImageView = sixthImageView;
        this.firstConstraintLayout = firstConstraintLayout;
        this.twelfthTextView = twelfthTextView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirteenthTextView = thirteenthTextView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.secondConstraintLayout = secondConstraintLayout;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.shimmerLayout = shimmerLayout;
        this.seventhImageView = seventhImageView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.fourteenthTextView = fourteenthTextView;
        this.fifteenthTextView = fifteenthTextView;
        this.fifthConstraintLayout = fifthConstraintLayout;
        this.sixthConstraintLayout = sixthConstraintLayout;
        this.viewPager = viewPager;
        this.webView = webView;
    }

    /**
     * Null is allowed. The implementation decides how the value reaches the views.
     */
    public abstract void setViewModel(@Nullable OutletCourseViewModel vm);
}
