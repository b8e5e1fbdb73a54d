/*
 * Shows the FAQ questions of one category, taken from the fragment arguments, and lets the user
 * filter them with a search box. onCreateView inflates the binding and then runs setupBinding,
 * setupToolbar and setupClickListeners in that order; setupBinding registers the observers, reads
 * the arguments and starts the fetch. Results arrive on resultsLiveData: a category success is
 * reduced to ONLINE items, stored in questions and handed to the adapter. Each search keystroke
 * runs the adapter's filter, which reports its match count back through onResultCount. Which of
 * the shimmer, list and error layouts shows is driven only by the view model's countData,
 * indexData and sizeData values, which the layout reads through data binding.
 */
package com.welriza.viya.faq.presentation.view.fragment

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
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.SearchBinding2
import com.welriza.viya.support.faq.model.request.FaqCategoryId
import com.welriza.viya.support.faq.model.response.FaqCategory
import com.welriza.viya.support.faq.model.response.FaqItem
import com.welriza.viya.support.faq.model.response.FaqResponse
import com.welriza.viya.faq.presentation.view.adapter.FaqQuestionAdapter
import com.welriza.viya.booking.viewmodel.BookingSlotViewModel
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

class FaqQuestionFragment : BaseFragment(), FaqQuestionAdapter.SearchResultListener, View.OnClickListener {
    /**
     * Holds the last fetched list after the ONLINE filter, and stays null until the first category
     * success arrives.
     */
    private var questions: MutableList<FaqItem>? = null
    private var adapter: FaqQuestionAdapter? = null
    private var binding: SearchBinding2? = null
    /**
     * Set in onAttach; setupBinding casts it to HideBottomNavigation, so a host activity that does
     * not implement that interface throws ClassCastException there.
     */
    private var activity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: BookingSlotViewModel by inject(BookingSlotViewModel::class.java)
    /**
     * category and comeFrom are read from the arguments inside setupBinding, so they are null
     * before that runs.
     */
    private var category: FaqCategory? = null
    private var comeFrom: String? = null

    /**
     * Builds a new list and keeps input order, matching status case-insensitively. For example,
     * statuses [ONLINE, offline, online, null] keep the first and third items. Null or empty input
     * gives an empty list, never null.
     */
    private fun filterOnlineQuestions(list: MutableList<FaqItem>?): MutableList<FaqItem> {
        val filteredList = mutableListOf<FaqItem>()

        if (list.isNullOrEmpty()) return filteredList

        for (item in list) {
            if (item.status != null && item.status.equals("ONLINE", ignoreCase = true)) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    /**
     * Handles one-off UI events from the view model: no internet, cancelling the search, and going
     * back.
     */
    private fun observeMessageStatus() {
        viewModel.messagesLiveData.observe(viewLifecycleOwner, object : Observer<StatusData> {
            override fun onChanged(messgeNotifyStatus: StatusData) {
                when (messgeNotifyStatus.status) {
                    ResultStatus.NO_INTERNET -> {
                        showState(ResultStatus.ON_SHOW_NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check))
                    }

                    ResultStatus.CLICK_CANCEL -> {
                        // Clearing the text fires the TextWatcher, so the adapter filter also
                        // reruns with empty text.
                        binding!!.searchInput.setText("")
                        binding!!.bottomLayout.visibility = View.GONE
                        binding!!.filterLayout.visibility = View.VISIBLE
                        val animMoveToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right)
                        animMoveToLeft.duration = 300L
                        binding!!.bottomLayout.startAnimation(animMoveToLeft)
                        // Restores the full list stored by the last successful fetch, undoing any
                        // search filter.
                        adapter!!.setData(getQuestions()!!)
                        UiHelper.hideKeyboard(getActivity())
                    }

                    ResultStatus.CLICK_BACK -> {
                        getActivity()?.onBackPressed()
                    }

                    else -> {}
                }
            }
        })
    }

    private fun observeResponse() {
        viewModel.resultsLiveData.observe(viewLifecycleOwner, object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                // Runs for every emission, whatever its status.
                UiHelper.hideKeyboard(getActivity())
                when (response.status) {
                    ResultStatus.SUCCESS -> {
                        // Only successes tagged CATEGORY_QUESTION update the list; other successes
                        // change nothing.
                        if (response.error == ResultStatus.CATEGORY_QUESTION) {
                            showState(ResultStatus.ON_SHOW_DATA, null)
                            // The payload is cast to FaqResponse and its FAQ list to a MutableList
                            // before filtering.
                            val faqResp = response.data as FaqResponse?
                            setQuestions(filterOnlineQuestions(faqResp!!.getFaq() as MutableList<FaqItem>?))
                            adapter!!.setData(getQuestions()!!)
                        }
                    }

                    ResultStatus.LOADING -> {
                        showState(ResultStatus.ON_SHOW_SHIMMER, null)
                    }

                    ResultStatus.AUTH_FAIL -> {
                        // Rebuilds the same request from the current category and retries it
                        // through a token refresh, so category must already be set from the
                        // arguments.
                        val faqCategoryItem = FaqCategoryId()
                        faqCategoryItem.faqCategoryId = category!!.getFaqCategoryId()!!.toString()
                        viewModel.refreshTokenAndFetch(faqCategoryItem)
                    }

                    ResultStatus.FAIL -> {
                        showState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                    }

                    ResultStatus.FAIL_400 -> {
                        showState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                    }

                    ResultStatus.ERROR_LAYOUT -> {
                        showState(ResultStatus.ON_SHOW_ERROR, getString(R.string.no_data_found))
                    }

                    else -> {
                        showState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                    }
                }
            }
        })
    }


    private fun setupRecyclerView() {
        // Showing the data state first also stops the shimmer animation if it is running; the
        // final call leaves the shimmer state visible.
        showState(ResultStatus.ON_SHOW_DATA, "")
        adapter = FaqQuestionAdapter(requireActivity())
        binding!!.resultList.adapter = adapter
        binding!!.resultList.layoutManager = LinearLayoutManager(getActivity())
        // Registers this fragment so that filter results call back into onResultCount.
        adapter!!.setSearchResultListener(this)
        showState(ResultStatus.ON_SHOW_SHIMMER, null)
    }


    // Switches the visibility of the shimmer, list and error layouts through the view model
    private fun showState(resultStatus: ResultStatus, message: String?) {
        when (resultStatus) {
            ResultStatus.ON_SHOW_SHIMMER -> {
                viewModel.countData.setValue(View.VISIBLE)
                viewModel.indexData.setValue(View.GONE)
                viewModel.sizeData.setValue(View.GONE)
            }

            ResultStatus.ON_SHOW_NO_INTERNET, ResultStatus.ON_SHOW_ERROR -> {
                hideShimmer()
                viewModel.countData.setValue(View.GONE)
                viewModel.indexData.setValue(View.GONE)
                viewModel.sizeData.setValue(View.VISIBLE)
                // The same text view shows both the no-internet and the error messages; a null
                // message leaves it empty.
                binding!!.navBar.textError.text = message
            }

            ResultStatus.ON_SHOW_DATA -> {
                hideShimmer()
                viewModel.countData.setValue(View.GONE)
                viewModel.indexData.setValue(View.VISIBLE)
                viewModel.sizeData.setValue(View.GONE)
            }

            else -> {}
        }
    }

    fun getQuestions(): MutableList<FaqItem>? {
        return questions
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_question_faq
    }

    fun setupBinding() {
        hideBottomNavigation = activity as HideBottomNavigation?
        HomeActivity.setStateAction(5)
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel
        binding!!.filterLayout.visibility = View.VISIBLE
        binding!!.bottomLayout.visibility = View.GONE
        setupRecyclerView()

        // Observers owned by this fragment are removed first, and a new observer is always
        // registered.
        if (viewModel.resultsLiveData.hasObservers()) {
            viewModel.resultsLiveData.removeObservers(this)
        }
        // The observers are registered before the fetch below, so its LOADING and result emissions
        // reach them.
        observeResponse()

        if (viewModel.messagesLiveData.hasObservers()) {
            viewModel.messagesLiveData.removeObservers(this)
        }
        observeMessageStatus()

        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}

            override fun onTextChanged(newText: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke filters the adapter's data, and the match count comes back
                // through onResultCount.
                adapter!!.filter.filter(newText)
            }
        })

        // Shimmer
        showState(ResultStatus.ON_SHOW_SHIMMER, null)
        if (getArguments() != null) {
            // The category is a Parcelable under the key "FAQ_CATEGOTY", and the origin is a
            // string under "IS_COME_FROM".
            category = getArguments()?.getParcelable("FAQ_CATEGOTY")
            comeFrom = getArguments()?.getString("IS_COME_FROM")
        }

        // IS_DIRECT_ON_RESPONSE, compared case-insensitively, selects state 22; any other value,
        // or none, selects 5. setupToolbar uses the same test to hide the back button.
        if (comeFrom != null && comeFrom.equals("IS_DIRECT_ON_RESPONSE", ignoreCase = true)) {
            HomeActivity.setStateAction(22)
        } else {
            HomeActivity.setStateAction(5)
        }

        // Without a category no request is made, and the shimmer set just above stays on screen.
        if (category != null) {
            val faqCategoryItem = FaqCategoryId()
            // The id is turned into a string by concatenation, and !! throws if the category has
            // no id.
            faqCategoryItem.faqCategoryId = "" + category!!.getFaqCategoryId()!!
            viewModel.checkInternetAndFetch(faqCategoryItem)
        }


    }

    fun setupClickListeners() {
        binding!!.toolbar.imageSearch.setOnClickListener(this)
        binding!!.toolbar.backConstraint.setOnClickListener(this)
    }

    fun setQuestions(questions: MutableList<FaqItem>?) {
        this.questions = questions
    }

    /**
     * Reads comeFrom, so it must run after setupBinding has loaded the arguments, as onCreateView
     * orders it.
     */
    fun setupToolbar() {
        binding!!.toolbar.toolbarTitle.visibility = View.VISIBLE
        if (comeFrom != null && comeFrom.equals("IS_DIRECT_ON_RESPONSE", ignoreCase = true)) {
            binding!!.toolbar.backConstraint.visibility = View.GONE
        } else {
            binding!!.toolbar.backConstraint.visibility = View.VISIBLE
        }

        binding!!.toolbar.imageSearch.visibility = View.GONE
        binding!!.toolbar.toolbarTitle.text = getResources().getString(R.string.faqs)
    }

    fun hideShimmer() {
        // Stops the shimmer only when it is running, so repeated calls from showState do nothing
        // extra.
        if (binding!!.shimmerLayout.isShimmerStarted) {
            binding!!.shimmerLayout.stopShimmer()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // setupBinding has to come first: it sets comeFrom for setupToolbar and creates the
        // adapter that later callbacks use.
        setupBinding()
        setupToolbar()
        setupClickListeners()
        return binding?.root
    }


    override fun onResultCount(count: Int) {
        // For example, a query that matches no question gives 0 and shows the no_data_found error;
        // any match restores the list.
        if (count > 0) {
            showState(ResultStatus.ON_SHOW_DATA, "")
        } else {
            showState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.no_data_found))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's disposables when the view goes away, while the fragment and its
        // view model can still outlive the view.
        viewModel.getDisposables().clear()
    }

    override fun onResume() {
        super.onResume()
        // hideBottomNavigation was set in setupBinding during onCreateView, which always runs
        // before onResume.
        hideBottomNavigation!!.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Arguments are dropped only on a final destroy; during a configuration change or after
        // state is saved they are kept, so a recreated fragment can still read its category.
        if (getArguments() != null && getActivity()?.isChangingConfigurations != true && !isStateSaved) {
            getArguments()?.clear()
            setArguments(null)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backConstraint -> {
                getActivity()?.onBackPressed()
            }

            R.id.image_search -> {
                // Slides the search bar in and hides the filter layout; cancelling the search
                // reverses this with the slide-out animation.
                val animMoveToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right)
                animMoveToLeft.duration = 300L
                binding!!.bottomLayout.startAnimation(animMoveToLeft)
                binding!!.bottomLayout.visibility = View.VISIBLE
                binding!!.filterLayout.visibility = View.GONE
            }
        }
    }
}
