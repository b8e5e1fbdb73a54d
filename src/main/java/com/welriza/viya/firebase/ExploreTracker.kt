/*
 * Sends explore-screen analytics events through AnalyticsLogger. Each method builds a fresh string
 * map of extra parameters and makes one logEvent call, with null in the two slots between the
 * screen name and the map. User_ID is taken from the session's memberId only when the session's
 * profileRes is non-null, so events without a profile carry no user id. The object keeps no state
 * of its own and reads the session again on every call.
 */
package com.welriza.viya.firebase

import android.content.Context
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.util.firebase.AnalyticsLogger

object ExploreTracker {

    /**
     * Logs the event with at most the User_ID entry in the map, and passes the extra string
     * through unchanged.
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

    fun logExploreEvent(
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
        // The category entry is always the literal Explore here. A null listingId leaves
        // listing_name out instead of storing a null value.
        extraParams["category"] = "Explore"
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

    fun logExploreItemEvent(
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
        // This builds the same map as logExploreEvent, so the two events differ only by the
        // eventName the caller passes.
        extraParams["category"] = "Explore"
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

}
