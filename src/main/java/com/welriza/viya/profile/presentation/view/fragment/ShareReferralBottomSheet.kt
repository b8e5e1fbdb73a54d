/*
 * Shows a bottom sheet of share buttons for a referral payload that comes from the fragment
 * arguments or, after recreation, from the saved state under the key SHARE_REFERRAL_RESPONSE.
 * onCreateView inflates the layout, loads the ReferralResponse and wires the buttons to onClick.
 * onPause empties the arguments, so a later recreation reads the copy that onSaveInstanceState
 * wrote. Each share button logs a ProfileAnalytics event and dismisses the sheet. It then scans
 * referralContent for the entry of its channel and starts a text/plain ACTION_SEND, or an
 * ACTION_SENDTO e-mail intent, only when a non-empty message was found.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.booking.entity.ReferralResponse
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.ImageButtonBarBinding
import com.welriza.viya.firebase.ProfileAnalytics
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R

/**
 * The class is its own OnClickListener, so one onClick serves all five buttons and dispatches on
 * the clicked view's id.
 */
class ShareReferralBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Null until onCreateView inflates the layout; bindClickListeners and the email branch
     * dereference it with !!, so they rely on onCreateView having run first.
     */
    private var binding: ImageButtonBarBinding? = null
    private var referralResponse: ReferralResponse? = null
    private var cache: HashMap<Any, Any>? = null
    /**
     * Filled by the scans in onClick; the empty string means "nothing found", and each launch is
     * guarded by a check for exactly that value.
     */
    private var smsMessage = ""
    /**
     * Set from the title of an Email entry, or "" when that title is null, which then blocks the
     * e-mail intent.
     */
    private var emailSubject = ""
    /**
     * getPackageInfo throws NameNotFoundException when the package manager does not know the name;
     * that path returns false and also records the exception, so every "not installed" click sends
     * one exception report.
     */
    private fun isPackageInstalled(packagename: String): Boolean {
        val packageManager = requireActivity().packageManager
        return try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
            false
        }
    }


    /**
     * Must run after binding is assigned; onCreateView calls it only after the inflate.
     */
    private fun bindClickListeners() {
        binding!!.smsImg.setOnClickListener(this)
        binding!!.emailImg.setOnClickListener(this)
        binding!!.whatsappImg.setOnClickListener(this)
        binding!!.othersImg.setOnClickListener(this)
        binding!!.txtCancel.setOnClickListener(this)
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.share_referral_bottom_sheet,
            container, false
        )


        // Arguments take precedence. Once onPause has cleared them, a recreated sheet finds null
        // arguments and falls back to the bundle from onSaveInstanceState.
        if (arguments != null) {
            referralResponse = arguments?.getParcelable("SHARE_REFERRAL_RESPONSE")
        } else {
            referralResponse = savedInstanceState?.getParcelable("SHARE_REFERRAL_RESPONSE")
        }
        bindClickListeners()

        return binding!!.root
    }

    override fun onPause() {
        super.onPause()

        // Clearing and nulling the arguments means they are not restored with the fragment, which
        // is what sends a recreation down the savedInstanceState path.
        if (arguments != null) {
            arguments?.run { clear() }
            setArguments(null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreateView reads, so the payload survives recreation
        // even though the arguments were dropped.
        outState.putParcelable("SHARE_REFERRAL_RESPONSE", referralResponse)
    }

    override fun onClick(v: View) {

        when (v.id) {

            // Cancel records the answer "No" with a null channel and only dismisses; no intent is
            // started.
            R.id.txt_cancel -> {
                try {
                    ProfileAnalytics.trackProfileEvent(
                        getContext(),
                        "My_Profile_Referral_Code",
                        "ShareReferralBottomSheetScreen",
                        ShareReferralBottomSheet::class.java.simpleName, "No", null, false, null
                    )
                } catch (ex: Exception) {
                    AppLogger.error(ShareReferralBottomSheet::class.java.simpleName, ex.message)
                    ex.message?.let { AnalyticsLogger.log(it) }
                    AnalyticsLogger.recordException(ex)
                }
                dismiss()
            }

            R.id.sms_img -> {

                // The analytics call is wrapped so that a thrown exception is logged and reported
                // but never stops the dismissal or the share that follows.
                try {
                    ProfileAnalytics.trackProfileEvent(
                        getContext(),
                        "My_Profile_Referral_Code",
                        "ShareReferralBottomSheetScreen",
                        ShareReferralBottomSheet::class.java.simpleName, "yes", "SMS", false, null
                    )
                } catch (ex: Exception) {
                    AppLogger.error(ShareReferralBottomSheet::class.java.simpleName, ex.message)
                    ex.message?.let { AnalyticsLogger.log(it) }
                    AnalyticsLogger.recordException(ex)
                }
                dismiss()
                // Every SMS entry with content overwrites smsMessage, so the last one wins, while
                // a null item or null content hits break and keeps the earlier value. Examples:
                // [SMS "Hi", Email, SMS "Yo"] gives "Yo"; [SMS "Hi", SMS with null content] gives
                // "Hi".
                var index = 0
                while (index < (referralResponse!!.referralContent?.size ?: 0)) {

                    if ("SMS".equals(referralResponse!!.referralContent?.get(index)?.communicationType, ignoreCase = true)) {

                        val referralItem = referralResponse!!.referralContent?.get(index) ?: break
                        smsMessage = referralItem.content ?: break

                    }

                    index++


                }
                if (!smsMessage.equals("", ignoreCase = true)) {
                    // getDefaultSmsPackage returns null when no default SMS app is set; the intent
                    // is then left without a package, so the system resolves it among all
                    // ACTION_SEND handlers.
                    val defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(getContext())
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, smsMessage)
                    if (defaultSmsPackage != null) {
                        sendIntent.setPackage(defaultSmsPackage)
                    }
                    startActivity(sendIntent)
                }


            }

            R.id.whatsapp_img -> {


                // The sheet is dismissed before the install check, and the analytics answer ("yes"
                // or "No") is chosen by that check rather than logged up front.
                dismiss()
                if (isPackageInstalled("com.whatsapp")) {
                    try {
                        ProfileAnalytics.trackProfileEvent(
                            getContext(),
                            "My_Profile_Referral_Code",
                            "ShareReferralBottomSheetScreen",
                            ShareReferralBottomSheet::class.java.simpleName, "yes", "Whatsapp", false, null
                        )
                    } catch (ex: Exception) {
                        AppLogger.error(ShareReferralBottomSheet::class.java.simpleName, ex.message)
                        ex.message?.let { AnalyticsLogger.log(it) }
                        AnalyticsLogger.recordException(ex)
                    }

                    var index = 0
                    while (index < (referralResponse?.referralContent?.size ?: 0)) {

                        // The text shared through this button is also taken from the entry whose
                        // communicationType is SMS.
                        if ("SMS".equals(referralResponse?.referralContent?.get(index)?.communicationType, ignoreCase = true)) {
                            val referralItem = referralResponse!!.referralContent?.get(index) ?: break
                            smsMessage = referralItem.content ?: break
                        }

                        index++


                    }
                    if (!smsMessage.equals("", ignoreCase = true)) {
                        val sharingIntent = Intent()
                        sharingIntent.setAction(Intent.ACTION_SEND)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, smsMessage)
                        sharingIntent.setType("text/plain")
                        sharingIntent.setPackage("com.whatsapp")
                        startActivity(sharingIntent)
                    }
                } else {

                    try {
                        ProfileAnalytics.trackProfileEvent(
                            getContext(),
                            "My_Profile_Referral_Code",
                            "ShareReferralBottomSheetScreen",
                            ShareReferralBottomSheet::class.java.simpleName, "No", "Whatsapp", false, null
                        )
                    } catch (ex: Exception) {
                        AppLogger.error(ShareReferralBottomSheet::class.java.simpleName, ex.message)
                        ex.message?.let { AnalyticsLogger.log(it) }
                        AnalyticsLogger.recordException(ex)
                    }


                    // The error dialog is anchored on rootLayout; with a null binding or root
                    // nothing is shown, and any exception from showing it is logged instead of
                    // propagated.
                    try {
                        binding?.rootLayout?.let { rootView ->
                            UiHelper.showErrorDialogSafely(rootView, getString(R.string.app_not_installed), resources.getString(R.string.referral_code))
                        }
                    } catch (ex:Exception) {
                        AppLogger.error(ShareReferralBottomSheet::class.java.simpleName, ex.message)
                        ex.message?.let { AnalyticsLogger.log(it) }
                        AnalyticsLogger.recordException(ex)
                    }
                }

            }

            // No package check here: createChooser with a null title lets the user pick any
            // ACTION_SEND target.
            R.id.others_img -> {
                try {
                    ProfileAnalytics.trackProfileEvent(
                        getContext(),
                        "My_Profile_Referral_Code",
                        "ShareReferralBottomSheetScreen",
                        ShareReferralBottomSheet::class.java.simpleName, "Yes", "Others", false, null
                    )
                } catch (ex: Exception) {
                    AppLogger.error(ShareReferralBottomSheet::class.java.simpleName, ex.message)
                    ex.message?.let { AnalyticsLogger.log(it) }
                    AnalyticsLogger.recordException(ex)
                }
                dismiss()

                var index = 0
                while (index < (referralResponse!!.referralContent?.size ?: 0)) {

                    if ("SMS".equals(referralResponse!!.referralContent?.get(index)?.communicationType, ignoreCase = true)) {


                        val referralItem = referralResponse!!.referralContent?.get(index) ?: break
                        smsMessage = referralItem.content ?: break

                    }

                    index++


                }
                if (!smsMessage.equals("", ignoreCase = true)) {


                    val sharingIntent = Intent()
                    sharingIntent.setAction(Intent.ACTION_SEND)
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, smsMessage)
                    sharingIntent.setType("text/plain")
                    startActivity(Intent.createChooser(sharingIntent, null))


                }
            }
            R.id.email_img -> {

                dismiss()
                // As with the whatsapp button, the sheet is dismissed first and the event is
                // logged only after the install check.
                if (isPackageInstalled("com.google.android.gm")) {
                    try {
                        ProfileAnalytics.trackProfileEvent(
                            getContext(),
                            "My_Profile_Referral_Code",
                            "ShareReferralBottomSheetScreen",
                            ShareReferralBottomSheet::class.java.simpleName, "yes", "Email", false, null
                        )
                    } catch (ex: Exception) {
                        AppLogger.error(ShareReferralBottomSheet::class.java.simpleName, ex.message)
                        ex.message?.let { AnalyticsLogger.log(it) }
                        AnalyticsLogger.recordException(ex)
                    }
                    var index = 0
                    while (index < (referralResponse!!.referralContent?.size ?: 0)) {

                        // Both tests run on the same item in each pass; since they compare against
                        // different type strings, one entry feeds either the subject or the body,
                        // never both.
                        if ("Email".equals(referralResponse!!.referralContent?.get(index)?.communicationType, ignoreCase = true)) {
                            emailSubject = referralResponse!!.referralContent?.get(index)?.title ?: ""
                            // the e-mail entry's content is read but not kept; the body comes from the SMS entry
                            referralResponse!!.referralContent?.get(index)?.content.toString()
                        }

                        if ("SMS".equals(referralResponse!!.referralContent?.get(index)?.communicationType, ignoreCase = true)) {

                            val referralItem = referralResponse!!.referralContent?.get(index) ?: break
                            smsMessage = referralItem.content ?: break
                        }

                        index++


                    }
                    // Both values must be non-empty. [Email titled "Join", SMS "Code X"] gives
                    // subject "Join" and body "Code X"; with no usable SMS entry nothing is
                    // launched.
                    if (!emailSubject.equals("", ignoreCase = true) && !smsMessage.equals("", ignoreCase = true)) {
                        // ACTION_SENDTO takes its target from the data URI parsed from the emailto
                        // string resource, while subject and body travel as extras.
                        val sendIntent = Intent(Intent.ACTION_SENDTO)
                        sendIntent.data = Uri.parse(ViyaApp.getInstance().getString(R.string.emailto))
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                        sendIntent.putExtra(Intent.EXTRA_TEXT, smsMessage)
                        startActivity(sendIntent)
                    }
                } else

                {


                    try {
                        ProfileAnalytics.trackProfileEvent(
                            getContext(),
                            "My_Profile_Referral_Code",
                            "ShareReferralBottomSheetScreen",
                            ShareReferralBottomSheet::class.java.simpleName, "No", "Email", false, null
                        )
                    } catch (ex: Exception) {
                        AppLogger.error(ShareReferralBottomSheet::class.java.simpleName, ex.message)
                        ex.message?.let { AnalyticsLogger.log(it) }
                        AnalyticsLogger.recordException(ex)
                    }
                    // Unlike the whatsapp branch, this call is not wrapped in try/catch and
                    // dereferences binding with !!.
                    UiHelper.showErrorDialogSafely(binding!!.rootLayout, getString(R.string.app_not_installed), resources.getString(R.string.referral_code))
                }

            }

            else -> {}
        }


    }

    /**
     * The safe call makes this a no-op while cache is null.
     */
    fun clearCache() {
        cache?.clear()
    }

    /**
     * Releases the cached entries when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
