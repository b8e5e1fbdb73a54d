/*
 * Logs listing, category and cart analytics events through AnalyticsLogger. Each method builds its
 * own map of extra parameters and makes one logEvent call, with null in the two slots after the
 * screen name. User_ID comes from the session's memberId only when profileRes is non-null, and a
 * null optional argument leaves its key out of the map. The cart method also flattens a list of
 * CartPassDetails into two comma-joined strings, one of coupon titles and one of amounts, whose
 * entries line up by position.
 */
package com.welriza.viya.firebase

import android.content.Context
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.util.firebase.AnalyticsLogger

object ListingTracker {

    /**
     * Sends only the optional User_ID entry, with the extra string passed through unchanged.
     */
    fun logUserEvent(context: Context?, screenName: String?, eventName: String?, extra: String?) {
        val extraParams = HashMap<String, String>()
        if (PreferenceStore.getSession().profileRes != null) {
            extraParams["User_ID"] = PreferenceStore.getSession().memberId
        }
        AnalyticsLogger.logEvent(
            context,
            eventName,
            screenName, null, null, extraParams, extra
        )
    }

    fun logListingEvent(
        context: Context?,
        screenName: String?,
        category: String?,
        listingId: String?,
        price: String?,
        eventName: String?,
        extra: String?
    ) {
        val extraParams = HashMap<String, String>()
        if (PreferenceStore.getSession().profileRes != null) {
            extraParams["User_ID"] = PreferenceStore.getSession().memberId
        }
        category?.let { extraParams["category"] = it }
        // The id goes under listing_id here, while logCategoryEvent stores its id under
        // listing_name. Reports that read one key will not see the other.
        listingId?.let { extraParams["listing_id"] = it }
        // Price is stored as the caller's string, with no formatting or validation.
        price?.let { extraParams["price"] = it }
        AnalyticsLogger.logEvent(
            context,
            eventName,
            screenName,
            null,
            null,
            extraParams,
            extra
        )
    }

    fun logCategoryEvent(
        context: Context?,
        screenName: String?,
        category: String?,
        listingId: String?,
        eventName: String?,
        extra: String?
    ) {
        val extraParams = HashMap<String, String>()
        if (PreferenceStore.getSession().profileRes != null) {
            extraParams["User_ID"] = PreferenceStore.getSession().memberId
        }
        category?.let { extraParams["category"] = it }
        listingId?.let { extraParams["listing_name"] = it }
        AnalyticsLogger.logEvent(
            context,
            eventName,
            screenName,
            null,
            null,
            extraParams,
            extra
        )
    }

    fun logCartEvent(
        context: Context?,
        screenName: String?,
        category: String?,
        list: ArrayList<CartPassDetails>?,
        eventName: String?,
        extra: String?
    ) {
        // Both builders are filled in the same loop, so the nth title and the nth amount hold the
        // same position in their strings.
        val stringBuilder = StringBuilder()
        val priceBuilder = StringBuilder()
        val extraParams = HashMap<String, String>()
        if (PreferenceStore.getSession().profileRes != null) {
            extraParams["User_ID"] = PreferenceStore.getSession().memberId
        }
        category?.let { extraParams["category"] = it }
        // A null or empty list adds neither listing_name nor price, but the event is still logged
        // with the other keys.
        if (list != null) {
            if (list.size > 0) {
                // Comma-separated titles and amounts of all items
                for (cartItem in list) {
                    // For items titled A and B with amounts 10 and 20, the builders hold A,B, and
                    // 10,20, before the helpers below run.
                    stringBuilder.append(cartItem.couponTitle)
                    stringBuilder.append(",")
                    priceBuilder.append(cartItem.amount)
                    priceBuilder.append(",")
                }
                // Each builder goes through removeTrailingComma, and its string goes through
                // truncateToHundred, before it is stored. Titles and prices are therefore handled
                // alike.
                TextHelper.removeTrailingComma(stringBuilder)
                val appendString = TextHelper.truncateToHundred(stringBuilder.toString())
                extraParams["listing_name"] = appendString
                TextHelper.removeTrailingComma(priceBuilder)
                val priceString = TextHelper.truncateToHundred(priceBuilder.toString())
                extraParams["price"] = priceString
            }
        }
        AnalyticsLogger.logEvent(
            context,
            eventName,
            screenName,
            null,
            null,
            extraParams,
            extra
        )
    }
}
