/*
 * Shows the settings screen: a switch that shows or hides a flow-laid-out list of notification
 * settings, the app version, and a no-internet message. setupViews, called from onCreateView,
 * binds the view model, registers observers on its response and message LiveData, asks for a
 * settings refresh and then creates the adapter. Successful responses are dispatched on their
 * error field, which acts as a tag for the request. User settings fill the adapter and switch, a
 * global setting triggers another refresh, and an offer-notification result redraws the list. Item
 * clicks go back to the view model through submitOfferNotification.
 */
package com.welriza.viya.settings.fragment

import org.koin.java.KoinJavaComponent.inject
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.databinding.SettingsBinding3
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.settings.presentation.view.adapter.SettingsAdapter
import com.welriza.viya.settings.response.UserSettingsResponse
import com.welriza.viya.settings.viewmodel.SettingsViewModel
import com.tt.util.flowLayout.FlowLayoutManager
import com.wasl.viya.app.R

/**
 * Implements the adapter's click callback, so toggles made in the list reach the view model from
 * here.
 */
class SettingsFragment : BaseFragment(), SettingsAdapter.ClickListner {
    /**
     * Holds the notification list from the latest USER_SETTINGS success. It stays null until one
     * arrives and is replaced, not merged, on each new one.
     */
    var notifications: List<UserSettingsResponse.UserNotificationSetting?>? = null
    private var binding: SettingsBinding3? = null
    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel by inject(SettingsViewModel::class.java)

    private var adapter: SettingsAdapter? = null
    private var hostActivity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null

    /**
     * Mirrors the offerNotification flag of the latest user settings, and is true only for a
     * case-insensitive YES.
     */
    private var notificationsEnabled = false
    private var lineAnimation: AnimatedVectorDrawable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not an Activity. setupViews later casts the same object
        // to HideBottomNavigation, so the host must implement that too.
        hostActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before setupViews and setupToolbar, since both dereference binding with !!.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        setupViews()
        setupToolbar()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeActivity.setStateAction(29)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.getDisposables().clear()
    }

    override fun onPause() {
        super.onPause()
        // Arguments are discarded on the first pause, so any later recreation of the view sees
        // null arguments.
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, so the bottom navigation stays
        // hidden while settings are shown. It depends on setupViews having set
        // hideBottomNavigation.
        hideBottomNavigation!!.hide()
    }

    fun getLayoutId() = R.layout.fragment_settings

    fun setupViews() {
        // With this nullable cast, a null host gives null, but a non-null host that does not
        // implement the interface throws.
        hideBottomNavigation = hostActivity as HideBottomNavigation?
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        binding!!.appVersionValueTxt.text = AppUtils.getAppVersion()

        // Only changes visibility; toggling the switch sends nothing to the view model. The switch
        // state itself comes from the loaded settings.
        binding!!.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding!!.settingsRecycler.visibility = View.VISIBLE
            } else {
                binding!!.settingsRecycler.visibility = View.GONE
            }
        }

        // An observer is attached only when the LiveData has none. If some are present, those
        // owned by this fragment are removed and no new observer is added in this pass.
        if (viewModel != null && viewModel.getResponseLiveData().hasObservers()) viewModel.getResponseLiveData().removeObservers(this)
        else observeSettings()

        if (viewModel != null && viewModel.getMessageLiveData().hasObservers()) viewModel.getMessageLiveData().removeObservers(this)
        else observeNotifyStatus()

        // Resets the shared visibility value to GONE; observeNotifyStatus sets it to VISIBLE on
        // NO_INTERNET.
        viewModel.getValueLiveData().value = View.GONE
        // The view lifecycle has not started yet, so any result set here reaches the observers
        // only once the view starts. By then setupRecycler has created the adapter.
        viewModel.refreshSettings() // initiate loading
        setupRecycler()
    }

    private fun observeNotifyStatus() {
        // The observer is tied to the view lifecycle, so it stops receiving updates and is
        // removed once the view is destroyed.
        viewModel.getMessageLiveData().observe(viewLifecycleOwner, Observer { messgeNotifyStatus: StatusData ->
            if (messgeNotifyStatus.status == ResultStatus.NO_INTERNET) {
                // Only NO_INTERNET shows the error state; other statuses leave the value as it is.
                viewModel.getValueLiveData().value = View.VISIBLE
                binding!!.noInternetLayout.textError.setText(R.string.internet_check)
            }
        })
    }

    private fun observeSettings() {
        viewModel.getResponseLiveData().observe(viewLifecycleOwner, Observer { response ->
            UiHelper.hideKeyboard(activity)

            // For SUCCESS, the error field names which request finished rather than carrying an
            // error.
            when (response.status) {
                ResultStatus.LOADING -> updateLoadingIndicator(true)
                ResultStatus.SUCCESS -> {
                    updateLoadingIndicator(false)
                    if (response.error == ResultStatus.USER_SETTINGS) {
                        (response.data as UserSettingsResponse?)?.apply {
                            this@SettingsFragment.notifications = notification
                            if (this@SettingsFragment.notifications != null) {
                                // The cast drops the nullable element type, and offerNotification
                                // is passed along with the list.
                                adapter!!.updateItems(this@SettingsFragment.notifications as List<UserSettingsResponse.UserNotificationSetting>, offerNotification)
                            }
                            notificationsEnabled = isYes(offerNotification)
                            // When this changes the checked state, the listener from setupViews
                            // shows or hides the list to match. For example, offerNotification
                            // "yes" gives true and makes the list visible.
                            binding!!.settingSwitch.isChecked = notificationsEnabled
                        }
                    } else if (response.error == ResultStatus.GLOBAL_SETTING) {
                        // Reloads user settings, which arrive later as a USER_SETTINGS success.
                        viewModel.refreshSettings()
                    } else if (response.error == ResultStatus.OFFER_NOTIFICATION_SETTING) {
                        adapter!!.notifyDataSetChanged()
                    }
                }
                ResultStatus.FAIL -> {
                    updateLoadingIndicator(false)

                    // Compares the data text case-insensitively with the default error string. A
                    // match shows that resource text; otherwise the data itself is shown as a
                    // String.
                    if (response.data.toString() != null && response.data.toString().equals(ViyaApp.getInstance().getString(R.string.default_error), true)) {
                        UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.getInstance().getString(R.string.default_error), resources.getString(R.string.connection))
                    } else {
                        UiHelper.showErrorDialogSafely(binding!!.root, response.data as String?, resources.getString(R.string.connection))
                    }
                }
                ResultStatus.AUTH_FAIL -> {
                    // Hands the tag to the view model for an auth refresh, with no indicator
                    // change and no dialog.
                    response.error?.let { viewModel.handleAuthRefresh(it) }
                }
                ResultStatus.FAIL_400 -> {
                    updateLoadingIndicator(false)
                    // A 400 response uses the information title instead of the connection title.
                    UiHelper.showErrorDialogSafely(binding!!.root, response.data.toString(), resources.getString(R.string.viya_information))
                }
                else -> {
                    updateLoadingIndicator(false)
                    UiHelper.showErrorDialogSafely(binding!!.root, response.data.toString(), resources.getString(R.string.connection))
                }
            }
        })
    }

    private fun updateLoadingIndicator(loading: Boolean) {
        // Animatable2 callbacks need API 23, so from M onward the animated line is used and older
        // devices fall back to the progress view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (loading) {
                binding!!.ivLine.visibility = View.VISIBLE
                // Set up an AnimationCallback to ensure continuous looping
                lineAnimation = binding!!.ivLine.background as AnimatedVectorDrawable
                // Clearing first stops repeated LOADING updates from stacking callbacks, each of
                // which would restart the animation.
                lineAnimation!!.clearAnimationCallbacks()
                lineAnimation!!.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        lineAnimation!!.start() // Ensure continuous looping
                    }
                })
                lineAnimation!!.start()
            } else {
                binding!!.ivLine.visibility = View.GONE
                // Uses null-aware calls because lineAnimation stays null if LOADING never reached
                // this branch.
                lineAnimation?.clearAnimationCallbacks()
                lineAnimation?.stop()
            }
        } else {
            if (loading) {
                binding!!.progressSetting.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the progress view's space in the layout, unlike the GONE used
                // for the line.
                binding!!.progressSetting.visibility = View.INVISIBLE
            }
        }
    }

    private fun setupRecycler() {
        // Passing this fragment as the listener routes item clicks to onItemClick.
        adapter = SettingsAdapter(this)
        binding!!.settingsRecycler.adapter = adapter

        val layoutManager = FlowLayoutManager()
        // Lets the RecyclerView take its size from the laid-out items when its dimensions wrap
        // content.
        layoutManager.setAutoMeasureEnabled(true)
        binding!!.settingsRecycler.layoutManager = layoutManager
    }

    fun setupToolbar() {
        binding!!.toobar.toolbarTitle.visibility = View.VISIBLE
        binding!!.toobar.toolbarTitle.text = resources.getString(R.string.settings)
    }

    override fun onItemClick(pos: Int, settingKey: String?, value: Boolean?) {
        // Only the key and new value are sent. The outcome comes back through the response
        // LiveData, where an OFFER_NOTIFICATION_SETTING success redraws the list.
        viewModel.submitOfferNotification(settingKey, value)
    }

    private fun isYes(value: String?): Boolean {
        // "yes" and "YES" both give true, while null, "NO" or any other text gives false.
        return value != null && value.equals("YES", true)
    }

}
