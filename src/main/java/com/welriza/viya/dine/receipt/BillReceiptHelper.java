/*
 * Builds payment, cancellation and split-amount request objects from an order and the shared
 * PaymentViewModel, and tags dine-history transactions with numeric codes stored in their feedback
 * rating fields. The payment builders read the view model's LiveData values (paymentStatus,
 * pointsToPay, surcharge, itemQuantity, cashToPay, pointsEnabled) at the moment of the call, so
 * those values must already be set. Transaction tagging runs through updateItemStatuses, which
 * picks a code from the business type and falls back to applyPaymentStatus and then mapStatusCode
 * when the type is blank or unmatched. The other helpers turn stored cards into a selectable
 * payment-method list, wrap split totals between header and footer rows, and render a view into a
 * drawable.
 */
package com.welriza.viya.dine.receipt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.welriza.viya.bookTable.model.BookTableRequest;
import com.welriza.viya.bookTable.model.BookingDetails;
import com.welriza.viya.model.price.Price;
import com.welriza.viya.checkout.model.ApiResponse;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.card.model.PaymentRequest;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.model.payment.PaymentResponse;
import com.welriza.viya.model.payment.TenderDetail;
import com.welriza.viya.dining.model.Coupon;
import com.welriza.viya.dining.model.DineHistory;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.dining.model.OrderDetails;
import com.welriza.viya.dining.model.OrderInfo;
import com.welriza.viya.dining.model.TipDetail;
import com.welriza.viya.booking.viewmodel2.PaymentViewModel;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.transactions.dine.presentation.view.adapter.TransactionDineAdapter;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.payment.model.SavedCard;
import com.wasl.viya.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; each method works only on its arguments and the application singleton, so one
 * instance can serve any number of calls.
 */
public class BillReceiptHelper implements BaseUseCase {

    /**
     * Joins each coupon title with a trailing newline, e.g. titles A and B give "A\nB\n". A null
     * order or a list that hasItems rejects yields an empty string, so both branches return the
     * same builder contents.
     */
    public String buildItemsText(OrderDetails order) {
        StringBuilder itemsText = new StringBuilder();

        if (order != null && TextHelper.hasItems(order.getCouponList())) {
            for (Coupon coupon : order.getCouponList()) {
                itemsText.append(coupon.getCouponTitle() + "\n");
            }

            return itemsText.toString();
        } else {
            return itemsText.toString();
        }
    }


    /**
     * Maps the order to one of three labels. Any integration type other than NOT_INTEGRATED
     * (case-insensitive) gives INTEGRATED_FnB whatever the category; under NOT_INTEGRATED only a
     * DINE category gives the FnB label. The integration type must be non-null, and the category
     * too when the type is NOT_INTEGRATED.
     */
    public String getIntegrationType(OrderDetails order) {
        String itemsText = "";

        // Check integration type
        if (order.getIntegrationType().equalsIgnoreCase("NOT_INTEGRATED")) {
            // Check category type for further condition
            if (order.getCategoryType().equalsIgnoreCase("DINE")) {
                itemsText = "NOT_INTEGRATED_FnB";
            } else {
                itemsText = "NOT_INTEGRATED_NON_FnB";
            }
        } else {
            itemsText = "INTEGRATED_FnB";
        }

        return itemsText;
    }

    /**
     * Stores a code for the payment status in the feedback rating: INITIATED or FAILED give 99,
     * PARTIALLY_PAID 97, PAYMENT_PENDING 96, any other status 98. The status must be non-null; its
     * only caller checks it with isNonEmpty first.
     */
    private void mapStatusCode(DineTransaction model) {

        if (
                (model.getPaymentStatus() != null &&
                        model.getPaymentStatus().equalsIgnoreCase("PAYMENT_INITIATED")) ||

                        model.getPaymentStatus().equalsIgnoreCase("PAYMENT_FAILED")
        ) {
            model.setFeedbackRating(99);
        } else if (model.getPaymentStatus() != null && (
                model.getPaymentStatus().equalsIgnoreCase("PARTIALLY_PAID")
        )) {
            model.setFeedbackRating(97);
        } else if (model.getPaymentStatus() != null && (
                model.getPaymentStatus().equalsIgnoreCase("PAYMENT_PENDING")
        )) {
            model.setFeedbackRating(96);
        } else {
            model.setFeedbackRating(98);
        }
    }

    /**
     * Uses the payment status when present. Otherwise it compares the transaction type with the
     * localized credit and debit strings, giving 124 and 125, and 99 for anything else, including
     * a null type. Because the comparison uses string resources, the type must match the current
     * locale's text. A null item is left unchanged.
     */
    private void applyPaymentStatus(DineTransaction item) {
        if (item != null) {
            if (TextHelper.isNonEmpty(item.getPaymentStatus())) {
                mapStatusCode(item);
            } else {
                if (item.getTransactionType() != null && item.getTransactionType()
                        .equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.credit))
                ) {
                    item.setFeedbackRating(124);
                } else {
                    if (item.getTransactionType() != null && item.getTransactionType()
                            .equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.debit))) {
                        item.setFeedbackRating(125);
                    } else {
                        item.setFeedbackRating(99);
                    }
                }
            }
        }
    }

    /**
     * Does the same coupon-title joining as buildItemsText, but it writes into the caller's
     * builder, so repeated calls accumulate. The result is true when titles were appended and
     * false for a null order info or an empty list.
     */
    public boolean appendItems(OrderInfo orderInfo, StringBuilder builder) {
        if (orderInfo != null && TextHelper.hasItems(orderInfo.getCouponList())) {
            for (Coupon coupon : orderInfo.getCouponList()) {
                builder.append(coupon.getCouponTitle() + "\n");
            }
            return true;
        }
        return false;
    }

    /**
     * Assembles the payment update sent after a card or cash attempt. Order fields are copied only
     * when order is non-null, but paymentViewModel and its paymentStatus value must be non-null.
     * The tender list starts with t2 if it is given; t3 is appended unless its code is T1.
     */
    public PaymentResponse buildPaymentRequest(OrderDetails order, PaymentViewModel paymentViewModel, String outletId,
                                               String orderReference, SavedCard savedCard, TenderDetail t2, TenderDetail t3
    ) {
        List<TenderDetail> t = new ArrayList<>();
        PaymentResponse paymentResponse = new PaymentResponse();
        if (order != null) {
            paymentResponse.setOrderId(order.getOrderId());
            paymentResponse.setTxnOid(order.getTxnOid());
        }
        paymentResponse.setOutletId(outletId);
        paymentResponse.setOrderReference(orderReference);

        if (order != null) {
            paymentResponse.setCurrencyCode(order.getCurrencyCode());
        }
        // Payment type 120 is the cash entry that buildPaymentMethods creates, so no card amount
        // is charged. For any other saved card the card amount is pointsToPay, grouped-formatted.
        // With no saved card, no card amount is set here.
        if (savedCard != null && savedCard.getPaymentType() == 120) {
            paymentResponse.setCardAmount("0");
        } else {
            if (savedCard != null) {
                paymentResponse.setIsCardSaved(String.valueOf(
                        savedCard.isSaveCardChecked()
                ));
                double double_value = paymentViewModel.pointsToPay.getValue();
                // If formatting throws, the raw double's string is used instead, e.g. 1234.5 stays
                // "1234.5" rather than being grouped.
                try {
                    paymentResponse.setCardAmount("" + FormatUtils.INSTANCE.formatGroupedDecimal(double_value)
                    );
                } catch (Exception ignored) {
                    paymentResponse.setCardAmount("" + paymentViewModel.pointsToPay.getValue());
                }
            }
        }

        paymentResponse.setPaymentStatus(paymentViewModel.paymentStatus.getValue());
        if (t2 != null) {
            t.add(t2);
        }
        // itemQuantity is sent as the tip percentage, and a failed payment forces it to "0".
        if (paymentViewModel.itemQuantity.getValue() != null) {
            if (paymentViewModel.paymentStatus.getValue().equalsIgnoreCase("PAYMENT_FAILED")) {
                paymentResponse.setTipsPercentage(String.valueOf(0));
            } else {
                paymentResponse.setTipsPercentage(String.valueOf(
                        paymentViewModel.itemQuantity.getValue()
                ));
            }
        }
        // surcharge is treated as the tip amount. On failure, a positive order tip is resent as it
        // is. Otherwise the tip is zero and the card amount is recomputed as pointsToPay minus
        // surcharge: 120.0 and 20.0 give the formatted 100.0, overwriting the value set above.
        if (paymentViewModel.surcharge.getValue() != null) {

            if (paymentViewModel.paymentStatus.getValue().equalsIgnoreCase("PAYMENT_FAILED")) {
                if (order != null && order.getTips() != null && order.getTips() > 0) {
                    paymentResponse.setTipsAmount(FormatUtils.INSTANCE.doubleToString(order.getTips()));
                } else {
                    paymentResponse.setTipsAmount(FormatUtils.INSTANCE.doubleToString(0));
                    paymentResponse.setCardAmount("" + FormatUtils.INSTANCE.formatGroupedDecimal(
                            paymentViewModel.pointsToPay.getValue() - paymentViewModel.surcharge.getValue()
                    ));
                }
            } else {
                // The pattern keeps at most two decimals and drops trailing zeros, so 12.5 gives
                // "12.5" and 12.0 gives "12". It uses the default locale's decimal separator.
                DecimalFormat df = new DecimalFormat("#.##");
                String tipsAmount = df.format(paymentViewModel.surcharge.getValue());
                paymentResponse.setTipsAmount(tipsAmount);
            }
        }


        if (t3 != null) {
            // A T1 tender is not listed. Its amount moves to the pay-at-outlet field, and both tip
            // fields set above are reset to zero. t3's code must be non-null.
            if (!t3.getCode().equalsIgnoreCase("T1")) {
                t.add(t3);
            } else {
                paymentResponse.setTipsAmount(FormatUtils.INSTANCE.doubleToString(0));
                paymentResponse.setTipsPercentage(String.valueOf(0));
                paymentResponse.setPayAtOutletAmount(t3.getAmount());
            }
        }
        paymentResponse.setTenderDetails(t);
        return paymentResponse;

    }

    /**
     * Builds a minimal update holding the order ids, outlet, reference and status. When
     * pointsEnabled is TRUE, a single T8 tender carries cashToPay, so 40 becomes "40.0". A null or
     * false flag leaves the tender list empty rather than null. order must be non-null, and so
     * must cashToPay when points are on.
     */
    public PaymentResponse buildServiceChargeRequest(String outletId, String orderReference, PaymentViewModel paymentViewModel,
                                                     OrderDetails order) {
        TenderDetail t3 = null;
        if (Boolean.TRUE.equals(paymentViewModel.pointsEnabled.getValue())) {
            t3 = new TenderDetail();
            t3.setCode("T8");
            t3.setAmount(String.valueOf(paymentViewModel.cashToPay.getValue().doubleValue()));

        }
        PaymentResponse paymentResponse = new PaymentResponse();

        paymentResponse.setOrderId(order.getOrderId());
        paymentResponse.setTxnOid(order.getTxnOid());
        paymentResponse.setOutletId(outletId);
        paymentResponse.setOrderReference(orderReference);
        paymentResponse.setPaymentStatus(paymentViewModel.paymentStatus.getValue());
        List<TenderDetail> t = new ArrayList<>();
        if (t3 != null) {
            t.add(t3);
        }
        paymentResponse.setTenderDetails(t);
        return paymentResponse;
    }


    /**
     * Reports a fixed PAYMENT_SUCCESS with empty outlet and reference and a zero card amount. The
     * T8 points tender is added only when points are enabled and the order status is not
     * ORDER_CONFIRMATION_WAITING. The order status must be non-null.
     */
    public PaymentResponse buildSuccessRequest(OrderDetails order, PaymentViewModel paymentViewModel) {
        List<TenderDetail> t = new ArrayList<>();
        PaymentResponse paymentResponse = new PaymentResponse();

        paymentResponse.setOrderId(order.getOrderId());
        paymentResponse.setTxnOid(order.getTxnOid());
        paymentResponse.setOutletId("");
        paymentResponse.setOrderReference("");
        paymentResponse.setCardAmount("0");

        paymentResponse.setPaymentStatus("PAYMENT_SUCCESS");
        paymentResponse.setCurrencyCode(order.getCurrencyCode());

        if (!order.getOrderStatus().equalsIgnoreCase("ORDER_CONFIRMATION_WAITING")) {
            if (Boolean.TRUE.equals(paymentViewModel.pointsEnabled.getValue())) {
                TenderDetail t3 = new TenderDetail();
                t3.setCode("T8");
                t3.setAmount(String.valueOf(
                        paymentViewModel.cashToPay.getValue().doubleValue()
                ));
                t.add(t3);
            }
        }
        paymentResponse.setTenderDetails(t);
        return paymentResponse;
    }

    /**
     * Returns one entry per stored card, with 118 as both payment and view type and the card
     * attached. Two fixed entries follow: 119 named from the cards string and 120 from the cash
     * string. Two stored cards therefore give four entries, and none gives just the two fixed
     * ones.
     */
    public List<SavedCard> buildPaymentMethods(List<CardDetails> listData) {
        List<SavedCard> paymentMethod = new ArrayList<>();
        if (TextHelper.hasItems(listData)) {
            for (int i = 0; i < listData.size(); i++) {
                SavedCard card = new SavedCard();
                card.setPaymentType(118);
                card.setViewType(118);
                card.setPaymentName(listData.get(i).getCardType());
                card.setCardDetail(listData.get(i));
                paymentMethod.add(card);
            }
        }

        SavedCard card2 = new SavedCard();
        card2.setPaymentType(119);
        card2.setPaymentName(ViyaApp.getInstance().getString(R.string.cards));
        card2.setViewType(119);
        paymentMethod.add(card2);

        SavedCard card3 = new SavedCard();
        card3.setPaymentType(120);
        card3.setPaymentName(ViyaApp.getInstance().getString(R.string.cash));
        card3.setViewType(120);
        paymentMethod.add(card3);
        return paymentMethod;
    }

    /**
     * Chooses between a stored card and a new card. Only a type-118 entry with card details is
     * sent as SAVED_CARD, carrying its token, masked number, scheme, the entered CVV and the
     * recapture flag. Anything else, including null, is NEW_CARD; unless save was ticked, it also
     * writes false into the view model's saveCard. The action is always AUTH, and order must be
     * non-null.
     */
    public PaymentRequest buildCardPaymentRequest(SavedCard savedCard, OrderDetails order, PaymentViewModel paymentViewModel) {
        PaymentRequest paymentRequest = new PaymentRequest();
        if (savedCard != null && savedCard.getPaymentType() == 118 && savedCard.getCardDetail() != null) {
            CardDetails cardDetails = savedCard.getCardDetail();
            // The fully qualified name keeps the price-model CardDetails apart from the
            // stored-card model imported above.
            com.welriza.viya.model.price.CardDetails card = new com.welriza.viya.model.price.CardDetails();
            card.setCardholderName(cardDetails.getCardHolderName());
            card.setCardToken(cardDetails.getCardToken());
            card.setExpiry(cardDetails.getExpiry());
            card.setScheme(cardDetails.getCardType());
            card.setRecaptureCsc(true);
            card.setMaskedPan(cardDetails.getCardNumber());
            card.setCvv(savedCard.getCvvNumber());

            paymentRequest.setIsSavedCardSelected("YES");
            paymentRequest.setPaymentMode("SAVED_CARD");
            paymentRequest.setSavedCard(card);
        } else {
            if (savedCard != null && savedCard.isSaveCardChecked()) {
                paymentRequest.setIsSavedCardSelected("YES");
            } else {
                paymentViewModel.saveCard.setValue(false);
                paymentRequest.setIsSavedCardSelected("NO");
            }
            paymentRequest.setPaymentMode("NEW_CARD");

        }

        paymentRequest.setAction("AUTH");
        paymentRequest.setOutlet(order.getOutletId());
        paymentRequest.setBusinessType(order.getBusinessType());
        paymentRequest.setOrderId(order.getOrderId());
        paymentRequest.setTransactionOid(String.valueOf(order.getTxnOid()));

        Price price = new Price();
        price.setCurrencyCode(order.getCurrencyCode());
        String priceString;

        // With a surcharge present the amount is the amount to pay. Otherwise it is the net
        // amount minus cashToPay, e.g. "150.00" and 40.0 give formatAmount(110.0).
        if (paymentViewModel.surcharge.getValue() != null) {
            priceString = FormatUtils.INSTANCE.formatGroupedDecimal(paymentViewModel.pointsToPay.getValue());


        } else {
            // cashToPay is unboxed in this subtraction, so it must be non-null here.
            priceString = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(order.getNetAmount()) - paymentViewModel.cashToPay.getValue());
            if (TextHelper.isNonEmpty(priceString)) {
                FormatUtils.INSTANCE.parseDouble(priceString);
            }
        }

        price.setValue(priceString);

        paymentRequest.setModel(price);
        return paymentRequest;
    }


    /**
     * Sends cashToPay as the points worth; String.valueOf turns 40.0 into "40.0".
     */
    public PointsRedemption buildAmountRequest(PaymentViewModel paymentViewModel) {
        PointsRedemption redemption = new PointsRedemption();
        redemption.setRedeemPointsWorth(String.valueOf(paymentViewModel.cashToPay.getValue()));
        return redemption;
    }

    // Renders the given view off-screen into a bitmap-backed drawable.
    public Drawable viewToDrawable(String progressTenPercent, final View view) {
        // The view must contain a TextView with id tvProgress. Its text is set before measuring so
        // the bitmap size fits the new label.
        TextView tvProgress = view.findViewById(R.id.tvProgress);

        tvProgress.setText(progressTenPercent + "");

        // An UNSPECIFIED spec with size 0 lets the view take its natural size. A view that
        // measures zero wide or tall makes createBitmap throw.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // layout must come after measure and before draw; otherwise the view draws with stale or
        // zero bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(c);

        return new BitmapDrawable(ViyaApp.getInstance().getResources(), b);
    }


    /**
     * Combines booking data from the API result (visit id, restaurant, guest contact, covers,
     * status, area) with order data (outlet, date, slot, comments, smoking) and marks the type
     * "Cancel". The result and its restaurant, area and covers must be non-null.
     */
    public BookingDetails buildCancelRequest(ApiResponse bookingApiResponse, OrderDetails order) {
        BookingDetails bookingDetails = new BookingDetails();
        bookingDetails.setTxnId(bookingApiResponse.getResult().getVisitId());
        bookingDetails.setOutletOid("" + order.getOutletOid());
        bookingDetails.setOutletName(bookingApiResponse.getResult().getRestaurant().getName());
        bookingDetails.setPreferredDate(order.getPreferredDate());
        bookingDetails.setPreferredTimeSlot(order.getPreferredTimeSlot());
        bookingDetails.setBookingName(bookingApiResponse.getResult().getGuestName());
        bookingDetails.setEmailId(bookingApiResponse.getResult().getGuestEmail());
        bookingDetails.setPhoneNumber(bookingApiResponse.getResult().getGuestPhone());
        bookingDetails.setComments(order.getComments());
        bookingDetails.setSmoking(order.getSmoking());

        bookingDetails.setNoOfPeople(bookingApiResponse.getResult().getCovers().toString());
        bookingDetails.setBookingStatus(bookingApiResponse.getResult().getStatus());
        bookingDetails.setArea(bookingApiResponse.getResult().getArea().getName());
        bookingDetails.setBookingType("Cancel");


        return bookingDetails;
    }

    /**
     * Uses the order id as the visit id and the outlet response's token as the access token for
     * the cancel-table call. outletResponse's result must be non-null.
     */
    public BookTableRequest buildCancelTableRequest(OrderDetails order, com.welriza.viya.outlet.model.ApiResponse
            outletResponse) {

        BookTableRequest request = new BookTableRequest();
        request.setVisitId(order.getOrderId());
        request.setApiType(ResultStatus.CANCEL_TABLE_API);
        request.setReserveoutAccessToken(outletResponse.getResult().getToken());

        return request;
    }

    /**
     * Wraps the totals in a header row (count 130, enabled) and a footer row (count 131), and
     * stores each total in the tip percentage field. For example, [50.0, 50.0] gives four rows. A
     * null element in splitTotal would fail unboxing in the loop.
     */
    public ArrayList<TipDetail> buildSplitAmounts(List<Double> splitTotal) {
        ArrayList<TipDetail> list = new ArrayList<>();
        TipDetail coupon_detail_header = new TipDetail();
        coupon_detail_header.setCount(130);
        coupon_detail_header.setEnabled(true);
        list.add(coupon_detail_header);

        for (double i : splitTotal) {
            TipDetail tip = new TipDetail();
            tip.setTipsPercentage(i);
            list.add(tip);
        }

        TipDetail coupon_detail_footer = new TipDetail();
        coupon_detail_footer.setCount(131);
        list.add(coupon_detail_footer);

        return list;
    }

    /**
     * Tags every transaction in the list getDineList returns, in place, with the history's
     * currency code and code 102, then returns that same list.
     */
    public List<DineTransaction> prepareItems(DineHistory data) {
        List<DineTransaction> items = data.getDineList();
        for (DineTransaction item : items) {
            item.setFeedbackNote(data.getCurrencyCode());
            item.setFeedbackRating(102);

        }
        return items;
    }

    /**
     * Sets the currency on each item and picks a code from its business type: COUPON_PURCHASE 126,
     * TABLE_BOOKING 101, HOTEL_AND_GOLF 127, HOTEL 128, EXPERIENCE 129. A blank or unmatched
     * business type falls back to the payment-status codes. All items are changed in place before
     * being handed to the adapter in one call.
     */
    public void updateItemStatuses(List<DineTransaction> items, String currencyCode, TransactionDineAdapter adapter) {
        for (DineTransaction item : items) {
            item.setFeedbackNote(currencyCode);
            if(TextHelper.isNonEmpty(item.getBusinesssType())){
               if( item.getBusinesssType().equalsIgnoreCase("COUPON_PURCHASE")){
                   item.setFeedbackRating(126);
               }else if( item.getBusinesssType().equalsIgnoreCase("TABLE_BOOKING")){
                   item.setFeedbackRating(101);
               }else if( item.getBusinesssType().equalsIgnoreCase("HOTEL_AND_GOLF")
                       ){
                   item.setFeedbackRating(127);
               }else if( item.getBusinesssType().equalsIgnoreCase("HOTEL")){
                   item.setFeedbackRating(128);
               }else if( item.getBusinesssType().equalsIgnoreCase("EXPERIENCE")){
                   item.setFeedbackRating(129);
               }else{
                   applyPaymentStatus(item);
               }
            }else{
                applyPaymentStatus(item);

            }
        }
        adapter.addItems(items);
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }
}
