/*
 * Drives a four-digit PIN entry screen: keystrokes go into one hidden EditText, and a TextWatcher
 * and key listener copy that text into four visible boxes, each digit shown briefly and then
 * masked after a delay. Filling the fourth digit presses the Next button. The injected view model
 * emits UI events such as Next, Forgot, Back and input errors, which observeMessages handles; on
 * Next it passes the joined four boxes to checkFieldInput. Network replies arrive on a second
 * LiveData handled by observeLoginResponse, which toggles the loading state, saves the session
 * after a successful PIN check and forwards the QR and deep-link extras to the next screen. An
 * OTP-sent dialog reports back through onResult, which opens OtpActivity.
 */
package com.welriza.viya.signup.presentation.view

import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.Observer
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseActivity
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.ScreenBinding2
import com.welriza.viya.firebase.FirebaseEvents
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.activity.SelectProfileActivity
import com.welriza.viya.net.model.AuthTokenResponse
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.auth.PinVerificationViewModel
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

/**
 * The activity registers itself as the focus, key and text listener for the PIN views, and as the
 * dialog callback, so all input handling stays in the methods below.
 */
class PasswordActivity : BaseActivity(), CommonCallBackListner, View.OnFocusChangeListener, View.OnKeyListener,
    TextWatcher {


    /**
     * Resolved lazily through Koin; the first access is in initViews, when it is bound to the
     * layout.
     */
    private val viewModel: PinVerificationViewModel by KoinJavaComponent.inject(PinVerificationViewModel::class.java)

    private lateinit var binding: ScreenBinding2

    private lateinit var activityContext: Context
    /**
     * Copied from the launching intent in initViews and passed unchanged to the next screen by
     * navigateNext.
     */
    private var isComingFromQrCode: Boolean = false
    private var deepLinkUrl: String? = null
    private var qrCodeFor: Int = 0

    // Delay in milliseconds before a typed PIN digit is masked.
    private val maskDelayMillis = 300

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before anything below touches views, since each later step
        // reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password)
        // Focusing the hidden field first makes typed digits land there, where the TextWatcher
        // splits them into the visible boxes.
        showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
        initViews()
        setUpListeners()
        disableAutofill()
    }

    /**
     * Excludes this screen and its views from autofill.
     */
    private fun disableAutofill() {
        // Autofill and importantForAutofill only exist from API 26, so older devices skip this.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill =
                android.view.View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    /**
     * Joins the visible boxes in order, so a partly filled PIN gives a shorter string; after
     * typing 5, 7 and 3 the result is "573".
     */
    private fun getEnteredPin(): String {
        return binding.otpViewPinLayout.pinFirstEdittext.text.toString() +
                binding.otpViewPinLayout.pinSecondEdittext.text.toString() +
                binding.otpViewPinLayout.pinThirdEdittext.text.toString() +
                binding.otpViewPinLayout.pinForthEdittext.text.toString()
    }

    fun getPin(): String {
        return getEnteredPin()
    }

    /**
     * Empty hook called at the end of initViews, before the loading state is reset.
     */
    protected fun onSetupComplete() {}

    protected fun initViews() {
        activityContext = this

        // Binding the view model lets the layout read values such as statusCode and messageText
        // that setLoading updates.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        if (intent != null) {
            isComingFromQrCode = intent.getBooleanExtra("IS_COMING_FROM_QR_CODE", false)
            qrCodeFor = intent.getIntExtra("QR_CODE_FOR", 0)
            // The deep-link value is kept only when the extra is present; otherwise deepLinkUrl
            // stays null.
            if (intent.getStringExtra("DEEP_LINK_URL") != null) {
                deepLinkUrl = intent.getStringExtra("DEEP_LINK_URL")
            }
        }
        if (viewModel != null) {
            if (viewModel!!.getResponseData().hasObservers()) {
                viewModel!!.getResponseData().removeObservers(this)
            } else {
                observeLoginResponse()
            }
        } else {
            observeLoginResponse()
        }

        if (viewModel != null) {
            if (viewModel!!.getUiEvents().hasObservers()) {
                viewModel!!.getUiEvents().removeObservers(this)
            } else {
                observeMessages()
            }
        } else {
            observeMessages()
        }

        onSetupComplete()
        // Starts in the idle state, so Next shows its label and both buttons can be clicked.
        setLoading(false)


    }

    private fun observeMessages() {
        viewModel.getUiEvents().observe(this, Observer { messgeNotifyStatus: StatusData ->
            UiHelper.hideKeyboard(this)
            when (messgeNotifyStatus.status) {
                ResultStatus.NO_INTERNET -> {
                    UiHelper.showErrorDialogSafely(
                        binding.root,
                        "${messgeNotifyStatus.data}",
                        getString(R.string.connectivity)
                    )
                    return@Observer
                }

                ResultStatus.INVALID_OTP -> {
                    // An empty message shows no dialog at all; otherwise the message is compared
                    // with please_enter_pin, ignoring case, to choose between the pin_required and
                    // incomplete_data strings.
                    if (TextHelper.isNonEmpty("${messgeNotifyStatus.data}")) {
                        if ("${messgeNotifyStatus.data}".equals(
                                resources.getString(R.string.please_enter_pin),
                                true
                            )
                        ) {
                            UiHelper.showErrorDialogSafely(
                                binding.root,
                                "${messgeNotifyStatus.data}",
                                getString(R.string.pin_required)
                            )
                        } else {
                            UiHelper.showErrorDialogSafely(
                                binding.root,
                                "${messgeNotifyStatus.data}",
                                getString(R.string.incomplete_data)
                            )
                        }
                    }
                    return@Observer
                }

                ResultStatus.FORGOT_CLICK -> {
                    FirebaseEvents.logUserEventReversed(
                        this,
                        PasswordActivity::class.java.simpleName,
                        "EnterPasswordScreen",
                        "UL_ForgotPin"
                    )
                    // Only logs and asks the view model to send a forgot-PIN OTP; the reply comes
                    // through getResponseData.
                    viewModel.resendForgotPinOtp()
                    return@Observer
                }

                ResultStatus.BACK_CLICK -> {
                    finish()
                    return@Observer
                }

                ResultStatus.NEXT_CLICK -> {
                    // Validation runs on the joined visible boxes, not on the hidden field.
                    viewModel.checkFieldInput(getPin())
                    return@Observer
                }

                else -> {
                    // Any status not matched above, including NO_INTERNET's neighbours, is shown
                    // with the connection string.
                    UiHelper.showErrorDialogSafely(
                        binding.root,
                        "${messgeNotifyStatus.data}",
                        getString(R.string.connection)
                    )
                    return@Observer
                }
            }
        })

    }

    private fun observeLoginResponse() {
        viewModel.getResponseData().observe(this, Observer { response: Resource ->
            UiHelper.hideKeyboard(this)
            when (response.status) {
                ResultStatus.LOADING -> {
                    // Blocks Next and Forgot while a request is in flight so it cannot be sent
                    // twice.
                    setLoading(true)
                }

                ResultStatus.SUCCESS -> {
                    // A successful reply is told apart by the code in its error field:
                    // VERIFY_LOGIN_PIN means the PIN was accepted, and the two resend codes mean
                    // an OTP was sent.
                    if (response.error == ResultStatus.VERIFY_LOGIN_PIN) {
                        setLoading(false)
                        UiHelper.setUserPreference(true)
                        // The cast allows null, but the !! below throws if the data is missing.
                        val data = response.data as AuthTokenResponse?
                        PreferenceStore.getSession().apply {
                            // The stored token joins the type and the token with one space; a type
                            // of "Bearer" and a token of "abc" give "Bearer abc".
                            accessToken = data!!.tokenType + " " + data.accessToken
                            refreshToken = data.refreshToken
                            welcomeMessage = data.message
                            count = data.count
                            isCustomerStatus = data.isCustomerStatus
                            isTour = true
                            isLogin = true
                            updateCountryNameCode = countryNameCode
                            updateMobileNum = userLoginId
                        }.run {
                            // The session changed in apply is saved in one call, after all its
                            // fields are set.
                            PreferenceStore.saveSession(this)
                        }
                        FirebaseEvents.logUserAction(
                            this,
                            "EnterPasswordScreen",
                            "UL_EnterPinSuccess",
                            PasswordActivity::class.java.simpleName
                        )
                        // Navigation happens only after the session is saved, because navigateNext
                        // reads count and isCustomerStatus back from PreferenceStore.
                        navigateNext()
                        return@Observer
                    } else if (response.error == ResultStatus.RESEND_OTP || response.error == ResultStatus.FORGOT_PIN_RESEND_OTP) {
                        setLoading(false)
                        val data = response.data as NotificationResponse?
                        UiHelper.setErrorDialogCallback(this)
                        UiHelper.showErrorDialogSafely(
                            binding.root, data!!.message,
                            getString(R.string.otp_sent)
                        )
                        return@Observer
                    }
                }

                ResultStatus.FAIL -> {
                    setLoading(false)
                    UiHelper.showErrorDialogSafely(
                        binding.root,
                        ViyaApp.getInstance().getString(R.string.default_error),
                        resources.getString(R.string.connection)
                    )
                    // A general failure clears the boxes so the user re-enters the whole PIN.
                    clearPinFields()
                    FirebaseEvents.logUserEvent(
                        this,
                        "EnterPasswordScreen",
                        "UL_EnterPinFail",
                        PasswordActivity::class.java.simpleName
                    )
                    return@Observer
                }

                // Unlike FAIL and FAIL_400, an auth failure leaves the entered digits in place.
                ResultStatus.AUTH_FAIL -> {
                    setLoading(false)
                    UiHelper.showErrorDialogSafely(
                        binding.root, "${response.data}",
                        getString(R.string.connection)
                    )
                    FirebaseEvents.logUserEvent(
                        this,
                        "EnterPasswordScreen",
                        "UL_EnterPinFail",
                        PasswordActivity::class.java.simpleName
                    )
                    return@Observer
                }

                ResultStatus.FAIL_400 -> {
                    // A rejected PIN is cleared and shown with the server's message under the
                    // incorrect_pin string.
                    clearPinFields()
                    setLoading(false)
                    UiHelper.showErrorDialogSafely(
                        binding.root, "${response.data}",
                        this.getString(R.string.incorrect_pin)
                    )
                    FirebaseEvents.logUserEvent(
                        this,
                        "EnterPasswordScreen",
                        "UL_EnterPinFail",
                        PasswordActivity::class.java.simpleName
                    )
                    return@Observer
                }

                else -> {
                    setLoading(false)
                    clearPinFields()
                    // Replies whose text equals the default error, ignoring case, are shown with
                    // the app's own default error string.
                    if (response.data.toString() != null && response.data.toString()
                            .equals(
                                ViyaApp.getInstance().getString(R.string.default_error),
                                true
                            )
                    ) {
                        UiHelper.showErrorDialogSafely(
                            binding.root,
                            ViyaApp.getInstance().getString(R.string.default_error),
                            resources.getString(R.string.connection)
                        )
                        return@Observer
                    }

                    UiHelper.showErrorDialogSafely(
                        binding.root, response.data as String,
                        resources.getString(R.string.connection)
                    )
                    return@Observer
                }
            }
        })

    }

    override fun onResult(apiResponse: ApiResponse?) {
        // Reacts only to the dialog OK callback; any other status, or a null response, is ignored.
        if (apiResponse?.status == ResultStatus.ERROR_DIALOG_OK_CALLBACK) {
            val intent = Intent(activityContext, OtpActivity::class.java)
            intent.putExtra(
                "COMMON_DATA_MODEL",
                AppUtils.createCommonModel(
                    102,
                    null,
                    apiResponse!!.data
                )
            )
            startActivity(intent)
        }
    }

    private fun navigateNext() {
        // Goes to profile selection only when the session has more than one entry in count and
        // isCustomerStatus is false; a count of 2 with isCustomerStatus false goes there, and a
        // count of 1 goes home.
        if (PreferenceStore.getSession().count > 1 && !PreferenceStore.getSession().isCustomerStatus) {
            val intent = Intent(this, SelectProfileActivity::class.java)
            intent.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
            intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
            intent.putExtra("QR_CODE_FOR", qrCodeFor)
            // This screen is not finished here, so Back from profile selection returns to it.
            startActivity(intent)
        } else {
            val intent = Intent(activityContext, HomeActivity::class.java)
            intent.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
            intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
            intent.putExtra("QR_CODE_FOR", qrCodeFor)
            startActivity(intent)
            // Going home finishes this screen so it is not left on the back stack.
            finish()
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            // statusCode holds a View visibility constant, which the layout uses to show the
            // progress indicator, and the button label is blanked while loading.
            viewModel.statusCode.setValue(View.VISIBLE)
            viewModel.messageText.setValue("")
            binding.btNext.setClickable(false)
            binding.forgotPasswordText!!.setClickable(false)
        } else {
            viewModel.statusCode.setValue(View.INVISIBLE)
            viewModel.messageText.setValue(getString(R.string.next))
            binding.btNext.setClickable(true)
            binding.forgotPasswordText!!.setClickable(true)
        }
    }


    private fun setUpListeners() {

        // Only the hidden field has a TextWatcher; the visible boxes are written from
        // onTextChanged and never typed into directly.
        binding.otpViewPinLayout.pinHiddenEdittext.addTextChangedListener(this)
        binding.otpViewPinLayout.pinFirstEdittext.onFocusChangeListener = this
        binding.otpViewPinLayout.pinSecondEdittext.onFocusChangeListener = this
        binding.otpViewPinLayout.pinThirdEdittext.onFocusChangeListener = this
        binding.otpViewPinLayout.pinForthEdittext.onFocusChangeListener = this

        binding.otpViewPinLayout.pinFirstEdittext.setOnKeyListener(this)
        binding.otpViewPinLayout.pinSecondEdittext.setOnKeyListener(this)
        binding.otpViewPinLayout.pinThirdEdittext.setOnKeyListener(this)
        binding.otpViewPinLayout.pinForthEdittext.setOnKeyListener(this)
        // The hidden field gets the key listener too, because onKey only acts on key events from
        // it.
        binding.otpViewPinLayout.pinHiddenEdittext.setOnKeyListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * s is the whole hidden-field text, so its length tells which box gets the newest digit;
     * typing 5 then 7 gives s = "57", which writes 7 into the second box and clears the third and
     * fourth.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // before == 0 means characters were only added; those branches also set
        // HideReturnsTransformationMethod on the box so the new digit is shown plainly until the
        // delayed mask runs.
        if (before == 0) {
            if (s.isEmpty()) {
                binding.otpViewPinLayout.pinFirstEdittext.setText("")
            } else if (s.length == 1) {
                binding.otpViewPinLayout.pinFirstEdittext.setText("" + s[0])
                // Show the digit in plain text; it is masked again after maskDelayMillis.
                showMaskedDelayed(binding.otpViewPinLayout.pinFirstEdittext)
                binding.otpViewPinLayout.pinFirstEdittext.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.otpViewPinLayout.pinSecondEdittext.setText("")
                binding.otpViewPinLayout.pinThirdEdittext.setText("")
                binding.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 2) {
                binding.otpViewPinLayout.pinSecondEdittext.setText("" + s[1])
                showMaskedDelayed(binding.otpViewPinLayout.pinSecondEdittext)
                binding.otpViewPinLayout.pinSecondEdittext.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.otpViewPinLayout.pinThirdEdittext.setText("")
                binding.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 3) {
                binding.otpViewPinLayout.pinThirdEdittext.setText("" + s[2])
                showMaskedDelayed(binding.otpViewPinLayout.pinThirdEdittext)
                binding.otpViewPinLayout.pinThirdEdittext.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 4) {
                binding.otpViewPinLayout.pinForthEdittext.setText("" + s[3])
                showMaskedDelayed(binding.otpViewPinLayout.pinForthEdittext)
                binding.otpViewPinLayout.pinForthEdittext.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // The keyboard is closed before the click, so it is already hidden when submission
                // starts.
                hideKeyboard(binding.otpViewPinLayout.pinForthEdittext)
                // Auto-submit once the last PIN digit has been entered.
                binding.btNext.performClick()
            }
        } else {
            // Replacements and deletions, such as setText from onKey or clearPinFields, land here
            // and rebuild the boxes from the shortened text without changing transformation
            // methods.
            if (s.isEmpty()) {
                binding.otpViewPinLayout.pinFirstEdittext.setText("")
            } else if (s.length == 1) {
                binding.otpViewPinLayout.pinFirstEdittext.setText("" + s[0])
                showMaskedDelayed(binding.otpViewPinLayout.pinFirstEdittext)
                binding.otpViewPinLayout.pinSecondEdittext.setText("")
                binding.otpViewPinLayout.pinThirdEdittext.setText("")
                binding.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 2) {
                binding.otpViewPinLayout.pinSecondEdittext.setText("" + s[1])
                showMaskedDelayed(binding.otpViewPinLayout.pinSecondEdittext)
                binding.otpViewPinLayout.pinThirdEdittext.setText("")
                binding.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 3) {
                binding.otpViewPinLayout.pinThirdEdittext.setText("" + s[2])
                showMaskedDelayed(binding.otpViewPinLayout.pinThirdEdittext)
                binding.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 4) {
                binding.otpViewPinLayout.pinForthEdittext.setText("" + s[3])
                showMaskedDelayed(binding.otpViewPinLayout.pinForthEdittext)
                hideKeyboard(binding.otpViewPinLayout.pinForthEdittext)
                // Auto-submit once the last PIN digit has been entered.
                binding.btNext.performClick()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun onPause() {
        super.onPause()
        // After a pause the launching intent no longer carries its extras or data; the values
        // copied in initViews are kept in fields.
        intent?.replaceExtras(Bundle())
        intent.data = null
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            // Tapping any visible box sends focus back to the hidden field and opens the keyboard,
            // so input always goes through the TextWatcher.
            R.id.pin_first_edittext, R.id.pin_second_edittext, R.id.pin_third_edittext, R.id.pin_forth_edittext -> if (hasFocus) {
                OtpActivity.focusAndShow(binding.otpViewPinLayout.pinHiddenEdittext)
                showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
            }
            else -> {

            }
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events from the hidden field are handled; every other view and action
        // returns false and gets default handling.
        if ((event.action == KeyEvent.ACTION_DOWN) && (v.id == R.id.pin_hidden_edittext)) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    // The box that matches the current length is cleared first; with "573" the
                    // third box is emptied.
                    if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 4) {
                        binding.otpViewPinLayout.pinForthEdittext.setText("")
                    } else if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 3) {
                        binding.otpViewPinLayout.pinThirdEdittext.setText("")
                    } else if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 2) {
                        binding.otpViewPinLayout.pinSecondEdittext.setText("")
                    } else if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 1) {
                        binding.otpViewPinLayout.pinFirstEdittext.setText("")
                    }

                    // Dropping the last character then fires onTextChanged with before > 0; "573"
                    // becomes "57", which rewrites the second box and clears the third and fourth.
                    if (binding.otpViewPinLayout.pinHiddenEdittext.length() > 0) binding.otpViewPinLayout.pinHiddenEdittext.setText(
                        binding.otpViewPinLayout.pinHiddenEdittext.text!!.subSequence(
                            0,
                            binding.otpViewPinLayout.pinHiddenEdittext.length() - 1
                        )
                    )

                    // Returning true consumes the delete, so the system does not remove another
                    // character itself.
                    return true
                }
            }
        }
        return false
    }


    /*
     * helper functions
     */


    fun clearPinFields() {
        // Visible boxes are cleared first; clearing the hidden field last sends an empty string
        // through onTextChanged, which clears the first box again.
        binding.otpViewPinLayout.pinForthEdittext.setText("")
        binding.otpViewPinLayout.pinThirdEdittext.setText("")
        binding.otpViewPinLayout.pinSecondEdittext.setText("")
        binding.otpViewPinLayout.pinFirstEdittext.setText("")
        binding.otpViewPinLayout.pinHiddenEdittext.setText("")
    }

    fun showKeyboard(editText: EditText?) {
        // A null field is ignored, as in hideKeyboard.
        editText ?: return
        // The field is focused before the soft keyboard is requested, since showSoftInput works on
        // the focused view.
        editText.requestFocus()
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, 0)
    }

    fun hideKeyboard(editText: EditText?) {
        editText ?: return
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The field's window token picks the window whose keyboard is closed; no focus change is
        // needed.
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Posts a delayed [MaskPinRunnable] that masks the digit in [editText]
     * [maskDelayMillis] ms after it was entered.
     */
    private fun showMaskedDelayed(editText: EditText) {
        // A Handler made with no arguments posts to the calling thread's looper, here the main
        // thread, since this runs from the TextWatcher.
        Handler().postDelayed(MaskPinRunnable(editText), maskDelayMillis.toLong())
    }
}
