/*
 * Runs a four-digit one-time-code entry screen. Digits typed into a hidden field are copied one
 * per visible box, each shown briefly and then masked, and the fourth digit triggers the Next
 * button. UI events from OtpVerificationViewModel start the verify or resend calls, and its
 * response stream drives the loading state, error dialogs and, on success, the move to
 * ForgotPasswordActivity (launch code 102) or SetPasswordActivity. An SMS User Consent receiver
 * can fill the boxes from an incoming message, and it is released when the timer ends, on consent,
 * at a tick cutoff or on destroy. The fields otpStage, otpSentFlag and resendCount carry state
 * between these flows.
 */
package com.welriza.viya.signup.presentation.view

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.net.model.MembershipInfo
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.auth.OtpVerificationViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseActivity
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.uiwidget.RPTextView
import com.welriza.viya.core.uiwidget.RPTimerText
import com.welriza.viya.databinding.ScreenBinding
import com.welriza.viya.firebase.FirebaseEvents
import com.welriza.viya.firebase.OtpAnalytics
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.autoSmsListener.AutoSMSBroadcastReceiver
import com.wasl.viya.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Matcher
import java.util.regex.Pattern

class OtpActivity :
    BaseActivity(),
    CommonCallBackListner,
    AutoSMSBroadcastReceiver.OTPReceiveListener,
    TextWatcher,
    View.OnFocusChangeListener,
    View.OnKeyListener {

    companion object {
        /**
         * Makes the given field focusable, also in touch mode, and requests focus for it; a null
         * field is ignored. onFocusChange uses it to send focus back to the hidden field.
         */
        fun focusAndShow(editText: EditText?) {
            editText?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

    private val viewModel: OtpVerificationViewModel by viewModel()
    private lateinit var binding: ScreenBinding
    private lateinit var hostContext: Context

    /**
     * Counts successful resends. incrementAttempts adds one after each RESEND_OTP success, and the
     * new total goes to the resend analytics event.
     */
    private var resendCount: Int = 0
    /**
     * Chooses which loading indicator setLoadingState drives. 0 uses retryCount and messageText,
     * and 1, set before a resend, uses attemptCount. setNextButtonLoading puts it back to 0 when
     * loading ends.
     */
    private var otpStage: Int = 0
    private var isComingFromReferralFlow: Boolean = false
    private var deepLinkUrl: String? = null

    /**
     * Delay in milliseconds before a freshly typed digit is masked by PinMaskRunnable.
     */
    private val FOCUS_DELAY_MS = 300
    /**
     * Parcelable from the launching intent. A code of 102 selects the forgot-pin path for verify,
     * resend and navigation.
     */
    private var startupData: ApiResponse? = null

    protected open fun onInitHook() {}

    /**
     * Order matters here: the SMS receiver is registered and the keyboard is requested on the
     * hidden field before initViews binds the view model, and the pin listeners are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        registerSmsRetriever()
        showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
        initViews()
        setupPinListeners()
    }

    override fun onPause() {
        super.onPause()
        // startupData and the referral and deep-link values were already copied into fields by
        // initViews, so clearing the intent's extras and data here does not change what this
        // screen uses.
        intent?.replaceExtras(Bundle())
        intent?.data = null
    }

    private var smsReceiver: AutoSMSBroadcastReceiver? = null

    private fun setupPrivacyText(textView: RPTextView) {
        TextHelper.setTermsAndPrivacyText(textView, this)
        viewModel.errorMessage.value = PreferenceStore.getSession().userLoginId
    }

    /**
     * Registers only when the session's verifyNumberRes has a non-empty referenceId. The null
     * sender passed to startSmsUserConsent places no sender filter on the consent request. Any
     * earlier receiver is unregistered before a new one is created, so a resend does not leave two
     * receivers registered. Exceptions are logged and recorded, not rethrown.
     */
    private fun registerSmsRetriever() {
        try {
            val member: MembershipInfo? = PreferenceStore.getSession().verifyNumberRes
            if (TextHelper.isNonEmpty(member?.referenceId)) {
                val client = SmsRetriever.getClient(this)
                client.startSmsUserConsent(null)
                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                smsReceiver?.let { unregisterReceiver(it) }
                smsReceiver = AutoSMSBroadcastReceiver()
                // The listener is set on the receiver class and not on the instance, so the
                // callbacks reach this activity.
                AutoSMSBroadcastReceiver.setListener(this)
                registerReceiver(smsReceiver, filter)
            }
        } catch (e: Exception) {
            e.message?.let {
                AnalyticsLogger.log(it)
                AppLogger.error(OtpActivity::class.java.simpleName, e.message)
            }
            AnalyticsLogger.recordException(e)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // smsReceiver is null once the timer, the tick cutoff or the consent path has already
            // unregistered it. An unregister that fails is caught and logged below.
            smsReceiver?.let {
                unregisterReceiver(it)
            }
        } catch (e: Exception) {
            e.message?.let {
                AnalyticsLogger.log(it)
                AppLogger.error(OtpActivity::class.java.simpleName, e.message)
            }
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * Marks the code as freshly sent and starts the countdown again. The RESEND_OTP success branch
     * calls the view's cancelTimer first, then this method.
     */
    private fun cancelTimer() {
        otpSentFlag = "YES"
        binding.timerText.startTimer()
    }

    /**
     * Joins the four visible boxes in order. Empty boxes add nothing, so "1", "", "3", "" gives
     * "13".
     */
    private fun getEnteredOtp(): String {
        return binding.otpViewPinLayout.pinFirstEdittext.text.toString() +
                binding.otpViewPinLayout.pinSecondEdittext.text.toString() +
                binding.otpViewPinLayout.pinThirdEdittext.text.toString() +
                binding.otpViewPinLayout.pinForthEdittext.text.toString()
    }

    private fun observeMessageStatus() {
        // Every event hides the keyboard first, then branches on the status.
        viewModel.getUiEvents().observe(this) { messageNotifyStatus ->
            UiHelper.hideKeyboard(this)
            when (messageNotifyStatus.status) {
                ResultStatus.NEXT_CLICK -> {
                    // Launch code 102 sets request code 102 and checks the entry with
                    // checkSecondaryField. Any other code uses checkPrimaryField and logs
                    // otpSentFlag, which tells whether the timer was still running.
                    if (startupData?.code == 102) {
                        FirebaseEvents.logUserScreen(
                            this@OtpActivity,
                            "EnterOtpScreen",
                            "UL_ForgotPin_EnterOTP",
                            OtpActivity::class.java.simpleName
                        )
                        viewModel.setRequestCode(102)
                        viewModel.checkSecondaryField(getOtpValue())
                    } else {
                        viewModel.checkPrimaryField(getOtpValue())
                        OtpAnalytics.trackOtpEntered(
                            this@OtpActivity,
                            "EnterOtpScreen",
                            "OB_OTP_Enter",
                            otpSentFlag,
                            OtpActivity::class.java.simpleName
                        )
                    }
                }

                ResultStatus.BACK_CLICK -> {
                    finish()
                }

                ResultStatus.NO_INTERNET -> {
                    UiHelper.showErrorDialogSafely(
                        binding.root, messageNotifyStatus.data.toString(),
                        getString(R.string.connectivity)
                    )
                }

                ResultStatus.INVALID_OTP -> {
                    // The dialog title depends on the text: a case-insensitive match with
                    // error_invalid_otp gets the otp_invalid title, and any other non-empty text
                    // gets incomplete_data. An event with empty data shows nothing.
                    if (TextHelper.isNonEmpty(messageNotifyStatus.data.toString())) {
                        if (messageNotifyStatus.data.toString()
                                .equals(resources.getString(R.string.error_invalid_otp), true)
                        ) {
                            UiHelper.showErrorDialogSafely(
                                binding.root, messageNotifyStatus.data.toString(),
                                getString(R.string.otp_invalid)
                            )
                        } else {
                            UiHelper.showErrorDialogSafely(
                                binding.root, messageNotifyStatus.data.toString(),
                                getString(R.string.incomplete_data)
                            )
                        }
                    }
                }

                ResultStatus.RESEND_CLICK -> {
                    OtpAnalytics.trackOtpEntered(
                        this@OtpActivity,
                        "EnterOtpScreen",
                        "OB_OTP_Enter",
                        "NO",
                        OtpActivity::class.java.simpleName
                    )
                    // Stage 1 sends the loading toggle below through setNextButtonLoading.
                    // errorCode 4 re-arms the tick cutoff so the receiver registered again here
                    // can be dropped again later.
                    setStage(1)
                    clearPinFields()
                    binding.timerText.cancelTimer()
                    if (startupData?.code == 102) {
                        viewModel.setRequestCode(102)
                    }
                    setLoadingState(true)
                    viewModel.errorCode.value = 4
                    viewModel.resendOtpWhenOnline()
                    registerSmsRetriever()
                }

                else -> {
                    UiHelper.showErrorDialogSafely(
                        binding.root, messageNotifyStatus.data.toString(),
                        getString(R.string.incomplete_data)
                    )

                }
            }
        }
    }

    /**
     * "YES" while a sent code's timer runs and "NO" after it finishes. It is still null until
     * setupTimerCallback or cancelTimer runs.
     */
    private var otpSentFlag: String? = null

    private fun observeOtpResponse() {
        viewModel.getResponseSnapshot().observe(this) { dataFromObserver ->
            UiHelper.hideKeyboard(this)
            when (dataFromObserver.status) {
                ResultStatus.LOADING -> {
                    setLoadingState(true)
                }

                ResultStatus.SUCCESS -> {
                    // On SUCCESS the error field carries the kind of call that finished, not a
                    // failure. OTP_VERIFY and FORGOT_PIN_OTP_VERIFY both navigate, and RESEND_OTP
                    // restarts the timer and counts the resend.
                    if (dataFromObserver.error == ResultStatus.OTP_VERIFY) {

                        setLoadingState(false)
                        navigateAfterVerify()
                    } else if (dataFromObserver.error == ResultStatus.RESEND_OTP) {
                        setLoadingState(false)
                        binding.timerText.cancelTimer()
                        // Resets statusCode to 0. onTimerFinished also sets this value.
                        viewModel.statusCode.value = 0
                        val resentData = dataFromObserver.data as NotificationResponse?
                        resentData?.let {
                            UiHelper.showErrorDialogSafely(
                                binding.root, it.message,
                                getString(R.string.otp_sent)
                            )
                        }

                        cancelTimer()
                        incrementAttempts()

                        OtpAnalytics.trackNewOtpSent(
                            this@OtpActivity,
                            "EnterOtpScreen",
                            "OB_OTP_Resend",
                            resendCount.toString(),
                            OtpActivity::class.java.simpleName
                        )
                    } else if (dataFromObserver.error == ResultStatus.FORGOT_PIN_OTP_VERIFY) {
                        navigateAfterVerify()
                    }
                }

                ResultStatus.FAIL -> {
                    FirebaseEvents.logForgotPinOtpEvent(
                        this@OtpActivity,
                        "EnterOtpScreen",
                        "ForgotPin_Validate_OTP",
                        "Failure",
                        OtpActivity::class.java.simpleName
                    )

                    setLoadingState(false)

                    // If the data matches default_error (case-insensitive), that localized string
                    // is shown. Otherwise the data itself is cast to String? and shown as the
                    // message.
                    if (dataFromObserver.data.toString()
                            .equals(ViyaApp.getInstance().getString(R.string.default_error), true)
                    )
                        UiHelper.showErrorDialogSafely(
                            binding.root,
                            ViyaApp.getInstance().getString(R.string.default_error),
                            resources.getString(R.string.connection)
                        )
                    else UiHelper.showErrorDialogSafely(
                        binding.root,
                        dataFromObserver.data as String?,
                        resources.getString(R.string.connection)
                    )
                }

                ResultStatus.FAIL_400 -> {
                    setLoadingState(false)
                    // If the text matches otp_expired_message (case-insensitive), the otp_expired
                    // title is used, otherwise otp_invalid. The boxes are cleared in both cases,
                    // and also when the text is empty and no dialog appears.
                    if (TextHelper.isNonEmpty(dataFromObserver.data.toString())) {
                        if (dataFromObserver.data.toString().equals(
                                resources.getString(R.string.otp_expired_message), true
                            )
                        ) {
                            UiHelper.showErrorDialogSafely(
                                binding.root, dataFromObserver.data.toString(),
                                getString(R.string.otp_expired)
                            )
                        } else {
                            UiHelper.showErrorDialogSafely(
                                binding.root, dataFromObserver.data.toString(),
                                getString(R.string.otp_invalid)
                            )
                        }
                    }
                    clearPinFields()
                }

                else -> {
                    UiHelper.showErrorDialogSafely(
                        binding.root,
                        ViyaApp.getInstance().getString(R.string.default_error),
                        resources.getString(R.string.connection)
                    )

                    setLoadingState(false)
                    clearPinFields()
                }
            }
        }
    }

    private fun navigateAfterVerify() {
        // startupData must be non-null here; it comes from the COMMON_DATA_MODEL extra.
        // finishAffinity in both branches closes this activity together with the activities below
        // it in the task, so back does not return here.
        if (startupData!!.code == 102) {

            FirebaseEvents.logForgotPinOtpEvent(
                this@OtpActivity,
                "EnterOtpScreen",
                "ForgotPin_Validate_OTP",
                "Success",
                OtpActivity::class.java.simpleName
            )
            setLoadingState(false)
            val intent = Intent(hostContext, ForgotPasswordActivity::class.java)
            startActivity(intent)
            finishAffinity()
        } else {
            OtpAnalytics.trackValidationStatus(
                this@OtpActivity,
                "EnterOtpScreen",
                "OB_OTP_Validation",
                "Success",
                OtpActivity::class.java.simpleName
            )
            val intent = Intent(hostContext, SetPasswordActivity::class.java)
            // The referral flag and deep link read in initViews are passed on unchanged under the
            // same keys.
            intent.putExtra("IS_COMING_FROM_REFERAL_FLOW", isComingFromReferralFlow)
            intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
            startActivity(intent)
            finishAffinity()
        }
    }

    /**
     * Returns the first run of four digits anywhere in the message. "Your code 123456" gives
     * "1234". With no match it returns "", which fillOtpFromSms rejects by length.
     */
    private fun extractOtpFromSms(message: String): String {
        val pattern: Pattern = Pattern.compile("(\\d{4})")
        val matcher: Matcher = pattern.matcher(message)
        return if (matcher.find()) {
            matcher.group(0) ?: ""
        } else {
            ""
        }
    }

    // Visibility values: 0 shows the progress, 4 hides it again.
    private fun setLoadingState(isLoading: Boolean) {
        // Stage 0 toggles retryCount, clears or restores the Next label and blocks clicks while
        // loading. Other stages use attemptCount and leave the label unchanged.
        if (otpStage == 0) {
            if (isLoading) {
                viewModel.retryCount.value = 0
                viewModel.messageText.value = ""
                binding.btNext.isClickable = false
            } else {
                viewModel.retryCount.value = 4
                viewModel.messageText.value = this.resources.getString(R.string.next)
                binding.btNext.isClickable = true
            }
        } else {
            setNextButtonLoading(isLoading)
        }
    }

    /**
     * Ending the load also puts otpStage back to 0, so only the call that follows a resend uses
     * this indicator.
     */
    private fun setNextButtonLoading(isLoading: Boolean) {
        if (isLoading) {
            viewModel.attemptCount.value = 0
            binding.btNext.isClickable = false
        } else {
            otpStage = 0
            viewModel.attemptCount.value = 4
            binding.btNext.isClickable = true
        }
    }

    private fun incrementAttempts() {
        resendCount = resendCount + 1
    }

    /**
     * Only the hidden field gets the text watcher. The visible boxes are display only: they pass
     * focus on, and key events from all five fields reach onKey.
     */
    private fun setupPinListeners() {
        binding.otpViewPinLayout.pinHiddenEdittext.addTextChangedListener(this)
        binding.otpViewPinLayout.pinFirstEdittext.onFocusChangeListener = this
        binding.otpViewPinLayout.pinSecondEdittext.onFocusChangeListener = this
        binding.otpViewPinLayout.pinThirdEdittext.onFocusChangeListener = this
        binding.otpViewPinLayout.pinForthEdittext.onFocusChangeListener = this
        binding.otpViewPinLayout.pinFirstEdittext.setOnKeyListener(this)
        binding.otpViewPinLayout.pinSecondEdittext.setOnKeyListener(this)
        binding.otpViewPinLayout.pinThirdEdittext.setOnKeyListener(this)
        binding.otpViewPinLayout.pinForthEdittext.setOnKeyListener(this)
        binding.otpViewPinLayout.pinHiddenEdittext.setOnKeyListener(this)
    }

    /**
     * Schedules PinMaskRunnable on the current thread's looper. The digit set just before stays
     * readable for FOCUS_DELAY_MS, then the field's transformation changes to
     * DotPasswordTransformation.
     */
    private fun focusWithDelay(editText: EditText) {
        Handler().postDelayed(PinMaskRunnable(editText), FOCUS_DELAY_MS.toLong())
    }

    /**
     * Sets otpSentFlag to "YES" as the countdown is wired up. Finishing sets it to "NO" and
     * releases the SMS receiver, and nulls the field so onDestroy does not unregister the receiver
     * twice.
     */
    private fun setupTimerCallback() {
        otpSentFlag = "YES"

        binding.timerText.timerCallback = (object : RPTimerText.TimerCallback {
            override fun onTimerFinished() {
                viewModel.statusCode.value = 0
                otpSentFlag = "NO"
                smsReceiver?.let {
                    try {
                        unregisterReceiver(it)
                        smsReceiver = null
                    } catch (e: Exception) {
                        e.message?.let {
                            AnalyticsLogger.log(it)
                            AppLogger.error(OtpActivity::class.java.simpleName, e.message)
                        }
                        AnalyticsLogger.recordException(e)
                    }
                }
            }


            override fun onTimerTick(min: Int, sec: Int) {
                // Stops listening for the SMS once the remaining time drops below the threshold.
                if (min < 3 && sec < 50) {
                    // errorCode 4 is a one-shot flag. initViews and RESEND_CLICK set it, and this
                    // branch resets it to 0, so the receiver is dropped at most once per send.
                    // With min 2 and sec 49 the branch runs; with min 2 and sec 55 it does not.
                    if (viewModel.errorCode.value != null && viewModel.errorCode.value == 4) {
                        viewModel.errorCode.value = 0
                        smsReceiver?.let {
                            try {
                                unregisterReceiver(it)
                                smsReceiver = null
                            } catch (e: Exception) {
                                e.message?.let {
                                    AnalyticsLogger.log(it)
                                    AppLogger.error(
                                        OtpActivity::class.java.simpleName,
                                        e.message
                                    )
                                }
                                AnalyticsLogger.recordException(e)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Moves focus to the field and asks the input method to show the soft keyboard for it; null is
     * ignored.
     */
    fun showKeyboard(otp: EditText?) {
        if (otp == null) return

        otp.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(otp, 0)
    }

    /**
     * Only logs the timeout; the boxes and the timer are left as they are.
     */
    override fun onTimeout() {
        AppLogger.error(OtpActivity::class.java.simpleName, "TimeOut")
    }

    /**
     * Clearing the hidden field last fires onTextChanged with length 0, which also empties the
     * first box.
     */
    fun clearPinFields() {
        binding.otpViewPinLayout.pinForthEdittext.text = Editable.Factory.getInstance().newEditable("")
        binding.otpViewPinLayout.pinThirdEdittext.text = Editable.Factory.getInstance().newEditable("")
        binding.otpViewPinLayout.pinSecondEdittext.text =
            Editable.Factory.getInstance().newEditable("")
        binding.otpViewPinLayout.pinFirstEdittext.text = Editable.Factory.getInstance().newEditable("")
        binding.otpViewPinLayout.pinHiddenEdittext.text =
            Editable.Factory.getInstance().newEditable("")

    }

    fun getSmsReceiver(): AutoSMSBroadcastReceiver? {
        return smsReceiver
    }

    fun getOtpValue(): String {
        return getEnteredOtp()
    }

    /**
     * Hides the soft keyboard using the given field's window token; null is ignored.
     */
    fun hideKeyboard(otp: EditText?) {
        if (otp == null) return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(otp.windowToken, 0)
    }

    /**
     * hostContext is set first because navigateAfterVerify builds its intents from it. The extras
     * are read before anything checks startupData.
     */
    protected fun initViews() {
        hostContext = this@OtpActivity
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        intent?.let {
            startupData = it.getParcelableExtra("COMMON_DATA_MODEL")
            isComingFromReferralFlow =
                it.getBooleanExtra("IS_COMING_FROM_REFERAL_FLOW", false)
            deepLinkUrl = it.getStringExtra("DEEP_LINK_URL")
        }

        // The observers are attached only when the stream has none. If it already has observers,
        // this activity's observers are removed and no new ones are added.
        if (viewModel.getResponseSnapshot().hasObservers()) {
            viewModel.getResponseSnapshot().removeObservers(this@OtpActivity)
        } else {
            observeOtpResponse()
        }

        if (viewModel.getUiEvents().hasObservers()) {
            viewModel.getUiEvents().removeObservers(this@OtpActivity)
        } else {
            observeMessageStatus()
        }

        // attemptCount 4 hides the second indicator. errorCode 4 arms the tick cutoff, and
        // setLoadingState(false) then shows the Next label with the button clickable.
        viewModel.attemptCount.value = 4

        val privacyText: RPTextView = binding.privacyText

        this@OtpActivity.setupPrivacyText(privacyText)
        // Empty hook, run after the privacy text is set and before the timer callback is
        // installed.
        onInitHook()
        setupTimerCallback()

        viewModel.errorCode.value = 4
        setLoadingState(false)
    }

    /**
     * Code 108 shows the terms-not-available toast and code 109 the privacy-not-available toast.
     * Null data or any other code does nothing.
     */
    override fun onResult(data: ApiResponse?) {
        when {
            data?.code == 108 -> {
                val message = resources.getString(R.string.term_and_service_not_available)
                UiHelper.showToast(message)
            }

            data?.code == 109 -> {
                val message = resources.getString(R.string.privacy_policy_not_available)
                UiHelper.showToast(message)
            }
        }
    }

    /**
     * The receiver is released before the consent screen opens, so a second message does not start
     * another consent prompt. The keyboard is hidden so it does not cover the prompt.
     */
    override fun onConsentIntent(intent: Intent?, consentCode: Int) {
        try {
            smsReceiver?.let {
                unregisterReceiver(it)
                smsReceiver = null
            }
            hideKeyboard(binding.otpViewPinLayout.pinForthEdittext)
            startActivityForResult(intent, consentCode)
        } catch (e: Exception) {
            e.message?.let {
                AnalyticsLogger.log(it)
                AppLogger.error(OtpActivity::class.java.simpleName, e.message)
            }
            AnalyticsLogger.recordException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request code 2 with RESULT_OK expects the SMS text under EXTRA_SMS_MESSAGE. data
            // must be non-null here. A message without four digits makes fillOtpFromSms throw, and
            // that exception is logged and recorded instead of ending the screen.
            2 -> {

                if (resultCode == RESULT_OK) {
                    val message: String? = data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    val otp: String? = message?.let { extractOtpFromSms(it) }
                    try {
                        fillOtpFromSms(otp)
                    } catch (e: java.lang.Exception) {
                        e.message?.let {
                            AnalyticsLogger.log(it)
                            AppLogger.error(OtpActivity::class.java.simpleName, e.message)
                        }
                        AnalyticsLogger.recordException(e)
                    }
                }
            }
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.pin_first_edittext, R.id.pin_forth_edittext,
            R.id.pin_second_edittext, R.id.pin_third_edittext -> {
                // Any visible box that gains focus sends focus to the hidden field and opens the
                // keyboard there, so every key press reaches the single field the text watcher
                // reads.
                if (hasFocus) {
                    focusAndShow(binding.otpViewPinLayout.pinHiddenEdittext)
                    showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
                }
            }
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Handles delete-key presses on the hidden field. The visible box at the current length is
        // emptied, then the hidden text loses its last character. With "123", the third box clears
        // and the hidden text becomes "12". Returning true consumes the key so the default delete
        // does not also run.
        if (event.action == KeyEvent.ACTION_DOWN && v.id == R.id.pin_hidden_edittext && keyCode == KeyEvent.KEYCODE_DEL) {
            if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 4) {
                binding.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 3) {
                binding.otpViewPinLayout.pinThirdEdittext.setText("")
            } else if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 2) {
                binding.otpViewPinLayout.pinSecondEdittext.setText("")
            } else if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 1) {
                binding.otpViewPinLayout.pinFirstEdittext.setText("")
            }
            if (binding.otpViewPinLayout.pinHiddenEdittext.length() > 0) binding.otpViewPinLayout.pinHiddenEdittext.setText(
                binding.otpViewPinLayout.pinHiddenEdittext.text!!.subSequence(
                    0,
                    binding.otpViewPinLayout.pinHiddenEdittext.length() - 1
                )
            )
            return true
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // before is 0 when characters were only added, for example by typing. In that case the new
        // digit is also switched to plain display before the delayed mask. The other branch,
        // reached after onKey trims the text, only refills the box for the current length and
        // clears the ones after it.
        if (before == 0) {
            when (s.length) {
                // An empty hidden field empties the first box. The later boxes are already cleared
                // by the length-1 case or by onKey.
                0 -> binding.otpViewPinLayout.pinFirstEdittext.setText("")
                1 -> {
                    // Each length writes its own digit, clears the later boxes and schedules
                    // masking. Length 1 with "7" shows "7" in the first box and empties the other
                    // three.
                    binding.otpViewPinLayout.pinFirstEdittext.setText("" + s[0])
                    focusWithDelay(binding.otpViewPinLayout.pinFirstEdittext)
                    binding.otpViewPinLayout.pinFirstEdittext.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    binding.otpViewPinLayout.pinSecondEdittext.setText("")
                    binding.otpViewPinLayout.pinThirdEdittext.setText("")
                    binding.otpViewPinLayout.pinForthEdittext.setText("")
                }

                2 -> {
                    binding.otpViewPinLayout.pinSecondEdittext.setText("" + s[1])
                    focusWithDelay(binding.otpViewPinLayout.pinSecondEdittext)
                    binding.otpViewPinLayout.pinSecondEdittext.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    binding.otpViewPinLayout.pinThirdEdittext.setText("")
                    binding.otpViewPinLayout.pinForthEdittext.setText("")
                }

                3 -> {
                    binding.otpViewPinLayout.pinThirdEdittext.setText("" + s[2])
                    focusWithDelay(binding.otpViewPinLayout.pinThirdEdittext)
                    binding.otpViewPinLayout.pinThirdEdittext.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()

                    binding.otpViewPinLayout.pinForthEdittext.setText("")
                }

                4 -> {
                    binding.otpViewPinLayout.pinForthEdittext.setText("" + s[3])
                    focusWithDelay(binding.otpViewPinLayout.pinForthEdittext)
                    binding.otpViewPinLayout.pinForthEdittext.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    // The fourth digit hides the keyboard and taps Next in code, so the entry is
                    // handled without the user pressing the button.
                    hideKeyboard(binding.otpViewPinLayout.pinForthEdittext)
                    binding.btNext.performClick()
                }
            }
        } else {

            when (s.length) {
                0 -> binding.otpViewPinLayout.pinFirstEdittext.setText("")
                1 -> {
                    binding.otpViewPinLayout.pinFirstEdittext.setText("" + s[0])
                    focusWithDelay(binding.otpViewPinLayout.pinFirstEdittext)


                    binding.otpViewPinLayout.pinSecondEdittext.setText("")
                    binding.otpViewPinLayout.pinThirdEdittext.setText("")
                    binding.otpViewPinLayout.pinForthEdittext.setText("")
                }

                2 -> {
                    binding.otpViewPinLayout.pinSecondEdittext.setText("" + s[1])
                    focusWithDelay(binding.otpViewPinLayout.pinSecondEdittext)

                    binding.otpViewPinLayout.pinThirdEdittext.setText("")
                    binding.otpViewPinLayout.pinForthEdittext.setText("")
                }

                3 -> {
                    binding.otpViewPinLayout.pinThirdEdittext.setText("" + s[2])
                    focusWithDelay(binding.otpViewPinLayout.pinThirdEdittext)
                    binding.otpViewPinLayout.pinForthEdittext.setText("")
                }

                4 -> {
                    binding.otpViewPinLayout.pinForthEdittext.setText("" + s[3])
                    focusWithDelay(binding.otpViewPinLayout.pinForthEdittext)

                    hideKeyboard(binding.otpViewPinLayout.pinForthEdittext)
                    binding.btNext.performClick()
                }
            }

        }
    }

    override fun afterTextChanged(s: Editable?) {}

    /**
     * A null code is ignored. Any other length than four throws IllegalArgumentException, which
     * the caller in onActivityResult catches. Only the visible boxes are set; the hidden field and
     * its watcher are left untouched.
     */
    fun fillOtpFromSms(otp: String?) {
        if (otp != null) {
            if (otp.length != mOtpLength) {
                throw IllegalArgumentException("Otp Size is different from the OtpView size")
            }

            binding.otpViewPinLayout.pinFirstEdittext.setText(otp[0].toString())
            binding.otpViewPinLayout.pinSecondEdittext.setText(otp[1].toString())
            binding.otpViewPinLayout.pinThirdEdittext.setText(otp[2].toString())
            binding.otpViewPinLayout.pinForthEdittext.setText(otp[3].toString())
        }
    }


    /**
     * Code length that fillOtpFromSms requires. The four boxes, extractOtpFromSms's pattern and
     * onTextChanged also expect four digits.
     */
    private val mOtpLength = 4

    /**
     * Selects the loading indicator used by setLoadingState. RESEND_CLICK sets 1, and
     * setNextButtonLoading puts it back to 0 once loading ends.
     */
    fun setStage(stage: Int) {
        otpStage = stage
    }
}
