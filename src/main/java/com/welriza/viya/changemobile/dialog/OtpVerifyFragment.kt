/*
 * Verifies the code on its own once the hidden PIN field holds four characters, or when the view
 * model posts NEXT_CLICK, and shows the view model's status and failure messages under the code.
 * The OTP type is stored on OtpViewModel2 itself rather than on this dialog's instance, so it must
 * be set before any verify or resend. On an OTP_VERIFY success the session is saved before the
 * listener is told, so the listener reads the updated contact.
 */
package com.welriza.viya.changemobile.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.TimerBinding
import com.welriza.viya.membership.viewmodel.OtpViewModel2
import com.welriza.viya.profile.data.model.request.ContactInfo
import com.welriza.viya.profile.presentation.view.Interface.UpdateEmailMobileListener
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

/**
 * Asks for the OTP sent for a new e-mail ("Coming" 104) or mobile number (103). The four digits are
 * checked and verified through OtpViewModel2; once the server accepts them the new contact is kept in
 * the session, the listener is told and the dialog closes. The label resends the OTP.
 */
class OtpVerifyFragment : DialogFragment(), TextWatcher {
    private var listener: UpdateEmailMobileListener? = null
    private var binding: TimerBinding? = null
    private val viewModel: Lazy<OtpViewModel2> = KoinJavaComponent.inject(OtpViewModel2::class.java)
    private var contact: ContactInfo? = null

    fun setListener(listener: UpdateEmailMobileListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the dialog is shown without arguments. On success, 104
        // takes the e-mail branch and any other value takes the mobile one.
        OtpViewModel2.otpType = requireArguments().getInt("Coming")
        contact = requireArguments().getParcelable("Model")
        viewModel.value.otpRequest = contact
        binding = DataBindingUtil.inflate(inflater, R.layout.enter_otp_dialog, container, false)
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel.value
        binding!!.otpViewLayout.pinHiddenEdittext.addTextChangedListener(this)
        binding!!.labelText.setOnClickListener { viewModel.value.resendOtpWithCheck() }
        viewModel.value.resultLiveData.observe(this) { onResult(it) }
        // Any status other than NEXT_CLICK is shown as text; a null payload appears as "null".
        viewModel.value.statusLiveData.observe(this) { status ->
            if (status.status == ResultStatus.NEXT_CLICK) verify() else binding!!.codeValidText.text = "${status.data}"
        }
        return binding!!.root
    }

    private fun verify() {
        viewModel.value.validateField(binding!!.otpViewLayout.pinHiddenEdittext.text.toString(), contact)
    }

    private fun onResult(resource: Resource) {
        when (resource.status) {
            // Success of any other step, such as a resend, changes nothing here.
            ResultStatus.SUCCESS -> if (resource.error == ResultStatus.OTP_VERIFY) {
                val session = PreferenceStore.getSession()
                if (OtpViewModel2.otpType == 104) {
                    session.emailId = contact?.getContactDetail()
                } else {
                    // Read from the arguments, not from contact; each value is null when its key
                    // is absent.
                    session.updateMobileNum = requireArguments().getString("MOBILE_NUM")
                    session.updateCountryNameCode = requireArguments().getString("COUNTRY_NAME_CODE")
                }
                PreferenceStore.saveSession(session)
                listener?.onEmailMobileUpdated()
                dismiss()
            }

            // The token is refreshed through the view model; the OTP is not submitted again here.
            ResultStatus.AUTH_FAIL -> viewModel.value.refreshAuthToken()
            ResultStatus.FAIL, ResultStatus.FAIL_400 -> binding!!.codeValidText.text = "${resource.data}"
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Fires only at exactly four characters: typing 1, 12 and 123 does nothing, and 1234
        // verifies once; pasting five characters at once never verifies.
        if (s != null && s.length == 4) verify()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
