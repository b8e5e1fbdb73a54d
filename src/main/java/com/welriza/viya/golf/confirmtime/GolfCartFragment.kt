/*
 * Shows the golf cart screen: it lists the tee times held in the cart, lets the user delete them
 * or add more, and checks them with the server before opening the player confirmation screen.
 * initializeScreen reads the arguments, registers the two view model observers and calls
 * refreshCart. A CART_ITEMS_LIST_TT_WISE state event replaces teeTimeList, and loadCartItems turns
 * it into selectedTeeTimes and the adapter rows. Proceed sends selectedTeeTimes through
 * loadPlayerTypes. A PLAYER_TYPE_LIST success stores playerTypeResponse and runs
 * checkExpiredTeeTimes, which either navigates at once or first has the expired slots removed.
 * teeTimeList, selectedTeeTimes and playerTypeResponse are shared by these steps, so each step
 * needs the one before it to have run.
 */
package com.welriza.viya.golf.confirmtime

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.ListBinding2
import com.welriza.viya.golf.booking.model.BookingSummary
import com.welriza.viya.golf.booking.model.BookingSummary2
import com.welriza.viya.golf.booking.model.SlotAvailability as ConfirmTimeNonMemSelectModel
import com.welriza.viya.golf.booking.model.BookingDetails as GolfCartModel
import com.welriza.viya.golf.booking.model.SlotTime as GolfCartTeeTimeWiseModel
import com.welriza.viya.booking.model2.AvailabilityResponse2
import com.welriza.viya.booking.model2.BookingDetails
import com.welriza.viya.booking.model2.BookingDetails2
import com.welriza.viya.booking.model2.BookingModification
import com.welriza.viya.booking.model2.CouponBaseCourses
import com.welriza.viya.booking.model2.CourseBooking
import com.welriza.viya.booking.pricing.BookingPriceUseCase
import com.welriza.viya.addon.ui.GolfCartAdapter
import com.welriza.viya.teetime.viewmodel.GolfCartViewModel
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R
import java.io.Serializable

/**
 * onResult handles the DELETE_ITEM_CLICKED and GOLF_CART_EMPTY events; onClick serves the add
 * more, proceed and toolbar back controls that initializeScreen wires to this fragment.
 */
class GolfCartFragment : BaseFragment(), CommonCallBackListner, View.OnClickListener {

    /**
     * Only one dialog is held at a time: both dialog builders dismiss and drop any earlier one
     * first, and their callbacks dismiss through this field.
     */
    var customDialog: CustomDialog? = null
        private set
    /**
     * Kept across view recreations, because onCreateView returns the existing root when this is
     * set, so the layout is inflated once per fragment instance.
     */
    var binding: ListBinding2? = null
        private set
    /**
     * Set by casting the attach context in onAttach; it is later used for keep-screen-on and the
     * toolbar title.
     */
    private var activity: Activity? = null
    /**
     * Cast from the host activity in onCreateView; a non-null host that does not implement
     * HideBottomNavigation makes that cast throw ClassCastException.
     */
    private var bottomNavigation: HideBottomNavigation? = null

    private var adapter: GolfCartAdapter? = null

    /* Screen this fragment was opened from; for "COUPON_REDEEM_FLOW" the coupon courses are passed on and the user is sent back into the coupon flow */
    private var comeFrom: String? = null
    /**
     * Read from the arguments. Before it is passed to loadPlayerTypes or into a tee time selection
     * bundle, it is replaced with an empty string when null, so those receivers never get null.
     */
    private var uniqueRef: String? = null
    private var isComingFromOtherCouponFlow = false
    /**
     * Keyed by the booking time of each selected tee time that carries an offer slot map. Entries
     * build up across calls to navigateToPlayerList, and a repeated booking time overwrites the
     * earlier entry.
     */
    private var offerMap: HashMap<String, Any> = HashMap()
    /**
     * Taken from the arguments and passed on unchanged to the player confirmation bundle.
     */
    private var redemptionMap: Map<String, Int>? = null
    /**
     * Changed only by setLoading; while it is true the root key listener consumes the back key.
     */
    var progressShowing = false
        private set
    /**
     * Rows handed to the adapter; loadCartItems clears and refills this list.
     */
    private var cartItems = ArrayList<GolfCartModel>()
    /**
     * Replaced by each CART_ITEMS_LIST_TT_WISE event; checkExpiredTeeTimes marks its entries in
     * place through futureTeeTime.
     */
    var teeTimeList = ArrayList<GolfCartTeeTimeWiseModel>()
    /**
     * Built from teeTimeList by toBookingItems and kept aligned with it by position. It feeds
     * buildCartSummary, buildJobItems and the slot lists sent to the player screen.
     */
    private var selectedTeeTimes = ArrayList<BookingSummary>()
    /**
     * Set on a PLAYER_TYPE_LIST success. checkExpiredTeeTimes dereferences it with !!, and
     * navigateToPlayerList does too when bookingListModel is present, so it must be set before
     * either runs.
     */
    var playerTypeResponse: BookingModification? = null
    private var selectedCart: GolfCartModel? = null
    private var brandModel: AvailabilityResponse2? = null
    private var couponBaseCourses: CouponBaseCourses? = null
    /**
     * From the arguments; navigateToPlayerList writes the old booking price and modification
     * charge onto it before passing it on.
     */
    private var bookingListModel: BookingSummary2? = null
    /**
     * Chosen in initializeScreen from the coupon courses, the brand model or the
     * DEFAULT_HOLES_LIST argument, and then forwarded unchanged on navigation.
     */
    private var holesList: List<Int>? = null
    private var courseId: String? = null

    /**
     * Stays 0 when the argument is missing, because Bundle.getInt returns 0 for an absent key; it
     * is passed to buildJobItems.
     */
    private var defaultPlayerId: Int = 0
    private var defaultPlayerTypeName: String? = null


    /**
     * Koin lazy injection: the view model is resolved on the first access to value and the same
     * instance is reused afterwards.
     */
    val viewModel: Lazy<GolfCartViewModel> = org.koin.java.KoinJavaComponent.inject(GolfCartViewModel::class.java)

    /**
     * Lazily injected converter that turns cart data into adapter rows, request bodies and the
     * lists for the player screen.
     */
    private val repository: Lazy<BookingPriceUseCase> = org.koin.java.KoinJavaComponent.inject(BookingPriceUseCase::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an Activity throws ClassCastException here.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A second onCreateView on the same instance reuses the earlier view and skips the back
        // key setup, which is already attached to that root.
        if (binding != null) {
            return binding!!.root
        }
        binding = DataBindingUtil.inflate<ListBinding2>(inflater, layoutId, container, false)
        bottomNavigation = activity as HideBottomNavigation?
        setupBackKeyListener()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with saveFlag(true) at the start of initializeScreen.
        AppUtils.saveFlag(false)
        // Turns off keep-screen-on and clears progressShowing, so the back key works again if the
        // view comes back.
        setLoading(false)
        // Only the view model's pending subscriptions are cleared; the LiveData observers
        // registered in this fragment are not touched.
        if (viewModel.value.disposables != null) {
            viewModel.value.disposables.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the arguments means that a later initializeScreen skips reading them and keeps
        // the field values it already had, including holesList.
        if (arguments != null) {
            requireArguments().clear()
            setArguments(null)
        }
    }

    /**
     * Precondition: playerTypeResponse is set and its course list is non-empty. Each cart slot is
     * compared with every server slot, and a match sets futureTeeTime to true. This method never
     * sets the flag back to false, and slots left unmarked are treated as expired.
     */
    private fun checkExpiredTeeTimes() {
        val listExpiredTt = ArrayList<GolfCartTeeTimeWiseModel>()
        for (slotTime in teeTimeList) {
            val playerSlotTimesList = playerTypeResponse!!.playerCourseList
            for (playerSlotTime in playerSlotTimesList) {
                // A cart slot counts as still bookable only if its date contains the server date
                // and its time contains the server time, a space and the whole course ID. For
                // example, time "07:30" on course "12" must appear as "07:30 12".
                if (slotTime.bookingDate!!.contains(playerSlotTime.bookingDate) &&
                    (slotTime.bookingTime!! + " ").contains(playerSlotTime.bookingTime + " " + playerSlotTime.courseID + " ")
                ) {

                    //mark the future tee times
                    slotTime.futureTeeTime = true
                }
            }
        }

        // Add expired (non-future) slots
        for (slot in teeTimeList) {
            if (!slot.futureTeeTime) listExpiredTt.add(slot)
        }

        // If any expired tee times found, show dialog
        if (listExpiredTt.isEmpty()) {
            // Every cart slot is still bookable, so no dialog is shown.
            navigateToPlayerList()

        } else {
            val message = ViyaApp.getAppContext()
                .getString(R.string.the_expired_tee_times_are_excluded_from_the_cart)
            // With expired slots, pressing OK hands them to deleteExpiredCartItems. The move to
            // the player list then happens only when the state observer receives
            // EXPIRED_TT_IN_CART_DEL.
            showExpiredDialog(message, listExpiredTt)
        }
    }

    /**
     * Uses observeForever, so the observer is not bound to this fragment's lifecycle and keeps
     * receiving events until it is removed from the LiveData.
     */
    private fun observeCartEvents() {

        viewModel.value.state!!.observeForever { dataHelper: StatusData ->
            if (dataHelper.status == null) return@observeForever

            when (dataHelper.status) {
                ResultStatus.EXPIRED_TT_IN_CART_DEL -> {
                    navigateToPlayerList()
                }

                // The try covers the cast and loadCartItems, including the adapter!! there. Any
                // exception is logged and recorded in Crashlytics instead of ending the app.
                ResultStatus.CART_ITEMS_LIST_TT_WISE -> try {
                    if (dataHelper.data != null) {
                        teeTimeList = dataHelper.data as ArrayList<GolfCartTeeTimeWiseModel>
                        //Load the tee time into cart
                        loadCartItems(teeTimeList)
                    }
                } catch (e: Exception) {
                    // The message is logged only when it is non-null, while the exception itself
                    // is always recorded.
                    e.message?.let {
                        FirebaseCrashlytics.getInstance().log(it)
                        AppLogger.error(GolfCartFragment::class.java.simpleName, it)
                    }
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                else -> {}
            }
        }
    }

    /**
     * Handles the player type request. LOADING turns on both the button spinner and
     * keep-screen-on, and every outcome that ends the request turns both off again.
     */
    private fun observePlayerTypes() {

        viewModel.value.response.observeForever { dataHelper: Resource ->
            UiHelper.hideKeyboard(getActivity())

            when (dataHelper.status) {
                ResultStatus.LOADING -> {
                    setLoading(true)
                    showProgress(true)
                }

                // The kind of success is carried in the error field; a SUCCESS with any other tag
                // is ignored.
                ResultStatus.SUCCESS -> if (dataHelper.error == ResultStatus.PLAYER_TYPE_LIST) {
                    setLoading(false)
                    showProgress(false)

                    playerTypeResponse = dataHelper.data as BookingModification
                    // An empty course list means no cart slot can be booked. The dialog is then
                    // shown with a null list, which empties the cart and asks to go back.
                    if (playerTypeResponse!!.playerCourseList.isEmpty()) {
                        val message = ViyaApp.getAppContext()
                            .getString(R.string.the_expired_tee_times_are_excluded_from_the_cart)
                        showExpiredDialog(message, null)

                    } else {
                        checkExpiredTeeTimes()
                    }
                }

                // Only the indicators are reset here; the retry itself is left to
                // refreshAuthAndRetry.
                ResultStatus.AUTH_FAIL -> {
                    setLoading(false)
                    showProgress(false)
                    viewModel.value.refreshAuthAndRetry()
                }

                ResultStatus.FAIL, ResultStatus.FAIL_400 -> {
                    setLoading(false)
                    showProgress(false)
                    // The failure text comes from the data field, cast to a nullable String, and
                    // is shown under the connection title.
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        dataHelper.data as String?,
                        resources.getString(R.string.connection)
                    )
                }

                ResultStatus.NO_INTERNET -> {
                    setLoading(false)
                    showProgress(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        ViyaApp.getAppContext().getString(R.string.internet_check),
                        resources.getString(R.string.connectivity)
                    )
                }

                ResultStatus.FAIL_DB -> {
                    setLoading(false)
                    showProgress(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        dataHelper.data.toString(),
                        resources.getString(R.string.connectivity)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * A null response or a null status is ignored.
     */
    override fun onResult(response: ApiResponse?) {
        val callBack = response ?: return
        if (callBack.status == null) return

        when (callBack.status) {
            ResultStatus.DELETE_ITEM_CLICKED -> {
                if (callBack.data != null) {
                    // The item is deleted through the view model first, and then removed from the
                    // local lists.
                    selectedCart = callBack.data as GolfCartModel
                    viewModel.value.deleteCartItem(selectedCart!!)

                    // Remove the selected model from list
                    var i = 0
                    for (selected in selectedTeeTimes) {
                        if (selectedCart!!.rowId == selected.rowId) {
                            selectedTeeTimes.removeAt(i)
                            teeTimeList.removeAt(i)
                            break
                        }
                        i++
                    }
                }
            }

            ResultStatus.GOLF_CART_EMPTY -> {
                if (callBack.data != null) {
                    // Resets the counter that the add-more button checks against its limit.
                    HomeActivity.pendingTab = 0
                    selectedCart = callBack.data as GolfCartModel
                    viewModel.value.deleteCartItem(selectedCart!!)
                }
                // Runs even when no item came with the event.
                navigateToTeeTimeSelection()
            }

            else -> {}
        }
    }

    /**
     * Builds the cart items shown in the list from the tee time wise cart
     */
    private fun loadCartItems(timeSlots: ArrayList<GolfCartTeeTimeWiseModel>) {
        // Replaces the selection as a whole, so the earlier selected tee times are dropped.
        selectedTeeTimes = repository.value.toBookingItems(timeSlots)

        // Update UI
        cartItems.clear()
        val externalItems = repository.value.toSummaryItems(selectedTeeTimes)
        cartItems.addAll(externalItems)

        // When the result is empty, the adapter is not told and keeps whatever it last showed.
        if (cartItems.size > 0) {
            adapter!!.updateItems(cartItems)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnAddMoreTeeTime -> {
                // Blocks adding more tee times from pendingTab 6 upward; for example, 5 still
                // opens the selection screen and 6 shows the limit message.
                if (HomeActivity.pendingTab > 5) {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        ViyaApp.getAppContext().getString(R.string.you_have_reached_maximum_limits),
                        ViyaApp.getAppContext().getString(R.string.booking_information)
                    )
                } else {
                    // Disables the button before navigating, so further taps are ignored while the
                    // next screen is added.
                    binding!!.btnAddMoreTeeTime.isClickable = false
                    navigateToTeeTimeSelection()
                }
            }
            R.id.backConstraint -> showBackConfirmDialog()
            R.id.btnProceed -> proceedToBooking()
        }
    }


    /**
     * For the five origins listed, compared ignoring case, this sets state action 47 on
     * HomeActivity; a null or any other origin changes nothing.
     */
    private fun handleBackNavigation() {
        comeFrom?.let {
            when {
                it.equals("HOME", ignoreCase = true) -> HomeActivity.setStateAction(47)
                it.equals("COURSE_DETAIL", ignoreCase = true) -> HomeActivity.setStateAction(47)
                it.equals(
                    "COUPON_REDEEM_FLOW",
                    ignoreCase = true
                ) -> HomeActivity.setStateAction(47)

                it.equals("MODIFY", ignoreCase = true) -> HomeActivity.setStateAction(47)
                it.equals(
                    "MEMBERASNONMEMBER",
                    ignoreCase = true
                ) -> HomeActivity.setStateAction(47)
            }
        }

    }

    /**
     * Shows the spinner inside the proceed button by blanking its label, and puts the label back
     * when hiding it.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            binding!!.btnProceed.text = ""
            binding!!.updateProgress.visibility = View.VISIBLE
        } else {
            binding!!.btnProceed.text = ViyaApp.getAppContext().getString(R.string.proceed)
            binding!!.updateProgress.visibility = View.GONE
        }
    }

    /**
     * Keeps the screen on while loading and mirrors the state in progressShowing for the back key
     * listener.
     */
    private fun setLoading(show: Boolean) {
        UiHelper.setKeepScreenOn(activity!!, show)
        progressShowing = show
    }

    /**
     * Proceed with booking
     */
    fun proceedToBooking() {
        // With no selected tee times, nothing happens and no progress is shown.
        if (TextHelper.hasItems(selectedTeeTimes)) {
            showProgress(true)

            // Convert to API request format using repository
            val playerTypeReqModel = repository.value.buildCartSummary(
                selectedTeeTimes,
                bookingListModel
            )

            if (uniqueRef == null) uniqueRef = ""
            // The outcome is handled by the response observer set up in observePlayerTypes.
            viewModel.value.loadPlayerTypes(playerTypeReqModel, uniqueRef!!)
        }
    }


    /**
     * Navigates to the player confirmation with the selected tee times
     */
    fun navigateToPlayerList() {
        val bundle = Bundle()
        bookingListModel?.apply {
            // The server sends these amounts as strings, and FormatUtils turns them into numbers
            // on the booking model.
            oldBookingPrice = FormatUtils.parseDouble(playerTypeResponse!!.oldBookingPrice)
            modificationCharge = FormatUtils.parseDouble(playerTypeResponse!!.modificationCharge)
        }
        val bookingCourseList = ArrayList<CourseBooking>()
        val nonMemSlotList = ArrayList<ConfirmTimeNonMemSelectModel>()
        selectedTeeTimes.forEach { booking ->
            val nonMemSlot = booking.confirmTimeNonMemSelectModel as ConfirmTimeNonMemSelectModel

            // Add the course booking model to the request list
            bookingCourseList.add(nonMemSlot.availabilityNonMemResModel)
            nonMemSlotList.add(nonMemSlot)
            // Check if this booking has an offer slot map
            booking.offerSlotMap?.let { offerMap ->
                this.offerMap[booking.bookingTime!!] = offerMap
            }

        }


        // Builds the player entries for the selected tee times, using defaultPlayerId, which is 0
        // when no default came in.
        val playerList = repository.value.buildJobItems(selectedTeeTimes, defaultPlayerId)

        bundle.putString("IS_COME_FROM", comeFrom)
        bundle.putIntegerArrayList(
            "DEFAULT_HOLES_LIST",
            holesList as java.util.ArrayList<Int?>?
        )
        bundle.putBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW", isComingFromOtherCouponFlow)

        // The result must be an ArrayList, or this cast throws.
        val itemList = repository.value.buildDealItems(
            playerTypeResponse,
            bookingCourseList
        ) as ArrayList<BookingDetails>

        // Key strings are used exactly as written. This fragment reads the same dafaultPlayerId,
        // dafaultPlayerTypeName and isReedemptionMap spellings from its own arguments.
        bundle.putParcelableArrayList("PLAYER_LISt", itemList)
        bundle.putParcelableArrayList(
            "SELECTED_SLOT_LIST",
            nonMemSlotList
        )
        bundle.putParcelableArrayList(
            "PLAYER_LIST_CONFIRM_TIME",
            playerList as java.util.ArrayList<BookingDetails2>
        )
        // The booking model is added only when it is present.
        bookingListModel?.apply {
            bundle.putParcelable("BOOKING_LIST_MODEL", this) //pass booking model
        }
        bundle.putParcelable("PLAYER_TYPE_RES", playerTypeResponse)
        bundle.putSerializable("OFFER_LIST", offerMap)
        bundle.putSerializable("isReedemptionMap", redemptionMap as Serializable?)
        bundle.putInt("dafaultPlayerId", defaultPlayerId)
        bundle.putString("dafaultPlayerTypeName", defaultPlayerTypeName)

        uniqueRef?.let {
            bundle.putString("UNIQUE_REF", it) //pass UNIQUE_REF
        }

        val fragment: Fragment = GolfPlayerConfirmFragment()
        fragment.setArguments(bundle)
        replaceFragment(fragment)
    }

    /**
     * Every screen change made by this fragment goes through here, as a call to
     * FragmentNavigator.addFragment on home_container.
     */
    fun replaceFragment(fragment: Fragment) {
        FragmentNavigator.addFragment(
            getContext(),
            fragment,
            R.id.home_container,
            false,
            2
        )
    }

    /**
     * Opens one of two screens: the coupon flow screen for COUPON_REDEEM_FLOW (compared ignoring
     * case), or the member availability screen otherwise.
     */
    fun navigateToTeeTimeSelection() {
        // check if calling from Coupon then move to COUPON REDEEM FLOW
        if (comeFrom != null) {
            if (comeFrom!!.equals(
                    "COUPON_REDEEM_FLOW",
                    ignoreCase = true
                )
            ) {
                val bundle = Bundle()
                // The coupon branch sends the coupon courses under the BRAND_MODEL key, with no
                // course ID, booking model or holes.
                bundle.putParcelable("BRAND_MODEL", couponBaseCourses)
                bundle.putString("IS_COME_FROM", comeFrom)
                if (uniqueRef == null) uniqueRef = ""
                bundle.putString("UNIQUE_REF", uniqueRef)
                val fragment: Fragment = FindAvailabilityFragment()
                fragment.setArguments(bundle)


                replaceFragment(fragment)
                // The return keeps the member branch below from also adding a second screen.
                return
            }
        }

        val bundle = Bundle()
        // brandModel, courseId and bookingListModel may be null; they are put into the bundle as
        // they are.
        bundle.putParcelable("BRAND_MODEL", brandModel)
        bundle.putString("COURSE_ID", courseId)
        bundle.putString("IS_COME_FROM", comeFrom)
        bundle.putParcelable("BOOKING_LIST_MODEL", bookingListModel) //pass booking model
        bundle.putIntegerArrayList(
            "DEFAULT_HOLES_LIST",
            holesList as java.util.ArrayList<Int?>?
        )

        if (uniqueRef == null) uniqueRef = ""
        bundle.putString("UNIQUE_REF", uniqueRef) //pass UNIQUE_REF


        /**
         * navigated to FindAvailabilityMemberFragment2 page from here
         */
        val fragment: Fragment = FindAvailabilityMemberFragment2()
        fragment.setArguments(bundle)
        replaceFragment(fragment)
    }

    /**
     * Confirms leaving the cart. The yes button shows the "no" string and the no button shows the
     * "yes" string, and the callback tied to the yes button is the one that clears the cart.
     */
    fun showBackConfirmDialog() {
        if (customDialog != null) {
            customDialog!!.dismiss()
            customDialog = null
        }
        customDialog = CustomDialog(
            getActivity(),
            getString(R.string.booking_information),
            resources.getString(R.string.if_you_want_to_go_back_the_tee_time_selections_will_be_lost),
            null,
            true
        )
        // Clears the window background so that only the dialog layout draws.
        customDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog!!.setYesButtonText(resources.getString(R.string.no))
        customDialog!!.setNoButtonText(resources.getString(R.string.yes))
        // Not cancelable, so only the buttons close the dialog.
        customDialog!!.setCancelable(false)
        customDialog!!.show()
        customDialog!!.setYesCallback(object : CustomDialog.SecondCallcack {
            override fun onYes() {
                // Going back resets pendingTab, empties the cart and opens tee time selection.
                HomeActivity.pendingTab = 0
                viewModel.value.deleteCart()

                navigateToTeeTimeSelection()
                customDialog!!.dismiss()
            }
        })
        customDialog!!.setNoCallback(object : CustomDialog.FirstCallcack {
            override fun onNo() {
                customDialog!!.dismiss()
            }
        })
    }

    /**
     * Shows a single OK dialog; what OK does depends on whether the list passed in is null, empty
     * or filled.
     */
    private fun showExpiredDialog(
        message: String,
        expiredTtList: ArrayList<GolfCartTeeTimeWiseModel>?
    ) {
        if (customDialog != null) {
            customDialog!!.dismiss()
            customDialog = null
        }
        customDialog = CustomDialog(
            getActivity(),
            getString(R.string.booking_information),
            message,
            null,
            false
        )
        customDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog!!.setSingleButtonText(resources.getString(R.string.OK))
        customDialog!!.setCancelable(false)
        customDialog!!.show()
        customDialog!!.setOkCallback(object : CustomDialog.OkCallcack {
            override fun onOk() {
                customDialog!!.dismiss()
                // A null list comes from the empty course list case. A non-empty list sends the
                // expired slots to deleteExpiredCartItems, and an empty list only dismisses.
                if (expiredTtList == null) {
                    viewModel.value.deleteCart()
                    // After the cart is cleared, the back confirmation opens at once; its yes
                    // button clears the cart again and opens tee time selection.
                    showBackConfirmDialog()
                } else {
                    if (expiredTtList.size > 0) {
                        updateCartItems(expiredTtList)
                    }
                }
            }
        })
    }

    protected val layoutId: Int
        get() = R.layout.fragment_golf_cart

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeScreen()
    }

    /**
     * Order matters here. The arguments are read before holesList is chosen, and refreshCart runs
     * last, after the adapter exists, because loadCartItems uses adapter!!.
     */
    protected fun initializeScreen() {
        AppUtils.saveFlag(true)

        if (arguments != null) {
            comeFrom = requireArguments().getString("IS_COME_FROM")
            courseId = requireArguments().getString("COURSE_ID")
            brandModel = requireArguments().getParcelable("BRAND_MODEL")
            couponBaseCourses = requireArguments()
                .getParcelable("CouponBaseCourses")
            bookingListModel = requireArguments().getParcelable("BOOKING_LIST_MODEL")
            isComingFromOtherCouponFlow =
                requireArguments().getBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW")
            defaultPlayerId = requireArguments().getInt("dafaultPlayerId")
            uniqueRef = arguments?.getString("UNIQUE_REF")
            defaultPlayerTypeName = requireArguments().getString("dafaultPlayerTypeName")
            // Unchecked cast of the serialized map; a missing entry gives null.
            redemptionMap = requireArguments().getSerializable("isReedemptionMap") as Map<String, Int>?

        }
        // holes list from the coupon courses, the brand model or the arguments
        if (comeFrom != null && comeFrom!!.contains("COUPON_REDEEM_FLOW")) {
            if (couponBaseCourses != null) {
                if (couponBaseCourses!!.holes != null) {
                    holesList = couponBaseCourses!!.holes
                }
            }

        } else {
            // The brand model's holes take priority; the DEFAULT_HOLES_LIST argument is used only
            // when those are missing.
            if (brandModel != null && brandModel!!.holes != null) {
                holesList = brandModel!!.holes
            } else if (arguments != null) {
                holesList =
                    requireArguments().getIntegerArrayList("DEFAULT_HOLES_LIST")
            }
        }
        handleBackNavigation()
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel.value)
        binding!!.lltoolbar.visibility = View.VISIBLE
        binding!!.toolbarContainer.toolbarTitle.text =
            activity!!.getString(R.string.added_tee_time_booking)
        binding!!.toolbarContainer.cardLayout.visibility = View.VISIBLE
        binding!!.toolbarContainer.backConstraint.visibility = View.VISIBLE


        // Observers added with observeForever are not tied to this fragment, so
        // removeObservers(this) leaves them in place. An existing observer therefore stays
        // registered and is not added a second time.
        if (viewModel.value != null && viewModel.value.response.hasObservers()) {
            // Observers already present: remove them instead of observing again
            viewModel.value.response.removeObservers(this)
        } else {
            observePlayerTypes()
        }
        if (viewModel.value != null) {
            if (viewModel.value.state!!.hasObservers()) {
                // Observers already present: remove them instead of observing again
                viewModel.value.state!!.removeObservers(this)
            } else {
                observeCartEvents()
            }
        } else {
            observeCartEvents()
        }


        binding!!.btnAddMoreTeeTime.setOnClickListener(this)
        binding!!.btnProceed.setOnClickListener(this)
        binding!!.toolbarContainer.backConstraint.setOnClickListener(this)
        setupRecyclerView()
        // Asks the view model to reload the cart; the tee time list is loaded through the
        // CART_ITEMS_LIST_TT_WISE branch of the state observer.
        viewModel.value.refreshCart()
    }

    private fun setupRecyclerView() {
        // The adapter is given this fragment in both constructor parameters.
        adapter = GolfCartAdapter(this, this)
        binding!!.itemList.layoutManager = LinearLayoutManager(getActivity())
        binding!!.itemList.adapter = adapter
    }

    private fun updateCartItems(selecteditems: ArrayList<GolfCartTeeTimeWiseModel>) {
        // Hands the expired slots to the view model for removal; the follow-up arrives as
        // EXPIRED_TT_IN_CART_DEL.
        viewModel.value.deleteExpiredCartItems(selecteditems)
    }

    private fun setupBackKeyListener() {
        // The root must be focusable and focused to receive key events at all.
        binding!!.root.setFocusableInTouchMode(true)
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            // Swallow the back key while a request is in progress
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (progressShowing) {
                    // Returning true consumes the event; returning false lets every other key, and
                    // back when idle, be handled as usual.
                    return@setOnKeyListener true
                }
            }
            false
        }
    }
}
