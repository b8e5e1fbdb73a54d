/*
 * Abstract data-binding base that exposes forty views of one layout as public final fields, among
 * them two WebViews, a shimmer layout and four nested bindings, and carries a
 * CouponDetailViewModel variable. A concrete subclass passes every view to the constructor, which
 * stores each in its field; setting the model is left to that subclass's setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.accesspass.viewmodel.CouponDetailViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class WebContentBinding extends ViewDataBinding {

    public final RPTextView aboutOfferHead;
    /**
     * Nested BaseImageBinding; the included layout's views are read through its fields, not
     * through this class.
     */
    public final BaseImageBinding addLayout;
    public final ProgressBar addOfferProgress;
    public final FrameLayout addToCartBootomLayout;
    /**
     * Typed as plain View, so code needing a specific widget must cast it.
     */
    public final View backbtLayout;
    public final RPTextView btContinue;
    public final LinearLayout contentLayout;
    public final RPTextView couponUsedByFamily;
    public final LinearLayout couponValidityLayout;
    public final ConstraintLayout errorConstraint;
    public final EmptyStateBinding errorLayout;
    public final RPTextView eventTitle;
    public final LinearLayout featureLayout;
    public final RPTextView fromDateTxt;
    public final RPTextView fromLabel;
    public final ConstraintLayout headSheetLayout;
    public final ImageView imageDine;
    public final RPTextView lableValidityStartsFrom;
    public final ImageView locationIcon;
    public final ConstraintLayout mainParentLayout;
    /**
     * One of two nested bindings here, LinearGroupBinding and RecyclerBinding; each is final and
     * fixed for the binding's life.
     */
    public final LinearGroupBinding otherDetailsInclude;
    public final RecyclerBinding purchaseTypeInclude;
    public final ConstraintLayout redeemOutletParentLayout;
    public final RPTextView redeemOutletText;
    public final RPTextView remainingUsageLabel;
    public final ConstraintLayout remainingUsageLayout;
    public final RPTextView remainingUsageTxt;
    public final RelativeLayout rlPurchaseLayout;
    public final View shadowView;
    public final ShimmerFrameLayout shimmerLayout;
    public final RPTextView textPurchaseBefore;
    public final RPTextView tncOfferHead;
    public final RPTextView toDateTxt;
    public final RPTextView toLabel;
    public final RPTextView tvAboutUsTitle;
    public final RPTextView tvSpendMoreToRedeem;
    public final RPTextView tvValidityStartsFrom;
    public final View viewVertical;
    /**
     * The constructor takes the two WebViews last, the first as webviewContent and the second as
     * webviewTermsCondition, so their order alone tells them apart.
     */
    public final WebView webviewContent;
    public final WebView webviewTermsCondition;
    /**
     * Nothing in this class assigns it, so it stays null unless the subclass stores the model
     * here.
     */
    protected CouponDetailViewModel viewModel;

    /**
     * Arguments come in the alphabetical order of the field names (the views' ids).
     */
    protected WebContentBinding(Object obj, View view, int i, RPTextView rPTextView, BaseImageBinding baseImageBinding, ProgressBar progressBar, FrameLayout frameLayout, View view2, RPTextView rPTextView2, LinearLayout linearLayout, RPTextView rPTextView3, LinearLayout linearLayout2, ConstraintLayout constraintLayout, EmptyStateBinding emptyStateBinding, RPTextView rPTextView4, LinearLayout linearLayout3, RPTextView rPTextView5, RPTextView rPTextView6, ConstraintLayout constraintLayout2, ImageView imageView, RPTextView rPTextView7, ImageView imageView2, ConstraintLayout constraintLayout3, LinearGroupBinding linearGroupBinding, RecyclerBinding recyclerBinding, ConstraintLayout constraintLayout4, RPTextView rPTextView8, RPTextView rPTextView9, ConstraintLayout constraintLayout5, RPTextView rPTextView10, RelativeLayout relativeLayout, View view3, ShimmerFrameLayout shimmerFrameLayout, RPTextView rPTextView11, RPTextView rPTextView12, RPTextView rPTextView13, RPTextView rPTextView14, RPTextView rPTextView15, RPTextView rPTextView16, RPTextView rPTextView17, View view4, WebView webView, WebView webView2) {
        // Assignments follow the parameter list one to one; the seventeen RPTextView arguments are
        // told apart only by position, so inserting a view means shifting every later argument in
        // the subclass call too.
        super(obj, view, i);
        this.aboutOfferHead = rPTextView;
        this.addLayout = baseImageBinding;
        this.addOfferProgress = progressBar;
        this.addToCartBootomLayout = frameLayout;
        // backbtLayout, shadowView and viewVertical are all plain Views, so position is the only
        // thing keeping them apart.
        this.backbtLayout = view2;
        this.btContinue = rPTextView2;
        this.contentLayout = linearLayout;
        this.couponUsedByFamily = rPTextView3;
        this.couponValidityLayout = linearLayout2;
        this.errorConstraint = constraintLayout;
        this.errorLayout = emptyStateBinding;
        this.eventTitle = rPTextView4;
        this.featureLayout = linearLayout3;
        this.fromDateTxt = rPTextView5;
        this.fromLabel = rPTextView6;
        this.headSheetLayout = constraintLayout2;
        this.imageDine = imageView;
        this.lableValidityStartsFrom = rPTextView7;
        this.locationIcon = imageView2;
        this.mainParentLayout = constraintLayout3;
        this.otherDetailsInclude = linearGroupBinding;
        this.purchaseTypeInclude = recyclerBinding;
        this.redeemOutletParentLayout = constraintLayout4;
        this.redeemOutletText = rPTextView8;
        this.remainingUsageLabel = rPTextView9;
        this.remainingUsageLayout = constraintLayout5;
        this.remainingUsageTxt = rPTextView10;
        this.rlPurchaseLayout = relativeLayout;
        this.shadowView = view3;
        this.shimmerLayout = shimmerFrameLayout;
        this.textPurchaseBefore = rPTextView11;
        this.tncOfferHead = rPTextView12;
        this.toDateTxt = rPTextView13;
        this.toLabel = rPTextView14;
        this.tvAboutUsTitle = rPTextView15;
        this.tvSpendMoreToRedeem = rPTextView16;
        this.tvValidityStartsFrom = rPTextView17;
        this.viewVertical = view4;
        this.webviewContent = webView;
        this.webviewTermsCondition = webView2;
    }

    /**
     * Abstract, so how the model reaches the viewModel field and which views it refreshes is
     * decided by the concrete subclass.
     */
    public abstract void setViewModel(CouponDetailViewModel viewModel);

}
