/*
 * A write-to-us form that loads an enquiry category list into a dropdown and sends the filled form
 * through WriteUsViewModel. setupBindings binds the layout to the view model, registers two
 * observers once, and prefills fields from the stored session. The status stream carries
 * validation errors and user actions, and the resource stream carries request progress and
 * results. The shared step field connects the two streams: the status observer sets it, and the
 * resource observer reads it to decide which loading UI to show. Each response's error field tags
 * which request answered, CATEGORY_LIST or WRITE_TO_US.
 */
package com.welriza.viya.core.mapping

import org.koin.java.KoinJavaComponent.inject
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView
import com.welriza.viya.core.uiwidget.RPEditText
import com.welriza.viya.databinding.FormInputBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.model.content.EnquiryListResponse
import com.welriza.viya.more.presentation.view.adapter.SpinnerItemAdapter
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.writeus.viewmodel.WriteUsViewModel
import com.wasl.viya.app.R

/**
 * Acts as its own click listener for the toolbar cancel text and as the dialog callback that
 * UiHelper calls when a dialog closes.
 */
class WriteUsFragment : BaseFragment(), View.OnClickListener, CommonCallBackListner {
    /**
     * Resolved lazily through Koin on first use, so binding and observers always talk to this same
     * instance.
     */
    private val viewModel: WriteUsViewModel by inject(WriteUsViewModel::class.java)
    private lateinit var binding: FormInputBinding
    // 1 while the category list is loading, 2 while the message is being sent
    private var step = 0
    /**
     * Set in onAttach and read in setupBindings, which casts it to HideBottomNavigation, so the
     * host activity must implement that interface.
     */
    private lateinit var activity: Activity
    private lateinit var bottomNavigation : HideBottomNavigation

    val layoutId: Int
        get() = R.layout.fragment_writeus

    /**
     * Reads binding, so it may run only after onCreateView has inflated it.
     */
    fun setupToolbar() {
        binding.toobar.toolbarTitle.visibility = View.VISIBLE
        binding.toobar.cancelTxt.visibility = View.VISIBLE
        binding.toobar.cancelTxt.setOnClickListener(this)
        binding.toobar.toolbarTitle.text = resources.getString(R.string.write_to_us)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        getActivity()?.window?.setSoftInputMode(16)
        binding = DataBindingUtil.inflate<FormInputBinding>(
            inflater, layoutId, container, false
        )
        // setupBindings and setupToolbar both dereference the lateinit binding, so they must
        // follow the inflate.
        setupBindings()
        setupToolbar()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The disposables field is nullable, so it is cleared only when present, once the view is
        // torn down.
        if (viewModel.disposables != null) {
            viewModel.disposables!!.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // setArguments throws once the fragment's state is saved, so the arguments are dropped
        // only while state is not saved.
        if (arguments != null && !isStateSaved) {
            if (arguments != null) {
                (arguments as Bundle?)!!.clear()
            }
            arguments = null
        }
    }

    /**
     * Reached through the callback registered after a successful send; confirming that dialog
     * leaves the screen.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        if (apiResponse?.status == ResultStatus.ERROR_DIALOG_OK_CALLBACK) {
            getActivity()?.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.cancel_txt) {
            getActivity()?.onBackPressed()
        }
    }

    private fun observeMessages() {
        // Observes with the fragment as owner, so it outlives the view, which is why setupBindings
        // adds it only once.
        viewModel.getStatus().observe(this) {
                when (it.status) {
                    ResultStatus.NO_INTERNET -> UiHelper.showErrorDialogSafely(
                        binding
                            .root,
                        ViyaApp.getInstance().getString(R.string.internet_check),
                        resources.getString(R.string.connectivity)
                    )
                    ResultStatus.CLICK_SUBMIT -> {
                        // step is set before validateFields so that the LOADING event of the send
                        // request selects the submit-button state.
                        step = 2
                        viewModel.validateFields()
                    }
                    // Each validation error is shown in a dialog, and focus then moves to the
                    // field it belongs to.
                    ResultStatus.ERROR_NAME -> showFieldError(binding.nameEditText, it)
                    ResultStatus.EMPTY_EMAIL -> showFieldError(binding.emailEditText, it)
                    ResultStatus.ERROR_MOBILE -> showFieldError(binding.phoneNumEditText, it)
                    ResultStatus.ERROR_CATEGORY -> showCategoryError(binding.categoryAutoCompleteTextView, it)
                    ResultStatus.ERROR_DESCRIPTION -> showFieldError(binding.descEditText, it)
                    // Marks the category request as in flight, so the next LOADING swaps the
                    // dropdown for its progress view.
                    ResultStatus.CATEGORY_LIST -> step = 1
                    ResultStatus.WRITE_TO_US -> {
                        UiHelper.hideKeyboard(getActivity())
                        UiHelper.showErrorDialogSafely(
                            binding.root,
                            getString(R.string.message_sent_succ),
                            resources.getString(R.string.write_to_us)
                        )
                    }
                    else -> {}
                }
            }

    }

    private fun observeResponses() {
        viewModel.getResourceLiveData().observe(this) { responseApi: Resource ->
                when (responseApi.status) {
                    // For example, after CLICK_SUBMIT step is 2, so LOADING calls
                    // updateSubmitButton(true) and disables btNext; with step still 0, LOADING
                    // changes nothing.
                    ResultStatus.LOADING -> if (step == 1) {
                        showProgress(true)
                    } else if (step == 2) {
                        updateSubmitButton(true)
                        binding.btNext.isEnabled = false
                    }
                    // The request tag is compared by identity, so the tags must be the same
                    // ResultStatus instances the view model sets.
                    ResultStatus.SUCCESS -> if (responseApi.error === ResultStatus.CATEGORY_LIST) {
                        showCategoryList(responseApi.data as EnquiryListResponse?)
                        showProgress(false)
                    } else if (responseApi.error === ResultStatus.WRITE_TO_US) {
                        updateSubmitButton(false)
                        UiHelper.hideKeyboard(getActivity())
                        // Registering this fragment before showing the dialog makes its OK route
                        // to onResult, which pops the screen.
                        UiHelper.setErrorDialogCallback(this)
                        UiHelper.showErrorDialogSafely(
                            binding.root,
                            getString(R.string.message_sent_succ),
                            resources.getString(R.string.write_to_us)
                        )
                    }
                    // Undoes whichever loading state the tag names; any tag other than
                    // CATEGORY_LIST is treated as the send request.
                    ResultStatus.FAIL -> {
                        UiHelper.hideKeyboard(context)
                        if (responseApi.error === ResultStatus.CATEGORY_LIST) {
                            showProgress(false)
                        } else {
                            updateSubmitButton(false)
                        }
                        // If the response text matches default_error ignoring case, the localized
                        // default_error string is shown; otherwise data itself is shown as the
                        // message.
                        if (responseApi.data.toString() != null && responseApi.data.toString().equals(ViyaApp.getInstance().getString(R.string.default_error), ignoreCase = true)) {
                            UiHelper.showErrorDialogSafely(
                                binding
                                    .root,
                                ViyaApp.getInstance().getString(R.string.default_error),
                                resources.getString(R.string.connection)
                            )
                        } else {
                            UiHelper.showErrorDialogSafely(
                                binding
                                    .root,
                                responseApi.data as String?,
                                resources.getString(R.string.connection)
                            )
                        }
                    }
                    // Only the request tag is passed to refreshToken; progress and button state
                    // stay as they are.
                    ResultStatus.AUTH_FAIL -> if (responseApi.error != null) {
                        viewModel.refreshToken(responseApi.error!!)
                    }
                    // Undoes the loading state like FAIL, but shows the server text under the
                    // viya_information title.
                    ResultStatus.FAIL_400 -> {
                        if (responseApi.error === ResultStatus.CATEGORY_LIST) {
                            showProgress(false)
                        } else {
                            updateSubmitButton(false)
                        }
                        UiHelper.hideKeyboard(getActivity())
                        UiHelper.showErrorDialogSafely(
                            binding
                                .root,
                            responseApi.data as String?,
                            resources.getString(R.string.viya_information)
                        )
                    }
                    else -> {}
                }
            }
    }

    /**
     * A null response or a null or empty data list shows no_data_found instead of opening the
     * dropdown.
     */
    private fun showCategoryList(c: EnquiryListResponse?) {
        UiHelper.hideKeyboard(context)
        if (c != null && !c.data.isNullOrEmpty()) {
            setupCategoryDropdown(c)
        } else {
            UiHelper.showErrorDialogSafely(
                binding
                    .root,
                ViyaApp.getInstance().getString(R.string.no_data_found),
                resources.getString(R.string.connection)
            )
        }
    }

    /**
     * The progress view and the dropdown swap visibility, so exactly one of them is shown.
     */
    private fun showProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.categoryProgress.visibility = View.VISIBLE
            binding.categoryDropdown.visibility = View.GONE
        } else {
            binding.categoryProgress.visibility = View.GONE
            binding.categoryDropdown.visibility = View.VISIBLE
        }
    }

    /**
     * In progress, "" goes to remarks and 0 to categoryId; otherwise btNext is re-enabled,
     * View.GONE goes to categoryId and the submit label goes to remarks, and the bound layout
     * reacts to these fields.
     */
    private fun updateSubmitButton(inProgress: Boolean) {
        if (inProgress) {
            viewModel.remarks.setValue("")
            viewModel.categoryId.setValue(0)
        } else {
            binding.btNext.isEnabled = true
            viewModel.categoryId.setValue(View.GONE)
            viewModel.remarks.setValue(getActivity()?.getString(R.string.submit))
        }
    }

    private fun setupCategoryDropdown(f: EnquiryListResponse) {
        // The adapter is null when the fragment has no context, and setAdapter then receives null.
        val spinnerItemAdapter = context?.let {
                SpinnerItemAdapter(
                    it,
                    R.layout.item_list,
                    f.data as List<EnquiryListResponse.Enquiry>
                )
            }
        binding.categoryAutoCompleteTextView.setAdapter<SpinnerItemAdapter?>(spinnerItemAdapter)
        binding.categoryAutoCompleteTextView.isCursorVisible = false
        // The list opens at once and takes focus, so the user picks a category straight after
        // loading.
        binding.categoryAutoCompleteTextView.showDropDown()
        binding.categoryAutoCompleteTextView.requestFocus()
        // A pick writes the chosen item's enquiryTitle to email and its enquiryOid to message; a
        // null item at that position writes null to both.
        binding.categoryAutoCompleteTextView.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, l: Long ->
                viewModel.email.setValue(
                    if (f.data != null && f.data!!.get(position) != null) f.data!!.get(position)!!.enquiryTitle else null
                )
                viewModel.message.setValue((f.data?.get(position)?.enquiryOid))
            }
    }

    /**
     * Same flow as showFieldError, but for the category dropdown, whose widget type differs.
     */
    private fun showCategoryError(view: RPAutoCompleteTextView, c: StatusData) {
        UiHelper.hideKeyboard(getActivity())
        UiHelper.showErrorDialogSafely(
            binding
                .root,
            c.data.toString(),
            resources.getString(R.string.incomplete_data)
        )
        view.requestFocus()
    }

    /**
     * Hides the keyboard so the dialog is not covered, shows the status data text titled
     * incomplete_data, then focuses the field.
     */
    private fun showFieldError(text: RPEditText, c: StatusData) {
        UiHelper.hideKeyboard(getActivity())
        UiHelper.showErrorDialogSafely(
            binding
                .root,
            c.data.toString(),
            resources.getString(R.string.incomplete_data)
        )
        text.requestFocus()
    }

    private fun prefillUserData() {
        // Built as "+" followed by the country code and the login id, so code "44" and id "7000"
        // give "+447000".
        viewModel.phoneNumber.setValue("+" + PreferenceStore.getSession().countryPhoneCode + PreferenceStore.getSession().userLoginId)
        viewModel.lastName.setValue(PreferenceStore.getSession().emailId)
        // A display name of a single space counts as no name, and firstName is set to null so the
        // field shows empty.
        if (UiHelper.getUserDisplayName().equals(" ", ignoreCase = true)) {
            viewModel.firstName.setValue(null)
        } else {
            viewModel.firstName.setValue(UiHelper.getUserDisplayName())
        }
    }

    fun setupBindings() {
        // Throws ClassCastException unless the host activity implements HideBottomNavigation.
        bottomNavigation = activity as HideBottomNavigation
        binding.lifecycleOwner = this
        binding.formViewModel = viewModel
        // Sets the idle submit state before any response arrives.
        updateSubmitButton(false)
        // The observers are tied to this fragment and added once, so a recreated view neither adds
        // a second set nor hands a new one the last event (a replayed CLICK_SUBMIT sends again).
        if (!viewModel.getResourceLiveData().hasObservers()) observeResponses()
        if (!viewModel.getStatus().hasObservers()) observeMessages()
        // Runs after formViewModel is bound, so the prefilled values appear in the form.
        prefillUserData()
    }

    override fun onDetach() {
        super.onDetach()
        // Hides the bottom navigation on the host once this fragment is detached.
        bottomNavigation.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeActivity.setStateAction(5)
    }

}
