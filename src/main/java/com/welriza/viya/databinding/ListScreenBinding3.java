/*
 * Declares the view references for a large layout and holds the slot for its DineItemViewModel.
 * The layout contains two RecyclerViews, a ShimmerFrameLayout, a ProgressBar, many RPTextViews and
 * ConstraintLayouts, and two fields typed as other bindings. A concrete subclass maps the inflated
 * views and passes them to the protected constructor, which stores them in public final fields.
 * The abstract setViewModel leaves storing the model and scheduling a rebind to that subclass.
 * Nothing here observes data or sets any text itself.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.booking.viewmodel2.DineItemViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ListScreenBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final ImageView downArrowIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @Bindable
  protected DineItemViewModel mViewModel;

  /**
   * Typed as a binding rather than a view. In the pattern PaymentBinding4 follows for its own
   * included binding, the owner registers such a field with setContainedBinding and forwards
   * invalidateAll, setLifecycleOwner and hasPendingBindings to it.
   */
  @NonNull
  public final EmptyStateBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout expand;

  @NonNull
  public final ImageView imgRestourent;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RPTextView lableDmFree;

  @NonNull
  public final RPTextView lableServiceCharge;

  @NonNull
  public final RPTextView lableTaxesandFees;

  @NonNull
  public final RPTextView lableVat;

  @NonNull
  public final RelativeLayout layTips;

  @NonNull
  public final ConstraintLayout layoutItemlist;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RPTextView paymentMethodUsed;

  @NonNull
  public final ProgressBar progressPaymentConfirm;

  @NonNull
  public final RecyclerView recyclerviewTender;

  @NonNull
  public final ConstraintLayout redeemedTicketViewParent;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RPTextView textServicecharge;

  @NonNull
  public final ConstraintLayout ticketViewParent;

  @NonNull
  public final ConstraintLayout ticketViewParentStoreapp;

  /**
   * The second binding-typed field; the same forwarding pattern applies to it.
   */
  @NonNull
  public final SettingsBinding2 toolbarBinding;

  @NonNull
  public final RPTextView txtBookId;

  @NonNull
  public final RPTextView txtChosePayment;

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
  public final RPTextView txtOfferStoreapp;

  @NonNull
  public final RPTextView txtOutletName;

  @NonNull
  public final RPTextView txtPayableAmount;

  @NonNull
  public final RPTextView txtPending;

  @NonNull
  public final RPTextView txtPts;

  @NonNull
  public final RPTextView txtRedeemAmount;

  @NonNull
  public final RPTextView txtRedeemAmountValu;

  @NonNull
  public final RPTextView txtSaveAmount;

  @NonNull
  public final RPTextView txtSaveAmountStoreapp;

  @NonNull
  public final RPTextView txtServiceTax;

  @NonNull
  public final RPTextView txtSeviceDmfee;

  @NonNull
  public final RPTextView txtTipsAmount;

  @NonNull
  public final RPTextView txtTotalAed;

  @NonNull
  public final RPTextView txtTotalAmountPaid;

  @NonNull
  public final RPTextView txtVatTax;

  /**
   * Plain View references with no widget type, taken from the dividerTop and dividerBottom
   * arguments.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout layPayableAmount;

  @NonNull
  public final RPTextView txtBookingTableDetails;

  @NonNull
  public final RPTextView txtOfferName;

  @NonNull
  public final RPTextView txtOfferNameStoreapp;

  @NonNull
  public final RPTextView txtRedeemedPoint;

  @NonNull
  public final RPTextView txtEarnedPoints;

  @NonNull
  public final ConstraintLayout layStoreSummary;

  @NonNull
  public final RPTextView txtBillTotal;

  @NonNull
  public final RPTextView txtBookingDate;

  @NonNull
  public final RPTextView txtBookingTime;

  /**
   * The argument names differ from the field names, so each field is filled by position. A
   * subclass must pass views in exactly this parameter order: moving an argument stores a view in
   * the wrong field, or fails to compile when the types differ. For example, the ImageView
   * argument named imageView becomes downArrowIcon, and the ConstraintLayout named footerLayout
   * becomes expand.
   */
  protected ListScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintContainer, RPTextView titleText, ConstraintLayout spacerLayout,
      ImageView imageView, ConstraintLayout headerLayout, EmptyStateBinding toolbarLayout,
      ConstraintLayout footerLayout, ImageView iconImage, RecyclerView itemsRecycler,
      ImageView closeImage, RPTextView extraText, RPTextView subtitleText, RPTextView captionText,
      RPTextView footnoteText, RPTextView extraLabel, RPTextView helperText,
      ConstraintLayout extraLayout, RelativeLayout overlayLayout, ConstraintLayout contentLayout,
      LinearLayout buttonRow, RPTextView actionText, ProgressBar loadingBar,
      RecyclerView secondaryRecycler, ConstraintLayout emptyLayout, ShimmerFrameLayout shimmerLayout,
      RPTextView spareText1, RPTextView spareText2, RPTextView spareText3, RPTextView counterText,
      RPTextView spareText4, ConstraintLayout sectionLayout, ConstraintLayout footerPanel,
      SettingsBinding2 toolbarBinding, RPTextView subtotalText, RPTextView spareText5,
      RPTextView totalText, RPTextView discountText, RPTextView spareText6,
      RPTextView shippingText, RPTextView taxText, RPTextView grandTotalText,
      RPTextView couponText, RPTextView savingsText, RPTextView deliveryText,
      RPTextView estimateText, RPTextView priceText, RPTextView spareText7, RPTextView spareText8,
      RPTextView originalPriceText, RPTextView quantityText, RPTextView sizeText,
      RPTextView colorText, RPTextView brandText, RPTextView nameText,
      RPTextView descriptionText, RPTextView spareText9, RPTextView ratingText,
      RPTextView reviewCountText, RPTextView stockText, RPTextView dateText, RPTextView timeText,
      RPTextView addressText, RPTextView phoneText, RPTextView emailText, View dividerTop,
      View dividerBottom, RPTextView txtEarnedPoints, ConstraintLayout layStoreSummary,
      RPTextView txtBillTotal, RPTextView txtBookingDate, RPTextView txtBookingTime) {
    // Only the component, root and local field count go to ViewDataBinding; every view reference
    // is kept in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContainer = constraintContainer;
    this.titleText = titleText;
    this.downArrowIcon = imageView;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.expand = footerLayout;
    this.imgRestourent = iconImage;
    this.itemRecycler = itemsRecycler;
    // ivLine is filled from the ImageView argument named closeImage, and imgRestourent from
    // iconImage.
    this.ivLine = closeImage;
    // The four lable fields take subtitleText, captionText, footnoteText and helperText, in that
    // order.
    this.lableDmFree = subtitleText;
    this.lableServiceCharge = captionText;
    this.lableTaxesandFees = footnoteText;
    this.lableVat = helperText;
    this.layTips = overlayLayout;
    this.layoutItemlist = contentLayout;
    this.buttonRow = buttonRow;
    // paymentMethodUsed and progressPaymentConfirm come from actionText and loadingBar, the two
    // arguments right after buttonRow.
    this.paymentMethodUsed = actionText;
    this.progressPaymentConfirm = loadingBar;
    this.recyclerviewTender = secondaryRecycler;
    this.redeemedTicketViewParent = emptyLayout;
    this.shimmerLayout = shimmerLayout;
    this.textServicecharge = counterText;
    this.ticketViewParent = sectionLayout;
    this.ticketViewParentStoreapp = footerPanel;
    this.toolbarBinding = toolbarBinding;
    // From here, the txt fields take the text arguments in order, starting at subtotalText. The
    // interleaved spare arguments feed the fields assigned near the end instead.
    this.txtBookId = subtotalText;
    this.txtChosePayment = totalText;
    this.txtCreditCard = discountText;
    this.txtDate = shippingText;
    this.txtDescription = taxText;
    this.txtId = grandTotalText;
    this.txtMFeeAmount = couponText;
    this.txtName = savingsText;
    this.txtNetAmount = deliveryText;
    this.txtNoPeople = estimateText;
    this.txtOffer = priceText;
    this.txtOfferStoreapp = originalPriceText;
    // txtOutletName takes quantityText, and the following fields continue through sizeText,
    // colorText, brandText and nameText.
    this.txtOutletName = quantityText;
    this.txtPayableAmount = sizeText;
    this.txtPending = colorText;
    this.txtPts = brandText;
    this.txtRedeemAmount = nameText;
    this.txtRedeemAmountValu = descriptionText;
    this.txtSaveAmount = ratingText;
    this.txtSaveAmountStoreapp = reviewCountText;
    this.txtServiceTax = stockText;
    this.txtSeviceDmfee = dateText;
    this.txtTipsAmount = timeText;
    this.txtTotalAed = addressText;
    this.txtTotalAmountPaid = phoneText;
    this.txtVatTax = emailText;
    this.view = dividerTop;
    this.view2 = dividerBottom;
    // layPayableAmount is assigned late in this block, but its argument, extraLayout, sits early
    // in the parameter list, right after helperText. Only the position in the signature matters.
    this.layPayableAmount = extraLayout;
    // spareText5, spareText7, spareText8 and spareText9 feed these four fields in that order.
    this.txtBookingTableDetails = spareText5;
    this.txtOfferName = spareText7;
    this.txtOfferNameStoreapp = spareText8;
    this.txtRedeemedPoint = spareText9;
    // Only the last five arguments carry the same names as their fields.
    this.txtEarnedPoints = txtEarnedPoints;
    this.layStoreSummary = layStoreSummary;
    this.txtBillTotal = txtBillTotal;
    this.txtBookingDate = txtBookingDate;
    this.txtBookingTime = txtBookingTime;
  }

  /**
   * Accepts null. How the model is stored and when the views refresh is up to the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable DineItemViewModel viewModel);
}
