/*
 * Shows the list of FAQ categories from the view model's results stream. It shows a shimmer while
 * loading, an error panel on failure, and a search bar that filters the list as the user types.
 * onCreateView inflates the binding once and runs setupViews and setupToolbar, which register
 * observers, start the fetch and attach the adapter; a later onCreateView reuses the cached
 * binding and skips all of that. Results and messages arrive through LiveData observers that drive
 * updateViewState, which toggles three visibility values on the view model. Picking a category, or
 * receiving exactly one, replaces this screen with FaqQuestionFragment.
 */
package com.welriza.viya.faq.presentation.view.fragment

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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ClickItemListener
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.SearchListBinding
import com.welriza.viya.support.faq.model.response.FaqCategory
import com.welriza.viya.support.faq.model.response.FaqCategoryList
import com.welriza.viya.faq.presentation.view.adapter.FaqAdapter
import com.welriza.viya.booking.viewmodel.BookingListViewModel
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R

class FaqFragment : BaseFragment(), ClickItemListener, FaqAdapter.SearchResultListener,
    View.OnClickListener {
    /**
     * Resolved from Koin on the first access of value, so every viewModel.value call in this class
     * refers to the same instance.
     */
    private val viewModel: Lazy<BookingListViewModel> =
        inject(BookingListViewModel::class.java)
    /**
     * Last category list received; kept so the full list can be restored after a search is
     * cancelled, and shown at once when setupRecycler runs after data already arrived.
     */
    var faqCategories: List<FaqCategory>? = null
    private var adapter: FaqAdapter? = null
    private var binding: SearchListBinding? = null
    /**
     * Set in onAttach; used for the bottom-navigation cast and for string lookups inside the
     * result observer.
     */
    private var activity: Activity? = null
    /**
     * Read from the arguments in onViewCreated to choose the state action passed to HomeActivity.
     */
    private var comingFrom: String? = null
    private var hideBottomNavigation: HideBottomNavigation? = null

    fun getLayoutId(): Int {
        return R.layout.fragment_faq
    }

    fun setupToolbar() {
        binding!!.toobar.toolbarTitle.visibility=View.VISIBLE
        binding!!.toobar.imageSearch.visibility=View.GONE
        binding!!.toobar.imageSearch.setOnClickListener(this)
        binding!!.toobar.toolbarTitle.setText(getResources().getString(R.string.faqs))
    }

    fun setupViews() {
        // The host activity must implement HideBottomNavigation or this cast throws; onResume
        // relies on the field being non-null.
        hideBottomNavigation = activity as HideBottomNavigation?
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel.value
        binding!!.toobarPrimary.visibility = View.VISIBLE
        binding!!.toobarSearch.visibility=View.GONE
        // An observer is registered only when the LiveData has none yet; otherwise the existing
        // ones are removed for this owner and nothing new is added.
        if (viewModel.value.resultsLiveData.hasObservers()) {
            viewModel.value.resultsLiveData.removeObservers(this)
        } else {
            observeFaqResponse()
        }
        if (viewModel.value.messagesLiveData.hasObservers()) {
            viewModel.value.messagesLiveData.removeObservers(this)
        } else {
            observeMessages()
        }
        // Each keystroke runs the adapter's filter on the new text; the fragment is the adapter's
        // SearchResultListener, which is how onResultCount is reached.
        binding!!.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.filter?.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The shimmer is shown before the fetch is requested and before the adapter exists.
        updateViewState(ResultStatus.ON_SHOW_SHIMMER, null)
        viewModel.value.checkInternetAndFetch()
        setupRecycler()
    }

    private fun setupRecycler() {
        // The adapter stays null if the fragment has no context yet; every later adapter call uses
        // ?. and is skipped in that case.
        adapter = getContext()?.let { FaqAdapter(it, this) }
        binding!!.faqRecycler.adapter = adapter
        binding!!.faqRecycler.layoutManager = LinearLayoutManager(getActivity())
        // Categories that are already held are shown immediately instead of waiting for a new
        // response.
        if (faqCategories != null) {
            updateViewState(ResultStatus.ON_SHOW_DATA, "")
            adapter?.setData(faqCategories!!)
        }
    }

    private fun observeFaqResponse() {
        // observeForever is not tied to the fragment's lifecycle, so this observer keeps receiving
        // results until it is removed.
        viewModel.value.resultsLiveData.observeForever(Observer<Resource> { apiListingResponse ->
            UiHelper.hideKeyboard(getActivity())
            when (apiListingResponse.status) {
                ResultStatus.LOADING -> {
                    updateViewState(ResultStatus.ON_SHOW_SHIMMER, null)
                }

                ResultStatus.SUCCESS -> {
                    // Only results tagged as the category request are handled; other SUCCESS
                    // results are ignored here.
                    if (apiListingResponse.error === ResultStatus.FAQ_CATEGORY) {
                        updateViewState(ResultStatus.ON_SHOW_DATA, null)
                        val result = apiListingResponse.data as FaqCategoryList
                        this.faqCategories = result.faqCategory
                        if (TextHelper.hasItems(this.faqCategories)) {
                            // One category opens its questions directly, flagged with
                            // IS_DIRECT_ON_RESPONSE; two or more fill the list. For example, a
                            // list of 3 goes to the adapter, while a list of 1 skips the list
                            // screen entirely.
                            if (faqCategories?.size == 1) {
                                openFaqDetail(faqCategories!![0],true)
                            } else if (TextHelper.hasItems(faqCategories) && faqCategories!!.size > 1) {
                                adapter?.setData(faqCategories!!)
                                adapter?.setSearchResultListener(this)
                            } else {
                                updateViewState(
                                    ResultStatus.ON_SHOW_ERROR,
                                    activity!!.getString(R.string.no_faq_found)
                                )
                            }
                        } else {
                            // A null or empty list shows the no_faq_found message.
                            updateViewState(
                                ResultStatus.ON_SHOW_ERROR,
                                activity!!.getString(R.string.no_faq_found)
                            )
                        }
                    }
                }

                ResultStatus.FAIL -> {
                    // Failure text comes from the Resource's data, converted with toString.
                    updateViewState(ResultStatus.ON_SHOW_ERROR, apiListingResponse.data.toString())
                }

                ResultStatus.AUTH_FAIL -> {
                    // A 401 from the use case arrives as AUTH_FAIL; the view model refreshes the
                    // token and refetches instead of showing an error.
                    viewModel.value.refreshTokenAndFetch()
                }

                ResultStatus.FAIL_400 -> {
                    updateViewState(ResultStatus.ON_SHOW_ERROR, apiListingResponse.data.toString())
                }

                ResultStatus.ERROR_LAYOUT -> {
                    updateViewState(ResultStatus.ON_SHOW_ERROR, apiListingResponse.data.toString())
                }
                else -> {
                    updateViewState(ResultStatus.ON_SHOW_ERROR, apiListingResponse.data.toString())
                }
            }
        })
    }

    private fun observeMessages() {
        // This second channel carries UI events rather than API results: loss of connectivity and
        // the search bar's cancel action.
        viewModel.value.messagesLiveData.observeForever { messgeNotifyStatus: StatusData ->
            when (messgeNotifyStatus.status) {
                ResultStatus.NO_INTERNET -> {
                    updateViewState(ResultStatus.ON_SHOW_NO_INTERNET, getString(R.string.internet_check))
                }

                // Reverses onClick: clears the query, swaps the toolbars back, slides the search
                // bar out over 300 ms and restores the full category list.
                ResultStatus.CLICK_CANCEL -> {
                    binding!!.searchEdit.setText("")
                    binding!!.toobarSearch.visibility=View.GONE
                    binding!!.toobarPrimary.visibility=View.VISIBLE
                    val slideOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right)
                    slideOut.duration = 300
                    binding!!.toobarSearch.startAnimation(slideOut)
                    adapter?.setData(faqCategories!!)
                    UiHelper.hideKeyboard(getActivity())
                }

                else -> {}
            }
        }
    }

    /**
     * Each state sets the three view-model visibility values so that exactly one is VISIBLE:
     * countData for the shimmer, indexData for the list, sizeData for the error panel. message is
     * written to the error text only in the two error states.
     */
    private fun updateViewState(status: ResultStatus, message: String?) {
        when (status) {
            ResultStatus.ON_SHOW_DATA -> {
                hideShimmer()
                viewModel.value.countData.setValue(View.GONE)
                viewModel.value.indexData.setValue(View.VISIBLE)
                viewModel.value.sizeData.setValue(View.GONE)
            }

            ResultStatus.ON_SHOW_ERROR -> {
                hideShimmer()
                viewModel.value.countData.setValue(View.GONE)
                viewModel.value.indexData.setValue(View.GONE)
                viewModel.value.sizeData.setValue(View.VISIBLE)
                binding!!.errorLayout.textError.text = message
                binding!!.toobar.imageSearch.visibility = View.GONE
            }

            ResultStatus.ON_SHOW_NO_INTERNET -> {
                hideShimmer()
                viewModel.value.countData.setValue(View.GONE)
                viewModel.value.indexData.setValue(View.GONE)
                viewModel.value.sizeData.setValue(View.VISIBLE)
                binding!!.errorLayout.textError.text = message
            }

            ResultStatus.ON_SHOW_SHIMMER -> {
                viewModel.value.countData.setValue(View.VISIBLE)
                viewModel.value.indexData.setValue(View.GONE)
                viewModel.value.sizeData.setValue(View.GONE)
            }

            else -> {}
        }
    }

    override fun onItemClick(item: Any, position: Int) {
        // Adapter clicks always open the detail without the direct-on-response flag.
        openFaqDetail(item as FaqCategory, false)

    }

    private fun openFaqDetail(faqCategory: FaqCategory,isDirectOnResponse:Boolean) {
        // Clearing the text fires the TextWatcher, so the adapter filter runs again with an empty
        // query before the screen is replaced.
        binding!!.searchEdit.setText("")
        binding!!.toobarPrimary.visibility=View.VISIBLE
        binding!!.toobarSearch.visibility=View.GONE
        val faqQuestionFragment = FaqQuestionFragment()
        val args = Bundle()
        args.putParcelable("FAQ_CATEGOTY", faqCategory)
        if(isDirectOnResponse) {
            args.putString(
                "IS_COME_FROM",
                "IS_DIRECT_ON_RESPONSE"
            )
        }
        faqQuestionFragment.setArguments(args)
        // Replaces the content of home_container with the question screen; the last argument is
        // passed to FragmentNavigator as given.
        FragmentNavigator.replaceFragment(
            getActivity(),
            faqQuestionFragment,
            R.id.home_container,
            2
        )
    }

    /**
     * Zero matches show the no_faq_found error panel, and any positive count shows the list again.
     * The text comes from the application context rather than the activity.
     */
    override fun onResultCount(count: Int) {
        if (count > 0) {
            updateViewState(ResultStatus.ON_SHOW_DATA, "")
        } else {
            updateViewState(
                ResultStatus.ON_SHOW_ERROR,
                ViyaApp.getAppContext().getString(R.string.no_faq_found)
            )
        }
    }

    fun hideShimmer() {
        // Stops the shimmer only while it is running, so every state can call this repeatedly.
        if (binding!!.shimmerViewFaq.isShimmerStarted) {
            binding!!.shimmerViewFaq.stopShimmer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view model's disposables are cleared; the binding is kept, so onCreateView can
        // hand back the same root later.
        viewModel.value.getDisposables().clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the context is not an Activity.
        activity = context as Activity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the cached root when the view is recreated, so setup, observer registration and
        // the fetch run only once per fragment instance.
        if (binding != null) {
            return binding!!.root
        } else {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            setupViews()
            setupToolbar()
            return binding!!.root
        }
    }

    override fun onPause() {
        super.onPause()
        // Arguments are cleared on pause, so when the view is created again onViewCreated finds no
        // COMING_FROM and falls back to state action 28.
        if (getArguments() != null) {
            getArguments()?.clear()
            setArguments(null)
        }
    }

    override fun onClick(view: View) {
        // Opens the search bar with a 300 ms slide-in and hides the primary toolbar; the
        // CLICK_CANCEL message undoes this.
        if(view.id==R.id.image_search){
            val slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right)
            slideIn.duration = 300
            binding!!.toobarSearch.startAnimation(slideIn)
            binding!!.toobarSearch.visibility = View.VISIBLE
            binding!!.toobarPrimary.visibility=View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // hideBottomNavigation is set in setupViews, which runs from onCreateView before onResume.
        hideBottomNavigation!!.hide()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matching is case-insensitive; a null or unrecognised value selects the default action.
        if (getArguments() != null) {
            comingFrom = getArguments()?.getString("COMING_FROM")
        }
        if (comingFrom != null && comingFrom.equals(
                "COMING_FROM_NOTIFICATION",
                ignoreCase = true
            )
        ) {
            HomeActivity.setStateAction(27)
        } else if (comingFrom != null && comingFrom.equals(
                "COMING_FROM_NOTIFICATION_LISTING",
                ignoreCase = true
            )
        ) {
            HomeActivity.setStateAction(5)
        } else {
            HomeActivity.setStateAction(28)
        }
    }
}
