/*
 * Copies view ids from R into named constants, so screens can look views up by these names.
 * Several names differ from the ids they hold; go by the assigned R.id, not by the field name.
 */
package com.welriza.viya;

import com.wasl.viya.app.R;

/**
 * Ids of views that screens look up with findViewById inside layouts that have no binding of their
 * own.
 */
public final class AppConstants {
    public static final int webViewRenewal = R.id.web_view_renewal;
    public static final int notRenewBtn = R.id.not_renew_btn;
    public static final int renewLaterBtn = R.id.renew_later_btn;
    public static final int renewNowBtn = R.id.renew_now_btn;
    /**
     * checkoutText and addToCartText hold the ids of the bt_purchase_now and bt_add_to_cart
     * buttons.
     */
    public static final int checkoutText = R.id.bt_purchase_now;
    public static final int addToCartText = R.id.bt_add_to_cart;
    public static final int addToCartProgress = R.id.add_to_cart_progress;
    public static final int cancelText = R.id.textCancel;
    public static final int minusIcon = R.id.iv_minus;
    public static final int plusIcon = R.id.iv_plus;
    public static final int quantityValue = R.id.tv_quantity;
    public static final int quantityLabel = R.id.textQuantity;
    public static final int quantityLayout = R.id.layout_quantity;
    public static final int selectionLayout = R.id.cl_selection;
    public static final int itemsRecycler = R.id.purchase_type_selection_recyclerview;
    public static final int priceText = R.id.textAmountAED;

    /**
     * Id of the check-in chronometer view.
     */
    public static final int CHRONOMETER_ID = R.id.chron_checkInTimer;

    /**
     * A private constructor, so the class only holds constants and is never instantiated.
     */
    private AppConstants() {
    }
}
