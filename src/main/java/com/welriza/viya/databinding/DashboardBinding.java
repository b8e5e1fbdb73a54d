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

/**
 * Binding for the outlet course dashboard: a header, a scrolling content area with icon rows and
 * panels, a loading include, a shimmer placeholder and a pager.
 */
public abstract class DashboardBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final View divider;
    public final RelativeLayout headerLayout;
    public final RPTextView headerText;

    public final LinearLayout tabLayout;
    public final RPTextView tabText;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final SingleTextBinding3 loadingState;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RPTextView titleText;
    public final RPTextView subtitleText;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final ProgressBar progressBar;
    public final View separator;
    public final ShimmerFrameLayout shimmerLayout;
    public final RPTextView priceText;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final ViewPager pager;
    public final LinearLayout bottomRow;
/**
 * Assigned through the subclass implementation of setViewModel; the constructor leaves it null.
 */
protected OutletCourseViewModel viewModel;
    /**
     * Arguments are positional, so a caller must pass views in exactly this order. Several field
     * names differ from the parameter that feeds them.
     */
    protected DashboardBinding(Object component, View view, int viewCount,
                               ImageView imageBack,
                               View divider,
                               RelativeLayout relativehead,
                               RPTextView textHeader,
                               LinearLayout linearLayout,
                               RPTextView textDate,
                               RPTextView textLocation,
                               NestedScrollView nestedScrollView,
                               LinearLayout constraintLayoutdetail,
                               RelativeLayout relativeBottom,
                               SingleTextBinding3 layoutLoad,
                               ImageView imgLoc,
                               ImageView imgCal,
                               RPTextView textLoc,
                               RPTextView textTime,
                               LinearLayout rowDate,
                               LinearLayout rowLocation,
                               ProgressBar progress,
                               View view2,
                               ShimmerFrameLayout shimmerEb,
                               ConstraintLayout constraintLayoutTag,
                               RPTextView textPrice,
                               ConstraintLayout constraintLayout6,
                               ConstraintLayout constraintLayout63,
                               ViewPager viewPager,
                               LinearLayout linTag) {

        super(component, view, viewCount);

        this.backImage = imageBack;
        // The parameter named divider shadows the field, so the this. prefix is required here.
        this.divider = divider;
        this.headerLayout = relativehead;
        this.headerText = textHeader;
        this.tabLayout = linearLayout;
        // tabText is fed from textLocation, not textDate.
        this.tabText = textLocation;

        this.scrollView = nestedScrollView;
        this.contentLayout = constraintLayoutdetail;
        this.footerLayout = relativeBottom;
        this.loadingState = layoutLoad;
        // Icons and texts pair up as leftIcon from imgLoc, rightIcon from imgCal, titleText from
        // textLoc and subtitleText from textTime.
        this.leftIcon = imgLoc;
        this.rightIcon = imgCal;
        this.titleText = textLoc;
        this.subtitleText = textTime;
        this.firstRow = rowDate;
        this.secondRow = rowLocation;

        this.progressBar = progress;
        this.separator = view2;
        this.shimmerLayout = shimmerEb;
        this.priceText = textPrice;
        // leftPanel comes from constraintLayout6 and rightPanel from constraintLayout63.
        this.leftPanel = constraintLayout6;
        this.rightPanel = constraintLayout63;

        this.pager = viewPager;
        this.bottomRow = linTag;
    }

    public abstract void setViewModel(OutletCourseViewModel outletBookingsViewModel);

}
