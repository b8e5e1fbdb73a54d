/*
 * Runs a PIN reset screen with two four-box PIN groups, one for the new PIN and one for its
 * confirmation. Each group is driven by a hidden EditText whose text is mirrored into four visible
 * boxes. A newly typed digit shows in plain text and is masked by MaskPinRunnable after
 * delayMillis. The Next button sends the digits read back from the visible boxes to
 * PasswordViewModel. Outcomes return on two LiveData streams: the message stream shows validation
 * dialogs or moves on, and the response stream toggles the loading state, stores the session and
 * opens the next screen. onCreate must inflate binding before any other step, because every method
 * reads it.
 */
package com.welriza.viya.signup.presentation.view

import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.Observer
import com.welriza.viya.net.model.LoginResponse
import com.welriza.viya.auth.PasswordViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseActivity
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.uiwidget.RPTextView
import com.welriza.viya.databinding.FormBinding
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.activity.SelectProfileActivity
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

/**
 * Serves as its own click listener for the Next button and overlay. It also receives
 * CommonCallBackListner results, which carry the terms and privacy availability codes.
 */
class ForgotPasswordActivity : BaseActivity(), View.OnClickListener, CommonCallBackListner {

    /**
     * Assigned in onCreate; as a lateinit property, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FormBinding
    /**
     * Set only in bindViewModel, so launchPasswordScreen works only after bindViewModel has run.
     */
    private lateinit var activityContext: Context

    /**
     * Resolved through Koin on first access, not at construction.
     */
    private val viewModel by inject<PasswordViewModel>(PasswordViewModel::class.java)

    /**
     * Reached from a BACK_CLICK message and from onBackPressed. FLAG_ACTIVITY_CLEAR_TOP makes
     * Android clear any activities above an existing PasswordActivity in the task. This screen
     * then finishes itself.
     */
    private fun launchPasswordScreen() {
        val launchPasswordScreen = Intent(activityContext, PasswordActivity::class.java)
        launchPasswordScreen.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The model carries the login id read from the stored session at the moment of the call.
        val commonDataModel =
            AppUtils.createCommonModel(
                105,
                null,
                PreferenceStore.getSession().userLoginId
            )
        launchPasswordScreen.putExtra(
            "COMMON_DATA_MODEL",
            commonDataModel
        )
        startActivity(launchPasswordScreen)
        finish()
    }

    /**
     * The autofill framework exists only from API 26, hence the version check; the flag excludes
     * the decor view and every view below it.
     */
    private fun disableAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }
    /**
     * Resets the loading state before the dialog so the Next button is clickable again when the
     * user dismisses it.
     */
    private fun showResponseError(response: Resource) {
        setLoadingState(false)
        UiHelper.showErrorDialogSafely(
            binding.root,
            response.data.toString(),
            resources.getString(R.string.connection)
        )
    }

    /**
     * Reads the four visible boxes, not the hidden input. A transformation method changes only how
     * text is drawn, so masked boxes still return their real digits. Empty boxes add nothing:
     * boxes "1", "2", "", "" give "12", so a partial entry yields a shorter string rather than an
     * error.
     */
    private fun readOtpPin(): String {
        return StringBuilder()
            .append(binding.otpViewPinLayout.pinFirstEdittext.text)
            .append(binding.otpViewPinLayout.pinSecondEdittext.text)
            .append(binding.otpViewPinLayout.pinThirdEdittext.text)
            .append(binding.otpViewPinLayout.pinForthEdittext.text)
            .toString()
    }

    /**
     * Same reading order and partial-entry behaviour as readOtpPin, applied to the confirmation
     * group.
     */
    private fun readConfirmPin(): String {
        return StringBuilder()
            .append(binding.confirmPassView.pinFirstEdittext.text)
            .append(binding.confirmPassView.pinSecondEdittext.text)
            .append(binding.confirmPassView.pinThirdEdittext.text)
            .append(binding.confirmPassView.pinForthEdittext.text)
            .toString()
    }

    companion object {
        /**
         * Null input is a no-op. Both focusable flags are set first because requestFocus does
         * nothing on a view that cannot take focus.
         */
        fun focusEditText(text: EditText?) {
            if (text == null) return
            text.isFocusable = true
            text.isFocusableInTouchMode = true
            text.requestFocus()
        }
    }

    /**
     * Every message first hides the keyboard so the dialog that follows is not covered, then
     * dispatches on the status.
     */
    private fun observeMessages() {
        viewModel.getMessageMutable().observe(this, object : Observer<StatusData> {
            override fun onChanged(messgeNotifyStatus: StatusData) {
                UiHelper.hideKeyboard(this@ForgotPasswordActivity)
                when (messgeNotifyStatus.status) {
                    ResultStatus.INVALID_PASSWORD -> {
                        // The message text is compared, ignoring case, against string resources in
                        // order, and the first match picks the dialog title. Editing any of these
                        // resource texts changes which branch matches; text that matches none
                        // falls through to the incorrect_pin title.
                        when {
                            messgeNotifyStatus.data.toString().equals(
                                ViyaApp.instance.getString(R.string.new_confirm_pin_must_same),
                                ignoreCase = true
                            )->{
                                UiHelper.showErrorDialogSafely(
                                    binding.root,
                                    messgeNotifyStatus.data.toString(),
                                    getString(R.string.pin_mismatch)
                                )
                                // On a mismatch both groups are emptied, so the user has to enter
                                // the new PIN and its confirmation again.
                                clearPasswordPins()
                                clearConfirmPins()
                            }

                            messgeNotifyStatus.data.toString().equals(ViyaApp.instance.getString(R.string.please_enter_pin), ignoreCase = true) -> {
                                UiHelper.showErrorDialogSafely(
                                    binding.root,
                                    messgeNotifyStatus.data.toString(),
                                    resources.getString(R.string.pin_required)
                                )
                            }

                            // Only this branch checks data for null before comparing its text.
                            messgeNotifyStatus.data != null && messgeNotifyStatus.data.toString()
                                .equals(
                                    getString(R.string.error_invalid_pin_details),
                                    ignoreCase = true
                                ) -> {
                                UiHelper.showErrorDialogSafely(
                                    binding.root,
                                    messgeNotifyStatus.data.toString(),
                                    getString(R.string.incomplete_data)
                                )
                            }

                            else -> {
                                UiHelper.showErrorDialogSafely(
                                    binding.root,
                                    messgeNotifyStatus.data.toString(),
                                    resources.getString(R.string.incorrect_pin)
                                )
                            }
                        }
                    }

                    ResultStatus.NO_INTERNET -> {
                        UiHelper.showErrorDialogSafely(
                            binding.root,
                            messgeNotifyStatus.data.toString(),
                            resources.getString(R.string.connectivity)
                        )
                    }

                    ResultStatus.BACK_CLICK -> {
                        // The view model can route the user back to the password screen, the same
                        // path as the system back button.
                        launchPasswordScreen()
                    }

                    // Reads both PINs fresh from the visible boxes at the moment the message
                    // arrives and hands them to submitPassword.
                    ResultStatus.NEXT_CLICK -> viewModel.submitPassword(this@ForgotPasswordActivity.otpPin, this@ForgotPasswordActivity.confirmPin)
                    else -> {
                        // Any status not matched above, including ones added later, gets the
                        // generic connection title.
                        UiHelper.showErrorDialogSafely(
                            binding.root,
                            messgeNotifyStatus.data.toString(),
                            resources.getString(R.string.connection)
                        )
                    }
                }
            }
        })
    }

    /**
     * The loading state set by LOADING is reset in every branch below except a SUCCESS whose error
     * field is not RESET_PIN, which this observer leaves untouched.
     */
    private fun observeResponses() {
        viewModel.getResponseMutable().observe(this, object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                UiHelper.hideKeyboard(this@ForgotPasswordActivity)

                when (response.status) {
                    // Shows progress and blocks the Next button until a later response resets it.
                    ResultStatus.LOADING -> setLoadingState(true)
                    ResultStatus.SUCCESS -> {
                        // Only a success tagged RESET_PIN logs the user in; the tag travels in the
                        // error field, not the status.
                        if (response.error == ResultStatus.RESET_PIN) {
                            setLoadingState(false)
                            // The cast throws ClassCastException if the payload is anything other
                            // than a LoginResponse.
                            val loginResponse = response.data as LoginResponse
                            val session = PreferenceStore.getSession().apply {
                                // The header-style value joins type and token with one space; for
                                // example, a type of "Bearer" and a token of "abc" store "Bearer
                                // abc".
                                accessToken =
                                    loginResponse.tokenType + " " + loginResponse.accessToken
                                refreshToken = loginResponse.refreshToken
                                isLogin = true
                                isTour = true
                                count = loginResponse.count
                                isCustomerStatus = loginResponse.isCustomerStatus
                                updateCountryNameCode = countryNameCode
                            }
                            // Saved before navigation because navigateToHome reads count and
                            // isCustomerStatus back from PreferenceStore rather than from
                            // loginResponse.
                            PreferenceStore.saveSession(session)
                            navigateToHome()
                        }
                    }

                    ResultStatus.AUTH_FAIL -> showResponseError(response)
                    // The payload is cast to String?, so a non-string payload throws
                    // ClassCastException instead of showing a dialog.
                    ResultStatus.FAIL -> {
                        setLoadingState(false)
                        UiHelper.showErrorDialogSafely(
                            binding.root,
                            response.data as String?,
                            resources.getString(R.string.connection)
                        )
                    }

                    ResultStatus.FAIL_400 -> {
                        setLoadingState(false)
                        UiHelper.showErrorDialogSafely(
                            binding.root,
                            response.data.toString(),
                            resources.getString(R.string.viya_information)
                        )
                    }

                    else -> showResponseError(response)
                }
            }
        })
    }

    /**
     * The choice depends on the stored session. A count of 2 with isCustomerStatus false opens
     * SelectProfileActivity. A count of 1, or any count with isCustomerStatus true, opens
     * HomeActivity with a model whose login id is an empty string. Both paths finish this screen.
     */
    private fun navigateToHome() {
        if (PreferenceStore.getSession().count > 1 && !PreferenceStore.getSession()
                .isCustomerStatus
        ) {
            val launchProfileSelect =
                Intent(this@ForgotPasswordActivity, SelectProfileActivity::class.java)
            startActivity(launchProfileSelect)
            finish()
        } else {
            val launchHomeScreen = Intent(this@ForgotPasswordActivity, HomeActivity::class.java)
            launchHomeScreen.putExtra(
                "COMMON_DATA_MODEL",
                AppUtils.createCommonModel(105, null, "")
            )
            startActivity(launchHomeScreen)
            finish()
        }
    }

    /**
     * Writes the view model's LiveData with setValue, which must happen on the main thread; all
     * callers here run in UI callbacks or observers. Loading clears the button text and blocks
     * clicks, while idle restores the update_pin text and clickability.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            viewModel.intLiveData.value = View.VISIBLE
            viewModel.stringLiveData.value = ""
            binding.btNext.isClickable = false
        } else {
            viewModel.intLiveData.value = View.INVISIBLE
            viewModel.stringLiveData.value = getString(R.string.update_pin)
            binding.btNext.isClickable = true
        }
    }

    /**
     * Both PIN groups get the same three pieces of wiring: a watcher on the hidden input, focus
     * redirection from each visible box, and a backspace handler.
     */
    private fun setupPinInputs() {
        // Mirrors the hidden input into the four visible PIN boxes.
        binding.otpViewPinLayout.pinHiddenEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            // before is the count of replaced characters, so 0 means pure insertion. Only then is the
            // new box set to show its digit until the scheduled mask runs. The mask is posted to
            // the looper and runs after this callback, so setting the transformation after
            // scheduling still ends masked. Text longer than 4 matches no branch and is not shown.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (before == 0) {
                    when {
                        charSequence.isEmpty() -> binding.otpViewPinLayout.pinFirstEdittext.setText("")

                        charSequence.length == 1 -> {
                            binding.otpViewPinLayout.pinFirstEdittext.setText("" + charSequence[0])
                            scheduleMaskPin(binding.otpViewPinLayout.pinFirstEdittext)
                            binding.otpViewPinLayout.pinFirstEdittext.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                            binding.otpViewPinLayout.pinSecondEdittext.setText("")
                            binding.otpViewPinLayout.pinThirdEdittext.setText("")
                            binding.otpViewPinLayout.pinForthEdittext.setText("")
                        }

                        charSequence.length == 2 -> {
                            binding.otpViewPinLayout.pinSecondEdittext.setText("" + charSequence[1])
                            scheduleMaskPin(binding.otpViewPinLayout.pinSecondEdittext)
                            binding.otpViewPinLayout.pinSecondEdittext.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                            binding.otpViewPinLayout.pinThirdEdittext.setText("")
                            binding.otpViewPinLayout.pinForthEdittext.setText("")
                        }

                        charSequence.length == 3 -> {
                            binding.otpViewPinLayout.pinThirdEdittext.setText("" + charSequence[2])
                            scheduleMaskPin(binding.otpViewPinLayout.pinThirdEdittext)
                            binding.otpViewPinLayout.pinThirdEdittext.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                            binding.otpViewPinLayout.pinForthEdittext.setText("")
                        }

                        charSequence.length == 4 -> {
                            binding.otpViewPinLayout.pinForthEdittext.setText("" + charSequence[3])
                            scheduleMaskPin(binding.otpViewPinLayout.pinForthEdittext)
                            binding.otpViewPinLayout.pinForthEdittext.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                            // The fourth digit completes the PIN, so the keyboard is dismissed at
                            // once.
                            hideKeyboard(binding.otpViewPinLayout.pinForthEdittext)
                        }
                    }
                } else if (charSequence.isEmpty()) {
                    // These branches run when before is above zero, as when the backspace handler
                    // replaces the whole text with setText. For example, "123" trimmed to "12"
                    // arrives with before 3 and length 2, so the second box shows "2" and the
                    // third and fourth are cleared. Here no plain-text transformation is set, so
                    // the box is only re-masked after the delay.
                    binding.otpViewPinLayout.pinFirstEdittext.setText("")
                } else if (charSequence.length == 1) {
                    binding.otpViewPinLayout.pinFirstEdittext.setText("" + charSequence[0])
                    scheduleMaskPin(binding.otpViewPinLayout.pinFirstEdittext)
                    binding.otpViewPinLayout.pinSecondEdittext.setText("")
                    binding.otpViewPinLayout.pinThirdEdittext.setText("")
                    binding.otpViewPinLayout.pinForthEdittext.setText("")
                } else if (charSequence.length == 2) {
                    binding.otpViewPinLayout.pinSecondEdittext.setText("" + charSequence[1])
                    scheduleMaskPin(binding.otpViewPinLayout.pinSecondEdittext)
                    binding.otpViewPinLayout.pinThirdEdittext.setText("")
                    binding.otpViewPinLayout.pinForthEdittext.setText("")
                } else if (charSequence.length == 3) {
                    binding.otpViewPinLayout.pinThirdEdittext.setText("" + charSequence[2])
                    scheduleMaskPin(binding.otpViewPinLayout.pinThirdEdittext)
                    binding.otpViewPinLayout.pinForthEdittext.setText("")
                } else if (charSequence.length == 4) {
                    binding.otpViewPinLayout.pinForthEdittext.setText("" + charSequence[3])
                    scheduleMaskPin(binding.otpViewPinLayout.pinForthEdittext)
                    hideKeyboard(binding.otpViewPinLayout.pinForthEdittext)
                }
            }
        })
        // Tapping or focusing any visible box moves focus to the hidden input and raises the
        // keyboard, so typing always lands in the single source of truth. hasFocus is ignored, so
        // this also runs when a box loses focus.
        binding.otpViewPinLayout.pinFirstEdittext.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    focusEditText(binding.otpViewPinLayout.pinHiddenEdittext)
                    showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
                }
            }
        binding.otpViewPinLayout.pinSecondEdittext.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    focusEditText(binding.otpViewPinLayout.pinHiddenEdittext)
                    showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
                }
            }
        binding.otpViewPinLayout.pinThirdEdittext.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    focusEditText(binding.otpViewPinLayout.pinHiddenEdittext)
                    showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
                }
            }
        binding.otpViewPinLayout.pinForthEdittext.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    focusEditText(binding.otpViewPinLayout.pinHiddenEdittext)
                    showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
                }
            }
        // Backspace clears the last filled box and trims the hidden input.
        binding.otpViewPinLayout.pinHiddenEdittext.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && view.id == R.id.pin_hidden_edittext && keyCode == KeyEvent.KEYCODE_DEL) {
                // Clears the visible box matching the current length; for example, a length of 3
                // clears the third box. The trim below then fires the watcher with before above
                // zero, which rewrites the remaining boxes again.
                when {
                    binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 4 -> binding.otpViewPinLayout.pinForthEdittext.setText(
                        ""
                    )

                    binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 3 -> binding.otpViewPinLayout.pinThirdEdittext.setText(
                        ""
                    )

                    binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 2 -> binding.otpViewPinLayout.pinSecondEdittext.setText(
                        ""
                    )

                    binding.otpViewPinLayout.pinHiddenEdittext.text!!.length == 1 -> binding.otpViewPinLayout.pinFirstEdittext.setText(
                        ""
                    )
                }
                // The length check stops subSequence(0, -1) from throwing on an empty input;
                // backspace on empty text is still consumed.
                if (binding.otpViewPinLayout.pinHiddenEdittext.length() > 0) {
                    binding.otpViewPinLayout.pinHiddenEdittext.setText(
                        binding.otpViewPinLayout.pinHiddenEdittext.text!!.subSequence(
                            0,
                            binding.otpViewPinLayout.pinHiddenEdittext.length() - 1
                        )
                    )
                }
                // Consuming the event keeps EditText from deleting a second character on its own.
                return@setOnKeyListener true
            }
            // Key-up events, other keys and other views pass through for normal handling.
            false
        }
        // The confirmation group mirrors its hidden input with exactly the same length-to-box
        // rules as the first group. Both copies must be changed together to stay consistent.
        binding.confirmPassView.pinHiddenEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (before == 0) {
                    when {
                        charSequence.isEmpty() -> binding.confirmPassView.pinFirstEdittext.setText("")

                        charSequence.length == 1 -> {
                            binding.confirmPassView.pinFirstEdittext.setText("" + charSequence[0])
                            scheduleMaskPin(binding.confirmPassView.pinFirstEdittext)
                            binding.confirmPassView.pinFirstEdittext.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                            binding.confirmPassView.pinSecondEdittext.setText("")
                            binding.confirmPassView.pinThirdEdittext.setText("")
                            binding.confirmPassView.pinForthEdittext.setText("")
                        }

                        charSequence.length == 2 -> {
                            binding.confirmPassView.pinSecondEdittext.setText("" + charSequence[1])
                            scheduleMaskPin(binding.confirmPassView.pinSecondEdittext)
                            binding.confirmPassView.pinSecondEdittext.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                            binding.confirmPassView.pinThirdEdittext.setText("")
                            binding.confirmPassView.pinForthEdittext.setText("")
                        }

                        charSequence.length == 3 -> {
                            binding.confirmPassView.pinThirdEdittext.setText("" + charSequence[2])
                            scheduleMaskPin(binding.confirmPassView.pinThirdEdittext)
                            binding.confirmPassView.pinThirdEdittext.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                            binding.confirmPassView.pinForthEdittext.setText("")
                        }

                        charSequence.length == 4 -> {
                            binding.confirmPassView.pinForthEdittext.setText("" + charSequence[3])
                            scheduleMaskPin(binding.confirmPassView.pinForthEdittext)
                            binding.confirmPassView.pinForthEdittext.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                            hideKeyboard(binding.confirmPassView.pinForthEdittext)
                        }
                    }
                } else if (charSequence.isEmpty()) {
                    binding.confirmPassView.pinFirstEdittext.setText("")
                } else if (charSequence.length == 1) {
                    binding.confirmPassView.pinFirstEdittext.setText("" + charSequence[0])
                    scheduleMaskPin(binding.confirmPassView.pinFirstEdittext)
                    binding.confirmPassView.pinSecondEdittext.setText("")
                    binding.confirmPassView.pinThirdEdittext.setText("")
                    binding.confirmPassView.pinForthEdittext.setText("")
                } else if (charSequence.length == 2) {
                    binding.confirmPassView.pinSecondEdittext.setText("" + charSequence[1])
                    scheduleMaskPin(binding.confirmPassView.pinSecondEdittext)
                    binding.confirmPassView.pinThirdEdittext.setText("")
                    binding.confirmPassView.pinForthEdittext.setText("")
                } else if (charSequence.length == 3) {
                    binding.confirmPassView.pinThirdEdittext.setText("" + charSequence[2])
                    scheduleMaskPin(binding.confirmPassView.pinThirdEdittext)
                    binding.confirmPassView.pinForthEdittext.setText("")
                } else if (charSequence.length == 4) {
                    binding.confirmPassView.pinForthEdittext.setText("" + charSequence[3])
                    scheduleMaskPin(binding.confirmPassView.pinForthEdittext)
                    hideKeyboard(binding.confirmPassView.pinForthEdittext)
                }
            }
        })
        binding.confirmPassView.pinFirstEdittext.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    focusEditText(binding.confirmPassView.pinHiddenEdittext)
                    showKeyboard(binding.confirmPassView.pinHiddenEdittext)
                }
            }
        binding.confirmPassView.pinSecondEdittext.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    focusEditText(binding.confirmPassView.pinHiddenEdittext)
                    showKeyboard(binding.confirmPassView.pinHiddenEdittext)
                }
            }
        binding.confirmPassView.pinThirdEdittext.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    focusEditText(binding.confirmPassView.pinHiddenEdittext)
                    showKeyboard(binding.confirmPassView.pinHiddenEdittext)
                }
            }
        binding.confirmPassView.pinForthEdittext.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    focusEditText(binding.confirmPassView.pinHiddenEdittext)
                    showKeyboard(binding.confirmPassView.pinHiddenEdittext)
                }
            }
        // The backspace handling for the confirmation group matches the first group's, including
        // consuming the event.
        binding.confirmPassView.pinHiddenEdittext.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && view.id == R.id.pin_hidden_edittext && keyCode == KeyEvent.KEYCODE_DEL) {
                when {
                    binding.confirmPassView.pinHiddenEdittext.text!!.length == 4 -> binding.confirmPassView.pinForthEdittext.setText(
                        ""
                    )

                    binding.confirmPassView.pinHiddenEdittext.text!!.length == 3 -> binding.confirmPassView.pinThirdEdittext.setText(
                        ""
                    )

                    binding.confirmPassView.pinHiddenEdittext.text!!.length == 2 -> binding.confirmPassView.pinSecondEdittext.setText(
                        ""
                    )

                    binding.confirmPassView.pinHiddenEdittext.text!!.length == 1 -> binding.confirmPassView.pinFirstEdittext.setText(
                        ""
                    )
                }
                if (binding.confirmPassView.pinHiddenEdittext.length() > 0) {
                    binding.confirmPassView.pinHiddenEdittext.setText(
                        binding.confirmPassView.pinHiddenEdittext.text!!.subSequence(
                            0,
                            binding.confirmPassView.pinHiddenEdittext.length() - 1
                        )
                    )
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * The no-argument Handler uses the calling thread's looper, here the main thread. Each
     * keystroke posts its own runnable and none is ever cancelled, so a box typed into twice can
     * receive two mask calls.
     */
    private fun scheduleMaskPin(text: EditText) {
        Handler().postDelayed(MaskPinRunnable(text), delayMillis.toLong())
    }

    private fun setupPrivacyText(view: RPTextView) {
        TextHelper.setTermsAndPrivacyText(view, this)
    }

    /**
     * The visible boxes are cleared first, then the hidden input. Clearing the hidden input fires
     * its watcher with empty text, which clears the first box again.
     */
    fun clearPasswordPins() {
        binding.otpViewPinLayout.pinForthEdittext.setText("")
        binding.otpViewPinLayout.pinThirdEdittext.setText("")
        binding.otpViewPinLayout.pinSecondEdittext.setText("")
        binding.otpViewPinLayout.pinFirstEdittext.setText("")
        binding.otpViewPinLayout.pinHiddenEdittext.setText("")
    }

    fun clearConfirmPins() {
        binding.confirmPassView.pinForthEdittext.setText("")
        binding.confirmPassView.pinThirdEdittext.setText("")
        binding.confirmPassView.pinSecondEdittext.setText("")
        binding.confirmPassView.pinFirstEdittext.setText("")
        binding.confirmPassView.pinHiddenEdittext.setText("")
    }

    /**
     * Recomputed from the visible boxes on every read; nothing is cached.
     */
    val otpPin: String
        get() = readOtpPin()

    /**
     * Recomputed on every read from the confirmation boxes.
     */
    val confirmPin: String
        get() = readConfirmPin()

    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE; a null view is ignored.
     */
    fun hideKeyboard(text: EditText?) {
        if (text == null) return
        (getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
            text.windowToken,
            0
        )
    }

    /**
     * Code 108 shows the terms-unavailable toast and 109 the privacy-unavailable toast. A null
     * response or any other code does nothing.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        if (apiResponse?.code == 108) {
            UiHelper.showToast(ViyaApp.getInstance().getString(R.string.term_and_service_not_available))

        } else if (apiResponse?.code == 109) {
            UiHelper.showToast(ViyaApp.getInstance().getString(R.string.privacy_policy_not_available))
        }
    }

    /**
     * Sets activityContext before anything can call launchPasswordScreen. Setting the lifecycle
     * owner lets LiveData bound in the layout update the views. The final setLoadingState(false)
     * puts the button into its idle, clickable state with the update_pin text.
     */
    protected fun bindViewModel() {
        activityContext = this
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        // Existing observers are removed; new ones are only registered when none are attached.
        if (viewModel.getResponseMutable().hasObservers()) {
            viewModel.getResponseMutable().removeObservers(this)
        } else {
            observeResponses()
        }

        if (viewModel.getMessageMutable().hasObservers()) {
            viewModel.getMessageMutable().removeObservers(this)
        } else {
            observeMessages()
        }

        setupPrivacyText(binding.privacyText)
        setupClickListeners()
        setLoadingState(false)
    }

    /**
     * super finishes this activity as usual, and the password screen is then launched on top of
     * the task.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        launchPasswordScreen()
    }

    /**
     * The back layout only finishes. Next sends both PINs to submitCredentials, which is not the
     * submitPassword path used by NEXT_CLICK messages. Views whose id matches neither branch do
     * nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.backbt_layout -> finish()

            R.id.bt_next -> {
                viewModel.submitCredentials(this@ForgotPasswordActivity.otpPin, this@ForgotPasswordActivity.confirmPin)
            }
        }
    }

    /**
     * binding must exist before every later step. showKeyboard runs before bindViewModel and
     * setupPinInputs, so the hidden input has focus before its listeners are attached.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, layoutId)
        showKeyboard(binding.otpViewPinLayout.pinHiddenEdittext)
        bindViewModel()
        setupPinInputs()
        disableAutofill()
    }

    /**
     * Clears the launching intent's extras and data, so anything reading the intent after a pause
     * finds neither.
     */
    override fun onPause() {
        super.onPause()
        if (intent != null) {
            intent.replaceExtras(Bundle())
        }
        intent.data = null
    }

    /**
     * Both views route their clicks into onClick.
     */
    protected fun setupClickListeners() {
        binding.btNext.setOnClickListener(this)
        binding.overlay.setOnClickListener(this)
    }

    /**
     * Focus is requested before showSoftInput because the input method attaches to the focused
     * view; a null view is ignored.
     */
    fun showKeyboard(text: EditText?) {
        if (text == null) return
        text.requestFocus()
        (getSystemService("input_method") as InputMethodManager).showSoftInput(text, 0)
    }

    /**
     * Read once by onCreate to inflate the content view.
     */
    protected open val layoutId: Int
        get() = R.layout.activity_forgot_password

    /**
     * The number of milliseconds a typed digit stays readable before scheduleMaskPin masks it; 300
     * gives 0.3 seconds.
     */
    private val delayMillis = 300
}
