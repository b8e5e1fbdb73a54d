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
 * Abstract base for the home screen layout. A concrete subclass passes every view in and
 * implements bindProfile. Each view field is final and set only in the constructor.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {

    /**
     * This PaymentViewModel comes from the booking package, not the tournament one used by
     * ExploreListBinding.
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
    public final ConstraintLayout btnAction;
    @NonNull
    public final ConstraintLayout conViyaPointLayout;
    @NonNull
    public final ImageView downArrowIcon;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final EmptyStateBinding footer;
    @NonNull
    public final RPEditText etTipsCustomAmount;
    @NonNull
    public final ConstraintLayout expand;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView imgRestourent;
    @NonNull
    public final LinearLayout insufficientBalance;
    @NonNull
    public final RecyclerView itemRecycler;
    @NonNull
    public final RPTextView lableAed;
    @NonNull
    public final RPTextView lableDmFree;
    @NonNull
    public final RPTextView lableServiceCharge;
    @NonNull
    public final RPTextView lableTaxesandFees;
    @NonNull
    public final RPTextView lableVat;
    @NonNull
    public final RelativeLayout layRemainAmountToBePaid;
    @NonNull
    public final RelativeLayout layTips;
    @NonNull
    public final ConstraintLayout layoutItemlist;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final RecyclerView paymentOptionRecycler;
    @NonNull
    public final RPTextView paymentStatus;
    @NonNull
    public final SeekBar pointsSeekbar;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar refreshBar;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final RPTextView textServicecharge;
    @NonNull
    public final ConstraintLayout ticketViewParent;
    @NonNull
    public final RelativeLayout tipBar;
    @NonNull
    public final RecyclerView tipsRecyclerview;
    @NonNull
    public final SettingsBinding2 toolbarView;
    @NonNull
    public final RPTextView txtAmountToBePaid;
    @NonNull
    public final RPTextView txtAvalableBalance;
    @NonNull
    public final RPTextView txtBookId;
    @NonNull
    public final RPTextView txtChoosePaymentOption;
    @NonNull
    public final RPTextView dateText;
    @NonNull
    public final RPTextView txtCreditCard;
    @NonNull
    public final RPTextView txtDate;
    @NonNull
    public final RPTextView txtDescription;
    @NonNull
    public final RPTextView txtId;
    @NonNull
    public final RPTextView txtMFeeAmount;
    @NonNull
    public final RPTextView txtName;
    @NonNull
    public final RPTextView txtNetAmount;
    @NonNull
    public final RPTextView txtNoPeople;
    @NonNull
    public final RPTextView txtOffer;
    @NonNull
    public final RPTextView txtOutletName;
    @NonNull
    public final RPTextView txtRemainAmountToBePaid;
    @NonNull
    public final RPTextView txtSaveAmount;
    @NonNull
    public final RPTextView txtServiceTax;
    @NonNull
    public final RPTextView txtSeviceDmfee;
    @NonNull
    public final RPTextView txtTipsAmount;
    @NonNull
    public final RPTextView txtTotalAed;
    @NonNull
    public final RPTextView txtVatTax;
    @NonNull
    public final RPTextView txtViyaPointsAed;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    @NonNull
    public final View viewTotalBill;
    @NonNull
    public final View viewVat;






    /**
     * The parameter list is long and mostly of one type, so subclasses must keep this exact order.
     * A swap between two RPTextView or ConstraintLayout arguments still compiles but rebinds the
     * wrong view.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerHeader, RPTextView productName, RPTextView loyaltyCardTitle, ConstraintLayout clAbovePrice, ConstraintLayout clRootLayout, ImageView ivImage, ConstraintLayout loyaltyCardLayout, EmptyStateBinding footerNoServer, RPEditText packageName, ConstraintLayout searchLayout, ImageView shareImage, ImageView toolbar, LinearLayout groupOne, RecyclerView loyaltyCardPager, RPTextView headText, RPTextView tvStampText, RPTextView tvStampValue, RPTextView tvToBuyText, RPTextView tvToBuyValue, RPTextView tvTotalText, RPTextView tvTotalValue, RPTextView tvSavingsText, RPTextView tvSavingsValue, RelativeLayout layoutNearYou, RelativeLayout rlCurrentBalance, ConstraintLayout rootLayout, LinearLayout selectedFilterChips, RecyclerView homescreenRecycleView, RPTextView tvEmptyState, SeekBar seekBarCount, ProgressBar progressBarDiscountOffers, ProgressBar refreshProgressbar, ShimmerFrameLayout shimmerLayout, RPTextView tvCurrentBalanceValue, RPTextView tvOutletsModuleSubTitle, RPTextView tvOutletsModuleTitle, RPTextView dateCurrentValue, RPTextView dateCurrentLabel, ConstraintLayout toolbarParentLayout, RelativeLayout validAreLayout, RecyclerView weekCalender, SettingsBinding2 toolbarLayout, RPTextView tvRewardAmount, RPTextView tvRewardAmountText, RPTextView reward, RPTextView rewardLabel, RPTextView tvOrderAmountText, RPTextView tvStampCountLabel, RPTextView tvStampCountValue, RPTextView tvPayAmount, RPTextView tvPointsCount, RPTextView tvPointsLabel, RPTextView tvPointsPendingLabel, RPTextView tvPointsValue, RPTextView tvQRCode, RPTextView tvRUserName, RPTextView tvStampPending, RPTextView tvStampsPending, RPTextView tvSubTitle, RPTextView tvTitle, RPTextView tvUserEmail, RPTextView tvUserCode, RPTextView tvHeader, RPTextView tvFooter, RPTextView tvLabel, RPTextView tvValue, RPTextView tvExtra, RPTextView tvHint, RPTextView tvCaption, View vDividerQR, View vHLineReward, View vLineCount, View vLineQRCode) {
        // The base class is set up first, using _localFieldCount for its observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = bannerHeader;
        // Field names follow the screen role, not the parameter names, so check this list before
        // touching a view by field.
        this.titleText =productName;
        this.subtitleText =loyaltyCardTitle;
        this.btnAction = clAbovePrice;
        this.conViyaPointLayout = clRootLayout;
        this.downArrowIcon=ivImage;
        this.cardLayout = loyaltyCardLayout;
        // footer is an included layout's binding, not a plain view.
        this.footer=footerNoServer;
        this.etTipsCustomAmount=packageName;
        this.expand=searchLayout;
        this.imageIcon=shareImage;
        // backImage comes from the ImageView argument named toolbar. The toolbar binding itself is
        // toolbarView.
        this.imgRestourent=toolbar;
        this.insufficientBalance=groupOne;
        this.itemRecycler=loyaltyCardPager;
        this.lableAed=tvStampText;
        this.lableDmFree=tvToBuyText;
        this.lableServiceCharge=tvTotalText;
        // discountText receives tvTotalValue, and taxText receives tvSavingsValue.
        this.lableTaxesandFees=tvTotalValue;
        this.lableVat=tvSavingsValue;
        this.layRemainAmountToBePaid=layoutNearYou;
        this.layTips=rlCurrentBalance;
        // bannerLayout receives the argument named rootLayout, which is not the binding's root
        // view.
        this.layoutItemlist=rootLayout;
        this.bottomBar=selectedFilterChips;
        this.paymentOptionRecycler=homescreenRecycleView;
        this.paymentStatus=tvEmptyState;
        this.pointsSeekbar=seekBarCount;
        this.loadingBar=progressBarDiscountOffers;
        this.refreshBar=refreshProgressbar;
        this.shimmerLayout=shimmerLayout;
        // errorText receives dateCurrentValue.
        this.textServicecharge=dateCurrentValue;
        this.ticketViewParent=toolbarParentLayout;
        this.tipBar=validAreLayout;
        this.tipsRecyclerview=weekCalender;
        // toolbarView is an included SettingsBinding2.
        this.toolbarView=toolbarLayout;
        this.txtAmountToBePaid=tvRewardAmount;
        this.txtAvalableBalance=tvRewardAmountText;
        this.txtBookId=reward;
        this.txtChoosePaymentOption=tvOrderAmountText;
        this.dateText=tvStampCountLabel;
        this.txtCreditCard=tvStampCountValue;
        this.txtDate=tvPayAmount;
        this.txtDescription=tvPointsCount;
        this.txtId=tvPointsLabel;
        this.txtMFeeAmount=tvPointsValue;
        // pointsText receives tvQRCode and expiryText receives tvRUserName.
        this.txtName=tvQRCode;
        this.txtNetAmount=tvRUserName;
        this.txtNoPeople=tvStampPending;
        this.txtOffer=tvStampsPending;
        this.txtOutletName=tvTitle;
        this.txtRemainAmountToBePaid=tvUserEmail;
        this.txtSaveAmount=tvUserCode;
        this.txtServiceTax=tvHeader;
        this.txtSeviceDmfee=tvFooter;
        this.txtTipsAmount=tvLabel;
        this.txtTotalAed=tvValue;
        this.txtVatTax=tvHint;
        this.txtViyaPointsAed=tvCaption;
        // The four dividers are plain Views, assigned in argument order.
        this.view=vDividerQR;
        this.view2=vHLineReward;
        this.viewTotalBill=vLineCount;
        this.viewVat=vLineQRCode;

    }

    /**
     * Null is accepted; what a call binds is left to the concrete subclass.
     */
    public abstract void bindProfile(@Nullable PaymentViewModel details);
}
