/*
 * Shows a feedback form for a member who chooses not to renew, fills the member details from the
 * fragment arguments, and reports the answers to MembershipViewModel. Radio groups and the reason
 * dropdown write the answers into view-model LiveData fields. Two observers react to the view
 * model. The result stream is told apart by a request tag: it fills the reason list or confirms
 * the discontinue request. The status stream drives validation and error dialogs. onAttach must
 * run before onCreateView, since initFields and the observers use hostActivity. After a confirmed
 * discontinue, a dialog leads back to ProfileFragment.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.databinding.CheckoutFormBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.booking.entity.CancellationReasons
import com.welriza.viya.booking.entity.MembershipInfo2
import com.welriza.viya.booking.entity.TimedMessage
import com.welriza.viya.profile.presentation.view.adapter.StringListAdapter
import com.welriza.viya.membership.viewmodel.MembershipViewModel
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R

/**
 * The fragment is its own click and checked-change listener, so onClick and onCheckedChanged tell
 * the source view apart by id.
 */
class FeedbackMembershipNotRenewFragment : BaseFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    /**
     * Set in onAttach; observer callbacks assert it is non-null.
     */
    private var hostActivity: Activity?=null
    /**
     * Cast from the host activity in initFields, so the host must implement HideBottomNavigation
     * or that cast throws; onResume asserts it is non-null.
     */
    private var bottomNavigation: HideBottomNavigation?=null
    /**
     * Kept after onDestroyView so that onCreateView can reuse the same inflated view on return.
     */
    private var binding: CheckoutFormBinding?=null
    private val viewModel by viewModels<MembershipViewModel>()
    /**
     * Read from the "MEMBER_RES" argument; when it is absent, the member detail fields stay
     * unfilled.
     */
    private var memberInfo: MembershipInfo2?=null
    /**
     * Holds at most one open dialog, because showCancelDialog dismisses the previous one before
     * creating another.
     */
    private var cancelDialog: CustomDialog?=null

    private fun observeResponseApi() {

        // Tied to the fragment lifecycle, so it is removed when the fragment is destroyed. The error
        // field carries the request tag, which tells the reasons call apart from the discontinue
        // call.
        viewModel.resultLiveData.observe(this) { responseApi ->


            when (responseApi.status) {

                // The screen is kept on while a request runs, and only the spinner that matches
                // the request tag is shown.
                ResultStatus.LOADING -> {
                    UiHelper.setKeepScreenOn(activity = hostActivity!!, true)
                    if (responseApi.error == ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST){
                        showReasonLoading(isLoading = true)
                    }else if (responseApi.error == ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE){
                        showSubmitLoading(isLoading = true)
                    }
                }

                ResultStatus.SUCCESS -> {

                    UiHelper.setKeepScreenOn(activity = hostActivity!!, false)

                    if (responseApi.error == ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST) {

                        // reasonTitle is asserted non-null. The other_txt string is appended as
                        // the last entry, so ["A", "B"] becomes ["A", "B", other_txt], and picking
                        // that entry opens the free-text box in setupReasonAdapter.
                        val reasons = (responseApi.data as CancellationReasons).reasonTitle!!.toMutableList()
                        reasons.add(hostActivity!!.getString(R.string.other_txt))
                        populateReasons(reasons)
                        showReasonLoading(isLoading = false)

                    } else if (responseApi.error == ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE) {
                        showSubmitLoading(isLoading = false)
                        val messageRes = responseApi.data as TimedMessage
                        // The message is asserted non-null before it is shown in the confirmation
                        // dialog.
                        showCancelDialog(messageRes.message!!)
                    }


                }

                ResultStatus.FAIL -> {
                    UiHelper.setKeepScreenOn(activity = hostActivity!!, false)
                    UiHelper.hideKeyboard(activity = context)

                    if (responseApi.error == ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST){
                        showReasonLoading(isLoading = false)
                    }else if (responseApi.error == ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE){
                        showSubmitLoading(isLoading = false)
                    }

                    // A payload equal to the default_error text, ignoring case, gets the
                    // viya_information title. Any other payload is shown as the message with the
                    // connection title.
                    if (responseApi.data.toString().equals(ViyaApp.getInstance().getString(R.string.default_error), ignoreCase = true)) {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            ViyaApp.getInstance().getString(R.string.default_error),
                            this.resources.getString(R.string.viya_information)
                        )
                    } else {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            responseApi.data as String?,
                            this.resources.getString(R.string.connection)
                        )
                    }
                }

                ResultStatus.AUTH_FAIL -> {
                    // Only the request tag is passed on for a refresh and retry. No spinner is
                    // cleared here, so the loading state stays until the retried request reports
                    // again.
                    responseApi.error?.let { viewModel.refreshAndRetry(it) }
                }

                // A 400 response shows the server text under the information title after the
                // matching spinner is cleared.
                ResultStatus.FAIL_400 -> {
                    UiHelper.setKeepScreenOn(activity = hostActivity!!, false)

                    if (responseApi.error == ResultStatus.MEMBERSHIP_CANCELLATION_REASON_LIST){
                        showReasonLoading(isLoading = false)
                    }else if (responseApi.error == ResultStatus.MEMBERSHIP_RENEWAL_DISCONTINUE){
                        showSubmitLoading(isLoading = false)
                    }

                    UiHelper.hideKeyboard(activity = activity)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        responseApi.data as String?,
                        this.resources.getString(R.string.viya_information)
                    )
                }

                else -> {}

            }
        }
    }

    private fun observeNotifyStatus() {

        // Registered with observeForever, which keeps delivering updates whatever the fragment's
        // lifecycle state.
        viewModel.statusLiveData.observeForever { messgeNotifyStatus: StatusData ->

            when (messgeNotifyStatus.status) {
                ResultStatus.NO_INTERNET -> {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        ViyaApp.getInstance().getString(R.string.internet_check),
                        resources.getString(R.string.connectivity)
                    )
                }

                // The submit spinner is shown before validation. The ERROR_FEEDBACK_RENEWAL and
                // ERROR_NO_REASON statuses clear it again when validation fails.
                ResultStatus.CLICK_SUBMIT -> {
                    showSubmitLoading(isLoading = true)
                    viewModel.validateFields()
                }

                ResultStatus.ERROR_FEEDBACK_RENEWAL -> {
                    showSubmitLoading(isLoading = false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        messgeNotifyStatus.data.toString(),
                        resources.getString(R.string.incomplete_data)
                    )
                }

                ResultStatus.ERROR_NO_REASON -> {
                    showSubmitLoading(isLoading = false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        messgeNotifyStatus.data.toString(),
                        resources.getString(R.string.incomplete_data)
                    )
                }

                ResultStatus.HIDE_KEYBOARD -> {
                    UiHelper.hideKeyboard(activity = activity)
                }

                else -> {}

            }

        }
    }

    /**
     * A null or empty list shows the no_data_found dialog instead of building the dropdown.
     */
    private fun populateReasons(reasons: List<String>?) {
        UiHelper.hideKeyboard(activity = context)
        if (reasons != null && reasons.isNotEmpty()){
            setupReasonAdapter(reasons)
        }else{
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                ViyaApp.getInstance().getString(R.string.no_data_found),
                this.resources.getString(R.string.connection)
            )
        }

    }

    /**
     * Swaps the reason spinner and the dropdown, so exactly one of them is visible.
     */
    private fun showReasonLoading(isLoading: Boolean) {
        if (isLoading) {
            binding!!.reasonProgress.visibility = View.VISIBLE
            binding!!.reasonDropdown.visibility = View.GONE

        } else {
            binding!!.reasonProgress.visibility = View.GONE
            binding!!.reasonDropdown.visibility = View.VISIBLE
        }
    }

    private fun showSubmitLoading(isLoading: Boolean) {

        if (isLoading) {
            // The button label is emptied while the progress indicator shows, and restored to the
            // submit string afterwards.
            binding!!.btSubmitNotRenew.text = ""
            binding!!.progressSubmit.visibility = View.VISIBLE

        } else {
            binding!!.btSubmitNotRenew.text = hostActivity?.getString(R.string.submit)
            binding!!.progressSubmit.visibility = View.GONE
        }
    }

    private fun selectHomeTab(){
        HomeActivity.setStateAction(5)
    }

    private fun setupReasonAdapter(reasons: List<String>){

        // Without a context the adapter is null, and the dropdown is given no items.
        val adapter = context?.let {
            StringListAdapter(
                it,
                R.layout.item_list,
               reasons
            )
        }
        binding!!.reasonAutoCompleteTextView.setAdapter(adapter)
        binding!!.reasonAutoCompleteTextView.isCursorVisible = false
        binding!!.reasonAutoCompleteTextView.showDropDown()
        binding!!.reasonAutoCompleteTextView.requestFocus()
        // Choosing the other_txt entry shows otherReasonBox and empties reason, so the typed text
        // has to supply it. Any other entry becomes the reason and hides the box. For example,
        // choosing "A" sets reason to "A".
        binding!!.reasonAutoCompleteTextView.setOnItemClickListener { _, _, position, _ ->

            if (reasons[position].equals(hostActivity?.getString(R.string.other_txt), ignoreCase = true)){ //user selected other
                binding!!.otherReasonBox.visibility  = View.VISIBLE
                // Relies on binding.viewModel having been set in initFields; reason is asserted
                // non-null.
                binding!!.viewModel?.reason!!.value = ""
            }else{
                binding!!.viewModel?.reason!!.value = reasons[position]
                binding!!.otherReasonBox.visibility  = View.GONE

            }

        }

    }

    private fun bindMemberDetails() {
        binding!!.nameTxt.text = memberInfo?.memberName
        binding!!.memberNoTxt.text = memberInfo?.memberShipNo.toString()
        binding!!.categoryTxt.text = memberInfo?.membershipCategory
        binding!!.joiningDateTxt.text =
            DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", memberInfo?.joiningDate)
    }


    private fun showCancelDialog(response: String?) {

        // Closes any earlier confirmation before a new one replaces the field.
        cancelDialog?.dismiss()

        cancelDialog = CustomDialog(activity, null, response, null, false)

        // The dialog window is asserted non-null; its background is made transparent before
        // showing.
        cancelDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancelDialog!!.setSingleButtonText(resources.getString(R.string.OK))
        // Not cancelable, so the OK button is the only way out and always leads to the profile
        // screen.
        cancelDialog!!.setCancelable(false)
        cancelDialog!!.show()

        // OK closes the dialog and puts a new ProfileFragment into home_container, passing 2
        // unchanged to the navigator.
        cancelDialog!!.setOkCallback(CustomDialog.OkCallcack {
            cancelDialog!!.dismiss()

            FragmentNavigator.replaceFragment(
                activity,
                ProfileFragment(),
                R.id.home_container,
                2
            )
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the context is not an Activity.
        hostActivity=context as Activity
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_feedback_membership_not_renew
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // On a return from the back stack the existing binding is reused. Fields, observers and
        // listeners are then not set up a second time. Only the view lifecycle owner and the home
        // tab are set again.
        return if (binding != null) {
            // The lifecycle owner is reassigned because the view lifecycle owner changes each time
            // a view is created.
            binding!!.lifecycleOwner = this.viewLifecycleOwner
            selectHomeTab()
            binding!!.root

        } else {
            // Inflation runs only the first time, followed by field setup, listeners and the home
            // tab state in that order.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            initFields()
            bindClickListeners()
            selectHomeTab()
            binding!!.root
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Asks the host to close the bottom navigation every time the fragment resumes.
        bottomNavigation!!.onClose()
    }

    fun initFields() {
        binding!!.lifecycleOwner = this.viewLifecycleOwner
        binding!!.viewModel = this.viewModel

        // The member record is taken as a Parcelable from the arguments when any exist.
        if (arguments != null){
            memberInfo = arguments?.getParcelable("MEMBER_RES")
        }

        bottomNavigation=hostActivity as HideBottomNavigation?

        if (memberInfo != null){
            bindMemberDetails()
        }

        // When the result stream already has an active observer, observers owned by this fragment
        // are removed and none is added. Otherwise the response observer is registered. The status
        // stream follows the same rule.
        if(viewModel.resultLiveData.hasActiveObservers()){
            viewModel.resultLiveData.removeObservers(this)
        }else{
            observeResponseApi()
        }

        if(viewModel.statusLiveData.hasActiveObservers()){
            viewModel.statusLiveData.removeObservers(this)
        }else{
            observeNotifyStatus()
        }

    }

    fun bindClickListeners() {
        binding!!.toolbarContainer.backConstraint.setOnClickListener(this)
        binding!!.btnCancelFeedback.setOnClickListener(this)
        binding!!.radioGroupOne.setOnCheckedChangeListener(this)
        binding!!.radioGroupTwo.setOnCheckedChangeListener(this)
        binding!!.radioYesNoLayout.setOnCheckedChangeListener(this)
        binding!!.radioYesNoLayoutGuest.setOnCheckedChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            // The retained root is detached from its old parent, because a view that still has a
            // parent cannot be added to a new container when onCreateView returns it again.
            val parentViewGroup = binding!!.root.parent as ViewGroup?
            parentViewGroup?.removeView(binding!!.root)
        }
        // Disposes the view model's disposables when the view goes; a null holder is skipped.
        viewModel.disposables?.dispose()
    }

    fun setupToolbar() {
        binding!!.toolbarContainer.toolbarTitle.text = getString(R.string.feedback)
        binding!!.toolbarContainer.backConstraint.visibility = View.VISIBLE
    }

    override fun onClick(view: View?) {
        // The cancel button and the toolbar back area both act as a back press.
        when (view?.id) {

            R.id.btn_cancel_feedback -> {
                activity?.onBackPressed()
            }

            R.id.backConstraint -> {
                activity?.onBackPressed()
            }

        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        // Groups one and two form one set of five choices. Picking mem_2 sets membershipExp to 2.
        // Then picking mem_4 clears group one and sets 4. clearCheck leaves the other group with
        // no checked id, which matches no branch.
        if (group != null && group.id == R.id.radio_group_one){
            binding!!.radioGroupTwo.setOnCheckedChangeListener(null) //clear the other group without re-entering this callback
            binding!!.radioGroupTwo.clearCheck()
            binding!!.radioGroupTwo.setOnCheckedChangeListener(this)

            when (group.checkedRadioButtonId){
                R.id.mem_1 -> viewModel.membershipExp.value = 1
                R.id.mem_2 -> viewModel.membershipExp.value = 2
                R.id.mem_3 -> viewModel.membershipExp.value = 3
            }

        }else if (group != null && group.id == R.id.radio_group_two){
            binding!!.radioGroupOne.setOnCheckedChangeListener(null) //clear the other group without re-entering this callback
            binding!!.radioGroupOne.clearCheck()
            binding!!.radioGroupOne.setOnCheckedChangeListener(this)

            when (group.checkedRadioButtonId){
                R.id.mem_4 -> viewModel.membershipExp.value = 4
                R.id.mem_5 -> viewModel.membershipExp.value = 5
            }

        }else if (group !=null && group.id == R.id.radio_yes_no_layout){
            // Sets recommendGuest to 1 for yes and 0 for no; any other id leaves it unchanged.
            if (group.checkedRadioButtonId == R.id.recom_yes)
                viewModel.recommendGuest.value = 1

            if (group.checkedRadioButtonId == R.id.recom_no)
                viewModel.recommendGuest.value = 0

        }else if (group != null && group.id == R.id.radio_yes_no_layout_guest){
            // Sets futureGuest to 0 for no and 1 for yes; a cleared group changes nothing.
            if (group.checkedRadioButtonId == R.id.future_no)
                viewModel.futureGuest.value = 0
            else
                if (group.checkedRadioButtonId == R.id.future_yes)
                    viewModel.futureGuest.value = 1
        }
    }
}
