/*
 * Checks pass selections and phone input for sharing from a cart, and prepares the lists and
 * bodies those steps send on. The two Rx methods wrap private validators in Single.create, so the
 * validators run on subscription and produce a StatusMessage. filterCartItems rebuilds the cart
 * with a new selection flag, depending on whether the user chose proceed or skip. The share-list
 * helpers check and strip CouponInfo entries, and buildSharePhoneRequest collects the ids of
 * selected cart items. The class keeps no fields, but resetShareList changes the items it is
 * given.
 */
package com.welriza.viya.accesspass.usecase

import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.model.coupon.CouponInfo
import com.welriza.viya.model.coupon.PassUser
import com.welriza.viya.model.coupon.PhoneCoupons
import com.welriza.viya.model.coupon.SharedPassRequest
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.PhoneEmailValidator
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R
import io.reactivex.Single

class AccessPassLocalStore : BaseUseCase {
    /**
     * When nothing is selected, the Single still succeeds, with a failure StatusMessage rather
     * than an error.
     */
    fun checkPassSelectionRx(list : ArrayList<PassUser>) : Single<StatusMessage> {
        return Single.create { emitter ->
            emitter.onSuccess(validateAtLeastOnePass(list))
        }
    }

    /**
     * An empty list counts as having no selection. The failure reuses ResultStatus.ERROR_MOBILE as
     * its status.
     */
    private fun validateAtLeastOnePass(items : ArrayList<PassUser>) : StatusMessage {
        if (!hasSelectedItem(items))
            return StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.select_atleast_one_pass),
                ResultStatus.ERROR_MOBILE)
        return StatusMessage(
            true,
            "",
            ResultStatus.SUCCESS)
    }

    /**
     * Stops at the first selected item. An empty list gives false.
     */
    private fun hasSelectedItem(items: ArrayList<PassUser>): Boolean {
        var hasSelected = false
        for (cartPassDetails in items) {
            if (cartPassDetails.isSelected()) {
                hasSelected = true
                break
            }
        }
        return hasSelected
    }

    /**
     * Returns cartList itself when either list is empty or when clickType matches neither the
     * localized proceed string nor the skip string. For proceed, each cart entry is copied with
     * its third argument set to null. The twelfth argument is true if any selected item in
     * itemList matches its coupon id, and the entry's current isSelected goes in last. For skip,
     * every copy gets false in that twelfth position. Each copy is a new object, so the entries in
     * cartList are not changed.
     */
    fun filterCartItems(itemList : ArrayList<CartPassDetails>, cartList : ArrayList<CartPassDetails>, clickType : String) : ArrayList<CartPassDetails> {
       if (TextHelper.hasItems(cartList) && TextHelper.hasItems(itemList)) {
            val newSelectedCartList = ArrayList<CartPassDetails>()
            if (TextHelper.isNonEmpty(clickType) && clickType == ViyaApp.getAppContext().getString(R.string.proceed)) {
                var isSelected = false
                for (cart1 in cartList) {
                    // Reset for each cart entry so a match found for one entry does not carry into
                    // the next.
                    isSelected = false
                    for (cart2 in itemList) {
                        isSelected = isSelected || (cart1.couponId.toInt().equals(cart2.couponId) && cart2.isSelected)
                    }
                    val modified = CartPassDetails(
                        cart1.couponId,
                        cart1.couponTitle,
                        null,
                        cart1.visits,
                        cart1.type,
                        cart1.amount,
                        cart1.quantity,
                        cart1.currency,
                        cart1.redeemAllowed,
                        cart1.position,
                        cart1.cardDetails,
                        isSelected,
                        cart1.isSelected
                    )
                    newSelectedCartList.add(modified)
                }
                return newSelectedCartList
            }else if (TextHelper.isNonEmpty(clickType) && clickType == ViyaApp.getAppContext().getString(R.string.skip)) {
                val newCartList = ArrayList<CartPassDetails>()
                for (cart in cartList) {
                    val modified = CartPassDetails(
                        cart.couponId,
                        cart.couponTitle,
                        null,
                        cart.visits,
                        cart.type,
                        cart.amount,
                        cart.quantity,
                        cart.currency,
                        cart.redeemAllowed,
                        cart.position,
                        cart.cardDetails,
                        false,
                        cart.isSelected
                    )
                    newCartList.add(modified)
                }
                return newCartList
            }
        }
        return cartList
    }

    fun validatePassAndMobileRx(phoneNumber : String, list: ArrayList<CartPassDetails>, countryCode : String) : Single<StatusMessage> {
        return Single.create { emitter ->
            emitter.onSuccess(validatePassMobileRequest(phoneNumber, list, countryCode))
        }
    }

    /**
     * Unlike hasSelectedItem, this scans the whole list without stopping early. It gives true if
     * any item is selected and false for an empty list.
     */
    private fun hasSelectedCartItem(items: ArrayList<CartPassDetails>): Boolean {
        var hasSelected = false
        items.forEach {
            if(it.isSelected)
                hasSelected = true
        }
        return hasSelected
    }

    /**
     * The selection check comes first, so with nothing selected the user sees the pass message
     * even when the phone number is also empty. The phone checks then follow the same order as
     * AccessPassCacheStore's validator: empty, containing "null", then not parsable or rejected by
     * PhoneEmailValidator.
     */
    private fun validatePassMobileRequest(phoneNumber: String?, cartList: ArrayList<CartPassDetails>, countryCode : String) : StatusMessage {
        val result: StatusMessage
        if (!hasSelectedCartItem(cartList))
            return StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.select_atleast_one_pass),
                ResultStatus.ERROR_MOBILE)

        result = when {
            phoneNumber.isNullOrEmpty() -> StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.empty_mobile_error),
                ResultStatus.ERROR_MOBILE)
            phoneNumber.contains("null") -> StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.empty_mobile_error),
                ResultStatus.ERROR_MOBILE)
            phoneNumber.toLongOrNull()?.let { PhoneEmailValidator.isValidPhone(it.toString(), countryCode) } != true -> StatusMessage(
                false,
                ViyaApp.getAppContext().getString(R.string.error_invalid_mobile),
                ResultStatus.ERROR_MOBILE)
            else -> StatusMessage(
                true,
                "",
                ResultStatus.SUCCESS)
        }
        return result
    }

    /**
     * Returns true only for a non-empty list in which every item's isSelected is non-null. A null
     * or empty list gives false, and the first null value found also gives false. Whether a set
     * value is true or false does not matter.
     */
    fun isShareListValid(items: MutableList<CouponInfo>?) : Boolean {
        var check = false
        if (TextHelper.hasItems(items)) {
            for (model in items!!) {
                if (model.isSelected == null) {
                    check = false
                    break
                }
                else
                    check = true
            }
        }
        return check
    }

    /**
     * Changes the given items in place: both names are cleared and each couponId is replaced by
     * its AppUtils.decrypt result, so a second call on the same list runs decrypt again on ids it
     * already replaced. The same list object becomes the request's list, even when it is null or
     * empty.
     */
    fun resetShareList(items: MutableList<CouponInfo>?): SharedPassRequest {
        val passRequest = SharedPassRequest()
        if (TextHelper.hasItems(items)) {
            for (model in items!!) {
                model.passName = null
                model.userName = null
                model.couponId = AppUtils.decrypt(model.couponId)
            }
        }
        passRequest.setList(items)
        return passRequest
    }

    /**
     * Only selected cart items add ids, each turned into text and passed through AppUtils.decrypt.
     * A selected item with a null couponId adds a null entry. With a null or empty cart, the id
     * list is empty but the phone number is still set.
     */
    fun buildSharePhoneRequest(
        phoneNumber: String,
        cartList: MutableList<CartPassDetails>?
    ): PhoneCoupons {
        val phoneCoupons = PhoneCoupons()
        val couponIds = mutableListOf<String?>()
        phoneCoupons.setPhoneNumber(phoneNumber)
        if (TextHelper.hasItems(cartList)) {
            for (model in cartList!!) {
                if (model.isSelected)
                    couponIds.add(model.couponId?.let { AppUtils.decrypt(it.toString()) })
            }
        }
        phoneCoupons.setCouponIds(couponIds)
        return phoneCoupons
    }

}
