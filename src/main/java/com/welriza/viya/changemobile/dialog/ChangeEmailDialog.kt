/*
 * Shows a dialog where the user edits an email address and submits it through an
 * EmailVerificationViewModel injected by Koin, with the layout tied to that view model by data
 * binding. onCreateView inflates the binding and then wires the view model's two LiveData streams,
 * the click handling and a watcher that strips spaces. Every helper reads binding with !!, so none
 * of them may run before that step. Status events show an inline message or, for
 * EMAIL_CONFIRMATION, a two-button CustomDialog whose yes callback calls submitEmail. A SUCCESS
 * result marked RESEND_OTP closes this dialog and opens OtpVerifyFragment with the view model's
 * profileRequest and the listener given through setListener.
 */
package com.welriza.viya.changemobile.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.welriza.viya.membership.viewmodel.EmailVerificationViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.EditFormBinding2
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.profile.presentation.view.Interface.UpdateEmailMobileListener
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent
import java.util.Objects

class ChangeEmailDialog : DialogFragment(), View.OnClickListener {


    /**
     * Koin resolves this lazily, so the view model instance is first created on the first .value
     * access, which happens in bindViewModel.
     */
    private val viewModel: Lazy<EmailVerificationViewModel> = KoinJavaComponent.inject(EmailVerificationViewModel::class.java)
    /**
     * Stays null until onCreateView assigns it.
     */
    private var binding: EditFormBinding2? = null
    /**
     * Holds the last OTP dialog shown, so a repeated RESEND_OTP success dismisses it before
     * creating a new one.
     */
    private var otpDialog: OtpVerifyFragment? = null
    private var listener: UpdateEmailMobileListener? = null
    private var customDialog: CustomDialog? = null


    private fun focusEmailField() {
        binding!!.emailEditText.requestFocus()
        binding!!.emailEditText.setSelection(binding!!.emailEditText.text.toString().length)
    }

    private fun bindViewModel() {
        binding!!.viewModel = viewModel.value
        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not refresh.
        binding!!.lifecycleOwner = this

        // Drop existing observers if already attached, otherwise attach them
        viewModel.value?.resultLiveData?.let {
            // When active observers exist, this call only removes the ones owned by this fragment
            // and attaches none. The fallback after ?: runs only when resultLiveData itself is
            // null.
            if (it.hasActiveObservers()) it.removeObservers(this) else observeResponses()
        } ?: observeResponses()

        viewModel.value?.statusLiveData?.let {
            if (it.hasActiveObservers()) it.removeObservers(this) else observeMessages()
        } ?: observeMessages()

        // Seeds reason with the session's email; the confirmation dialog later passes this same
        // reason value to submitEmail.
        viewModel.value.reason.value = PreferenceStore.getSession().emailId
        // futureGuestCount holds a View visibility constant for the message area, and
        // recommendGuestCount holds its text; the observers below always set them as a pair.
        viewModel.value.futureGuestCount.value = View.INVISIBLE
        // Starts with the spinner hidden, the button labelled "update" and the button clickable.
        applyLoadingState(false)
    }

    private fun observeMessages() {
        // This observer is tied to this fragment's lifecycle, like the resultLiveData observer
        // below, so it is removed when the fragment is destroyed.
        viewModel.value.statusLiveData.observe(this, object : Observer<StatusData> {
            override fun onChanged(statusData: StatusData) {
                // The keyboard is hidden on every status event, whatever its status.
                UiHelper.hideKeyboard(context)

                statusData.status?.let { status ->
                    when (status) {
                        ResultStatus.NO_INTERNET -> {
                            viewModel.value.futureGuestCount.value = View.VISIBLE
                            viewModel.value.recommendGuestCount.value =
                                getString(R.string.internet_check)
                        }

                        // This status opens the confirmation dialog instead of an inline message.
                        ResultStatus.EMAIL_CONFIRMATION -> {
                            UiHelper.hideKeyboard(activity)
                            showConfirmationDialog()
                        }

                        else -> {
                            viewModel.value.futureGuestCount.value = View.VISIBLE
                            viewModel.value.recommendGuestCount.value =
                                statusData.data.toString()
                        }
                    }
                } ?: run {
                    viewModel.value.futureGuestCount.value = View.VISIBLE
                    viewModel.value.recommendGuestCount.value = statusData.data.toString()
                }
            }
        })
    }

    private fun observeResponses() {
        viewModel.value.resultLiveData
            .observe(this, object : Observer<Resource> {
                override fun onChanged(response: Resource) {
                    // Runs for every result, including LOADING.
                    UiHelper.hideKeyboard(activity)

                    when (response.status) {
                        ResultStatus.LOADING -> {
                            // While loading, the update button ignores clicks, so validation
                            // cannot be started twice.
                            applyLoadingState(true)
                        }

                        ResultStatus.SUCCESS -> {
                            // Only a SUCCESS whose error field equals RESEND_OTP is acted on; any
                            // other SUCCESS changes nothing here.
                            if (response.error == ResultStatus.RESEND_OTP) {
                                applyLoadingState(false)
                                (response.data as NotificationResponse?)?.let { resp ->
                                    activity?.let { context ->
                                        UiHelper.showCustomToast(context, resp.message)
                                    }
                                }
                                // This dialog is dismissed first, but the fragment object is still
                                // referenced to copy its listener and profileRequest into the new
                                // OTP dialog.
                                dismiss()
                                otpDialog?.dismiss()
                                otpDialog = OtpVerifyFragment().apply {
                                    setListener(this@ChangeEmailDialog.listener)
                                    arguments = Bundle().apply {
                                        putParcelable(
                                            "Model",
                                            this@ChangeEmailDialog.viewModel.value.profileRequest
                                        )
                                        putInt("Coming", 104)
                                    }
                                    setStyle(STYLE_NORMAL, R.style.AppTheme)
                                    isCancelable = true
                                }
                                activity?.supportFragmentManager?.let {
                                    // Uses the activity's fragment manager and reuses this class's
                                    // simple name as the tag; if the activity is gone, the OTP
                                    // dialog is built but not shown.
                                    otpDialog!!.show(it, ChangeEmailDialog::class.java.simpleName)
                                }
                            }
                        }

                        ResultStatus.AUTH_FAIL -> {
                            // Only asks the view model for a new token; the loading state is left
                            // as it was.
                            viewModel.value.refreshAuthToken()
                        }

                        // A 400 reply shows its data twice: inline in the message area and in an
                        // error dialog titled with R.string.viya_information.
                        ResultStatus.FAIL_400 -> {
                            applyLoadingState(false)
                            viewModel.value.futureGuestCount.value = View.VISIBLE
                            viewModel.value.recommendGuestCount.value =
                                response.data.toString()
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                resources.getString(R.string.viya_information)
                            )
                        }

                        else -> {
                            applyLoadingState(false)
                            viewModel.value.futureGuestCount.value = View.VISIBLE
                            viewModel.value.recommendGuestCount.value =
                                response.data.toString()
                        }
                    }
                }
            })
    }

    /**
     * Toggles three things together: the progress visibility (membershipExpiry), the button label
     * (blank while loading) and whether the button takes clicks.
     */
    private fun applyLoadingState(isLoading: Boolean) {
        if (isLoading) {
            viewModel.value.membershipExpiry.value = View.VISIBLE
            viewModel.value.comment.value = ""
            binding!!.btnUpdate.isClickable = false
        } else {
            viewModel.value.membershipExpiry.value = View.INVISIBLE
            viewModel.value.comment.value = resources.getString(R.string.update)
            binding!!.btnUpdate.isClickable = true
        }
    }

    private fun setClickListeners() {
        binding!!.btnUpdate.setOnClickListener(this)
        // topRectangle shares this listener, so its clicks reach the else branch of onClick.
        binding!!.topRectangle.setOnClickListener(this)
    }


    private fun showConfirmationDialog() {
        // The current field text is read before any old dialog is closed and passed to the new
        // CustomDialog.
        val oldEmail = binding!!.emailEditText.text.toString()
        // Dismisses and drops any earlier confirmation dialog so that two are never stacked.
        customDialog?.dismiss()
        customDialog = null
        customDialog = CustomDialog(
            context,
            getString(R.string.verification_code_sent),
            null,
            oldEmail,
            true
        )
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(customDialog!!.window)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog?.apply {
            setYesButtonText(resources.getString(R.string.cancel))
            setNoButtonText(resources.getString(R.string.proceed))
            setCancelable(false)
            show()
            // Whatever label the buttons carry, this yes callback is the one that submits the
            // email.
            setYesCallback(object : CustomDialog.SecondCallcack {
                override fun onYes() {
                    customDialog!!.dismiss()
                    viewModel.value.submitEmail(viewModel.value.reason.value)
                }
            })
            setNoCallback(object : CustomDialog.FirstCallcack {
                // The no callback only closes the dialog and returns focus to the email field for
                // editing.
                override fun onNo() {
                    customDialog!!.dismiss()
                    focusEmailField()
                }

            })
        }

    }


    /**
     * Needs an attached activity; without one both the content view and the dialog are null, and
     * the !! on window throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity
        val contentView: ConstraintLayout? = if (context != null) ConstraintLayout(context) else null
        contentView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog: Dialog? = if (context != null) Dialog(context) else null
        // Must come before setContentView, because Android rejects window feature requests after
        // content has been added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (contentView != null && dialog != null) {
            dialog.setContentView(contentView)
        }
        // Back presses and outside touches do not close the dialog.
        dialog?.setCancelable(false)
        val window = dialog?.window!!
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full screen width, with a height that wraps the content.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val wlp = window.attributes
        wlp.windowAnimations = R.style.DialogAnimation
        return dialog!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateDialog, so the dialog exists; it makes the soft keyboard show when
        // the window gains focus.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.change_email_dialog,
            container,
            false
        )
        // These three helpers dereference binding, so they must follow the inflate above.
        bindViewModel()
        setClickListeners()
        addSpaceStrippingWatcher()
        return binding!!.root
    }

    /**
     * Must be called before a RESEND_OTP success arrives, or the OTP dialog receives a null
     * listener.
     */
    fun setListener(listener: UpdateEmailMobileListener?) {
        this.listener = listener
    }

    fun addSpaceStrippingWatcher() {
        binding!!.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val formatted = s.toString().replace(" ", "")
                if (s.toString() != formatted) {
                    binding!!.emailEditText.setText(formatted)
                    binding!!.emailEditText.setSelection(formatted.length)
                }

            }
        })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_update) {
            UiHelper.hideKeyboard(context)
            // Validation and any submission results come back through the LiveData observers
            // rather than a return value.
            viewModel.value.validateFields()
        } else {
            // Any other clicked view, here topRectangle, shows the default error text in a dialog
            // titled with R.string.connection.
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                ViyaApp.instance.getString(R.string.default_error),
                resources.getString(R.string.connection)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and caret are restored every time the dialog resumes, not only when it is first
        // created.
        focusEmailField()
    }
}
