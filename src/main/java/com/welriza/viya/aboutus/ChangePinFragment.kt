/*
 * Runs a screen for changing a PIN, with three four-character PIN rows for the old, new and
 * confirm PIN. In each row, one hidden EditText takes what the user types and mirrors it into four
 * visible boxes, one character per box. Each digit shows briefly, then is masked. The PINs are
 * read back by joining each row's four boxes. Two observables on the injected PasswordViewModel
 * drive the flow: a CHANGE_PIN validation status calls updatePassword, a SUCCESS tagged VERIFY_PIN
 * calls changePassword, and a SUCCESS tagged CHANGE_PIN shows a dialog whose OK callback
 * (onResult) opens home.
 */
package com.welriza.viya.aboutus

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.welriza.viya.account.viewmodel.PasswordViewModel
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.FormBinding3
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.net.model.NotificationResponse
import com.tt.util.text.DotPasswordTransformation
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject
import kotlin.Lazy

/**
 * Also serves as the dialog callback through onResult and as the click listener for the toolbar
 * back area. It expects the host activity to implement HideBottomNavigation and, for returning
 * home, to be a HomeActivity.
 */
class ChangePinFragment : BaseFragment(), CommonCallBackListner, View.OnClickListener {

    /**
     * Assigned in onCreateView and read with !! everywhere, so any method here that touches views
     * must run after onCreateView has inflated the layout.
     */
    private var binding: FormBinding3? = null
    /**
     * Koin's inject returns a Lazy, so the view model is only resolved on the first .value access,
     * which happens in initBindings during onCreateView.
     */
    val viewModel: Lazy<PasswordViewModel> = inject(PasswordViewModel::class.java)
    /**
     * The host activity viewed as HideBottomNavigation. It is assigned in initBindings and told to
     * hide on every onResume, so it has to be set before the first resume.
     */
    private var bottomNav: HideBottomNavigation? = null
    /**
     * How long, in milliseconds, a just-typed character stays readable in its box before the
     * posted runnable masks it with DotPasswordTransformation.
     */
    private val pinDelayMs = 300
    /**
     * Stored in onAttach, which runs before onCreateView, so initBindings and returnToHome have a
     * host to cast.
     */
    private var attachedActivity: Activity? = null

    protected val layoutId: Int
        get() = R.layout.fragment_change_pin

    protected fun setupViews() {
    }

    /**
     * Puts the view model into the binding, registers both observers with this fragment as owner,
     * then puts the button in its idle state.
     */
    protected fun initBindings() {
        bottomNav = attachedActivity as HideBottomNavigation?
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel.value
        // Removing the observers this fragment owns before observing again keeps a second
        // onCreateView from adding a duplicate observer. A duplicate would run each handler twice,
        // for example calling changePassword twice for one VERIFY_PIN success.
        if (viewModel.value.resultObservable.hasObservers()) {
            viewModel.value.resultObservable.removeObservers(this)
        }
        observeNetworkResponse()
        // Both branches end in observeValidation, so messageObservable is always observed.
        // Observers already owned by this fragment are dropped first, for the same reason as
        // above.
        if (viewModel != null) {
            if (viewModel.value.messageObservable.hasObservers()) {
                viewModel.value.messageObservable.removeObservers(this)
            }
            observeValidation()
        } else {
            observeValidation()
        }
        // Starts idle: btNext enabled and clickable, and countState and textState set to their
        // not-loading values.
        updateLoadingState(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the context is not an Activity. This stored reference is what
        // bottomNav and returnToHome are later cast from.
        attachedActivity = context as Activity
    }

    protected fun setupToolbar() {
        binding!!.toobar.toolbarTitle.visibility = View.VISIBLE
        // Clicks on the back area arrive in onClick, where they are matched by
        // R.id.backConstraint.
        binding!!.toobar.backConstraint.setOnClickListener(this)
        binding!!.toobar.toolbarTitle.text = resources.getString(R.string.change_pin)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before every step below, since each of them reads it with !!.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The old-PIN hidden field is focused first, so the first keystrokes land in the old-PIN
        // row.
        binding!!.oldPasswordView.pinHiddenEdittext.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the soft keyboard open so the user can type into the focused hidden field
        // straight away, without tapping anything.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        initBindings()
        setupToolbar()
        setupViews()
        setupPinInputs()
        // Sets the soft input mode on the host activity's window. It therefore applies to that
        // whole window, not only to this fragment's views.
        requireActivity().window.setSoftInputMode(16)


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's disposables when the view goes away. The null check covers a
        // view model whose container was never created.
        if (viewModel.value.disposables != null) {
            viewModel.value.disposables!!.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fragment.setArguments throws once the state is saved, so the arguments are only dropped
        // when the fragment is destroyed without a saved state.
        if (arguments != null && !isStateSaved) {
            arguments?.clear()
            arguments = null
        }
    }

    /**
     * Gets dialog callbacks after UiHelper.setErrorDialogCallback(this), which only the CHANGE_PIN
     * success branch sets. Only ERROR_DIALOG_OK_CALLBACK leads anywhere; every other status is
     * ignored.
     */
    override fun onResult(response: ApiResponse?) {
        if (response?.status == ResultStatus.ERROR_DIALOG_OK_CALLBACK) {
            returnToHome()
        }
    }

    /**
     * Requires the host to be a HomeActivity. The cast and !! throw if it is not, or if the
     * fragment was never attached.
     */
    private fun returnToHome() {
        (attachedActivity as HomeActivity?)!!.openHome(null)
    }

    override fun onClick(view: View) {
        // backConstraint is the only id handled here; clicks from any other view do nothing.
        when (view.id) {
            R.id.backConstraint -> {
                val hostActivity: ComponentActivity? = activity
                if (hostActivity != null) {
                    // Hands the click to the activity's own back handling instead of popping this
                    // fragment directly.
                    hostActivity.onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation is hidden again when the user comes back
        // from another screen.
        bottomNav!!.hide()
    }

    /**
     * Switches the button between busy and idle. Busy disables btNext, sets countState to VISIBLE
     * and blanks textState. Idle re-enables btNext, sets countState to GONE and restores the
     * change_pin label. The layout gets these view-model values through binding.viewModel.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding!!.btNext.isEnabled = false
            viewModel.value.countState.setValue(View.VISIBLE)
            viewModel.value.textState.setValue("")
            binding!!.btNext.isClickable = false
        } else {
            binding!!.btNext.isEnabled = true
            viewModel.value.countState.setValue(View.GONE)
            viewModel.value.textState.setValue(getString(R.string.change_pin))
            binding!!.btNext.isClickable = true
        }
    }

    /**
     * Handles request results. response.status says how the request went, and response.error tells
     * which request it belongs to (VERIFY_PIN or CHANGE_PIN). The tag is compared by reference
     * (===), so it must be the very same constant instance.
     */
    private fun observeNetworkResponse() {
        viewModel.value.resultObservable.observe(this, Observer { response ->

            UiHelper.hideKeyboard(activity)

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    // A verified old PIN goes straight on to changePassword, with the PINs read
                    // fresh from the boxes. The busy state stays on until a later result arrives.
                    if (response.error === ResultStatus.VERIFY_PIN) {
                        viewModel.value.changePassword(oldPin, newPin, confirmPin)
                    }
                    if (response.error === ResultStatus.CHANGE_PIN) {
                        updateLoadingState(false)
                        // Setting the fragment as the dialog callback here is what lets the
                        // dialog's OK reach onResult and return home.
                        UiHelper.setErrorDialogCallback(this)
                        // The cast and result!! throw if data is null or is not a
                        // NotificationResponse.
                        val result = response.data as NotificationResponse?
                        UiHelper.showErrorDialogSafely(binding!!.root,
                            result!!.message,
                            resources.getString(R.string.change_pin))

                    }
                }
                ResultStatus.FAIL_400 -> {
                    // A rejected old PIN empties all three rows so the user starts over. For
                    // example, after old 1234, new 5678 and confirm 5678 are rejected, all three
                    // getters return "".
                    if (response.error === ResultStatus.VERIFY_PIN) {
                        updateLoadingState(false)
                        clearOldPin()
                        clearNewPin()
                        clearConfirmPin()
                        showErrorDialog(getString(R.string.error_invalid_old_pin))
                    }

                    // A rejected change keeps every entered PIN and shows response.data as text,
                    // but only when there is some.
                    if (response.error === ResultStatus.CHANGE_PIN) {
                        updateLoadingState(false)
                        if (response.data != null) {
                            showErrorDialog(response.data.toString())
                        }
                    }
                }
                // LOADING is the only status that disables the button. The idle state comes back
                // with a later result that carries CHANGE_PIN, a FAIL_400 tag, or some other
                // status.
                ResultStatus.LOADING -> updateLoadingState(true)
                else -> {
                    // Any status not listed above re-enables the button and shows response.data as
                    // text, if present, under the connection title.
                    updateLoadingState(false)
                    if (response.data != null) {
                        showErrorDialog(response.data.toString())
                    }
                }
            }
        })
    }

    /**
     * Handles validation messages from the view model. data.status picks the action, and data.data
     * carries the message text.
     */
    private fun observeValidation() {
        viewModel.value.messageObservable.observe(this, Observer { data ->
            UiHelper.hideKeyboard(activity)
            when (data.status) {
                // Shown under the connection title. The return skips the message matching below.
                ResultStatus.NO_INTERNET -> {
                    showErrorDialog(data.data.toString())
                    return@Observer
                }
                // Validation passed: updatePassword gets the old, new and confirm PINs as they are
                // currently joined from the boxes.
                ResultStatus.CHANGE_PIN -> {
                    viewModel.value.updatePassword(oldPin, newPin, confirmPin)
                    return@Observer
                }
                else -> {
                    // The message text is matched, ignoring case, against string resources to pick
                    // a dialog title. A new/confirm mismatch also empties those two rows so they
                    // are typed again, while the old PIN is kept.
                    if (data.data.toString().equals(ViyaApp.instance.getString(R.string.new_confirm_pin_must_same), ignoreCase = true)) {
                        UiHelper.showErrorDialogSafely(binding!!.root,
                            data.data.toString(),
                            getString(R.string.pin_mismatch))
                        clearNewPin()
                        clearConfirmPin()
                    } else if (data.data.toString().equals(ViyaApp.instance.getString(R.string.error_invalid_new_pin), ignoreCase = true)) {
                        UiHelper.showErrorDialogSafely(binding!!.root,
                            data.data.toString(),
                            resources.getString(R.string.incomplete_data))

                    } else {
                        UiHelper.showErrorDialogSafely(binding!!.root,
                            data.data.toString(),
                            resources.getString(R.string.incomplete_data))
                    }
                    return@Observer
                }

            }
        })
    }

    companion object {
        /**
         * Only makes the field focusable and asks for focus. The keyboard is shown by the separate
         * showKeyboard call in the box focus listeners.
         */
        fun requestFocusAndShow(editText: EditText?) {
            if (editText == null) return
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        }
    }

    /**
     * Hides the soft keyboard from the field's window. It is called when a row gets its fourth
     * character.
     */
    fun hideKeyboard(editText: EditText?) {
        if (editText == null) return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            editText.windowToken, 0)
    }

    /**
     * Asks the input method to show for the given field with no flags. It is used right after
     * focus is sent back to a hidden field.
     */
    fun showKeyboard(editText: EditText?) {
        if (editText == null) return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            editText,
            0)
    }

    /**
     * Sets up the three rows the same way. A TextWatcher on each hidden field copies its text into
     * the four boxes. Focus listeners on the boxes send focus back to the hidden field, and a key
     * listener handles delete. The boxes only display; the hidden field holds the input.
     */
    private fun setupPinInputs() {
        binding!!.oldPasswordView.pinHiddenEdittext.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // before == 0 means nothing was removed, so characters were inserted. The character at
            // index length-1 goes into that position's box, and boxes after it are cleared. For
            // example, "12" becoming "123" writes "3" to the third box, clears the fourth, and
            // masks the third 300 ms later. If several characters arrive at once, only the last
            // position's box is written. Lengths above 4 change nothing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (before == 0) {
                    /*Enter char*/
                    if (s.isEmpty()) {
                        binding!!.oldPasswordView.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {

                        binding!!.oldPasswordView.pinFirstEdittext.setText(
                            "" + s[0].toString())
                        focusPinDelayed(binding!!.oldPasswordView.pinFirstEdittext)
                        // The box shows its character in plain form for now; the runnable posted
                        // just above replaces this with dot masking after pinDelayMs.
                        binding!!.oldPasswordView.pinFirstEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding!!.oldPasswordView.pinSecondEdittext.setText("")
                        binding!!.oldPasswordView.pinThirdEdittext.setText("")
                        binding!!.oldPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding!!.oldPasswordView.pinSecondEdittext.setText(
                            "" + s[1].toString())
                        focusPinDelayed(binding!!.oldPasswordView.pinSecondEdittext)
                        binding!!.oldPasswordView.pinSecondEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding!!.oldPasswordView.pinThirdEdittext.setText("")
                        binding!!.oldPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding!!.oldPasswordView.pinThirdEdittext.setText(
                            "" + s[2].toString())
                        focusPinDelayed(binding!!.oldPasswordView.pinThirdEdittext)
                        binding!!.oldPasswordView.pinThirdEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding!!.oldPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding!!.oldPasswordView.pinForthEdittext.setText(
                            "" + s[3].toString())
                        focusPinDelayed(binding!!.oldPasswordView.pinForthEdittext)
                        binding!!.oldPasswordView.pinForthEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        // The fourth character completes the row, so the keyboard is hidden.
                        hideKeyboard(binding!!.oldPasswordView.pinForthEdittext)
                    }
                } else {
                    /*Cancel char*/
                    if (s.isEmpty()) {
                        // Removal path (before > 0), normally reached through the key listener's
                        // setText. Empty text only clears the first box, because later boxes were
                        // cleared on the way down. The transformation is not reset here, so a
                        // rewritten box stays masked.
                        binding!!.oldPasswordView.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {

                        binding!!.oldPasswordView.pinFirstEdittext.setText(
                            "" + s[0].toString())
                        focusPinDelayed(binding!!.oldPasswordView.pinFirstEdittext)
                        binding!!.oldPasswordView.pinSecondEdittext.setText("")
                        binding!!.oldPasswordView.pinThirdEdittext.setText("")
                        binding!!.oldPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding!!.oldPasswordView.pinSecondEdittext.setText(
                            "" + s[1].toString())
                        focusPinDelayed(binding!!.oldPasswordView.pinSecondEdittext)
                        binding!!.oldPasswordView.pinThirdEdittext.setText("")
                        binding!!.oldPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding!!.oldPasswordView.pinThirdEdittext.setText(
                            "" + s[2].toString())
                        focusPinDelayed(binding!!.oldPasswordView.pinThirdEdittext)
                        binding!!.oldPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding!!.oldPasswordView.pinForthEdittext.setText(
                            "" + s[3].toString())
                        focusPinDelayed(binding!!.oldPasswordView.pinForthEdittext)
                        hideKeyboard(binding!!.oldPasswordView.pinForthEdittext)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Fires on any focus change, gained or lost, since hasFocus is ignored. It sends focus to
        // the hidden field and shows the keyboard, so the user never types into a box directly.
        binding!!.oldPasswordView.pinFirstEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.oldPasswordView.pinHiddenEdittext)
                showKeyboard(binding!!.oldPasswordView.pinHiddenEdittext)
            }

        binding!!.oldPasswordView.pinSecondEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.oldPasswordView.pinHiddenEdittext)
                showKeyboard(binding!!.oldPasswordView.pinHiddenEdittext)
            }

        binding!!.oldPasswordView.pinThirdEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.oldPasswordView.pinHiddenEdittext)
                showKeyboard(binding!!.oldPasswordView.pinHiddenEdittext)
            }

        binding!!.oldPasswordView.pinForthEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.oldPasswordView.pinHiddenEdittext)
                showKeyboard(binding!!.oldPasswordView.pinHiddenEdittext)
            }

        // Handles delete itself on key down. It clears the box for the last character, trims the
        // hidden text by one through setText, and returns true so the default delete does not
        // remove a second character. Example: with hidden "123", the third box is cleared and the
        // hidden text becomes "12". The watcher's removal path then rewrites the second box and
        // clears the third and fourth.
        binding!!.oldPasswordView.pinHiddenEdittext.setOnKeyListener { view: View, i: Int, keyEvent: KeyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (view.id == R.id.pin_hidden_edittext) {
                    if (i == KeyEvent.KEYCODE_DEL) {
                        if (binding!!.oldPasswordView.pinHiddenEdittext.text!!.length == 4) {
                            binding!!.oldPasswordView.pinForthEdittext.setText("")
                        } else if (binding!!.oldPasswordView.pinHiddenEdittext.text!!.length == 3) {
                            binding!!.oldPasswordView.pinThirdEdittext.setText("")
                        } else if (binding!!.oldPasswordView.pinHiddenEdittext.text!!.length == 2) {
                            binding!!.oldPasswordView.pinSecondEdittext.setText("")
                        } else if (binding!!.oldPasswordView.pinHiddenEdittext.text!!.length == 1) {
                            binding!!.oldPasswordView.pinFirstEdittext.setText("")
                        }
                        // Trims only when there is text. On an empty field the delete is still
                        // consumed and nothing changes.
                        if (binding!!.oldPasswordView.pinHiddenEdittext.length() > 0) binding!!.oldPasswordView.pinHiddenEdittext.setText(
                            binding!!.oldPasswordView.pinHiddenEdittext.text!!.subSequence(
                                0,
                                binding!!.oldPasswordView.pinHiddenEdittext.length() - 1))
                        return@setOnKeyListener true
                    }
                }
            }
            // Other keys and key-up events fall through to normal EditText handling.
            false
        }

        // New-PIN row, with the same logic as the old-PIN row. A change to one row's handling has
        // to be repeated in all three rows to keep them consistent.
        binding!!.newPasswordView.pinHiddenEdittext.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (before == 0) {
                    /*Enter char*/
                    if (s.isEmpty()) {
                        binding!!.newPasswordView.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {

                        binding!!.newPasswordView.pinFirstEdittext.setText(
                            "" + s[0].toString())
                        focusPinDelayed(binding!!.newPasswordView.pinFirstEdittext)
                        binding!!.newPasswordView.pinFirstEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding!!.newPasswordView.pinSecondEdittext.setText("")
                        binding!!.newPasswordView.pinThirdEdittext.setText("")
                        binding!!.newPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding!!.newPasswordView.pinSecondEdittext.setText(
                            "" + s[1].toString())
                        focusPinDelayed(binding!!.newPasswordView.pinSecondEdittext)
                        binding!!.newPasswordView.pinSecondEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding!!.newPasswordView.pinThirdEdittext.setText("")
                        binding!!.newPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding!!.newPasswordView.pinThirdEdittext.setText(
                            "" + s[2].toString())
                        focusPinDelayed(binding!!.newPasswordView.pinThirdEdittext)
                        binding!!.newPasswordView.pinThirdEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding!!.newPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding!!.newPasswordView.pinForthEdittext.setText(
                            "" + s[3].toString())
                        focusPinDelayed(binding!!.newPasswordView.pinForthEdittext)
                        binding!!.newPasswordView.pinForthEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        hideKeyboard(binding!!.newPasswordView.pinForthEdittext)
                    }
                } else {
                    /*Cancel char*/
                    if (s.isEmpty()) {
                        binding!!.newPasswordView.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {

                        binding!!.newPasswordView.pinFirstEdittext.setText(
                            "" + s[0].toString())
                        focusPinDelayed(binding!!.newPasswordView.pinFirstEdittext)
                        binding!!.newPasswordView.pinSecondEdittext.setText("")
                        binding!!.newPasswordView.pinThirdEdittext.setText("")
                        binding!!.newPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding!!.newPasswordView.pinSecondEdittext.setText(
                            "" + s[1].toString())
                        focusPinDelayed(binding!!.newPasswordView.pinSecondEdittext)
                        binding!!.newPasswordView.pinThirdEdittext.setText("")
                        binding!!.newPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding!!.newPasswordView.pinThirdEdittext.setText(
                            "" + s[2].toString())
                        focusPinDelayed(binding!!.newPasswordView.pinThirdEdittext)
                        binding!!.newPasswordView.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding!!.newPasswordView.pinForthEdittext.setText(
                            "" + s[3].toString())
                        focusPinDelayed(binding!!.newPasswordView.pinForthEdittext)
                        hideKeyboard(binding!!.newPasswordView.pinForthEdittext)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Same focus redirect as the old-PIN boxes, aimed at the new-PIN hidden field.
        binding!!.newPasswordView.pinFirstEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.newPasswordView.pinHiddenEdittext)
                showKeyboard(binding!!.newPasswordView.pinHiddenEdittext)
            }

        binding!!.newPasswordView.pinSecondEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.newPasswordView.pinHiddenEdittext)
                showKeyboard(binding!!.newPasswordView.pinHiddenEdittext)
            }

        binding!!.newPasswordView.pinThirdEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.newPasswordView.pinHiddenEdittext)
                showKeyboard(binding!!.newPasswordView.pinHiddenEdittext)
            }

        binding!!.newPasswordView.pinForthEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.newPasswordView.pinHiddenEdittext)
                showKeyboard(binding!!.newPasswordView.pinHiddenEdittext)
            }

        // Delete handling for the new-PIN row; it works like the old-PIN key listener.
        binding!!.newPasswordView.pinHiddenEdittext.setOnKeyListener { view: View, i: Int, keyEvent: KeyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (view.id == R.id.pin_hidden_edittext) {
                    if (i == KeyEvent.KEYCODE_DEL) {
                        if (binding!!.newPasswordView.pinHiddenEdittext.text!!.length == 4) {
                            binding!!.newPasswordView.pinForthEdittext.setText("")
                        } else if (binding!!.newPasswordView.pinHiddenEdittext.text!!.length == 3) {
                            binding!!.newPasswordView.pinThirdEdittext.setText("")
                        } else if (binding!!.newPasswordView.pinHiddenEdittext.text!!.length == 2) {
                            binding!!.newPasswordView.pinSecondEdittext.setText("")
                        } else if (binding!!.newPasswordView.pinHiddenEdittext.text!!.length == 1) {
                            binding!!.newPasswordView.pinFirstEdittext.setText("")
                        }
                        if (binding!!.newPasswordView.pinHiddenEdittext.length() > 0) binding!!.newPasswordView.pinHiddenEdittext.setText(
                            binding!!.newPasswordView.pinHiddenEdittext.text!!.subSequence(
                                0,
                                binding!!.newPasswordView.pinHiddenEdittext.length() - 1))
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }

        // Confirm-PIN row, a third copy of the same watcher.
        binding!!.confirmPassView.pinHiddenEdittext.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (before == 0) {
                    /*Enter char*/
                    if (s.isEmpty()) {
                        binding!!.confirmPassView.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {
                        binding!!.confirmPassView.pinFirstEdittext.setText(
                            "" + s[0].toString())
                        focusPinDelayed(binding!!.confirmPassView.pinFirstEdittext)
                        binding!!.confirmPassView.pinFirstEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding!!.confirmPassView.pinSecondEdittext.setText("")
                        binding!!.confirmPassView.pinThirdEdittext.setText("")
                        binding!!.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding!!.confirmPassView.pinSecondEdittext.setText(
                            "" + s[1].toString())
                        focusPinDelayed(binding!!.confirmPassView.pinSecondEdittext)
                        binding!!.confirmPassView.pinSecondEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding!!.confirmPassView.pinThirdEdittext.setText("")
                        binding!!.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding!!.confirmPassView.pinThirdEdittext.setText(
                            "" + s[2].toString())
                        focusPinDelayed(binding!!.confirmPassView.pinThirdEdittext)
                        binding!!.confirmPassView.pinThirdEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding!!.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding!!.confirmPassView.pinForthEdittext.setText(
                            "" + s[3].toString())
                        focusPinDelayed(binding!!.confirmPassView.pinForthEdittext)
                        binding!!.confirmPassView.pinForthEdittext.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        hideKeyboard(binding!!.confirmPassView.pinForthEdittext)
                    }
                } else {
                    /*Cancel char*/
                    if (s.isEmpty()) {
                        binding!!.confirmPassView.pinFirstEdittext.setText("")
                    } else if (s.length == 1) {
                        binding!!.confirmPassView.pinFirstEdittext.setText(
                            "" + s[0].toString())
                        focusPinDelayed(binding!!.confirmPassView.pinFirstEdittext)
                        binding!!.confirmPassView.pinSecondEdittext.setText("")
                        binding!!.confirmPassView.pinThirdEdittext.setText("")
                        binding!!.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 2) {
                        binding!!.confirmPassView.pinSecondEdittext.setText(
                            "" + s[1].toString())
                        focusPinDelayed(binding!!.confirmPassView.pinSecondEdittext)
                        binding!!.confirmPassView.pinThirdEdittext.setText("")
                        binding!!.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 3) {
                        binding!!.confirmPassView.pinThirdEdittext.setText(
                            "" + s[2].toString())
                        focusPinDelayed(binding!!.confirmPassView.pinThirdEdittext)
                        binding!!.confirmPassView.pinForthEdittext.setText("")
                    } else if (s.length == 4) {
                        binding!!.confirmPassView.pinForthEdittext.setText(
                            "" + s[3].toString())
                        focusPinDelayed(binding!!.confirmPassView.pinForthEdittext)
                        hideKeyboard(binding!!.confirmPassView.pinForthEdittext)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding!!.confirmPassView.pinFirstEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.confirmPassView.pinHiddenEdittext)
                showKeyboard(binding!!.confirmPassView.pinHiddenEdittext)
            }

        binding!!.confirmPassView.pinSecondEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.confirmPassView.pinHiddenEdittext)
                showKeyboard(binding!!.confirmPassView.pinHiddenEdittext)
            }

        binding!!.confirmPassView.pinThirdEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.confirmPassView.pinHiddenEdittext)
                showKeyboard(binding!!.confirmPassView.pinHiddenEdittext)
            }

        binding!!.confirmPassView.pinForthEdittext.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                requestFocusAndShow(binding!!.confirmPassView.pinHiddenEdittext)
                showKeyboard(binding!!.confirmPassView.pinHiddenEdittext)
            }


        // Delete handling for the confirm row; it works like the other two key listeners.
        binding!!.confirmPassView.pinHiddenEdittext.setOnKeyListener { view: View, i: Int, keyEvent: KeyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (view.id == R.id.pin_hidden_edittext) {
                    if (i == KeyEvent.KEYCODE_DEL) {
                        if (binding!!.confirmPassView.pinHiddenEdittext.text!!.length == 4) {
                            binding!!.confirmPassView.pinForthEdittext.setText("")
                        } else if (binding!!.confirmPassView.pinHiddenEdittext.text!!.length == 3) {
                            binding!!.confirmPassView.pinThirdEdittext.setText("")
                        } else if (binding!!.confirmPassView.pinHiddenEdittext.text!!.length == 2) {
                            binding!!.confirmPassView.pinSecondEdittext.setText("")
                        } else if (binding!!.confirmPassView.pinHiddenEdittext.text!!.length == 1) {
                            binding!!.confirmPassView.pinFirstEdittext.setText("")
                        }
                        if (binding!!.confirmPassView.pinHiddenEdittext.length() > 0) binding!!.confirmPassView.pinHiddenEdittext.setText(
                            binding!!.confirmPassView.pinHiddenEdittext.text!!.subSequence(0,
                                binding!!.confirmPassView.pinHiddenEdittext.length() - 1))
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Does not move focus. It posts a HideTransformationRunnable on a Handler tied to the calling
     * thread's looper, which masks the box after pinDelayMs. The callers are text and key
     * callbacks on the UI thread.
     */
    private fun focusPinDelayed(editText: EditText) {
        Handler().postDelayed(HideTransformationRunnable(editText), pinDelayMs.toLong())
    }

    /**
     * Every error shown through this helper uses the connection string as its title, whatever the
     * cause.
     */
    private fun showErrorDialog(message: String) {
        UiHelper.showErrorDialogSafely(binding!!.root,
            message,
            resources.getString(R.string.connection))
    }

    /**
     * A nested, non-inner class that holds only the EditText, so it keeps no reference to the
     * fragment while it waits in the Handler queue.
     */
    private class HideTransformationRunnable(private val editText: EditText) : Runnable {
        override fun run() {
            editText.transformationMethod = DotPasswordTransformation()
        }
    }

    /**
     * Read on demand from the four old-PIN boxes, not from the hidden field.
     */
    val oldPin: String
        get() = readOldPin()

    /**
     * Clears the boxes from last to first, then the hidden field. Clearing the hidden field runs
     * its TextWatcher with empty text, which clears the first box again.
     */
    fun clearOldPin() {
        binding!!.oldPasswordView.pinForthEdittext.setText("")
        binding!!.oldPasswordView.pinThirdEdittext.setText("")
        binding!!.oldPasswordView.pinSecondEdittext.setText("")
        binding!!.oldPasswordView.pinFirstEdittext.setText("")
        binding!!.oldPasswordView.pinHiddenEdittext.setText("")
    }

    fun clearConfirmPin() {
        binding!!.confirmPassView.pinForthEdittext.setText("")
        binding!!.confirmPassView.pinThirdEdittext.setText("")
        binding!!.confirmPassView.pinSecondEdittext.setText("")
        binding!!.confirmPassView.pinFirstEdittext.setText("")
        binding!!.confirmPassView.pinHiddenEdittext.setText("")
    }

    fun clearNewPin() {
        binding!!.newPasswordView.pinForthEdittext.setText("")
        binding!!.newPasswordView.pinThirdEdittext.setText("")
        binding!!.newPasswordView.pinSecondEdittext.setText("")
        binding!!.newPasswordView.pinFirstEdittext.setText("")
        binding!!.newPasswordView.pinHiddenEdittext.setText("")
    }

    /**
     * Joins the four boxes in order, and an empty box adds nothing. So boxes "1", "2", "", "" give
     * "12", and a partly entered PIN comes back shorter than four characters.
     */
    private fun readOldPin(): String {
        val pin = StringBuilder()
        pin.append(binding!!.oldPasswordView.pinFirstEdittext.text)
            .append(binding!!.oldPasswordView.pinSecondEdittext.text)
            .append(binding!!.oldPasswordView.pinThirdEdittext.text)
            .append(binding!!.oldPasswordView.pinForthEdittext.text)
        return pin.toString()
    }

    val confirmPin: String
        get() = readConfirmPin()

    /**
     * Same joining for the confirm row, with the same result for empty boxes.
     */
    private fun readConfirmPin(): String {
        val pin = StringBuilder()
        pin.append(binding!!.confirmPassView.pinFirstEdittext.text)
            .append(binding!!.confirmPassView.pinSecondEdittext.text)
            .append(binding!!.confirmPassView.pinThirdEdittext.text)
            .append(binding!!.confirmPassView.pinForthEdittext.text)
        return pin.toString()
    }

    val newPin: String
        get() = readNewPin()

    /**
     * Same joining for the new-PIN row. observeNetworkResponse and observeValidation read it at
     * the moment they call the view model.
     */
    private fun readNewPin(): String {
        val pin = StringBuilder()
        pin.append(binding!!.newPasswordView.pinFirstEdittext.text)
            .append(binding!!.newPasswordView.pinSecondEdittext.text)
            .append(binding!!.newPasswordView.pinThirdEdittext.text)
            .append(binding!!.newPasswordView.pinForthEdittext.text)
        return pin.toString()
    }
}
