/*
 * Collects a four-digit PIN twice, with an optional referral code, and hands them to
 * CredentialsViewModel to finish signup. onCreate binds the layout. initialize then reads the
 * launch extras, fills the referral views and registers two observers. setupPinInputs wires each
 * PIN row so that a hidden field takes the typing and mirrors it into four visible boxes, each of
 * which masks its digit after a delay. The UI-event observer turns a next click into
 * onCredentialsEntered and shows validation dialogs, while the response observer stores the
 * returned tokens in the session and routes to profile selection or home, forwarding the launch
 * extras kept in fields.
 */
package com.welriza.viya.signup.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Build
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
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseActivity
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.databinding.LoginFormBinding
import com.welriza.viya.firebase.OtpAnalytics
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.activity.SelectProfileActivity
import com.welriza.viya.net.model.LoginResponse
import com.welriza.viya.auth.CredentialsViewModel
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DeviceInfo
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

class SetPasswordActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method touches it; every view access in this class
     * goes through it, so nothing that reads views may run before setContentView.
     */
    private lateinit var binding: LoginFormBinding
    /**
     * Resolved lazily from Koin on first access, so the same instance backs the data binding, both
     * observers and the loading state.
     */
    private val viewModel: CredentialsViewModel by KoinJavaComponent.inject<CredentialsViewModel>(CredentialsViewModel::class.java)

    /**
     * Delay in milliseconds between showing a typed digit in plain text and switching its box to
     * dot masking.
     */
    private val transformDelayMillis = 300

    /**
     * Both are parsed from the deep link's query in setupReferralCode; referralCode is also copied
     * into viewModel.inputText, and referredTime is passed to onCredentialsEntered on each next
     * click.
     */
    private var referralCode: String? = null
    private var referredTime: String? = null
    /**
     * These launch values are read from the intent in initialize; deepLinkUrl, isComingFromQrCode
     * and qrCodeFor are put into the intent that follows a successful PIN set, and
     * isComingFromReferralFlow gates deep-link parsing.
     */
    private var deepLinkUrl: String? = null
    private var isComingFromReferralFlow: Boolean = false
    private var isComingFromQrCode: Boolean = false
    private var qrCodeFor: Int = 0

    companion object {
        /**
         * Enables focus in both touch and non-touch modes before requesting it, since requestFocus
         * does nothing on a view that cannot take focus; a null field is ignored.
         */
        fun focusEditText(editText: EditText?) {
            if (editText == null) return
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        }
    }

    /**
     * After the default back handling, opens the login screen through navigateToLogin.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateToLogin()
    }

    /**
     * finishAffinity closes this activity together with the activities beneath it in the task that
     * share its affinity, so back from login does not return here.
     */
    private fun navigateToLogin() {
        val intent = Intent(this@SetPasswordActivity, LoginActivity::class.java)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Layout that onCreate inflates and binds through DataBindingUtil.
     */
    protected fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    /**
     * Empty hook run near the end of initialize, after the observers are set up and before the
     * idle loading state is applied.
     */
    protected fun onAfterInit() {}

    /**
     * On API 26 and later, marks the whole window and its descendants as not important for
     * autofill, so autofill services skip the PIN boxes; older versions are left unchanged.
     */
    private fun disableAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS

    }

    /**
     * Joins the text of the first row's four visible boxes in order, not the hidden field; masking
     * only changes how text is displayed, so the real digits come through, and an empty box adds
     * nothing, e.g. boxes 1, 2, empty, empty give "12".
     */
    private val otpPin: String
        get() = "${binding.otpViewPinLayout.pinFirstEdittext.text}${binding.otpViewPinLayout.pinSecondEdittext.text}${binding.otpViewPinLayout.pinThirdEdittext.text}${binding.otpViewPinLayout.pinForthEdittext.text}"

    /**
     * Same join over the confirmation row's boxes.
     */
    private val confirmPin: String
        get() = "${binding.confirmPassView.pinFirstEdittext.text}${binding.confirmPassView.pinSecondEdittext.text}${binding.confirmPassView.pinThirdEdittext.text}${binding.confirmPassView.pinForthEdittext.text}"

    /**
     * Public accessors whose values are sent to onCredentialsEntered on a next click.
     */
    fun enteredPin(): String {
        return otpPin
    }

    fun enteredConfirmPin(): String {
        return confirmPin
    }

    /**
     * Handles UI events from the view model. observeForever registers without a lifecycle owner,
     * so the callback stays active whatever this activity's state is. Each event first hides the
     * keyboard.
     */
    private fun observeMessages() {
        viewModel.getUiEventsLiveData().observeForever { messgeNotifyStatus ->
            UiHelper.hideKeyboard(this@SetPasswordActivity)
            when (messgeNotifyStatus.status) {
                ResultStatus.NEXT_CLICK -> {


                    // inputText, which setupReferralCode fills with the deep-link referral code,
                    // decides the analytics value: Yes when it has text, No otherwise. Submission
                    // continues either way.
                    if (TextHelper.isNonEmpty(viewModel.inputText.value)) {

                        OtpAnalytics.trackCodeSharedStatus(
                            this@SetPasswordActivity,
                            "SetPasswordScreen",
                            "OB_ReferralCodeshared",
                            "Yes",
                            SetPasswordActivity::class.java.simpleName
                        )
                    } else {
                        OtpAnalytics.trackCodeSharedStatus(
                            this@SetPasswordActivity,
                            "SetPasswordScreen",
                            "OB_ReferralCodeshared",
                            "No",
                            SetPasswordActivity::class.java.simpleName
                        )
                    }
                    // Sends both PIN strings plus referredTime, which stays null when no deep link
                    // was parsed.
                    viewModel.onCredentialsEntered(
                        enteredPin(),
                        enteredConfirmPin(),
                        this.referredTime
                    )
                }


                // A back event from the view model goes to login, just like the back button.
                ResultStatus.BACK_CLICK -> navigateToLogin()
                // data carries the message text; toString on a null data shows the text "null".
                ResultStatus.NO_INTERNET -> UiHelper.showErrorDialogSafely(
                    binding.root,
                    messgeNotifyStatus.data.toString(),
                    getString(R.string.connectivity)
                )

                ResultStatus.INVALID_PASSWORD -> {

                    // The dialog title is picked by comparing the message, ignoring case, with
                    // known string resources; a message matching none of them, or a null message,
                    // gets the pin_required title.
                    when {

                        // Only the mismatch case wipes both PIN rows so the pair is entered again;
                        // this comparison resolves its resource through the application instance
                        // rather than the activity.
                        messgeNotifyStatus.data != null && messgeNotifyStatus.data.toString().equals(
                            ViyaApp.getInstance().getString(R.string.new_confirm_pin_must_same), true
                        ) -> {
                            UiHelper.showErrorDialogSafely(
                                binding.root,
                                messgeNotifyStatus.data.toString(),
                                getString(R.string.pin_mismatch)
                            )
                            clearOtpFields()
                            clearConfirmFields()
                        }

                        // A please_confirm_pin message gets the incorrect_pin title, and the rows
                        // keep their digits.
                        messgeNotifyStatus.data != null && messgeNotifyStatus.data.toString().equals(
                            getString(R.string.please_confirm_pin), true
                        ) -> UiHelper.showErrorDialogSafely(
                            binding.root,
                            messgeNotifyStatus.data.toString(),
                            getString(R.string.incorrect_pin)
                        )

                        // An error_invalid_pin_details message also keeps the rows, under the
                        // incomplete_data title.
                        messgeNotifyStatus.data != null && messgeNotifyStatus.data.toString().equals(
                            getString(R.string.error_invalid_pin_details), true
                        ) -> UiHelper.showErrorDialogSafely(
                            binding.root,
                            messgeNotifyStatus.data.toString(),
                            getString(R.string.incomplete_data)
                        )

                        else -> UiHelper.showErrorDialogSafely(
                            binding.root,
                            messgeNotifyStatus.data.toString(),
                            getString(R.string.pin_required)
                        )
                    }

                }


                else -> UiHelper.showErrorDialogSafely(
                    binding.root,
                    messgeNotifyStatus.data.toString(),
                    getString(R.string.incomplete_data)
                )
            }
        }
    }

    /**
     * Follows the set-PIN request state. LOADING locks the next button. Every other handled state
     * unlocks it, except a SUCCESS not tagged SET_PIN, which does nothing.
     */
    private fun observeSetPinResponse() {
        viewModel.getResponseSnapshot().observeForever { response ->
            UiHelper.hideKeyboard(this@SetPasswordActivity)
            when (response.status) {
                ResultStatus.LOADING -> updateLoadingState(true)
                ResultStatus.SUCCESS -> {
                    // The error field is compared with SET_PIN to tell which request succeeded;
                    // other successes fall through untouched.
                    if (response.error == ResultStatus.SET_PIN) {
                        OtpAnalytics.trackUserActionSimple(
                            this@SetPasswordActivity,
                            "SetPasswordScreen",
                            "OB_Setpin_Success",
                            SetPasswordActivity::class.java.simpleName
                        )
                        updateLoadingState(false)
                        UiHelper.setUserPreference(true)
                        val loginResponse = response.data as LoginResponse?

                        val userDetails = PreferenceStore.getSession()
                        // The stored session and the response data must both be present, since !!
                        // throws on either null. The stored token joins type and value with one
                        // space, e.g. tokenType "Bearer" with accessToken "abc" gives "Bearer
                        // abc".
                        userDetails!!.accessToken =
                            loginResponse!!.tokenType + " " + loginResponse.accessToken
                        userDetails.refreshToken = loginResponse.refreshToken
                        userDetails.welcomeMessage = loginResponse.message
                        userDetails.count = loginResponse.count
                        userDetails.isCustomerStatus = loginResponse.isCustomerStatus

                        // The update fields start out equal to the current country code and login
                        // id.
                        userDetails.updateCountryNameCode = userDetails.countryNameCode
                        userDetails.updateMobileNum = userDetails.userLoginId

                        // Set before saveSession, so the one save persists every change above.
                        userDetails.isTour = true
                        PreferenceStore.saveSession(userDetails)

                        // More than one profile on a non-customer account routes to profile
                        // selection. For example, count 2 with isCustomerStatus false opens
                        // SelectProfileActivity, while count 1, or any customer status, goes home.
                        if (loginResponse.count > 1 && !loginResponse.isCustomerStatus) {
                            val intent =
                                Intent(this@SetPasswordActivity, SelectProfileActivity::class.java)

                            // Both branches forward the QR and deep-link extras received at launch
                            // unchanged.
                            intent.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
                            intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
                            intent.putExtra("QR_CODE_FOR", qrCodeFor)

                            startActivity(intent)
                        } else {
                            val intent = Intent(this@SetPasswordActivity, HomeActivity::class.java)
                            // Home also receives a common data model built by AppUtils.
                            val commonDataModel =
                                AppUtils.createCommonModel(110, null, "")
                            intent.putExtra("COMMON_DATA_MODEL", commonDataModel)

                            intent.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
                            intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
                            intent.putExtra("QR_CODE_FOR", qrCodeFor)

                            startActivity(intent)
                        }
                    }
                }

                // A generic failure shows the default_error text rather than the response data,
                // and logs the fail event.
                ResultStatus.FAIL -> {
                    OtpAnalytics.trackUserActionSimple(
                        this@SetPasswordActivity,
                        "SetPasswordScreen",
                        "OB_Setpin_Fail",
                        SetPasswordActivity::class.java.simpleName
                    )
                    updateLoadingState(false)
                    UiHelper.showErrorDialogSafely(
                        binding.root,
                        ViyaApp.getInstance().getString(R.string.default_error),
                        resources.getString(R.string.connection)
                    )
                }

                // An authentication failure shows the message carried in data and logs the same
                // fail event as FAIL.
                ResultStatus.AUTH_FAIL -> {
                    updateLoadingState(false)
                    UiHelper.showErrorDialogSafely(
                        binding.root,
                        response.data.toString(),
                        getString(R.string.connection)
                    )
                    OtpAnalytics.trackUserActionSimple(
                        this@SetPasswordActivity,
                        "SetPasswordScreen",
                        "OB_Setpin_Fail",
                        SetPasswordActivity::class.java.simpleName
                    )
                }

                // A 400 response shows its message under the information title and logs no
                // analytics event.
                ResultStatus.FAIL_400 -> {
                    updateLoadingState(false)
                    UiHelper.showErrorDialogSafely(
                        binding.root,
                        response.data.toString(),
                        getString(R.string.viya_information)
                    )
                }

                else -> {
                    // Any other status lands here; the cast requires data to be a String or null.
                    updateLoadingState(false)
                    UiHelper.showErrorDialogSafely(
                        binding.root,
                        response.data as String?,
                        resources.getString(R.string.connection)
                    )
                }
            }
        }
    }

    /**
     * Busy sets attemptCount to 0, blanks messageText and makes btNext unclickable. Idle restores
     * 4, the create_account label and clickability. initialize applies the idle state once at
     * start.
     */
    private fun updateLoadingState(loading: Boolean) {
        if (loading) {
            viewModel.attemptCount.value = 0
            viewModel.messageText.value = ""
            binding.btNext.isClickable = false
        } else {
            viewModel.attemptCount.value = 4
            viewModel.messageText.value = getString(R.string.create_account)
            binding.btNext.isClickable = true
        }
    }

    /**
     * Wires both PIN rows the same way: a watcher mirrors the hidden field into four boxes, a
     * focus change on any box moves focus to the hidden field, and a key listener handles delete.
     */
    private fun setupPinInputs() {
        // The hidden field holds the real input; its characters are mirrored into the four visible boxes
        binding.otpViewPinLayout.pinHiddenEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // before == 0 marks a pure insertion. The box for the new last character receives it
            // and the boxes after it are cleared, e.g. text going from "1" to "12" puts '2' in the
            // second box and clears the third and fourth. At four characters the keyboard closes.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (before == 0) {
                    if (s.isEmpty()) {
                        binding.otpViewPinLayout.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {
                        // The mask is posted before the plain transformation is set, but it runs
                        // later and so wins: the digit stays readable for transformDelayMillis,
                        // then turns into a dot.
                        binding.otpViewPinLayout.pinFirstEdittext.setText("" + s[0])
                        setMaskedDelayed(binding.otpViewPinLayout.pinFirstEdittext)
                        binding.otpViewPinLayout.pinFirstEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding.otpViewPinLayout.pinSecondEdittext.setText("")
                        binding.otpViewPinLayout.pinThirdEdittext.setText("")
                        binding.otpViewPinLayout.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding.otpViewPinLayout.pinSecondEdittext.setText("" + s[1])
                        setMaskedDelayed(binding.otpViewPinLayout.pinSecondEdittext)
                        binding.otpViewPinLayout.pinSecondEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding.otpViewPinLayout.pinThirdEdittext.setText("")
                        binding.otpViewPinLayout.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding.otpViewPinLayout.pinThirdEdittext.setText("" + s[2])
                        setMaskedDelayed(binding.otpViewPinLayout.pinThirdEdittext)
                        binding.otpViewPinLayout.pinThirdEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding.otpViewPinLayout.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding.otpViewPinLayout.pinForthEdittext.setText("" + s[3])
                        setMaskedDelayed(binding.otpViewPinLayout.pinForthEdittext)
                        binding.otpViewPinLayout.pinForthEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        hideKeyboard(binding.otpViewPinLayout.pinForthEdittext)
                    }
                } else {
                    // Replacements and deletions, such as the trim done by the key listener below,
                    // take this branch. It refills the box for the last character without
                    // resetting its transformation and clears the later boxes; an empty text
                    // clears only the first box.
                    if (s.isEmpty()) {
                        binding.otpViewPinLayout.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {
                        binding.otpViewPinLayout.pinFirstEdittext.setText("" + s[0])
                        setMaskedDelayed(binding.otpViewPinLayout.pinFirstEdittext)
                        binding.otpViewPinLayout.pinSecondEdittext.setText("")
                        binding.otpViewPinLayout.pinThirdEdittext.setText("")
                        binding.otpViewPinLayout.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding.otpViewPinLayout.pinSecondEdittext.setText("" + s[1])
                        setMaskedDelayed(binding.otpViewPinLayout.pinSecondEdittext)
                        binding.otpViewPinLayout.pinThirdEdittext.setText("")
                        binding.otpViewPinLayout.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding.otpViewPinLayout.pinThirdEdittext.setText("" + s[2])
                        setMaskedDelayed(binding.otpViewPinLayout.pinThirdEdittext)
                        binding.otpViewPinLayout.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding.otpViewPinLayout.pinForthEdittext.setText("" + s[3])
                        setMaskedDelayed(binding.otpViewPinLayout.pinForthEdittext)
                        hideKeyboard(binding.otpViewPinLayout.pinForthEdittext)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The listener ignores whether focus was gained or lost: any change sends focus to the
        // hidden field and raises the keyboard, so typing lands in the field the watcher reads.
        binding.otpViewPinLayout.pinFirstEdittext.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            focusEditText(binding.otpViewPinLayout.pinHiddenEdittext)
            showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
        }

        binding.otpViewPinLayout.pinSecondEdittext.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            focusEditText(binding.otpViewPinLayout.pinHiddenEdittext)
            showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
        }

        binding.otpViewPinLayout.pinThirdEdittext.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            focusEditText(binding.otpViewPinLayout.pinHiddenEdittext)
            showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
        }

        binding.otpViewPinLayout.pinForthEdittext.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            focusEditText(binding.otpViewPinLayout.pinHiddenEdittext)
            showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
        }

        // Backspace clears the last filled box and drops the last character of the hidden field
        binding.otpViewPinLayout.pinHiddenEdittext.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && v.id == R.id.pin_hidden_edittext) {
                // Only ACTION_DOWN of KEYCODE_DEL on the hidden field is handled; other keys
                // return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // The box matching the current length is cleared first, e.g. "123" clears the
                    // third box; an empty field matches no branch.
                    if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 4) {
                        binding.otpViewPinLayout.pinForthEdittext.setText("")
                    } else if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 3) {
                        binding.otpViewPinLayout.pinThirdEdittext.setText("")
                    } else if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 2) {
                        binding.otpViewPinLayout.pinSecondEdittext.setText("")
                    } else if (binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 1) {
                        binding.otpViewPinLayout.pinFirstEdittext.setText("")
                    }
                    // Then the last character is dropped. That setText fires the watcher's
                    // replacement branch, which rewrites the new last box and clears the ones
                    // after it, e.g. "123" becomes "12" and the second box is filled again.
                    if (binding.otpViewPinLayout.pinHiddenEdittext.length() > 0) binding.otpViewPinLayout.pinHiddenEdittext.setText(
                        binding.otpViewPinLayout.pinHiddenEdittext.text!!.subSequence(
                            0,
                            binding.otpViewPinLayout.pinHiddenEdittext.length() - 1
                        )
                    )
                    // Consuming the event keeps the default delete from removing a further
                    // character.
                    return@setOnKeyListener true
                }
            }
            false
        }

        // The confirmation row repeats the same watcher, focus and delete handling on its own
        // hidden field.
        binding.confirmPassView.pinHiddenEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Same mapping as the first row: an insertion shows the digit and then masks it, and
            // four characters close the keyboard.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (before == 0) {
                    if (s.isEmpty()) {
                        binding.confirmPassView.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {
                        binding.confirmPassView.pinFirstEdittext.setText("" + s[0])
                        setMaskedDelayed(binding.confirmPassView.pinFirstEdittext)
                        binding.confirmPassView.pinFirstEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding.confirmPassView.pinSecondEdittext.setText("")
                        binding.confirmPassView.pinThirdEdittext.setText("")
                        binding.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding.confirmPassView.pinSecondEdittext.setText("" + s[1])
                        setMaskedDelayed(binding.confirmPassView.pinSecondEdittext)
                        binding.confirmPassView.pinSecondEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding.confirmPassView.pinThirdEdittext.setText("")
                        binding.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding.confirmPassView.pinThirdEdittext.setText("" + s[2])
                        setMaskedDelayed(binding.confirmPassView.pinThirdEdittext)
                        binding.confirmPassView.pinThirdEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding.confirmPassView.pinForthEdittext.setText("" + s[3])
                        setMaskedDelayed(binding.confirmPassView.pinForthEdittext)
                        binding.confirmPassView.pinForthEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        hideKeyboard(binding.confirmPassView.pinForthEdittext)
                    }
                } else {
                    // Replacement branch for the confirmation row, reached after its key listener
                    // trims the text.
                    if (s.isEmpty()) {
                        binding.confirmPassView.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {
                        binding.confirmPassView.pinFirstEdittext.setText("" + s[0])
                        setMaskedDelayed(binding.confirmPassView.pinFirstEdittext)
                        binding.confirmPassView.pinSecondEdittext.setText("")
                        binding.confirmPassView.pinThirdEdittext.setText("")
                        binding.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding.confirmPassView.pinSecondEdittext.setText("" + s[1])
                        setMaskedDelayed(binding.confirmPassView.pinSecondEdittext)
                        binding.confirmPassView.pinThirdEdittext.setText("")
                        binding.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding.confirmPassView.pinThirdEdittext.setText("" + s[2])
                        setMaskedDelayed(binding.confirmPassView.pinThirdEdittext)
                        binding.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding.confirmPassView.pinForthEdittext.setText("" + s[3])
                        setMaskedDelayed(binding.confirmPassView.pinForthEdittext)
                        hideKeyboard(binding.confirmPassView.pinForthEdittext)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Any focus change on a confirmation box moves focus to that row's hidden field and shows
        // the keyboard.
        binding.confirmPassView.pinFirstEdittext.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            focusEditText(binding.confirmPassView.pinHiddenEdittext)
            showKeyboard(binding.confirmPassView.pinHiddenEdittext)
        }

        binding.confirmPassView.pinSecondEdittext.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            focusEditText(binding.confirmPassView.pinHiddenEdittext)
            showKeyboard(binding.confirmPassView.pinHiddenEdittext)
        }

        binding.confirmPassView.pinThirdEdittext.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            focusEditText(binding.confirmPassView.pinHiddenEdittext)
            showKeyboard(binding.confirmPassView.pinHiddenEdittext)
        }

        binding.confirmPassView.pinForthEdittext.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            focusEditText(binding.confirmPassView.pinHiddenEdittext)
            showKeyboard(binding.confirmPassView.pinHiddenEdittext)
        }

        // Checks the same view id as the first row's listener.
        binding.confirmPassView.pinHiddenEdittext.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && v.id == R.id.pin_hidden_edittext) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Deleting at length 4 clears the fourth box and at length 1 the first; an
                    // empty field only returns true.
                    if (binding.confirmPassView.pinHiddenEdittext.text!!.length == 4) {
                        binding.confirmPassView.pinForthEdittext.setText("")
                    } else if (binding.confirmPassView.pinHiddenEdittext.text!!.length == 3) {
                        binding.confirmPassView.pinThirdEdittext.setText("")
                    } else if (binding.confirmPassView.pinHiddenEdittext.text!!.length == 2) {
                        binding.confirmPassView.pinSecondEdittext.setText("")
                    } else if (binding.confirmPassView.pinHiddenEdittext.text!!.length == 1) {
                        binding.confirmPassView.pinFirstEdittext.setText("")
                    }
                    if (binding.confirmPassView.pinHiddenEdittext.length() > 0) binding.confirmPassView.pinHiddenEdittext.setText(
                        binding.confirmPassView.pinHiddenEdittext.text!!.subSequence(
                            0,
                            binding.confirmPassView.pinHiddenEdittext.length() - 1
                        )
                    )
                    return@setOnKeyListener true
                }
            }
            false
        }

    }

    /**
     * Shows or hides the referral input based on the verified-number response kept in the session,
     * and fills it from the deep link when launched through a referral.
     */
    private fun setupReferralCode() {
        val domain = PreferenceStore.getSession().verifyNumberRes
        // An "X" in any of the three flags, ignoring case, hides the referral views. With a null
        // domain each safe call yields null, and null.equals("X", true) is false, so the views
        // stay visible.
        if (domain?.isMember.equals("X", true)
            || domain?.isTenant.equals("X", true)
            || domain?.isEmployee.equals("X", true)
        ) {
            binding.referalCodeText.visibility = View.GONE
            binding.referralEdittext.visibility = View.GONE
        } else {
            binding.referalCodeText.visibility = View.VISIBLE
            binding.referralEdittext.visibility = View.VISIBLE
            // Depends on the launch extras, so initialize reads the intent before calling this; an
            // empty deep link skips parsing.
            if (isComingFromReferralFlow && TextHelper.isNonEmpty(deepLinkUrl)) {
                try {
                    // A missing query parameter gives null for referredTime or referralCode.
                    val uri = Uri.parse(deepLinkUrl)
                    this.referredTime = uri.getQueryParameter("referredTime")
                    this.referralCode = uri.getQueryParameter("referralCode")
                    // Writing inputText also decides the NEXT_CLICK analytics value.
                    viewModel.inputText.value = referralCode


                } catch (e: Exception) {
                    // A parse failure is logged and recorded but not shown; the referral views
                    // stay visible and keep their previous content.
                    val message = e.message
                    if (message != null) {
                        AnalyticsLogger.log(message)
                        AppLogger.error(SetPasswordActivity::class.java.simpleName, e.message)
                    }
                    AnalyticsLogger.recordException(e)
                }


            }
        }
    }

    /**
     * The no-argument Handler posts to the calling thread's looper, here the main thread.
     * MaskTextRunnable then replaces the box's transformation with dots after
     * transformDelayMillis, even if the box was cleared in the meantime.
     */
    private fun setMaskedDelayed(editText: EditText) {
        Handler().postDelayed(MaskTextRunnable(editText), transformDelayMillis.toLong())
    }

    /**
     * Clears the four boxes from last to first, then the hidden field. Clearing the hidden field
     * fires the watcher, whose empty-text branch clears the first box again. Called after a PIN
     * mismatch.
     */
    fun clearOtpFields() {
        binding.otpViewPinLayout.pinForthEdittext.setText("")
        binding.otpViewPinLayout.pinThirdEdittext.setText("")
        binding.otpViewPinLayout.pinSecondEdittext.setText("")
        binding.otpViewPinLayout.pinFirstEdittext.setText("")
        binding.otpViewPinLayout.pinHiddenEdittext.setText("")
    }

    /**
     * Same reset for the confirmation row.
     */
    fun clearConfirmFields() {
        binding.confirmPassView.pinForthEdittext.setText("")
        binding.confirmPassView.pinThirdEdittext.setText("")
        binding.confirmPassView.pinSecondEdittext.setText("")
        binding.confirmPassView.pinFirstEdittext.setText("")
        binding.confirmPassView.pinHiddenEdittext.setText("")
    }

    /**
     * Requests focus before showSoftInput so the keyboard attaches to this field; a null field is
     * ignored.
     */
    fun showKeyboard(editText: EditText?) {
        if (editText == null) return
        editText.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * Closes the keyboard through the field's window token, so the field does not need to hold
     * focus.
     */
    fun hideKeyboard(editText: EditText?) {
        if (editText == null) return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Runs from onCreate. It calls DeviceInfo.refreshFcmToken, attaches the view model to the
     * binding with this activity as lifecycle owner, reads the launch extras, and then sets up the
     * referral views and observers.
     */
    protected fun initialize() {

        DeviceInfo.refreshFcmToken()
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this@SetPasswordActivity

        // Missing extras fall back to false, null and 0; the referral flag falls back to its
        // current value, which is false at start.
        if (intent != null) {
            isComingFromQrCode = intent.getBooleanExtra("IS_COMING_FROM_QR_CODE", false)
            isComingFromReferralFlow = intent.getBooleanExtra("IS_COMING_FROM_REFERAL_FLOW", isComingFromReferralFlow)
            deepLinkUrl = intent.getStringExtra("DEEP_LINK_URL")
            qrCodeFor = intent.getIntExtra("QR_CODE_FOR", 0)
        }
        setupReferralCode()

        // Each observer is registered only when its LiveData has none yet; when observers exist,
        // removeObservers with this activity as owner runs instead and no new observer is added.
        if (viewModel.getResponseSnapshot().hasObservers()) {
            viewModel.getResponseSnapshot().removeObservers(this@SetPasswordActivity)
        } else {
            observeSetPinResponse()
        }
        if (viewModel.getUiEventsLiveData().hasObservers()) {
            viewModel.getUiEventsLiveData().removeObservers(this@SetPasswordActivity)
        } else {
            observeMessages()
        }
        onAfterInit()
        // Starts in the idle state, so the next button is clickable and shows the create_account
        // label.
        updateLoadingState(false)
    }


    /**
     * The binding must exist before showKeyboard and initialize use it, and setupPinInputs
     * attaches the watchers after initialize has wired the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
        initialize()
        setupPinInputs()
        disableAutofill()
    }

    /**
     * Each pause empties the launch intent's extras and clears its data URI, so later intent reads
     * in this instance see neither the deep link nor the QR values.
     */
    override fun onPause() {
        super.onPause()
        if (intent != null) {
            intent.replaceExtras(Bundle())
        }
        intent.data = null
    }

}
