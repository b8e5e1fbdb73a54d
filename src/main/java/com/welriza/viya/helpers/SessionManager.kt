/*
 * Logs the user out by wiping the local database off the main thread, then resetting stored
 * preferences and restarting the UI at the login or welcome screen. logoutAsync runs
 * ClearDatabaseAction on the io scheduler. Back on the main thread it calls
 * clearSessionAndNavigate whether the wipe succeeded or failed, so a database error does not block
 * logout. clearSessionAndNavigate copies the values that must survive before calling
 * PreferenceStore.clear(), then writes them into a fresh session.
 */
package com.welriza.viya.helpers

import android.content.Context
import android.content.Intent
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.signup.presentation.view.LoginActivity
import com.welriza.viya.signup.presentation.view.WelcomeActivity
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SessionManager {

    @JvmStatic
    fun logoutAsync(context: Context?, leadType: String?) {
        Completable.fromAction(ClearDatabaseAction)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A null context skips the reset and navigation, but the tables are still
                    // cleared.
                    context?.let { clearSessionAndNavigate(it, leadType) }
                },
                {
                    // Failures are only logged, and logout continues the same way as on success.
                    AppLogger.error(
                        SessionManager::class.java.simpleName,
                        "" + it.message
                    )
                    context?.let { clearSessionAndNavigate(it, leadType) }
                }
            )
    }

    private fun clearSessionAndNavigate(context: Context, deepLink: String?) {
        // Keep device and login details across the session reset
        val countryNameCode = PreferenceStore.getSession().countryNameCode
        val countryPhoneCode = PreferenceStore.getSession().countryPhoneCode
        val userId = PreferenceStore.getSession().userLoginId
        val deviceToken = PreferenceStore.getSession().deviceToken
        val deviceValue = PreferenceStore.getSession().deviceValue
        // The reads above must happen before this clear, or the preserved values would be lost.
        PreferenceStore.clear()
        val userSession = PreferenceStore.getSession()
        userSession.activeTabForCart = null
        userSession.subActiveTabforCart = null
        userSession.isLogin = false
        userSession.deviceToken = deviceToken
        userSession.profilePathLocal = ""
        userSession.userLoginId = userId
        userSession.countryNameCode = countryNameCode
        userSession.countryPhoneCode = countryPhoneCode
        userSession.isUserMemberAsNonMember = false
        userSession.isTour = false
        userSession.deviceValue = AppUtils.encrypt(deviceValue)
        // Any leadType containing LAND_ON_LOGIN_SCREEN, in any letter case, leads to
        // LoginActivity; null or any other value leads to WelcomeActivity.
        if (deepLink != null && deepLink.contains("LAND_ON_LOGIN_SCREEN", ignoreCase = true)) {
            PreferenceStore.saveSession(userSession)
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot
            // return to logged-in screens, and lets a non-activity context start the activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        } else {
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
