/*
 * Shows the about-us entries loaded through the injected AuthViewModel, with a search toolbar and
 * shimmer, data, error and no-internet states. initViews attaches observers to resultLive1 and
 * messageLive, shows the shimmer, calls checkConnection and builds the adapter. The response
 * observer then does one of three things: with exactly one entry it opens the detail screen
 * directly, with more it fills the adapter, and otherwise it shows an error. Typing in the search
 * field filters the adapter, which reports the match count back through onResultCount. The binding
 * is kept in a field, so a later onCreateView returns the existing root and skips all setup.
 */
package com.welriza.viya.aboutus

import org.koin.java.KoinJavaComponent.inject
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ClickItemListener
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.ShimmerSearchBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.model.content.AboutUs
import com.welriza.viya.model.content.AboutUsResponse
import com.welriza.viya.more.presentation.view.adapter.AboutUsAdapter
import com.welriza.viya.account.viewmodel.AuthViewModel
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R

class AboutUsFragment : BaseFragment(), ClickItemListener, AboutUsAdapter.SearchResultListener,
    View.OnClickListener {
    /**
     * Set in onAttach, which runs before onCreateView, so initViews can cast it to
     * HideBottomNavigation.
     */
    private var activity: Activity? = null
    private var comingFrom: String? = null
    /**
     * Holds the last successful list so that setupRecycler and a search cancel can restore the
     * full, unfiltered data.
     */
    var aboutUsList: List<AboutUs>? = null
    private var adapter: AboutUsAdapter? = null
    private var binding: ShimmerSearchBinding? = null
    /**
     * Resolved through Koin on first access to value; every state change in this screen goes
     * through this instance.
     */
    val viewModelLazy: Lazy<AuthViewModel> = inject(AuthViewModel::class.java)
    private var hideBottomNavigation: HideBottomNavigation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A second view creation reuses the earlier binding, so initViews, observer setup and
        // setupRecycler do not run again.
        if (binding != null) return binding!!.root
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        initViews()
        setupToolbar()

        return binding!!.root
    }

    protected fun getLayoutId() = R.layout.fragment_aboutus

    protected fun setupToolbar() {
        binding!!.toobar.toolbarTitle.visibility = View.VISIBLE
        binding!!.toobar.imageSearch.visibility = View.GONE
        binding!!.toobar.imageSearch.setOnClickListener(this)
        binding!!.toobar.toolbarTitle.text = getResources().getString(R.string.about_us)
    }

    protected fun initViews() {
        // The host must implement HideBottomNavigation, because onResume dereferences this with
        // !!.
        hideBottomNavigation = activity as HideBottomNavigation?
        binding!!.setLifecycleOwner(this)
        binding!!.setViewModel(viewModelLazy.value)
        binding!!.toobarPrimary.visibility = View.VISIBLE
        binding!!.toobarSearch.visibility = View.GONE
        // Observers already attached: detach them from this owner instead of observing again
        if (viewModelLazy.value.resultLive1.hasObservers()) {
            viewModelLazy.value.resultLive1.removeObservers(this)
        } else {
            observeResponse()
        }
        if (viewModelLazy.value.messageLive.hasObservers()) {
            viewModelLazy.value.messageLive.removeObservers(this)
        } else {
            observeNotifyStatus()
        }
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(newText: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke re-filters the adapter, and the result arrives asynchronously in
                // onResultCount.
                adapter!!.filter.filter(newText)
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        // The shimmer state is set before checkConnection so the loader shows until a response or
        // NO_INTERNET status arrives.
        showState(ResultStatus.ON_SHOW_SHIMMER, null)
        viewModelLazy.value.checkConnection()
        // Runs after the observers are attached; if aboutUsList survived from earlier, the data
        // state and list are shown at once.
        setupRecycler()
    }

    private fun observeNotifyStatus() {
        viewModelLazy.value.messageLive.observe(this, Observer { messgeNotifyStatus ->
            when (messgeNotifyStatus.status) {
                ResultStatus.NO_INTERNET -> showState(
                    ResultStatus.ON_SHOW_NO_INTERNET,
                    getString(R.string.internet_check)
                )
                // A search cancel clears the query, swaps back to the primary toolbar and restores
                // the full list, which needs aboutUsList to be non-null.
                ResultStatus.CLICK_CANCEL -> {
                    binding!!.searchInput.setText("")
                    binding!!.toobarSearch.visibility = View.GONE
                    binding!!.toobarPrimary.visibility = View.VISIBLE
                    val slide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right)
                    slide.duration = 300
                    binding!!.toobarSearch.startAnimation(slide)
                    adapter!!.updateData(aboutUsList!!)
                    UiHelper.hideKeyboard(getActivity())
                }
                else -> {
                }
            }
        })
    }

    private fun observeResponse() {
        viewModelLazy.value.resultLive1.observe(this, Observer { response ->
            UiHelper.hideKeyboard(getActivity())
            when (response.status) {
                // A success is handled only when its error field equals ABOUT_US; any other
                // success on this LiveData does nothing. For example, 1 entry opens the detail
                // directly, 3 entries fill the list, and 0 or null show the not-found error.
                ResultStatus.SUCCESS -> if (response.error == ResultStatus.ABOUT_US) {
                    // The data state is set first; the empty-list branch below overrides it with
                    // the error state.
                    showState(ResultStatus.ON_SHOW_DATA, null)
                    aboutUsList = (response!!.data as AboutUsResponse?)!!.aboutUs
                    if (TextHelper.hasItems(aboutUsList) && aboutUsList!!.size == 1) {
                        openDetail(aboutUsList!![0], true)
                    } else if (TextHelper.hasItems(aboutUsList) && aboutUsList!!.size > 1) {
                        adapter!!.updateData(aboutUsList!!)
                        adapter!!.setSearchResultListener(this)
                    } else {
                        showState(ResultStatus.ON_SHOW_ERROR, activity!!.getString(R.string.no_about_us_found))
                    }
                }
                ResultStatus.ERROR_LAYOUT -> showState(ResultStatus.ON_SHOW_ERROR, getString(R.string.no_about_us_found))
                ResultStatus.FAIL_400 -> showState(
                    ResultStatus.ON_SHOW_ERROR,
                    response!!.data as String?
                )
                // An auth failure only asks the view model to refresh the session and leaves the
                // current display state unchanged.
                ResultStatus.AUTH_FAIL -> viewModelLazy.value.refreshSession()
                ResultStatus.FAIL -> showState(ResultStatus.ON_SHOW_ERROR, response!!.data.toString())
                ResultStatus.LOADING -> showState(ResultStatus.ON_SHOW_SHIMMER, null)
                else -> showState(ResultStatus.ON_SHOW_ERROR, response!!.data.toString())
            }
        })
    }

    override fun onItemClick(data: Any, position: Int) {
        openDetail(data as AboutUs, false)
    }

    /**
     * Resets the search field and the toolbars before replacing this screen in home_container with
     * the detail fragment.
     */
    private fun openDetail(aboutUs: AboutUs?, isDirectOnResponse: Boolean) {
        binding!!.searchInput.setText("")
        binding!!.toobarPrimary.visibility = View.VISIBLE
        binding!!.toobarSearch.visibility = View.GONE
        val detailFragment: Fragment = AboutUsDetailFragment()
        val bundle = Bundle()
        bundle.putParcelable("ABOUT_US_DETAIL", aboutUs)
        // Marks the detail as opened automatically from a single-entry response rather than from a
        // tap.
        if (isDirectOnResponse) bundle.putString("IS_COME_FROM", "IS_DIRECT_ON_RESPONSE")
        detailFragment.setArguments(bundle)
        FragmentNavigator.replaceFragment(
            getActivity(),
            detailFragment,
            R.id.home_container,
            2
        )
    }

    private fun setupRecycler() {
        adapter = AboutUsAdapter(this)
        binding!!.faqRecycler.adapter = adapter
        binding!!.faqRecycler.layoutManager = LinearLayoutManager(getActivity())
        if (aboutUsList != null) {
            showState(ResultStatus.ON_SHOW_DATA, "")
            adapter!!.updateData(aboutUsList!!)
        }
    }

    /**
     * Zero matches show the not-found message, and any positive count shows the list. The text
     * comes from the application instance rather than this fragment's context.
     */
    override fun onResultCount(filterCount: Int) {
        if (filterCount > 0) showState(
            ResultStatus.ON_SHOW_DATA,
            ""
        ) else showState(
            ResultStatus.ON_SHOW_ERROR,
            ViyaApp.getInstance().getString(R.string.no_about_us_found)
        )
    }

    /**
     * Maps a display state onto the view model's progressState, attemptState and counterState
     * values. Only the error and no-internet states write the error text, and only the error state
     * hides the search icon. Any other status is ignored.
     */
    private fun showState(status: ResultStatus, message: String?) {
        when (status) {
            ResultStatus.ON_SHOW_ERROR -> {
                hideShimmer()
                viewModelLazy.value.progressState.setValue(View.GONE)
                viewModelLazy.value.attemptState.setValue(View.GONE)
                viewModelLazy.value.counterState.setValue(View.VISIBLE)
                binding!!.errorLayout.textError.text = message
                binding!!.toobar.imageSearch.visibility = View.GONE
            }
            ResultStatus.ON_SHOW_SHIMMER -> {
                viewModelLazy.value.progressState.setValue(View.VISIBLE)
                viewModelLazy.value.attemptState.setValue(View.GONE)
                viewModelLazy.value.counterState.setValue(View.GONE)
            }
            ResultStatus.ON_SHOW_DATA -> {
                hideShimmer()
                viewModelLazy.value.progressState.setValue(View.GONE)
                viewModelLazy.value.attemptState.setValue(View.VISIBLE)
                viewModelLazy.value.counterState.setValue(View.GONE)
            }
            ResultStatus.ON_SHOW_NO_INTERNET -> {
                hideShimmer()
                viewModelLazy.value.progressState.setValue(View.GONE)
                viewModelLazy.value.attemptState.setValue(View.GONE)
                viewModelLazy.value.counterState.setValue(View.VISIBLE)
                binding!!.errorLayout.textError.text = message
            }
            else -> {
            }
        }
    }

    fun hideShimmer() {
        // Stops the shimmer only if it is running, so repeated calls from showState are harmless.
        if (binding!!.shimmerViewFaq.isShimmerStarted) binding!!.shimmerViewFaq.stopShimmer()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's pending disposables when the view is torn down, while the view
        // model itself stays referenced by this fragment.
        if(viewModelLazy.value.disposables!=null){
            viewModelLazy.value.disposables!!.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        // Arguments are dropped on the first pause, so a later onViewCreated finds no COMING_FROM
        // value and falls to the default action.
        if (getArguments() != null) {
            getArguments()?.clear()
            setArguments(null)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The search icon slides the search toolbar in over the primary toolbar; the cancel
            // status in observeNotifyStatus reverses this.
            R.id.image_search -> {
                val slide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right)
                slide.duration = 300
                binding!!.toobarSearch.startAnimation(slide)
                binding!!.toobarSearch.visibility = View.VISIBLE
                binding!!.toobarPrimary.visibility = View.GONE
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getArguments() != null) comingFrom = getArguments()?.getString("COMING_FROM")
        // The origin is compared ignoring case: notification gives 27, notification listing gives
        // 5, and anything else, null included, gives 31.
        if (comingFrom != null && comingFrom.equals("COMING_FROM_NOTIFICATION", ignoreCase = true)
        ) HomeActivity.setStateAction(27) else if (comingFrom != null && comingFrom.equals(
                "COMING_FROM_NOTIFICATION_LISTING",
                ignoreCase = true
            )
        ) HomeActivity.setStateAction(5) else HomeActivity.setStateAction(31)
    }
    override fun onResume() {
        super.onResume()
        // The bottom navigation is hidden on every resume, because returning from the detail
        // screen resumes this fragment again.
        hideBottomNavigation!!.hide()
    }
}
