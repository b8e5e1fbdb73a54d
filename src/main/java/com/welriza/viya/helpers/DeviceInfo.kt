/*
 * Collects device identity values: the manufacturer and model, ANDROID_ID, a random UUID and the
 * first non-loopback IPv4 address. It also keeps the Firebase instance token stored in the
 * PreferenceStore session. refreshFcmToken picks one of two listener objects depending on whether
 * a token is already saved. Both listeners read the session, set deviceToken and save the session
 * again.
 */
package com.welriza.viya.helpers

import android.os.Build
import android.provider.Settings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.database.PreferenceStore
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.UUID

object DeviceInfo {
     val deviceModel: String?
         get() {
            // Joined with a comma, for example "Google,Pixel 7".
            return Build.MANUFACTURER + "," + Build.MODEL
        }

     val androidId: String
         get() {
            return Settings.Secure.getString(ViyaApp.getAppContext().contentResolver, Settings.Secure.ANDROID_ID)
        }

    @JvmStatic
    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    // Refreshes the stored token when one exists, otherwise stores the first token received
    fun refreshFcmToken() {
        // Without an initialised FirebaseApp (as in Robolectric) FirebaseInstanceId throws: no token then.
        if (FirebaseApp.getApps(ViyaApp.getAppContext()).isEmpty()) return
        // The complete-listener path runs for both success and failure and ignores failures. The
        // success-listener path is only invoked on success.
        if (TextHelper.isNonEmpty(PreferenceStore.getSession().deviceToken)) {
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(TokenRefreshCompleteListener)
        } else {
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenRefreshSuccessListener)
        }
    }

    @JvmStatic
    val localIpAddress: String
        get() {
            // Walks every interface and address in enumeration order and returns the first IPv4
            // address that is not loopback. It returns "" if none exists or enumeration throws a
            // SocketException.
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val networkInterface = en.nextElement()
                    val enumIpAddress: Enumeration<*> = networkInterface.inetAddresses
                    while (enumIpAddress.hasMoreElements()) {
                        val inetAddress = enumIpAddress.nextElement() as InetAddress
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            return inetAddress.hostAddress
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }

            return ""

        }

    private object TokenRefreshCompleteListener : OnCompleteListener<InstanceIdResult> {
        override fun onComplete(task: Task<InstanceIdResult>) {
            if (!task.isSuccessful) {
                return
            }
            AppLogger.error(DeviceInfo::class.java.simpleName, "FCM token received")
            // Reading task.result is done only after the isSuccessful check above, since a failed
            // task has no result.
            task.result.token.let {
                val session = PreferenceStore.getSession()
                it.apply { session.deviceToken = this }
                PreferenceStore.saveSession(session)
            }
        }
    }

    private object TokenRefreshSuccessListener : OnSuccessListener<InstanceIdResult> {
        override fun onSuccess(instanceIdResult: InstanceIdResult) {
            instanceIdResult.token.let {
                val session = PreferenceStore.getSession()
                session.deviceToken = it
                PreferenceStore.saveSession(session)
            }
        }
    }
}
