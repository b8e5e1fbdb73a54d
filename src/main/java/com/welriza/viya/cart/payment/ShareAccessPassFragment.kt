/*
 * A bottom-sheet style screen that either shares cart access passes with another phone number,
 * lets the user pick one shared pass before check-in, or accepts and rejects passes, with the mode
 * set by the COMING_FROM argument. A click first goes to the view model for validation, and the
 * verdict comes back through observeMessages. Only then is a network request started, and its
 * outcome arrives in observeNetworkResponses, which shows dialogs or hands a result to the host
 * listener after the screen removes itself. The binding, the selected country and the pass lists
 * are shared fields that setupArguments fills. onAttach must store the activity before
 * onCreateView runs that setup.
 */
package com.welriza.viya.cart.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.model.coupon.CouponInfo
import com.welriza.viya.model.coupon.PassUser as PassSharedByModel
import com.welriza.viya.model.purchase.UserProfile as RegisteredNumberResModel
import com.welriza.viya.adapters.CheckinPassAdapter
import com.welriza.viya.adapters.SharablePassAdapter
import com.welriza.viya.adapters.SharedAccessAdapter
import com.welriza.viya.accesspass.viewmodel.RegistrationViewModel
import com.welriza.viya.accesspass.usecase.AccessPassLocalStore
import com.welriza.viya.payment.webview.PaymentWebViewFragment
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.databinding.RecyclerListBinding2
import com.welriza.viya.payment.model.SavedCard
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.alertDialog.CustomDialog
import com.welriza.viya.util.alertDialog.ProgressDialog
import com.tt.main.ttcountrypicker.activity.SearchCountryActivity
import app.countrypicker.model.CountryModel
import app.countrypicker.main.picker.util.builder.CountryCodeBuilder
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The listener is optional so that the framework can recreate the screen through the no-argument
 * constructor; a recreated screen has no listener and hands nothing back.
 */
class ShareAccessPassFragment(callBackListner: CommonCallBackListner? = null) : BaseFragment(), View.OnClickListener, CommonCallBackListner {
    /**
     * Host that receives every result of this screen. The first argument of the result models is 0
     * for skip, check-in and accept/reject, and 1 only for a confirmed share.
     */
    val callbackListener: CommonCallBackListner? = callBackListner
    private var selectedCountry: CountryModel? = null
    private var activity: Activity? = null
    private var customDialog: CustomDialog? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Profile from the last successful registered-number lookup, kept for the confirmation dialog.
     */
    private var registeredNumber: RegisteredNumberResModel? = null
    private var binding: RecyclerListBinding2? = null
    /**
     * Passes offered for sharing in the default mode. The proceed and skip paths need this list,
     * and skip and the confirm dialog dereference it with !!.
     */
    private var sharablePasses: ArrayList<CartPassDetails>? = null
    private var couponList: ArrayList<CartPassDetails>? = null
    private var bottomNavigation: HideBottomNavigation? = null
    private var sharedPasses: List<PassSharedByModel>? = null
    /**
     * Passes listed in the accept/reject mode. The repository validates this same list and turns
     * it into the request.
     */
    private var acceptRejectPasses: MutableList<CouponInfo>? = null
    /**
     * Value of the COMING_FROM argument. Null selects the share mode, and the prefixes
     * BEFORE_CHECKIN and ACCEPT_REJECT_FLOW select the other two.
     */
    private var comingFrom: String? = null
    /**
     * Pass last chosen in the check-in list, set by onResult and handed to the host after
     * validation succeeds.
     */
    private var passSharedBy: PassSharedByModel? = null

    /**
     * Set to true only by the check-in and accept/reject branches of setupArguments, so it stays
     * false in the share mode.
     */
    private var flowStarted: Boolean = false
    fun isFlowStarted(): Boolean {
        return flowStarted
    }

    /**
     * Koin view model delegate. It is resolved on the first read through shareViewModel, which
     * happens in setupArguments.
     */
    private val viewModelLazy: Lazy<RegistrationViewModel> =
        viewModel<RegistrationViewModel>()

    /**
     * Koin injection delegate for the local store, resolved lazily on first use of repository.
     */
    private val repositoryLazy: Lazy<AccessPassLocalStore> =
        inject<AccessPassLocalStore>()

    private val shareViewModel: RegistrationViewModel
        get() = viewModelLazy.value

    val repository: AccessPassLocalStore
        get() = repositoryLazy.value

    fun getLayoutId(): Int {
        return R.layout.fragment_share_access_pass
    }

    /**
     * The sources are tried in order: the session country (only when the profile and the session
     * both have a country code), the device location, the location default, then the bundled
     * fallback string.
     */
    private fun setDefaultCountry(userProfile: UserProfile?) {
        when {
            userProfile != null && TextHelper.isNonEmpty(userProfile.countryCode) &&
                    TextHelper.isNonEmpty(PreferenceStore.getSession().countryNameCode) -> {
                // The profile's own country code is only tested for presence. The value actually
                // used is the one stored in the session.
                val countryCode = PreferenceStore.getSession().countryNameCode
                countryCode?.let { initCountryCodePicker(it) }
            }

            TextHelper.isNonEmpty(LocationUtils.getCountryCode()) -> {
                val countryCode = LocationUtils.getCountryCode()
                initCountryCodePicker(countryCode)
            }

            TextHelper.isNonEmpty(LocationUtils.getNetworkCountryCode()) -> {
                val countryCode = LocationUtils.getNetworkCountryCode()
                initCountryCodePicker(countryCode)
            }

            else -> {
                val fallbackCode = getString(R.string.ae_uppercase)
                initCountryCodePicker(fallbackCode)
            }
        }
    }

    // Observe network responses
    private fun observeNetworkResponses() {
        // observeForever keeps this observer past the view's lifecycle. setupArguments therefore
        // registers it only when the LiveData has no observers yet. response.error carries a tag
        // naming which request the status belongs to.
        shareViewModel.errorMessageLiveDataPublic.observeForever(Observer { response ->
            when (response.status) {
                ResultStatus.LOADING -> {
                    // The tag picks the spinner: the registered-number lookup uses the proceed
                    // button's spinner, and accept/reject uses the confirm button's spinner.
                    if (response.error == ResultStatus.REGISTERED_NUMBER)
                        setProgressVisible(true)
                    else if (response.error == ResultStatus.ACCEPT_OR_REJECT)
                        setConfirmProgressVisible(true)
                }

                ResultStatus.SUCCESS -> {
                    when (response.error) {
                        ResultStatus.REGISTERED_NUMBER -> {
                            setProgressVisible(false)
                            // The cast assumes a lookup success always carries a user profile as
                            // its data. That profile is kept in the field and opens the
                            // confirmation.
                            registeredNumber = response.data as RegisteredNumberResModel
                            showShareConfirmDialog(registeredNumber!!)
                        }

                        ResultStatus.ACCEPT_OR_REJECT -> {
                            setProgressVisible(false)
                            // The screen is removed first, and the host is then told with code 0
                            // and the ACCEPT_OR_REJECT status. The host receives no data.
                            popFragment()
                            if (callbackListener != null) {
                                callbackListener.onResult(
                                    AppUtils.createCommonModel(
                                        0,
                                        ResultStatus.ACCEPT_OR_REJECT,
                                        ""
                                    )
                                )
                            }
                        }

                        else -> {}
                    }
                }

                ResultStatus.FAIL -> {
                    setProgressVisible(false)
                    setConfirmProgressVisible(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        "${response.data}",
                        resources.getString(R.string.viya_information)
                    )
                }

                ResultStatus.NO_INTERNET -> {
                    setProgressVisible(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        "${response.data}",
                        resources.getString(R.string.connection)
                    )
                }

                ResultStatus.AUTH_FAIL -> {
                    // The request tag goes back to the view model so that it knows which call the
                    // refreshed authorization belongs to. No spinner is reset here.
                    shareViewModel.refreshAuthAndRetry(response.error)
                }

                ResultStatus.FAIL_400 -> {
                    setProgressVisible(false)
                    setConfirmProgressVisible(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        "${response.data}",
                        resources.getString(R.string.connection)
                    )
                }

                else -> {}
            }
        })
    }

    private fun showShareConfirmDialog(userProfile: RegisteredNumberResModel?) {
        // Any earlier confirmation dialog is closed so that only one is on screen.
        progressDialog?.dismiss()
        progressDialog = null

        // For a member with a first name, the text is the pass_to_be_shared string, a space, the
        // first name and a comma. A member without a first name, and any non-member, get the phone
        // number instead. A null profile gives an empty message.
        val message = when {
            userProfile?.isMember == true ->
                if (TextHelper.isNonEmpty(userProfile.firstName)) {
                    activity!!.getString(R.string.pass_to_be_shared) + " " + userProfile.firstName + ","
                } else {
                    activity!!.getString(R.string.pass_to_be_shared) + " " + userProfile.phoneNumber + ","
                }

            userProfile != null ->
                activity!!.getString(R.string.pass_to_be_shared) + " " + userProfile.phoneNumber + ","

            else -> ""
        }

        progressDialog = ProgressDialog(
            activity!!,
            activity!!.getString(R.string.access_pass),
            activity!!.getString(R.string.please_confirm),
            message,
            true
        ).apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setYesButtonText(resources.getString(R.string.cancel))
            setNoButtonText(resources.getString(R.string.confirm))
            setCancelable(false)
            show()
            setYesCallback(object : ProgressDialog.SecondCallcack {
                override fun onYes() {
                    // The repository picks the passes to send from both lists, with the proceed
                    // string as the mode. The host then gets code 1 and SHARE, together with those
                    // passes, the coupon list and the looked-up profile.
                    val selectedPasses = repository.filterCartItems(
                        sharablePasses!!,
                        couponList!!,
                        ViyaApp.getAppContext().getString(R.string.proceed)
                    )
                    popFragment()
                    if (callbackListener != null) {
                        callbackListener.onResult(
                            AppUtils.createCommonModelWithInfo(
                                1,
                                ResultStatus.SHARE,
                                selectedPasses,
                                couponList,
                                userProfile
                            )
                        )
                    }
                    progressDialog!!.dismiss()
                }
            })

            setNoCallback(object : ProgressDialog.FirstCallcack {
                override fun onNo() {
                    progressDialog!!.dismiss()
                }
            })
        }
    }

    private fun setupPassAdapter() {
        // Accept/reject mode. All three setup methods put their adapter on the same RecyclerView,
        // and setupArguments calls only one of them per mode.
        val sharablepassAdapter = SharedAccessAdapter()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(getActivity())
        binding!!.recyclerView.adapter = sharablepassAdapter
        sharablepassAdapter.sharedPasses = acceptRejectPasses
    }

    private fun setupCouponAdapter() {
        val sharablepassAdapter = SharablePassAdapter()
        sharablepassAdapter.setSharablePasses(sharablePasses)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(getActivity())
        binding!!.recyclerView.adapter = sharablepassAdapter
    }

    /**
     * Check-in mode. Passing this fragment as the listener routes item clicks into onResult, which
     * records the chosen pass.
     */
    private fun setupCheckinAdapter() {
        val checkinAdapter = CheckinPassAdapter()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(getActivity())
        binding!!.recyclerView.adapter = checkinAdapter
        checkinAdapter.setPasses(sharedPasses, this)
    }

    private fun updateSelectedCountry(country: CountryModel?) {
        val userSession = PreferenceStore.getSession()

        // countryChanged is true when the session has no country code or its code differs from the
        // picked one, ignoring case. A session holding "AE" with "ae" picked keeps the typed
        // number. Picking "IN" clears both the number field and the session login id.
        val countryChanged = !(TextHelper.isNonEmpty(userSession.countryNameCode) &&
                country!!.countryCode.equals(userSession.countryNameCode, ignoreCase = true))

        // Clear the entered mobile number unless the stored country matches the selected one
        if (countryChanged) {
            userSession.userLoginId = ""
            binding!!.editTextMobile.text!!.clear()
        }
        // The dial code is shown with a plus sign, so a dialCode of "44" reads "+44". The model's
        // index is passed to setImageResource, which treats it as a drawable resource id.
        binding!!.textViewCounCode.text = "+" + country!!.dialCode
        setFlagImage(country.index)
    }

    /**
     * This only builds the CountryModel from the code and the app language and stores it in
     * selectedCountry. Nothing on screen changes until updateSelectedCountry is called.
     */
    private fun initCountryCodePicker(code: String) {
        val builder = CountryCodeBuilder(getActivity())
        builder.setCountryCode(code)
        builder.setLanguage(AppUtils.getLanguageCode())
        selectedCountry = builder.build()

        AppLogger.error(
            ShareAccessPassFragment::class.java.name,
            LocationUtils.getNetworkCountryCode()
        )
    }

    private fun setFlagImage(position: Int) {
        binding!!.spinnerCountryFlag.setImageResource(position)
    }

    protected fun setHeaderText() {
        // The title becomes access_pass when comingFrom matches either mode name in full, ignoring
        // case, and becomes share otherwise. setupArguments chooses the layout by prefix instead.
        if ((comingFrom != null && comingFrom.equals(
                "BEFORE_CHECKIN",
                ignoreCase = true
            )) || comingFrom.equals("ACCEPT_REJECT_FLOW", ignoreCase = true)
        ) {
            binding!!.buttonBar.toolbarTitle.text = activity?.getString(R.string.access_pass)
        } else {
            binding!!.buttonBar.toolbarTitle.text = activity?.getString(R.string.share)
        }
        binding!!.buttonBar.toolbarTitle.visibility = View.VISIBLE
        binding!!.buttonBar.backConstraint.visibility = View.VISIBLE
    }

    /**
     * Shows the validation error from observeMessages in a single-button dialog, after closing any
     * dialog it showed earlier.
     */
    private fun showIncompleteDataDialog(error: String?) {
        customDialog?.dismiss()
        customDialog = null

        customDialog = CustomDialog(
            getActivity(),
            getString(R.string.incomplete_data),
            error,
            null,
            false
        ).apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSingleButtonText(resources.getString(R.string.OK))
            setCancelable(false)
            show()

            setOkCallback(object : CustomDialog.OkCallcack {
                override fun onOk() {
                    customDialog!!.dismiss()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code that openCountrySearch uses for the country picker.
        if (requestCode == 200) {
            if (data != null) {
                try {
                    // If the result has no extras, the !! throws, and so does a payload that is
                    // not a CountryModel. The catch below turns both into an error dialog and a
                    // Crashlytics report.
                    if (data.extras!!.getSerializable("RESULT_MODEL") != null) {
                        selectedCountry =
                            data.extras!!.getSerializable("RESULT_MODEL") as CountryModel
                        // updateSelectedCountry sets the same flag again and also refreshes the
                        // dial code and the number field.
                        setFlagImage(selectedCountry!!.index)
                        updateSelectedCountry(selectedCountry)
                        AppLogger.error(
                            ShareAccessPassFragment::class.java.simpleName,
                            "" + selectedCountry!!.index
                        )
                    }
                } catch (e: Exception) {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        getString(R.string.not_get_country),
                        resources.getString(
                            R.string.connection
                        )
                    )
                    val exp = e.message
                    if (exp != null) {
                        FirebaseCrashlytics.getInstance().log(exp)
                    }
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    fun observeMessages() {
        shareViewModel.uiEventLiveDataPublic.observeForever(Observer { messgeNotifyStatus ->
            when (messgeNotifyStatus.status) {
                // ERROR_MOBILE carries the validation error text shown to the user.
                ResultStatus.ERROR_MOBILE -> showIncompleteDataDialog("" + messgeNotifyStatus.data)

                // SUCCESS means validation passed. In check-in mode the pass chosen through
                // onResult goes back to the host. Otherwise the registered-number lookup starts,
                // and its success opens the share confirmation.
                ResultStatus.SUCCESS -> {
                    // Check-in flow: close this screen and hand the selected pass back
                    if (TextHelper.isNonEmpty(comingFrom) && comingFrom!!.equals(
                            "BEFORE_CHECKIN",
                            true
                        )
                    ) {
                        popFragment()
                        if (callbackListener != null) {
                            callbackListener.onResult(
                                AppUtils.createCommonModel(
                                    0,
                                    ResultStatus.CHECK_IN,
                                    passSharedBy
                                )
                            )
                        }
                    } else {
                        // The phone sent for lookup is the dial code followed by the trimmed
                        // input, so "44" and " 7000 " give "447000". The response arrives under
                        // the REGISTERED_NUMBER tag.
                        shareViewModel.registerNumber(
                            repository.buildSharePhoneRequest(
                                selectedCountry?.dialCode + binding!!.editTextMobile.text.toString().trim(),
                                sharablePasses
                            )
                        )
                    }
                }

                else -> {}
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context must be an Activity, or the cast throws. The stored reference supplies the
        // window, the strings and back navigation used later.
        activity = context as Activity
    }

    fun openCountrySearch() {
        val locationSearchActivity = Intent(getActivity(), SearchCountryActivity::class.java)
        locationSearchActivity.putExtra("COUNTRY_LANG", AppUtils.getLanguageCode())
        startActivityForResult(locationSearchActivity, 200)
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches while a request runs. The
     * FAIL, NO_INTERNET and SUCCESS branches of observeNetworkResponses call this with false to give
     * input back.
     */
    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            binding!!.progressProceed.visibility = View.VISIBLE
            // The label is blanked so that the spinner shows alone inside the button, and it is
            // set back to the proceed string when the spinner is hidden.
            binding!!.btProceed.text = ""
            activity!!.window
                .setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
        } else {
            binding!!.progressProceed.visibility = View.GONE
            binding!!.btProceed.text = activity!!.getString(R.string.proceed)
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * The fragment is removed with a plain transaction rather than by popping the back stack.
     * commit runs it asynchronously, so code after this call still runs while the fragment is
     * attached.
     */
    fun popFragment() {
        try {
            val fragmentActivity = getActivity()
            if (fragmentActivity != null) {
                val fragmentManager = fragmentActivity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(this)
                transaction.commit()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message!!)
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLogger.error(PaymentWebViewFragment::class.java.name, e.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A surviving binding means setup already ran, so the same root is returned. This keeps
        // the observers, adapters and listeners from being set up a second time.
        if (binding != null) {
            return binding!!.root
        }

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        setupArguments()
        setHeaderText()
        setClickListeners()

        return binding!!.root
    }

    fun setClickListeners() {
        // This fragment handles every click in onClick, matched by view id.
        binding!!.spinnerCountryFlag.setOnClickListener(this)
        binding!!.btProceed.setOnClickListener(this)
        binding!!.btSkip.setOnClickListener(this)
        binding!!.buttonBar.backConstraint.setOnClickListener(this)
        binding!!.btnConfirm.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            val view: View = binding!!.root
            // The root is detached from its old parent because a view can have only one parent,
            // and onCreateView may hand the same root out again.
            val parent = view.parent as ViewGroup?
            parent?.removeAllViews()
        }

        // Clears the view model's pending subscriptions when the view goes away.
        if (shareViewModel.disposables != null)
            shareViewModel.disposables!!.clear()
    }

    fun setupArguments() {
        // The host activity must implement HideBottomNavigation, or the cast throws. onDestroy
        // relies on this field being set.
        bottomNavigation =
            activity as HideBottomNavigation?
        binding!!.setLifecycleOwner(this)
        binding!!.setListViewModel(shareViewModel)

        if (arguments != null) {
            sharablePasses = requireArguments().getParcelableArrayList("SHARABLE_PASSES_LIST")
            couponList = requireArguments().getParcelableArrayList("COUPON_LIST_MODEL")
            val cardList: List<Parcelable?>? =
                requireArguments().getParcelableArrayList<Parcelable>("CARDLIST")
            val totalPaidPrice: Double = requireArguments().getDouble("REDEEM_POINT")
            val offerPrice: Double = requireArguments().getDouble("REDEEM_POINT")
            sharedPasses = requireArguments().getParcelableArrayList<PassSharedByModel>("SHARED_PASESS_LIST")
            acceptRejectPasses =
                requireArguments().getParcelableArrayList<CouponInfo>("ACCEPT_REJECT_LIST")
            val couponDetailsModel: CouponDetails? =
                requireArguments().getParcelable<CouponDetails>("COUPON_LIST_MODEL")

            try {
                val savedCard: SavedCard? =
                    requireArguments().getParcelable<SavedCard>("PAYMENT_TYPE_SELECTION_MODEL")
                requireArguments().getParcelable<SavedCard>("PAYMENT_TYPE_SELECTION_MODEL")!!
            } catch (e: NullPointerException) {
            }
            comingFrom = requireArguments().getString("COMING_FROM")
        }

        // Each of the two observers is registered only when its LiveData has none yet, so setting
        // up again against the same view model adds no second observeForever.
        if (viewModelLazy.value.uiEventLiveDataPublic.hasObservers()) {
            viewModelLazy.value.uiEventLiveDataPublic.removeObservers(this)
        } else {
            observeMessages()
        }

        if (shareViewModel.errorMessageLiveDataPublic.hasObservers()) {
            shareViewModel.errorMessageLiveDataPublic.removeObserver(Observer { resource -> })
        } else {
            observeNetworkResponses()
        }

        // Share mode fills the list and picks a default country. updateSelectedCountry must follow
        // setDefaultCountry, which only stores the model.
        if (comingFrom == null) {
            setupCouponAdapter()
            setDefaultCountry(PreferenceStore.getSession().profileRes)
            updateSelectedCountry(selectedCountry)
        } else if (comingFrom!!.startsWith("BEFORE_CHECKIN")) {
            // Check-in mode hides the phone entry and the proceed and skip buttons, and shows only
            // the confirm button.
            binding!!.txtSubHeader.visibility = View.GONE
            binding!!.view1.visibility = View.GONE
            binding!!.txtphoneNumber.visibility = View.GONE
            binding!!.mobileContiner.visibility = View.GONE
            binding!!.buttonLayout.visibility = View.GONE
            binding!!.btnConfirm.visibility = View.VISIBLE
            setupCheckinAdapter()
            binding!!.textShareHeader.text = activity!!.getString(R.string.select_pass_checkin)
            flowStarted = true
        } else if ((comingFrom != null && comingFrom!!.startsWith("ACCEPT_REJECT_FLOW"))) {
            binding!!.txtSubHeader.visibility = View.GONE
            binding!!.view1.visibility = View.GONE
            binding!!.txtphoneNumber.visibility = View.GONE
            binding!!.mobileContiner.visibility = View.GONE
            binding!!.buttonLayout.visibility = View.GONE
            binding!!.btnConfirm.visibility = View.VISIBLE
            binding!!.textShareHeader.text = activity!!.getString(R.string.select_pass)
            setupPassAdapter()
            flowStarted = true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.spinnerCountryFlag -> openCountrySearch()
            R.id.bt_proceed -> {
                // Proceed does nothing when the pass list or the dial code is missing. Otherwise
                // the view model validates the number, and its verdict arrives in observeMessages.
                val passes = sharablePasses
                val dialCode = selectedCountry?.dialCode
                if (passes != null && dialCode != null) {
                    shareViewModel.validatePhoneNumber(
                        TextHelper.trimOrEmpty(binding!!.editTextMobile.text.toString()),
                        passes,
                        dialCode
                    )
                }
            }
            R.id.bt_skip -> {
                // Skipping sends the passes filtered with the skip string as the mode, plus the
                // coupon list, under code 0 and SHARE, and no phone lookup takes place.
                val selectedPasses = repository.filterCartItems(
                    sharablePasses!!, couponList!!, ViyaApp.getAppContext().getString(R.string.skip)
                )
                popFragment()
                if (callbackListener != null) {
                    callbackListener.onResult(
                        AppUtils.createCommonModelWithData(
                            0,
                            ResultStatus.SHARE,
                            selectedPasses,
                            couponList
                        )
                    )
                }
            }
            R.id.backConstraint ->
                activity!!.onBackPressed()

            R.id.btnConfirm -> {
                // ACCEPT/REJECT FLOW
                if (TextHelper.isNonEmpty(comingFrom) && comingFrom == "ACCEPT_REJECT_FLOW") {
                    // Validate first and then move forward
                    if (repository.isShareListValid(acceptRejectPasses)) {
                        // Only a list the repository accepts is turned into a request. The result
                        // comes back under the ACCEPT_OR_REJECT tag in observeNetworkResponses.
                        val request = repository.resetShareList(acceptRejectPasses)
                        shareViewModel.acceptOrReject(request)
                    } else {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            activity!!.getString(R.string.msg_acceptreject),
                            activity!!.getString(R.string.access_pass_alert)
                        )
                    }
                } else if (TextHelper.isNonEmpty(comingFrom) && comingFrom == "BEFORE_CHECKIN") {
                    // The cast needs the shared list to be an ArrayList. The validation verdict
                    // arrives in observeMessages, where SUCCESS hands passSharedBy to the host.
                    shareViewModel.validateFields(sharedPasses as ArrayList<PassSharedByModel>)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the host the screen has closed. The !! requires setupArguments to have run during
        // onCreateView.
        bottomNavigation!!.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Unlike setProgressVisible, this only swaps the confirm button's label for its spinner and
     * does not block touches on the window.
     */
    fun setConfirmProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            binding!!.progressConfirm.visibility = View.VISIBLE
            binding!!.btnConfirm.text = ""
        } else {
            binding!!.progressConfirm.visibility = View.GONE
            binding!!.btnConfirm.text = ViyaApp.getAppContext().getString(R.string.confirm)
        }
    }

    /**
     * CheckinPassAdapter reports the chosen pass here. Only its ITEM_CLICK replaces it, so other call
     * types keep the previous choice.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        when (apiResponse?.status) {
            // The cast assumes every ITEM_CLICK carries a PassUser or null.
            ResultStatus.ITEM_CLICK -> passSharedBy = apiResponse!!.data as PassSharedByModel?
            else -> {}
        }
    }
}
