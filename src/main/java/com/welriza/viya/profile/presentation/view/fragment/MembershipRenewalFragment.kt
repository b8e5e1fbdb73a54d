/*
 * Shows the membership renewal screen. On first view creation it inflates the layout, wires the
 * buttons, subscribes to the view model's result stream and asks the view model to fetch the
 * renewal status. Each result goes to updateStatus, which switches between the shimmer placeholder
 * and the main layout, and a successful result's MembershipInfo2 message is rendered as HTML in a
 * WebView. Error dialogs register this fragment as their callback, so pressing OK returns through
 * onResult and goes back. The fetched membership is kept in a field so the not-renew button can
 * pass it on to the feedback fragment.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.welriza.viya.AppConstants
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.uiwidget.RPButton
import com.welriza.viya.databinding.ShimmerImageBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.booking.entity.MembershipInfo2
import com.welriza.viya.membership.viewmodel.MembershipRenewalViewModel
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R

class MembershipRenewalFragment : BaseFragment(), View.OnClickListener,
    CommonCallBackListner {

    /**
     * Host activity cached in onAttach; it is the context for navigation and HTML wrapping, and
     * initViewModel casts it to HideBottomNavigation.
     */
    private var activity: Activity? = null

    /**
     * Set in initViewModel and used in onPause, so onPause relies on onCreateView having run
     * first.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null

    /**
     * Kept across view recreation: onCreateView reuses it instead of inflating again, and
     * onDestroyView detaches its root without clearing the field.
     */
    private var binding: ShimmerImageBinding? = null


    private val viewModel: MembershipRenewalViewModel by viewModels()

    /**
     * Last membership from a SUCCESS result; it stays null until one arrives.
     */
    private var membership: MembershipInfo2? = null


    /**
     * Shimmer and success results count only when their error field equals
     * MEMBERSHIP_RENEWAL_STATUS, so results with those statuses from other requests are ignored.
     * Error, bad-request and auth-fail results are handled whatever their tag.
     */
    private fun observeRenewalStatus() {
        viewModel.getResultLiveData().observeForever(Observer { t ->
            UiHelper.hideKeyboard(getActivity())
            when (t.status) {
                ResultStatus.ON_SHOW_SHIMMER -> {
                    // Show loading indicator
                    if (t.error == ResultStatus.MEMBERSHIP_RENEWAL_STATUS) {
                        updateStatus(ResultStatus.ON_SHOW_SHIMMER, null)
                    }
                }

                ResultStatus.SUCCESS -> {
                    // Handle success case
                    if (t.error == ResultStatus.MEMBERSHIP_RENEWAL_STATUS) {
                        updateStatus(ResultStatus.SUCCESS, null)

                        // The data is cast to MembershipInfo2 or null; with null the main layout
                        // is already visible but no content is bound.
                        membership = t.data as MembershipInfo2?
                        membership?.let { bindRenewalContent(it) }
                    }
                }

                ResultStatus.ON_SHOW_ERROR -> {
                    // Display error message
                    updateStatus(ResultStatus.ON_SHOW_ERROR, null)
                    // The message text comes from t.data as a String, and the connection title
                    // sets this dialog apart from the bad-request one below. The callback
                    // registered next sends the dialog's OK press to onResult.
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        t.data as String?,
                        resources.getString(R.string.connection)
                    )
                    UiHelper.setErrorDialogCallback(this@MembershipRenewalFragment)

                }

                ResultStatus.AUTH_FAIL -> {
                    // Handle authentication failure
                    updateStatus(ResultStatus.ON_SHOW_ERROR, null)
                    // No dialog is shown here; the status is handed to the view model's
                    // auth-refresh handling.
                    viewModel.handleAuthRefresh(t.status)
                }

                ResultStatus.FAIL_400 -> {
                    // Handle bad request error
                    updateStatus(ResultStatus.ON_SHOW_ERROR, null)
                    // Same dialog flow as ON_SHOW_ERROR, but with the information title.
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        t.data as String?,
                        resources.getString(R.string.viya_information)
                    )
                    UiHelper.setErrorDialogCallback(this@MembershipRenewalFragment)

                }

                else -> {
                }
            }
        })

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the fragment comes back from the back stack, the retained binding is returned as
        // is, so initViewModel does not run and no second fetch starts. Only the home tab state is
        // set again.
        if (binding != null) {
            showHomeTab()
            return binding!!.root
        }

        binding = DataBindingUtil.inflate<ShimmerImageBinding>(
            inflater, getLayoutId(), container, false
        )

        // Setup UI or other initializations
        initViewModel()

        // Must follow inflation because the buttons are looked up by id inside
        // binding.renewalContent.
        setupClickListeners()

        showHomeTab()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes all views from the root's current parent, which frees the retained root to be
        // attached to a new container when onCreateView returns it again.
        binding?.root?.let { (it.parent as ViewGroup?)?.removeAllViews() }
        // Disposes the view model's subscriptions when the view is torn down.
        viewModel.getCompositeDisposable()?.dispose()
    }

    private fun showHomeTab() {
        HomeActivity.setStateAction(5)
    }

    override fun onResult(apiResponse: ApiResponse?) {
        // Only the error dialog's OK callback is acted on, by going back. apiResponse must not be
        // null.
        when (apiResponse!!.status) {
            ResultStatus.ERROR_DIALOG_OK_CALLBACK -> {
                getActivity()?.onBackPressed()

            }

            else -> {

            }
        }
    }

    /**
     * Later and close both go back. Renew-now opens RenewNowFragment in home_container, and
     * not-renew opens the feedback fragment in the same container.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.renew_later_btn -> {
                getActivity()?.onBackPressed()
            }

            R.id.renew_now_btn -> {
                FragmentNavigator.replaceFragment(
                    activity,
                    RenewNowFragment(),
                    R.id.home_container,
                    2
                )
            }

            R.id.not_renew_btn -> {
                val rateFeedBackFragment = FeedbackMembershipNotRenewFragment()
                val bundle = Bundle()
                // If no success has arrived yet, the feedback fragment gets an empty bundle rather
                // than no arguments.
                membership?.let { bundle.putParcelable("MEMBER_RES", it) }

                rateFeedBackFragment.arguments = bundle

                FragmentNavigator.replaceFragment(
                    activity,
                    rateFeedBackFragment,
                    R.id.home_container,
                    2
                )
            }

            R.id.close_renew_btn -> {
                getActivity()?.onBackPressed()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Relies on initViewModel having cast the host to HideBottomNavigation. If the host does
        // not implement that interface, the cast there throws before this point.
        hideBottomNavigation!!.onClose()
    }


    /**
     * The message is wrapped by TextHelper with the activity as context. The WebView and button
     * are looked up by AppConstants ids on each use, and each lookup asserts the view exists.
     */
    private fun bindRenewalContent(membershipData: MembershipInfo2) {
        val reason = membershipData.message

        val wrappedReason = TextHelper.wrapInHtmlStyle(reason, activity)
        // An alpha of 1 out of 255 makes the WebView background almost fully transparent.
        binding!!.renewalContent.findViewById<WebView>(AppConstants.webViewRenewal)!!
            .setBackgroundColor(Color.argb(1, 255, 255, 255))

        // Fixes text zoom at 100 percent for this WebView.
        binding!!.renewalContent.findViewById<WebView>(AppConstants.webViewRenewal)!!.settings.textZoom = 100

        // With a null base URL, relative links in the message have nothing to resolve against.
        binding!!.renewalContent.findViewById<WebView>(AppConstants.webViewRenewal)!!.loadDataWithBaseURL(
            null, wrappedReason, "text/html", "UTF-8", null
        )

        // isDiscontinue must not be null. When it is true the not-renew button is hidden;
        // otherwise it keeps the visibility set by the layout.
        if (membershipData.isDiscontinue!!) {
            binding!!.renewalContent.findViewById<RPButton>(AppConstants.notRenewBtn)!!.visibility = View.GONE
        }


    }


    private fun setupClickListeners() {
        binding!!.renewalContent.findViewById<RPButton>(AppConstants.renewLaterBtn)!!
            .setOnClickListener(this)
        binding!!.renewalContent.findViewById<RPButton>(AppConstants.notRenewBtn)!!
            .setOnClickListener(this)
        binding!!.renewalContent.findViewById<RPButton>(AppConstants.renewNowBtn)!!
            .setOnClickListener(this)

        binding!!.closeRenewBtn.setOnClickListener(this)
    }

    /**
     * Shimmer and main layout are shown one at a time. ON_SHOW_ERROR sets the same visibilities as
     * SUCCESS, and the message only replaces the error text when it is non-null, which no caller
     * here passes.
     */
    private fun updateStatus(status: ResultStatus, message: String?) {
        when (status) {
            ResultStatus.ON_SHOW_SHIMMER -> {
                // Show shimmer layout and hide other layouts
                binding!!.shimmerRenewalStatus.visibility = View.VISIBLE
                binding!!.layoutMainRenewal.visibility = View.GONE
                binding!!.errorConstraint.visibility = View.GONE
            }

            ResultStatus.SUCCESS -> {
                // Hide shimmer layout, show main layout, and hide error layout
                binding!!.shimmerRenewalStatus.visibility = View.GONE
                binding!!.layoutMainRenewal.visibility = View.VISIBLE
                binding!!.errorConstraint.visibility = View.GONE
            }

            ResultStatus.ON_SHOW_ERROR -> {
                // Hide shimmer layout, show main layout, and hide error layout
                binding!!.shimmerRenewalStatus.visibility = View.GONE
                binding!!.layoutMainRenewal.visibility = View.VISIBLE
                binding!!.errorConstraint.visibility = View.GONE

                // Update error message if provided
                message?.let {
                    binding!!.errorLayout.textError.text = it
                }
            }

            else -> {
                // Handle other cases if necessary
            }
        }
    }


    protected fun getLayoutId(): Int {
        return R.layout.fragment_membership_renewal
    }

    protected fun initViewModel() {
        // Cast at this point, so the host must implement HideBottomNavigation once the view is
        // first created.
        hideBottomNavigation = activity as HideBottomNavigation

        // Subscribes only when the live data has no active observer, so a repeated call does not
        // add a second observer.
        if (viewModel.getResultLiveData().hasActiveObservers()) {
            viewModel.getResultLiveData().removeObserver(Observer {})
        } else
            observeRenewalStatus()

        // Runs on each fresh inflation, after the observer is in place.
        viewModel.fetchRenewalStatusIfOnline()


    }


}
