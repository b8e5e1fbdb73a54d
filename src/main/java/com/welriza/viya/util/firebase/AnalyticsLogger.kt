/*
 * Routes events, messages, exceptions and user ids to Crashlytics when it is available, and writes
 * events to the debug log in any case. Availability is checked on each call, so calls made before
 * Firebase starts are dropped instead of failing.
 */
package com.welriza.viya.util.firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.helpers.AppLogger

/**
 * Sends events and crash reports to Crashlytics (events as log lines with their parameters). Does
 * nothing but the local log while no FirebaseApp is initialised.
 */
object AnalyticsLogger {

    /**
     * Null when the app object is missing or no FirebaseApp exists for it.
     */
    private fun crashlytics(): FirebaseCrashlytics? =
        if (ViyaApp.getInstance() == null || FirebaseApp.getApps(ViyaApp.getInstance()).isEmpty()) null
        else FirebaseCrashlytics.getInstance()

    fun logEvent(context: Context?, screenName: String?, eventName: String?, key: String?, value: String?, params: Map<String, String>, itemData: String?) {
        // E.g. screen "Dine", event "Pay", key null, params {Status=OK} and item "tag" give
        // "Dine/Pay {Status=OK} tag"; a key "k" with value "v" adds "k=v " before the map.
        val event = "$screenName/$eventName ${key?.let { "$it=$value " } ?: ""}$params $itemData"
        AppLogger.debug("AnalyticsLogger", event)
        crashlytics()?.log(event)
    }

    fun logEventWithProperties(context: Context?, screenName: String?, eventName: String?, key: String?, value: String?, params: Map<String, String>, userProperties: Map<String, String>, itemData: String?) {
        // Each property becomes a Crashlytics custom key, set before the event line is logged.
        userProperties.forEach { (name, property) -> crashlytics()?.setCustomKey(name, property) }
        logEvent(context, screenName, eventName, key, value, params, itemData)
    }

    @JvmStatic
    fun log(message: String?) {
        message?.let { crashlytics()?.log(it) }
    }

    @JvmStatic
    fun recordException(e: Throwable) {
        crashlytics()?.recordException(e)
    }

    @JvmStatic
    fun setUserId(id: String) {
        crashlytics()?.setUserId(id)
    }
}
