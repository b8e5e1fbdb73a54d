/*
 * Runs the sign-in screen: it collects a mobile number with a country dialling code, has
 * MobileViewModel check it, and opens OtpActivity or PasswordActivity depending on the reply.
 * onCreate sets up the binding and then initViews, which reads the launch extras, chooses a
 * starting country, wires the listeners and attaches two LiveData observers. The response observer
 * drives the loading state and either shows the terms sheet or stores the MembershipInfo and
 * routes onward through handleMobileCheckResult. A country picked in SearchCountryActivity returns
 * through onActivityResult and is applied by applySelectedCountry. The PreferenceStore session is
 * shared state that several methods fetch, change and save back.
 */
package com.welriza.viya.signup.presentation.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.countrypicker.model.CountryModel
import app.countrypicker.main.picker.util.builder.CountryCodeBuilder
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.net.model.MembershipInfo
import com.welriza.viya.auth.MobileViewModel
import com.welriza.viya.booking.model2.CouponSummary
import com.welriza.viya.addon.ui.ConfirmTimeAdapter
import com.welriza.viya.dialogs.TermsConditionsBottomSheet
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseActivity
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.uiwidget.RPTextView
import com.welriza.viya.databinding.LoginBinding
import com.welriza.viya.firebase.AccountAnalytics
import com.welriza.viya.firebase.FirebaseEvents
import com.welriza.viya.firebase.OtpAnalytics
import com.welriza.viya.util.alertDialog.CustomDialog
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DeviceInfo
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.tt.main.ttcountrypicker.activity.SearchCountryActivity
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

/**
 * onResult is the entry point for CommonCallBackListner. onClick serves the views that
 * setClickListeners registers and any views the layout routes to this activity.
 */
class LoginActivity : BaseActivity(), View.OnClickListener, CommonCallBackListner {
    private lateinit var context: Context
    /**
     * The view model is injected lazily through Koin. The binding presenter, both observers and
     * updateLoadingState all use this one instance.
     */
    private val viewModel by KoinJavaComponent.inject(MobileViewModel::class.java)
    private var isComingFromReferralFlow: Boolean = false
    private var isComingFromQrCode: Boolean = false
    private var deepLinkUrl: String? = null
    /**
     * Defaults to 0 when the extra is absent. It is only forwarded to PasswordActivity.
     */
    private var qrCodeFor: Int = 0
    val layoutId: Int
        get() = R.layout.activity_login

    private var binding: LoginBinding? = null
    /**
     * Created once with code 100. Before each navigation its data is overwritten with the typed
     * mobile, and its code is copied into a fresh model for the next screen.
     */
    private var commonData: ApiResponse? = AppUtils.createCommonModel(100, null, "")
    /**
     * Filled by showCountryDialog during detectCountry, which runs before initViews reads it. It
     * stays null if the builder returns null.
     */
    private var countryModel: CountryModel? = null
    /**
     * Dial code of the country currently shown. It is logged as the old value when the user picks
     * another country.
     */
    private var countryPhoneCode: String? = ""
    private var locationManager: LocationManager? = null

    /**
     * The number restored from the session at start-up. trackMobileChange logs it as the previous
     * value.
     */
    private var savedMobile: String? = ""

    /**
     * Called from onCreate once the binding exists. locationManager must be set before
     * detectCountry dereferences it with !!, and detectCountry must run before
     * applySelectedCountry because it fills countryModel.
     */
    fun initViews() {
        locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        DeviceInfo.refreshFcmToken()
        context = this
        if (intent != null) {
            isComingFromQrCode = intent.getBooleanExtra("IS_COMING_FROM_QR_CODE", false)
            isComingFromReferralFlow =
                intent.getBooleanExtra("IS_COMING_FROM_REFERAL_FLOW", false)
            deepLinkUrl = intent.getStringExtra("DEEP_LINK_URL")
            qrCodeFor = intent.getIntExtra("QR_CODE_FOR", 0)
        }
        // Only resolves countryModel. Nothing appears on screen until applySelectedCountry runs
        // further down.
        detectCountry()
        binding?.rememberCheckBox?.invalidate()
        val app = ViyaApp.getAppContext()
        var type = Typeface.createFromAsset(app.getAssets(), "fonts/aktiv_grotesk_regular.ttf")
        binding?.rememberCheckBox?.setTypeface(type)
        // Next logs the change from savedMobile to the current text, then asks the view model to
        // validate. The outcome arrives through the LiveData observers, not as a return value.
        binding?.btNext?.setOnClickListener(View.OnClickListener {
            AccountAnalytics.trackMobileChange(
                this@LoginActivity,
                "SignInScreen",
                this@LoginActivity::class.java.simpleName,
                "EnterMobileNumber",
                savedMobile,
                binding!!.editTextMobile.text.toString()
            )

            viewModel.validateStoredInput()
        })
        // The presenter and activity variables let layout expressions call them. The lifecycle
        // owner lets the layout observe view model LiveData such as stringLiveData.
        binding!!.setPresenter(viewModel)
        binding!!.setActivity(this)
        binding!!.lifecycleOwner = this
        // Only register the observers when the live data has none yet
        if (viewModel != null) {
            if (viewModel.getResponseLiveData().hasObservers()) {
                viewModel.getResponseLiveData().removeObservers(this)
            } else {
                observeResponses()
            }
        } else {
            observeResponses()
        }
        if (viewModel != null) {
            if (viewModel.getMessageLiveData().hasObservers()) {
                viewModel.getMessageLiveData().removeObservers(this)
            } else {
                observeMessages()
            }
        } else {
            observeMessages()
        }
        // If countryModel is null, the !! on its dial code inside applySelectedCountry throws. The
        // catch there then applies the default country instead.
        applySelectedCountry(countryModel)
        setClickListeners()
        linkPrivacyText(binding!!.privacyText)
        // Runs after applySelectedCountry, which clears userLoginId when the country differs from
        // the stored one. So a number is only prefilled when the country is unchanged.
        loadStoredMobile()
        // Starts idle: the field is enabled, Next is clickable and labelled.
        updateLoadingState(false, null)

    }

    /**
     * ERROR_DIALOG_OK_CALLBACK opens OtpActivity carrying the response's code and data. Every
     * other status, including a null response, is handed to submitLogin through saveCommonData.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        if (apiResponse != null && apiResponse.status == ResultStatus.ERROR_DIALOG_OK_CALLBACK) {
            val intent = Intent(context, OtpActivity::class.java)
            intent.putExtra(
                "COMMON_DATA_MODEL",
                AppUtils.createCommonModel(
                    apiResponse.code,
                    null,
                    apiResponse.data
                )
            )
            intent.putExtra("IS_COMING_FROM_REFERAL_FLOW", isComingFromReferralFlow)
            intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
            startActivity(intent)
        } else {
            saveCommonData(apiResponse)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 200 is the request code used by openCountryPicker. Any exception while reading the
        // result, such as missing extras hitting !!, shows the not_get_country dialog and is
        // reported.
        if (requestCode == 200 && intent != null) {
            try {
                if (intent.extras!!.getSerializable("RESULT_MODEL") != null) {
                    val resultModel: CountryModel? =
                        intent.extras!!.getSerializable("RESULT_MODEL") as CountryModel?
                    if (resultModel != null) {
                        AccountAnalytics.trackCountryCodeChange(
                            this@LoginActivity,
                            "SignInScreen",
                            this@LoginActivity::class.java.simpleName,
                            "Change_country_code",
                            countryPhoneCode,
                            resultModel.dialCode
                        )
                        setCountryFlag(resultModel.index)
                        // Besides setting the flag, applySelectedCountry compares the pick with
                        // the stored country. When they differ it clears the stored login id and
                        // the typed number.
                        applySelectedCountry(resultModel)
                    }
                }
            } catch (e: java.lang.Exception) {
                UiHelper.showErrorDialogSafely(
                    binding!!.root,
                    getString(R.string.not_get_country),
                    getString(R.string.viya_information)
                )
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)

            }
        }
    }

    override fun onClick(v: View) {
        // Among the views registered in setClickListeners, only textViewCounCode matches a case
        // here. Clicks on the other registered views do nothing.
        when (v.id) {
            R.id.backbt_layout -> {
                finish()
            }
            R.id.img_drop_down,
            R.id.spinnerCountryFlag,
            R.id.textViewCounCode -> {
                openCountryPicker()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        initViews()

    }

    public override fun onPause() {
        super.onPause()
        // Empties the launch extras and data. A later read of the intent sees no launch flags, but
        // the fields already read in initViews keep their values.
        intent?.replaceExtras(Bundle())
        intent.data = null
    }

    fun openCountryPicker() {
        val intent = Intent(this@LoginActivity, SearchCountryActivity::class.java)
        intent.putExtra("COUNTRY_LANG", AppUtils.getLanguageCode())
        // The result is handled in onActivityResult under request code 200.
        startActivityForResult(intent, 200)
    }

    private fun saveCommonData(data: ApiResponse?) {
        // Despite its name, this stores nothing locally. It only passes the response to
        // submitLogin.
        viewModel.submitLogin(data)
    }

    private fun clearMobileInput() {
        binding!!.editTextMobile.getText()!!.clear()
    }

    /**
     * Shown when the view model reports ERROR_MOBILE_ZERO. The message is the stored dial code and
     * the typed number, for example "+44 7700".
     */
    private fun showNumberConfirmDialog() {
        val phoneNumber = (
                "+" + PreferenceStore.getSession().countryPhoneCode + " "
                        + if (binding!!.editTextMobile.text != null) binding!!.editTextMobile.getText()
                    .toString() else "".toLong())
        val dialog = CustomDialog(
            this,
            getString(R.string.num_confirmation),
            getString(R.string.is_ph_corect),
            phoneNumber,
            true
        )
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setYesButtonText(getResources().getString(R.string.edit))
        dialog.setNoButtonText(getResources().getString(R.string.yes))
        dialog.setCancelable(false)
        dialog.show()
        dialog.setYesCallback(object : CustomDialog.SecondCallcack {
            override fun onYes() {
                // Converting through Long drops leading zeros, so "07700" is submitted as "7700".
                viewModel.submitMobile("" + binding!!.editTextMobile.getText().toString().toLong())
                dialog.dismiss()
            }
        })
        dialog.setNoCallback(object : CustomDialog.FirstCallcack {
            // Dismisses the dialog and returns focus to the field so the number can be corrected.
            override fun onNo() {
                dialog.dismiss()
                binding!!.editTextMobile.requestFocus()
            }
        })
    }

    /**
     * Picks a start country in this order: the LocationUtils code when GPS is enabled and the code
     * is non-empty, then the stored countryNameCode when non-empty, then the ae_uppercase
     * resource. With GPS off, the location step is skipped.
     */
    private fun detectCountry() {
        if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (TextHelper.isNonEmpty(LocationUtils.getCountryCode())) {
                showCountryDialog(LocationUtils.getCountryCode())
            } else if (PreferenceStore.getSession().countryNameCode != null && PreferenceStore.getSession()
                    .countryNameCode!!.length != 0
            ) {
                showCountryDialog(PreferenceStore.getSession().countryNameCode)
            } else {
                showCountryDialog(resources.getString(R.string.ae_uppercase))
            }
        } else {
            if (PreferenceStore.getSession().countryNameCode != null && PreferenceStore.getSession()
                    .countryNameCode!!.length != 0
            ) {
                showCountryDialog(PreferenceStore.getSession().countryNameCode)
            } else {
                showCountryDialog(resources.getString(R.string.ae_uppercase))
            }
        }
    }

    fun setClickListeners() {
        binding!!.dividerView.setOnClickListener(this)
        binding!!.clearImage.setOnClickListener(this)
        binding!!.textViewCounCode.setOnClickListener(this)
        binding!!.logoImage.setOnClickListener(this)
    }

    /**
     * The sheet receives the summary as a Parcelable under TERMS_CONDITION_MODEL in its arguments.
     */
    private fun createTermsFragment(couponSummary: CouponSummary?): TermsConditionsBottomSheet {
        val args = Bundle()
        args.putParcelable("TERMS_CONDITION_MODEL", couponSummary)
        val fragment = TermsConditionsBottomSheet()
        fragment.arguments = args
        return fragment
    }

    /**
     * Each message hides the keyboard first. Known statuses are handled and return; a null or
     * other status falls through to a generic dialog.
     */
    private fun observeMessages() {
        viewModel.getMessageLiveData().observe(this, object : Observer<StatusData> {
            override fun onChanged(messgeNotifyStatus: StatusData) {
                UiHelper.hideKeyboard(this@LoginActivity)
                if (messgeNotifyStatus.status != null) {
                    when (messgeNotifyStatus.status) {
                        ResultStatus.BACK_CLICK -> {
                            finish()
                            return
                        }
                        ResultStatus.COUNTRY_PICKER -> {
                            openCountryPicker()
                            return
                        }
                        ResultStatus.NO_INTERNET -> {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                getString(R.string.internet_check),
                                getString(R.string.connectivity)
                            )
                            return
                        }
                        ResultStatus.ERROR_MOBILE -> {
                            // The field is cleared before the error is shown, so the user
                            // re-enters the whole number.
                            clearMobileInput()
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                messgeNotifyStatus.data.toString(),
                                getString(R.string.incomplete_data)
                            )
                            return
                        }
                        ResultStatus.ERROR_MOBILE_ZERO -> {
                            showNumberConfirmDialog()
                            return
                        }
                        else -> {}
                    }
                }
                // The message text alone picks the dialog title. A case-insensitive match with
                // agree_terms_condition_policy uses the terms title; anything else uses the
                // information title.
                if (messgeNotifyStatus.data.toString()
                        .equals(getString(R.string.agree_terms_condition_policy), true)
                ) {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        messgeNotifyStatus.data.toString(),
                        getString(R.string.terms_and_conditions)
                    )
                } else {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        messgeNotifyStatus.data.toString(),
                        getString(R.string.viya_information)
                    )
                }
            }
        })
    }

    /**
     * response.error acts as a tag. TERMS_CONDITION marks a terms fetch, which uses the HORIZONTAL
     * loading variant and carries a CouponSummary. Otherwise the data is a MembershipInfo from the
     * mobile check.
     */
    private fun observeResponses() {
        viewModel.getResponseLiveData().observe(this, object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                UiHelper.hideKeyboard(this@LoginActivity)
                when (response.status) {
                    ResultStatus.LOADING -> if (response.error === ResultStatus.TERMS_CONDITION) {
                        updateLoadingState(true, ResultStatus.HORIZONTAL)
                    } else {
                        updateLoadingState(true, null)
                    }
                    ResultStatus.SUCCESS -> if (response.error === ResultStatus.TERMS_CONDITION) {
                        updateLoadingState(false, ResultStatus.HORIZONTAL)
                        val couponSummary: CouponSummary? = response.data as CouponSummary?
                        if (couponSummary != null) showTermsFragment(
                            couponSummary
                        )
                    } else {
                        updateLoadingState(false, null)
                        val memberAuthResponse: MembershipInfo? =
                            response.data as MembershipInfo?
                        val session = PreferenceStore.getSession()
                        // The reply is written to the session even when null, replacing any
                        // earlier one. Only a non-null reply leads to navigation.
                        session.verifyNumberRes = memberAuthResponse
                        PreferenceStore.saveSession(session)
                        if (memberAuthResponse != null) {
                            handleMobileCheckResult(memberAuthResponse)
                        }
                    }
                    // Logs a failed check with the typed number, returns to idle and shows the
                    // response text, or default_error when there is none.
                    ResultStatus.FAIL -> {
                        FirebaseEvents.logMobileNumberCheckEvent(
                            this@LoginActivity,
                            "SignInScreen",
                            "UL_MobileNumberCheck",
                            binding!!.editTextMobile.text.toString(),
                            "Failure",
                            this@LoginActivity::class.java.simpleName
                        )
                        updateLoadingState(false, null)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            if (response.data != null) response.data.toString() else getString(R.string.default_error),
                            getString(R.string.connection)
                        )
                    }
                    ResultStatus.FAIL_400 -> {
                        FirebaseEvents.logMobileNumberCheckEvent(
                            this@LoginActivity,
                            "SignInScreen",
                            "UL_MobileNumberCheck",
                            binding!!.editTextMobile.text.toString(),
                            "Failure",
                            this@LoginActivity::class.java.simpleName
                        )
                        updateLoadingState(false, null)
                        // FAIL_400 casts the data straight to String? and shows it under the
                        // information title.
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data as String?,
                            getString(R.string.viya_information)
                        )
                    }
                    else -> {
                        // Any other status only resets the loading state and shows a generic
                        // connection error.
                        updateLoadingState(false, null)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            getString(R.string.default_error),
                            getString(R.string.connection)
                        )

                    }
                }
            }
        })
    }

    /**
     * A memberType of "NotRegistered", compared case-insensitively, goes to OtpActivity with the
     * referral flag. Any other value goes to PasswordActivity with the QR extras. Both branches
     * save the number and set commonData.data before starting the next screen.
     */
    private fun handleMobileCheckResult(memberAuthResponse: MembershipInfo) {
        if (memberAuthResponse.memberType.equals("NotRegistered", true)) {
            if (binding!!.editTextMobile.getText() != null) {
                saveMobileNumber(binding!!.editTextMobile.getText().toString())
                commonData!!.data = binding!!.editTextMobile.getText().toString()
                val intent = Intent(context, OtpActivity::class.java)
                intent.putExtra(
                    "COMMON_DATA_MODEL",
                    AppUtils.createCommonModel(
                        commonData!!.code,
                        null,
                        commonData!!.data
                    )
                )
                intent.putExtra("IS_COMING_FROM_REFERAL_FLOW", isComingFromReferralFlow)
                intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
                startActivity(intent)
            }
            // Runs even when the text is null and no screen was opened, and only after
            // startActivity. The other branch logs before navigating.
            OtpAnalytics.trackMobileNumberCheck(
                this@LoginActivity,
                "SignInScreen",
                "OB_MobileNumberCheck",
                binding!!.editTextMobile.text.toString(),
                "Success",
                this@LoginActivity::class.java.simpleName
            )
        } else {
            if (binding!!.editTextMobile.getText() != null) {
                FirebaseEvents.logMobileNumberCheckEvent(
                    this,
                    "SignInScreen",
                    "UL_MobileNumberCheck",
                    binding!!.editTextMobile.text.toString(),
                    "Success",
                    this@LoginActivity::class.java.simpleName
                )
                saveMobileNumber(binding!!.editTextMobile.getText().toString())
                commonData!!.data = binding!!.editTextMobile.getText().toString()
                val intent = Intent(context, PasswordActivity::class.java)
                intent.putExtra(
                    "COMMON_DATA_MODEL",
                    AppUtils.createCommonModel(
                        commonData!!.code,
                        null,
                        commonData!!.data
                    )
                )
                intent.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
                intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
                intent.putExtra("QR_CODE_FOR", qrCodeFor)
                startActivity(intent)
            }
        }
    }

    /**
     * Exceptions from building or showing the sheet are logged and reported instead of propagating
     * to the observer.
     */
    private fun showTermsFragment(couponSummary: CouponSummary?) {
        try {
            val dialog = createTermsFragment(couponSummary)
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, dialog.tag)
            }
        } catch (e: java.lang.Exception) {
            AppLogger.error(ConfirmTimeAdapter::class.java.simpleName, e.message)
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * There are three outcomes. Loading with HORIZONTAL keeps the field enabled but makes Next
     * unclickable and sets code 0, size 4 and the next label. Any other loading disables the
     * field, empties the label and sets size 0. Idle sets code 8, size 4 and the label, and
     * re-enables both controls.
     */
    private fun updateLoadingState(loading: Boolean, disableType: ResultStatus?) {
        val mViewModel = viewModel
        if (loading) {
            if (disableType != null) {
                if (disableType == ResultStatus.HORIZONTAL) {
                    mViewModel.codeLiveData.setValue(0)
                    mViewModel.sizeLiveData.setValue(4)
                    mViewModel.stringLiveData.setValue(getResources().getString(R.string.next))
                    binding!!.btNext.setClickable(false)
                } else {
                    binding!!.editTextMobile.setEnabled(false)
                    mViewModel.stringLiveData.setValue("")
                    binding!!.btNext.setClickable(false)
                    mViewModel.sizeLiveData.setValue(0)
                }
            } else {
                binding!!.editTextMobile.setEnabled(false)
                mViewModel.stringLiveData.setValue("")
                binding!!.btNext.setClickable(false)
                mViewModel.sizeLiveData.setValue(0)
            }
        } else {
            mViewModel.codeLiveData.setValue(8)
            mViewModel.sizeLiveData.setValue(4)
            mViewModel.stringLiveData.setValue(getResources().getString(R.string.next))
            binding!!.btNext.setClickable(true)
            binding!!.editTextMobile.setEnabled(true)
        }
    }

    private fun applySelectedCountry(countryModel: CountryModel?) {
        try {
            val session = PreferenceStore.getSession()
            // The comparison ignores case, so "FR" matches "fr". An empty stored code also counts
            // as a change, which clears the stored login id and the typed number.
            if (!TextHelper.isNonEmpty(session.countryNameCode)
                || !countryModel?.countryCode.equals(session.countryNameCode, true)
            ) {
                session.userLoginId = ""
                if (binding!!.editTextMobile.getText() != null) binding!!.editTextMobile.getText()!!.clear()
            }
            PreferenceStore.saveSession(session)
            binding!!.textViewCounCode.setText("+" + countryModel?.dialCode)
            // Throws when the model or its dial code is null, which sends control to the catch
            // branch below.
            countryPhoneCode = countryModel?.dialCode!!
            if (countryModel?.countryCode != null) {
                setMobileMaxLength(countryModel?.dialCode)
            }
            setCountryFlag(countryModel?.index)
            saveCountryCodes(countryModel?.dialCode, countryModel?.countryCode)
        } catch (e: java.lang.Exception) {
            // Fall back to the default country when the given one cannot be applied
            val countryCodeBuilder = CountryCodeBuilder(this)
            // The fallback is built from the ae_uppercase resource and the system language. It
            // runs the same display and save steps but skips the session comparison.
            countryCodeBuilder.setCountryCode(this.resources.getString(R.string.ae_uppercase))
            countryCodeBuilder.setLanguage(AppUtils.getSystemLanguage())
            val countryFallBack: CountryModel? = countryCodeBuilder.build()
            binding!!.textViewCounCode.setText("+" + countryFallBack?.dialCode)
            countryPhoneCode = countryFallBack?.dialCode!!
            if (countryFallBack?.countryCode != null) {
                setMobileMaxLength(countryFallBack?.dialCode)
            }
            setCountryFlag(countryFallBack?.index)
            saveCountryCodes(countryFallBack?.dialCode, countryFallBack?.countryCode)
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }
    }

    private fun showCountryDialog(countryCode: String?) {
        val countryCodeBuilder = CountryCodeBuilder(this)
        countryCodeBuilder.setCountryCode(countryCode)
        countryCodeBuilder.setLanguage(AppUtils.getSystemLanguage())
        // Shows no dialog. It only builds the model and stores it in countryModel.
        countryModel = countryCodeBuilder.build()
    }

    private fun setCountryFlag(countryFlag: Int?) {
        // A null flag throws here. Callers inside a try, such as applySelectedCountry and
        // onActivityResult, route that to their catch blocks.
        binding!!.clearImage.setImageResource(countryFlag!!)
    }

    private fun setMobileMaxLength(codeLength: String?) {
        try {
            // The longer the dialling code, the fewer digits the number field allows
            val code = TextHelper.countNonSpaceChars(codeLength)
            if (code == 1) {
                TextHelper.setMaxLength(binding!!.editTextMobile, 15)
            } else if (code == 2) {
                TextHelper.setMaxLength(binding!!.editTextMobile, 14)
            } else if (code == 3) {
                TextHelper.setMaxLength(binding!!.editTextMobile, 13)
            } else if (code == 4) {
                TextHelper.setMaxLength(binding!!.editTextMobile, 12)
            }
        } catch (e: java.lang.Exception) {
            AppLogger.error(LoginActivity::class.java.simpleName, e.message)
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)

        }
    }

    /**
     * Prefills only a non-empty stored id. It updates mobileLiveData for the field and savedMobile
     * for change tracking.
     */
    private fun loadStoredMobile() {
        val session = PreferenceStore.getSession()
        if (session != null && session.userLoginId != null) {
            if (session.userLoginId!!.length != 0) {
                viewModel.mobileLiveData.setValue(session.userLoginId)
                savedMobile = session.userLoginId!!

            }
        }
    }

    private fun linkPrivacyText(txtPrivacyPolicy: RPTextView) {
        TextHelper.setTermsAndPrivacyText(txtPrivacyPolicy, this)
    }

    /**
     * The countryCode parameter holds the dial code and is stored as countryPhoneCode. The
     * countryNameCode parameter holds the country code.
     */
    private fun saveCountryCodes(countryCode: String?, countryNameCode: String?) {
        val session = PreferenceStore.getSession()
        session.countryPhoneCode = countryCode
        session.countryNameCode = countryNameCode
        PreferenceStore.saveSession(session)
    }

    private fun saveMobileNumber(mobile: String?) {
        // Null or empty input is ignored, so this method never clears a stored login id.
        if (mobile != null && mobile.length != 0) {
            val session = PreferenceStore.getSession()
            session.userLoginId = mobile
            PreferenceStore.saveSession(session)
        }

    }
}
