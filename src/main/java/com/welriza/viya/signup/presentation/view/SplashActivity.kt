/*
 * Runs the launch screen in three stages. First it starts an asynchronous Firebase Dynamic Link
 * lookup that may set the QR or referral deep-link fields. Next it reuses today's stored SafetyNet
 * attestation, or requests a new one, and saves the result in the session before asking the view
 * model to fetch app-version info. The observed version result leads to a forced-update dialog, an
 * optional-update dialog or the location-permission step, and every permission outcome ends in
 * navigateToNextScreen. That method chooses the next activity from session flags and forwards the
 * deep-link fields, which carry values only if the link lookup finished before navigation.
 */
package com.welriza.viya.signup.presentation.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.welriza.viya.core.application.base.BaseActivity
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.BasketItemBinding
import com.welriza.viya.firebase.AccountAnalytics
import com.welriza.viya.firebase.FirebaseEvents
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.activity.SelectProfileActivity
import com.welriza.viya.net.model.AppUpdateResponse
import com.welriza.viya.net.model.DeviceIntegrityInfo
import com.welriza.viya.auth.RewardsViewModel
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.DeviceInfo
import com.welriza.viya.helpers.LocationClient
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.alertDialog.CustomDialog
import com.tt.util.PermissionDenial
import com.tt.util.permission.PermissionCallback
import com.tt.util.permission.PermissionListener
import com.tt.util.permission.PermissionUtil
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.SecureRandom

class SplashActivity : BaseActivity(), PermissionListener {

    /**
     * Set only by parseDeepLink and read by navigateToNextScreen; false means no QR link has been
     * parsed yet.
     */
    private var isComingFromQrCode: Boolean = false
    private var isComingFromReferralFlow: Boolean = false
    /**
     * Holds the full link string for either a QR or a referral link, and stays null when no link
     * was found.
     */
    private var deepLinkUrl: String? = null
    /**
     * Stays 0 unless parseDeepLink recognised a QR link, in which case it becomes 127.
     */
    private var qrCodeFor: Int = 0
    private var binding: BasketItemBinding? = null
    private val permissionUtil = PermissionUtil()
    /**
     * Filled from a successful view-model result; while it is null, checkAppVersion goes straight
     * to the permission step.
     */
    private var appVersionInfo: AppUpdateResponse? = null
    /**
     * Both dialog references are kept so that a repeated show call dismisses the earlier dialog
     * before building a new one.
     */
    private var regularUpdateDialog: CustomDialog? = null
    private var forcedUpdateDialog: CustomDialog? = null

    /**
     * Koin's inject is a lazy delegate, so the view model is resolved on first access, which
     * happens in initSplashViewModel.
     */
    private val splashViewModel: RewardsViewModel by inject<RewardsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        // Only initialize LocationClient without calling connect()
        LocationClient()

        // The lookup completes asynchronously, so onCreate continues without waiting for the
        // deep-link fields.
        fetchDynamicLink()

        AccountAnalytics.trackDeviceDetails(
            this@SplashActivity,
            "SplashScreen",
            SplashActivity::class.java.simpleName,
            "Splash",
            DeviceInfo.deviceModel,
        )

        initSplashViewModel()
        AppUtils.logDatabaseKey()
    }


    private fun fetchDynamicLink() {
        // Both listeners are registered with the activity as scope, so Play Services drops them
        // when the activity stops.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                pendingDynamicLinkData?.let {
                    val deepLink: Uri? = it.link
                    try {
                        // When the link is null, toString gives the text "null", which contains
                        // neither marker, so parseDeepLink changes nothing.
                        parseDeepLink(deepLink.toString())
                    } catch (e: Exception) {
                        e.message?.let { AnalyticsLogger.log(it) }
                        AnalyticsLogger.recordException(e)
                        AppLogger.warn(SplashActivity::class.java.simpleName, e.message)
                    }
                } ?: AppLogger.warn(
                    SplashActivity::class.java.simpleName, "getDynamicLink:onSuccess : null "
                )

            }
            .addOnFailureListener(this, onFailureListener)

    }

    /**
     * On failure the listener only logs, so the deep-link fields keep their defaults and
     * navigation proceeds without a link.
     */
    private val onFailureListener = OnFailureListener { e ->
        AppLogger.warn(
            SplashActivity::class.java.simpleName,
            "getDynamicLink:onFailure : ${e.message}"
        )
        e.message?.let { AnalyticsLogger.log(it) }
        AnalyticsLogger.recordException(e)
    }

    /**
     * The checks are plain substring tests applied in order, so a link such as
     * ".../m/x?referralCode=y" is treated only as a QR link. A referral link leaves qrCodeFor at
     * 0.
     */
    private fun parseDeepLink(deepLink: String) {
        // QR code deep link
        if (deepLink.contains("/m/")) {
            isComingFromQrCode = true
            deepLinkUrl = deepLink
            qrCodeFor = 127

        } else if (deepLink.contains("referralCode")) {
            isComingFromReferralFlow = true
            deepLinkUrl = deepLink

        }

    }

    // decide from the app version info what to do, either show forced update dialog
    // or regular update dialog or no update dialog
    private fun checkAppVersion() {
        // Every path other than the two update strings leads to requestLocationPermission(783):
        // null info, an empty value, "No Update" and any unknown text all do.
        if (appVersionInfo != null) {
            if (TextHelper.isNonEmpty(appVersionInfo!!.versionAvailablity)) {
                when (appVersionInfo!!.versionAvailablity) {
                    "Forced Update" -> showForcedUpdateDialog(appVersionInfo!!.otaLink)
                    "Regular Update" -> showRegularUpdateDialog(appVersionInfo!!.otaLink)
                    "No Update" -> requestLocationPermission(783)

                    else -> requestLocationPermission(783)
                }

            } else {
                requestLocationPermission(783)
            }
        } else {
            requestLocationPermission(783)
        }
    }

    // force update dialog
    private fun showForcedUpdateDialog(otaLink: String?) {
        // Dismisses any earlier forced dialog so that two of them never stay on screen at once.
        if (forcedUpdateDialog != null) {
            forcedUpdateDialog!!.dismiss()
            forcedUpdateDialog = null
        }

        forcedUpdateDialog = CustomDialog(
            this@SplashActivity, getString(R.string.app_name),
            getString(R.string.update_msg), null, false
        )
        forcedUpdateDialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        forcedUpdateDialog!!.setSingleButtonText(resources.getString(R.string.update))
        // With cancelling disabled and only the update button present, this dialog offers no path
        // onward from the splash screen. The OK callback opens the link without dismissing the
        // dialog.
        forcedUpdateDialog!!.setCancelable(false)
        forcedUpdateDialog!!.show()

        forcedUpdateDialog!!.setOkCallback(object : CustomDialog.OkCallcack {
            override fun onOk() {
                AppUtils.openAppLink(this@SplashActivity, otaLink)
            }
        })
    }

    private fun showRegularUpdateDialog(otaLink: String?) {

        if (regularUpdateDialog != null) {
            regularUpdateDialog!!.dismiss()
            regularUpdateDialog = null
        }

        regularUpdateDialog = CustomDialog(
            this@SplashActivity, getString(R.string.app_name),
            getString(R.string.update_msg), null, true
        )
        regularUpdateDialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        regularUpdateDialog!!.setYesButtonText(resources.getString(R.string.cancel))
        regularUpdateDialog!!.setNoButtonText(resources.getString(R.string.update))
        regularUpdateDialog!!.setCancelable(false)
        regularUpdateDialog!!.show()

        // The No callback dismisses the dialog through getRegularUpdateDialog and continues to the
        // permission step. The Yes callback only opens the link and leaves the dialog showing.
        regularUpdateDialog!!.setNoCallback(object : CustomDialog.FirstCallcack {
            override fun onNo() {
                getRegularUpdateDialog()!!.dismiss()
                requestLocationPermission(783)
            }
        })

        regularUpdateDialog!!.setYesCallback(object : CustomDialog.SecondCallcack {
            override fun onYes() {
                AppUtils.openAppLink(this@SplashActivity, otaLink)
            }
        })
    }

    /**
     * This does not fetch again; it re-runs checkAppVersion with the current appVersionInfo. After
     * a failure with no earlier success that value is null, so the flow moves straight to the
     * permission step.
     */
    private fun retryVersionCheck() {
        toggleProgressBar(false)
        checkAppVersion() // Retry the version check
    }

    /**
     * Only code 783 leads to navigation; any other code is ignored.
     */
    private fun navigateOnPermissionResult(requestCode: Int) {
        when (requestCode) {
            783 -> navigateToNextScreen()
        }
    }

    /**
     * Only request code 783 is handled, and any other code returns without prompting.
     */
    fun requestLocationPermission(requestCode: Int) {

        when (requestCode) {
            783 -> {

                permissionUtil.requestLocationPermission(this@SplashActivity, object : PermissionCallback() {
                    // The branch depends only on whether GPS is enabled, not on the allowed flag.
                    // With GPS off, the work passes to checkLocationAndProceed.
                    override fun onResult(allowed: Boolean) {
                        super.onResult(allowed)
                        if (LocationUtils.isGpsEnabled()) {
                            val session = PreferenceStore.getSession()
                            session.locationAccess = getString(R.string.allowed)
                            session.countryName = LocationUtils.getCountryName()
                            // The session is saved before navigation so that the next screen reads
                            // the updated location access and country.
                            PreferenceStore.saveSession(session)
                            navigateToNextScreen()
                            // finish does not end the current method, so this event is still
                            // logged after navigateToNextScreen has started the next activity.
                            FirebaseEvents.logLocationEvent(
                                this@SplashActivity,
                                "SplashScreen",
                                "Current_Location",
                                LocationUtils.getCountryName(),
                                LocationUtils.getCity(),
                                SplashActivity::class.java.simpleName
                            )
                        } else {
                            checkLocationAndProceed(783)
                        }
                    }


                    // A denial is stored as not_allowed, and the app still moves on, so location
                    // is never a hard requirement.
                    override fun onDenied() {
                        val session = PreferenceStore.getSession()
                        session.locationAccess = getString(R.string.not_allowed)
                        PreferenceStore.saveSession(session)
                        navigateToNextScreen()
                        super.onDenied()
                    }

                }, true, 783)
            }

        }
    }

    // Navigate to the next screen according to the session state
    private fun navigateToNextScreen() {
        // The flags are checked in priority order. A logged-in user with count above 0 and no
        // customer status goes to SelectProfile, and the deep link is dropped. A logged-in user
        // with a QR link goes to Home with the QR extras, and any other logged-in user goes to
        // Home with no extras. A user who is not logged in goes to Login if isTour is set,
        // otherwise to Welcome, and both receive all four extras. Each branch calls finish, so the
        // splash screen leaves the back stack.
        if (PreferenceStore.getSession().isLogin) {
            if (PreferenceStore.getSession().count > 0 && !PreferenceStore.getSession().isCustomerStatus) {
                val intent = Intent(this, SelectProfileActivity::class.java)
                startActivity(intent)
                finish()
            } else if (isComingFromQrCode) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
                intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
                intent.putExtra("QR_CODE_FOR", qrCodeFor)
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else if (PreferenceStore.getSession().isTour) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
            intent.putExtra("IS_COMING_FROM_REFERAL_FLOW", isComingFromReferralFlow)
            intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
            intent.putExtra("QR_CODE_FOR", qrCodeFor)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, WelcomeActivity::class.java)
            intent.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
            intent.putExtra("IS_COMING_FROM_REFERAL_FLOW", isComingFromReferralFlow)
            intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
            intent.putExtra("QR_CODE_FOR", qrCodeFor)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Holds the JWS string from the most recent successful attestation.
     */
    private var jwsResult = ""
    private val secureRandom = SecureRandom()

    /**
     * The nonce is 24 random bytes followed by the bytes of nonceData, so a 13-digit millisecond
     * timestamp gives a 37-byte nonce. The method returns null only if writing to the stream
     * throws an IOException.
     */
    private fun buildNonceBytes(nonceData: String): ByteArray? {
        val byteStream = ByteArrayOutputStream()
        val sixteenRandomBytes = ByteArray(24)
        secureRandom.nextBytes(sixteenRandomBytes)
        try {
            byteStream.write(sixteenRandomBytes)
            byteStream.write(nonceData.toByteArray())
        } catch (e: IOException) {
            return null
        }
        return byteStream.toByteArray()
    }


    // try to fetch the device integrity token
    fun verifySafetyNet() {
        // The progress bar is shown here. Success and failure both end in checkInternetAndFetch,
        // so the version fetch always follows an attestation attempt.
        toggleProgressBar(true)
        val nonceData: String = "" + System.currentTimeMillis()
        val nonce: ByteArray? = buildNonceBytes(nonceData)
        val client: SafetyNetClient = SafetyNet.getClient(this)
        val task: Task<SafetyNetApi.AttestationResponse> = client.attest(nonce!!, "YOUR_SAFETY_NET_API_KEY")
        task.addOnSuccessListener(this, attestationSuccessListener)
            .addOnFailureListener(this, attestationFailureListener)

    }
    // Create a success listener.
    private val attestationSuccessListener = object : OnSuccessListener<SafetyNetApi.AttestationResponse> {
        override fun onSuccess(attestationResponse: SafetyNetApi.AttestationResponse) {
            try {

                // The JWT payload is decoded, parsed into DeviceIntegrityInfo, re-serialised with
                // AppUtils.toJsonPayload and stored together with today's date. Any exception,
                // such as a null payload hitting the non-null assertion, skips storage but still
                // starts the fetch.
                jwsResult = attestationResponse.jwsResult
                AppLogger.debug("okh", decodeJwtPayload(jwsResult))
                val gson = Gson()
                val jsonString: String = decodeJwtPayload(jwsResult)!!
                val obj: DeviceIntegrityInfo = gson.fromJson(jsonString, DeviceIntegrityInfo::class.java)
                val compressedObj: String = AppUtils.toJsonPayload(obj, gson)
                val date = DateUtils2.formatToday("yyyy-MM-dd")
                val session = PreferenceStore.getSession()
                // A null date is stored as an empty string, which does not match the formatted
                // date that isAttestationValid compares against on a later launch.
                if (date != null) {
                    session.lastSaftySuccessDate = date
                } else session.lastSaftySuccessDate = ""
                session.deviceValue = compressedObj
                PreferenceStore.saveSession(session)
                splashViewModel.checkInternetAndFetch()
            } catch (e: Exception) {
                splashViewModel.checkInternetAndFetch()
            }
        }
    }

    // Create a failure listener
    private val attestationFailureListener = object : OnFailureListener {
        // On failure an empty DeviceIntegrityInfo payload is stored, and the success date is left
        // unchanged, so this failure never makes the date check pass.
        override fun onFailure(e: Exception) {
            AppLogger.debug("okh", "onfailure")
            try {
                val gson = Gson()
                val obj: DeviceIntegrityInfo = DeviceIntegrityInfo()
                val jsonString = AppUtils.toJsonPayload(obj, gson)
                val session = PreferenceStore.getSession()
                session.deviceValue = jsonString
                PreferenceStore.saveSession(session)
                splashViewModel.checkInternetAndFetch()
            } catch (e: Exception) {
                splashViewModel.checkInternetAndFetch()
            }
        }
    }

    /**
     * The token must split on dots into exactly three parts: header, payload and signature. The
     * middle part is decoded as URL-safe Base64. A token such as "a.b" returns null, while a
     * malformed Base64 part makes Base64.decode throw.
     */
    fun decodeJwtPayload(jwt: String?): String? {
        if (jwt == null) {
            return null
        }
        val pieces = jwt.split(Regex("\\.")).toTypedArray()
        if (pieces.size == 3) {
            return String(Base64.decode(pieces[1], Base64.URL_SAFE))
        }
        return null
    }

    /**
     * A new LocationClient is connected here. The method navigates only if GPS is enabled;
     * otherwise it returns without navigating.
     */
    fun checkLocationAndProceed(requestCode: Int) {
        val locationClient = LocationClient()
        locationClient.connect(this)
        if (LocationUtils.isGpsEnabled()) {
            navigateOnPermissionResult(requestCode)
        }
    }

    // This function is called with the status of permission provided
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 783 restarts the permission request. Code 1 navigates on OK or CANCELED, and a
        // cancel first clears the saved location. Any other result code does nothing.
        when (requestCode) {
            783 -> requestLocationPermission(
                783
            )

            1 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    navigateOnPermissionResult(783)
                }

                Activity.RESULT_CANCELED -> {
                    LocationUtils.saveLocation(null)
                    navigateOnPermissionResult(783)
                }
            }
        }
    }

    // Handles the result of the location permission request
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {

            when (requestCode) {
                783

                -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.debug(
                        SplashActivity::class.java.simpleName,
                        " Location PERMISSION_GRANTED"
                    )
                    checkLocationAndProceed(requestCode)
                } else permissionUtil.onRequestPermissionsResult(
                    this, requestCode, permissions, grantResults, this
                )
            }
        } catch (e: Exception) {
            e.message?.let { message ->
                AnalyticsLogger.log(message)
                AppLogger.error(SplashActivity::class.java.simpleName, e.message)
            }
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * For 783 the app navigates whatever the denial status is.
     */
    override fun onPermissionResult(requestCode: Int, libStatus: PermissionDenial) {
        when (requestCode) {
            783 -> navigateToNextScreen()
        }
    }

    // True when a stored attestation with basic integrity exists from today
    private fun isAttestationValid(): Boolean {
        // The result is true only when a stored payload exists, its basicIntegrity is non-null and
        // the stored success date equals today's formatted date. A payload stored on an earlier
        // day gives false, which triggers a new attestation.
        val safetyNetResponse: String = PreferenceStore.getSession().deviceValue
        val lastSuccessDate = PreferenceStore.getSession().lastSaftySuccessDate
        var isFetched = true
        val gson = Gson()
        if (safetyNetResponse.isNotEmpty()) {
            // The stored string passes through AppUtils.encrypt before Gson parses it, so it must
            // be in the form that call accepts.
            val obj: DeviceIntegrityInfo = gson.fromJson(
                AppUtils.encrypt(safetyNetResponse),
                DeviceIntegrityInfo::class.java
            )

            val date = DateUtils2.formatToday("yyyy-MM-dd")

            if (obj.basicIntegrity == null || lastSuccessDate != date) {
                isFetched = false

            }
        } else {
            isFetched = false
        }
        Log.v("okh", "fetched or not = $isFetched")
        return isFetched
    }

    private fun observeSplashState() {
        // LOADING shows the progress bar, and SUCCESS stores the version info and runs
        // checkAppVersion. NO_INTERNET, FAIL and FAIL_400 all go to retryVersionCheck, and any
        // other status is ignored. A null emission throws at the non-null assertion.
        splashViewModel.rewardsResult.observe(this@SplashActivity, Observer { response ->
            UiHelper.hideKeyboard(this@SplashActivity)
            when (response!!.status) {
                ResultStatus.LOADING -> toggleProgressBar(true)
                ResultStatus.SUCCESS -> {
                    toggleProgressBar(false)
                    setAppVersionInfo((response as Resource).data as AppUpdateResponse?)
                    checkAppVersion()
                }

                ResultStatus.NO_INTERNET -> retryVersionCheck()
                ResultStatus.FAIL, ResultStatus.FAIL_400 -> retryVersionCheck()
                else -> {}
            }
        })
    }

    // Bind the view model, observe its state and start the integrity check
    protected fun initSplashViewModel() {
        binding!!.setBasketItem(splashViewModel)
        binding!!.setLifecycleOwner(this)

        // On a fresh view model no observers are active, so observeSplashState attaches one. If
        // observers are already active, they are removed and none is added here.
        if (splashViewModel.rewardsResult.hasActiveObservers()) {
            splashViewModel.rewardsResult.removeObservers(this)
        } else {
            observeSplashState()
        }

        // Reusing a valid attestation from today skips the SafetyNet call and goes straight to the
        // version fetch.
        if (isAttestationValid()) {
            splashViewModel.checkInternetAndFetch()
        } else {
            verifySafetyNet()
        }
    }

    // Show or hide the progress bar
    private fun toggleProgressBar(show: Boolean) {
        // The layout binding must already be set, because onCreate assigns it before any caller
        // reaches this method.
        if (show) {
            binding!!.progressHoriz.visibility = View.VISIBLE
        } else {
            binding!!.progressHoriz.visibility = View.GONE
        }
    }

    // Setter for app version info
    fun setAppVersionInfo(appVersionInfo: AppUpdateResponse?) {
        this.appVersionInfo = appVersionInfo
    }

    // Getter for the regular update dialog
    fun getRegularUpdateDialog(): CustomDialog? {
        return regularUpdateDialog
    }

    override fun onPause() {
        super.onPause()
        // Clearing the launch intent's extras and data means that later code reading this intent
        // finds no link data.
        if (intent != null) {
            intent!!.replaceExtras(Bundle())
        }
        intent!!.data = null
    }
}
