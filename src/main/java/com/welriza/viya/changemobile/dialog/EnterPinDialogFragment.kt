/*
 * Runs a four-digit PIN check as a centred, non-cancelable dialog, and on success opens the
 * profile editing screen. The digits are typed into one hidden field. onTextChanged copies each
 * digit into four visible boxes, masks it after a short delay, and calls verifyPin when the fourth
 * digit arrives. The shared SecurityViewModel reports progress through resultObservable and errors
 * through messageObservable. This fragment reacts by writing to the view model's flagState,
 * pinState, countState and textState and by clearing the boxes. onCreateView must run first,
 * because every handler dereferences binding with !!.
 */
package com.welriza.viya.changemobile.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.account.viewmodel.SecurityViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.EnterPinDialogBinding
import com.welriza.viya.firebase.ProfileAnalytics
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.profile.presentation.view.fragment.EditProfileFragment
import com.tt.util.text.DotPasswordTransformation
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

class EnterPinDialogFragment : DialogFragment(), View.OnClickListener,
    TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * Resolved lazily through Koin on first .value access. The same SecurityViewModel instance
     * carries both the network results observed here and the UI state this fragment writes back.
     */
    var viewModel: Lazy<SecurityViewModel?> = KoinJavaComponent.inject(SecurityViewModel::class.java)
    /**
     * Null until onCreateView inflates the layout. Every method that touches it uses !!, so it
     * throws if called before then.
     */
    private var binding: EnterPinDialogBinding? = null
    /**
     * isComeFrom, txnOid and orderId are not read here except to forward them to
     * EditProfileFragment under the keys set in openProfileScreen.
     */
    var isComeFrom: String? = null
    var txnOid: String? = null
    var orderId: String? = null;
    /**
     * Milliseconds a freshly typed digit stays readable before PinMaskRunnable swaps in dot
     * masking; it is passed to Handler.postDelayed.
     */
    private val focusDelayMs: Int = 300

    companion object HELPER {

        /**
         * Focusable and focusable-in-touch-mode are set before requestFocus, because requestFocus
         * is refused by a view that cannot take focus.
         */
        fun requestPinFocus(editText: EditText?) {
            editText?.apply {
                isFocusable =  true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }

    }

    /**
     * Builds a bare Dialog with no title and a full-size empty ConstraintLayout as content. It
     * requires an attached activity, because with none the dialog is null and the !! on its window
     * throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View? = activity?.run {
            ConstraintLayout(this)
        }
        view?.let {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val dialog: Dialog? = activity?.let {
            Dialog(it)
        }
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        view?.also {
            dialog?.setContentView(it)
        }
        dialog?.apply {
            // Set on the Dialog itself, so the back key does not cancel the PIN prompt.
            setCancelable(false)
        }

        dialog?.window!!.setGravity(Gravity.CENTER)
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible. Full
        // width with wrap-content height keeps the layout centred vertically by the gravity above.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation


        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window: Window = dialog!!.window!!
        // Asks for the soft keyboard to appear when the dialog window takes focus, alongside the
        // explicit showKeyboard call in onCreateView.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Needs binding to be non-null, so it is called from onCreateView after inflation. The item
     * variable gets the view model so layout expressions can read its state fields.
     */
    private fun bindViewModel() {
        binding!!.item = viewModel.value
        binding!!.lifecycleOwner = this
        // An observer is attached only when none is active. If one is already active, it is
        // removed and no new one is attached on this call. The message observer below follows the
        // same rule.
        if (viewModel.value != null && viewModel.value!!.resultObservable.hasActiveObservers()) {
            viewModel.value!!.resultObservable.removeObservers(this)
        } else {
            observeVerifyResponse()
        }
        if (viewModel.value != null && viewModel.value!!.messageObservable.hasActiveObservers()) {
            viewModel.value!!.messageObservable.removeObservers(this)
        } else {
            observeErrorState()
        }
        // Puts the view model's flag and button state into their starting values before any input.
        viewModel.value!!.flagState.value = 4
        setLoadingState(false)
    }

    /**
     * Replaces the content of home_container with a new EditProfileFragment and passes along the
     * three strings this dialog was given; any of them may be null.
     */
    private fun openProfileScreen() {

        var editProfileFragment = EditProfileFragment()
        var bundle = Bundle()
        bundle.putString("IS_COME_FROM",isComeFrom)
        bundle.putString("TXN_OID",txnOid)
        bundle.putString("ORDER_ID",orderId)
        editProfileFragment.arguments = bundle
        FragmentNavigator.replaceFragment(activity, editProfileFragment,
            R.id.home_container, 3)

    }




    /**
     * Reads the PIN back from the four visible boxes, not from the hidden field. For example,
     * boxes 1, 2, 3 and 4 give "1234", and empty boxes add nothing, so a partial entry gives a
     * shorter string.
     */
    private fun collectPin(): String {
        return StringBuilder().append(binding!!.otpViewPinLayout.pinFirstEdittext.text)
            .append(binding!!.otpViewPinLayout.pinSecondEdittext.text)
            .append(binding!!.otpViewPinLayout.pinThirdEdittext.text)
            .append(binding!!.otpViewPinLayout.pinForthEdittext.text)
            .toString()
    }

    private fun observeErrorState() {
        // Handles errors pushed by the view model. The keyboard is hidden first so the error
        // dialog or inline message is not covered.
        viewModel.value!!.messageObservable.observe(this, object : Observer<StatusData> {
            override fun onChanged(result: StatusData) {
                UiHelper.hideKeyboard(context)
                when (result.status) {
                    ResultStatus.NO_INTERNET -> {
                        UiHelper.showErrorDialogSafely(binding!!.root,
                            ViyaApp.instance.getString(R.string.internet_check),
                            resources.getString(R.string.connectivity))
                    }

                    ResultStatus.INVALID_OTP -> {
                        // An invalid PIN is shown inline through flagState and pinState rather
                        // than in a dialog. Unlike FAIL_400 below, the boxes are left filled.
                        viewModel.value!!.flagState.value = 0
                        viewModel.value!!.pinState.value = result.data.toString()

                    }

                    else -> {
                        UiHelper.showErrorDialogSafely(binding!!.root,
                            result.data.toString(),
                            resources.getString(R.string.connection))
                    }
                }
            }
        })
    }

    private fun observeVerifyResponse() {
        // Drives the dialog from verify results. LOADING locks the button. SUCCESS tagged
        // VERIFY_PIN closes the dialog and opens the profile. AUTH_FAIL retries through the view
        // model, and the remaining statuses show the message inline.
        viewModel.value!!.resultObservable.observe(this, object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                UiHelper.hideKeyboard(activity)
                when (response.status) {
                    ResultStatus.SUCCESS -> {
                        // On SUCCESS, the error field carries the request type. Only VERIFY_PIN is
                        // acted on, and any other value is ignored.
                        when (response.error) {
                            ResultStatus.VERIFY_PIN -> {
                                setLoadingState(false)
                                // Analytics failures are caught and logged so that they cannot
                                // stop dismiss and navigation below.
                                try {
                                    ProfileAnalytics.trackProfileEvent(
                                        context,
                                        "My_Profile_Edit_Click",
                                        "EnterPinProfileScreen",
                                        EnterPinDialogFragment::class.java.simpleName,
                                        null,
                                        null,
                                        false,
                                        null
                                    )
                                } catch (e: Exception) {
                                    e.message?.let {
                                        AnalyticsLogger.log(it)
                                        AppLogger.error(EnterPinDialogFragment::class.java.simpleName,
                                            e.message)
                                    }
                                    AnalyticsLogger.recordException(e)
                                }
                                // The dialog is dismissed before navigating, so the profile screen
                                // is not shown under the PIN prompt.
                                dismiss()
                                openProfileScreen()
                            }
                            else -> {}
                        }

                    }
                    ResultStatus.AUTH_FAIL -> {
                        // Hands the same request type and the PIN currently in the boxes to
                        // refreshAndRetry. The new result comes back through this same observer.
                        viewModel.value!!.refreshAndRetry(ResultStatus.VERIFY_PIN, getPin())
                    }
                    ResultStatus.FAIL_400 -> {
                        setLoadingState(false)
                        viewModel.value!!.flagState.value = 0
                        // The server text is compared ignoring case with the entered_pin_is_wrong
                        // string. If it matches, the entered_invalid_pin string is shown instead.
                        // Otherwise the server text is cast to String and shown as is.
                        if (response.data.toString().equals(resources.getString(R.string.entered_pin_is_wrong), true)){
                            viewModel.value!!.pinState.value = resources.getString(R.string.entered_invalid_pin)
                        } else {
                            viewModel.value!!.pinState.value = response.data as String?
                        }
                        // The boxes and hidden field are emptied after a rejected PIN so the user
                        // can type a new one from the first box.
                        clearPinFields()
                    }
                    ResultStatus.LOADING -> {
                        setLoadingState(true)
                    }
                    else -> {
                        setLoadingState(false)
                        viewModel.value!!.flagState.value = 0
                        viewModel.value!!.pinState.value = response.data.toString()
                    }
                }
            }

        })

    }

    /**
     * Switches the continue button between its loading and ready look through countState and
     * textState, and stops or restores its clickability.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            viewModel.value!!.countState.value = 0
            viewModel.value!!.textState.value = ""
            binding!!.btnContinue.isClickable = false
        } else {
            viewModel.value!!.countState.value = 4
            viewModel.value!!.textState.value = "Continue"
            binding!!.btnContinue.isClickable = true
        }

    }

    private fun setClickListeners() {
        binding!!.btnContinue.setOnClickListener(this)
        binding!!.thumbnail.setOnClickListener(this)
    }

    private fun setInputListeners() {
        // Only the hidden field gets the text watcher. The visible boxes get focus and key
        // listeners so taps and deletes on them are redirected.
        binding!!.otpViewPinLayout.pinHiddenEdittext.addTextChangedListener(this)
        binding!!.otpViewPinLayout.pinFirstEdittext.onFocusChangeListener = this
        binding!!.otpViewPinLayout.pinSecondEdittext.onFocusChangeListener = this
        binding!!.otpViewPinLayout.pinThirdEdittext.onFocusChangeListener = this
        binding!!.otpViewPinLayout.pinForthEdittext.onFocusChangeListener = this
        binding!!.otpViewPinLayout.pinFirstEdittext.setOnKeyListener(this)
        binding!!.otpViewPinLayout.pinSecondEdittext.setOnKeyListener(this)
        binding!!.otpViewPinLayout.pinThirdEdittext.setOnKeyListener(this)
        binding!!.otpViewPinLayout.pinForthEdittext.setOnKeyListener(this)
        binding!!.otpViewPinLayout.pinHiddenEdittext.setOnKeyListener(this)

    }

    /**
     * The hidden field is cleared last. Its setText fires onTextChanged with empty text, which
     * blanks the first box again.
     */
    fun clearPinFields() {
        binding!!.otpViewPinLayout.pinForthEdittext.setText("")
        binding!!.otpViewPinLayout.pinThirdEdittext.setText("")
        binding!!.otpViewPinLayout.pinSecondEdittext.setText("")
        binding!!.otpViewPinLayout.pinFirstEdittext.setText("")
        binding!!.otpViewPinLayout.pinHiddenEdittext.setText("")
    }

    fun getPin(): String {
        return collectPin()
    }

    /**
     * Focus is requested before showSoftInput, because the input method only opens for a view that
     * has focus.
     */
    fun showKeyboard(editText: EditText?) {
        editText?.apply {
            requestFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }
    }

    fun hideKeyboard(editText: EditText?) {
        editText?.apply {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /**
     * The layout is inflated with no parent. Then the keyboard is opened on the hidden field, view
     * model observers and state are set up, and listeners are attached. All of these need binding,
     * so this order is required.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.enter_pin_dialog, null, false)
        showKeyboard(binding!!.otpViewPinLayout.pinHiddenEdittext)
        bindViewModel()
        setClickListeners()
        setInputListeners()
        return binding!!.root
    }

    // Hides a freshly entered digit once the delay has passed
    private class PinMaskRunnable constructor(private val editText: EditText) : Runnable {
        /**
         * Swaps the box's text display to dots from DotPasswordTransformation; the text itself is
         * unchanged.
         */
        override fun run() {
            editText.transformationMethod = DotPasswordTransformation()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_continue -> {
                // Sends whatever getPin returns to the view model. It is also reached from
                // onTextChanged through performClick once four digits are typed.
                viewModel.value!!.verifyPin(getPin())
            }
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            // Any of the four visible boxes gaining focus triggers the redirect. The hidden field
            // is not listed, so moving focus to it does not loop back here.
            R.id.pin_first_edittext, R.id.pin_forth_edittext, R.id.pin_second_edittext, R.id.pin_third_edittext -> {
                if (hasFocus) {
                    // Typing always goes through the hidden field
                    requestPinFocus(binding!!.otpViewPinLayout.pinHiddenEdittext)
                    showKeyboard(binding!!.otpViewPinLayout.pinHiddenEdittext)
                }

            }
        }
    }

    /**
     * Only key-down events matter. A delete on the hidden field is handled here and consumed
     * (returns true), so the field never deletes by itself; every other key returns false for
     * normal handling.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action === KeyEvent.ACTION_DOWN) {
            when (v.id) {
                R.id.pin_hidden_edittext -> {
                    if (keyCode === KeyEvent.KEYCODE_DEL) {
                        // The visible box to blank follows the hidden text's length before
                        // deletion. For example, hidden "123" has length 3, so the third box is
                        // cleared.
                        if (binding!!.otpViewPinLayout.pinHiddenEdittext.text!!.length == 4) {
                            binding!!.otpViewPinLayout.pinForthEdittext.setText("")
                        } else if (binding!!.otpViewPinLayout.pinHiddenEdittext.text!!.length == 3) {
                            binding!!.otpViewPinLayout.pinThirdEdittext.setText("")
                        } else if (binding!!.otpViewPinLayout.pinHiddenEdittext.text!!.length == 2) {
                            binding!!.otpViewPinLayout.pinSecondEdittext.setText("")
                        } else if (binding!!.otpViewPinLayout.pinHiddenEdittext.text!!.length == 1) {
                            binding!!.otpViewPinLayout.pinFirstEdittext.setText("")
                        }
                        // Drops the last character by replacing the whole text, which fires
                        // onTextChanged. For example, "123" becomes "12", and onTextChanged then
                        // rewrites box two and clears boxes three and four.
                        if (binding!!.otpViewPinLayout.pinHiddenEdittext.length() > 0) binding!!.otpViewPinLayout.pinHiddenEdittext.setText(
                            binding!!.otpViewPinLayout.pinHiddenEdittext.text!!.subSequence(0,
                                binding!!.otpViewPinLayout.pinHiddenEdittext.length() - 1))
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    // Mirrors the hidden field's text into the four visible PIN boxes
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // before == 0 means characters were only added. Replacing text through setText, as the
        // delete handler does, has before > 0 and takes the else branch, which does the same
        // without forcing plain display.
        if (before == 0) {
            if (s.isEmpty()) {
                binding!!.otpViewPinLayout.pinFirstEdittext.setText("")
            } else if (s.length == 1) {
                binding!!.otpViewPinLayout.pinFirstEdittext.setText("" + s[0])
                // The mask is posted first and the box is then made readable at once. The digit
                // shows in plain text for focusDelayMs, 300 ms, and then turns into a dot.
                maskPinAfterDelay(binding!!.otpViewPinLayout.pinFirstEdittext)
                binding!!.otpViewPinLayout.pinFirstEdittext.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // A single character means the entry restarted, so the later boxes are cleared to
                // keep them in line with the hidden text.
                binding!!.otpViewPinLayout.pinSecondEdittext.setText("")
                binding!!.otpViewPinLayout.pinThirdEdittext.setText("")
                binding!!.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 2) {
                binding!!.otpViewPinLayout.pinSecondEdittext.setText("" + s[1])
                maskPinAfterDelay(binding!!.otpViewPinLayout.pinSecondEdittext)
                binding!!.otpViewPinLayout.pinSecondEdittext.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding!!.otpViewPinLayout.pinThirdEdittext.setText("")
                binding!!.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 3) {
                binding!!.otpViewPinLayout.pinThirdEdittext.setText("" + s[2])
                maskPinAfterDelay(binding!!.otpViewPinLayout.pinThirdEdittext)
                binding!!.otpViewPinLayout.pinThirdEdittext.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding!!.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 4) {
                binding!!.otpViewPinLayout.pinForthEdittext.setText("" + s[3])
                maskPinAfterDelay(binding!!.otpViewPinLayout.pinForthEdittext)
                binding!!.otpViewPinLayout.pinForthEdittext.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                hideKeyboard(binding!!.otpViewPinLayout.pinForthEdittext)
                // The fourth digit submits at once. performClick runs onClick, which calls
                // verifyPin with the four boxes read by getPin.
                binding!!.btnContinue.performClick()
            }
        } else {

            // Reached after a delete or a programmatic setText. Only the box at the new last
            // position is refreshed, and the boxes after it are blanked.
            if (s.isEmpty()) {
                binding!!.otpViewPinLayout.pinFirstEdittext.setText("")
            } else if (s.length == 1) {
                binding!!.otpViewPinLayout.pinFirstEdittext.setText("" + s[0])
                maskPinAfterDelay(binding!!.otpViewPinLayout.pinFirstEdittext)
                binding!!.otpViewPinLayout.pinSecondEdittext.setText("")
                binding!!.otpViewPinLayout.pinThirdEdittext.setText("")
                binding!!.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 2) {
                binding!!.otpViewPinLayout.pinSecondEdittext.setText("" + s[1])
                maskPinAfterDelay(binding!!.otpViewPinLayout.pinSecondEdittext)
                binding!!.otpViewPinLayout.pinThirdEdittext.setText("")
                binding!!.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 3) {
                binding!!.otpViewPinLayout.pinThirdEdittext.setText("" + s[2])
                maskPinAfterDelay(binding!!.otpViewPinLayout.pinThirdEdittext)
                binding!!.otpViewPinLayout.pinForthEdittext.setText("")
            } else if (s.length == 4) {
                binding!!.otpViewPinLayout.pinForthEdittext.setText("" + s[3])
                maskPinAfterDelay(binding!!.otpViewPinLayout.pinForthEdittext)
                hideKeyboard(binding!!.otpViewPinLayout.pinForthEdittext)
                binding!!.btnContinue.performClick()
            }
        }
    }

    private fun maskPinAfterDelay(editText: EditText) {
        // Handler() binds to the calling thread's looper. The caller here is the text watcher on
        // the UI thread, so the mask is applied there. Each new digit posts its own runnable for
        // its own box.
        Handler().postDelayed(PinMaskRunnable(editText), focusDelayMs.toLong())
    }
}
