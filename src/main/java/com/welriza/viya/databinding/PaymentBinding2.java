/*
 * Holds final references to the views of a large detail layout: many RPTextView labels and values,
 * four RecyclerViews, image views, several containers, a shimmer placeholder and two nested
 * bindings. Every field is set once in the constructor and never changes. The only bindable state
 * is the WebTransViewModel, which a concrete subclass receives through bindViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.webtrans.viewmodel.WebTransViewModel;

public abstract class PaymentBinding2 extends ViewDataBinding {

    /**
     * Labels and values sit in separate fields, such as chargesLabel and chargesText, so each view
     * can be shown, hidden or styled on its own.
     */
    @NonNull
    public final RPTextView chargesLabel;

    @NonNull
    public final RPTextView addressText;

    @NonNull
    public final RPTextView bookingIdText;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final RPTextView cancellationPolicyText;

    /**
     * Check-in and check-out each get a text field and a label field, filled from the adjacent
     * arguments textView5 to textView8.
     */
    @NonNull
    public final RPTextView checkInText;

    @NonNull
    public final RPTextView checkInLabel;

    @NonNull
    public final RPTextView checkOutText;

    @NonNull
    public final RPTextView checkOutLabel;

    @NonNull
    public final RPTextView travelDateLabel;

    @NonNull
    public final RPTextView travelDateText;

    @NonNull
    public final RPTextView dobLabel;

    @NonNull
    public final RPTextView dobText;

    @NonNull
    public final RPTextView earnedPointsText;

    @NonNull
    public final RPTextView emailLabel;

    @NonNull
    public final RPTextView emailText;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * Held as an EmptyStateBinding object rather than as a view, so its content is reached through
     * that object's own fields; it is passed in already built.
     */
    @NonNull
    public final EmptyStateBinding errorLayout;

    /**
     * One of four RecyclerView fields, and each one shows items only after the caller sets its
     * adapter and layout manager.
     */
    @NonNull
    public final RecyclerView teeTimeRecycler;

    @NonNull
    public final RPTextView teeTimeTitleText;

    @NonNull
    public final RPTextView detailsTitleText;

    @NonNull
    public final RPTextView establishmentNameText;

    @NonNull
    public final RPTextView chargesText;

    /**
     * Despite the Layout name, this field is a RecyclerView and needs an adapter like the other
     * lists.
     */
    @NonNull
    public final RecyclerView inclusionLayout;

    @NonNull
    public final RPTextView inclusionTitleText;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final RPTextView mobileLabel;

    @NonNull
    public final RPTextView mobileText;

    @NonNull
    public final RPTextView guestNameLabel;

    @NonNull
    public final RPTextView guestNameText;

    @NonNull
    public final RPTextView nightsText;

    @NonNull
    public final RPTextView travellerCountLabel;

    @NonNull
    public final RPTextView travellerCountText;

    @NonNull
    public final RPTextView numberText;

    @NonNull
    public final RPTextView bookingStatusText;

    @NonNull
    public final RPTextView guestInfoTitleText;

    /**
     * Held as a ConstraintLayout reference, so a caller can set the visibility of the whole block
     * in one call.
     */
    @NonNull
    public final ConstraintLayout promoCodeLayout;

    @NonNull
    public final RPTextView promoCodeText;

    @NonNull
    public final RPTextView promoDiscountText;

    @NonNull
    public final LinearLayout ratingLayout;

    /**
     * The spelling Recyler is part of the field name and must be used exactly as written, as with
     * travellerDetailsRecyler.
     */
    @NonNull
    public final RecyclerView golfDetailsRecyler;

    @NonNull
    public final ConstraintLayout ruleDiscountLayout;

    @NonNull
    public final RPTextView ruleDiscountText;

    @NonNull
    public final RPTextView saveAmountText;

    /**
     * This ShimmerFrameLayout comes from the Shimmer library; this class never starts or stops its
     * animation.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewOutletList;

    @NonNull
    public final RPTextView golfChargesText;

    @NonNull
    public final RPTextView golfChargesLabel;

    @NonNull
    public final RPTextView nationalityLabel;

    @NonNull
    public final RPTextView nationalityText;

    /**
     * This is another nested binding. Its views and variables are handled through sectionBinding,
     * not through fields on this class.
     */
    @NonNull
    public final SettingsBinding2 sectionBinding;

    @NonNull
    public final RPTextView totalPaidText;

    @NonNull
    public final RecyclerView travellerDetailsRecyler;

    @NonNull
    public final RPTextView transactionDateText;

    /**
     * teeTimeDivider and view2 to view4 are typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View teeTimeDivider;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * Takes the last constructor argument, constraintLayout5; constraintLayout2 above takes the
     * argument of the same name.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @Bindable
    protected WebTransViewModel viewModel;

    /**
     * Arguments are matched by position, not by name: textView1 becomes chargesLabel, textView31
     * becomes guestInfoTitleText and settingsBinding becomes sectionBinding. Any change to this
     * parameter list must be mirrored at the call site, or views land in the wrong fields.
     */
    protected PaymentBinding2(Object _bindingComponent, View _root,
                              int _localFieldCount, RPTextView textView1, RPTextView textView2, RPTextView textView3, ImageView imageView1, RPTextView textView4, RPTextView textView5, ConstraintLayout constraintLayout1, RPTextView textView6, RPTextView textView7, RPTextView textView8, RPTextView textView9, RPTextView textView10, RPTextView textView11, RPTextView textView12, RPTextView textView13, RPTextView textView14, RPTextView textView15, ConstraintLayout constraintLayout2, EmptyStateBinding emptyStateBinding, RecyclerView recyclerView1, RPTextView textView16, RPTextView textView17, RPTextView textView18, RPTextView textView19, RecyclerView recyclerView2, RPTextView textView20, LinearLayout linearLayout1, ImageView imageView2, RPTextView textView21, RPTextView textView22, RPTextView textView23, RPTextView textView24, RPTextView textView25, RPTextView textView26, RPTextView textView27, RPTextView textView28, RPTextView textView29, RelativeLayout relativeLayout, RPTextView textView30, RPTextView textView31, ConstraintLayout constraintLayout3, RPTextView textView32, RPTextView textView33, LinearLayout linearLayout2, RPTextView textView34, RecyclerView recyclerView3, ConstraintLayout constraintLayout4, RPTextView textView35, RPTextView textView36, ShimmerFrameLayout shimmerLayout, RPTextView textView37, RPTextView textView38, RPTextView textView39, RPTextView textView40, SettingsBinding2 settingsBinding, RPTextView textView41, RPTextView textView42, RecyclerView recyclerView4, RPTextView textView43, RPTextView textView44, RPTextView textView45, View view1, View view2, View view3, View view4, ConstraintLayout constraintLayout5) {
        // ViewDataBinding keeps the root view and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.chargesLabel = textView1;
        this.addressText = textView2;
        this.bookingIdText = textView3;
        this.callIcon = imageView1;
        this.cancellationPolicyText = textView4;
        this.checkInText = textView5;
        this.checkInLabel = textView6;
        this.checkOutText = textView7;
        this.checkOutLabel = textView8;
        this.travelDateLabel = textView9;
        this.travelDateText = textView10;
        this.dobLabel = textView11;
        this.dobText = textView12;
        this.earnedPointsText = textView13;
        this.emailLabel = textView14;
        this.emailText = textView15;
        this.constraintLayout2 = constraintLayout2;
        this.errorLayout = emptyStateBinding;
        this.teeTimeRecycler = recyclerView1;
        this.teeTimeTitleText = textView16;
        this.detailsTitleText = textView17;
        this.establishmentNameText = textView18;
        this.chargesText = textView19;
        this.inclusionLayout = recyclerView2;
        this.inclusionTitleText = textView20;
        this.linearLayout1 = linearLayout1;
        this.locationIcon = imageView2;
        this.mobileLabel = textView21;
        this.mobileText = textView22;
        this.guestNameLabel = textView23;
        this.guestNameText = textView24;
        this.nightsText = textView25;
        this.travellerCountLabel = textView26;
        this.travellerCountText = textView27;
        this.numberText = textView28;
        this.bookingStatusText = textView29;
        this.guestInfoTitleText = textView31;
        this.promoCodeLayout = constraintLayout3;
        this.promoCodeText = textView32;
        this.promoDiscountText = textView33;
        this.ratingLayout = linearLayout2;
        this.golfDetailsRecyler = recyclerView3;
        this.ruleDiscountLayout = constraintLayout4;
        this.ruleDiscountText = textView35;
        this.saveAmountText = textView36;
        this.shimmerViewOutletList = shimmerLayout;
        this.golfChargesText = textView37;
        this.golfChargesLabel = textView38;
        this.nationalityLabel = textView39;
        this.nationalityText = textView40;
        this.sectionBinding = settingsBinding;
        this.totalPaidText = textView41;
        this.travellerDetailsRecyler = recyclerView4;
        this.transactionDateText = textView43;
        // The first View argument becomes teeTimeDivider; the next three keep their parameter
        // names.
        this.teeTimeDivider = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.constraintLayout = constraintLayout5;
    }

    /**
     * Abstract here, so what a call does, including a call with the null the annotation allows, is
     * defined by the implementing subclass.
     */
    public abstract void bindViewModel(@Nullable WebTransViewModel viewModel);

}
