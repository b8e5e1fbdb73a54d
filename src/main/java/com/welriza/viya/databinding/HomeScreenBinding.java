/*
 * Declares the public views of a large layout and a nullable view model, as a base for its
 * concrete binding. Its one constructor takes a long list of views in a fixed order. It copies
 * most of them into final fields whose names do not follow the parameter names, so the assignment
 * list, not the names, tells which view each field holds. Most fields are RPTextViews, but footer
 * and toolbarView are nested bindings and divider1 to divider4 are plain Views.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.booking.viewmodel2.PaymentViewModel;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Every field is final and set only in the constructor, so adding or removing a view means
 * changing the field, the parameter list and every caller's argument order together.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns it, so it stays null unless a subclass sets it.
     */
    @Nullable
    protected PaymentViewModel details;

    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final RPTextView titleText;
    @NonNull
    public final RPTextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout cardLayout;
    /**
     * Binding of an included layout; its own views are reached through it.
     */
    @NonNull
    public final EmptyStateBinding footer;
    @NonNull
    public final RPEditText searchInput;
    @NonNull
    public final ConstraintLayout filterLayout;
    @NonNull
    public final ImageView closeImage;
    /**
     * Holds the ImageView passed as the parameter named toolbar, which is a different object from
     * the toolbarView binding.
     */
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout chipsLayout;
    /**
     * Set from loyaltyCardPager; resultList holds homescreenRecycleView and listHeader holds
     * weekCalender, so the three RecyclerViews are easy to mix up.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final RPTextView priceText;
    @NonNull
    public final RPTextView quantityText;
    @NonNull
    public final RPTextView subtotalText;
    /**
     * discountText and taxText take tvTotalValue and tvSavingsValue, while the three fields above
     * take tvStampText, tvToBuyText and tvTotalText.
     */
    @NonNull
    public final RPTextView discountText;
    @NonNull
    public final RPTextView taxText;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final RPTextView emptyText;
    @NonNull
    public final SeekBar progressSeek;
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * loadingBar takes progressBarDiscountOffers and refreshBar takes refreshProgressbar; both are
     * ProgressBars, so argument order decides which is which.
     */
    @NonNull
    public final ProgressBar refreshBar;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Set from dateCurrentValue; no parameter here is named for errors.
     */
    @NonNull
    public final RPTextView errorText;
    @NonNull
    public final ConstraintLayout tabContainer;
    @NonNull
    public final RelativeLayout sideMenu;
    @NonNull
    public final RecyclerView listHeader;
    /**
     * Nested binding passed as toolbarLayout; its views are reached through it.
     */
    @NonNull
    public final SettingsBinding2 toolbarView;
    @NonNull
    public final RPTextView amountText;
    @NonNull
    public final RPTextView vatText;
    @NonNull
    public final RPTextView shippingText;
    @NonNull
    public final RPTextView statusText;
    @NonNull
    public final RPTextView dateText;
    @NonNull
    public final RPTextView noteText;
    @NonNull
    public final RPTextView totalText;
    @NonNull
    public final RPTextView countText;
    @NonNull
    public final RPTextView orderText;
    @NonNull
    public final RPTextView balanceText;
    @NonNull
    public final RPTextView pointsText;
    @NonNull
    public final RPTextView expiryText;
    @NonNull
    public final RPTextView nameText;
    @NonNull
    public final RPTextView addressText;
    @NonNull
    public final RPTextView phoneText;
    @NonNull
    public final RPTextView emailText;
    @NonNull
    public final RPTextView codeText;
    @NonNull
    public final RPTextView headerText;
    @NonNull
    public final RPTextView footerText;
    @NonNull
    public final RPTextView labelText;
    @NonNull
    public final RPTextView valueText;
    @NonNull
    public final RPTextView hintText;
    @NonNull
    public final RPTextView captionText;
    /**
     * The four dividers are plain Views taken from vDividerQR, vHLineReward, vLineCount and
     * vLineQRCode, in that order.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;

    /**
     * Set last, from rewardLabel, which sits between reward and tvOrderAmountText in the parameter
     * list.
     */
    @NonNull
    public final RPTextView txtBookingTableDetails;






    /**
     * Each field gets the argument named in its assignment below. Several arguments, such as
     * tvStampValue, tvSavingsText, tvSubTitle and tvExtra, are accepted but never stored. Most
     * parameters share the RPTextView type, so a caller that swaps two of them still compiles and
     * silently shows text in the wrong view.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerHeader, RPTextView productName, RPTextView loyaltyCardTitle, ConstraintLayout clAbovePrice, ConstraintLayout clRootLayout, ImageView ivImage, ConstraintLayout loyaltyCardLayout, EmptyStateBinding footerNoServer, RPEditText packageName, ConstraintLayout searchLayout, ImageView shareImage, ImageView toolbar, LinearLayout groupOne, RecyclerView loyaltyCardPager, RPTextView headText, RPTextView tvStampText, RPTextView tvStampValue, RPTextView tvToBuyText, RPTextView tvToBuyValue, RPTextView tvTotalText, RPTextView tvTotalValue, RPTextView tvSavingsText, RPTextView tvSavingsValue, RelativeLayout layoutNearYou, RelativeLayout rlCurrentBalance, ConstraintLayout rootLayout, LinearLayout selectedFilterChips, RecyclerView homescreenRecycleView, RPTextView tvEmptyState, SeekBar seekBarCount, ProgressBar progressBarDiscountOffers, ProgressBar refreshProgressbar, ShimmerFrameLayout shimmerLayout, RPTextView tvCurrentBalanceValue, RPTextView tvOutletsModuleSubTitle, RPTextView tvOutletsModuleTitle, RPTextView dateCurrentValue, RPTextView dateCurrentLabel, ConstraintLayout toolbarParentLayout, RelativeLayout validAreLayout, RecyclerView weekCalender, SettingsBinding2 toolbarLayout, RPTextView tvRewardAmount, RPTextView tvRewardAmountText, RPTextView reward, RPTextView rewardLabel, RPTextView tvOrderAmountText, RPTextView tvStampCountLabel, RPTextView tvStampCountValue, RPTextView tvPayAmount, RPTextView tvPointsCount, RPTextView tvPointsLabel, RPTextView tvPointsPendingLabel, RPTextView tvPointsValue, RPTextView tvQRCode, RPTextView tvRUserName, RPTextView tvStampPending, RPTextView tvStampsPending, RPTextView tvSubTitle, RPTextView tvTitle, RPTextView tvUserEmail, RPTextView tvUserCode, RPTextView tvHeader, RPTextView tvFooter, RPTextView tvLabel, RPTextView tvValue, RPTextView tvExtra, RPTextView tvHint, RPTextView tvCaption, View vDividerQR, View vHLineReward, View vLineCount, View vLineQRCode) {
        // Passes the component, root and local field count to ViewDataBinding before any field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = bannerHeader;
        this.titleText =productName;
        this.subtitleText =loyaltyCardTitle;
        this.contentLayout = clAbovePrice;
        this.bottomLayout = clRootLayout;
        this.logoImage=ivImage;
        this.cardLayout = loyaltyCardLayout;
        this.footer=footerNoServer;
        this.searchInput=packageName;
        this.filterLayout=searchLayout;
        this.closeImage=shareImage;
        this.backImage=toolbar;
        this.chipsLayout=groupOne;
        this.itemList=loyaltyCardPager;
        this.priceText=tvStampText;
        this.quantityText=tvToBuyText;
        this.subtotalText=tvTotalText;
        this.discountText=tvTotalValue;
        this.taxText=tvSavingsValue;
        this.leftPanel=layoutNearYou;
        this.rightPanel=rlCurrentBalance;
        this.bannerLayout=rootLayout;
        this.bottomBar=selectedFilterChips;
        this.resultList=homescreenRecycleView;
        this.emptyText=tvEmptyState;
        this.progressSeek=seekBarCount;
        this.loadingBar=progressBarDiscountOffers;
        this.refreshBar=refreshProgressbar;
        this.shimmerLayout=shimmerLayout;
        this.errorText=dateCurrentValue;
        this.tabContainer=toolbarParentLayout;
        this.sideMenu=validAreLayout;
        this.listHeader=weekCalender;
        this.toolbarView=toolbarLayout;
        // The six fields from amountText to noteText take the reward, order and stamp-count
        // arguments in parameter order, skipping rewardLabel, which is stored last.
        this.amountText=tvRewardAmount;
        this.vatText=tvRewardAmountText;
        this.shippingText=reward;
        this.statusText=tvOrderAmountText;
        this.dateText=tvStampCountLabel;
        this.noteText=tvStampCountValue;
        // From totalText on, the tv arguments map in order, except that tvPointsPendingLabel,
        // tvSubTitle and tvExtra are skipped.
        this.totalText=tvPayAmount;
        this.countText=tvPointsCount;
        this.orderText=tvPointsLabel;
        this.balanceText=tvPointsValue;
        this.pointsText=tvQRCode;
        this.expiryText=tvRUserName;
        this.nameText=tvStampPending;
        this.addressText=tvStampsPending;
        this.phoneText=tvTitle;
        this.emailText=tvUserEmail;
        this.codeText=tvUserCode;
        this.headerText=tvHeader;
        this.footerText=tvFooter;
        this.labelText=tvLabel;
        this.valueText=tvValue;
        this.hintText=tvHint;
        this.captionText=tvCaption;
        this.divider1=vDividerQR;
        this.divider2=vHLineReward;
        this.divider3=vLineCount;
        this.divider4=vLineQRCode;
        this.txtBookingTableDetails=rewardLabel;

    }

    /**
     * The type is the PaymentViewModel from the booking viewmodel2 package, not the tournament one
     * used by ExploreListBinding; null is allowed.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel details);
}
