/*
 * Shows a two-pane filter screen for dine listings. One pane lists the main filters loaded from
 * the view model. The other shows the options of whichever main filter is selected; these are
 * fetched when needed and cached per filter name. Network results arrive through one observer on
 * the view model's responses, which tells master and sublist answers apart by the tag in the
 * response's error field. Taps in the two adapters come back through onResult. Chosen option ids
 * are kept per main filter in selectedFilters. The apply button turns them into a FilterCollection
 * and passes it in a bundle to a new HomeFragment. The search box narrows the cached options of
 * the selected filter by name.
 */
package com.welriza.viya.coupon.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.FragmentDineFilterBinding
import com.welriza.viya.coupon.model.FilterOption as DineFilterItemRes
import com.welriza.viya.coupon.model.DineFilterResponse as DineFilterSubRes
import com.welriza.viya.coupon.model.FilterValue as DineOptionsItemRes
import com.welriza.viya.coupon.model.FilterCategory
import com.welriza.viya.coupon.model.FilterCollection
import com.welriza.viya.coupon.model.FilterResponse
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.adapter.DineFilterAdapter
import com.welriza.viya.home.presentation.view.adapter.FilterOptionsAdapter
import com.welriza.viya.barcode.cart.DineViewModel
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

/**
 * Acts as the CommonCallBackListner for both adapters, which are built with this fragment, so row
 * taps in either list end in onResult.
 */
class DineFilterFragment : BaseFragment(), CommonCallBackListner {

    /**
     * Kept across view recreation; onCreateView inflates only while this is null.
     */
    var binding: FragmentDineFilterBinding? = null
    /**
     * Set in onAttach from the attaching context; used for strings, back presses and the bottom
     * navigation cast.
     */
    private var activity: Activity? = null


    /**
     * Resolved lazily through Koin on first access of value; the code below dereferences it with
     * !!, so a missing binding throws.
     */
    private val viewModel: Lazy<DineViewModel?> = inject<DineViewModel>(DineViewModel::class.java)
    /**
     * The host activity cast in setupViews; onResume calls onClose on it, so onResume relies on
     * setupViews having run first.
     */
    private var bottomNavigation: HideBottomNavigation? = null
    var mainAdapter: DineFilterAdapter? = null
    /**
     * Names of main filters whose options were requested; a name here makes a later tap read the
     * cache instead of asking again. A name can appear twice, since both onResult and the sublist
     * answer add it; only contains is ever checked.
     */
    private var requestId = ArrayList<String>()
    /**
     * Latest search result, rebuilt on each non-empty query.
     */
    private var filteredOptions: List<DineOptionsItemRes> = ArrayList()
    var optionsAdapter: FilterOptionsAdapter? = null


    /**
     * Cache from main filter name to its list of FilterValue; only the first answer for a key is
     * stored, and later answers for the same key are not written.
     */
    private val optionsByKey = HashMap<String, Any>()
    /**
     * Sent to HomeFragment on apply. filterList is null after a reset and an empty list once any
     * option is toggled, which decides whether apply calls filterDine.
     */
    private var request = FilterCollection()
    /**
     * Read from the IS_COME_FROM argument.
     */
    private var comeFrom: String? = null

    /**
     * Name of the main filter shown in the options pane; empty until the master list arrives.
     */
    private var selectedMainFilterKey: String = ""
    /** Main filter whose options were last asked for; the sublist answer belongs to it. */
    private var sublistKey: String = ""
    /**
     * Last sublist answer, whichever filter it belongs to.
     */
    private var sublistItems: List<DineOptionsItemRes>? = null
    /**
     * One FilterCategory per main filter name, holding the oids chosen under it. Filled with empty entries
     * when the master list arrives, so the containsKey checks in onResult match.
     */
    val selectedFilters = HashMap<String, Any>()
    /**
     * Passed to FilterOptionsAdapter's constructor; a reset only proceeds when this list is
     * non-empty.
     */
    private var selectedNames = arrayListOf<String>()

    /**
     * Registers with observeForever, so callbacks are not tied to this fragment's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.value!!.responses.observeForever(object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                when (response.status) {
                    // In SUCCESS the error field carries the request tag, not an error.
                    ResultStatus.SUCCESS -> if (response.error == ResultStatus.DINE_SUBLIST) {
                        applyState(ResultStatus.ON_SHOW_SUBLIST, null)
                        val result: DineFilterSubRes = response.data as DineFilterSubRes
                        // Shown only while its filter is still the selected one.
                        if (sublistKey == selectedMainFilterKey) optionsAdapter?.setOptions(result.dineFilterList!!, sublistKey)
                        sublistItems = result.dineFilterList!!
                        requestId.add(sublistKey)
                        if (!optionsByKey.containsKey(sublistKey))
                            optionsByKey[sublistKey] = result.dineFilterList!!
                    } else if (response.error == ResultStatus.MASTER_DINE_FILTER) {
                        applyState(ResultStatus.ON_SHOW_MASTER_DINE, null)
                        val result: FilterResponse? = response.data as FilterResponse?
                        mainAdapter?.setFilterItems(result?.filterList!!)
                        /*The first main filter is selected by default*/
                        selectedMainFilterKey = result?.filterList?.get(0)?.filterName!!
                        /*Start every main filter with an empty selection*/
                        for (i in result?.filterList!!.indices) {
                            // Keyed by filterName so onResult's containsKey check finds it when an
                            // option under that filter is added or removed.
                            val filter = FilterCategory()
                            filter.name = result.filterList!![i].filterName
                            filter.filterItem = emptyList()
                            selectedFilters[result.filterList!![i].filterName!!] = filter
                        }
                        // The api url starts with a slash that the sublist request does not take
                        var path = result?.filterList?.get(0)?.apiUrl
                        // For example "/dine/cuisine" becomes "dine/cuisine". Only the first main
                        // filter's options are requested here; the others are fetched when tapped.
                        if (path != null) {
                            path = path.substring(1, path.length)
                            sublistKey = selectedMainFilterKey
                            viewModel.value!!.fetchDineSublist(path)
                        }
                    }

                    // A 400 shows the server message in a dialog but leaves shimmer and layout
                    // visibility as they were.
                    ResultStatus.FAIL_400 -> UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        response.data as String?,
                        resources.getString(R.string.viya_information)
                    )


                    ResultStatus.FAIL -> {
                        // The inline error text gets null here; the message goes to the dialog
                        // instead.
                        applyState(ResultStatus.ON_SHOW_ERROR, null)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data as String?,
                            resources.getString(R.string.viya_information)
                        )
                    }

                    // The message is written into the inline error layout, with no dialog.
                    ResultStatus.NO_INTERNET -> applyState(ResultStatus.ON_SHOW_NO_INTERNET, response.data as String?)

                    ResultStatus.AUTH_FAIL -> {
                        // Passes the tag of the failed request to the view model; nothing happens
                        // when the tag is null.
                        response.error?.let { viewModel.value!!.refreshDineTokenAndRetry(it) }
                    }

                    // Picks the shimmer by tag: the master list's shimmer covers the main pane,
                    // the sublist's covers only the options pane.
                    ResultStatus.LOADING -> if (response.error == ResultStatus.MASTER_DINE_FILTER)
                        applyState(ResultStatus.ON_SHOW_SHIMMER, null) else if (response.error == ResultStatus.DINE_SUBLIST) {
                        applyState(ResultStatus.ON_SHOW_SUBLIST_SHIMMER, null)
                    }

                    else -> {}
                }
            }
        })
    }

    protected fun getLayoutId(): Int {
        return R.layout.fragment_dine_filter
    }

    /**
     * Clears every chosen option while keeping the main filters and the options cache; returns at
     * once when selectedNames is empty.
     */
    private fun clearSelections() {
        if (!(selectedNames.size > 0)) return
        // Null makes the apply button skip filterDine, so HomeFragment gets a request without
        // filters.
        request.filterList = null
        selectedFilters.values.forEach { (it as FilterCategory).filterItem = emptyList() }
        selectedNames.clear()
        // The next tap on any main filter requests its options again, though optionsByKey keeps
        // its first answer for each key.
        requestId.clear()
        // Rebinds all option rows against the cleared selection.
        optionsAdapter?.notifyDataSetChanged()
    }


    private fun setupMainAdapter() {
        mainAdapter = DineFilterAdapter(this)
        binding?.recyclerviewMain?.adapter = mainAdapter
    }

    private fun setupOptionsAdapter() {
        optionsAdapter = FilterOptionsAdapter(this, selectedNames)
        binding?.recyclerviewOptions?.adapter = optionsAdapter
    }


    /**
     * true shows the options list, false swaps it for the no-record layout.
     */
    private fun toggleRecordsView(showSuggestions: Boolean) {
        if (showSuggestions) {
            binding!!.recyclerviewOptions.visibility = View.VISIBLE
            binding!!.noRecordLayout.visibility = View.GONE
        } else {
            binding!!.recyclerviewOptions.visibility = View.GONE
            binding!!.noRecordLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Maps a display state to view visibilities; states not listed leave the views untouched.
     * Every branch dereferences the binding, so it must run only while the view exists.
     */
    private fun applyState(state: ResultStatus, errorMessage: String?) {
        when (state) {
            ResultStatus.ON_SHOW_SHIMMER -> {
                binding!!.shimmerLayout.startShimmer()
                binding!!.shimmerLayout.visibility = View.VISIBLE
                binding!!.recyclerviewMain.visibility = View.GONE

                // show parent
                binding!!.mainLayout.visibility = View.VISIBLE
                binding!!.error.visibility = View.GONE
            }

            // Master list loaded: replace the main shimmer with the list and hide any earlier
            // error.
            ResultStatus.ON_SHOW_MASTER_DINE -> {
                binding?.shimmerLayout!!.stopShimmer()
                binding?.shimmerLayout!!.visibility = View.GONE
                binding?.recyclerviewMain!!.visibility = View.VISIBLE

                // show parent
                binding?.mainLayout!!.visibility = View.VISIBLE
                binding?.error!!.visibility = View.GONE
            }

            // Only the options pane shimmers; the main list stays visible.
            ResultStatus.ON_SHOW_SUBLIST_SHIMMER -> {
                binding?.shimmerLayoutOption!!.startShimmer()
                binding?.shimmerLayoutOption!!.visibility = View.VISIBLE
                binding?.recyclerviewOptions!!.visibility = View.GONE
            }

            ResultStatus.ON_SHOW_SUBLIST -> {
                binding!!.shimmerLayoutOption.stopShimmer()
                binding!!.shimmerLayoutOption.visibility = View.GONE


                binding!!.recyclerviewOptions.visibility = View.VISIBLE
            }

            // Both error states hide the whole content and show the shared error layout with the
            // given text.
            ResultStatus.ON_SHOW_ERROR, ResultStatus.ON_SHOW_NO_INTERNET -> {
                binding?.shimmerLayout!!.stopShimmer()
                binding?.shimmerLayoutOption!!.stopShimmer()
                binding?.errorLayout!!.textError.text = errorMessage

                // show error UI and hide parent
                binding?.mainLayout!!.visibility = View.GONE
                binding?.error!!.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing the binding keeps a returned-to fragment's views and adapters instead of
        // inflating again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }
        // Registers this fragment with HomeFragment as its listener each time the view is created.
        HomeFragment.setListener(this)
        return binding!!.root
    }

    protected fun setupViews() {
        if (viewModel.value != null)
            // With active observers already on responses, those owned by this fragment are removed
            // and no new one is added; otherwise a new forever observer is registered.
            if (viewModel.value!!.responses.hasActiveObservers()) {
                viewModel.value!!.responses.removeObservers(this)
            } else {
                observeViewModel()
            }
        else {
            observeViewModel()
        }
        bottomNavigation = activity as HideBottomNavigation?
        setupMainAdapter()
        setupOptionsAdapter()
        // onPause clears the arguments, so this runs only while they are still present, typically
        // on the first view creation.
        arguments?.let {
            comeFrom = it.getString("IS_COME_FROM")
            // A null or other value takes the else branch.
            if (comeFrom != null && comeFrom!!.contains("DineHome")) {
                HomeActivity.setStateAction(46)
            } else {
                HomeActivity.setStateAction(2)
            }
        }

        binding?.toolbarDineFilter!!.backConstraint.setOnClickListener { activity!!.onBackPressed() }



        (binding?.recyclerviewOptions!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Starts the master list request; its answer then triggers the first sublist request in
        // the observer.
        viewModel.value!!.fetchDineFilter()

        // Two small tags shrink the hint text, and fromHtml turns them into styled text.
        binding?.filterDineSearchbox!!.setQueryHint(
            Html.fromHtml(
                "<small><small>" + activity!!.getString(R.string.search) + "</small></small>"
            )
        )

        // Builds the request from selectedFilters and replaces this screen with a HomeFragment in
        // home_container.
        binding?.dineFilterApplyBtn?.setOnClickListener {
            binding?.progress!!.visibility = View.VISIBLE
            binding?.dineFilterApplyBtn!!.visibility = View.GONE
            val filterFragment: Fragment = HomeFragment()
            val filterBundle = Bundle()

            // Only when an option was toggled since the last reset: filterDine gets an empty list
            // plus the per-filter selections, and its result becomes filterList.
            if (request.filterList != null) {
                request.filterList = emptyList()
                val filter = viewModel.value!!.filterDine(request.filterList!!, selectedFilters)

                request.filterList = filter
            }

            // The progress bar is shown and hidden within the same click handler.
            binding?.progress!!.visibility = View.GONE
            binding?.dineFilterApplyBtn!!.visibility = View.VISIBLE

            filterBundle.putString("IS_COME_FROM", "DINE")
            // The FilterCollection goes parcelled under DINE_REQ_MODEL, next to IS_COME_FROM set
            // to DINE.
            filterBundle.putParcelable("DINE_REQ_MODEL", request)
            filterFragment.arguments = filterBundle
            FragmentNavigator.replaceFragment(
                requireActivity(),
                filterFragment,
                R.id.home_container,
                1
            )
        }

        // Keeps the query field expanded instead of collapsed to an icon.
        binding?.filterDineSearchbox!!.setIconifiedByDefault(false)
        // Pull the query text closer to the search icon
        val param: View = binding!!.filterDineSearchbox.findViewById<View>(R.id.search_edit_frame)!!
        (param.layoutParams as LinearLayout.LayoutParams).leftMargin = -15
        // Filtering works on the cached options of the selected main filter; no request is made.
        binding!!.filterDineSearchbox.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing more, since filtering already happens on each change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText == null) {
                    return false
                }
                // Clearing the query restores the full cached list of the selected filter, or
                // leaves the adapter as is when nothing is cached.
                if (newText.isEmpty()) {
                    toggleRecordsView(true)

                    if (optionsByKey[selectedMainFilterKey] != null) {
                        optionsAdapter!!.setOptions(
                            optionsByKey[selectedMainFilterKey] as List<DineOptionsItemRes>,
                            selectedMainFilterKey
                        )
                    }
                } else {
                    // Without cached options there is nothing to search, so the change is reported
                    // as not handled.
                    if (optionsByKey[selectedMainFilterKey] == null) {
                        return false
                    }
                    // Case-insensitive substring match on name; for example "piz" keeps "Pizza"
                    // and drops "Sushi".
                    filteredOptions =
                        (optionsByKey[selectedMainFilterKey] as List<DineOptionsItemRes>).filter { o -> o.name!!.contains(newText, ignoreCase = true) }

                    // show the no-record layout when nothing matches the query
                    if (filteredOptions.isEmpty()) {
                        toggleRecordsView(false)
                    } else {
                        toggleRecordsView(true)
                        optionsAdapter!!.setOptions(filteredOptions, selectedMainFilterKey)
                    }
                    return true
                }
                return false
            }
        })
    }

    protected fun setupResetClick() {
        // The toolbar's reset text clears selections through clearSelections.
        binding?.toolbarDineFilter?.resetText?.setOnClickListener { clearSelections() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a context that is not an Activity.
        activity = context as Activity
    }

    protected fun setupToolbar() {
        (binding!!.toolbarDineFilter.toolbarTitle).text = activity!!.getString(R.string.filter)
        binding!!.toolbarDineFilter.backConstraint.visibility = View.VISIBLE
        binding!!.toolbarDineFilter.resetText.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each setup call reaches into the binding, so they run here, after onCreateView has
        // inflated it.
        setupViews()
        setupToolbar()
        setupResetClick()
    }

    /**
     * Code 1 is a main filter tap with the FilterOption in data. Code 2 is an option toggle, with
     * the FilterValue in data, the main filter name in errorData and ADD_ITEM or REMOVE_ITEM in
     * status. Other codes do nothing beyond the search reset.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        // Runs for every callback, null included, so a tap always leaves the search box empty and
        // unfocused.
        binding?.filterDineSearchbox?.clearFocus()
        binding!!.filterDineSearchbox.setQuery("", false)
        if (apiResponse == null) return

        if (apiResponse.code == 1) {
            // A newly chosen filter's options start from the top.
            binding!!.recyclerviewOptions.scrollToPosition(0)
            val item: DineFilterItemRes = apiResponse.data as DineFilterItemRes
            toggleRecordsView(true)

            // Set before the request so the answer passes the observer's sublistKey check and is
            // shown.
            selectedMainFilterKey = item.filterName!!


            // First tap on a filter marks it requested and fetches its options. A filter with an
            // empty apiUrl is marked but not fetched, so later taps show an empty list.
            if (!requestId.contains(item.filterName!!)) {
                item.filterName?.let { requestId.add(it) }
                if (TextHelper.isNonEmpty(item.apiUrl)) {
                    val pathSegments = item.apiUrl!!.substring(1, item.apiUrl!!.length)
                    // A filter still waiting for its options is asked again on its next tap.
                    if (!optionsByKey.containsKey(sublistKey)) requestId.remove(sublistKey)
                    // The sublist answer will be filed under this name when it arrives.
                    sublistKey = selectedMainFilterKey
                    viewModel.value!!.fetchDineSublist(pathSegments)
                }
            } else {
                // Already requested: show the cached options, or an empty list while the answer is
                // still pending.
                if (requestId.contains(selectedMainFilterKey))
                    optionsAdapter?.setOptions(
                        optionsByKey[selectedMainFilterKey] as List<DineOptionsItemRes>? ?: emptyList(),
                        selectedMainFilterKey
                    )
            }
        } else if (apiResponse.code == 2) {

            // A non-null filterList marks that a selection changed, which the apply button checks
            // before calling filterDine.
            request.filterList = emptyList()
            val option: DineOptionsItemRes = apiResponse.data as DineOptionsItemRes
            // errorData carries the name of the main filter the option belongs to.
            val filterName = apiResponse.errorData as String
            var filterValues: MutableList<String>? = null

            // Copies the list, changes it and assigns it back; for example filterItem ["a"] with
            // ADD_ITEM for oid "b" becomes ["a", "b"]. A null filterItem stays null, and names not
            // in selectedFilters are ignored.
            if (apiResponse.status == ResultStatus.ADD_ITEM && selectedFilters.containsKey(filterName)) {
                val filter: FilterCategory = selectedFilters[filterName] as FilterCategory
                filterValues = filter.filterItem?.toMutableList()
                if (option.Oid != null && filterValues != null) {
                    filterValues.add(option.Oid!!)
                }
                filter.filterItem = filterValues
            } else if (apiResponse.status == ResultStatus.REMOVE_ITEM && selectedFilters.containsKey(
                    filterName
                )
            ) {
                val filter: FilterCategory = selectedFilters[filterName] as FilterCategory
                filterValues = filter.filterItem?.toMutableList()
                if (option.Oid != null && filterValues != null) {
                    // remove drops only the first match, so an oid added twice needs two removes.
                    filterValues.remove(option.Oid!!)
                }
                filter.filterItem = filterValues
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Calls onClose on the host's HideBottomNavigation each time the screen resumes.
        bottomNavigation!!.onClose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the view model's subscriptions when the fragment is destroyed.
        if (viewModel.value!!.compositeDisposable != null) viewModel.value!!.compositeDisposable?.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Dropping the arguments makes a later view recreation skip the IS_COME_FROM handling in
        // setupViews.
        if (arguments != null) {
            val bundle: Bundle? = arguments
            bundle?.clear()
            arguments = null
        }
    }
}
