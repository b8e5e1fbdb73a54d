/*
 * Gathers app-wide helpers in one object: Cryptor wrappers, colour and drawable lookups through
 * ViyaApp's context, ApiResponse builders, transaction ids, locale codes, asset reading, intents
 * for dialing, browsing and the store, a device-integrity JSON payload and small edits to the
 * stored session. Many helpers catch their own exceptions and return a default such as an empty
 * string instead of throwing, usually after reporting to AnalyticsLogger. The object's only state
 * is its two public flags, which any caller can read or set. Session updates read the session from
 * PreferenceStore, change one field and save it back.
 */
package com.welriza.viya.helpers

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.net.model.DeviceIntegrityInfo
import com.welriza.viya.util.encryption.Cryptor
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.wasl.viya.app.BuildConfig
import com.wasl.viya.app.R
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.Random

object AppUtils {

    /** Set while the golf booking/payment flow is open. */
    @JvmStatic
    var isInBookingFlow: Boolean = false

    /** Set once the golf player list has been laid out for a course. */
    @JvmStatic
    var playerListFlag: Boolean = false




    /**
     * Returns an empty string when TextHelper finds the input empty or when an exception is
     * caught. The exception is logged and recorded but never rethrown, so callers cannot tell bad
     * input from a failed decrypt.
     */
    @JvmStatic
    fun decrypt(refreshToken: String?): String {
        var decrypted = ""
        try {
            if (TextHelper.isNonEmpty(refreshToken)) {
                val cryptor = Cryptor()
                decrypted = cryptor.decrypt(refreshToken)
            }
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)

        }
        return decrypted
    }

    /**
     * Follows the same contract as decrypt in the other direction: empty input or any caught
     * exception, including one from the non-null assertion, yields an empty string.
     */
    @JvmStatic
    fun encrypt(refreshToken: String?): String {
        var encrypted = ""
        try {
            if (TextHelper.isNonEmpty(refreshToken)) {
                val cryptor = Cryptor()
                encrypted = cryptor.encrypt(refreshToken!!)
            }
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)

        }
        return encrypted
    }

    /**
     * Behaves like encrypt except that it calls Cryptor.encryptNoWrap. Failures still yield an
     * empty string.
     */
    @JvmStatic
    fun encryptNoWrap(refreshToken: String?): String {
        var encrypted = ""
        try {
            if (TextHelper.isNonEmpty(refreshToken)) {
                val cryptor = Cryptor()
                encrypted = cryptor.encryptNoWrap(refreshToken!!)
            }
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)

        }
        return encrypted
    }




    /**
     * Resolves the colour through ViyaApp's context, not through a caller's context. From API 23
     * it uses Context.getColor, and below that the deprecated Resources.getColor.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getColor2(id: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ViyaApp.getAppContext().getColor(
            id
        ) else ViyaApp.getAppContext().resources.getColor(id)

    /**
     * Uses the same API 23 split as getColor2. The result is nullable, so callers must handle
     * null.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getDrawable2(id: Int): Drawable? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ViyaApp.getAppContext().getDrawable(
            id
        ) else ViyaApp.getAppContext().resources.getDrawable(
            id
        )


    /**
     * Only code, status and data are set; errorData and extraData keep ApiResponse's defaults.
     */
    @JvmStatic
    fun createCommonModel(res_code: Int, res_status: ResultStatus?, data: Any?): ApiResponse {
        val apiResponse = ApiResponse()
        apiResponse.code = res_code
        apiResponse.status = res_status
        apiResponse.data = data
        return apiResponse
    }

    @JvmStatic
    fun createCommonModelWithData(
        res_code: Int,
        res_status: ResultStatus?,
        data: Any?,
        errorData: Any?
    ): ApiResponse {
        val apiResponse = ApiResponse()
        apiResponse.code = res_code
        apiResponse.status = res_status
        apiResponse.data = data
        apiResponse.errorData = errorData
        return apiResponse
    }

    /**
     * Sets all five fields, adding extraData to what createCommonModelWithData fills.
     */
    @JvmStatic
    fun createCommonModelWithInfo(
        res_code: Int,
        res_status: ResultStatus?,
        data: Any?,
        errorData: Any?,
        extraData: Any?
    ): ApiResponse {
        val commonUIModel =
            ApiResponse()
        commonUIModel.code = res_code
        commonUIModel.status = res_status
        commonUIModel.data = data
        commonUIModel.errorData = errorData
        commonUIModel.extraData = extraData
        return commonUIModel
    }




    /**
     * Concatenates randomNumber, the current epoch milliseconds, the literal RP and the version
     * name with its dots removed. For example, 482913, then the millisecond count, then RP, then
     * 241 for version 2.4.1. If the version lookup fails, the id ends in RP.
     */
    @JvmStatic
    fun generateTransactionId(): String {
        return randomNumber().toString()+System.currentTimeMillis()+"RP"+getAppVersion().replace(".","")
    }





    /**
     * Uppercases the JVM default locale's language using that same locale, so en becomes EN.
     */
    @JvmStatic
    fun getLanguageCode(): String {
        val lang = Locale.getDefault().language
        return lang.uppercase(Locale.getDefault())
    }

    /**
     * Reads the system configuration, so an app-level locale override does not affect the result.
     * On API 24 and above, the first entry of the locale list is used. A code matching ar in any
     * case is returned as read, and every other language, such as fr, maps to en.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSystemLanguage(): String {
        val locale: Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Resources.getSystem().configuration.locales[0]
            else Resources.getSystem().configuration.locale!!
        val code = locale.language


        return when {
            code.equals("ar", ignoreCase = true) -> code
            else -> {
                "en"
            }
        }
    }

    // Scales a random fraction up until it has at least six digits
    @JvmStatic
    fun randomNumber(): Int {
        // Multiplies a fraction in [0, 1) by 1,000,000, then by 10 until the value reaches 100000.
        // For example, 0.0042 gives 4200, then 42000, then 420000, so the result lies between
        // 100000 and 999999. Any exception yields 123456.
        return try {
            var a = 1000000
            var inner = Random().nextDouble() * a.toDouble()
            while (inner < 100000) {
                a = 10
                inner *= a.toDouble()
            }
            inner.toInt()
        } catch (ex: java.lang.Exception) {
            123456
        }
    }

    @JvmStatic
    fun getAppVersion(): String {
        // Only NameNotFoundException is caught; it is logged and turned into an empty string.
        return try {
            val pInfo: PackageInfo =
                ViyaApp.getAppContext().packageManager.getPackageInfo(ViyaApp.getAppContext().packageName, 0)
            pInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            AppLogger.error(
                AppUtils::class.java.simpleName,
                e.message
            )
            ""
        }
    }

    /**
     * Reads the asset in a single read into a buffer sized by available() and decodes it as UTF-8.
     * An IOException yields an empty string. fileName must be non-null, because the assertion's
     * exception is not caught here.
     */
    @JvmStatic
    fun readAssetFile(fileName: String?, context: Context): String {
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open(fileName!!)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)

            AppLogger.error(
                AppUtils::class.java.simpleName,
                e.message
            )
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)

                AppLogger.error(
                    AppUtils::class.java.simpleName,
                    e.message
                )
            }
        }
        return ""
    }

    @JvmStatic
    fun getOrdinalSuffix(value: Int): String {
        // Matches exact values only, which suits days of a month. For example, 21 gives st, 22
        // gives nd, and 11 to 13 fall through to th.
        return when (value) {
            1, 21, 31 -> "st"
            2, 22 -> "nd"
            3, 23 -> "rd"
            else -> "th"
        }
    }

    fun dialPhone(context: Context, phone: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)

            AppLogger.error(
                AppUtils::class.java.simpleName,
                e.message
            )
        }
    }

    fun openPlayStore(context: Context) {
        // Tries the market scheme first. If no app handles it, the same listing opens as an https
        // page.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            AnalyticsLogger.log(anfe.message!!)
            AnalyticsLogger.recordException(anfe)
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)
                )
            )
        }
    }

    // sit and uat builds open the given link, other builds open the store listing
    fun openAppLink(context: Context, link: String?) {

        // Flavor names are compared ignoring case. In sit and uat builds, an empty link shows a
        // toast instead.
        if (BuildConfig.FLAVOR.equals("sit", ignoreCase = true)|| BuildConfig.FLAVOR.equals("uat", ignoreCase = true))
        {
            if (TextHelper.isNonEmpty(link)) openUrl(link, context) else UiHelper.showToast(
                "OTA not found. Please try after some time"
            )
        }
        else
        {
            openPlayStore(context)
        }



    }

    fun openUrl(link: String?, context: Context) {
        try {
            val uri = Uri.parse(link)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            AppLogger.error(
                AppUtils::class.java.simpleName,
                e.message
            )
        }
    }

    @JvmStatic
    fun toJsonPayload(
        result: DeviceIntegrityInfo,
        gson: Gson
    ): String {
        // Fills the caller's DeviceIntegrityInfo in place, then serializes it with the given Gson.
        // Any exception yields an empty string, and fields set before the failure stay set on the
        // object.
        return try {

            result.setAppVersion("${getAppVersion()}")

            // The device token is set only when both the session and its deviceToken are non-null;
            // otherwise the object keeps its existing token.
            PreferenceStore.getSession()?.let {
                it.deviceToken?.let { it1 ->
                    result.setDeviceToken(it1)
                }

            }


            result.setDeviceId(DeviceInfo.androidId)
            result.setPlatform("Android")
            result.setDeviceIp(DeviceInfo.localIpAddress)
            result.setDeviceModel(DeviceInfo.deviceModel)
            gson.toJson(result)
        } catch (ex: java.lang.Exception) {
            ""
        }
    }

    @JvmStatic
    fun saveDeviceValue(deviceValue: String) {
        // When getSession returns null, nothing is saved and the value is dropped.
        PreferenceStore.getSession()?.let { pssession ->
            pssession.deviceValue = deviceValue
            PreferenceStore.saveSession(pssession)
        }
    }

    @JvmStatic
    fun saveFlag(flag: Boolean) {
        // Uses the same read, change and save as saveDeviceValue, and also does nothing without a
        // session.
        PreferenceStore.getSession()?.let { pssession ->

            pssession.isEncrypted=flag
            PreferenceStore.saveSession(pssession)
        }
    }


    fun killOtherActivities(activity: Activity?) {
        try {
            // The broadcast stays in-process, so only receivers registered with
            // LocalBroadcastManager for this action react. A null activity fails the assertion and
            // is logged like other exceptions.
            val intent = Intent()
            intent.action = "com.package.ACTION_KILL"
            LocalBroadcastManager.getInstance(activity!!).sendBroadcast(intent)
        } catch (e: Exception) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)

            AppLogger.error(
                AppUtils::class.java.simpleName,
                e.message
            )
        }
    }


    // True when the top task belongs to another app
    @Suppress("DEPRECATION")
    fun isAppInBackground(context: Context): Boolean {
        // Checks only the single most recent task, and an empty list counts as foreground. The top
        // activity's package is compared with this app's package ignoring case.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskInfo: List<ActivityManager.RunningTaskInfo?> = am.getRunningTasks(1)
        if (TextHelper.hasItems(taskInfo)) {
            val componentInfo = taskInfo[0]!!.topActivity
            if (!componentInfo!!.packageName.equals(context.packageName, ignoreCase = true))
                return true
        }
        return false
    }

    fun setLightStatusBar(activity: Activity) {
        // On API 23 and above, it ORs in the light-status-bar flag while keeping the existing
        // flags, so status icons draw dark, and it sets the bar to toolbar_pink. Older versions
        // are unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags = activity.window.decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.decorView.systemUiVisibility = flags
            activity.window.statusBarColor = getColor2(R.color.toolbar_pink)
        }
    }


    fun logDatabaseKey()
    {
        try {
            // Sets the analytics user id to the session's memberId. Any exception is logged and
            // recorded rather than thrown.
            AnalyticsLogger.setUserId(PreferenceStore.getSession().memberId)
        }
        catch (e:Exception)
        {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }


    }

}
