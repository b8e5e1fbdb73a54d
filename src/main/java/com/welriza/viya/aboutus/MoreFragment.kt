/*
 * Builds the menu screen shown inside HomeActivity. It inflates the layout, fills in the
 * notification badge and version label, and sends each menu row click to a destination fragment
 * placed in the home container. Logout is the only flow that keeps state: a row click opens
 * logoutDialog, confirming it asks SecurityViewModel to check the connection and log out, and the
 * results arrive through forever-observers on the view model's resultObservable and
 * messageObservable. Some error outcomes register this fragment as the error-dialog callback, so
 * the dialog's OK comes back through onResult and finishes the logout through SessionManager.
 */
package com.welriza.viya.aboutus

import org.koin.java.KoinJavaComponent.inject
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.wasl.viya.app.R
import com.welriza.viya.account.viewmodel.SecurityViewModel
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.SummaryBinding2
import com.welriza.viya.firebase.ProfileAnalytics
import com.welriza.viya.coupon.detail.CouponListFragment
import com.welriza.viya.core.mapping.WriteUsFragment
import com.welriza.viya.faq.presentation.view.fragment.FaqFragment
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.SessionManager
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.notifications.view.NotificationListFragment
import com.welriza.viya.onboarding.welcome.WelcomeFragment
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment
import com.welriza.viya.settings.fragment.SettingsFragment
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment
import com.welriza.viya.util.alertDialog.ProgressDialog
import java.util.Objects
import kotlin.Lazy

/**
 * Handles clicks for every menu row through View.OnClickListener, and implements
 * CommonCallBackListner so HomeActivity can deliver error-dialog results to onResult.
 */
class MoreFragment : Fragment(), View.OnClickListener, CommonCallBackListner {

    /**
     * Resolved lazily through Koin, so the first .value access obtains the SecurityViewModel;
     * setupUi also hands that same instance to the layout's data binding.
     */
    val viewModel: Lazy<SecurityViewModel> = inject(SecurityViewModel::class.java)
    private var binding: SummaryBinding2? = null
    /**
     * Only showLogoutDialog creates this dialog. The observers, setLoading and
     * handleDialogCallback all dereference it with !!, so they rely on the dialog having been
     * shown first.
     */
    private var logoutDialog: ProgressDialog? = null
    /**
     * Set in onAttach. It is used for navigation, analytics and the SessionManager logout.
     */
    private var context: Context? = null
    /**
     * Replaced on each click that needs arguments, so it holds the latest Bundle handed to a
     * destination fragment.
     */
    private var extras: Bundle? = null

    /**
     * Fills the screen from the session and the build config. It runs from onCreateView only after
     * binding has been inflated, because every step here dereferences binding.
     */
    private fun setupUi() {
        HomeActivity.setStateAction(3)
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel.value
        // Drops the existing observers if there are any, otherwise starts observing
        if (viewModel.value.resultObservable.hasObservers()) {
            viewModel.value.resultObservable.removeObservers(this)
        } else observeResponse()
        viewModel?.let {
            if (viewModel.value.messageObservable.hasObservers()) {
                viewModel.value.messageObservable.removeObservers(this)
            } else observeConnectivity()
        } ?: kotlin.run {
            observeConnectivity()
        }

        // An empty count or "0" hides the badge, so "0" gives GONE while "4" is shown as text. The
        // count is read from the session a second time when it is set.
        val value = PreferenceStore.getSession().notificationCount
        if (TextHelper.isNonEmpty(value)) {
            if (value.equals("0", ignoreCase = true)) {
                binding!!.notificationCount.visibility = View.GONE
            } else binding!!.notificationCount.text = PreferenceStore.getSession().notificationCount
        } else binding!!.notificationCount.visibility = View.GONE
        // A prod build shows the version label followed by the app version. Any other build type,
        // such as "debug", puts the build type name in front.
        if (getString(R.string.build_type).equals("prod", ignoreCase = true)) binding!!.textVersion.text =
            getString(R.string.version) + " " + AppUtils.getAppVersion()
        else binding!!.textVersion.text =
            getString(R.string.build_type) + " " + getString(R.string.version) + " " + AppUtils.getAppVersion()
    }

    private fun observeConnectivity() {
        // Only NO_INTERNET is acted on: it closes the logout dialog and shows statusData.data
        // under the connectivity title. Every other status is ignored apart from hiding the
        // keyboard.
        viewModel.value.messageObservable.observeForever(object : Observer<StatusData> {
            override fun onChanged(statusData: StatusData) {
                UiHelper.hideKeyboard(activity)
                if (statusData.status == ResultStatus.NO_INTERNET) {
                    logoutDialog!!.dismiss()
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        statusData.data.toString(),
                        resources.getString(R.string.connectivity)
                    )
                }
            }
        })
    }

    private fun observeResponse() {
        viewModel.value.resultObservable.observeForever(object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                UiHelper.hideKeyboard(activity)
                when (response.status) {
                    // LOADING puts the logout dialog into its loading state with empty text.
                    ResultStatus.LOADING -> {
                        setLoading(true)
                    }

                    ResultStatus.FAIL -> {
                        setLoading(false)
                        // For a failed logout, this fragment is registered as the error-dialog
                        // callback. Pressing OK on the dialog shown below then reaches onResult
                        // and handleDialogCallback, which completes the local logout.
                        if (response.error == ResultStatus.USER_LOGOUT) {
                            setLoading(false)
                            logoutDialog!!.dismiss()
                            UiHelper.setErrorDialogCallback(this@MoreFragment)
                        }
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data as String,
                            resources.getString(R.string.connection)
                        )
                    }

                    ResultStatus.SUCCESS -> {
                        // A successful logout closes the dialog and hands off to SessionManager. A
                        // SUCCESS carrying any other error value does nothing here.
                        if (response.error == ResultStatus.USER_LOGOUT) {
                            setLoading(false)
                            logoutDialog!!.dismiss()
                            SessionManager.logoutAsync(context, null)
                        }
                    }

                    // An auth failure asks the view model to refreshAndRetry with USER_LOGOUT as
                    // the action. Its later outcome comes back through this same observer.
                    ResultStatus.AUTH_FAIL -> {
                        setLoading(false)
                        viewModel.value.refreshAndRetry(ResultStatus.USER_LOGOUT, null)
                    }

                    // Compared with FAIL, this branch uses the viya_information title and converts
                    // the data with toString.
                    ResultStatus.FAIL_400 -> {
                        setLoading(false)
                        if (response.error == ResultStatus.USER_LOGOUT) {
                            logoutDialog!!.dismiss()
                            UiHelper.setErrorDialogCallback(this@MoreFragment)
                        }
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data.toString(),
                            resources.getString(R.string.viya_information)
                        )
                    }

                    else -> {
                        // Every status not listed above shows the data under the connection title,
                        // with the same USER_LOGOUT callback registration.
                        setLoading(false)
                        if (response.error == ResultStatus.USER_LOGOUT) {
                            logoutDialog!!.dismiss()
                            UiHelper.setErrorDialogCallback(this@MoreFragment)
                        }
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data.toString(),
                            resources.getString(R.string.connection)
                        )
                    }
                }
            }
        })
    }

    /**
     * Reached through onResult. A null apiResponse, or any status other than
     * ERROR_DIALOG_OK_CALLBACK, is ignored.
     */
    private fun handleDialogCallback(apiResponse: ApiResponse?) {
        if (apiResponse?.status == ResultStatus.ERROR_DIALOG_OK_CALLBACK) {
            logoutDialog!!.dismiss()
            SessionManager.logoutAsync(context, null)
        }
    }

    /**
     * Any existing dialog is dismissed and dropped first, so only one logout dialog is on screen
     * and the observers refer to the newest one.
     */
    private fun showLogoutDialog() {
        if (logoutDialog != null) {
            logoutDialog!!.dismiss()
            logoutDialog = null
        }
        logoutDialog = ProgressDialog(
            getContext(),
            getString(R.string.log_out),
            getString(R.string.want_to_logout),
            null,
            true
        )
        val window = logoutDialog!!.window
        // Throws NullPointerException if the dialog has no window, before its background is set.
        Objects.requireNonNull(window)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        logoutDialog!!.setYesButtonText(resources.getString(R.string.cancel))
        logoutDialog!!.setNoButtonText(resources.getString(R.string.yes))
        logoutDialog!!.setCancelable(false)
        logoutDialog!!.show()
        // Confirming starts checkConnectionAndLogout. Its progress and outcome arrive through
        // observeResponse and observeConnectivity, which drive this same dialog.
        logoutDialog!!.setYesCallback(object : ProgressDialog.SecondCallcack {
            override fun onYes() {
                viewModel.value.checkConnectionAndLogout()
            }

        })
        logoutDialog!!.setNoCallback(object : ProgressDialog.FirstCallcack {
            override fun onNo() {
                logoutDialog!!.dismiss()
            }
        })
    }

    /**
     * Entering the loading state passes empty text; leaving it restores the logout label on the
     * dialog.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) logoutDialog!!.setLoading(isLoading, "")
        else logoutDialog!!.setLoading(isLoading, resources.getString(R.string.logout))
    }

    /**
     * Every row reports to this fragment's onClick, which picks the action by view id.
     */
    private fun setClickListeners() {
        binding!!.textLogout.setOnClickListener(this)
        binding!!.textMyProfile.setOnClickListener(this)
        binding!!.textFaqs.setOnClickListener(this)
        binding!!.textSettings.setOnClickListener(this)
        binding!!.textBenefits.setOnClickListener(this)
        binding!!.textWriteToUs.setOnClickListener(this)
        binding!!.textNotifications.setOnClickListener(this)
        binding!!.textBookingsTransaction.setOnClickListener(this)
        binding!!.textChangePin.setOnClickListener(this)
        binding!!.textAboutUs.setOnClickListener(this)
        binding!!.textVouchers.setOnClickListener(this)
        binding!!.textPasses.setOnClickListener(this)
    }

    /**
     * Replaces the content of R.id.home_container with the given fragment, passing 3, the same
     * value setupUi gives to HomeActivity.setStateAction.
     */
    fun navigateTo(fragment: Fragment) {
        FragmentNavigator.replaceFragment(
            context,
            fragment,
            R.id.home_container,
            3
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        UiHelper.disableSecureWindow(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        // The cast assumes the host is HomeActivity. Registering this fragment lets the activity
        // deliver dialog results to onResult.
        val act = activity as HomeActivity?
        act!!.setCallBackListener(this)
        setupUi()
        setClickListeners()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            // Detaches every child from the root's parent when there is one. It then clears the
            // view model's disposables, so anything held in them is dropped along with the view.
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeAllViews()
        }
        if (viewModel.value.disposables != null) viewModel.value.disposables!!.clear()
    }

    override fun onPause() {
        super.onPause()
        // Clears and drops the arguments on pause, so any later read of arguments in this fragment
        // sees null.
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    /**
     * HomeActivity calls this entry point; it forwards to handleDialogCallback.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        handleDialogCallback(apiResponse)
    }

    override fun onClick(v: View) {
        // Maps each row id to its action. An id not listed here does nothing.
        when (v.id) {
            R.id.textChangePin -> {
                navigateTo(ChangePinFragment())
            }

            R.id.textMyProfile -> {
                // Logs a profile tab event named for this screen before navigating.
                ProfileAnalytics.trackProfileEvent(
                    context,
                    "My_Profile_Tab",
                    "MoreScreen",
                    MoreFragment::class.java.simpleName, null, null, false, null
                )
                navigateTo(ProfileFragment())
            }

            R.id.textNotifications -> {
                navigateTo(NotificationListFragment())
            }

            R.id.textAboutUs -> {
                navigateTo(AboutUsFragment())
            }

            R.id.textBenefits -> {
                navigateTo(WelcomeFragment())
            }

            R.id.textWriteToUs -> {
                navigateTo(WriteUsFragment())
            }

            R.id.textFaqs -> {
                navigateTo(FaqFragment())
            }

            R.id.textSettings -> {
                navigateTo(SettingsFragment())
            }

            R.id.textLogout -> {
                showLogoutDialog()
            }

            // Passes and vouchers open the same CouponListFragment. Only the COMING_FROM value,
            // MY_PASSES or MY_VOUCHERS, tells them apart.
            R.id.textPasses -> {
                extras = Bundle()
                val fragment: Fragment = CouponListFragment()
                extras!!.putString("COMING_FROM", "MY_PASSES")
                fragment.arguments = extras
                navigateTo(fragment)
            }

            R.id.textVouchers -> {
                extras = Bundle()
                val fragment: Fragment = CouponListFragment()
                extras!!.putString("COMING_FROM", "MY_VOUCHERS")
                fragment.arguments = extras
                navigateTo(fragment)
            }

            // Bookings opens the transaction tabs with IS_COME_FROM set to DINE.
            R.id.textBookingsTransaction -> {
                extras = Bundle()
                val fragment: Fragment = TransactionTabsFragment()
                extras!!.putString("IS_COME_FROM", "DINE")
                fragment.arguments = extras
                navigateTo(fragment)
            }
        }
    }

}
