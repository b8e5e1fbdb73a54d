/*
 * Shows a dialog for changing the signed-in user's mobile number, with a country picker, and
 * starts OTP verification for the new number. The shared OtpViewModel is bound to the layout, and
 * all displayed state lives in its LiveData fields. A forever observer turns UI events into
 * actions such as opening the picker, confirming the number or requesting an OTP. A lifecycle
 * observer follows the OTP request from loading to success or failure. On success this dialog
 * closes, an OtpVerifyFragment opens with the request details, and the picked country is saved to
 * the session.
 */
package com.welriza.viya.changemobile.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.welriza.viya.membership.viewmodel.OtpViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.OtpBinding2
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.profile.presentation.view.Interface.UpdateEmailMobileListener
import com.welriza.viya.util.alertDialog.CustomDialog
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.tt.main.ttcountrypicker.activity.SearchCountryActivity
import com.wasl.viya.app.R
import app.countrypicker.main.picker.util.builder.CountryCodeBuilder
import app.countrypicker.model.CountryModel
import org.koin.java.KoinJavaComponent

class ChangeMobileDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView before setUpScreen runs, so the setup code and both observers rely on it
     * being non-null.
     */
    private var binding: OtpBinding2? = null
    /**
     * Set only by a picker result in onActivityResult. It stays null until the user picks a
     * country, and saveCountryToDatabase then writes nothing.
     */
    private var selectedCountry: CountryModel? = null
    private var currentCountry: CountryModel? = null
    private var confirmDialog: CustomDialog? = null
    /**
     * Holds the verification dialog so a repeated successful resend can dismiss the previous one
     * before showing a new one.
     */
    private var otpFragment: OtpVerifyFragment? = null
    /**
     * Keeps the forever observer so onDestroyView can remove that exact instance.
     */
    private var messageObserver: Observer<StatusData>? = null
    /**
     * Koin resolves the view model on the first access to value, not at construction.
     */
    private val viewModelLazy: Lazy<OtpViewModel?> = KoinJavaComponent.inject(OtpViewModel::class.java)
    private var updateListener: UpdateEmailMobileListener? = null


    /**
     * Called from onResume and after the confirm dialog's onNo callback. It moves the cursor to
     * the end of the current text.
     */
    private fun focusMobileInput() {
        binding!!.editTextMobile.requestFocus()
        binding!!.editTextMobile.setSelection(binding!!.editTextMobile.text.toString().length)
    }

    /**
     * Needs binding to be inflated first. It seeds the view model with the phone number and
     * country, attaches the observers, and puts the button in its idle state.
     */
    private fun setUpScreen() {

        binding!!.viewModel = viewModelLazy.value
        // Uses the fragment itself as lifecycle owner, so bound LiveData updates follow the
        // fragment's lifecycle.
        binding!!.lifecycleOwner = this

        val session = PreferenceStore.getSession()

        // A stored login id means a signed-in user: their number is prefilled and the country
        // comes from the session's country name code and the system language.
        if (!session.userLoginId.isNullOrEmpty()) {
            viewModelLazy.value!!.phoneNumber.value = session.userLoginId
            val builder = CountryCodeBuilder(activity)
            builder.setCountryCode(session.countryNameCode)
            builder.setLanguage(AppUtils.getSystemLanguage())
            currentCountry = builder.build()

            // The same three fields are filled in both branches: the country's index goes to
            // timerSeconds, its dial code to countryCode, and its country code to deviceId.
            viewModelLazy.value!!.timerSeconds.value = currentCountry?.index
            viewModelLazy.value!!.countryCode.value = currentCountry?.dialCode
            viewModelLazy.value!!.deviceId.value = currentCountry?.countryCode
        } else {
            // With no login id, the country is built from the R.string.ae_uppercase and
            // R.string.ar resources.
            val builder = CountryCodeBuilder(activity)
            builder.setCountryCode(resources.getString(R.string.ae_uppercase))
            builder.setLanguage(resources.getString(R.string.ar))
            currentCountry = builder.build()

            viewModelLazy.value!!.timerSeconds.value = currentCountry?.index
            viewModelLazy.value!!.countryCode.value = currentCountry?.dialCode
            viewModelLazy.value!!.deviceId.value = currentCountry?.countryCode

        }

        // If the OTP result already has active observers, this only removes the ones tied to this
        // fragment and adds no new observer. Otherwise it registers observeOtpResponse.
        if (viewModelLazy.value!!.observeOtpResult().hasActiveObservers()) {
            viewModelLazy.value!!.observeOtpResult().removeObservers(this)
        } else {
            observeOtpResponse()
        }

        // Every branch ends in observeMessageStatus, which adds a new forever observer.
        if (viewModelLazy.value != null) {
            if (viewModelLazy.value!!.observeUiEvents().hasActiveObservers()) {
                viewModelLazy.value!!.observeUiEvents().removeObservers(this)
                observeMessageStatus()
            } else {
                observeMessageStatus()
            }
        } else {
            observeMessageStatus()

        }
        // Writes 4 into attemptCount. The error paths reset it to 0.
        viewModelLazy.value!!.attemptCount.value = 4

        setLoadingState(false)

    }

    private fun observeMessageStatus() {
        // This is registered with observeForever, so it receives events regardless of this
        // fragment's lifecycle state until it is removed in onDestroyView.
        viewModelLazy.value!!.observeUiEvents().observeForever(object : Observer<StatusData> {
            // Events arrive from the view model through observeUiEvents.
            override fun onChanged(messgeNotifyStatus: StatusData) {
                when (messgeNotifyStatus.status) {
                    ResultStatus.NO_INTERNET -> {
                        viewModelLazy.value!!.attemptCount.value = 0
                        viewModelLazy.value!!.otpCode.value = this@ChangeMobileDialogFragment.getString(R.string.internet_check)
                    }
                    // Opens the country search screen with request code 200 and passes the app's
                    // language code as COUNTRY_LANG. The pick is handled in onActivityResult.
                    ResultStatus.FLAG_CLICK -> {
                        val intent = Intent(activity, SearchCountryActivity::class.java)
                        intent.putExtra(
                            "COUNTRY_LANG",
                            AppUtils.getLanguageCode()
                        )
                        startActivityForResult(intent, 200)
                    }
                    ResultStatus.UPDATE_CLICK -> {
                        // Sends the raw field text as it is. The confirm dialog, by contrast,
                        // sends the number parsed with toLong.
                        viewModelLazy.value!!.requestOtp("" + binding!!.editTextMobile.text)
                    }
                    ResultStatus.ERROR_MOBILE -> {
                        viewModelLazy.value!!.attemptCount.value = 0
                        viewModelLazy.value!!.otpCode.value = messgeNotifyStatus.data.toString()
                    }
                    // Hides the keyboard and asks the user to confirm the number before any OTP
                    // request.
                    ResultStatus.ERROR_MOBILE_ZERO -> {
                        UiHelper.hideKeyboard(activity)
                        showConfirmDialog()
                    }
                    ResultStatus.SAME_NUMBER_PROFILE -> {
                        UiHelper.showErrorDialogSafely(binding!!.root, messgeNotifyStatus.data.toString(), ViyaApp.context.getString(R.string.incomplete_profile))
                    }
                    else -> {
                    }
                }
            }
        }.also { messageObserver = it })
    }

    private fun observeOtpResponse() {
        // Bound to this fragment's lifecycle, so results are delivered only while it is at least
        // started.
        viewModelLazy.value!!.observeOtpResult().observe(this, object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                // The keyboard is hidden for every status, including LOADING.
                UiHelper.hideKeyboard(activity)
                when (response.status) {
                    ResultStatus.LOADING -> {
                        setLoadingState(true)
                    }
                    ResultStatus.SUCCESS -> {
                        when (response.error) {
                            // Only a success flagged RESEND_OTP moves forward. Any other success
                            // error value is ignored and leaves the loading state as it is.
                            ResultStatus.RESEND_OTP -> {
                                val notificationResponse = response.data as NotificationResponse?
                                notificationResponse?.let {
                                    activity?.let {
                                        UiHelper.showCustomToast(
                                            it,
                                            notificationResponse.message
                                        )
                                    }
                                }

                                setLoadingState(false)
                                // Closes this dialog and any earlier verification dialog, then
                                // opens a fresh OtpVerifyFragment.
                                dismiss()
                                otpFragment?.dismiss()

                                otpFragment = OtpVerifyFragment()
                                // Passes on the listener given through setUpdateListener. If that
                                // was never called, null is passed.
                                otpFragment?.setListener(updateListener)
                                val bundle = Bundle()
                                // Arguments come from the view model: the OTP request, the pending
                                // phone number, the country code held in deviceId, and the fixed
                                // Coming value 103.
                                bundle.putParcelable("Model", viewModelLazy.value!!.otpRequest)
                                bundle.putString("MOBILE_NUM", viewModelLazy.value!!.pendingPhone)
                                bundle.putString("COUNTRY_NAME_CODE", viewModelLazy.value!!.deviceId.value)
                                bundle.putInt("Coming", 103)
                                otpFragment?.arguments = bundle
                                otpFragment?.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
                                otpFragment?.isCancelable = true
                                activity?.supportFragmentManager?.let {
                                    otpFragment?.show(
                                        it,
                                        ChangeMobileDialogFragment::class.java.simpleName
                                    )
                                }
                                // Runs after the new dialog has been shown, so the session gets
                                // the picked country only after a successful OTP request.
                                saveCountryToDatabase()
                            }

                            else -> {}
                        }

                    }
                    ResultStatus.AUTH_FAIL -> {
                        // Leaves the loading state active and hands the request back to the view
                        // model to refresh and retry.
                        viewModelLazy.value!!.refreshAndRetry()
                    }
                    ResultStatus.FAIL_400 -> {
                        setLoadingState(false)
                        viewModelLazy.value!!.attemptCount.value = 0
                        // Compares the server message with the R.string.mobile_number_exists text,
                        // ignoring case. On a match it shows a fixed English sentence instead.
                        if (response.data.toString().equals(resources.getString(R.string.mobile_number_exists), ignoreCase = true)) {
                            viewModelLazy.value!!.otpCode.value = "This number already exists, please enter a new mobile number."
                        } else {
                            viewModelLazy.value!!.otpCode.value = response.data.toString()
                        }
                    }
                    else -> {
                        setLoadingState(false)
                        viewModelLazy.value!!.attemptCount.value = 0
                        viewModelLazy.value!!.otpCode.value = response.data.toString()
                    }
                }

            }
        })
    }

    /**
     * Toggles the button through the view model fields bound in the layout. Loading writes 0 and
     * an empty label and blocks clicks. Idle writes 4 and the label "Update" and allows clicks
     * again.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            viewModelLazy.value!!.retryCount.value = 0
            viewModelLazy.value!!.emailAddress.value = ""
            binding!!.btnContinue.isClickable = false
        } else {
            viewModelLazy.value!!.retryCount.value = 4
            viewModelLazy.value!!.emailAddress.value = "Update"
            binding!!.btnContinue.isClickable = true
        }
    }


    /**
     * Persists the country picked in this dialog to the stored session. If no country was picked,
     * it returns without saving anything.
     */
    private fun saveCountryToDatabase() {
        try {
            if (selectedCountry == null) return

            val session = PreferenceStore.getSession()

            // Check if mobile input is not empty
            val inputField = binding!!.editTextMobile
            // Both branches store the same country code and dial code. The only difference is that
            // a non-empty mobile field is cleared first.
            if (inputField.text != null && inputField.text.toString().isNotEmpty()) {
                binding!!.editTextMobile.setText("")
                session.countryNameCode = selectedCountry!!.countryCode
                session.countryPhoneCode = selectedCountry!!.dialCode
            } else {
                session.countryNameCode = selectedCountry!!.countryCode
                session.countryPhoneCode = selectedCountry!!.dialCode
            }

            // Save the updated session back to PreferenceStore
            PreferenceStore.saveSession(session)

        } catch (e: Exception) {
            // Errors are logged and sent to analytics instead of being passed to the caller.
            AppLogger.error(ChangeMobileDialogFragment::class.java.simpleName, e.message)
            e.message?.let { message -> AnalyticsLogger.log(message) }
            AnalyticsLogger.recordException(e)
        }
    }


    /**
     * Shows a confirmation with the session's dial code and the typed number. A new dialog
     * replaces any one still open.
     */
    private fun showConfirmDialog() {
        val session = PreferenceStore.getSession()
        // The typed text goes through toLong, which drops leading zeros. For example, "0501234567"
        // with dial code 971 is shown as "+971 501234567".
        val finalnumber =
            "+" + session.countryPhoneCode + " " + binding!!.editTextMobile.text.toString().toLong()
        confirmDialog?.let { it.dismiss(); confirmDialog = null }
        confirmDialog = CustomDialog(
            context,
            getString(R.string.num_confirmation),
            getString(R.string.is_ph_corect),
            "$finalnumber", true
        )
        confirmDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        confirmDialog?.setYesButtonText(resources.getString(R.string.edit))
        confirmDialog?.setNoButtonText(resources.getString(R.string.yes))
        confirmDialog?.setCancelable(false)
        confirmDialog?.show()
        confirmDialog?.setYesCallback(object : CustomDialog.SecondCallcack {
            override fun onYes() {
                // Requests the OTP with the same parsed number that the dialog shows, then closes
                // the dialog.
                viewModelLazy.value!!.requestOtp("" + binding!!.editTextMobile.text.toString().toLong())
                confirmDialog!!.dismiss()
            }
        })
        confirmDialog?.setNoCallback(object : CustomDialog.FirstCallcack {
            override fun onNo() {
                // Closes the dialog and returns the user to the input field to edit the number.
                confirmDialog!!.dismiss()
                focusMobileInput()
            }
        })

    }


    /**
     * Builds a title-less, non-cancelable dialog on an empty full-size layout, centered, with a
     * transparent background, full width and height fitted to content, using the DialogAnimation
     * style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val frameLayout: ViewGroup? = activity?.let { ConstraintLayout(it) }
        frameLayout?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog: Dialog? = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        frameLayout?.let { dialog?.setContentView(it) }
        dialog?.setCancelable(false)
        dialog?.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = this.dialog!!
        // Asks for the soft keyboard to be shown when the dialog window gets focus.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts on a result code of 200 and reads the picked CountryModel from the RESULT_MODEL
        // serializable extra.
        if (200 == resultCode) {
            if (data != null && data.extras!!.getSerializable("RESULT_MODEL") != null) {
                selectedCountry = data.extras!!.getSerializable("RESULT_MODEL") as CountryModel
                // Copies the picked country into the same view model fields setUpScreen filled,
                // and keeps it in selectedCountry for saveCountryToDatabase.
                viewModelLazy.value!!.countryCode.value = selectedCountry!!.dialCode
                viewModelLazy.value!!.timerSeconds.value = selectedCountry!!.index
                viewModelLazy.value!!.setCountry(selectedCountry)
                viewModelLazy.value!!.deviceId.value = selectedCountry?.countryCode

            }
            AppLogger.error(
                ChangeMobileDialogFragment::class.java.simpleName,
                "Not get Country"
            )
        }
    }

    /**
     * Inflates the change_mobilenum_dialog layout with data binding, then calls setUpScreen, which
     * depends on binding being set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.change_mobilenum_dialog, container, false
        )
        setUpScreen()
        return binding!!.root
    }

    /**
     * Must be called before an OTP resend succeeds for the listener to reach the verification
     * dialog.
     */
    fun setUpdateListener(listener: UpdateEmailMobileListener?) {
        this.updateListener = listener
    }

    override fun onResume() {
        super.onResume()
        focusMobileInput()
    }

    override fun onDestroyView() {
        // Removes the forever observer. Otherwise it would keep receiving UI events after the view
        // is gone.
        messageObserver?.let { viewModelLazy.value!!.observeUiEvents().removeObserver(it) }
        messageObserver = null
        super.onDestroyView()
    }
}
