/*
 * Builds the request objects for an access pass checkout from the state held in a
 * PassPaymentViewModel, and keeps that viewmodel's amount and payment fields up to date. Payment
 * type 118 marks a saved card and 119 marks the add-card entry. buildCardList creates both kinds,
 * updatePaymentState and validatePaymentMode branch on them, and buildPaymentRequest picks
 * saved-card or new-card mode from them. Amounts go from redeemPoint and processedAmount into
 * paidAmount through updateBalance, and paidAmount then feeds the payment, order and coupon
 * requests. Most reads use !! on viewmodel values, so every field a builder reads must already
 * hold a value when it is called.
 */
package com.welriza.viya.accesspass.usecase

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.model.coupon.CouponAmount
import com.welriza.viya.model.coupon.CouponItem
import com.welriza.viya.model.coupon.CouponOrder
import com.welriza.viya.model.coupon.PaymentDetails
import com.welriza.viya.model.purchase.UserProfile
import com.welriza.viya.accesspass.viewmodel.PassPaymentViewModel
import com.welriza.viya.booking.model3.PointsRedemption
import com.welriza.viya.booking.model3.RedeemRequest
import com.welriza.viya.model.price.Price
import com.welriza.viya.card.model.CardDetails
import com.welriza.viya.card.model.PaymentRequest
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.payment.model.SavedCard
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.util.Locale

class AccessPassDefaultStore : BaseUseCase {

    /**
     * Sets paidAmount and the formatted inputText to the absolute difference between redeemPoint
     * and processedAmount. For example, redeem 30 with processed 100 gives 70, and redeem 120 with
     * processed 100 gives 20. Both values must be non-null, or !! throws.
     */
    fun updateBalance(cartScreenViewmodel: PassPaymentViewModel) {
        if ((cartScreenViewmodel.redeemPoint.value)!!.toDouble() > (cartScreenViewmodel.processedAmount.value)!!.toDouble()) {
            cartScreenViewmodel.inputText.setValue(
                FormatUtils.formatGroupedDecimal(
                    (cartScreenViewmodel.redeemPoint.value)!!.toDouble() - (cartScreenViewmodel.processedAmount.value)!!.toDouble()
                )
            )
            cartScreenViewmodel.paidAmount.setValue(
                (cartScreenViewmodel.redeemPoint.value)!!.toDouble() - (cartScreenViewmodel.processedAmount.value!!.toDouble())
            )
        } else {
            cartScreenViewmodel.inputText.setValue(
                FormatUtils.formatGroupedDecimal(
                    (cartScreenViewmodel.processedAmount.value)!!.toDouble() - (cartScreenViewmodel.redeemPoint.value)!!.toDouble()
                )
            )
            cartScreenViewmodel.paidAmount.setValue(
                (cartScreenViewmodel.processedAmount.value)!!.toDouble() - (cartScreenViewmodel.redeemPoint.value!!.toDouble())
            )
        }
    }

    /**
     * Returns one type-118 entry per card, in input order, followed by exactly one type-119 entry
     * named from R.string.cards. A null or empty list therefore yields a one-item list holding
     * only the add-card entry.
     */
    fun buildCardList(cardDetailsList: List<CardDetails>?): List<SavedCard> {
        val cards = ArrayList<SavedCard>()
        // Saved cards use type 118, the trailing add-card entry uses 119
        if (TextHelper.hasItems(cardDetailsList)) {
            for (i in cardDetailsList!!.indices) {
                val card = SavedCard()
                card.paymentType = 118
                card.viewType = 118
                card.paymentName = cardDetailsList[i].getCardType()
                card.cardDetail = cardDetailsList[i]
                cards.add(card)
            }
        }
        val addCard = SavedCard()
        addCard.paymentType = 119
        addCard.viewType = 119
        addCard.paymentName = ViyaApp.getAppContext().getString(R.string.cards)
        cards.add(addCard)

        return cards
    }

    fun buildPaymentRequest(
        selectedCard: SavedCard?,
        cartScreenViewmodel: PassPaymentViewModel,
        saveCard: String?
    ): PaymentRequest {
        val request = PaymentRequest()
        // Saved-card mode needs both type 118 and a card detail, so a 118 entry without details
        // falls to the new-card branch. The CVV comes from what the user typed on the SavedCard.
        // In the new-card branch, the save flag is YES when no card is selected and otherwise
        // follows isSaveCardChecked.
        if (selectedCard != null && selectedCard.paymentType == 118 && selectedCard.cardDetail != null) {
            val cardDetail = selectedCard.cardDetail
            val savedCard = com.welriza.viya.model.price.CardDetails()
            savedCard.cardholderName = cardDetail?.getCardHolderName()
            savedCard.cardToken = cardDetail?.getCardToken()
            savedCard.expiry = cardDetail?.getExpiry()
            savedCard.scheme = cardDetail?.getCardType()
            savedCard.recaptureCsc = true
            savedCard.maskedPan = cardDetail?.getCardNumber()
            savedCard.cvv = selectedCard.cvvNumber
            request.setIsSavedCardSelected("YES")
            request.setPaymentMode("SAVED_CARD")
            request.setSavedCard(savedCard)
        } else {
            // New card
            request.setIsSavedCardSelected(
                if (selectedCard == null || selectedCard.isSaveCardChecked) "YES" else "NO")
            request.setPaymentMode("NEW_CARD")
        }
        request.setBusinessType("COUPON_PURCHASE")
        // cardNumber is sent as the outlet and passCode as the order id. buildOrderRequest uses
        // the same mapping, so both requests point at the same order.
        request.setOutlet(cartScreenViewmodel.cardNumber.value)
        request.setOrderId(cartScreenViewmodel.passCode.value)
        request.setAction("AUTH")
        val price = Price()
        price.setCurrencyCode(ViyaApp.getAppContext().resources.getString(R.string.aed))
        // The amount is paidAmount as a Double string, for example 70.0 becomes "70.0", with the
        // currency code taken from R.string.aed.
        price.setValueFromAmount(((cartScreenViewmodel.paidAmount.value!!.toDouble())).toString())
        request.setModel(price)
        request.setTransactionOid(cartScreenViewmodel.transactionId.value.toString())
        return request
    }

    /**
     * Fills the order only when the cart has items. For a null or empty cart it returns a blank
     * CouponOrder with no list, totals or currency.
     */
    fun buildAccessPassRequest(
        viewmodel: PassPaymentViewModel,
        cartPassList: List<CartPassDetails>?, status: String?, userProfile: UserProfile?
    ): CouponOrder {
        val accessCouponList = ArrayList<CouponItem>()
        val couponOrder = CouponOrder()
        if (TextHelper.hasItems(cartPassList)) {
            var totalPrice = 0.0

            for (i in cartPassList!!.indices) {
                val type = cartPassList[i].couponType.toString()
                val couponItem = CouponItem()
                // Item numbers are 1-based positions, so the third cart entry gets "3". The gross
                // price is amount times quantity, so 25 and 2 give 50. The purchase mode is the
                // uppercased type plus the current time in milliseconds, and type must be non-null
                // or !! throws.
                couponItem.setCouponItemNumber((i + 1).toString())
                couponItem.setCouponId(cartPassList[i].couponId.toString())
                couponItem.setCouponName(cartPassList[i].couponTitle)
                couponItem.setQuantity(cartPassList[i].quantity.toString())
                couponItem.setPerUnitPrice(cartPassList[i].amount.toString())
                couponItem.setGrossPrice((cartPassList[i].amount * cartPassList[i].quantity).toString())
                couponItem.setPurchaseMode(
                    cartPassList[i].type!!.uppercase(Locale.getDefault()) + "_" + System.currentTimeMillis().toString())
                if (TextHelper.isNonEmpty(couponItem.getGrossPrice())) {
                    val price = AppUtils.encrypt(couponItem.getGrossPrice())
                    totalPrice += FormatUtils.parseDouble(price)
                }
                // A pass is flagged shared only when status is SHARE, in any letter case, and the
                // cart entry is shareable. Every other status clears the flag.
                if (TextHelper.isNonEmpty(status) && status.equals("SHARE", ignoreCase = true)) {
                    couponItem.setPassShared(cartPassList[i].isPassShareable == true)
                } else {
                    couponItem.setPassShared(false)
                }
                accessCouponList.add(couponItem)
            }
            couponOrder.setCouponType("ACCESS_PASS_" + System.currentTimeMillis())
            // In SHARE mode the totals come from totalPrice, which is accumulated in the loop,
            // with redeemPoint subtracted to give the paid amount. Otherwise they are copied from
            // processedAmount and paidAmount as left by updateBalance.
            if (TextHelper.isNonEmpty(status) && status.equals("SHARE", ignoreCase = true)) {
                couponOrder.setTotalPrice(totalPrice.toString())
                couponOrder.setPaidAmount((totalPrice - (viewmodel.redeemPoint.value!!.toDouble())).toString())
            } else {
                couponOrder.setTotalPrice(viewmodel.processedAmount.value.toString())
                couponOrder.setPaidAmount(viewmodel.paidAmount.value.toString())
            }
            couponOrder.setAccessCouponList(accessCouponList)
            // The currency is taken from the first cart entry only, and the coupon count is the
            // number of cart entries.
            couponOrder.setCurrencyCode(cartPassList[0].currency)
            couponOrder.setNumberOfCoupon(cartPassList.size.toString())
            couponOrder.setIsMember(userProfile?.isMember)
            couponOrder.setSharedUser(userProfile?.phoneNumber)
        }
        return couponOrder
    }

    /**
     * Sends a BLOCK request carrying the string form of redeemPoint against the passCode booking
     * reference.
     */
    fun buildBlockRequest(viewmodel: PassPaymentViewModel):RedeemRequest{
        val request=RedeemRequest()
        request.setReqType("BLOCK")
        request.setRedeemPointsWorth(viewmodel.redeemPoint.value.toString())
        request.setTournamentBookingRefNo(viewmodel.passCode.value)
        return request
    }

    fun buildOrderRequest(
        viewmodel: PassPaymentViewModel,
        orderRefrenceId: String,
        selectedModePrevious: SavedCard?
    ): PaymentDetails {
        val paymentDetails = PaymentDetails()

        // transactionId must be non-null and is sent through toLong before being turned into a
        // string. An empty order id or reference id is left unset rather than sent as blank.
        paymentDetails.setTxnOid(viewmodel.transactionId.value!!.toLong().toString())

        if (TextHelper.isNonEmpty(viewmodel.passCode.value)) paymentDetails.setOrderId(viewmodel.passCode.value!!)

        paymentDetails.setOutletId(viewmodel.cardNumber.value)

        paymentDetails.setCardAmount((viewmodel.paidAmount.value!!.toDouble()).toString())

        if (TextHelper.isNonEmpty(orderRefrenceId)) paymentDetails.setOrderReferenceId(orderRefrenceId)

        if (selectedModePrevious != null) {
            paymentDetails.setCardSaved(selectedModePrevious.isSaveCardChecked)
        } else {
            paymentDetails.setCardSaved(false)
        }

        paymentDetails.setPaymentStatus(viewmodel.cardCvv.value)

        paymentDetails.setCurrencyCode(ViyaApp.getCurrentActivity()!!.getString(R.string.aed))

        val order = ArrayList<CouponAmount>()
        val couponAmount = CouponAmount()
        // A tender line with code T8 carries redeemPoint only when it is above zero. With 0
        // points, an empty tender list is still set on the details.
        if (viewmodel.redeemPoint.value!!.toDouble() > 0) {
            couponAmount.setAmount((viewmodel.redeemPoint.value!!.toDouble()).toString())
            couponAmount.setCode("T8")
            order.add(couponAmount)
        }
        paymentDetails.setTenderDetails(order)
        return paymentDetails
    }


    /**
     * Returns the first cart entry's couponType as a string. It returns an empty string when the
     * list is empty or that type is empty.
     */
    fun getFirstItemId(list: List<CartPassDetails>): String {
        return if (TextHelper.hasItems(list) && TextHelper.isNonEmpty(list[0].couponType)) {
            list[0].couponType.toString()
        } else {
            return ""
        }
    }

    fun buildAmountRequest(viewmodel: PassPaymentViewModel): PointsRedemption {
        val request = PointsRedemption()
        request.setRedeemPointsWorth(
            (viewmodel.redeemPoint.value!!.toDouble()).toString())
        return request
    }

    /**
     * When the session point balance is not positive, the result is 0.0 whatever the inputs are.
     * Otherwise every branch yields a value equal to pointsAmount. For example, balance 50, points
     * 30 and amount 100 give 30.
     */
    fun resolveAmount(pointsAmount: Double, amount: Double): Double {
        val finalAmount: Double
        finalAmount = if (PreferenceStore.getSession().pointBalanceWorth > 0) {

            if (pointsAmount==amount){
                amount
            }else if (PreferenceStore.getSession().pointBalanceWorth==pointsAmount){
                PreferenceStore.getSession().pointBalanceWorth
            }else if (PreferenceStore.getSession().pointBalanceWorth==pointsAmount){
                PreferenceStore.getSession().pointBalanceWorth
            }else{
                pointsAmount
            }
        } else {
            0.0
        }
        return finalAmount
    }

    /**
     * Keeps only the shareable entries, in their original order. An empty input yields an empty
     * list.
     */
    fun filterSelectedItems(cartList: ArrayList<CartPassDetails>): ArrayList<CartPassDetails> {
        val selectedList = ArrayList<CartPassDetails>()
        if (TextHelper.hasItems(cartList)) {
            for (cartPass in cartList) {
                if (cartPass.isPassShareable) {
                    selectedList.add(cartPass)
                }
            }
        }
        return selectedList
    }

    /**
     * Renders the thumb layout, with the progress text, into a bitmap drawable. Measuring with
     * UNSPECIFIED lets the view take its natural size. layout must come after measure and before
     * draw, or the view has no bounds to draw into. The view must contain R.id.tvProgress, or !!
     * throws.
     */
    fun createThumbDrawable(progress: String, thumbView: View): Drawable {
        val tvProgress = thumbView.findViewById<TextView>(R.id.tvProgress)
        tvProgress!!.text = "" + progress

        thumbView.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
        val bitmap = Bitmap.createBitmap(
            thumbView.measuredWidth,
            thumbView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        thumbView.layout(
            0,
            0,
            thumbView.measuredWidth,
            thumbView.measuredHeight
        )
        thumbView.draw(canvas)
        return BitmapDrawable(ViyaApp.getAppContext().resources, bitmap)
    }

    fun isPositive(textAmount: Double): Boolean {
        return textAmount > 0
    }

    fun updatePaymentState(
        selectedCard: SavedCard?,
        cartScreenViewmodel: PassPaymentViewModel
    ) {
        // A null selection leaves the viewmodel untouched, and a payment type other than 118 or
        // 119 changes nothing.
        if (selectedCard == null) return

        when (selectedCard.paymentType) {

            // Only a saved card also forces isSaveCardChecked to true, which buildOrderRequest
            // later reports as cardSaved.
            118 -> {
                cartScreenViewmodel.passMessage.setValue("T3")
                cartScreenViewmodel.accessGranted.setValue(true)
                selectedCard.isSaveCardChecked = true
            }

            119 -> {
                cartScreenViewmodel.passMessage.setValue("T3")
                cartScreenViewmodel.accessGranted.setValue(true)
            }
        }
    }


    /**
     * Validate the selected payment mode.
     */
    fun validatePayment(selectedCardFromPrevious: SavedCard?): Single<StatusMessage> {
        // The check runs when the Single is subscribed, not when it is created, and the Single
        // never signals an error. A failed check arrives as a StatusMessage whose flag is false.
        return Single.create(SingleOnSubscribe<StatusMessage> { emitter ->
            val status = validatePaymentMode(selectedCardFromPrevious)
            emitter.onSuccess(status)
        })
    }

    /**
     * Validate the payment mode and build the matching status message.
     */
    fun validatePaymentMode(selectedModePrevious: SavedCard?): StatusMessage {
        if (selectedModePrevious == null) {
            return StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.please_select_payment_mode),
                ResultStatus.ERROR_PAYMENT_MODE
            )
        }
        // This branch checks viewType, while the other methods check paymentType; buildCardList
        // sets both to the same value. Only type-118 entries need a CVV. An empty CVV gives
        // please_enter_cvv_number, and a CVV that is not three or four characters gives
        // enter_full_cvv.
        return if (selectedModePrevious.viewType == 118) {
            if (TextHelper.isNonEmpty(selectedModePrevious.cvvNumber)) {
                if (TextHelper.isThreeOrFourChars(selectedModePrevious.cvvNumber)) {
                    // Success
                    StatusMessage(true, "SUCCESS", ResultStatus.OK)
                } else {
                    // Enter the full CVV number.
                    StatusMessage(
                        false,
                        ViyaApp.getAppContext().getString(R.string.enter_full_cvv),
                        ResultStatus.ERROR_PAYMENT_MODE
                    )
                }
            } else {
                // Please fill in the cvv number for cards.
                StatusMessage(
                    false,
                    ViyaApp.getAppContext().getString(R.string.please_enter_cvv_number),
                    ResultStatus.ERROR_PAYMENT_MODE
                )
            }
        } else {
            // Any other view type, including the 119 add-card entry, passes without further
            // checks.
            StatusMessage(true, "SUCCESS", ResultStatus.OK)
        }
    }
}
