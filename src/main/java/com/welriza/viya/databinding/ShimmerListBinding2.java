/*
 * Declares an abstract base binding holding twenty-three view fields plus a
 * TransactionDetailViewModel variable in mViewModel. The constructor takes twenty-seven views and
 * stores each kept one in the field with the parameter's own name. Setting the variable is left to
 * the abstract setViewModel, and getViewModel returns whatever mViewModel holds.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.transactiondetail.viewmodel.TransactionDetailViewModel;

public abstract class ShimmerListBinding2 extends ViewDataBinding {

  public final ConstraintLayout conViyaPointLayout;

  public final ImageView productImage;

  public final ConstraintLayout syncLayout;

  /**
   * This is a nested binding, not a view; its views are reached through its own fields.
   */
  public final EmptyStateBinding errorLayout;

  public final RecyclerView couponRecycler;

  public final LinearLayout infoLayout;

  public final RPTextView pointsTxt;

  public final ShimmerFrameLayout shimmerViewOutletList;

  /**
   * This is a SettingsBinding2, whose constructor stores its last argument in both toolbarTitle
   * and titleText, so either name reaches the same title view.
   */
  public final SettingsBinding2 toolbarLayout;

  public final RPTextView txnId;

  public final RPTextView txtCouponPrice;

  public final RPTextView couponCode;

  public final RPTextView txtDate;

  public final RPTextView txtDm;

  public final RPTextView txtDmFee;

  public final RPTextView txtInclusive;

  public final RPTextView netAmount;

  public final RPTextView txtPaidAmount;

  public final RPTextView txtOrderAmount;

  public final RPTextView txtVat;

  public final RPTextView txtVatTax;

  public final RPTextView txtRedeemPoints;

  public final View divider;

  protected TransactionDetailViewModel mViewModel;

  /**
   * Positional arguments must match the subclass call order.
   */
  protected ShimmerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conViyaPointLayout, ImageView productImage, ConstraintLayout syncLayout,
      EmptyStateBinding errorLayout, RecyclerView couponRecycler,
      ConstraintLayout layAmount, LinearLayout infoLayout, RPTextView paymentMethodUsed,
      RPTextView pointsTxt, ShimmerFrameLayout shimmerViewOutletList, SettingsBinding2 toolbarLayout,
      RPTextView txnId, RPTextView txtCouponPrice, RPTextView couponCode,
      RPTextView txtDate, RPTextView txtDm, RPTextView txtDmFee,
      RPTextView txtInclusive, RPTextView netAmount, RPTextView txtPaidAmountLabel, RPTextView txtPaidAmount,
      RPTextView txtOrderAmount, RPTextView txtUseViyaPoints, RPTextView txtVat, RPTextView txtVatTax,
      RPTextView txtRedeemPoints, View divider) {
    // Four parameters never reach a field: layAmount, paymentMethodUsed, txtPaidAmountLabel and
    // txtUseViyaPoints. The subclass must still pass them, in their places.
    super(_bindingComponent, _root, _localFieldCount);
    this.conViyaPointLayout = conViyaPointLayout;
    this.productImage = productImage;
    this.syncLayout = syncLayout;
    this.errorLayout = errorLayout;
    this.couponRecycler = couponRecycler;
    this.infoLayout = infoLayout;
    this.pointsTxt = pointsTxt;
    this.shimmerViewOutletList = shimmerViewOutletList;
    this.toolbarLayout = toolbarLayout;
    this.txnId = txnId;
    this.txtCouponPrice = txtCouponPrice;
    this.couponCode = couponCode;
    this.txtDate = txtDate;
    this.txtDm = txtDm;
    this.txtDmFee = txtDmFee;
    this.txtInclusive = txtInclusive;
    this.netAmount = netAmount;
    // txtPaidAmount takes the argument after txtPaidAmountLabel. Passing the label view here
    // instead would still compile, since both are RPTextView.
    this.txtPaidAmount = txtPaidAmount;
    this.txtOrderAmount = txtOrderAmount;
    this.txtVat = txtVat;
    this.txtVatTax = txtVatTax;
    this.txtRedeemPoints = txtRedeemPoints;
    this.divider = divider;
  }

  /**
   * It is abstract because no dirty flags live in this class, so recording the new model and
   * requesting a rebind are left to the implementation.
   */
  public abstract void setViewModel(TransactionDetailViewModel viewModel);

  public TransactionDetailViewModel getViewModel() {
    // Returns the field as it stands, which is null until something assigns it.
    return mViewModel;
  }
}
