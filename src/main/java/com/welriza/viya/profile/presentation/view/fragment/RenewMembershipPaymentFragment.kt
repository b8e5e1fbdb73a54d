/*
 * Shows the member's upcoming renewal contract and takes payment for it, using ContractViewModel
 * for requests and MembershipPaymentUseCase to build request bodies. On first view creation,
 * setupViews registers observers on the view model's result and status LiveData and then requests
 * the upcoming contract. When the contract loads, the details, instalments and payment modes are
 * filled in. The pay button goes through submitCancellationReason, then addTransactionIfOnline,
 * then CreateOrderHandler, then handlePaymentResult, and finally payIfOnline, whose result opens a
 * failure dialog or a congrats dialog. The steps share upcomingContract, selectedPaymentType,
 * addTransactionResponse, orderReferenceId and the view model's amount and text LiveData.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.FormBinding2
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.payment.model.SavedCard
import com.welriza.viya.payment.order.CreateOrderHandler
import com.welriza.viya.payment.adapter.PaymentModeAdapter
import com.welriza.viya.booking.entity.ContractResponse2
import com.welriza.viya.booking.entity.InstallmentItem
import com.welriza.viya.booking.entity.MembershipDetails
import com.welriza.viya.booking.entity.SecureData
import com.welriza.viya.booking.entity.TimedMessage
import com.welriza.viya.booking.entity.TransactionInfo
import com.welriza.viya.carplate.MembershipPaymentUseCase
import com.welriza.viya.changemobile.dialog.TermsBottomSheet
import com.welriza.viya.profile.presentation.view.adapter.InstallmentAdapter
import com.welriza.viya.profile.presentation.view.adapter.RenewalContractAdapter
import com.welriza.viya.profile.presentation.view.adapter.StringListAdapter
import com.welriza.viya.membership.viewmodel.ContractViewModel
import com.welriza.viya.util.alertDialog.CongratsDialog
import com.welriza.viya.util.alertDialog.CustomDialog
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.ErrorMessages
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject
import retrofit2.Response

/**
 * Acts as click listener for its own views and as a CommonCallBackListner, so HomeActivity and
 * PaymentModeAdapter can pass ApiResponse objects into onResult.
 */
class RenewMembershipPaymentFragment : BaseFragment(), View.OnClickListener, CommonCallBackListner {
    /**
     * Set in onAttach from the context; many methods dereference it with !!, so they need the
     * fragment to be attached.
     */
    private var activity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Kept across view recreation: onCreateView returns this binding's root again rather than
     * inflating a new one.
     */
    private var binding: FormBinding2? = null
    private var termsDialog: TermsBottomSheet? = null
    /**
     * Null until a SUCCESS result tagged UPCOMING_CONTRACT arrives; the request builders and the
     * instalment dropdown read it with !!.
     */
    private var upcomingContract: ContractResponse2? = null
    private var paymentOptionAdapter: PaymentModeAdapter? = null
    /**
     * Set only by a SELECT_PAYMENT_MODE result in handlePaymentResult; it is passed to the
     * pay-button request and to every payment request builder.
     */
    private var selectedPaymentType: SavedCard? = null
    private var paymentOptions: List<SavedCard>? = null
    /**
     * Copied from data.code on SAVEDCARD_FAIL or NEWCARD_FAIL; when it equals 1, the PAY result
     * shows no payment-failed dialog.
     */
    private var paymentStatusCode = 0
    /**
     * Filled by the ADD_TRANSACTION success result; both buildPaymentDetails and
     * buildCardInstallmentRequest take it.
     */
    private var addTransactionResponse: TransactionInfo? = null
    private var congratsDialog: CongratsDialog? = null
    /**
     * Passed to showCongratsDialog for a TimedMessage result; while it is null, that message's own
     * text is shown instead.
     */
    private var congratsResponse: MembershipDetails? = null

    /**
     * Builds a new bottom sheet on each call, passing the terms URL under the TERMS_RENEWAL key.
     */
    private fun createTermsDialog(url: String?): TermsBottomSheet = TermsBottomSheet().apply {
        arguments = Bundle().apply {
            putString("TERMS_RENEWAL", url)
        }
    }

    /**
     * Scoped to this fragment, so the LiveData observed below lives as long as the fragment
     * instance.
     */
    private val paymentViewModel: ContractViewModel by viewModels()

    private val paymentHelper: MembershipPaymentUseCase by inject()

    /**
     * Empty until ORDER_REFERENCE_ID or SAVEDCARD_SUCCESS supplies a value; submitPayment sends
     * whatever it holds at that moment.
     */
    private var orderReferenceId = ""
    /**
     * Holds the text of the last create-order error or card failure.
     */
    private var errorMessage = ""

    /**
     * The layout that onCreateView inflates into FormBinding2.
     */
    val layoutId: Int
        get() = R.layout.fragment_membership_payment

    /**
     * Handles the result of the pay-button check: OK moves on to creating the transaction, and
     * ERROR_PAYMENT_MODE shows the returned text in a dialog.
     */
    private fun observePaymentStatus() {
        // Registered against the fragment's lifecycle, so it is removed when the fragment is
        // destroyed. setupViews removes this fragment's earlier observers before adding it, so a
        // second call does not add a second callback.
        paymentViewModel.getStatusLiveData().observe(this) { message ->
            when (message.status) {
                ResultStatus.OK -> {
                    // The instalment choice is the raw text of the dropdown field ("1", "2", "4",
                    // or empty if nothing was picked). The result comes back as SUCCESS tagged
                    // ADD_TRANSACTION in observeResponses.
                    val request = paymentHelper.buildInstallmentRequest(
                        sapcontract = upcomingContract,
                        installmentType = binding!!.reasonAutoCompleteTextView.text.toString(),
                        apicontract = null
                    )
                    paymentViewModel.addTransactionIfOnline(request)
                }
                ResultStatus.ERROR_PAYMENT_MODE -> {
                    // The dialog title depends on a case-insensitive match against the tc_text
                    // string: a match uses the terms title, and any other text uses the payment
                    // title.
                    if (message.data != null && message.data.toString()
                            .equals(activity!!.getString(R.string.tc_text), ignoreCase = true)
                    ) {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root, message.data.toString(), resources.getString(R.string.terms_and_conditions)
                        )
                    } else {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root, message.data.toString(), resources.getString(R.string.payment)
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * In each response, error is a tag naming the request (UPCOMING_CONTRACT, ADD_TRANSACTION,
     * PAY), not an error value. Results for the contract load drive the shimmer and the page
     * layout; all other results drive the pay button state and dialogs.
     */
    private fun observeResponses() {
        paymentViewModel.getResultLiveData().observe(this) { response ->
            when (response.status) {
                // A contract load shows the shimmer; any other request puts the pay button into
                // its busy state.
                ResultStatus.LOADING -> {
                    if (response.error == ResultStatus.UPCOMING_CONTRACT) {
                        setShimmerVisible(true)
                    } else {
                        setPayButtonState(true)
                    }
                }

                // Hides the keyboard first, so the error dialog or header message is not covered
                // by it.
                ResultStatus.FAIL -> {
                    UiHelper.hideKeyboard(getContext())
                    // A failed contract load hides the details and shows the message in the header
                    // title (the error include's text). The button layout stays visible.
                    if (response.error == ResultStatus.UPCOMING_CONTRACT) {
                        setShimmerVisible(false)
                        binding!!.buttonLayout.visibility = View.VISIBLE
                        binding!!.nestedScrollViewRenewal.visibility = View.GONE
                        binding!!.membershipDetailLayout.visibility = View.GONE
                        binding!!.toolbarInclude.textError.text =
                            ViyaApp.getInstance().getString(R.string.default_error)
                    } else {
                        setPayButtonState(false)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root, ViyaApp.getInstance().getString(R.string.default_error), resources.getString(R.string.connection)
                        )
                    }
                }
                // Here data is the server's message text, so it is cast to String and shown as is;
                // the contract branch requires it to be non-null.
                ResultStatus.FAIL_400 -> {
                    if (response.error == ResultStatus.UPCOMING_CONTRACT) {
                        setShimmerVisible(false)
                        binding!!.buttonLayout.visibility = View.VISIBLE
                        binding!!.nestedScrollViewRenewal.visibility = View.GONE
                        binding!!.membershipDetailLayout.visibility = View.GONE
                        binding!!.toolbarInclude.textError.text = response.data as String
                    } else {
                        setPayButtonState(false)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root, response.data as String?, resources.getString(R.string.viya_information)
                        )
                    }
                }
                // The contract branch shows response.data in the header, while other requests show
                // the fixed internet_check text.
                ResultStatus.NO_INTERNET -> {
                    if (response.error == ResultStatus.UPCOMING_CONTRACT) {
                        setShimmerVisible(false)
                        binding!!.buttonLayout.visibility = View.VISIBLE
                        binding!!.nestedScrollViewRenewal.visibility = View.GONE
                        binding!!.membershipDetailLayout.visibility = View.GONE
                        binding!!.toolbarInclude.textError.text = response.data as String
                    } else {
                        setPayButtonState(false)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root, ViyaApp.getInstance().getString(R.string.internet_check), resources.getString(R.string.connectivity)
                        )
                    }
                }
                ResultStatus.SUCCESS -> {
                    if (response.error == ResultStatus.UPCOMING_CONTRACT) {
                        setShimmerVisible(false)
                        // Stored before populateContractDetails, because that method reads the
                        // field rather than taking a parameter.
                        upcomingContract = response.data as ContractResponse2
                        populateContractDetails()
                    } else if (response.error == ResultStatus.ADD_TRANSACTION) {
                        // Stored before startPaymentProcess, which passes it to
                        // buildPaymentDetails.
                        addTransactionResponse = response.data as TransactionInfo
                        startPaymentProcess()
                    } else if (response.error == ResultStatus.PAY) {
                        setPayButtonState(false)
                        // Example: after NEWCARD_FAIL with data.code 1, the text is PAYMENT_FAILED
                        // and paymentStatusCode is 1, so no dialog appears; with code 2 the
                        // payment-failed dialog is shown.
                        if (paymentViewModel.getTextData().value.equals("PAYMENT_FAILED", ignoreCase = true)) {
                            if (paymentStatusCode != 1) {
                                val dialog = CustomDialog(activity, activity!!.getString(R.string.payment_failed), getString(R.string.payment_failed_dialog), null, false)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.setSingleButtonText(activity!!.getString(R.string.OK))
                                dialog.setCancelable(false)
                                dialog.show()
                                dialog.setOkCallback(object : CustomDialog.OkCallcack {
                                    override fun onOk() {
                                        dialog.dismiss()
                                    }

                                })
                            }
                        } else if (response.data is TimedMessage) {
                            val msg = response.data as TimedMessage
                            showCongratsDialog(congratsResponse, msg.message)
                        } else {
                            // Any other payload is treated as SecureData; its data string is JSON
                            // that Gson parses into MembershipDetails, whose message becomes the
                            // congrats text.
                            val gson = Gson()
                            val secureData = response.data as SecureData
                            val membershipDetails = gson.fromJson(secureData.data, MembershipDetails::class.java)
                            showCongratsDialog(membershipDetails, null)
                        }
                    }
                }
                ResultStatus.AUTH_FAIL -> {
                    // The request tag is handed to handleAuthRefresh, so the view model knows
                    // which call to refresh authentication for.
                    response.error?.let { paymentViewModel.handleAuthRefresh(it) }
                }
                else -> {}
            }
        }
    }

    /**
     * Uses response.message when response is non-null, otherwise msg. Confirming replaces the
     * screen with ProfileFragment. Any exception is logged and recorded to Crashlytics instead of
     * being thrown.
     */
    private fun showCongratsDialog(response: MembershipDetails?, msg: String?) {
        try {
            setShimmerVisible(false)
            // Closes a congrats dialog left from an earlier result, so repeated PAY results do not
            // stack dialogs.
            congratsDialog?.dismiss()
            val mArgs = Bundle()
            mArgs.putString("IS_COME_FROM", "MEMBERSHIP_RENEWEWAL")
            if (response != null) {
                mArgs.putString("CONGRATS_MESSAGE", response.message)
            } else {
                mArgs.putString("CONGRATS_MESSAGE", msg)
            }
            congratsDialog = CongratsDialog()
            congratsDialog!!.arguments = mArgs
            congratsDialog!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
            congratsDialog!!.isCancelable = true
            // If the host activity is gone, the dialog is not shown, but the click callback below
            // is still attached.
            val fm = getActivity()?.supportFragmentManager
            if (fm != null) {
                congratsDialog!!.show(fm, RenewMembershipPaymentFragment::class.java.simpleName)
            }
            congratsDialog!!.setClickCallback(object : CongratsDialog.ClickCallcack {
                override fun onConfirm() {
                    if (congratsDialog != null) {
                        congratsDialog!!.dismiss()
                        FragmentNavigator.replaceFragment(
                            activity, ProfileFragment(), R.id.home_container, 3
                        )
                    }
                }

            })
        } catch (e: Exception) {
            if (e.message != null) {
                FirebaseCrashlytics.getInstance().log(e.message!!)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Opens a new terms sheet with the contract's tnc URL through the activity's fragment manager;
     * exceptions are logged and recorded rather than thrown.
     */
    private fun showTermsDialog(url: String?) {
        try {
            termsDialog = createTermsDialog(url)
            if (!termsDialog!!.isAdded) {
                val fm = getActivity()?.supportFragmentManager
                if (fm != null) {
                    termsDialog?.show(fm, termsDialog?.tag)
                }
            }
        } catch (e: Exception) {
            AppLogger.error(RenewMembershipPaymentFragment::class.java.simpleName, e.message)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * isNewCard is true only when the selected card has cardDetail and paymentType 118. For
     * example, type 118 with a null cardDetail counts as a saved card.
     */
    private fun startPaymentProcess() {
        val savedCard = selectedPaymentType
        val isNewCard = savedCard != null && savedCard.cardDetail != null && savedCard.paymentType == 118
        val paymentDetails = paymentHelper.buildPaymentDetails(
            selectedPaymentType,
            addTransactionResponse,
            paymentViewModel.getAmountData().value ?: 0.0,
            false
        )

        // CreateOrderHandler reports ORDER_REFERENCE_ID and card success or failure statuses
        // through this listener into handlePaymentResult.
        CreateOrderHandler(this, isNewCard, paymentDetails, object : CommonCallBackListner {
            override fun onResult(apiResponse: ApiResponse?) {
                handlePaymentResult(apiResponse!!)
            }

        })
    }

    /**
     * Reads the pay button's enabled flag, which setPayButtonState keeps in step with the busy
     * state.
     */
    fun isPayEnabled(): Boolean = binding!!.btPayNowRenew.isEnabled

    /**
     * true means busy: the pay button is blanked, dimmed and disabled, the progress overlay
     * appears, and change-category is disabled. false restores all of these.
     */
    private fun setPayButtonState(disable: Boolean) {
        if (disable) {
            binding!!.btPayNowRenew.apply {
                text = ""
                alpha = 0.5f
                isEnabled = false
            }
            binding!!.progressProceed.visibility = View.VISIBLE
            binding!!.progresslayout.visibility = View.VISIBLE
            // Giving the overlay a click listener makes it clickable, so taps land on it instead
            // of the views underneath while a request runs.
            binding!!.progresslayout.setOnClickListener(this)
            binding!!.btnChangeCategory.apply {
                alpha = 0.5f
                isEnabled = false
            }
        } else {
            binding!!.btPayNowRenew.apply {
                text = ViyaApp.getInstance().getString(R.string.pay_now)
                alpha = 1.0f
                isEnabled = true
            }
            binding!!.progressProceed.visibility = View.GONE
            binding!!.progresslayout.visibility = View.GONE
            binding!!.btnChangeCategory.apply {
                isEnabled = true
                alpha = 1.0f
            }
        }
    }

    /**
     * Runs only from onCreateView, when the binding is first inflated. It wires data binding,
     * replaces any observers this fragment had, requests the contract and builds the terms text.
     */
    fun setupViews(){
        // Binding to the fragment, not its view lifecycle, keeps bound LiveData updates alive
        // across the reused view.
        binding!!.lifecycleOwner = this;
        binding!!.viewModel = paymentViewModel
        HomeActivity.setStateAction(5)
        hideBottomNavigation = activity as HideBottomNavigation?
        if (paymentViewModel.getResultLiveData().hasObservers()){
            paymentViewModel.getResultLiveData().removeObservers(this)
        }
        observeResponses()
        if (paymentViewModel.getStatusLiveData().hasObservers()){
            paymentViewModel.getStatusLiveData().removeObservers(this)
        }
        observePaymentStatus()
        // Called after both observers are registered, so the LOADING and SUCCESS results tagged
        // UPCOMING_CONTRACT reach observeResponses.
        paymentViewModel.fetchUpcomingContractIfOnline()
        val spannable = SpannableStringBuilder()
        val resources = ViyaApp.getInstance().resources
        val okText = resources.getString(R.string.read_and_agree_to_the_renewal_cap)
        // The read_and_agree_to_the_renewal_cap string must have at least 29 characters in every
        // locale, or setSpan throws.
        val okayText = SpannableString(okText)
        // Colour and underline the text from character 29 to the end
        okayText.setSpan(
            ForegroundColorSpan(
                AppUtils.getColor2(
                    R.color.rich_electric_blue
                )
            ), 29, okText.length, 0
        )
        okayText.setSpan(UnderlineSpan(), 29, okText.length, 0)
        spannable.append(okayText)
        // SPANNABLE keeps the colour and underline spans on the text view.
        binding!!.termsTextRenewal.setText(spannable, TextView.BufferType.SPANNABLE)
        binding!!.termsTextRenewal.setOnClickListener(this)
        // contract_detail_renew (headerInclude) has no see-all row or bottom spacer to hide: its
        // ids are the contract labels, the quantity column and the contract list.
    }

    /**
     * The let block skips a null contract, but the lines after it use upcomingContract!!, so this
     * method must only run once the contract is set.
     */
    private fun populateContractDetails() {
        upcomingContract?.let { contract ->
            binding!!.contractNoRenewTxt.text = contract.contractNo
            val endDate = DateUtils2.convertDate("dd-MMM-yyyy", "yyyy-MM-dd", contract.renewEndDate)
            binding!!.newContractEndDateTxt.text = endDate
            populateContractItems()
            // The default summary shows installmentsList, the same list the "4" dropdown choice
            // selects.
            setSummaryItems(contract.installmentsList!!)
            binding!!.totalAmountTxt.text = StringBuilder().append(activity?.getString(R.string.aed)).append(" ")
                .append(FormatUtils.formatGroupedDecimal(contract.renewTotalContractValue)).toString()
            // Starts the amount at the full contract value; a later dropdown choice replaces it
            // with an instalment total.
            paymentViewModel.getAmountData().value = contract.renewTotalContractValue
            binding!!.txtChoosePaymentOption.text = activity!!.getString(R.string.payment_details_for_year_text) + " " + contract.renewYear
        }
        // Creates a new adapter on each contract load; the amount and payment modes built from the
        // contract's cards are then pushed into it.
        setupPaymentOptions()
        paymentOptionAdapter!!.amount = upcomingContract!!.renewTotalContractValue
        paymentOptions = paymentHelper.buildPaymentModes(upcomingContract!!.cards)
        paymentOptionAdapter!!.updateItems(paymentOptions!!)
    }

    /**
     * Hides the contract block when nextYearSapContractList has no items. The quantity column is
     * shown, and the adapter told to show quantities, only when hasActiveContract is true;
     * INVISIBLE keeps the column's width.
     */
    private fun populateContractItems() {
        val adapter = RenewalContractAdapter()
        binding!!.headerInclude.contractRecylerview.isNestedScrollingEnabled = false
        binding!!.headerInclude.contractRecylerview.adapter = adapter
        upcomingContract!!.let { contract ->
            if (TextHelper.hasItems(contract.nextYearSapContractList)) {
                binding!!.headerInclude.containerLayout.visibility = View.VISIBLE
                val active = paymentHelper.hasActiveContract(contract.nextYearSapContractList!!)
                if (active) {
                    binding!!.headerInclude.qtyColumnContract.visibility = View.VISIBLE
                    adapter.setQtyVisible(active)
                } else {
                    binding!!.headerInclude.qtyColumnContract.visibility = View.INVISIBLE
                }
                adapter.setContracts(upcomingContract!!.nextYearSapContractList!!)
            } else {
                binding!!.headerInclude.containerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Each call attaches a new InstallmentAdapter with the RENEW mode, replacing the list that was
     * shown before.
     */
    private fun setSummaryItems(items: List<InstallmentItem>) {
        val adapter = InstallmentAdapter("RENEW")
        binding!!.summaryRecyclerview.isNestedScrollingEnabled = false
        binding!!.summaryRecyclerview.adapter = adapter
        adapter.setInstallments(items)
    }

    /**
     * The adapter is null when no context is attached. This fragment is passed as its callback, so
     * payment-mode events arrive in onResult.
     */
    fun setupPaymentOptions() {
        paymentOptionAdapter = getContext()?.let { PaymentModeAdapter(it, this) }
        binding!!.paymentOptionRecycler.adapter = paymentOptionAdapter
        binding!!.paymentOptionRecycler.layoutManager = LinearLayoutManager(getActivity())
    }

    fun setupToolbar() {
        binding!!.loadingInclude.toolbarTitle.text = activity!!.getString(R.string.renew_membership)
        // toolbar_layout (loadingInclude) has no skip button (bt_skip), and this screen handles no
        // skip click, so there is nothing to show here.
    }

    /**
     * All of these clicks go to onClick; the terms text gets its listener in setupViews.
     */
    fun setupClickListeners() {
        binding!!.loadingInclude.backButton.backContainer.setOnClickListener(this)
        binding!!.btnChangeCategory.setOnClickListener(this)
        binding!!.reasonAutoCompleteTextView.setOnClickListener(this)
        binding!!.btPayNowRenew.setOnClickListener(this)
    }

    /**
     * true shows only the shimmer; false hides it and shows the scroll view, form and membership
     * details.
     */
    private fun setShimmerVisible(visible: Boolean) {
        if (visible) {
            binding!!.nestedScrollViewRenewal.visibility = View.GONE
            binding!!.shimmerLayout.visibility = View.VISIBLE
            binding!!.formLayout.visibility = View.GONE
            binding!!.membershipDetailLayout.visibility = View.GONE
        } else {
            binding!!.nestedScrollViewRenewal.visibility = View.VISIBLE
            binding!!.shimmerLayout.visibility = View.GONE
            binding!!.formLayout.visibility = View.VISIBLE
            binding!!.membershipDetailLayout.visibility = View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    /**
     * Returning the cached root means setupViews, with its observers and contract request, runs
     * only once per fragment instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (binding != null) {
            binding!!.root
        } else {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            hideBottomNavigation = activity as HideBottomNavigation?
            setupViews()
            binding!!.root
        }
    }

    /**
     * Detaches the kept root from its old container so onCreateView can attach the same view
     * again. Clearing the composite disposable disposes any subscriptions it holds.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeAllViews()
        }
        paymentViewModel.getCompositeDisposable()?.clear()
    }

    /**
     * Receives results from CreateOrderHandler and onResult. Card outcomes set the text LiveData
     * to PAYMENT_SUCCESS or PAYMENT_FAILED and then call submitPayment.
     */
    fun handlePaymentResult(data: ApiResponse) {
        when (data.status) {
            ResultStatus.CREATE_ORDER_FAIL -> {
                setPayButtonState(false)
                try {
                    // If parsing throws, including a failed cast of data, the catch block shows
                    // default_error with the connection title and records the exception.
                    errorMessage = ErrorMessages.parseErrorMessage(data.data as Response<JsonObject>)
                    // Uses the information title only for a non-empty message that differs from
                    // default_error; everything else shows default_error with the connection
                    // title.
                    if (TextHelper.isNonEmpty(errorMessage) && !errorMessage.equals(
                            activity!!.getString(R.string.default_error), ignoreCase = true
                        )
                    ) {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root, errorMessage, activity!!.getString(R.string.viya_information)
                        )
                    } else {
                        errorMessage = activity!!.getString(R.string.default_error)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root, errorMessage, activity!!.getString(R.string.connection)
                        )
                    }
                } catch (e: Exception) {
                    errorMessage = activity!!.getString(R.string.default_error)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root, errorMessage, activity!!.getString(R.string.connection)
                    )
                    if (e.message != null) {
                        FirebaseCrashlytics.getInstance().log(e.message!!)
                    }
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            ResultStatus.SAVEDCARD_FAIL, ResultStatus.NEWCARD_FAIL -> {
                paymentStatusCode = data.code
                errorMessage = data.data as String
                // Set before submitPayment, so both the request and the later PAY result see the
                // failed state.
                paymentViewModel.getTextData().value = "PAYMENT_FAILED"
                submitPayment()
            }
            ResultStatus.SAVEDCARD_SUCCESS -> {
                // A saved card's success carries the order reference itself. A new card's success
                // relies on the id stored earlier by ORDER_REFERENCE_ID.
                orderReferenceId = data.data as String;
                paymentViewModel.getTextData().value = "PAYMENT_SUCCESS"
                // The button stays busy until the PAY result in observeResponses re-enables it.
                setPayButtonState(true)
                submitPayment()
            }
            ResultStatus.NEWCARD_SUCCESS -> {
                setPayButtonState(true)
                paymentViewModel.getTextData().value = "PAYMENT_SUCCESS"
                submitPayment()
            }
            ResultStatus.ORDER_REFERENCE_ID -> {
                orderReferenceId = data.data as String
            }
            ResultStatus.SELECT_PAYMENT_MODE -> {
                selectedPaymentType = data.data as SavedCard
                // Lets the view model update its payment state for the chosen card.
                paymentHelper.updatePaymentState(selectedPaymentType, paymentViewModel)
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Requires the host activity to implement HideBottomNavigation; the cast in onCreateView
        // fails otherwise.
        hideBottomNavigation!!.onClose()
    }

    /**
     * Builds the final request from the transaction, contract, order reference, instalment text,
     * payment status text, card and amount, then sends it with payIfOnline. The reply arrives as
     * SUCCESS tagged PAY.
     */
    fun submitPayment() {
        val finalRequest = paymentHelper.buildCardInstallmentRequest(
            addTransactionResponse,
            upcomingContract,
            orderReferenceId,
            binding!!.reasonAutoCompleteTextView.text.toString(),
            paymentViewModel.getTextData().value.toString(),
            selectedPaymentType,
            paymentViewModel.getAmountData().value ?: 0.0,
            null
        )
        paymentViewModel.payIfOnline(finalRequest)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be HomeActivity. Registering this fragment lets the activity deliver
        // ApiResponse objects to onResult.
        val homeActivity = getActivity() as HomeActivity
        homeActivity.setCallBackListener(this)
        HomeActivity.setStateAction(60)
        setupToolbar()
        setupClickListeners()
    }

    /**
     * The chosen text decides which instalments and amount apply. "2" shows installments2List, "4"
     * shows installmentsList, and any other value hides the summary and restores the full contract
     * value.
     */
    private fun showReasonDropdown(citiesList: List<String>) {
        val unitNumberAdapter = getContext()?.let {
            StringListAdapter(
                it, R.layout.item_list, citiesList
            )
        }
        binding!!.reasonAutoCompleteTextView.setAdapter(unitNumberAdapter)
        binding!!.reasonAutoCompleteTextView.isCursorVisible = false
        binding!!.reasonAutoCompleteTextView.showDropDown()
        binding!!.reasonAutoCompleteTextView.requestFocus()
        binding!!.reasonAutoCompleteTextView.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (citiesList[position].equals("2", ignoreCase = true)) {
                        binding!!.layoutProceed.visibility = View.VISIBLE
                        binding!!.summaryRecyclerview.visibility = View.VISIBLE
                        setSummaryItems(upcomingContract!!.installments2List!!)
                        // Example: if the first entry of installments2List has total 5000.0, the
                        // amount becomes 5000.0. get(0) needs at least one instalment, otherwise
                        // it throws.
                        binding!!.viewModel?.getAmountData()?.value = upcomingContract?.installments2List?.get(0)?.total
                    } else if (citiesList[position].equals("4", ignoreCase = true)) {
                        binding!!.layoutProceed.visibility = View.VISIBLE
                        binding!!.summaryRecyclerview.visibility = View.VISIBLE
                        setSummaryItems(upcomingContract!!.installmentsList!!)
                        binding!!.viewModel?.getAmountData()?.value = upcomingContract?.installmentsList?.get(0)?.total
                    } else {
                        binding!!.layoutProceed.visibility = View.GONE
                        binding!!.summaryRecyclerview.visibility = View.GONE
                        binding!!.viewModel?.getAmountData()?.value = upcomingContract?.renewTotalContractValue
                    }
                }

            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Either back control returns through the activity's back handling.
            R.id.back_layout, binding!!.loadingInclude.backButton.backContainer.id -> activity?.onBackPressed()
            // The outcome arrives in observePaymentStatus as OK or ERROR_PAYMENT_MODE.
            R.id.bt_pay_now_renew -> paymentViewModel.submitCancellationReason(
                selectedPaymentType, binding!!.toggleButton.isChecked
            )
            R.id.reasonAutoCompleteTextView -> {
                // The chosen value stays in the field and is sent later as the instalment type.
                val citiesList = listOf("1", "2", "4")
                showReasonDropdown(citiesList)
            }
            R.id.btn_change_category -> {
                FragmentNavigator.replaceFragment(
                    activity, MembershipChangeCategoryFragment(), R.id.home_container, 2
                )
            }
            R.id.termsTextRenewal -> {
                showTermsDialog(upcomingContract?.tnc)
            }
        }
    }

    /**
     * Requires a non-null response; it is forwarded to handlePaymentResult like CreateOrderHandler
     * results.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        handlePaymentResult(apiResponse!!)
    }
}
