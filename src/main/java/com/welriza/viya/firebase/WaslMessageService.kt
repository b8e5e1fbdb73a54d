/*
 * Saves each new push token into the session and turns each incoming push into either a local
 * broadcast or a shown notification. A push tagged with one of the silent tags is rebroadcast
 * under that tag with its data as extras, and nothing is shown; any other push first broadcasts
 * NOTIFICATION_LIST, then builds a notification whose tap opens HomeActivity.
 */
package com.welriza.viya.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.wasl.viya.app.R
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.ImageUtils
import com.welriza.viya.home.presentation.view.activity.HomeActivity

/**
 * The app's push-message service (Firebase Cloud Messaging). A push names its screen in SCREEN_TAG
 * with the extras that HomeActivity reads; the silent ones are relayed to the open screen as local
 * broadcasts, the others are shown and open HomeActivity when tapped.
 */
class WaslMessageService : FirebaseMessagingService() {

    /**
     * Loads, changes and saves the session in one pass; the token is the only field changed.
     */
    override fun onNewToken(token: String) {
        val session = PreferenceStore.getSession()
        session.deviceToken = token
        PreferenceStore.saveSession(session)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val screenTag = data["SCREEN_TAG"]
        val broadcasts = LocalBroadcastManager.getInstance(this)
        // A null tag is not in the set, so an untagged push falls through to a visible
        // notification.
        if (screenTag in SILENT_ACTIONS) {
            val relay = Intent(screenTag)
            data.forEach { (key, value) -> relay.putExtra(key, value) }
            broadcasts.sendBroadcast(relay)
            return
        }
        broadcasts.sendBroadcast(Intent("NOTIFICATION_LIST"))

        // contentId serves as both the PendingIntent request code and the notification id: two
        // pushes with contentId 42 leave one notification, and FLAG_UPDATE_CURRENT gives its tap
        // the later push's extras.
        val contentId = FormatUtils.parseInt(data["contentId"])
        val open = Intent(this, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("Notification", true)
            .putExtra("SCREEN_TAG", screenTag)
            .putExtra("contentId", contentId)
            .putExtra("TYPE_ID", FormatUtils.parseInt(data["TYPE_ID"]))
            .putExtra("orderId", data["orderId"])
            .putExtra("offerType", data["offerType"])
        // Android 12 and later require PendingIntents to declare mutability; the extras are fixed
        // once the intent is built.
        val tap = PendingIntent.getActivity(
            this, contentId, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; creating an existing channel id again does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.place_holder_viya)
            .setContentTitle(message.notification?.title ?: data["title"])
            .setContentText(message.notification?.body ?: data["body"])
            .setAutoCancel(true)
            .setContentIntent(tap)
        (message.notification?.imageUrl?.toString() ?: data["image"])?.let { url ->
            ImageUtils.loadBitmapFromUrl(url)?.let {
                // A picture is added only when a bitmap loads; a null result leaves a text-only
                // notification.
                builder.setLargeIcon(it).setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
            }
        }
        manager.notify(contentId, builder.build())
    }

    private companion object {
        const val CHANNEL_ID = "viya_notifications"
        /**
         * Matched exactly against SCREEN_TAG; a matching push is relayed and not shown.
         */
        val SILENT_ACTIONS = setOf(
            "DINE_SILENT_PAYMENT_CONFIRMATION",
            "COUPON_CHECKIN_CONFIRMATION",
            "FORCE_CHECKOUT_SILENT_NOTIFICATION",
            "LEAD_CHECK_OUT_SILENT_NOTIFICATION",
        )
    }
}
