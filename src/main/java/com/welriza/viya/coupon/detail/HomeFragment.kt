/*
 * Shows the home screen as a top row of four category tabs and a sub row built from subTabTitles,
 * swapping a list fragment into home_fragment_container or, for golf, cart and filter, replacing
 * the activity's home_container. Before a tab switch, the tab name stored in the session for the
 * current cart is compared with the tapped title; a mismatch opens a dialog whose confirm callback
 * clears those names, switches tab and deletes the cart. Cart and barcode events arrive through
 * forever observers removed in onDestroy. Arguments are read in onViewCreated and cleared in
 * onPause, and the binding outlives its view, so setupView runs once per instance.
 */
package com.welriza.viya.coupon.detail

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.cart.payment.CartPaymentFragment
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.uiwidget.RPTextView
import com.welriza.viya.coupon.model.BarCodeInfo
import com.welriza.viya.coupon.model.FilterCollection
import com.welriza.viya.barcode.cart.CartViewModel
import com.welriza.viya.databinding.ShimmerTabsBinding
import com.welriza.viya.firebase.FirebaseEvents
import com.welriza.viya.firebase.ListingTracker
import com.welriza.viya.golf.confirmtime.GolfTabFragment
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.java.KoinJavaComponent.inject
import java.util.Locale

/**
 * Implements View.OnClickListener only for the back control wired by setBackClickListener; onClick
 * ignores every other view id.
 */
class HomeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Kept after onDestroyView, so onCreateView hands back the same view tree, and the forever
     * observers and tab listeners keep using it; nothing here sets it back to null.
     */
    var binding: ShimmerTabsBinding? = null
        private set
    /**
     * Set to true once onCreateView reuses an existing binding and never reset, which makes
     * onViewCreated skip setupView for every later view creation.
     */
    private var isInflated = false
    /**
     * Stored in onAttach and used for strings, analytics, dialogs and the HideBottomNavigation
     * cast; null before attach.
     */
    private var mActivity: Activity? = null
    private var hideBottomNav: HideBottomNavigation? = null

    /**
     * Taken from the IS_COME_FROM argument; setupView matches it case-insensitively against GOLF,
     * DINE, RELAX and EXPERIENCE to pick the first top tab, and any other value, null included,
     * shows BannerFragment instead.
     */
    private var comeFrom: String? = null

    /**
     * Passed on to BannerFragment as COMING_FROM together with bannerPos; not read anywhere else.
     */
    private var comingFrom: String? = null
    private var bannerPos = 0
    /**
     * Flags that addChildFragment forwards to each child it adds; when both are true only
     * DELETED_VOUCHER_CART is forwarded.
     */
    private var deletedVoucherCart: Boolean? = null
    private var passDeleted: Boolean? = null
    /**
     * One mutable bundle reused for golf, cart, filter and banner navigation; each click writes
     * IS_COME_FROM into it before handing it over, so keys written earlier stay in it. Created in
     * setupView, so every method that dereferences it with !! needs setupView to have run.
     */
    private var fragmentBundle: Bundle? = null
    /**
     * At most one dialog is tracked; showRemoveDialog dismisses the previous one before building a
     * new one.
     */
    private var customDialog: CustomDialog? = null
    /**
     * Filter passed in as DINE_REQ_MODEL; when non-null it is copied into every child fragment
     * added by addChildFragment.
     */
    private var dineReqModel: FilterCollection? = null

    /**
     * Injected through Koin; its results and statusEvents LiveData feed observeCart and
     * observeBarcodes.
     */
    private val viewModel: CartViewModel by inject(CartViewModel::class.java)
    /**
     * Removal actions for observers registered with observeForever; onDestroy runs and empties
     * them, since those observers are not bound to any lifecycle.
     */
    private val foreverObservers = mutableListOf<() -> Unit>()
    /**
     * Insertion-ordered set of sub tab titles, so index n of toList() matches sub tab position n;
     * adding a title already present, as repeated relax or experience selections do, leaves the
     * set unchanged.
     */
    val subTabTitles = mutableSetOf("OFFERS")

    /**
     * Reads the text shown in the tab's custom view rather than a title list, so the result is
     * whatever createTabView wrote there. Throws if the position has no tab or the tab's view has
     * no text_one.
     */
    private fun getTabName(position: Int, isSubTabSelected: Boolean): String {
        val title: String
        if (isSubTabSelected) {
            val tab = binding!!.tabLayout.getTabAt(position)
            val tabTitle = tab!!.customView?.findViewById<RPTextView>(R.id.text_one)
            title = tabTitle!!.text.toString()

        } else {

            val tab = binding!!.dineHomeTabs.getTabAt(position)
            val tabTitle = tab!!.customView?.findViewById<RPTextView>(R.id.text_one)
            title = tabTitle!!.text.toString()

        }
        return title
    }

    /**
     * Sub tabs use tab_layout_three with a title from subTabTitles, top tabs use
     * tab_home_text_layout with a title from getTabTitles, both in the regular font. The position
     * must be inside the matching list or the index lookup throws.
     */
    private fun createTabView(position: Int, isSubTabSelected: Boolean): View {
        return if (isSubTabSelected) {
            val tabView = layoutInflater.inflate(R.layout.tab_layout_three, null)
            val tabTextView = tabView.findViewById<RPTextView>(R.id.text_one)!!
            val typeface: Typeface =
                Typeface.createFromAsset(
                    ViyaApp.getAppContext().assets,
                    "fonts/aktiv_grotesk_regular.ttf"
                )
            tabTextView.typeface = typeface
            tabTextView.text = subTabTitles.toList()[position]
            tabView
        } else {
            val tabView = layoutInflater.inflate(R.layout.tab_home_text_layout, null)
            val tabTextView = tabView.findViewById<RPTextView>(R.id.text_one)!!
            val typeface: Typeface =
                Typeface.createFromAsset(ViyaApp.getAppContext().assets, "fonts/aktiv_grotesk_regular.ttf")
            tabTextView.typeface = typeface
            tabTextView.text = getTabTitles()[position]
            tabView
        }

    }

    private fun setupTabLayout(list: List<String>) {
        // Clearing listeners and tabs first lets this run again when the passes title is added,
        // without stacking listeners or duplicating tabs. Only list.size is used and titles come
        // from subTabTitles, so callers pass subTabTitles.toList() to keep both in step.
        binding!!.tabLayout.clearOnTabSelectedListeners()
        binding!!.tabLayout.removeAllTabs()
        for (i in 0 until list.size) {
            binding!!.tabLayout.addTab(binding!!.tabLayout.newTab().setCustomView(createTabView(i, true)))
        }

        // Reselect and unselect do nothing, so the select() inside highlightTab on the already
        // selected sub tab does not re-enter onTabSelected.
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Each branch compares the session's subActiveTabforCart with the tapped title,
            // ignoring case; a cart started under another sub tab opens the remove dialog instead
            // of reloading the list. For example, with subActiveTabforCart equal to the OFFERS
            // title, tapping the second sub tab opens the dialog, while tapping OFFERS reloads the
            // list.
            override fun onTabSelected(tab: TabLayout.Tab) {
                highlightTab(tab.position, true)
                // The host must be a HomeActivity or this cast throws. The HomeFragment found in
                // home_container is normally this instance, and its current child decides which
                // list method receives the title.
                val activity = context as HomeActivity?
                val homeFragment = activity!!.supportFragmentManager.findFragmentById(R.id.home_container)
                if (homeFragment is HomeFragment) {
                    val currentFragment: Fragment? =
                        homeFragment.childFragmentManager?.findFragmentById(R.id.home_fragment_container)
                    // Each list fragment type has its own reload method; a child of any other type
                    // gets no reload.
                    if (currentFragment is CouponListFragment) {
                        if (PreferenceStore.getSession().subActiveTabforCart != null && !PreferenceStore.getSession().subActiveTabforCart!!
                                .equals(getTabName(tab.position, true), ignoreCase = true)
                        ) {
                            showRemoveDialog(tab.position, true)

                        } else {
                            currentFragment.setupDineList(subTabTitles.toList()[tab.position])
                        }
                    } else if (currentFragment is CouponListFragment3) {
                        if (PreferenceStore.getSession().subActiveTabforCart != null && !PreferenceStore.getSession().subActiveTabforCart!!
                                .equals(getTabName(tab.position, true), ignoreCase = true)
                        ) {
                            showRemoveDialog(tab.position, true)

                        } else {
                            currentFragment.loadCoupons(subTabTitles.toList()[tab.position])
                        }
                    } else if (currentFragment is CouponListFragment2) {
                        if (PreferenceStore.getSession().subActiveTabforCart != null && !PreferenceStore.getSession().subActiveTabforCart!!
                                .equals(getTabName(tab.position, true), ignoreCase = true)
                        ) {
                            showRemoveDialog(tab.position, true)

                        } else {
                            currentFragment.showCoupons(subTabTitles.toList()[tab.position])
                        }
                    }
                }
            }
        })
    }

    private fun setupDineTabs() {

        // Tabs are added before the listener is attached, and TabLayout selects the first tab it
        // receives, so tab 0 starts selected without any callback. Existing tabs are not cleared,
        // which holds because setupView runs once per instance.
        for (i in 0 until getTabTitles().size) {
            binding!!.dineHomeTabs.addTab(binding!!.dineHomeTabs.newTab().setCustomView(createTabView(i, false)))
        }
        binding!!.dineHomeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting a top tab re-runs the cart guard and reloads that tab's list, except
            // position 1, which only recolors. selectedTabPosition equals the reselected tab's
            // position here, so the guard compares the right title.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (binding!!.dineHomeTabs.selectedTabPosition == 0) {
                    if (PreferenceStore.getSession().activeTabForCart != null && !PreferenceStore.getSession().activeTabForCart!!
                            .equals(getTabName(tab.position, false), ignoreCase = true)
                    ) {
                        showRemoveDialog(tab.position, false)

                    } else {
                        // The dine filter button is shown only for the dine tab; relax and
                        // experience hide it.
                        binding!!.filterDine.visibility = View.VISIBLE
                        updateTabColors(0, false)
                        addChildFragment(CouponListFragment())

                    }
                } else if (binding!!.dineHomeTabs.selectedTabPosition == 1) {
                    if (PreferenceStore.getSession().activeTabForCart != null && !PreferenceStore.getSession().activeTabForCart!!
                            .equals(getTabName(tab.position, false), ignoreCase = true)
                    ) {
                        showRemoveDialog(tab.position, false)

                    } else {
                        updateTabColors(1, false)
                    }
                } else if (binding!!.dineHomeTabs.selectedTabPosition == 2) {
                    if (PreferenceStore.getSession().activeTabForCart != null && !PreferenceStore.getSession().activeTabForCart!!
                            .equals(getTabName(tab.position, false), ignoreCase = true)
                    ) {
                        showRemoveDialog(tab.position, false)

                    } else {
                        updateTabColors(2, false)
                        binding!!.filterDine.visibility = View.GONE
                        addChildFragment(CouponListFragment3())
                    }
                } else if (binding!!.dineHomeTabs.selectedTabPosition == 3) {
                    if (PreferenceStore.getSession().activeTabForCart != null && !PreferenceStore.getSession().activeTabForCart!!
                            .equals(getTabName(tab.position, false), ignoreCase = true)
                    ) {
                        showRemoveDialog(tab.position, false)
                    } else {
                        updateTabColors(3, false)
                        binding!!.filterDine.visibility = View.GONE
                        addChildFragment(CouponListFragment2())
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Delegates to the private onTabSelected so a user tap and a programmatic select()
            // share one guarded path.
            override fun onTabSelected(tab: TabLayout.Tab) {
                this@HomeFragment.onTabSelected(tab)
            }
        })
    }

    /**
     * Unlike relax and experience, leaves subTabTitles and the sub tab row untouched.
     */
    private fun showDineTab() {
        highlightTab(0, false)
        addChildFragment(CouponListFragment())
    }

    /**
     * Adds the uppercased passes title to subTabTitles, rebuilds the sub row, marks top tab 3 and
     * shows CouponListFragment2. With subTabTitles holding only OFFERS, the first call leaves it
     * with OFFERS and the passes title; later calls add nothing but still rebuild the row.
     */
    private fun showExperienceTab() {
        subTabTitles.add(mActivity!!.getString(R.string.passes).uppercase(Locale.getDefault()))
        setupTabLayout(subTabTitles.toList())
        highlightTab(3, false)
        addChildFragment(CouponListFragment2())

    }

    /**
     * Positions follow getTabTitles: 0 dine, 1 golf, 2 relax, 3 experience. Each case runs the
     * same guard: if activeTabForCart is set and differs from the tapped title ignoring case, the
     * remove dialog opens; otherwise the tab is shown. For example, a cart stored under the golf
     * title and a tap on relax gives the dialog, while a null activeTabForCart lets any tab open.
     */
    private fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> if (PreferenceStore.getSession().activeTabForCart != null && !PreferenceStore.getSession().activeTabForCart!!
                    .equals(
                        getTabName(
                            tab.position,
                            false
                        ), ignoreCase = true
                    )
            ) {
                showRemoveDialog(tab.position, false)

            } else {
                showDineTab()
            }

            1 -> if (PreferenceStore.getSession().activeTabForCart != null && !PreferenceStore.getSession().activeTabForCart!!
                    .equals(
                        getTabName(
                            tab.position,
                            false
                        ), ignoreCase = true
                    )
            ) {
                showRemoveDialog(tab.position, false)

            } else {
                showGolfTab()
            }

            2 -> if (PreferenceStore.getSession().activeTabForCart != null && !PreferenceStore.getSession().activeTabForCart!!
                    .equals(
                        getTabName(
                            tab.position,
                            false
                        ), ignoreCase = true
                    )
            ) {
                showRemoveDialog(tab.position, false)

            } else {
                // Relax and experience selections are logged to analytics only after the guard
                // passes.
                ListingTracker.logUserEvent(
                    mActivity,
                    "Relax_select",
                    "HomeScreen",
                    HomeFragment::class.java.simpleName
                )
                showRelaxTab()
            }

            3 -> if (PreferenceStore.getSession().activeTabForCart != null && !PreferenceStore.getSession().activeTabForCart!!
                    .equals(
                        getTabName(
                            tab.position,
                            false
                        ), ignoreCase = true
                    )
            ) {
                showRemoveDialog(tab.position, false)
            } else {
                ListingTracker.logUserEvent(
                    mActivity,
                    "Experience_select",
                    "HomeScreen",
                    HomeFragment::class.java.simpleName
                )
                showExperienceTab()
            }
        }
    }

    private fun showGolfTab() {
        highlightTab(1, false)
        showGolfFragment()
    }

    /**
     * Writes IS_COME_FROM as MEMBER only when isMember equals X ignoring case and
     * isUserMemberAsNonMember is false; any other isMember value, or X with that flag set, gives
     * NONMEMBER. When the session lacks verifyNumberRes or isMember, nothing is written and any
     * IS_COME_FROM left by an earlier click stays in fragmentBundle.
     */
    private fun showGolfFragment() {
        if (PreferenceStore.getSession() != null && PreferenceStore.getSession().verifyNumberRes != null && PreferenceStore.getSession().verifyNumberRes!!.isMember != null) {
            if (PreferenceStore.getSession().verifyNumberRes!!.isMember.equals(
                    "X",
                    ignoreCase = true
                )
            ) {
                if (!PreferenceStore.getSession().isUserMemberAsNonMember) {
                    fragmentBundle!!.putString("IS_COME_FROM", "MEMBER")
                } else {
                    fragmentBundle!!.putString("IS_COME_FROM", "NONMEMBER")
                }
            } else {
                fragmentBundle!!.putString("IS_COME_FROM", "NONMEMBER")
            }
        }
        val golfTabFragment = GolfTabFragment()
        // GolfTabFragment gets a copy, so later writes to fragmentBundle do not reach it; the golf
        // screen replaces the activity's home_container rather than the child container.
        golfTabFragment.arguments = Bundle(fragmentBundle)
        navigateTo(golfTabFragment)
    }

    /**
     * Same steps as showExperienceTab, but for top tab 2 and CouponListFragment3.
     */
    private fun showRelaxTab() {
        subTabTitles.add(mActivity!!.getString(R.string.passes).uppercase(Locale.getDefault()))
        setupTabLayout(subTabTitles.toList())
        highlightTab(2, false)
        addChildFragment(CouponListFragment3())
    }

    /**
     * Shows a top tab directly, without the cart guard; used once the remove dialog is confirmed.
     * Indexes outside 0 to 3 do nothing.
     */
    private fun selectTabAt(index: Int) {
        when (index) {
            0 -> showDineTab()
            1 -> showGolfTab()
            2 -> showRelaxTab()
            3 -> showExperienceTab()
        }
    }

    /**
     * observeForever keeps the observer active whether or not the fragment is started; the paired
     * removal is stored so onDestroy can detach it.
     */
    private fun <T> observeUntilDestroy(data: LiveData<T>, observer: Observer<T>) {
        data.observeForever(observer)
        foreverObservers.add { data.removeObserver(observer) }
    }

    /**
     * Hides the keyboard on every emission. CART_SIZE_COUNT carries an Int: a count above zero
     * goes on the badge and shows the cart icon, zero hides the icon, and DELETE_CART hides it
     * too. Being a forever observer, it can run while no view is shown and relies on binding being
     * kept.
     */
    private fun observeCart() {
        observeUntilDestroy(viewModel.results, object : Observer<StatusData> {
            override fun onChanged(response: StatusData) {
                UiHelper.hideKeyboard(activity)
                when (response.status) {
                    ResultStatus.CART_SIZE_COUNT -> {
                        val itemCount = response.data as Int
                        if (itemCount > 0) {
                            binding!!.cartLayout.tvCartBadge.text = itemCount.toString()
                            binding!!.cartLayout.flCartIcon.visibility = View.VISIBLE
                        } else {
                            binding!!.cartLayout.flCartIcon.visibility = View.GONE
                        }
                    }

                    ResultStatus.FAIL_DB ->
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data.toString(),
                            resources.getString(R.string.connectivity)
                        )

                    ResultStatus.DELETE_CART -> binding!!.cartLayout.flCartIcon.visibility =
                        View.GONE
                    else -> {}
                }
            }
        })
    }

    /**
     * Barcode lists arrive as SUCCESS with the error field set to BARCODE_LIST; only a non-null,
     * non-empty value list goes to checkBarcodes. FAIL, FAIL_400 and NO_INTERNET each show the
     * payload in an error dialog with its own title.
     */
    private fun observeBarcodes() {
        observeUntilDestroy(viewModel.statusEvents, Observer {
            when (it.status) {
                ResultStatus.SUCCESS -> {
                    if (it.error == ResultStatus.BARCODE_LIST) {
                        val barCodeInfo = it.data as BarCodeInfo?
                        if (barCodeInfo != null && barCodeInfo.barCodeValues != null && barCodeInfo.barCodeValues!!.isNotEmpty()) {

                            viewModel.checkBarcodes(barCodeInfo.barCodeValues!!)
                        }
                    }
                }

                ResultStatus.FAIL -> UiHelper.showErrorDialogSafely(
                    binding!!.root,
                    it.data.toString(),
                    mActivity!!.getString(R.string.connection)
                )

                ResultStatus.FAIL_400 ->
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        it.data.toString(),
                        mActivity!!.getString(R.string.viya_information)
                    )

                ResultStatus.NO_INTERNET ->
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        it.data.toString(),
                        ViyaApp.getAppContext().getString(R.string.internet_check)
                    )

                else -> {}
            }
        })
    }

    /**
     * Each argument step copies the child's existing arguments into a new Bundle before adding its
     * key, so values the caller set are kept. When no step runs, the child keeps the bundle it was
     * given, which for BannerFragment is fragmentBundle itself.
     */
    private fun addChildFragment(child: Fragment) {
        if (dineReqModel != null) {
            val childBundle = child.arguments?.let { Bundle(it) } ?: Bundle()
            childBundle.putParcelable("DINE_REQ_MODEL", dineReqModel)
            child.arguments = childBundle
        }
        if (deletedVoucherCart == true) {
            val voucherBundle = child.arguments?.let { Bundle(it) } ?: Bundle()
            voucherBundle.putBoolean("DELETED_VOUCHER_CART", true)
            child.arguments = voucherBundle
        } else if (passDeleted == true) {
            val passBundle = child.arguments?.let { Bundle(it) } ?: Bundle()
            passBundle.putBoolean("PASS_DELETED", true)
            child.arguments = passBundle
        }

        // Replaces whatever sits in home_fragment_container and records the change on the child
        // back stack under the child's class name, so popping that stack restores the previous
        // child.
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.home_fragment_container, child)
        transaction.addToBackStack(child.javaClass.name)
        transaction.commit()
    }

    /**
     * Restyles every tab of one row: the selected position gets the regular font and
     * rich_electric_blue, all others the light font and taupe. On the top row the selected tab's
     * tabLine turns blue and the rest transparent; the sub row's tabLine is left alone. A
     * selectedTab outside the row's range styles every tab as unselected.
     */
    private fun updateTabColors(selectedTab: Int, isSubTabSelected: Boolean) {
        if (isSubTabSelected) {
            for (i in 0 until binding!!.tabLayout.tabCount) {
                val tab = binding!!.tabLayout.getTabAt(i)
                val view = tab!!.customView
                val tabTitle = view?.findViewById<RPTextView>(R.id.text_one)
                val tabLine = view?.findViewById<View>(R.id.tabLine)
                if (i == selectedTab) {
                    val typeface: Typeface =
                        Typeface.createFromAsset(
                            ViyaApp.getAppContext().assets,
                            "fonts/aktiv_grotesk_regular.ttf"
                        )
                    tabTitle!!.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
                    tabTitle.typeface = typeface

                } else {
                    val typeface: Typeface =
                        Typeface.createFromAsset(
                            ViyaApp.getAppContext().assets,
                            "fonts/aktiv_Grotesk_light.ttf"
                        )
                    tabTitle!!.setTextColor(AppUtils.getColor2(R.color.taupe))
                    tabTitle.typeface = typeface

                }
            }
        } else {
            for (i in 0 until binding!!.dineHomeTabs.tabCount) {
                val tab = binding!!.dineHomeTabs.getTabAt(i)
                val view = tab!!.customView
                val tabTitle = view?.findViewById<RPTextView>(R.id.text_one)
                val tabLine = view?.findViewById<View>(R.id.tabLine)
                if (i == selectedTab) {
                    val typeface: Typeface =
                        Typeface.createFromAsset(
                            ViyaApp.getAppContext().assets,
                            "fonts/aktiv_grotesk_regular.ttf"
                        )
                    tabTitle!!.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
                    tabTitle.typeface = typeface
                    tabLine!!.setBackgroundColor(AppUtils.getColor2(R.color.rich_electric_blue))

                } else {
                    val typeface: Typeface =
                        Typeface.createFromAsset(
                            ViyaApp.getAppContext().assets,
                            "fonts/aktiv_Grotesk_light.ttf"
                        )
                    tabTitle!!.setTextColor(AppUtils.getColor2(R.color.taupe))
                    tabTitle.typeface = typeface
                    tabLine!!.setBackgroundColor(AppUtils.getColor2(R.color.transparent))

                }
            }
        }
    }

    /**
     * The voucher message is chosen only for sub tabs whose stored subActiveTabforCart contains
     * the promotions string; every other case uses the pass message. Callers reach this only after
     * checking the stored name is non-null, which the !! relies on.
     */
    private fun showRemoveDialog(tabPosition: Int, isSubTabSelected: Boolean) {
        if (customDialog != null) {
            customDialog!!.dismiss()
            customDialog = null
        }
        if (isSubTabSelected && PreferenceStore.getSession().subActiveTabforCart!!
                .contains(mActivity!!.getString(R.string.promotions))
        ) {
            customDialog = CustomDialog(
                mActivity!!,
                mActivity!!.getString(R.string.cancel_purchase),
                mActivity!!.getString(R.string.voucher_cancel),
                null,
                true
            )
        } else {
            customDialog = CustomDialog(
                mActivity!!,
                mActivity!!.getString(R.string.cancel_purchase),
                mActivity!!.getString(R.string.remove_pass_purchase),
                null,
                true
            )
        }
        val window: Window = customDialog!!.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog!!.setYesButtonText(resources.getString(R.string.no))
        customDialog!!.setNoButtonText(resources.getString(R.string.yes))
        // Not cancelable, so the dialog closes only through one of the two callbacks set below.
        customDialog!!.setCancelable(false)
        customDialog!!.show()

        // Clears both cart tab names and saves the session before switching, so the guard checks
        // run by the resulting tab selection see null and do not reopen the dialog. For sub tabs
        // it reselects the sub tab and reloads the current list with that title; for top tabs
        // selectTabAt shows the tab. deleteCart runs last.
        customDialog!!.setYesCallback {

            val session = PreferenceStore.getSession()
            session!!.activeTabForCart = null
            session.subActiveTabforCart = null

            PreferenceStore.saveSession(session)

            customDialog!!.dismiss()


            if (isSubTabSelected) {
                val activity = context as HomeActivity?
                val homeFragment = activity!!.supportFragmentManager.findFragmentById(R.id.home_container)
                if (homeFragment is HomeFragment) {
                    // subActiveTabforCart was just cleared, so selectTabByName selects tabPosition
                    // directly.
                    selectTabByName(tabPosition)
                    val currentFragment: Fragment? =
                        homeFragment.childFragmentManager?.findFragmentById(R.id.home_fragment_container)
                    if (currentFragment is CouponListFragment) {
                        currentFragment.setupDineList(
                            getTabName(
                                tabPosition,
                                true
                            )
                        )
                    } else if (currentFragment is CouponListFragment3) {
                        currentFragment.loadCoupons(
                            getTabName(
                                tabPosition,
                                true
                            )
                        )
                    } else if (currentFragment is CouponListFragment2) {
                        currentFragment.showCoupons(
                            getTabName(
                                tabPosition,
                                true
                            )
                        )
                    }
                }

            } else {
                selectTabAt(tabPosition)
            }
            viewModel.deleteCart()

        }
        // Leaves the cart in place and moves the sub row back to the tab that owns it. The index
        // passed is ignored, because subActiveTabforCart is non-null whenever either comparison
        // matches, so selectTabByName picks the tab from that stored name.
        customDialog!!.setNoCallback {
            if (PreferenceStore.getSession().subActiveTabforCart.equals(
                    mActivity!!.getString(R.string.promotions),
                    ignoreCase = true
                )
            ) {
                selectTabByName(1)
            } else if (PreferenceStore.getSession().subActiveTabforCart.equals(
                    mActivity!!.getString(R.string.passes),
                    ignoreCase = true
                )
            ) {
                selectTabByName(2)
            }
            customDialog!!.dismiss()

        }

    }

    /**
     * Selecting a tab that is already selected makes TabLayout report a reselect rather than a new
     * selection, which matters for the top row, whose reselect callback reloads the list.
     */
    fun highlightTab(position: Int, isSubTabSelected: Boolean) {
        if (isSubTabSelected) {
            val tab = binding!!.tabLayout.getTabAt(position)
            tab!!.select()
            binding!!.tabLayout.isSelected = true

            updateTabColors(position, true)
        } else {
            val tab = binding!!.dineHomeTabs.getTabAt(position)
            tab!!.select()
            binding!!.dineHomeTabs.isSelected = true

            updateTabColors(position, false)

        }
    }

    /**
     * The order defines the top tab positions used throughout: 0 dine, 1 golf, 2 relax, 3
     * experience. Built fresh from resources on each call, so titles follow the current locale.
     */
    fun getTabTitles(): List<String> {
        val tabList: MutableList<String> = ArrayList()
        tabList.add(getString(R.string.dine))
        tabList.add(getString(R.string.golf))
        tabList.add(getString(R.string.relax))
        tabList.add(getString(R.string.experience))
        return tabList
    }


    fun setFilterVisible(isFilterApplied: Boolean) {
        if (isFilterApplied) {
            binding!!.filterDine.visibility = View.VISIBLE
        } else {
            binding!!.filterDine.visibility = View.GONE
        }
    }

    /**
     * Called when the fragment's view is ready for use, after onCreateView.
     */
    fun setupView() {
        // Order matters here: both tab rows are built before the initial highlight, and
        // fragmentBundle must exist before any tab or click uses it.
        FirebaseEvents.logUserEventSafely(
            context,
            "HomeScreen",
            "UL_Successfull",
            HomeFragment::class.java.simpleName
        )
        // The host must implement HideBottomNavigation or this cast throws; onResume depends on
        // the value stored here.
        hideBottomNav = mActivity as HideBottomNavigation
        setupDineTabs()
        // The sub row starts with the titles currently in subTabTitles, OFFERS only unless relax
        // or experience added the passes title.
        setupTabLayout(subTabTitles.toList())

        // Must exist before the initial highlight below, since selecting golf runs
        // showGolfFragment, which writes into it.
        fragmentBundle = Bundle()
        UiHelper.resetUserPreference()

        HomeActivity.setStateAction(2)
        // removeObservers(this) only detaches observers registered with this fragment as owner;
        // the forever observers added by observeCart and observeBarcodes are tracked in
        // foreverObservers instead.
        if (viewModel != null) {
            if (viewModel.results.hasObservers()) {
                viewModel.results.removeObservers(this)
                observeCart()
            } else {
                observeCart()
            }
        } else {
            observeCart()
        }
        if (viewModel != null) {
            if (viewModel.statusEvents.hasObservers()) {
                viewModel.statusEvents.removeObservers(this)
                observeBarcodes()
            } else {
                observeBarcodes()
            }
        } else {
            observeBarcodes()
        }
        // The top row listener is already attached, so highlighting tabs 1 to 3 runs the same
        // guarded path as a user tap, while tab 0 is already selected and reports a reselect. For
        // example, an IS_COME_FROM of golf in any case selects tab 1 and, if the guard passes,
        // opens the golf screen.
        if (comeFrom.equals("GOLF", ignoreCase = true)) {
            highlightTab(1, false)
        } else if (comeFrom.equals("DINE", ignoreCase = true)) {
            highlightTab(0, false)
        } else if (comeFrom.equals("RELAX", ignoreCase = true)) {
            highlightTab(2, false)
        } else if (comeFrom.equals("EXPERIENCE", ignoreCase = true)) {
            highlightTab(3, false)
        } else {
            // No matching origin: the banner screen is shown with a fresh bundle carrying
            // COMING_FROM and BANNER_POS.
            fragmentBundle = Bundle()
            val bannerFragment = BannerFragment()
            fragmentBundle!!.putString("COMING_FROM", comingFrom)
            fragmentBundle!!.putInt("BANNER_POS", bannerPos)
            bannerFragment.arguments = fragmentBundle
            addChildFragment(bannerFragment)
        }


        binding!!.cartLayout.flCartIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val cartPaymentFragment = CartPaymentFragment()
                // Writes into the shared fragmentBundle and hands that same object over, so the
                // cart screen also sees any keys left from earlier navigation.
                fragmentBundle!!.putString("IS_COME_FROM", "CART_FRAGMENT")
                cartPaymentFragment.arguments = fragmentBundle
                navigateTo(cartPaymentFragment)
            }
        })

        binding!!.filterDine.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val fragment = DineFilterFragment()
                fragmentBundle!!.putString("IS_COME_FROM", "DineHome")
                fragment.arguments = fragmentBundle
                navigateTo(fragment)
            }

        })
        // After a deleted pass, the second sub tab is selected, which goes through the sub row
        // listener and its cart guard.
        if (passDeleted == true) {
            highlightTab(1, true)

        }
    }

    /**
     * Keeps the host as mActivity for the methods that need an Activity; the cast throws if the
     * context is not an Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    /**
     * Targets the activity's home_container rather than this fragment's child container.
     */
    fun navigateTo(fragment: Fragment) {
        FragmentNavigator.replaceFragment(
            activity,
            fragment,
            R.id.home_container,
            3
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        UiHelper.disableSecureWindow(activity)
        // Inflate the layout for this fragment
        return if (binding != null) {
            isInflated = true
            binding!!.root
        } else {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
            // Gives the layout's data binding a reference to this fragment.
            binding!!.setFragment(this)
            binding!!.root
        }
    }

    fun updateLoadingState(show: Boolean, resultstatus: ResultStatus?) {

        // Only a LOADING status touches the keep-screen-on flag; other statuses leave it as it
        // was.
        if (resultstatus == ResultStatus.LOADING) {
            UiHelper.setKeepScreenOn(mActivity!!, true)
        }
        try {
            // While loading, the back control replaces the points text. Otherwise the points text
            // shows only for a non-empty value other than 0: 250 becomes 250 followed by the pts
            // string, while 0 or an empty value hides it.
            if (show) {
                binding!!.backConstraint.root.visibility = View.VISIBLE
                binding!!.pointsText.visibility = View.INVISIBLE
                setBackClickListener()

            } else {
                binding!!.backConstraint.root.visibility = View.INVISIBLE
                binding!!.pointsText.visibility = View.VISIBLE
                if (TextHelper.isNonEmpty(PreferenceStore.getSession().points)) {
                    if (PreferenceStore.getSession().points != null) {
                        if (PreferenceStore.getSession().points
                                .equals("0", ignoreCase = true)
                        ) {
                            binding!!.pointsText.visibility = View.INVISIBLE
                        } else {
                            binding!!.pointsText.visibility = View.VISIBLE
                            binding!!.pointsText.text =
                                "${PreferenceStore.getSession().points} " + resources.getString(R.string.pts)
                        }
                    } else {
                        binding!!.pointsText.visibility = View.INVISIBLE
                    }
                } else {
                    binding!!.pointsText.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and recorded, and the points text is hidden as the fallback
            // state.
            e.message?.let {
                AnalyticsLogger.log(it)
                AppLogger.error(HomeFragment::class.java.simpleName, e.message.toString())
            }
            AnalyticsLogger.recordException(e)

            if (binding != null) binding!!.pointsText.visibility = View.INVISIBLE
        }
    }

    /**
     * The binding is not released here, so the view tree and its listeners are reused by the next
     * onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        clearViewCache()
    }

    override fun onDestroy() {
        // Runs every stored removal before super.onDestroy, detaching the forever observers
        // registered through observeUntilDestroy.
        foreverObservers.forEach { it() }
        foreverObservers.clear()
        super.onDestroy()
    }

    /**
     * Initialized along with the instance like every property, so it exists before onDestroyView
     * clears it.
     */
    private var compositeDisposable = CompositeDisposable()
    fun setBackClickListener() {
        binding!!.backConstraint.root.setOnClickListener(this)
    }

    companion object {
        /**
         * Held in the companion object, so one listener is shared by all instances and stays set
         * until setListener replaces it.
         */
        private var callBackListener: CommonCallBackListner? = null

        @JvmStatic
        fun setListener(listener: CommonCallBackListner?) {
            callBackListener = listener
        }
    }

    fun selectTabByName(selectedIndex: Int) {
        // When subActiveTabforCart is set, the sub tab comes from the stored name: one containing
        // the offers string selects tab 0, one containing the passes string selects tab 1, and a
        // name with neither changes nothing. selectedIndex is used only when the stored name is
        // null.
        if (PreferenceStore.getSession().subActiveTabforCart != null) {
            if (PreferenceStore.getSession().subActiveTabforCart!!
                    .contains(mActivity!!.getString(R.string.offers))
            ) {
                val tab = binding!!.tabLayout.getTabAt(0)
                tab!!.select()
                binding!!.tabLayout.isSelected = true

                updateTabColors(0, true)
            } else if (PreferenceStore.getSession().subActiveTabforCart!!
                    .contains(mActivity!!.getString(R.string.passes))
            ) {
                val tab = binding!!.tabLayout.getTabAt(1)
                tab?.select()
                binding!!.tabLayout.isSelected = true

                updateTabColors(1, true)
            }
        } else {
            val tab = binding!!.tabLayout.getTabAt(selectedIndex)
            tab!!.select()
            binding!!.tabLayout.isSelected = true

            updateTabColors(selectedIndex, true)
        }
    }

    fun showShimmer() {
        binding!!.shimmerLayout.visibility = View.VISIBLE
        binding!!.shimmerLayout.startShimmer()
    }

    fun hideShimmer() {
        binding!!.shimmerLayout.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Clearing the arguments means a later onViewCreated finds none and keeps the values read
        // the first time; a second return to this fragment does not re-read IS_COME_FROM.
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    /**
     * Membership mode shows the sub row with pts as the title and hides the top row; otherwise the
     * top row, icon and title are shown and the sub row hidden. Both paths stop and hide the
     * shimmer.
     */
    fun setHeaderState(isMembership: Boolean, pts: String?) {
        if (isMembership) {
            binding!!.viyaIcon.visibility = View.GONE
            binding!!.dineHomeTabs.visibility = View.GONE
            binding!!.tabLayout.visibility = View.VISIBLE
            binding!!.txtViyaTitle.visibility = View.VISIBLE
            binding!!.txtViyaTitle.text = pts

            binding!!.shimmerLayout.visibility = View.GONE
            binding!!.shimmerLayout.stopShimmer()
        } else {
            binding!!.txtViyaTitle.visibility = View.GONE
            binding!!.viyaIcon.visibility = View.VISIBLE
            binding!!.txtViyaTitle.visibility = View.VISIBLE
            binding!!.tabLayout.visibility = View.GONE
            binding!!.dineHomeTabs.visibility = View.VISIBLE
            binding!!.shimmerLayout.stopShimmer()
            binding!!.shimmerLayout.visibility = View.GONE
            binding!!.shimmerLayout.stopShimmer()
        }

    }

    private val cache: HashMap<String, Any>? = null

    /**
     * setBackClickListener attaches this listener to backConstraint's root, which must carry the
     * backConstraint id for this branch to run.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.backConstraint -> {
                val activity: ComponentActivity? = getActivity()
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Needs setupView to have set hideBottomNav. Every resume asks the view model for the cart
     * size and deletes the golf cart.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNav!!.hide()
        viewModel.fetchCartSize()
        viewModel.deleteGolfCart()
    }

    /**
     * Called immediately after onCreateView() has returned, but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            comeFrom = arguments!!.getString("IS_COME_FROM")

            comingFrom = arguments!!.getString("COMING_FROM")
            bannerPos = arguments!!.getInt("BANNER_POS")
            dineReqModel = arguments!!.getParcelable<FilterCollection?>("DINE_REQ_MODEL")
            // Missing booleans read as false, so both flags become false rather than null whenever
            // arguments exist.
            deletedVoucherCart = arguments!!.getBoolean("DELETED_VOUCHER_CART")
            passDeleted = arguments!!.getBoolean("PASS_DELETED")
        }
        // Setup runs only for this instance's first view; on a reused binding the tabs, observers
        // and click listeners from that first run stay in place.
        if (!isInflated) {
            setupView()
            onDataReady()
            onViewReady()
        }

    }


    fun onViewReady() {
    }

    fun onDataReady() {
    }

    fun clearViewCache() {
        cache?.clear()
    }
}
