/*
 * Serves as the abstract data-binding base for a screen layout, storing its views and one nested
 * empty-state binding as public final fields and holding the view model that layout binds to. A
 * concrete subclass locates the views and passes them to the protected constructor. Each argument
 * is stored in the field of the same name, so argument position alone decides which view a field
 * refers to. The view model is read through getViewModel and supplied through setViewModel, whose
 * body the subclass provides.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.outlet.result.OutletCourseViewModel;

public abstract class DashboardBinding extends ViewDataBinding {
    public final ImageView backCourseDetailImage;
    public final View backbtLayout;
    public final RelativeLayout btBookNowParent;
    public final RPTextView btnBookNow;
    public final LinearLayout callLayout;
    public final RPTextView ciewGalleryText;
    public final RPTextView contentText;
    public final NestedScrollView courseNestedScrollView;
    public final LinearLayout directionLayout;
    public final RelativeLayout errorContainer;
    /**
     * errorLayout is the binding object of an included layout rather than a View, so the views
     * inside it are reached through that binding's own fields.
     */
    public final EmptyStateBinding errorLayout;
    public final ImageView forwardArrowIcon;
    public final ImageView galleryIcon;
    public final RPTextView getUpdateText;
    public final RPTextView headerText;
    public final LinearLayout linearlayoutParent;
    public final LinearLayout secondRow;
    public final ProgressBar progressCourseDetail;
    public final View shadowView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout sliderLayout;
    public final RPTextView titleText;
    public final ConstraintLayout updateParentLayout;
    public final ConstraintLayout viewGalleryLayout;
    public final ViewPager vpSlider;
    public final LinearLayout websiteLayout;

    /**
     * Not assigned anywhere in this class, so it stays null until a subclass stores a model in it;
     * getViewModel returns whatever is held here.
     */
    protected OutletCourseViewModel mViewModel;

    /** Views in the order the binding passes them (alphabetical by id, as the compiler orders them). */
    protected DashboardBinding(Object component, View view, int viewCount,
            ImageView backCourseDetailImage,
            View backbtLayout,
            RelativeLayout btBookNowParent,
            RPTextView btnBookNow,
            LinearLayout callLayout,
            RPTextView ciewGalleryText,
            RPTextView contentText,
            NestedScrollView courseNestedScrollView,
            LinearLayout directionLayout,
            RelativeLayout errorContainer,
            EmptyStateBinding errorLayout,
            ImageView forwardArrowIcon,
            ImageView galleryIcon,
            RPTextView getUpdateText,
            RPTextView headerText,
            LinearLayout linearlayoutParent,
            LinearLayout secondRow,
            ProgressBar progressCourseDetail,
            View shadowView,
            ShimmerFrameLayout shimmerLayout,
            ConstraintLayout sliderLayout,
            RPTextView titleText,
            ConstraintLayout updateParentLayout,
            ConstraintLayout viewGalleryLayout,
            ViewPager vpSlider,
            LinearLayout websiteLayout) {
        // The component, root view and count of observable local fields go to ViewDataBinding
        // first, and only then are the view fields filled. viewCount is forwarded unchanged.
        // Because every field is final and set exactly once here, a caller that swaps two
        // arguments of the same type, such as two RPTextView views, would get no compile error but
        // would bind the wrong views.
        super(component, view, viewCount);
        this.backCourseDetailImage = backCourseDetailImage;
        this.backbtLayout = backbtLayout;
        this.btBookNowParent = btBookNowParent;
        this.btnBookNow = btnBookNow;
        this.callLayout = callLayout;
        this.ciewGalleryText = ciewGalleryText;
        this.contentText = contentText;
        this.courseNestedScrollView = courseNestedScrollView;
        this.directionLayout = directionLayout;
        this.errorContainer = errorContainer;
        this.errorLayout = errorLayout;
        this.forwardArrowIcon = forwardArrowIcon;
        this.galleryIcon = galleryIcon;
        this.getUpdateText = getUpdateText;
        this.headerText = headerText;
        this.linearlayoutParent = linearlayoutParent;
        this.secondRow = secondRow;
        this.progressCourseDetail = progressCourseDetail;
        this.shadowView = shadowView;
        this.shimmerLayout = shimmerLayout;
        this.sliderLayout = sliderLayout;
        this.titleText = titleText;
        this.updateParentLayout = updateParentLayout;
        this.viewGalleryLayout = viewGalleryLayout;
        this.vpSlider = vpSlider;
        this.websiteLayout = websiteLayout;
    }

    /**
     * Returns the stored model as is, which is null when no subclass has assigned one yet.
     */
    public OutletCourseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete subclass, which decides how the model is kept and when the
     * layout is rebound. The parameter is an OutletCourseViewModel regardless of its name.
     */
    public abstract void setViewModel(OutletCourseViewModel outletBookingsViewModel);

}
