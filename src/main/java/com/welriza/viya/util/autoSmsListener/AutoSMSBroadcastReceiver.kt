/*
 * Receives the SMS Retriever broadcast and passes its outcome to one listener stored in the
 * companion object, so every receiver instance reports to the listener bound last. A success
 * passes the consent Intent on with request code 2, a timeout calls onTimeout, and any other or
 * missing status is ignored.
 */
package com.welriza.viya.util.autoSmsListener

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.helpers.AppLogger

class AutoSMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Only the SMS retrieved action is handled, compared without regard to case; other intents
        // do nothing.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.action, ignoreCase = true)) {
            val extras = intent.extras
            if (extras != null) {
                // Extract the status code from the received intent
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status?
                val statusCode = status?.statusCode

                // Handle the status code accordingly
                when (statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // With no listener bound the result is dropped. An
                            // ActivityNotFoundException thrown by the listener is logged by its
                            // message, when it has one, and recorded, not rethrown.
                            listener?.onConsentIntent(consentIntent, 2)
                        } catch (e: ActivityNotFoundException) {
                            e.message?.let {
                                AnalyticsLogger.log(it)
                                AppLogger.error(AutoSMSBroadcastReceiver::class.java.simpleName, e.message)
                            }
                            AnalyticsLogger.recordException(e)

                        }
                    }
                    CommonStatusCodes.TIMEOUT -> listener?.onTimeout()

                }
            }
        }
    }

    interface OTPReceiveListener {
        fun onConsentIntent(intent: Intent?, requestCode: Int)
        fun onTimeout()
    }

    companion object {
        private var listener: OTPReceiveListener? = null

        /**
         * bindListener and setListener both replace the shared listener; passing null unbinds it.
         */
        fun bindListener(listener: OTPReceiveListener?) {
            setListener(listener)
        }

        fun setListener(listener: OTPReceiveListener?) {
            Companion.listener = listener
        }
    }
}
