/*
 * Loads and shows a list of update items for an outlet or a course, read from an ApiResponse
 * passed in the arguments. onViewCreated reads that response and calls bindData, which wires the
 * data binding, builds the RecyclerView adapter and subscribes to responseLiveData. It then gives
 * the view model a partner id and a release type and calls checkInternet. The observer turns each
 * Resource status into a loading shimmer, list items, an inline error or a dialog. Tapping an item
 * comes back through onResult, which opens NewsDetailFragment.
 */
package com.welriza.viya.location.outlet.list

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.HeaderListBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.model.NewsItem
import com.welriza.viya.home.adapter.UpdatesAdapter
import com.welriza.viya.outlet.result.HeaderViewModel
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

/**
 * Acts as the adapter's CommonCallBackListner, so item taps reach onResult, and as the toolbar
 * back button's click listener.
 */
class UpdatesFragment2 : BaseFragment(), CommonCallBackListner, View.OnClickListener {
    var binding: HeaderListBinding? = null
    /**
     * Koin resolves the view model on the first read of value; every later use goes through this
     * same Lazy.
     */
    private val viewModel: Lazy<HeaderViewModel?> =
        KoinJavaComponent.inject<HeaderViewModel>(HeaderViewModel::class.java)
    var adapter: UpdatesAdapter? = null
    private var updates: List<NewsItem?>? = null
    private var commonData: ApiResponse? = null

    /**
     * Set in onAttach and used for strings, hiding the keyboard and navigation; the cast throws if
     * the host context is not an Activity.
     */
    private var activity: Activity? = null
    /**
     * Copied from commonData.code and read once in bindData; it stays 0 when no response was
     * passed.
     */
    private var sourceType = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<HeaderListBinding>(
            inflater, layoutId, viewGroup, false
        )
        // Every later method dereferences binding with !!, so they rely on this inflation having
        // run first.
        return binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            val bundleData = arguments
            // The incoming request is the ApiResponse stored under the "COMMON_DATA_MODEL" key.
            commonData = bundleData?.getParcelable<ApiResponse>("COMMON_DATA_MODEL")
        }
        // Without a response, sourceType stays 0, bindData picks state action 5 and no request is
        // started.
        if (commonData != null) sourceType =
            commonData!!.code
        bindData()
        setupToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's disposables when the view goes away, so work it tracks is
        // dropped with the view.
        if (viewModel.value!!.disposables != null
        ) {
            viewModel.value!!.disposables.clear()
        }
    }

    override fun onPause() {
        super.onPause()

        // Clearing the arguments means a later onViewCreated finds none and leaves the previous
        // commonData field untouched, so the request is sent again with the same values.
        if (arguments != null) {
            val bundle: Bundle? = arguments
            bundle?.clear()
            setArguments(null)
        }
    }

    val layoutId: Int
        get() = R.layout.updates_fragment_layout

    fun bindData() {
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel.value)

        // For example, code -2 sets state action 27; any other code, including the default 0, sets
        // 5.
        if (sourceType == -2) {
            HomeActivity.setStateAction(27)
        } else {
            HomeActivity.setStateAction(5)
        }
        setupRecyclerView()

        // If responseLiveData already has observers, this pass only removes those owned by this
        // fragment and registers none. With no observers, it subscribes through observeUpdates.
        if (viewModel.value != null) {
            if (viewModel.value!!.responseLiveData.hasObservers()) {
                viewModel.value!!.responseLiveData.removeObservers(this)
            } else {
                observeUpdates()
            }
        } else {
            observeUpdates()
        }
        if (commonData != null) {
            // OUTLET_DETAIL_SCREEN selects type "OUTLET" and every other status selects "COURSE".
            // Both use the response data's string form as the partner id, so null data becomes
            // "null".
            if (commonData!!.status == ResultStatus.OUTLET_DETAIL_SCREEN) {
                val data: Any? = commonData!!.data
                viewModel.value!!.setPartnerId("" + data)
                viewModel.value!!.setPressReleaseType("OUTLET")
                viewModel.value!!.checkInternet()
            } else {
                val data: Any? = commonData!!.data
                viewModel.value!!.setPartnerId("" + data)
                viewModel.value!!.setPressReleaseType("COURSE")
                viewModel.value!!.checkInternet()
            }
        }
        // Builds a second adapter, replacing the one from the earlier call; items are restored
        // only when updates is non-null.
        setupRecyclerView()

    }

    override fun onClick(view: View) {
        activity!!.onBackPressed()
    }

    private fun observeUpdates() {
        // Bound to viewLifecycleOwner, so updates stop reaching this observer once the view is
        // destroyed.
        viewModel.value!!.responseLiveData.observe(viewLifecycleOwner, object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                UiHelper.hideKeyboard(activity)
                when (response.status) {
                    ResultStatus.LOADING -> {
                        setLoadingState(true)
                    }

                    ResultStatus.SUCCESS -> {
                        // A SUCCESS is shown only when its error field equals PRESS_RELEASE; other
                        // successes change nothing here.
                        if (response.error == ResultStatus.PRESS_RELEASE) {
                            setLoadingState(false)
                            val list = response.data
                            // The data must be a list of NewsItem, or the cast throws.
                            adapter!!.items = list as List<NewsItem>
                        }
                    }

                    ResultStatus.ERROR_LAYOUT -> {
                        setLoadingState(false)
                        viewModel.value!!.errorVisibility.setValue(View.VISIBLE)

                        val textErrorMessage = binding!!.errorLayout.textError
                        // On ERROR_LAYOUT the data is the message text shown in the inline error
                        // layout.
                        textErrorMessage.setText(response.data as String?)
                    }

                    ResultStatus.FAIL -> {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data as String?,
                            resources.getString(R.string.connection)
                        )
                    }

                    ResultStatus.NO_INTERNET -> {
                        setLoadingState(false)
                        // Passes the internet_check string, which showErrorMessage matches to its
                        // connectivity dialog.
                        showErrorMessage(activity!!.getString(R.string.internet_check))
                    }

                    ResultStatus.FAIL_400 -> {
                        setLoadingState(false)
                        showErrorMessage(response.data as String?)
                    }

                    ResultStatus.AUTH_FAIL -> {
                        // An auth failure only ends the loading state and shows no message.
                        setLoadingState(false)
                    }

                    else -> {
                        setLoadingState(false)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            ViyaApp.getInstance().getString(R.string.default_error),
                            resources.getString(R.string.connection)
                        )
                    }
                }
            }
        })
    }

    private fun setLoadingState(isLoading: Boolean) {
        // The else branch always receives GONE here.
        val visibility = if (isLoading) View.VISIBLE else View.GONE

        if (isLoading) {
            // Loading also hides any earlier inline error before the shimmer starts.
            viewModel.value!!.loadingVisibility.setValue(View.VISIBLE)
            viewModel.value!!.errorVisibility.setValue(View.GONE)
            binding!!.shimmerViewUpdates.startShimmer()
        } else {
            viewModel.value!!.loadingVisibility.setValue(visibility)
            hideShimmer()
        }
    }

    override fun onResult(response: ApiResponse?) {
        // Reached when the adapter reports a tap. The item goes to the detail fragment under
        // "NEWS_UPDATE_DETAIL".
        val fragment: Fragment = NewsDetailFragment()
        val extras = Bundle()
        // The response must be non-null. Its data must be a NewsItem or null, otherwise the
        // cast throws ClassCastException.
        extras.putParcelable("NEWS_UPDATE_DETAIL", response!!.data as NewsItem?)
        fragment.setArguments(extras)
        openFragment(fragment)
    }

    private fun openFragment(fragment: Fragment?) {
        // Replaces the content of home_container; the trailing 3 is passed unchanged to
        // FragmentNavigator.
        FragmentNavigator.replaceFragment(this.activity, fragment, R.id.home_container, 3)
    }

    private fun setupRecyclerView() {
        // Each call creates a new adapter that reports taps back to this fragment.
        adapter = UpdatesAdapter(this)
        binding!!.updatesRecycler.layoutManager = LinearLayoutManager(activity)
        binding!!.updatesRecycler.adapter = adapter

        if (updates != null) {
            adapter!!.items = updates as List<NewsItem>
        }
    }

    fun setupToolbar() {
        binding!!.toobarContainer.backConstraint.visibility = View.VISIBLE
        // The back area sends its click to onClick, which calls the activity's onBackPressed.
        binding!!.toobarContainer.backConstraint.setOnClickListener(this)

        binding!!.toobarContainer.toolbarTitle.visibility = View.VISIBLE
        binding!!.toobarContainer.toolbarTitle.text = activity!!.getString(R.string.updates)
    }

    fun hideShimmer() {
        // Stops the shimmer only when it is running, so repeated non-loading states are harmless.
        if (binding!!.shimmerViewUpdates.isShimmerStarted) {
            binding!!.shimmerViewUpdates.stopShimmer()
        }
    }

    private fun showErrorMessage(errorMessage: String?) {
        // Matches the message case-insensitively against two known strings to pick the dialog
        // title. default_error uses the connection title, and internet_check uses the connectivity
        // title. Anything else, null included, is shown as it is under the viya_information title.
        if (errorMessage != null && errorMessage.equals(
                ViyaApp.getInstance().getString(R.string.default_error),
                ignoreCase = true
            )
        ) {
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                ViyaApp.getInstance().getString(R.string.default_error),
                resources.getString(R.string.connection)
            )
        } else if (errorMessage != null && errorMessage.equals(
                ViyaApp.getInstance().getString(R.string.internet_check),
                ignoreCase = true
            )
        ) {
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                ViyaApp.getInstance().getString(R.string.internet_check),
                resources.getString(R.string.connectivity)
            )
        } else {
            UiHelper.showErrorDialogSafely(
                binding!!.root, errorMessage, resources.getString(R.string.viya_information)
            )
        }
    }
}
