/*
 * Hosts a tabbed outlet screen whose header, tabs and search bar are set up from the COMING_FROM
 * argument, and swaps an OutletListFragment or a PassesFragment into a child container.
 * onViewCreated reads that argument and calls initViews, which binds the header, builds the tabs
 * outside coupon mode, shows the first child and wires the search views. The order matters because
 * the listener and watcher setup use view fields that bindSearchViews fills. Each search open,
 * close, text change and keyboard Done is sent as a ResultStatus to a listener held in the
 * companion object, which every instance shares. The binding survives view recreation, so a later
 * onCreateView reuses it and skips setup.
 */
package com.welriza.viya.location.outlet.list

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.TabsBinding
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.loyalty.model.PointsExpiry
import com.wasl.viya.app.R

class TransactionsFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Static, so whichever listener was set last receives search events from every instance of
         * this fragment; null means events are dropped.
         */
        private var callbackListener: CommonCallBackListner? = null

        fun setCallbackListener(listner: CommonCallBackListner?) {
            callbackListener = listner
        }
    }
    /**
     * Kept after the view is destroyed; onCreateView returns its root again instead of inflating,
     * and that reuse is what sets initialized.
     */
    private var binding: TabsBinding? = null
    /**
     * Set in onAttach by casting the context, so the host must be an Activity; also cast to
     * HideBottomNavigation in initViews.
     */
    private var activity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Filled only by setupTabs, so it stays uninitialized in coupon mode where no tabs are built.
     */
    lateinit var locationTabNames: Array<String>
    /**
     * True only when onCreateView returned a retained binding; initViews then skips all setup
     * because tabs, listeners and the watcher already exist on that view tree.
     */
    private var initialized = false
    private var headerLayout: LinearLayout? = null
    private var searchContainer: LinearLayout? = null
    private var clearButtonLayout: LinearLayout? = null
    private var searchBackLayout: LinearLayout? = null
    private var searchEditText: EditText? = null
    /**
     * Null when the fragment has no arguments, which sends every branch below to its default case;
     * all comparisons against it ignore case.
     */
    private var comingFrom: String? = null
    /**
     * Remembered so addSearchTextWatcher can remove the previous watcher before adding a new one;
     * otherwise each text change would be dispatched once per registration.
     */
    private var searchTextWatcher: TextWatcher? = null

    protected open val layoutId: Int
        get() = R.layout.explore_tab_layout

    fun getBinding(): TabsBinding? {
        return binding
    }
    /**
     * Requires comingFrom to be read first, as onViewCreated does. Coupon mode only wires the back
     * button and shows the outlet list; there are no tabs, no search listeners and no text
     * watcher.
     */
    protected open fun initViews() {
        hideBottomNavigation = activity as HideBottomNavigation?
        if (!initialized) {
            if (comingFrom != null && comingFrom!!.equals("COUPON_FRAGMENT", ignoreCase = true)) {
                binding!!.backContainer.setOnClickListener(this)
                bindHeader()
                bindSearchViews()
                showFragment(createTabFragment())
            } else {
                // bindHeader runs before setupTabs so the header can hide the tab bar, and
                // updateTabStyles(0) runs after it because it styles tabs that must already exist.
                bindHeader()
                setupTabs()
                updateTabStyles(0)
                showFragment(createTabFragment())
                onSearchReady()
                // bindSearchViews must come before the three calls after it, since they
                // dereference the search fields it fills.
                bindSearchViews()
                setupClickListeners()
                addSearchTextWatcher()
                setSearchEditorAction()
            }
        }
    }

    // Hook for subclasses; does nothing here.
    protected open fun onSearchReady() {
    }


    /**
     * Needs bindSearchViews to have run. It is called again when tab 1 is selected;
     * setOnClickListener replaces the earlier listener, so repeating it adds no second handler.
     */
    protected open fun setupClickListeners() {
        headerLayout!!.setOnClickListener(this)
        binding!!.backContainer.setOnClickListener(this)
        clearButtonLayout!!.setOnClickListener(this)
        searchBackLayout!!.setOnClickListener(this)
    }

    /**
     * Throws if called before bindSearchViews has filled headerLayout.
     */
    fun setHeaderEnabled(enabled: Boolean) {
        headerLayout!!.setEnabled(enabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including when a retained binding is returned.
        UiHelper.disableSecureWindow(getActivity())
        if (binding != null) {
            initialized = true
            return binding!!.root
        }
        binding = DataBindingUtil.inflate<TabsBinding>(
            inflater,
            layoutId,
            container,
            false
        )
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    /**
     * handling click events
     *
     * @param view
     * view
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Clicking headerLayout (id imageShowSearchbar) opens the search bar, and clicking
            // searchBackLayout closes it. The event is dispatched right away, while the text reset
            // happens when the animation ends, so listeners see SEARCH_OPEN or SEARCH_CLOSE first
            // and then a SEARCH_TEXT with an empty string.
            R.id.backContainer -> activity!!.onBackPressed()
            R.id.imageShowSearchbar -> {
                openSearch()
                dispatchSearchEvent(ResultStatus.SEARCH_OPEN, null)
            }
            R.id.search_image_back -> {
                closeSearch()
                dispatchSearchEvent(ResultStatus.SEARCH_CLOSE, null)
            }
            // Clearing the text fires the watcher, so the listener also gets SEARCH_TEXT with an
            // empty string.
            R.id.img_vw_clear_others -> clearSearchText()
        }
    }
    /**
     * Visibility changes are applied at once and the 300 ms slide is only visual. Clearing the
     * text is deferred to the end of the animation, which in turn dispatches an empty SEARCH_TEXT.
     */
    private fun closeSearch() {
        UiHelper.hideKeyboard(context)
        binding!!.headText.setVisibility(
            View.VISIBLE
        )
        headerLayout!!.setVisibility(View.VISIBLE)
        searchContainer!!.setVisibility(View.GONE)
        val slide = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        slide.duration = 300
        searchContainer!!.startAnimation(slide)
        slide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Undoes the hiding that openSearch does in rewards mode.
                if (comingFrom != null && comingFrom!!.equals("REWARDS_FRAGMENT", ignoreCase = true)) {
                    binding!!.backContainer.setVisibility(
                        View.VISIBLE
                    )
                }
                clearSearchText()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Writes COMING_FROM into the bundle returned by arguments and hands that bundle to the new
     * child. The bundle is non-null in every named branch because comingFrom is only set when
     * arguments exist. Rewards mode shows the outlet counter; coupon and Partners modes hide it;
     * MY_PASSES and VOUCHER leave it unchanged. Any other value gives a child with no arguments.
     */
    private fun createTabFragment(): OutletListFragment {
        val tabFragment: OutletListFragment
        if (comingFrom != null && comingFrom!!.equals("REWARDS_FRAGMENT", ignoreCase = true)) {
            val args = arguments
            binding!!.countOutlet.setVisibility(
                View.VISIBLE
            )
            args!!.putString("COMING_FROM", "REWARDS_FRAGMENT")
            tabFragment = OutletListFragment()
            tabFragment.setArguments(args)
        } else if (comingFrom != null && comingFrom!!.equals("COUPON_FRAGMENT", ignoreCase = true)) {
            val args = arguments
            binding!!.countOutlet.setVisibility(View.GONE)
            args!!.putString("COMING_FROM", "COUPON_FRAGMENT")
            tabFragment = OutletListFragment()
            tabFragment.setArguments(args)
        } else if (comingFrom != null && comingFrom!!.equals("Partners", ignoreCase = true)) {
            val args = arguments
            binding!!.countOutlet.setVisibility(View.GONE)
            args!!.putString("COMING_FROM", "Partners")
            tabFragment = OutletListFragment()
            tabFragment.setArguments(args)
        } else if (comingFrom != null && comingFrom!!.equals("MY_PASSES", ignoreCase = true)) {
            val args = arguments
            args!!.putString("COMING_FROM", "MY_PASSES")
            tabFragment = OutletListFragment()
            tabFragment.setArguments(args)
        } else if (comingFrom != null && comingFrom!!.equals("VOUCHER", ignoreCase = true)) {
            val args = arguments
            args!!.putString("COMING_FROM", "VOUCHER")
            tabFragment = OutletListFragment()
            tabFragment.setArguments(args)
        } else {
            tabFragment = OutletListFragment() // Default fragment without arguments
        }
        return tabFragment
    }

    /**
     * Only rewards mode forwards this fragment's arguments to the passes child and hides the
     * outlet counter; any other mode creates it bare.
     */
    private fun createSecondTabFragment(): PassesFragment {
        val secondTabFragment: PassesFragment
        if (comingFrom != null && comingFrom!!.equals("REWARDS_FRAGMENT", ignoreCase = true)) {
            val args = arguments
            binding!!.countOutlet.setVisibility(View.GONE)
            secondTabFragment = PassesFragment()
            secondTabFragment.setArguments(args)
        } else {
            secondTabFragment = PassesFragment() // Default fragment if not REWARDS_FRAGMENT
        }
        return secondTabFragment
    }

    override fun onResume() {
        super.onResume()
        // hideBottomNavigation is assigned in initViews, which onViewCreated calls before the
        // fragment resumes, so it is set by this point.
        hideBottomNavigation!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // comingFrom must be known before initViews, since every setup branch depends on it.
        if (arguments != null) {
            comingFrom = requireArguments().getString("COMING_FROM")
        }
        initViews()
    }

    private fun createTabView(position: Int): View {
        // Inflated with a null parent; the tab takes ownership of the view through setCustomView.
        val tabView = layoutInflater.inflate(R.layout.tab_text_layout, null)
        val tabTitle = tabView.findViewById<TextView>(R.id.text_one)
        tabTitle!!.setText(locationTabNames[position])
        return tabView
    }

    private fun setupTabs() {
        // One tab is added per string in the array, and positions follow array order, which
        // onTabSelected relies on: 0 is outlets and 1 is passes.
        locationTabNames = resources.getStringArray(R.array.locations_tabs)
        for (i in 0 until locationTabNames.size) {
            val tab = binding!!.locationsTabs.newTab()
            tab.setCustomView(createTabView(i))
            binding!!.locationsTabs.addTab(tab)
        }
        binding!!.locationsTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Swaps the child, restyles the tabs, then clears the search text, which dispatches an
            // empty SEARCH_TEXT so listeners drop any filter typed under the previous tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                this@TransactionsFragment.onTabSelected(tab)
                updateTabStyles(tab.position)
                clearSearchText()
            }
        })
    }

    /**
     * Each selection creates a new child rather than reusing one. Tab 1 re-registers the click
     * listeners, watcher and editor action before showing passes; any position other than 0 or 1
     * does nothing.
     */
    private fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> showFragment(createTabFragment()) // Show first tab's fragment
            1 -> {
                setupClickListeners()
                addSearchTextWatcher()
                setSearchEditorAction()
                showFragment(createSecondTabFragment()) // Show second tab's fragment

            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager
        fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Replaces whatever is in the container and adds the transaction to the child back stack,
        // so every tab switch pushes one entry.
        transaction.replace(R.id.transactions_fragment_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun openSearch() {
        // Rewards mode hides the back button while searching; closeSearch restores it.
        if (comingFrom != null && comingFrom!!.equals("REWARDS_FRAGMENT", ignoreCase = true)) {
            binding!!.backContainer.setVisibility(View.GONE)
        }
        binding!!.headText.setVisibility(View.INVISIBLE)

        headerLayout!!.setVisibility(View.GONE)
        searchContainer!!.setVisibility(View.VISIBLE)
        val slide = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        slide.duration = 300
        searchContainer!!.startAnimation(slide)
        slide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Focus, clearing and the soft keyboard wait until the slide-in ends; clearing here
            // dispatches an empty SEARCH_TEXT after SEARCH_OPEN.
            override fun onAnimationEnd(animation: Animation) {
                searchEditText!!.requestFocus()
                searchEditText!!.setText("")
                UiHelper.showKeyboard(activity!!)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Wraps the status and payload with AppUtils.createCommonModel, always passing -1 as its first
     * argument. Nothing is sent when no listener is registered.
     */
    private fun dispatchSearchEvent(status: ResultStatus, data: Any?) {
        if (callbackListener != null) {
            callbackListener!!.onResult(AppUtils.createCommonModel(-1, status, data))
        }
    }

    private fun clearSearchText() {
        searchEditText!!.setText("")
    }

    private fun addSearchTextWatcher() {
        // Removing the stored watcher first keeps at most one watcher registered, even though tab
        // 1 calls this method again on every selection.
        searchTextWatcher?.let { searchEditText!!.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Fires on every edit, including the programmatic setText("") calls in this class,
                // so for example typing "ab" sends "a" then "ab", and a later clear sends "".
                dispatchSearchEvent(ResultStatus.SEARCH_TEXT, s.toString())
            }
        }
        searchTextWatcher = watcher
        searchEditText!!.addTextChangedListener(watcher)
    }

    private fun setSearchEditorAction() {
        // Only IME_ACTION_DONE is consumed; returning false for any other action leaves the
        // default editor behavior in place.
        searchEditText!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dispatchSearchEvent(ResultStatus.KEYBOARD_DONE, null)
                UiHelper.hideKeyboard(context)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Loads a typeface from assets on each pass. For example, with two tabs and selectedPosition
     * 1, tab 0 gets the light font in taupe and tab 1 gets the regular font in rich electric blue.
     * A tab without a text_one view is skipped through the safe calls.
     */
    private fun updateTabStyles(selectedPosition: Int) {
        for (i in 0 until binding!!.locationsTabs.getTabCount()) {
            val tab = binding!!.locationsTabs.getTabAt(i)
            val customView =
                tab!!.customView
            val tabText: TextView? = customView?.findViewById(R.id.text_one)
            if (i == selectedPosition) {
                val typeface =
                    Typeface.createFromAsset(
                        ViyaApp.getAppContext().getAssets(),
                        "fonts/aktiv_grotesk_regular.ttf"
                    )
                tabText?.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
                tabText?.setTypeface(typeface)
            } else {
                val typeface =
                    Typeface.createFromAsset(
                        ViyaApp.getAppContext().getAssets(),
                        "fonts/aktiv_Grotesk_light.ttf"
                    )
                tabText?.setTextColor(AppUtils.getColor2(R.color.taupe))
                tabText?.setTypeface(typeface)
            }
        }
    }

    private fun bindHeader() {
        // Rewards mode fills the expiry panel from three arguments: EXPIRY_POINT, REEDEM_REQ and
        // CURRENCY_CODE. The panel shows points, an expiry date converted between two patterns,
        // the worth with its currency, and, when store ids exist, the outlet count; for example,
        // three ids give "3" plus the outlet_redeem string.
        if (comingFrom != null && comingFrom!!.equals("REWARDS_FRAGMENT", ignoreCase = true)) {
            binding!!.expiryPoint.setVisibility(View.VISIBLE)
            binding!!.headText.setText(R.string.redeem)
            val args = arguments
            if (args != null) {
                val points = args.getParcelable<PointsExpiry?>("EXPIRY_POINT")
                val redeemReq = args.getParcelable<CourseStoreSelection?>("REEDEM_REQ")
                val currency = args.getString("CURRENCY_CODE")
                binding!!.backContainer.setVisibility(View.VISIBLE)
                binding!!.pointsText.setText("${points?.expiryPoints} ${getString(R.string.point)}")
                binding!!.expiryDate.setText(
                    "${getString(R.string.expires_on)} ${
                        DateUtils2.convertDate(
                            "dd MMM yyyy",
                            "yyyy-MM-dd HH:mm:ss",
                            points?.expiryDate
                        )
                    }"
                )
                // Parses the worth text to a double before grouping it for display.
                val worth = FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(points?.worth))
                    binding!!.worthTxt.text = "${getString(R.string.worth)} $currency $worth"
                if (redeemReq != null) {
                    if (TextHelper.hasItems(redeemReq.storeIds)) {
                        val stores = redeemReq.storeIds
                        binding!!.countOutlet.text = "${stores!!.size} ${getString(R.string.outlet_redeem)}"
                    }
                }

            }

            // Rewards mode and the default branch pass 7 to HomeActivity.setStateAction; the other
            // modes pass 5.
            HomeActivity.setStateAction(7)
        } else if (comingFrom != null && comingFrom!!.equals("COUPON_FRAGMENT", ignoreCase = true)) {
            binding!!.expiryPoint.setVisibility(
                View.GONE
            )
            binding!!.locationsTabs.setVisibility(View.GONE)
            binding!!.searchParentLayout.setVisibility(View.GONE)
            HomeActivity.setStateAction(5)
        } else if (comingFrom != null && comingFrom!!.equals("MY_PASSES", ignoreCase = true)) {
            binding!!.expiryPoint.setVisibility(View.GONE)
            binding!!.locationsTabs.setVisibility(View.GONE)
            binding!!.searchParentLayout.setVisibility(View.GONE)
            HomeActivity.setStateAction(5)
        } else if (comingFrom != null && comingFrom!!.equals("Partners", ignoreCase = true)) {
            binding!!.backContainer.setVisibility(View.GONE)
            binding!!.expiryPoint.setVisibility(View.GONE)
            HomeActivity.setStateAction(5)
        } else if (comingFrom != null && comingFrom!!.equals("Voucher", ignoreCase = true)) {
            binding!!.backContainer.setVisibility(View.VISIBLE)
            binding!!.locationsTabs.setVisibility(View.GONE)
            binding!!.searchParentLayout.setVisibility(View.GONE)
            binding!!.expiryPoint.setVisibility(View.GONE)
            HomeActivity.setStateAction(5)
        } else {
            binding!!.backContainer.setVisibility(View.GONE)
            binding!!.expiryPoint.setVisibility(View.GONE)
            HomeActivity.setStateAction(7)
        }
    }

    private fun bindSearchViews() {
        // Each lookup starts from the root of the view tree that holds searchParentLayout, so the
        // target views only need to exist somewhere in that tree. The casts are nullable, so an id
        // that is not found leaves its field null.
        searchEditText = binding!!.searchParentLayout.rootView.findViewById<View?>(R.id.edit_text_search) as EditText?
        headerLayout = binding!!.searchParentLayout.rootView.findViewById<View?>(R.id.imageShowSearchbar) as LinearLayout?
        searchContainer =
            binding!!.searchParentLayout.rootView.findViewById<View?>(R.id.toobar_search_container) as LinearLayout?
        clearButtonLayout = binding!!.searchParentLayout.rootView.findViewById<View?>(R.id.img_vw_clear_others) as LinearLayout?
        searchBackLayout = binding!!.searchParentLayout.rootView.findViewById<View?>(R.id.search_image_back) as LinearLayout?
    }

    fun getSearchEditText(): EditText? {
        return searchEditText
    }


    /**

     * [OnTouchListener] that never consumes the touch event.
     */
    private object PassThroughTouchListener : OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return false
        }
    }

    /**

     * [OnTouchListener] that always consumes the touch event.
     */
    private object ConsumeTouchListener : OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }
    /**
     * Assumes the TabLayout's first child is the LinearLayout strip holding one view per tab. The
     * consuming listener stops touches from reaching that tab; an out-of-range index yields a null
     * child and does nothing. A failed cast is logged to AppLogger and Crashlytics instead of
     * crashing.
     */
    fun blockTabTouch(tabIndex: Int) {
        try {
            val tabStrip: LinearLayout? = binding!!.locationsTabs.getChildAt(0) as LinearLayout
            tabStrip?.getChildAt(tabIndex)?.setOnTouchListener(ConsumeTouchListener)
        } catch (e: Exception) {
            AppLogger.error(TransactionsFragment::class.java.simpleName, e.message)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Replaces the consuming listener with one that passes touches through, so the tab responds
     * again. Here the child is not null-checked, so a bad index ends in the catch block and is
     * logged.
     */
    fun unblockTabTouch(tabIndex: Int) {
        try {
            val tabStrip = binding!!.locationsTabs.getChildAt(0) as LinearLayout
            tabStrip.getChildAt(tabIndex).setOnTouchListener(PassThroughTouchListener)
        } catch (e: Exception) {
            AppLogger.error(TransactionsFragment::class.java.simpleName, e.message)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }
}
