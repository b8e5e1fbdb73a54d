/*
 * Gives typed, final access to the views of an outlet detail screen: an image slider with a dot
 * row, outlet text and location, amenity, offer, detail and time lists, action buttons, a terms
 * WebView, a shimmer loading layout and an error area. Three nested bindings cover applicable
 * days, applicable times and the empty state. The constructor assigns each field from an argument
 * chosen by its position among arguments of the same type. An OutletCourseViewModel is kept in a
 * @Bindable field, with an abstract setter and a getter.
 */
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

@SuppressWarnings("unchecked")
public abstract class ProductDetailBinding3 extends ViewDataBinding{

    @NonNull
    public final RPTextView aboutOutletHead;

    @NonNull
    public final RPTextView buttonTitleText;

    @NonNull
    public final RecyclerView offersRecyclerview;

    /**
     * These are nested bindings, not views: applicableDayInclude is a CouponDaysBinding and
     * applicableTimeInclude a RecyclerListBinding. Reach their views through their fields.
     */
    @NonNull
    public final CouponDaysBinding applicableDayInclude;

    @NonNull
    public final RecyclerListBinding applicableTimeInclude;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final ImageView backOutletDetailmage;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View backbtLayout;

    @NonNull
    public final RPTextView btBookTable;

    @NonNull
    public final ImageView btCallVenue;

    @NonNull
    public final RPTextView btMenuItems;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final RPTextView couponOutletDetailText;

    @NonNull
    public final RPTextView outletInfoText;

    @NonNull
    public final ImageView downArrowIcon;

    @NonNull
    public final RelativeLayout errorContainer;

    /**
     * A nested EmptyStateBinding; errorContainer above is a separate RelativeLayout field.
     */
    @NonNull
    public final EmptyStateBinding errorLayout;

    @NonNull
    public final ImageView forwardArrowIcon;

    @NonNull
    public final ImageView galleryIcon;

    @NonNull
    public final RPTextView getUpdateText;

    @NonNull
    public final RPTextView titleText;

    @NonNull
    public final LinearLayout linearlayoutParent;

    @NonNull
    public final LinearLayout llDots;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ConstraintLayout locationLayout;

    @NonNull
    public final RPTextView locationText;

    @NonNull
    public final RecyclerView outletDetailRecyclerview;

    @NonNull
    public final RPTextView outletContentText;

    @NonNull
    public final RecyclerView amentiesRecyclerview;

    @NonNull
    public final ConstraintLayout outletTimeLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed ShimmerFrameLayout, so shimmer controls such as startShimmer and stopShimmer are
     * available on it directly.
     */
    @NonNull
    public final ShimmerFrameLayout progressLayout;

    @NonNull
    public final ImageView timeIcon;

    @NonNull
    public final RecyclerView timeListRecycler;

    @NonNull
    public final RPTextView subtitleText;

    @NonNull
    public final RPTextView tncOfferHead;

    @NonNull
    public final ConstraintLayout updateParentLayout;

    @NonNull
    public final ConstraintLayout viewGalleryLayout;

    /**
     * vpSlider is a ViewPager and llDots a LinearLayout. Nothing here links them, so the caller
     * must keep any dot row in step with the pager's page.
     */
    @NonNull
    public final ViewPager vpSlider;

    /**
     * A WebView field; content is loaded into it by callers, not by the binding.
     */
    @NonNull
    public final WebView webviewTermsCondition;

    @Bindable
    protected OutletCourseViewModel viewModel;

    /**
     * Same-type arguments are picked by position, so names and order must agree with the caller. A
     * call that swaps two RPTextView, ImageView, RecyclerView or ConstraintLayout arguments still
     * compiles but shows content in the wrong view.
     */
    protected ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RPTextView secondTextView, RecyclerView firstRecyclerView, CouponDaysBinding couponDaysLayout, RecyclerListBinding recyclerListLayout, RelativeLayout firstRelativeLayout, ImageView firstImageView, View view, RPTextView thirdTextView, ImageView secondImageView, RPTextView fourthTextView, LinearLayout firstLinearLayout, RPTextView fifthTextView, RPTextView sixthTextView, RPTextView seventhTextView, RPTextView eighthTextView, ImageView thirdImageView, RelativeLayout secondRelativeLayout, EmptyStateBinding emptyStateLayout, ImageView fourthImageView, FrameLayout frameLayout, ImageView fifthImageView, RPTextView ninthTextView, RPTextView tenthTextView, RPTextView eleventhTextView, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, ImageView sixthImageView, ConstraintLayout firstConstraintLayout, RPTextView twelfthTextView, RecyclerView secondRecyclerView, RPTextView thirteenthTextView, RecyclerView thirdRecyclerView, ConstraintLayout secondConstraintLayout, ConstraintLayout thirdConstraintLayout, ShimmerFrameLayout shimmerLayout, ConstraintLayout fourthConstraintLayout, ImageView seventhImageView, RecyclerView fourthRecyclerView, RPTextView fourteenthTextView, RPTextView fifteenthTextView, ConstraintLayout fifthConstraintLayout, ConstraintLayout sixthConstraintLayout, ViewPager viewPager, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Text views by position: first aboutOutletHead, second buttonTitleText, third
        // btBookTable, fourth btMenuItems, sixth couponOutletDetailText, seventh outletInfoText,
        // ninth getUpdateText, eleventh titleText, twelfth locationText, thirteenth
        // outletContentText, fourteenth subtitleText, fifteenth tncOfferHead.
        this.aboutOutletHead = firstTextView;
        this.buttonTitleText = secondTextView;
        // Recycler views by position: first offersRecyclerview, second outletDetailRecyclerview,
        // third amentiesRecyclerview, fourth timeListRecycler.
        this.offersRecyclerview = firstRecyclerView;
        this.applicableDayInclude = couponDaysLayout;
        this.applicableTimeInclude = recyclerListLayout;
        this.backLayout = firstRelativeLayout;
        // Images by position: first backOutletDetailmage, second btCallVenue, third downArrowIcon,
        // fourth forwardArrowIcon, fifth galleryIcon, sixth locationIcon, seventh timeIcon.
        this.backOutletDetailmage = firstImageView;
        this.backbtLayout = view;
        this.btBookTable = thirdTextView;
        this.btCallVenue = secondImageView;
        this.btMenuItems = fourthTextView;
        // Linear layouts by position: first buttonLayout, second linearlayoutParent, third llDots.
        this.buttonLayout = firstLinearLayout;
        this.couponOutletDetailText = sixthTextView;
        this.outletInfoText = seventhTextView;
        this.downArrowIcon = thirdImageView;
        this.errorContainer = secondRelativeLayout;
        this.errorLayout = emptyStateLayout;
        this.forwardArrowIcon = fourthImageView;
        this.galleryIcon = fifthImageView;
        this.getUpdateText = ninthTextView;
        this.titleText = eleventhTextView;
        this.linearlayoutParent = secondLinearLayout;
        this.llDots = thirdLinearLayout;
        this.locationIcon = sixthImageView;
        // Constraint layouts by position: first locationLayout, second outletTimeLayout, third
        // rootLayout, fifth updateParentLayout, sixth viewGalleryLayout. Relative layouts: first
        // backLayout, second errorContainer.
        this.locationLayout = firstConstraintLayout;
        this.locationText = twelfthTextView;
        this.outletDetailRecyclerview = secondRecyclerView;
        this.outletContentText = thirteenthTextView;
        this.amentiesRecyclerview = thirdRecyclerView;
        this.outletTimeLayout = secondConstraintLayout;
        this.rootLayout = thirdConstraintLayout;
        this.progressLayout = shimmerLayout;
        this.timeIcon = seventhImageView;
        this.timeListRecycler = fourthRecyclerView;
        this.subtitleText = fourteenthTextView;
        this.tncOfferHead = fifteenthTextView;
        this.updateParentLayout = fifthConstraintLayout;
        this.viewGalleryLayout = sixthConstraintLayout;
        this.vpSlider = viewPager;
        this.webviewTermsCondition = webView;
    }

    /**
     * Accepts null, as annotated; the concrete binding provides the body.
     */
    public abstract void setViewModel(@Nullable OutletCourseViewModel vm);

    /**
     * Returns the stored field directly, which is null if nothing has assigned it.
     */
    @Nullable
    public OutletCourseViewModel getViewModel() {
        return viewModel;
    }
}
