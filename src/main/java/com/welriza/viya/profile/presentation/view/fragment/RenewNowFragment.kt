/*
 * Shows a member's contract for renewal and takes a card payment for renewal installments. The
 * COMING_FROM argument picks the mode: view or notification entries load the renewal details with
 * installments, and every other entry loads the current contract and offers a renew button. Every
 * view model result arrives on one observer, and the request tag in the response's error field
 * picks the handler. The card flow runs in this order: confirmation dialog, submitTransaction, the
 * ADD_TRANSACTION result, order creation, the card outcome in handleCommonData, then
 * checkAndUpdateCard and its UPDATE_CARD_PAY result. messageLiveData carries the payment outcome
 * between those last steps.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.FragmentRenewNowBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.payment.order.CreateOrderHandler
import com.welriza.viya.booking.entity.TransactionInfo
import com.welriza.viya.booking.entity.TimedMessage
import com.welriza.viya.booking.entity.ContractResponse
import com.welriza.viya.booking.entity.RenewalContractResponse
import com.welriza.viya.carplate.MembershipPaymentUseCase
import com.welriza.viya.profile.presentation.view.adapter.ContractRenewAdapter
import com.welriza.viya.profile.presentation.view.adapter.InstallmentAdapter
import com.welriza.viya.membership.viewmodel.PaymentViewModel
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.ErrorMessages
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.alertDialog.CustomDialog
import com.welriza.viya.util.alertDialog.ProgressDialog
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject
import retrofit2.Response

/**
 * Implements OnClickListener for its buttons and CommonCallBackListner, so the host activity,
 * error dialogs and the order handler report back through onResult.
 */
class RenewNowFragment : BaseFragment(), View.OnClickListener, CommonCallBackListner {
    /**
     * Read once from the COMING_FROM argument. It selects which data loads, whether the renew
     * button shows and which home navigation state is set.
     */
    private var comingFrom: String? = null
    /**
     * Kept after onDestroyView so onCreateView can return the same view instead of inflating and
     * loading again.
     */
    private var binding: FragmentRenewNowBinding? = null
    /**
     * Only one confirmation dialog is tracked. showPaymentConfirmation dismisses any earlier one,
     * and setUpdateButtonEnabled(false) dismisses it when a request ends.
     */
    private var progressDialog: ProgressDialog? = null
    private var installmentAdapter: InstallmentAdapter? = null
    private var contractAdapter: ContractRenewAdapter? = null
    /**
     * Holds the current contract from the MEMBERSHIP_RENEWAL_CURRENT_CONTRACT result.
     */
    private var contractInfo: ContractResponse? = null
    /**
     * Holds the renewal data from MEMBERSHIP_RENEWAL_CONTRACT_DETAILS, which the transaction,
     * installment type and card update requests all read.
     */
    private var contractDetails: RenewalContractResponse? = null
    /**
     * Set in onAttach and used for strings, dialogs and navigation. The dialog paths dereference
     * it with !!.
     */
    private var mActivity: Activity? = null
    private var bottomNavigation: HideBottomNavigation? = null
    private var errorMessage = ""
    private val viewModel: PaymentViewModel by viewModels()
    /**
     * Resolved lazily from Koin on first use. It builds every request body and decides whether the
     * quantity column shows.
     */
    private val membershipPaymentUseCase by inject<MembershipPaymentUseCase>()
    /**
     * Empty until an ORDER_REFERENCE_ID result arrives. submitPayment sends whatever value it
     * holds at that moment.
     */
    private var transactionId = ""
    /**
     * Set by the ADD_TRANSACTION result and read by executeCardPayment and submitPayment, so it
     * must be filled before either runs.
     */
    private var addTransactionResponse: TransactionInfo? = null

    /**
     * Only NO_INTERNET reaches the user, as a dialog. Every other status is ignored here.
     */
    private fun observeMessageStatus() {
        // This callback is tied to the fragment lifecycle and is removed when the fragment is
        // destroyed. It dereferences binding, which this class never clears.
        viewModel.statusData.observe(this) { messgeNotifyStatus ->
            messgeNotifyStatus.status?.let { status ->
                when (status) {
                    ResultStatus.NO_INTERNET -> {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            ViyaApp.getAppContext().getString(R.string.internet_check),
                            resources.getString(R.string.connectivity)
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * One observer serves every request. The status says how the call ended, and the error field
     * carries the request tag, so the same status leads to different handling per tag.
     */
    private fun observeResponse() {
        viewModel.resultLiveData.observe(this) { responseApi ->
            when (responseApi.status) {

                ResultStatus.LOADING -> {
                    // Only the two contract loads swap the screen to the shimmer. Transaction and
                    // card calls rely on the confirmation dialog's loading state instead.
                    if (responseApi.error == ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT ||
                        responseApi.error == ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS
                    ) {
                        applyViewState(ResultStatus.ON_SHOW_SHIMMER)
                    }
                }

                ResultStatus.SUCCESS -> {
                    if (responseApi.error == ResultStatus.MEMBERSHIP_RENEWAL_CURRENT_CONTRACT) {
                        applyViewState(ResultStatus.SUCCESS)
                        contractInfo = responseApi.data as ContractResponse?
                        contractInfo?.let { info -> bindContractInfo(info) }
                        // Example: if hasActiveContract returns true, the quantity column is shown
                        // and the adapter is told to draw quantities. Otherwise the column becomes
                        // INVISIBLE, which keeps its layout space.
                        contractInfo?.getSapContractList?.let {
                            val qtyRequired = membershipPaymentUseCase.hasActiveContract(it)
                            if (qtyRequired) {
                                binding!!.contractDetailLayoutMain.qtyColumnContract.visibility = View.VISIBLE
                                contractAdapter?.setQtyVisible(qtyRequired);
                            } else {
                                binding!!.contractDetailLayoutMain.qtyColumnContract.visibility = View.INVISIBLE
                            }
                            contractAdapter?.setContracts(it)
                        }

                    } else if (responseApi.error == ResultStatus.MEMBERSHIP_RENEWAL_CONTRACT_DETAILS) {
                        applyViewState(ResultStatus.SUCCESS)
                        // This cast is non-null, so a null payload under this tag throws here.
                        contractDetails = responseApi.data as RenewalContractResponse
                        bindContractDetails(contractDetails!!)
                        // Same quantity rule as the current-contract branch, applied to the
                        // renewal lines.
                        contractDetails?.getNextYearSapContractList?.let { contractLines ->
                            val qtyRequired = membershipPaymentUseCase.hasActiveContract(
                                contractLines
                            )
                            if (qtyRequired) {
                                binding!!.contractDetailLayoutMain.qtyColumnContract.visibility = View.VISIBLE
                                contractAdapter?.setQtyVisible(qtyRequired);
                            } else {
                                binding!!.contractDetailLayoutMain.qtyColumnContract.visibility = View.INVISIBLE
                            }
                            contractAdapter?.setContracts(contractLines)
                        }
                        contractDetails?.getInstallmentsList?.let { installmentsList ->
                            installmentAdapter?.setInstallments(
                                installmentsList
                            )
                        }
                    } else if (responseApi.error == ResultStatus.ADD_TRANSACTION) {
                        // Second step of the card flow: the created transaction is stored, then
                        // order creation starts.
                        addTransactionResponse = responseApi.data as TransactionInfo
                        executeCardPayment()
                    } else if (responseApi.error == ResultStatus.UPDATE_CARD_PAY) {
                        // Reached after submitPayment. handleCommonData has already written the
                        // outcome to messageLiveData, so that value, not this payload, picks the
                        // dialog.
                        val updateCardResponse = responseApi.data as TimedMessage
                        // Passing false dismisses the confirmation dialog and enables the update
                        // button again.
                        setUpdateButtonEnabled(false)

                        if (viewModel.messageLiveData.value
                                .equals("PAYMENT_FAILED", ignoreCase = true)
                        ) {
                            val dialog = CustomDialog(
                                mActivity, mActivity!!.getString(R.string.payment_failed),
                                getString(R.string.payment_failed_dialog), null, false
                            )
                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.setSingleButtonText(mActivity!!.getString(R.string.OK))
                            dialog.setCancelable(false)
                            dialog.show()
                            dialog.setOkCallback(object : CustomDialog.OkCallcack {
                                override fun onOk() {
                                    dialog.dismiss()
                                }
                            })

                            contractDetails?.getInstallmentsList?.let { installmentsList ->
                                installmentAdapter?.setInstallments(
                                    installmentsList
                                )
                            }
                        } else {
                            // This fragment is registered before the dialog shows, so the dialog's
                            // OK comes back through onResult as ERROR_DIALOG_OK_CALLBACK, which
                            // opens ProfileFragment after a success.
                            UiHelper.setErrorDialogCallback(this)
                            val updateResponse = updateCardResponse.message
                            // When the message is null no dialog shows, so nothing then leads to
                            // ERROR_DIALOG_OK_CALLBACK.
                            if (updateResponse != null)
                                UiHelper.showErrorDialogSafely(
                                    binding!!.root,
                                    updateResponse,
                                    ViyaApp.getAppContext().getString(R.string.confirmation)
                                )
                        }
                    }
                }

                // Any failed request, load or payment, ends in the error layout with the update
                // button enabled again. The payload is read as the message text or null.
                ResultStatus.FAIL -> {
                    UiHelper.hideKeyboard(context)
                    applyViewState(ResultStatus.ON_SHOW_ERROR)
                    setUpdateButtonEnabled(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        responseApi.data as String?,
                        resources.getString(R.string.connection)
                    )
                    UiHelper.setErrorDialogCallback(this)
                }

                ResultStatus.AUTH_FAIL -> {
                    // The view model receives the tag of the request that hit the auth failure.
                    responseApi.error?.let { viewModel.refreshAuthToken(it) }
                }

                // Same as FAIL except for the dialog title and hiding the keyboard through the
                // activity.
                ResultStatus.FAIL_400 -> {
                    applyViewState(ResultStatus.ON_SHOW_ERROR)
                    setUpdateButtonEnabled(false)
                    UiHelper.hideKeyboard(activity)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        responseApi.data as String?,
                        resources.getString(R.string.viya_information)
                    )
                    UiHelper.setErrorDialogCallback(this)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Confirmation step before charging. Nothing is sent until the dialog's yes-callback fires.
     */
    private fun showPaymentConfirmation() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }

        progressDialog = ProgressDialog(
            mActivity, ViyaApp.getAppContext().getString(R.string.confirmation),
            mActivity!!.getString(R.string.charging_aed_text), null, true
        )
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setYesButtonText(resources.getString(R.string.no))
        progressDialog!!.setNoButtonText(resources.getString(R.string.yes))
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
        // On confirm the installment request is built from contractDetails and submitted. This
        // dialog stays open in its loading state and the update button stays disabled until a
        // result or failure calls setUpdateButtonEnabled(false).
        progressDialog!!.setYesCallback(object : ProgressDialog.SecondCallcack {
            override fun onYes() {
                val transactionRequest =
                    membershipPaymentUseCase.buildInstallmentRequest(
                        null,
                        "",
                        contractDetails
                    )
                viewModel.submitTransaction(transactionRequest)
                progressDialog!!.setLoading(true, "")
                setUpdateButtonEnabled(true)
            }
        })

        // Declining only closes the dialog and leaves the button state untouched.
        progressDialog!!.setNoCallback(object : ProgressDialog.FirstCallcack {
            override fun onNo() {
                progressDialog!!.dismiss()
            }
        })
    }

    /**
     * Uses the transaction stored by ADD_TRANSACTION. CreateOrderHandler reports through the
     * callback below, which forwards each result to handleCommonData, and a null response throws
     * at the !!.
     */
    private fun executeCardPayment() {
        val paymentRequest =
            membershipPaymentUseCase.buildPaymentDetails(
                null,
                addTransactionResponse,
                1.0,
                true
            )
        CreateOrderHandler(this, false, paymentRequest,
            object : CommonCallBackListner {
                override fun onResult(response: ApiResponse?) {
                    handleCommonData(response!!)
                }
            })
    }

    /**
     * Example: a COMING_FROM of NOTIFICATION_FLOW sets state 27. NOTIFICATION_LISTING_FLOW does
     * not contain that substring, since LISTING_ sits between, so it takes the other branch like
     * any other value.
     */
    private fun updateHomeNavigation() {
        if (TextHelper.isNonEmpty(comingFrom) && comingFrom!!.contains("NOTIFICATION_FLOW")) {
            HomeActivity.setStateAction(27)
        } else {
            HomeActivity.setStateAction(61)
        }
    }

    /**
     * Switches the screen between shimmer, error and content. message changes the error text only
     * when it is given.
     */
    private fun applyViewState(state: ResultStatus, message: String? = null) {
        when (state) {
            ResultStatus.ON_SHOW_SHIMMER -> {
                binding!!.nestedScrollViewRenewal.visibility = View.GONE
                binding!!.shimmer.visibility = View.VISIBLE
                binding!!.renewNowButton.visibility = View.GONE
                binding!!.errorConstraint.visibility = View.GONE
            }

            ResultStatus.ON_SHOW_ERROR -> {
                binding!!.nestedScrollViewRenewal.visibility = View.GONE
                binding!!.shimmer.visibility = View.GONE
                binding!!.renewNowButton.visibility = View.GONE
                binding!!.errorConstraint.visibility = View.VISIBLE
                message?.let { binding!!.errorLayout.textError.text = it }
            }

            ResultStatus.SUCCESS -> {
                binding!!.nestedScrollViewRenewal.visibility = View.VISIBLE
                binding!!.shimmer.visibility = View.GONE
                binding!!.errorConstraint.visibility = View.GONE

                // Same entry check as setupFragment. In view or notification entries the content
                // shows but the renew button stays hidden, and return skips the line that would
                // make it visible.
                comingFrom?.let {
                    if (it.equals(mActivity?.getString(R.string.view), ignoreCase = true) ||
                        it.equals("NOTIFICATION_FLOW", ignoreCase = true) ||
                        it.contains("NOTIFICATION_LISTING_FLOW")
                    ) {
                        binding!!.renewNowButton.visibility = View.GONE
                        return
                    }
                }

                binding!!.renewNowButton.visibility = View.VISIBLE
            }

            else -> {

            }
        }
    }

    /**
     * Fills the header from the renewal response and attaches both adapters. The new end date row
     * is made visible only in this mode.
     */
    private fun bindContractDetails(details: RenewalContractResponse) {
        with(binding!!) {
            memberNameTxt.text = details.memberName
            membershipNoTxt.text = details.memberShipNo
            membershipCategoryTxt.text = details.memberCategory
            contractDetailHeaderTxt.text = "${mActivity?.getString(R.string.contract_details_for_year_text)} ${
                details.renewYear
            }"
            totalAmountTxt.text = "${mActivity?.getString(R.string.aed)} ${
                details.renewTotalContractValue?.toDouble()
                    ?.let { FormatUtils.formatGroupedDecimal(it) }
            }"
        }
        binding!!.contractDetailLayoutMain.membershipContractTxt.text = details.renewcontractNo
        binding!!.contractDetailLayoutMain.newContractEndLabel.visibility = View.VISIBLE
        binding!!.contractDetailLayoutMain.newContractEndTxt.visibility = View.VISIBLE
        binding!!.contractDetailLayoutMain.newContractEndTxt.text =
            DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", details.renewEndDate)
        binding!!.contractDetailLayoutMain.contractRecylerview.adapter = contractAdapter
        binding!!.installmentRecyclerview.adapter = installmentAdapter
    }

    /**
     * Current-contract counterpart of bindContractDetails. It uses this year's fields, sets the
     * description text and attaches only the contract adapter, because this mode creates no
     * installment adapter.
     */
    private fun bindContractInfo(info: ContractResponse) {
        with(binding!!) {
            memberNameTxt.text = info.memberName
            membershipNoTxt.text = info.memberShipNo
            membershipCategoryTxt.text = info.memberCategory
            contractDetailHeaderTxt.text = "${mActivity?.getString(R.string.contract_details_for_year_text)} ${
                info.year
            }"
            totalAmountTxt.text = "${mActivity?.getString(R.string.aed)} ${
                info.totalContractValue?.toDouble()
                    ?.let { FormatUtils.formatGroupedDecimal(it) }
            }"
        }
        with(binding!!) {
            contractDetailLayoutMain.membershipContractTxt.text = info.contractNo
            confirmationTxt.text = info.description
            contractDetailLayoutMain.contractRecylerview.adapter = contractAdapter
        }
    }

    /**
     * Final step, which reports the card outcome. messageLiveData must already hold
     * PAYMENT_SUCCESS or PAYMENT_FAILED, because its text is sent as the status and read again by
     * the UPDATE_CARD_PAY branch. transactionId is empty if no order reference arrived.
     */
    fun submitPayment() {
        val request = membershipPaymentUseCase.buildCardInstallmentRequest(
            addTransactionResponse,
            null,
            transactionId,
            membershipPaymentUseCase.getInstallmentType(contractDetails),
            viewModel.messageLiveData.value.toString(),
            null, 1.0,
            contractDetails
        )
        viewModel.checkAndUpdateCard(request)
    }

    /**
     * Reads the flag that setUpdateButtonEnabled toggles, so it is false while a payment request
     * is running or when the button is hidden.
     */
    fun isUpdateButtonEnabled(): Boolean =
        binding!!.updateCreditCardBtn.visibility == View.VISIBLE && binding!!.updateCreditCardBtn.isEnabled

    /**
     * Requires the host to be a HomeActivity, or the cast or !! throws. It registers this fragment
     * to receive the activity's results through onResult.
     */
    fun setupFragment() {
        (activity as HomeActivity?)!!.setCallBackListener(this)
        val bundle = this.arguments
        if (bundle != null) {
            comingFrom = bundle.getString("COMING_FROM")
        }
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel
        bottomNavigation = mActivity as HideBottomNavigation?

        if (comingFrom != null && (comingFrom.equals(
                mActivity?.getString(R.string.view),
                ignoreCase = true
            )
            || comingFrom.equals("NOTIFICATION_FLOW", ignoreCase = true) ||
            comingFrom!!.contains("NOTIFICATION_LISTING_FLOW"))
        ) {
            // Example: notification_flow matches here because the comparison ignores case, but
            // notification_listing_flow does not, because contains is case-sensitive, so it takes
            // the current-contract branch.
            binding!!.infoTextRenew.visibility = View.GONE
            binding!!.viewModel?.retryCount!!.value = 0
            binding!!.renewNowButton.visibility = View.GONE
            contractAdapter = ContractRenewAdapter()
            // The installment adapter exists only in this mode. The other mode leaves it null, so
            // its ?. calls are skipped there.
            installmentAdapter =
                InstallmentAdapter(null)
            viewModel.loadContractDetails()
        } else {
            binding!!.infoTextRenew.visibility = View.VISIBLE
            binding!!.viewModel?.retryCount!!.value = 8
            contractAdapter = ContractRenewAdapter()
            viewModel.loadCurrentContract()
        }

        // An observer is added only when the LiveData has none active. If one is already active it
        // is removed and no new one is added.
        if (this.viewModel.resultLiveData.hasActiveObservers()) {
            this.viewModel.resultLiveData.removeObservers(this)
        } else observeResponse()

        if (this.viewModel.statusData.hasActiveObservers()) {
            this.viewModel.statusData.removeObservers(this)
        } else
            observeMessageStatus()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attached context must be an Activity, or this cast throws.
        this.mActivity = context as Activity?
    }

    /**
     * Central handler for order, card and dialog outcomes, reached from onResult and from the
     * CreateOrderHandler callback. The lint suppression covers the direct writes to
     * messageLiveData.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun handleCommonData(commonDataModel: ApiResponse) {
        commonDataModel.status?.let { status ->
            when (status) {
                ResultStatus.CREATE_ORDER_FAIL -> {
                    setUpdateButtonEnabled(false)
                    try {
                        // The payload is cast unchecked to Response<JsonObject>. Anything thrown
                        // while parsing falls to the catch, which shows the default error and
                        // records the exception in Crashlytics.
                        errorMessage = ErrorMessages.parseErrorMessage(commonDataModel.data as Response<JsonObject>)
                        // Example: an empty parsed message, or one equal to the default_error text
                        // ignoring case, is replaced by default_error under the connection title.
                        // Any other message shows under the viya_information title.
                        if (TextHelper.isNonEmpty(errorMessage) && !errorMessage.equals(
                                mActivity!!.getString(R.string.default_error), ignoreCase = true
                            )
                        ) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                errorMessage,
                                mActivity!!.getString(R.string.viya_information)
                            )
                        } else {
                            errorMessage = mActivity!!.getString(R.string.default_error)
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                errorMessage,
                                mActivity!!.getString(R.string.connection)
                            )
                        }
                    } catch (exception: Exception) {
                        errorMessage = mActivity!!.getString(R.string.default_error)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            errorMessage,
                            mActivity!!.getString(R.string.connection)
                        )
                        exception.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }

                // A failed card payment is still reported through submitPayment. PAYMENT_FAILED is
                // set first so the UPDATE_CARD_PAY result shows the payment failed dialog.
                ResultStatus.SAVEDCARD_FAIL, ResultStatus.NEWCARD_FAIL -> {
                    errorMessage = commonDataModel.data as String
                    viewModel.messageLiveData.value = "PAYMENT_FAILED"
                    submitPayment()
                }

                ResultStatus.NEWCARD_SUCCESS -> {
                    viewModel.messageLiveData.value = "PAYMENT_SUCCESS"
                    submitPayment()
                }

                // Stores the order reference that submitPayment sends. It must arrive before the
                // card outcome for that request to carry it.
                ResultStatus.ORDER_REFERENCE_ID -> {
                    transactionId = commonDataModel.data as String
                }

                // Reached from dialogs registered through setErrorDialogCallback. After a
                // successful payment it opens ProfileFragment; in every other case, load failures
                // included, it goes back.
                ResultStatus.ERROR_DIALOG_OK_CALLBACK -> {
                    if (viewModel.messageLiveData.value != null && viewModel.messageLiveData.value
                            .equals("PAYMENT_SUCCESS", ignoreCase = true)
                    ) {
                        run {
                            FragmentNavigator.replaceFragment(
                                mActivity, ProfileFragment(), R.id.home_container,
                                3
                            )
                        }
                    } else {
                        activity?.onBackPressed()
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Passing true means a request is starting, so the button is disabled. Passing false means it
     * ended, so the confirmation dialog is dismissed and the button enabled again.
     */
    fun setUpdateButtonEnabled(enable: Boolean) {
        if (enable) {
            binding!!.updateCreditCardBtn.isEnabled = false
        } else {
            progressDialog?.dismiss()
            binding!!.updateCreditCardBtn.isEnabled = true
        }
    }

    fun setClickListeners() {
        this.binding!!.toolbarContainer.backButton.backContainer.setOnClickListener(this)
        binding!!.renewNowButton.setOnClickListener(this)
        binding!!.updateCreditCardBtn.setOnClickListener(this)
    }

    protected val layoutId: Int
        get() = R.layout.fragment_renew_now

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Reuse the existing view when the fragment is shown again
        if (binding != null) {
            // On reuse only the navigation state is refreshed, and no data reloads.
            updateHomeNavigation()
            return binding!!.root
        } else {
            // First creation: setupFragment must follow inflation, because it writes to the
            // binding, creates the adapters and starts the loads.
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            setupFragment()
            setClickListeners()
            buildUI()
            updateHomeNavigation()
            return binding!!.root
        }
    }

    fun buildUI() {
        binding!!.toolbarContainer.toolbarTitle.text = mActivity?.getString(R.string.membership_status)
        binding!!.toolbarContainer.backConstraint.visibility = View.VISIBLE
    }

    /**
     * Detaching the root from its parent lets onCreateView return the kept binding again, since a
     * view that still has a parent cannot be added to another. removeAllViews removes every child
     * of that parent, not only this root.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            (binding!!.root.parent as ViewGroup?)?.removeAllViews()
        }
        // Only the view model's disposables are cleared here. The binding and the observers tied
        // to the fragment remain for reuse.
        if (viewModel.getDisposables() != null) {
            viewModel.getDisposables()!!.clear()
        }
    }

    /**
     * Entry point for HomeActivity and error dialog callbacks. A null response throws at the !!.
     */
    override fun onResult(response: ApiResponse?) {
        handleCommonData(response!!)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // R.id.back_layout and the toolbar back container both navigate back.
            R.id.back_layout, binding!!.toolbarContainer.backButton.backContainer.id -> {
                activity?.onBackPressed()
            }

            // Opens the renewal payment screen. This button is visible only in current-contract
            // mode.
            R.id.renew_now_button -> {
                FragmentNavigator.replaceFragment(
                    mActivity, RenewMembershipPaymentFragment(), R.id.home_container,
                    2
                )
            }

            R.id.update_credit_card_btn -> {
                showPaymentConfirmation()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Requires the host to implement HideBottomNavigation, as cast in setupFragment. onClose
        // runs on every pause.
        bottomNavigation!!.onClose()
    }
}
