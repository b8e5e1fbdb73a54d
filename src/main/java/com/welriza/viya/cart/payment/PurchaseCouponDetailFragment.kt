/*
 * Shows one purchasable pass and lets the user buy it either by adding it to the cart or through a
 * direct purchase-now path. Coupon data comes from a parcel in the arguments or, for notification
 * entry, from a fetch handled by observeCouponResponse. bindCouponDetails fills the page, and
 * bindPassDetails resets the selector to the first purchase type at quantity 1. Button clicks call
 * fetchPendingCoupon, and observeCartEvents reacts to statuses on uiEventLiveData by showing
 * dialogs or navigating. The purchaseNowFlow and purchaseInProgress flags carry the chosen path to
 * that handler, and applyTouchBlock freezes the window in between.
 */
package com.welriza.viya.cart.payment

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.AppConstants
import com.welriza.viya.cartpass.model.CartCouponDetails
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.model.coupon.CouponReference
import com.welriza.viya.adapters.DividerItemDecoration
import com.welriza.viya.adapters.GolfCourseAdapter
import com.welriza.viya.adapters.PurchaseTypeAdapter
import com.welriza.viya.adapters.SpacingItemDecoration
import com.welriza.viya.accesspass.viewmodel.CouponDetailViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.uiwidget.RPTextView
import com.welriza.viya.databinding.WebContentBinding
import com.welriza.viya.firebase.ListingTracker
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.coupon.detail.HomeFragment
import com.welriza.viya.location.outlet.list.TransactionsFragment
import com.welriza.viya.card.model.CardDetails
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

/**
 * Implements View.OnClickListener for every button on the page. It also implements
 * CommonCallBackListner, so the purchase item adapter, which is built with this fragment, can
 * report a changed selection through onResult.
 */
class PurchaseCouponDetailFragment : BaseFragment(), View.OnClickListener, CommonCallBackListner {

    /**
     * Created once in onCreateView and kept for the fragment's lifetime, so a view recreated later
     * gets the same root back. Every method dereferences it with !!, so none of them may run
     * before onCreateView.
     */
    private var binding: WebContentBinding? = null
    /**
     * Set in onAttach. It is also the source of strings and window flags, and it is the
     * HideBottomNavigation host.
     */
    private var mActivity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Units of the selected purchase type. Starts at 0, is set to 1 by resetQuantity and
     * bt_continue, and is kept within 1..10 by the minus and plus buttons.
     */
    private var quantity: Int = 0
    /**
     * Holds at most one dialog. Both dialog builders dismiss and drop the previous one before
     * creating a new one.
     */
    private var dialog: CustomDialog? = null
    /**
     * The purchase type currently chosen. setupPurchaseItems sets it to the first type, and
     * onResult replaces it. Its amount and quantity feed updatePriceText and buildCartItem.
     */
    private var selectedItem: CartCouponDetails? = null
    private var couponData: CouponDetails? = null
    /**
     * Set by a purchase-now click. The QUANTITY_UPDATED handler clears it on a count of 0, and the
     * discard dialog's onNo also clears it. While it is set in the purchase-now path, the handler
     * shows showDiscardCartDialog instead of opening the purchase.
     */
    private var purchaseInProgress = false
    /**
     * Marks that the next QUANTITY_UPDATED status answers a purchase-now click rather than
     * add-to-cart. openPurchaseFragment and the discard dialog's onNo clear it.
     */
    private var purchaseNowFlow = false
    /**
     * Only read when couponData was not passed as a parcel. It decides between fetching by
     * couponId and binding directly.
     */
    private var comingFrom: String? = null
    /**
     * Parsed from the "couponId" argument; stays 0 when that argument is absent or empty.
     */
    private var couponId: Long = 0

    /**
     * Koin resolves the view model lazily on the first access to value, and every later access
     * returns the same instance.
     */
    val viewModel: Lazy<CouponDetailViewModel> = inject(CouponDetailViewModel::class.java)

    /**
     * Rebuilt from couponData.purchaseType on every setupPurchaseItems call and handed to the
     * purchase item adapter.
     */
    private var cartItems: MutableList<CartCouponDetails> = mutableListOf()
    /**
     * Incremented by each buildCartItem call and passed into the CartPassDetails it builds.
     * Successive items built in one fragment therefore carry counters 1, 2, 3 and so on.
     */
    private var purchaseCounter: Int? = 0

    /**
     * mActivity is assigned here, before onCreateView, which relies on it for the
     * HideBottomNavigation cast and in setupViews.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        this.mActivity = context as Activity
    }

    /**
     * Wires the observers, reads the arguments, then either requests the coupon or binds the
     * parcelled one, and finally attaches the click listeners. It runs once per binding, from
     * onCreateView.
     */
    fun setupViews() {
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel.value)
        if (viewModel.value != null) {
            // If uiEventLiveData already has observers, only removeObservers for this fragment
            // runs and no observer is added here. Otherwise observeCartEvents registers one.
            if (viewModel.value.uiEventLiveData!!.hasObservers()) {
                viewModel.value.uiEventLiveData!!.removeObservers(this)
            } else {
                observeCartEvents()
            }
        } else {
            observeCartEvents()
        }
        // Same pattern for the coupon-detail LiveData: observeCouponResponse is registered only
        // when that LiveData has no observers.
        if (viewModel.value != null && viewModel.value.couponDetailLiveDataPublic.hasObservers()) {
            viewModel.value.couponDetailLiveDataPublic.removeObserver { response ->

            }
        } else {
            observeCouponResponse()
        }
        if (arguments != null) {
            // A parcelled CouponDetails takes priority over COMING_FROM. In that case comingFrom
            // stays null and the page binds at once.
            if (arguments?.getParcelable<CouponDetails>("COUPON_PURCHASE_MODEL") != null) {
                HomeActivity.setStateAction(43)
                couponData = arguments?.getParcelable("COUPON_PURCHASE_MODEL")
            } else if (TextHelper.isNonEmpty(arguments?.getString("COMING_FROM"))) {
                comingFrom = arguments?.getString("COMING_FROM")
                // Any value starting with "Notification" picks one state action, and every other
                // value picks another. The numbers are passed to HomeActivity as they are.
                if (TextHelper.isNonEmpty(comingFrom) && comingFrom!!.startsWith("Notification")) {
                    HomeActivity.setStateAction(27)
                } else {
                    HomeActivity.setStateAction(5)
                }
                if (TextHelper.isNonEmpty(arguments?.getString("couponId"))) {
                    // toLong needs a plain decimal string; a non-numeric id throws
                    // NumberFormatException.
                    couponId = arguments?.getString("couponId")?.toLong() ?: 0L
                }
            }
        }
        // Kotlin groups this as (nonEmpty and equals "Notification") or equals
        // "NOTIFICATION_FLOW", with both comparisons ignoring case. equals on a null comingFrom
        // gives false. So "notification" or "NOTIFICATION_FLOW" fetch the coupon by id, while
        // "NotificationList" goes to bindCouponDetails with couponData still null, which shows the
        // error layout.
        if (TextHelper.isNonEmpty(comingFrom) && comingFrom.equals("Notification", true)
            || comingFrom.equals("NOTIFICATION_FLOW", true)
        ) {
            // The request carries couponId after buildCouponRequest passes it through
            // AppUtils.decrypt.
            val request = buildCouponRequest(couponId)
            viewModel.value.checkInternetAndFetch(request)
        } else {
            bindCouponDetails()
        }
        // Click listeners are attached even while the fetch is pending. Handlers that use
        // couponData with !! depend on it having been bound first.
        setClickListeners()
        // Runs the observer check a second time. When setupViews has just added the observer,
        // hasObservers is true, so this call only runs removeObservers for this fragment and
        // returns.
        subscribeCartEvents()
    }

    /**
     * Returns the cached root when the binding exists. Views, observers and listeners from the
     * first creation are reused, and setupViews does not run again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        if (binding != null) {
            return binding!!.root
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The host activity must implement HideBottomNavigation, because onStop calls it with !!.
        hideBottomNavigation = mActivity as HideBottomNavigation?
        setupViews()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The bottom panel's children are looked up by ids held in AppConstants. Each findViewById
     * must find its view or the !! throws. Every click is routed to onClick.
     */
    private fun setClickListeners() {
        binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.checkoutText)!!.setOnClickListener(this)
        binding!!.addToCartBootomLayout.findViewById<ImageView>(AppConstants.minusIcon)!!.setOnClickListener(this)
        binding!!.addToCartBootomLayout.findViewById<ImageView>(AppConstants.plusIcon)!!.setOnClickListener(this)
        binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.addToCartText)!!.setOnClickListener(this)
        binding!!.backbtLayout.setOnClickListener(this)
        binding!!.btContinue.setOnClickListener(this)
        binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.cancelText)!!.setOnClickListener(this)
    }

    /**
     * Builds one CartCouponDetails per purchase type with quantity 1, marks only the first as
     * selected, and makes that one selectedItem. For example, types [A, B, C] give A selected, B
     * and C unselected, and selectedItem = A.
     */
    private fun setupPurchaseItems() {
        val pagerAdapter = GolfCourseAdapter(this)
        binding!!.addToCartBootomLayout.findViewById<RecyclerView>(AppConstants.itemsRecycler)!!.setNestedScrollingEnabled(false)
        binding!!.addToCartBootomLayout.findViewById<RecyclerView>(AppConstants.itemsRecycler)!!.adapter = pagerAdapter
        cartItems.clear()
        var selectionI = 0
        // couponData and its purchaseType list must be non-null here. An empty list leaves
        // cartItems empty and the adapter untouched.
        couponData!!.purchaseType!!.forEach {
            var item: CartCouponDetails
            if (selectionI == 0) {
                item = CartCouponDetails(
                    couponData?.couponId!!.toInt(),
                    couponData?.couponTitle,
                    it.type,
                    FormatUtils.parseDouble(it.amount),
                    it.currency,
                    1,
                    true
                )
                selectedItem = item
            } else {
                item = CartCouponDetails(
                    couponData!!.couponId!!.toInt(),
                    couponData!!.couponTitle,
                    it.type,
                    FormatUtils.parseDouble(it.amount),
                    it.currency,
                    1,
                    false
                )
            }
            cartItems.add(item)
            selectionI++
        }
        // The adapter receives items only when at least one exists.
        if (TextHelper.hasItems(cartItems)) {
            pagerAdapter.setGolfCourses(cartItems)
        }
    }

    /**
     * Shows the purchase types in a two-column grid when there are two or more. With a single
     * type, the RecyclerView keeps the layout manager it already has. A spacing decoration is
     * added on every call.
     */
    private fun setupPurchaseTypes() {
        val pagerAdapter = PurchaseTypeAdapter()
        val recy = binding!!.purchaseTypeInclude.purchaseTypeRecyclerview
        recy.setNestedScrollingEnabled(false)
        recy.adapter = pagerAdapter
        recy.addItemDecoration(SpacingItemDecoration(mActivity!!, R.dimen.purchase_type_offset))
        if (TextHelper.hasItems(couponData!!.purchaseType) && couponData!!.purchaseType!!.size > 1) {
            val divider = DividerItemDecoration(
                mActivity!!,
                DividerItemDecoration.dividerSize
            )
            binding!!.purchaseTypeInclude.purchaseTypeRecyclerview.layoutManager = GridLayoutManager(mActivity!!, 2)
            binding!!.purchaseTypeInclude.purchaseTypeRecyclerview.addItemDecoration(
                DividerItemDecoration(mActivity!!, DividerItemDecoration.dividerSize)
            )
            divider.setDividerColor(R.color.gainsboro)
        }
        if (TextHelper.hasItems(couponData!!.purchaseType)) {
            pagerAdapter.setPurchaseTypes(couponData!!.purchaseType!!)
        }
    }

    /**
     * Fills every static part of the page from couponData and ends in bindPassDetails, which
     * resets the selector. When couponData is null, the content is hidden and the error layout
     * shows a generic message.
     */
    private fun bindCouponDetails() {
        if (couponData != null) {
            // The image height comes from DisplayScale and is applied to the view before loading,
            // so the loader can resize the image to screen width by that height.
            val iconHeight = DisplayScale.widthDivisor(DisplayScale.scaleMid)
            binding!!.imageDine.layoutParams.height = iconHeight
            binding!!.imageDine.requestLayout()
            ImageLoader.loadResizedImage(
                binding!!.imageDine,
                couponData!!.couponImagePath,
                DisplayScale.screenWidth,
                iconHeight,
                AppUtils.getDrawable2(R.drawable.place_holder_viya),
                false
            )
            // A missing or empty minOrderAmount leaves the hint's visibility as the layout set it.
            // Only a non-empty value decides between VISIBLE and GONE.
            if (TextHelper.isNonEmpty(couponData?.minOrderAmount)) {
                // toInt needs a whole-number string. For example, "50" shows the spend hint with
                // 50 after parseDouble and FormatUtils.toInt, and "0" hides the hint.
                if (couponData!!.minOrderAmount!!.toInt() > 0) {
                    binding!!.tvSpendMoreToRedeem.visibility = View.VISIBLE
                    binding!!.tvSpendMoreToRedeem.text = "${mActivity!!.getString(R.string.spend)} ${mActivity!!.getString(R.string.aed)} ${
                        FormatUtils.toInt(
                            FormatUtils.parseDouble(
                                couponData?.minOrderAmount
                            )
                        )
                    } ${mActivity!!.getString(R.string.to_redeem)}"
                } else {
                    binding!!.tvSpendMoreToRedeem.visibility = View.GONE
                }
            }
            if (TextHelper.isNonEmpty(couponData!!.couponDescription)) {
                val htmlContent = TextHelper.wrapInHtmlStyle(couponData!!.couponDescription, mActivity)
                // Zoom is fixed at 100 so the system font scale does not change the HTML text
                // size.
                binding!!.webviewContent.settings.setTextZoom(100)
                // A null base URL loads the wrapped HTML as local content, decoded as UTF-8.
                binding!!.webviewContent.loadDataWithBaseURL(
                    null,
                    htmlContent,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            // Shows the current field value here; bindPassDetails, called at the end of this
            // method, resets it to 1.
            binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.quantityValue)!!.text = quantity.toString()
            viewModel.value.couponCodeLiveData.setValue(couponData!!.couponTitle)
            // The expiry is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd MMM yyyy" after the
            // purchase_before text.
            viewModel.value.couponCodeLiveDataValue.setValue(
                mActivity!!.getString(R.string.purchase_before) + DateUtils2.convertDate(
                    "dd MMM yyyy",
                    "yyyy-MM-dd HH:mm:ss",
                    couponData!!.couponExpiryDate
                )
            )
            if (TextHelper.isNonEmpty(couponData!!.termsAndCondition)) {
                val htmlContent = TextHelper.wrapInHtmlStyle(couponData!!.termsAndCondition, mActivity)
                binding!!.webviewTermsCondition.settings.setTextZoom(100)
                binding!!.webviewTermsCondition.loadDataWithBaseURL(
                    null,
                    htmlContent,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            // The underline flag is OR-ed into the existing paint flags, so flags already set are
            // kept.
            if (TextHelper.hasItems(couponData!!.storeBean) && !couponData!!.storeBean!!.isEmpty()) {
                binding!!.redeemOutletText.paintFlags =
                    binding!!.redeemOutletText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                val list = couponData?.storeBean
                // The count picks R.string.club or R.string.Clubs. One store gives "... 1" plus
                // club, and three stores give "... 3" plus Clubs.
                if (couponData != null && list != null && list.size == 1) {
                    binding!!.redeemOutletText.text =
                        mActivity!!.getString(R.string.enjoy_pass) + " " + couponData!!.storeBean!!.size + " " + mActivity!!.getString(
                            R.string.club
                        )
                } else {
                    binding!!.redeemOutletText.text =
                        mActivity!!.getString(R.string.enjoy_pass) + " " + couponData!!.storeBean!!.size + " " + mActivity!!.getString(
                            R.string.Clubs
                        )
                }
            } else {
                // With no stores, both the text and its parent layout are hidden.
                binding!!.redeemOutletText.visibility = View.GONE
                binding!!.redeemOutletParentLayout.visibility = View.GONE
            }
            bindPassDetails(couponData!!)
        } else {
            binding!!.mainParentLayout.visibility = View.GONE
            binding!!.errorConstraint.visibility = View.VISIBLE
            binding!!.errorLayout.textError.setText(R.string.something_wrong)
        }
    }

    /**
     * Puts the selector back to a fresh state: quantity 1, both lists rebuilt, and selectedItem
     * pointed at the first purchase type again. setupPurchaseItems is the call that resets
     * selectedItem.
     */
    private fun resetQuantity() {
        quantity = 1
        binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.quantityValue)!!.text = quantity.toString()
        setupPurchaseTypes()
        setupPurchaseItems()
    }

    /**
     * Shows the selection panel, resets the selector, and then adapts the visit and validity rows
     * to this pass.
     */
    private fun bindPassDetails(passDetails: CouponDetails?) {
        binding!!.addToCartBootomLayout.findViewById<ConstraintLayout>(AppConstants.selectionLayout)!!.visibility = View.VISIBLE
        resetQuantity()
        // A visits value equal to R.string.unlimited, ignoring case, hides the visits row and the
        // quantity controls. buildCartItem fixes such a pass at quantity 1.
        if (TextHelper.isNonEmpty(passDetails!!.visits) && passDetails.visits.equals(
                mActivity!!.getString(R.string.unlimited),
                true
            )
        ) {
            binding!!.otherDetailsInclude.llVisitsLayout.visibility = View.GONE
            binding!!.otherDetailsInclude.tvVisits.text = passDetails.visits
            binding!!.otherDetailsInclude.view1.visibility = View.GONE
            binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.quantityLabel)!!.visibility = View.GONE
            binding!!.addToCartBootomLayout.findViewById<LinearLayout>(AppConstants.quantityLayout)!!.visibility = View.GONE
        } else {
            binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.quantityLabel)!!.visibility = View.VISIBLE
            binding!!.addToCartBootomLayout.findViewById<LinearLayout>(AppConstants.quantityLayout)!!.visibility = View.VISIBLE
            // Zero still shows. Only a null or negative value hides the monthly row and its
            // divider, and the weekly row below follows the same rule.
            if (passDetails.monthly != null && passDetails.monthly!! >= 0) {
                binding!!.otherDetailsInclude.tvMonthly.text = passDetails.monthly.toString()
            } else {
                binding!!.otherDetailsInclude.layoutMonthly.visibility = View.GONE
                binding!!.otherDetailsInclude.view1.visibility = View.GONE
            }
            if (passDetails.weekly != null && passDetails.weekly!! >= 0) {
                binding!!.otherDetailsInclude.tvWeekly.text = passDetails.weekly.toString()
            } else {
                binding!!.otherDetailsInclude.layoutWeekly.visibility = View.GONE
                binding!!.otherDetailsInclude.view3.visibility = View.GONE
            }
            binding!!.otherDetailsInclude.tvVisits.text = passDetails.visits
        }
        // The validity text is reformatted from "yyyy-MM-dd HH:mm" to "dd MMM yyyy". An empty
        // conversion result or a thrown exception falls back to the raw text, and the exception is
        // reported to Crashlytics.
        if (TextHelper.isNonEmpty(passDetails.validityMessage)) {
            binding!!.lableValidityStartsFrom.visibility = View.VISIBLE
            binding!!.tvValidityStartsFrom.visibility = View.VISIBLE
            try {
                val expiry = DateUtils2.convertDate(
                    "dd MMM yyyy", "yyyy-MM-dd HH:mm", passDetails.validityMessage
                )
                if (TextHelper.isNonEmpty(expiry)) {
                    binding!!.tvValidityStartsFrom.text = expiry
                } else {
                    binding!!.tvValidityStartsFrom.text = passDetails.validityMessage
                }
            } catch (e: Exception) {
                binding!!.tvValidityStartsFrom.text = passDetails.validityMessage
                val message = e.message
                message?.let { FirebaseCrashlytics.getInstance().log(it) }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Adds the cart-event observer only when uiEventLiveData has none. Otherwise it calls
     * removeObservers for this fragment and returns without adding one.
     */
    private fun subscribeCartEvents() {
        if (viewModel.value != null) {
            if (viewModel.value.uiEventLiveData!!.hasObservers()) {
                viewModel.value.uiEventLiveData!!.removeObservers(this)
                return
            }
        }
        observeCartEvents()
    }

    /**
     * Registers with observeForever, so the observer is not tied to the fragment's lifecycle and
     * keeps receiving statuses while the fragment is stopped. The handler expects a non-null
     * StatusData.
     */
    private fun observeCartEvents() {
        viewModel.value.uiEventLiveData!!.observeForever(object : Observer<StatusData> {
            override fun onChanged(result: StatusData?) {
                when (result!!.status) {
                    // Dismisses any earlier dialog and unblocks touches, then shows a two-button
                    // dialog. setYesButtonText gets the no string and setNoButtonText the yes
                    // string. onYes opens CartPaymentFragment. onNo blocks touches and opens the
                    // category screen, which unblocks them again.
                    ResultStatus.ITEM_ALREADY_IN_CART -> {
                        if (dialog != null) {
                            dialog!!.dismiss()
                            dialog = null
                        }
                        applyTouchBlock(false)
                        dialog = CustomDialog(
                            context, resources.getString(R.string.item_already_in_cart),
                            getString(R.string.this_pass_is_allready_in_cart),
                            null, true
                        )
                        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog!!.setYesButtonText(resources.getString(R.string.no))
                        dialog!!.setNoButtonText(resources.getString(R.string.yes))
                        dialog!!.setCancelable(false)
                        dialog!!.show()
                        dialog!!.setYesCallback(object : CustomDialog.SecondCallcack {
                            override fun onYes() {
                                dialog!!.dismiss()
                                applyTouchBlock(false)
                                val homeFragment = CartPaymentFragment()
                                FragmentNavigator.replaceFragment(
                                    activity,
                                    homeFragment,
                                    R.id.home_container,
                                    3
                                )
                            }
                        })
                        dialog!!.setNoCallback(object : CustomDialog.FirstCallcack {
                            override fun onNo() {
                                dialog!!.dismiss()
                                applyTouchBlock(true)
                                openCategoryScreen()
                            }
                        })
                    }

                    // Builds the cart item only to get the analytics values. It then saves the
                    // coupon category and the passes tab in the session, and openCategoryScreen
                    // reads that category back to choose the HomeFragment tab. For example,
                    // category "RELAX" logs "Relax_listing_ATC" and opens HomeFragment with
                    // IS_COME_FROM "RELAX". Categories other than RELAX and EXPERIENCE log an
                    // empty event name.
                    ResultStatus.ADD_TO_CART_SUCCESS -> {
                        val passDetails = buildCartItem()
                        var tracker = ""
                        couponData?.let { data ->
                            if (data.couponCategory.equals("RELAX", ignoreCase = true)) {
                                tracker = "Relax_listing_ATC"
                            } else if (data.couponCategory.equals("EXPERIENCE", ignoreCase = true)) {
                                tracker = "Experience_listing_ATC"
                            }
                        }
                        ListingTracker.logListingEvent(
                            mActivity,
                            tracker,
                            couponData?.couponCategory,
                            passDetails.couponId.toString(),
                            passDetails.amount.toString(),
                            "PurchaseCouponDetailScreen",
                            PurchaseCouponDetailFragment::class.java.simpleName
                        )
                        val session = PreferenceStore.getSession()
                        session.activeTabForCart = couponData!!.couponCategory
                        session.subActiveTabforCart = mActivity!!.getString(R.string.passes)
                        PreferenceStore.saveSession(session)
                        openCategoryScreen()
                    }

                    // The payload is a count, and 5 is the cap. Below 5, a count of 0 first clears
                    // purchaseInProgress. Then purchase-now with purchaseInProgress still set
                    // shows the discard dialog, purchase-now without it opens the purchase screen,
                    // and add-to-cart submits the pass. At 5 or more, purchase-now with
                    // purchaseInProgress shows the discard dialog, add-to-cart shows the five-item
                    // toast, and in both cases the spinner and the touch block are reset.
                    ResultStatus.QUANTITY_UPDATED -> {
                        result.data?.let {
                            // The cast requires an Int payload.
                            val quantity = result.data as Int
                            if (quantity < 5) {
                                if (quantity == 0) {
                                    purchaseInProgress = false
                                }
                                if (purchaseNowFlow) {
                                    if (purchaseInProgress) {
                                        showDiscardCartDialog()
                                    } else {
                                        val passDetails = buildCartItem()
                                        openPurchaseFragment(passDetails)
                                    }
                                } else {
                                    onAddToCartSuccess()
                                }
                            } else {
                                if (purchaseNowFlow) {
                                    if (purchaseInProgress) {
                                        showDiscardCartDialog()
                                    }
                                } else {
                                    UiHelper.showCustomToast(
                                        mActivity!!,
                                        ViyaApp.instance.getString(R.string.max_five_items_cab_be_added_to_cart)
                                    )
                                }
                                binding!!.addToCartBootomLayout.findViewById<ProgressBar>(AppConstants.addToCartProgress)!!.visibility =
                                    View.GONE
                                binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.addToCartText)!!.text =
                                    ViyaApp.instance.getString(R.string.add_to_cart)
                                applyTouchBlock(false)
                            }
                        } ?: run {
                            UiHelper.showCustomToast(
                                mActivity!!,
                                ViyaApp.instance.getString(R.string.max_five_items_cab_be_added_to_cart)
                            )
                            binding!!.addToCartBootomLayout.findViewById<ProgressBar>(AppConstants.addToCartProgress)!!.visibility =
                                View.GONE
                            binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.addToCartText)!!.text =
                                ViyaApp.instance.getString(R.string.add_to_cart)
                            applyTouchBlock(false)
                        }
                    }

                    ResultStatus.REDEEM_PASSES -> {
                        openRedeemPasses()
                    }

                    ResultStatus.ITEM_UPDATED -> {
                        Log.v(PurchaseCouponDetailFragment::class.simpleName, "ITEM_UPDATED")
                    }

                    ResultStatus.FAIL_DB -> {
                        Log.v(PurchaseCouponDetailFragment::class.simpleName, "FAIL DB")
                    }

                    ResultStatus.DB_SUCCESS -> {
                        Log.v(PurchaseCouponDetailFragment::class.simpleName, "DB SUCCESS")
                    }

                    // Slides the add-to-cart panel open or closed, whichever it currently is not.
                    ResultStatus.TOGGLE_ADD_TO_CART -> {
                        toggleAddToCartLayout()
                    }

                    ResultStatus.DB_DELETED_LIST -> {
                        Log.v(PurchaseCouponDetailFragment::class.simpleName, "DB DELETED LIST")
                    }

                    // Opens the direct purchase screen with a freshly built item.
                    ResultStatus.OPEN_PURCHASE -> {
                        val passDetails = buildCartItem()
                        openPurchaseFragment(passDetails)
                    }

                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Also registered with observeForever. SUCCESS stores the payload as couponData, swaps the
     * shimmer for the content and binds. AUTH_FAIL asks the view model to refresh and retry while
     * showing the shimmer. Error statuses show the payload's text in the error layout.
     */
    private fun observeCouponResponse() {
        viewModel.value.couponDetailLiveDataPublic.observeForever(object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                when (response.status) {
                    ResultStatus.SUCCESS -> {
                        // The cast requires a CouponDetails payload on SUCCESS.
                        couponData = response.data as CouponDetails
                        applyLoadingState(ResultStatus.ON_SHOW_DATA, "")
                        bindCouponDetails()
                    }

                    ResultStatus.AUTH_FAIL -> {
                        viewModel.value.refreshAuthAndRetry(response.error)
                        applyLoadingState(ResultStatus.ON_SHOW_SHIMMER, "")
                    }

                    ResultStatus.LOADING -> {
                        applyLoadingState(ResultStatus.ON_SHOW_SHIMMER, "")
                    }

                    ResultStatus.NETWORK_ERROR, ResultStatus.SERVER_ERROR -> {
                        applyLoadingState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                    }

                    ResultStatus.ERROR -> {
                        applyLoadingState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                    }

                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Marks the purchase-now path and asks for the pending cart state. The QUANTITY_UPDATED
     * handler in observeCartEvents reads both flags. The built item is not kept, but the call
     * still advances purchaseCounter.
     */
    private fun onPurchaseNowClicked() {
        buildCartItem()
        viewModel.value.fetchPendingCoupon()
        purchaseInProgress = true
        purchaseNowFlow = true
    }

    /**
     * Toggles the panel with a one-second animation. It is called from the TOGGLE_ADD_TO_CART
     * status.
     */
    fun toggleAddToCartLayout() {
        animateAddToCartLayout(1000)
    }

    /**
     * Animates the panel's height from its current value to its natural height when hidden, or to
     * 0 when shown; duration is in milliseconds. For example, a visible panel 300 px tall animates
     * from 300 to 0 and is set to GONE at the end.
     */
    fun animateAddToCartLayout(duration: Int) {
        val addToCartView: View = binding!!.addToCartBootomLayout
        val wasHidden = addToCartView.visibility != View.VISIBLE

        // Get current height
        val currentHeight = addToCartView.height

        val targetHeight: Int
        if (wasHidden) {
            // Measure the target height
            val measureSpec = View.MeasureSpec.getSize(0)
            addToCartView.measure(measureSpec, measureSpec)
            targetHeight = addToCartView.measuredHeight
        } else {
            targetHeight = 0
        }

        val valueAnimator = ValueAnimator.ofInt(
            currentHeight, targetHeight
        )
        // The update listener writes each animated value into the height, and the animation
        // listener shows the view at the start or hides it at the end.
        valueAnimator.addUpdateListener(AddToCartUpdateListener(addToCartView))
        valueAnimator.addListener(AddToCartAnimationListener(wasHidden, addToCartView))

        // Set the interpolator
        valueAnimator.interpolator = DecelerateInterpolator()

        // Set the duration of the animation
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()
    }

    /**
     * Applies each animated Int as the view's fixed height. Assigning layoutParams again triggers
     * a new layout pass.
     */
    class AddToCartUpdateListener(private val addToCartView: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = (animation.animatedValue as Int).toInt()
            val params = addToCartView.layoutParams
            params.height = value
            addToCartView.layoutParams = params
        }
    }

    /**
     * wasHidden is captured when the animation is built, so the listener acts on the direction
     * chosen then, not on the view's state when the animation ends.
     */
    class AddToCartAnimationListener(
        private val wasHidden: Boolean, private val addToCartView: View,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (wasHidden) {
                addToCartView.visibility = View.VISIBLE
            }
        }

        /**
         * Height returns to WRAP_CONTENT after either direction, so later content changes resize
         * the panel normally. A panel that was just hidden stays GONE.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!wasHidden) {
                addToCartView.visibility = View.GONE
            }
            val params = addToCartView.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            addToCartView.layoutParams = params
        }

        override fun onAnimationCancel(animation: Animator) {
            // No action needed for cancel
        }

        override fun onAnimationRepeat(animation: Animator) {
            // No action needed for repeat
        }
    }

    /**
     * Switches between shimmer, content and error. Any state other than the three handled here is
     * ignored.
     */
    private fun applyLoadingState(state: ResultStatus, message: String) {
        when (state) {
            ResultStatus.ON_SHOW_DATA -> {
                stopShimmer()
                binding!!.shimmerLayout.visibility = View.GONE
                binding!!.mainParentLayout.visibility = View.VISIBLE
            }

            ResultStatus.ON_SHOW_SHIMMER -> {
                binding!!.mainParentLayout.visibility = View.GONE
                binding!!.shimmerLayout.visibility = View.VISIBLE
                binding!!.shimmerLayout.startShimmer()
            }

            ResultStatus.ON_SHOW_ERROR -> {
                stopShimmer()
                binding!!.shimmerLayout.visibility = View.GONE
                binding!!.mainParentLayout.visibility = View.GONE
                binding!!.errorConstraint.visibility = View.VISIBLE
                binding!!.errorLayout.textError.text = message
            }

            else -> {}
        }
    }

    /**
     * Toggles FLAG_NOT_TOUCHABLE on the whole activity window, so while blocking the user cannot
     * tap anywhere. Each path that blocks needs a later call with false; openCategoryScreen,
     * openPurchaseFragment and both dialog builders make that call.
     */
    private fun applyTouchBlock(blocking: Boolean) {
        if (blocking) {
            // ✋ Block screen touches
            mActivity!!.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            // ✅ Allow screen touches
            mActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Asks the user to choose when purchase-now runs while pending cart items exist. Touches are
     * unblocked first so the dialog can be used.
     */
    fun showDiscardCartDialog() {
        applyTouchBlock(false)
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        dialog = CustomDialog(
            context,
            mActivity!!.getString(R.string.discard_cart),
            mActivity!!.getString(R.string.cart_discarded_msg),
            null, true
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setYesButtonText(mActivity!!.getString(R.string.add_to_cart))
        dialog!!.setNoButtonText(mActivity!!.getString(R.string.purchase_now))
        dialog!!.setCancelable(false)
        dialog!!.show()
        // onYes clears the saved cart tabs and the cart, then opens the direct purchase with the
        // current selection.
        dialog!!.setYesCallback(object : CustomDialog.SecondCallcack {
            override fun onYes() {
                dialog!!.dismiss()
                // Discard the saved cart tabs before purchasing directly
                val session = PreferenceStore.getSession()
                session.activeTabForCart = null
                session.subActiveTabforCart = null
                PreferenceStore.saveSession(session)
                viewModel.value.clearCart()
                val passDetails = buildCartItem()
                openPurchaseFragment(passDetails)
            }
        })
        // onNo switches to the add-to-cart path: spinner on, touches blocked and both flags
        // cleared. fetchPendingCoupon is then called again, so the next QUANTITY_UPDATED takes the
        // add-to-cart branch.
        dialog!!.setNoCallback(object : CustomDialog.FirstCallcack {
            override fun onNo() {
                dialog!!.dismiss()
                binding!!.addToCartBootomLayout.findViewById<ProgressBar>(AppConstants.addToCartProgress)!!.visibility =
                    View.VISIBLE
                binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.addToCartText)!!.text = ""
                applyTouchBlock(true)
                purchaseInProgress = false
                purchaseNowFlow = false
                viewModel.value.fetchPendingCoupon()
            }
        })
    }

    /**
     * Always unblocks touches first. The prefix of the session's activeTabForCart picks the tab
     * passed to HomeFragment, for example "EXPERIENCE" gives "EXPERIENCE". A null or other value
     * leaves the current screen in place.
     */
    fun openCategoryScreen() {
        applyTouchBlock(false)
        if (PreferenceStore.getSession().activeTabForCart != null && PreferenceStore.getSession().activeTabForCart!!.startsWith(
                "DINE"
            )
        ) {
            openCartFragment("DINE")
        } else if (PreferenceStore.getSession().activeTabForCart != null && PreferenceStore.getSession().activeTabForCart!!.startsWith(
                "RELAX"
            )
        ) {
            openCartFragment("RELAX")
        } else if (PreferenceStore.getSession().activeTabForCart != null && PreferenceStore.getSession().activeTabForCart!!.startsWith(
                "EXPERIENCE"
            )
        ) {
            openCartFragment("EXPERIENCE")
        }
    }

    /**
     * Replaces the content of home_container with a HomeFragment that is told which tab to open
     * through IS_COME_FROM.
     */
    private fun openCartFragment(fromActivity: String) {
        val args = Bundle()
        args.putString("IS_COME_FROM", fromActivity)
        val homeFragment = HomeFragment()
        homeFragment.arguments = args
        FragmentNavigator.replaceFragment(
            context,
            homeFragment,
            R.id.home_container,
            3
        )
    }

    /**
     * Guarded so stopShimmer only runs on a shimmer that is actually running.
     */
    fun stopShimmer() {
        if (binding!!.shimmerLayout.isShimmerStarted) {
            binding!!.shimmerLayout.stopShimmer()
        }
    }

    /**
     * Empties the argument bundle once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (arguments != null) {
            arguments?.clear()
        }
    }

    /**
     * Notifies the host activity each time the fragment stops. hideBottomNavigation must already
     * have been set by onCreateView.
     */
    override fun onStop() {
        super.onStop()
        hideBottomNavigation!!.onClose()
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_purchase_coupon_details
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_minus -> {
                // Decrementing is allowed only from 2..10, so the floor is 1. For example, 3
                // becomes 2 and the price is recomputed, while at 1 nothing happens.
                if (2 <= quantity && quantity <= 10) {
                    quantity -= 1
                    binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.quantityValue)!!.text = quantity.toString()
                    selectedItem!!.quantity = quantity
                    updatePriceText()
                }
            }

            // Incrementing is allowed only from 1..9, so the ceiling is 10. At 10, or at 0 before
            // binding, the max-quantity toast shows. The new quantity is also copied to
            // selectedItem, which buildCartItem reads.
            R.id.iv_plus -> if (1 <= quantity && quantity <= 9) {
                quantity += 1
                binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.quantityValue)!!.text = quantity.toString()
                selectedItem!!.quantity = quantity
                updatePriceText()
            } else {
                UiHelper.showCustomToast(
                    mActivity!!,
                    ViyaApp.instance.getString(R.string.max_10_qty)
                )
            }

            // A purchasable coupon resets quantity to 1 and slides the panel. Otherwise the
            // coupon's purchaseErrorMesssage is shown in a dialog.
            R.id.bt_continue -> {
                if (couponData!!.isPurchasable) {
                    quantity = 1
                    binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.quantityValue)!!.text = quantity.toString()
                    updatePriceText()
                    animateAddToCartLayout(1000)
                } else {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        couponData!!.purchaseErrorMesssage,
                        mActivity!!.getString(
                            R.string.access_pass
                        )
                    )
                }
            }

            R.id.bt_purchase_now -> {
                onPurchaseNowClicked()
            }

            // Shows the spinner, blocks touches, and after one second asks for the pending cart
            // state on the current thread's looper. The QUANTITY_UPDATED handler then decides
            // between adding the pass and refusing it.
            R.id.bt_add_to_cart -> {
                binding!!.addToCartBootomLayout.findViewById<ProgressBar>(AppConstants.addToCartProgress)!!.visibility = View.VISIBLE
                binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.addToCartText)!!.text = ""
                applyTouchBlock(true)
                Handler().postDelayed({
                    viewModel.value.fetchPendingCoupon()
                }, 1000L)
            }

            R.id.textCancel -> {
                animateAddToCartLayout(1000)
            }

            // Delegates to the activity's back handling.
            R.id.backbt_layout -> {
                mActivity?.onBackPressed()
            }

        }
    }

    /**
     * The price is selectedItem's unit amount times the fragment's quantity, for example 120.0 × 3
     * = 360.0, formatted with grouping after the aed string.
     */
    fun updatePriceText() {
        val totalPrice = selectedItem!!.amount * quantity
        binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.priceText)!!.text =
            resources.getString(R.string.aed) + " " + FormatUtils.formatGroupedDecimal(
                totalPrice
            )
    }

    /**
     * True when the panel is GONE or INVISIBLE.
     */
    fun isAddToCartHidden(): Boolean {
        return binding!!.addToCartBootomLayout.visibility != View.VISIBLE
    }

    /**
     * Receives the adapter's callback. PURCHASE_SELECTION swaps in the tapped purchase type and
     * recomputes the price with the current quantity; other statuses are ignored.
     */
    override fun onResult(item: ApiResponse?) {
        when (item!!.status) {
            ResultStatus.PURCHASE_SELECTION -> {
                selectedItem = item.data as CartCouponDetails
                updatePriceText()
            }

            else -> {}
        }
    }


    /**
     * Submits the built pass to the view model and restores the add-to-cart text in place of the
     * spinner.
     */
    private fun onAddToCartSuccess() {
        val passDetails = buildCartItem()
        viewModel.value.submitCartPass(passDetails)
        binding!!.addToCartBootomLayout.findViewById<ProgressBar>(AppConstants.addToCartProgress)!!.visibility = View.GONE
        binding!!.addToCartBootomLayout.findViewById<RPTextView>(AppConstants.addToCartText)!!.text =
            ViyaApp.instance.getString(R.string.add_to_cart)
    }


    /**
     * The numeric id is turned into a string and passed through AppUtils.decrypt before being set
     * on the request.
     */
    fun buildCouponRequest(passId: Long): CouponReference {
        val request = CouponReference()
        request.setCouponId(AppUtils.decrypt(passId.toString()))
        return request
    }

    /**
     * Each call increments purchaseCounter before building. Quantity is 1 for a pass whose visits
     * equal R.string.unlimited, ignoring case, and is selectedItem's quantity otherwise.
     * redeemAllowed becomes true only for the text "true" in any case, and a null value gives
     * false. Card details are passed through when present; otherwise an empty list is used.
     */
    fun buildCartItem(): CartPassDetails {
        var item: CartPassDetails
        purchaseCounter = purchaseCounter!! + 1
        val passQuantity: Int
        if (couponData!!.visits.equals(mActivity!!.getString(R.string.unlimited), true)) {
            passQuantity = 1
        } else {
            passQuantity = selectedItem!!.quantity
        }
        // hasItems gates the cast, so when it passes, cardDetails must be an ArrayList at runtime.
        if (TextHelper.hasItems(couponData!!.cardDetails)) {
            item = CartPassDetails(
                selectedItem!!.couponId,
                selectedItem!!.couponTitle,
                couponData!!.couponType,
                couponData!!.visits,
                selectedItem!!.type,
                selectedItem!!.amount,
                passQuantity,
                selectedItem!!.currency,
                couponData!!.redeemAllowed.equals("true", true),
                purchaseCounter,
                couponData!!.cardDetails as ArrayList<CardDetails>,
                couponData!!.isPassShareable
            )
        } else {
            item = CartPassDetails(
                selectedItem!!.couponId,
                selectedItem!!.couponTitle,
                couponData!!.couponType,
                couponData!!.visits,
                selectedItem!!.type,
                selectedItem!!.amount,
                passQuantity,
                selectedItem!!.currency,
                couponData!!.redeemAllowed.equals("true", true),
                purchaseCounter, ArrayList<CardDetails>(),
                couponData!!.isPassShareable
            )
        }
        return item
    }

    /**
     * Clears purchaseNowFlow and the touch block, then opens CartPaymentFragment with a one-item
     * list under COUPON_PURCHASE_MODEL and IS_COME_FROM set to PURCHASE_NOW_FLOW.
     */
    fun openPurchaseFragment(passDetails: CartPassDetails) {
        purchaseNowFlow = false
        applyTouchBlock(false)
        val modelList: ArrayList<CartPassDetails> = ArrayList()
        modelList.add(passDetails)
        val cartFragment = CartPaymentFragment()
        val args = Bundle()
        args.putString("IS_COME_FROM", "PURCHASE_NOW_FLOW")
        args.putParcelableArrayList(
            "COUPON_PURCHASE_MODEL",
            modelList as ArrayList<out Parcelable?>
        )
        args.putString("couponCategory", couponData?.couponCategory)
        val cardList = ArrayList<CardDetails?>()
        // CARDLIST is added only when the coupon has a non-null card list.
        if (couponData != null && couponData!!.cardDetails != null) {
            cardList.addAll(couponData!!.cardDetails!!)
            args.putParcelableArrayList("CARDLIST", cardList)
        }
        cartFragment.arguments = args
        FragmentNavigator.replaceFragment(
            context,
            cartFragment,
            R.id.home_container,
            3
        )

    }

    /**
     * Collects each store's outlet id, skipping nulls, and passes each through AppUtils.decrypt.
     * It then opens TransactionsFragment with those ids, the store list and the coupon category.
     * The course id list is always empty.
     */
    fun openRedeemPasses() {
        val store_ids: MutableList<String> = ArrayList()
        val passIds: ArrayList<String> = ArrayList()
        if (couponData != null) {
            if (TextHelper.hasItems(couponData!!.storeBean)) {
                for (outlet in couponData!!.storeBean!!) {
                    if (outlet.getOutletOid() != null) {
                        val decrypted = AppUtils.decrypt(outlet.getOutletOid().toString())
                        store_ids.add(decrypted)
                    }
                }
            }
        }
        val req = CourseStoreSelection()
        req.storeIds = store_ids
        req.courseIds = passIds
        val args = Bundle()
        args.putParcelable("REEDEM_REQ", req)
        // Requires storeBean to be a non-null ArrayList at runtime.
        args.putParcelableArrayList(
            "COUPON_LIST_MODEL",
            couponData!!.storeBean as ArrayList<out Parcelable?>
        )
        args.putString("ACCESS_PASS_SOURCE", couponData!!.couponCategory)
        args.putString("COMING_FROM", "MY_PASSES")
        val storeListFragment = TransactionsFragment()
        storeListFragment.arguments = args
        FragmentNavigator.replaceFragment(
            context,
            storeListFragment,
            R.id.home_container,
            3
        )

    }


}
