/*
 * Runs the form for asking a membership category change, binding it to MembershipCategoryViewModel
 * and reacting to two LiveData streams from that view model. The status stream turns view-model
 * events into hiding the keyboard, validating the comment or showing error dialogs. The result
 * stream puts the submit button into and out of its loading state, and a successful change ends in
 * a modal dialog that goes back. The activity stored in onAttach is cast to HideBottomNavigation
 * during onViewCreated, and onResume, which comes later, calls onClose on it.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.InputFormBinding
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.membership.viewmodel.MembershipCategoryViewModel
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R

class MembershipChangeCategoryFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onAttach from the attaching context and used for strings and as the host that hides
     * the bottom navigation.
     */
    private var activity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var binding: InputFormBinding? = null
    private val viewModel: MembershipCategoryViewModel by viewModels()
    private var dialog: CustomDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding!!.root
    }

    protected fun getLayoutId(): Int = R.layout.fragment_membership_change_category

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeAllViews()
        }
        // Disposes the view model's composite disposable, so the subscriptions it holds end with
        // the view.
        viewModel.getCompositeDisposable()?.dispose()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancel_category -> {
                getActivity()?.onBackPressed()
            }

            R.id.backConstraint -> {
                getActivity()?.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the bottom navigation again on every resume; the field is set by then because
        // onViewCreated runs before onResume.
        hideBottomNavigation!!.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBindingAndObservers()
        setupToolbar()
        setClickListeners()
    }

    protected fun setupBindingAndObservers() {
        // With the view lifecycle as owner, LiveData expressions in the layout update only while
        // the view exists.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel

        HomeActivity.setStateAction(5)
        hideBottomNavigation = activity as HideBottomNavigation?

        if (viewModel != null && viewModel.getResultLiveData().hasObservers()) viewModel.getResultLiveData().removeObservers(this)
        else observeResponseApi()
        if (viewModel != null && viewModel.getStatusLiveData().hasObservers()) viewModel.getStatusLiveData().removeObservers(this)
        else observeNotifyStatus()
    }

    protected fun setClickListeners() {
        binding!!.cancelCategory.setOnClickListener(this)
        binding!!.toolbarContainer.backConstraint.setOnClickListener(this)
        binding!!.btnSubmitCategoryChange.setOnClickListener(this)
    }

    protected fun setupToolbar() {
        binding!!.toolbarContainer.toolbarTitle.text = getString(R.string.membership_category)
        binding!!.toolbarContainer.backConstraint.visibility = View.VISIBLE
    }

    private fun observeNotifyStatus() {
        // Bound to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.getStatusLiveData().observe(viewLifecycleOwner) { messgeNotifyStatus ->
            when (messgeNotifyStatus.status) {
                ResultStatus.HIDE_KEYBOARD -> UiHelper.hideKeyboard(getActivity())
                // A submit event from the layout is handed back to the view model as a validation
                // call.
                ResultStatus.CLICK_SUBMIT -> viewModel.validateComment()
                // The message comes from data through a string template, so a null data prints as
                // "null".
                ResultStatus.ERROR_COMMENT -> UiHelper.showErrorDialogSafely(
                    binding!!.root, "${messgeNotifyStatus.data}",
                    resources.getString(R.string.viya_information)
                )

                ResultStatus.NO_INTERNET -> UiHelper.showErrorDialogSafely(
                    binding!!.root,
                    ViyaApp.getInstance().getString(R.string.internet_check),
                    resources.getString(R.string.connectivity)
                )

                else -> {}
            }
        }
    }

    private fun observeResponseApi() {
        viewModel.getResultLiveData().observe(viewLifecycleOwner) {
            // The error field serves as a request tag: LOADING, SUCCESS and FAIL change the submit
            // button only when it equals MEMBERSHIP_CHANGE_CATEGORY, so results of other requests
            // on this stream leave the button alone.
            when (it.status) {

                ResultStatus.LOADING -> {
                    UiHelper.hideKeyboard(context)
                    if (it.error == ResultStatus.MEMBERSHIP_CHANGE_CATEGORY) updateSubmitState(true)
                }

                ResultStatus.SUCCESS -> {
                    UiHelper.hideKeyboard(context)
                    if (it.error == ResultStatus.MEMBERSHIP_CHANGE_CATEGORY) {
                        updateSubmitState(false)
                        showSuccessDialog()
                    }
                }

                ResultStatus.FAIL -> {
                    UiHelper.hideKeyboard(context)
                    if (it.error == ResultStatus.MEMBERSHIP_CHANGE_CATEGORY) updateSubmitState(
                        false
                    )
                    // Unlike the button reset above it, this dialog appears for any FAIL, whatever
                    // its tag.
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        it.data as String?,
                        resources.getString(R.string.connection)
                    )
                }

                ResultStatus.FAIL_400 -> {
                    UiHelper.hideKeyboard(getActivity())
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        it.data as String?,
                        resources.getString(R.string.viya_information)
                    )
                }

                // The tag is passed on for the auth refresh, and nothing happens when it is null.
                ResultStatus.AUTH_FAIL -> it.error?.let { errorStatus ->
                    viewModel.handleAuthRefresh(errorStatus)
                }

                else -> {}
            }
        }
    }

    /**
     * Example: a tagged LOADING calls this with true, which blanks and disables submit, disables
     * cancel and shows the progress; the matching SUCCESS or FAIL calls it with false, which
     * restores the submit label, enables both and hides the progress.
     */
    private fun updateSubmitState(isLoading: Boolean) {
        if (isLoading) {
            binding!!.btnSubmitCategoryChange.text = ""
            binding!!.btnSubmitCategoryChange.isEnabled = false
            binding!!.cancelCategory.isEnabled = false
            binding!!.btnSubmitCategoryChange.visibility = View.VISIBLE
            binding!!.progressProceedChange.visibility = View.VISIBLE
        } else {
            binding!!.btnSubmitCategoryChange.text = activity?.getString(R.string.submit)
            binding!!.btnSubmitCategoryChange.isEnabled = true
            binding!!.cancelCategory.isEnabled = true
            binding!!.btnSubmitCategoryChange.visibility = View.VISIBLE
            binding!!.progressProceedChange.visibility = View.GONE
        }
    }

    private fun showSuccessDialog(){
        // Dismisses any earlier success dialog so two cannot stack.
        dialog?.dismiss()
        dialog = CustomDialog(getActivity(), null, activity?.getString(
            R.string.change_category_success_dialog_msg) ,null, false)
        // Clears the window's default background so only the dialog layout's own background shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(/* color = */ Color.TRANSPARENT))
        dialog!!.setSingleButtonText(resources.getString(R.string.OK))
        // Not cancelable, so the OK button is the only way out.
        dialog!!.setCancelable(false)
        dialog!!.show()

        // OK first goes back through the host activity, then dismisses the dialog held in the
        // field.
        dialog!!.setOkCallback(object: CustomDialog.OkCallcack{
            override fun onOk() {
                getActivity()?.onBackPressed()
                dialog!!.dismiss()
            }
        })
    }
}
