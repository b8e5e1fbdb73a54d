/*
 * Shows a list of user profiles, lets the user pick one and then opens HomeActivity, passing on
 * the QR-code and deep-link extras this activity was started with. Profiles come from the
 * "PROFILE_LIST" intent extra in the local flow. When that extra is missing or has no items, the
 * remote flow calls checkConnectivity on the view model and waits for a profile list on
 * profileEvents. In the remote flow a tap sends the member id through saveProfile, and navigation
 * waits for a SUCCESS event tagged SELECT_PROFILE. In the local flow a tap writes the profile into
 * the stored session and navigates at once. The userClicked flag decides whether later load and
 * failure events use the full-screen shimmer and error states or only the small progress bar and a
 * dialog.
 */
package com.welriza.viya.home.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseActivity
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.databinding.LoadingListBinding
import com.welriza.viya.firebase.OtpAnalytics
import com.welriza.viya.home.presentation.view.adapter.SelectProfileAdapter
import com.welriza.viya.profile.data.model.request.MemberIdReq
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.coupon.model.ProfileResponse
import com.welriza.viya.barcode.cart.ProfileViewModel
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject

/**
 * The suppression covers the === comparisons of ResultStatus tags in observeResponses.
 */
@Suppress("DEPRECATED_IDENTITY_EQUALS")
class SelectProfileActivity : BaseActivity(), SelectProfileAdapter.ClickCallBack {

    /**
     * Set in onCreate before initData runs, and every later use dereferences it with !!, so no
     * method here may run before onCreate.
     */
    private var binding: LoadingListBinding? = null
    private var profileAdapter: SelectProfileAdapter? = null
    private val viewModel: ProfileViewModel? by inject<ProfileViewModel>()
    /**
     * Filled from the intent extra or from a PROFILE_LIST response, then handed to the adapter.
     */
    private var profileList: List<UserProfile>? = null
    /**
     * True when profiles had to be fetched. onProfileClick uses it to choose between a saveProfile
     * request and a local session write, and onBackPressed uses it to decide whether to reopen
     * HomeActivity.
     */
    private var remoteFlow = false
    /**
     * Set to true on the first tap and never reset in this class, so every later event takes the
     * tap branches.
     */
    private var userClicked = false
    /**
     * These three values are copied from the launching intent and forwarded unchanged to
     * HomeActivity on both navigation paths.
     */
    private var comingFromQrCode = false
    private var deepLinkUrl: String? = null
    private var qrCodeFor = 0;


    /**
     * Only NO_INTERNET is acted on and every other status is ignored, but the keyboard is hidden
     * for every event.
     */
    private fun observeMessageStatus() {
        viewModel!!.resultEvents.observe(this) { messgeNotifyStatus ->
            UiHelper.hideKeyboard(this)
            when (messgeNotifyStatus.status) {
                ResultStatus.NO_INTERNET -> {
                    showScreenState(
                        ResultStatus.ON_SHOW_NO_INTERNET,
                        messgeNotifyStatus.data.toString()
                    )
                }

                else -> {
                }
            }

        }
    }

    /**
     * For SUCCESS events, response.error is used as a tag that says which request the event
     * answers: the profile list fetch or the profile selection.
     */
    private fun observeResponses() {
        viewModel!!.profileEvents.observe(this) { response ->
            when (response.status) {
                ResultStatus.LOADING -> {
                    // Before any tap a load shows the full shimmer; after a tap only the small
                    // progress bar appears, so the list stays visible.
                    if (!userClicked) {
                        showScreenState(ResultStatus.ON_SHOW_SHIMMER, null)
                    } else {
                        binding!!.progressSelectProfile.visibility = View.VISIBLE
                    }
                }

                ResultStatus.SUCCESS -> {
                    if (response.error === ResultStatus.PROFILE_LIST) {
                        showScreenState(ResultStatus.ON_SHOW_DATA, null)
                        val profileResponse = response.data as ProfileResponse?
                        AppUtils.saveFlag(true)
                        // The !! throws if a PROFILE_LIST success arrives with null data.
                        profileList = profileResponse!!.profileDetails
                        profileAdapter!!.profileList = profileList as List<UserProfile>
                    } else if (response.error === ResultStatus.SELECT_PROFILE) {
                        // Marks the session as a customer, records the analytics action and opens
                        // HomeActivity; this activity is not finished here.
                        val session = PreferenceStore.getSession()
                        session.isCustomerStatus = true
                        PreferenceStore.saveSession(session)
                        OtpAnalytics.trackUserAction(
                            this,
                            "SelectProfileScreen",
                            SelectProfileActivity::class.java.simpleName,
                            "OB_SelectProfile"
                        )
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.putExtra(
                            "COMMON_DATA_MODEL",
                            AppUtils.createCommonModel(110, null, "")
                        )
                        intent.putExtra("IS_COMING_FROM_QR_CODE", comingFromQrCode)
                        intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
                        intent.putExtra("QR_CODE_FOR", qrCodeFor)
                        startActivity(intent)
                    }
                }

                // After a tap, failures go to a dialog. Before any tap, they replace the screen
                // with the error layout.
                ResultStatus.FAIL -> {
                    if (userClicked) {
                        binding!!.progressSelectProfile.setVisibility(View.INVISIBLE)
                        // If the failure text matches the localized default_error string, ignoring
                        // case (for example the same text in different case), the resource string
                        // itself is shown. Otherwise the data is cast to String and shown as is.
                        if ((response.data.toString() != null) && response.data.toString()
                                .equals(
                                    ViyaApp.getInstance().getString(R.string.default_error),
                                    ignoreCase = true
                                )
                        ) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.getRoot(),
                                ViyaApp.getInstance().getString(R.string.default_error),
                                resources.getString(R.string.connection)
                            )
                        } else {
                            UiHelper.showErrorDialogSafely(
                                binding!!.getRoot(),
                                response.data as String?,
                                resources.getString(R.string.connection)
                            )
                        }
                    } else {
                        showScreenState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                    }
                }

                // After a tap, a 400 failure only hides the progress bar and shows no dialog.
                ResultStatus.FAIL_400 -> {
                    if (userClicked) {
                        binding!!.progressSelectProfile.visibility = View.INVISIBLE
                    } else {
                        showScreenState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                    }
                }

                // Handled the same way whether or not the user has tapped.
                ResultStatus.AUTH_FAIL -> {
                    viewModel!!.handleError(response.error)
                }

                else -> {
                    if (userClicked) {
                        binding!!.progressSelectProfile.visibility = View.INVISIBLE
                        UiHelper.showErrorDialogSafely(
                            binding!!.getRoot(),
                            getString(R.string.default_error),
                            resources.getString(R.string.connection)
                        )
                    } else {
                        showScreenState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                    }
                }
            }
        }
    }

    /**
     * The activity is passed twice and implements ClickCallBack, so taps arrive in onProfileClick.
     * This must run before anything assigns profileAdapter.profileList.
     */
    private fun setupRecycler() {
        profileAdapter = SelectProfileAdapter(this, this)
        binding!!.selectProfileRecycler.setAdapter(profileAdapter)
        binding!!.selectProfileRecycler.setLayoutManager(LinearLayoutManager(this))
    }

    /**
     * Each state sets the shimmer view directly and posts View visibility constants to three
     * LiveData fields of the view model. postValue delivers those values later on the main thread,
     * not at once.
     */
    private fun showScreenState(status: ResultStatus, message: String?) {
        when (status) {
            ResultStatus.ON_SHOW_DATA -> {
                hideShimmer()
                binding!!.shimmerViewProfile.visibility = View.GONE
                viewModel!!.countEvents.postValue(View.GONE)
                viewModel!!.errorEvents.postValue(View.VISIBLE)
                viewModel!!.loadingEvents.postValue(View.GONE)

            }

            // Same as ON_SHOW_ERROR except that the toolbar search icon is left as it is.
            ResultStatus.ON_SHOW_NO_INTERNET -> {
                hideShimmer()
                binding!!.shimmerViewProfile.visibility = View.GONE
                viewModel!!.countEvents.postValue(View.GONE)
                viewModel!!.errorEvents.postValue(View.GONE)
                viewModel!!.loadingEvents.postValue(View.VISIBLE)
                binding!!.errorLayout.textError.text = message
            }

            ResultStatus.ON_SHOW_ERROR -> {
                hideShimmer()
                binding!!.shimmerViewProfile.visibility = View.GONE
                viewModel!!.countEvents.postValue(View.GONE)
                viewModel!!.errorEvents.postValue(View.GONE)
                viewModel!!.loadingEvents.postValue(View.VISIBLE)
                binding!!.errorLayout.textError.text = message
                binding!!.toobar.imageSearch.visibility = View.GONE
            }

            // No message is used here. Statuses not listed below are ignored.
            ResultStatus.ON_SHOW_SHIMMER -> {
                binding!!.shimmerViewProfile.visibility = View.VISIBLE
                viewModel!!.countEvents.postValue(View.VISIBLE)
                viewModel!!.errorEvents.postValue(View.GONE)
                viewModel!!.loadingEvents.postValue(View.GONE)
            }

            else -> {}
        }
    }

    /**
     * stopShimmer is called only while the shimmer is running.
     */
    private fun hideShimmer() {
        if (binding!!.shimmerViewProfile.isShimmerStarted) {
            binding!!.shimmerViewProfile.stopShimmer()
        }
    }

    /**
     * The observers are registered before any request is started further down, so the first
     * LOADING event from checkConnectivity is observed.
     */
    fun initData() {
        binding!!.lifecycleOwner = this
        AppUtils.logDatabaseKey()
        //observe
        if (viewModel != null) {
            if (viewModel!!.profileEvents.hasActiveObservers()) {
                viewModel!!.profileEvents.removeObservers(this)
            } else {
                observeResponses()
            }
        } else {
            observeResponses()
        }
        if (viewModel != null) {
            if (viewModel!!.resultEvents.hasActiveObservers()) {
                viewModel!!.resultEvents.removeObservers(this)
            } else {
                observeMessageStatus()
            }
        } else {
            observeMessageStatus()
        }

        // The profile list is taken only when the extra exists; otherwise profileList keeps its
        // current value.
        if (intent != null) {
            if (intent.getParcelableArrayListExtra<Parcelable>("PROFILE_LIST") != null) {
                profileList =
                    intent.getParcelableArrayListExtra("PROFILE_LIST")
            }
            comingFromQrCode = intent.getBooleanExtra("IS_COMING_FROM_QR_CODE", false)
            deepLinkUrl = intent.getStringExtra("DEEP_LINK_URL")
            qrCodeFor = intent.getIntExtra("QR_CODE_FOR", 0)
        }
        // Creates the adapter that the list branch below fills.
        setupRecycler()
        if (profileList != null) {
            // Example: an intent carrying two profiles sets remoteFlow to false and shows them
            // without a request. An empty list, or no extra at all, starts the shimmer and the
            // remote fetch.
            if (TextHelper.hasItems(profileList)) {
                remoteFlow = false
                showScreenState(ResultStatus.ON_SHOW_DATA, null)
                AppUtils.saveFlag(true)
                profileAdapter!!.profileList = profileList as List<UserProfile>
            } else {
                remoteFlow = true
                showScreenState(ResultStatus.ON_SHOW_SHIMMER, null)
                viewModel!!.checkConnectivity()
            }
        } else {
            remoteFlow = true
            showScreenState(ResultStatus.ON_SHOW_SHIMMER, null)
            viewModel!!.checkConnectivity()
        }
        binding!!.toobar.toolbarTitle.visibility = View.VISIBLE
        binding!!.toobar.toolbarTitle.text = resources.getString(R.string.select_profile)
    }

    fun onPostInit() {
    }


    /**
     * The tap is recorded before the flow branch, so even a remote tap whose memberId is null
     * switches later events to the tap branches.
     */
    override fun onProfileClick(profile: UserProfile, bar: ProgressBar) {
        userClicked = true
        if (remoteFlow) {
            val memberId = profile?.memberId
            // A null memberId sends no request, and the screen stays as it is.
            if (memberId != null) {
                val profileReq = MemberIdReq()
                profileReq.setMemberId(memberId)
                viewModel!!.saveProfile(profileReq)
            }
        } else {
            // The profile is saved into the session first. The date of birth is then run through
            // DateUtils2.convertDate with the same pattern for input and output, and the session
            // is saved again.
            val session = PreferenceStore.getSession()
            session.profileRes = profile
            PreferenceStore.saveSession(session)
            AppUtils.saveFlag(true)
            val dateOfBirth = profile?.dateOfBirth
            if (session.profileRes != null) {
                session.profileRes!!.dateOfBirth =
                    DateUtils2.convertDate("dd-MM-yyyy", "dd-MM-yyyy", dateOfBirth)
            }
            PreferenceStore.saveSession(session)
            AppUtils.saveFlag(false)
            // Unlike the remote path, navigation here does not wait for any server reply.
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra(
                "COMMON_DATA_MODEL",
                AppUtils.createCommonModel(126, null, "")
            )
            intent.putExtra("IS_COMING_FROM_QR_CODE", comingFromQrCode)
            intent.putExtra("DEEP_LINK_URL", deepLinkUrl)
            intent.putExtra("QR_CODE_FOR", qrCodeFor)
            startActivity(intent)
        }
    }

    /**
     * In the local flow, the default back handling is followed by a fresh HomeActivity start and
     * finish. In the remote flow, only the default handling runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!remoteFlow) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_profile)
        initData()
        onPostInit()
    }

    /**
     * Clears every extra and the data URI of this activity's intent, so code that later reads this
     * intent sees neither the profile list nor the QR and deep-link values.
     */
    override fun onPause() {
        super.onPause()

        if (intent != null) {
            intent.replaceExtras(Bundle())
        }
        intent.data = null
        AppUtils.saveFlag(false)
    }
}
