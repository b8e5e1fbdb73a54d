/*
 * Collects a guest's contact details and smoking choice to reserve or modify a table booking, then
 * reports the outcome. Parcelable arguments supply the slot, outlet and request models, and a
 * forever observer on the view model's response stream drives the rest. The fetched profile
 * pre-fills the form, and a confirm tap sends a reserve or modify request. That success triggers
 * an availability check, and the final detail result adds a calendar event and shows a
 * congratulations dialog. The status tag carried in each result's error field tells the observer
 * which call finished, while fields such as bookingRequest and bookingModel carry state from the
 * tap to the later callbacks.
 */
package com.welriza.viya.bookTable.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.countrypicker.model.CountryModel
import app.countrypicker.main.picker.util.builder.CountryCodeBuilder
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.bookTable.model.ApiResult
import com.welriza.viya.bookTable.model.BookTableRequest
import com.welriza.viya.bookTable.model.BookingDetails
import com.welriza.viya.bookTable.model.ReservationVisit
import com.welriza.viya.bookTable.model.SlotSelection
import com.welriza.viya.bookTable.usecase.BookTableHelper
import com.welriza.viya.booking.DineBookingViewModel
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.FormEditBinding
import com.welriza.viya.dining.model.OrderDetails
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.CalendarEvents
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.model.OutletInfo
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment
import com.welriza.viya.util.alertDialog.CongratsDialog
import com.welriza.viya.checkout.model.ApiResponse as CheckoutApiResponse
import com.tt.main.ttcountrypicker.activity.SearchCountryActivity
import com.tt.util.horizontalcalendar.model.CalendarEvent
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

/**
 * Hosts the booking confirmation form and handles all of its clicks itself; the host must
 * implement HideBottomNavigation, and navigation after success casts the host to HomeActivity.
 */
class BookTableConfirmFragment : BaseFragment(), View.OnClickListener {

    private val viewModel: DineBookingViewModel by inject(DineBookingViewModel::class.java)

    private val bookTableHelper: BookTableHelper by inject(BookTableHelper::class.java)

    /**
     * Set in onCreateView and read with non-null assertions throughout, so views may only be
     * touched after onCreateView has run.
     */
    private var binding: FormEditBinding? = null
    private var activity: Activity? = null
    private var bottomNavigation: HideBottomNavigation? = null
    /**
     * Country for the phone number, built from profile, session or location codes or returned by
     * the country search screen; validation and both request builders read it.
     */
    private var countryResult: CountryModel? = null

    /**
     * Cast from commonDataModel.data in onViewCreated; any payload that is not an OutletInfo
     * throws ClassCastException there.
     */
    private var outletListModel: OutletInfo? = null
    private var commonDataModel: ApiResponse? = null
    private var bookTableModel: ApiResult? = null
    private var bookTableRequest: ReservationVisit? = null
    private var slotsModel: SlotSelection? = null
    /**
     * Kept after a confirm tap so the success callback can pass the same request to
     * createBookingDetails.
     */
    private var bookingRequest: BookTableRequest? = null
    /**
     * Filled only when the reserve or modify call succeeds; addToCalendar dereferences it, so it
     * must be set before the booking detail result arrives.
     */
    private var bookingModel: BookingDetails? = null
    /**
     * yesSelected drives the button styling and the request builders, while yesNoSelection is the
     * "YES"/"NO" text passed to validation; onClick and populateProfile update both together.
     */
    private var yesSelected = false
    private var yesNoSelection: String? = null
    private var summaryResponse: OrderDetails? = null
    /**
     * Held so onDestroyView can unregister it, because observeForever ties it to no lifecycle.
     */
    private var bookingResultObserver: Observer<Resource>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity; setupBinding later
        // casts this same reference to HideBottomNavigation.
        activity = context as Activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeActivity.setStateAction(38)
        // The models are read only while arguments exist; onPause drops them, so a view created
        // again keeps the values already held in the fields.
        if (arguments != null) {
            slotsModel = arguments?.getParcelable("SLOTS_MODEL")
            bookTableModel = arguments?.getParcelable("BOOK_TABLE_MODEL")
            commonDataModel = arguments?.getParcelable("COMMON_DATA_MODEL")
            summaryResponse = arguments?.getParcelable("SUMMERY_DETAIL_REPONSE")
            bookTableRequest = arguments?.getParcelable("BOOK_TABLE_REQUEST_MODEL")
        }
        if (commonDataModel != null) outletListModel = commonDataModel!!.data as OutletInfo
        // Starts the profile load whose CUSTOMER_PROFILE result pre-fills the form in
        // populateProfile.
        viewModel.fetchOrder()
    }

    protected val layoutId: Int
        get() = R.layout.fragment_book_table_confirm


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding, click wiring and toolbar are set up before onViewCreated reads the arguments,
        // so nothing in setupBinding can rely on the argument models.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        setupBinding()
        setupToolbar()
        return binding!!.root
    }

    /**
     * Adds a device calendar event titled with the app name and outlet name, starting at the
     * booked slot. The end is the start plus 5 * 60 * 1000 = 300,000 ms, so a 19:30 slot gives an
     * event ending at 19:35. Needs bookingModel and outletListModel to be set.
     */
    private fun addToCalendar() {
        val title: String =
            ViyaApp.getInstance().getString(R.string.app_name) + " " + outletListModel!!.outletName
        // The date and slot are joined with a space; the first pattern picks the parse, the
        // second reads the slot as a 24-hour time.
        val bookingMillis: Long = DateUtils2.parseToMillis(
            "yyyy-MM-dd hh:mm", "yyyy-MM-dd HH:mm",
            bookingModel!!.preferredDate + " " + bookingModel!!.preferredTimeSlot
        )
        val eventDetails = CalendarEvent()
        eventDetails.setView(binding!!.root)
        eventDetails.setTitle(title)
        eventDetails.setStartTime(bookingMillis)
        eventDetails.setEndTime(bookingMillis + 5 * 60 * 1000)
        eventDetails.setActivity(getActivity())
        CalendarEvents.createEvent(eventDetails)
    }

    fun getBookingModel(): BookingDetails? {
        return bookingModel
    }


    fun setBookingModel(bookingModel: BookingDetails?) {
        this.bookingModel = bookingModel
    }

    fun getCommonDataModel(): ApiResponse? {
        return commonDataModel
    }

    /**
     * Binds the view model, resets the smoking choice to "NO" and calls setGuestCount(8), the same
     * value setConfirmLoading restores after a request. The response observer is registered only
     * when the stream has none yet; when it already has observers, those bound to this fragment as
     * lifecycle owner are removed and no new one is added.
     */
    protected fun setupBinding() {
        bottomNavigation = activity as HideBottomNavigation?
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)

        bindClickListeners()
        yesNoSelection = "NO"
        setYesNoSelected(false)
        viewModel.setGuestCount(8)

        if (viewModel != null && viewModel.response.hasObservers()) {
            viewModel.response.removeObservers(this)
        } else {
            observeBookingResult()
        }
    }

    /**
     * Highlights the chosen option with the accent colour and background and greys the other,
     * clearing its background; it does not touch yesNoSelection, so callers set that too.
     */
    private fun setYesNoSelected(yes: Boolean) {
        yesSelected = yes
        if (yesSelected) {
            binding!!.yesText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
            binding!!.yesText.background = AppUtils.getDrawable2(R.drawable.number_people_bg)
            binding!!.noText.setTextColor(AppUtils.getColor2(R.color.grey_color))
            binding!!.noText.background = null
        } else {
            binding!!.noText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
            binding!!.noText.background = AppUtils.getDrawable2(R.drawable.number_people_bg)
            binding!!.yesText.setTextColor(AppUtils.getColor2(R.color.grey_color))
            binding!!.yesText.background = null
        }
    }

    protected fun bindClickListeners() {
        binding!!.yesText.setOnClickListener(this)
        binding!!.noText.setOnClickListener(this)
        binding!!.toobarContainer.backConstraint.setOnClickListener(this)
        binding!!.btConfrim.setOnClickListener(this)
        binding!!.imgDropDown.setOnClickListener(this)
        binding!!.textViewCounCode.setOnClickListener(this)
        binding!!.spinnerCountryFlag.setOnClickListener(this)
    }

    /**
     * Chooses the code countryResult is built from. With a profile whose country code is non-empty
     * it uses the session's country name code, leaving countryResult unchanged if that is null;
     * otherwise it falls back to the location country code, then the network country code, then
     * the ae_uppercase string resource.
     */
    private fun setCountryCodeFromProfile(profile: UserProfile?) {
        if (profile != null && TextHelper.isNonEmpty(profile.getCountryCode())) {
            val countryNameCode = PreferenceStore.getSession().countryNameCode
            if (countryNameCode != null) {
                showCountryPicker(countryNameCode)
            }
        } else {
            if (TextHelper.isNonEmpty(LocationUtils.getCountryCode())) {
                showCountryPicker(LocationUtils.getCountryCode())
            } else if (TextHelper.isNonEmpty(LocationUtils.getNetworkCountryCode())) {
                showCountryPicker(LocationUtils.getNetworkCountryCode())
            } else {
                showCountryPicker(getString(R.string.ae_uppercase))
            }
        }
    }

    // Builds the selected country model for the given country code
    private fun showCountryPicker(countryCode: String) {
        // Only stores the built model in countryResult; the displayed dial code and flag change
        // only when updateCountry runs.
        val builder = CountryCodeBuilder(getActivity())
        builder.setCountryCode(countryCode)
        builder.setLanguage(AppUtils.getLanguageCode())
        countryResult = builder.build()
        AppLogger.error(BookTableConfirmFragment::class.java.name, LocationUtils.getNetworkCountryCode())
    }

    /**
     * Selects bottom tab 4 and replaces the home container with the transactions tabs, marked as
     * coming from "DINE"; the cast throws if the host is not HomeActivity.
     */
    private fun openDineFragment() {
        val activity = activity as HomeActivity
        activity.selectBottomTab(4)
        val transactionTabsFragment = TransactionTabsFragment()
        val bundle: Bundle = Bundle()
        bundle.putString("IS_COME_FROM", "DINE")
        transactionTabsFragment.setArguments(bundle)
        replaceHomeFragment(transactionTabsFragment)
    }

    fun replaceHomeFragment(fragment: Fragment?) {
        FragmentNavigator.replaceFragment(getActivity(), fragment, R.id.home_container, 3)
    }

    /**
     * The forever observer is removed here because it is bound to no lifecycle and would otherwise
     * keep handling results after this view is gone. The flag saved as true when a profile arrives
     * is reset, and the view model's disposables are cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.saveFlag(false)
        bookingResultObserver?.let { viewModel.response.removeObserver(it) }
        bookingResultObserver = null
        if (viewModel.peekDisposables() != null)
            viewModel.peekDisposables()?.clear()
    }

    protected fun setupToolbar() {
        binding!!.toobarContainer.toolbarTitle.setVisibility(View.VISIBLE)
        binding!!.toobarContainer.backConstraint.setVisibility(View.VISIBLE)
        binding!!.toobarContainer.toolbarTitle.setText(resources.getString(R.string.book_a_table))
    }

    override fun onPause() {
        super.onPause()
        if (arguments != null) {
            (arguments as Bundle?)?.clear()
            arguments = null
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A common data code of 101 takes the reserve path, which validates first; any other
            // code takes the modify path, which sends without validation. Both clear the button
            // text and disable the button, so a second tap cannot send a duplicate request until a
            // result re-enables it.
            R.id.bt_confrim -> {
                if (101 == commonDataModel!!.code) {
                    val validation = bookTableHelper.validateBookingForm(
                        binding!!,
                        countryResult,
                        yesNoSelection
                    )
                    // validateBookingForm returns an error message, and an empty one means the
                    // form passed.
                    if (!TextHelper.isNonEmpty(validation)) {
                        setConfirmButtonText("")
                        binding!!.btConfrim.setEnabled(false)
                        bookingRequest = bookTableHelper.buildReserveRequest(
                            outletListModel,
                            bookTableModel,
                            bookTableRequest,
                            slotsModel,
                            binding!!,
                            yesSelected,
                            countryResult
                        )
                        // Its result reaches the observer tagged BOOK_TABLE_RESERVE_API or
                        // MODIFY_BOOK_TABLE, where bookingRequest is read again.
                        viewModel.checkInternetAndLoad(bookingRequest!!)
                    } else {
                        binding!!.btConfrim.setEnabled(true)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            validation,
                            resources.getString(R.string.incomplete_data)
                        )
                    }
                } else {
                    // Modify book a table Api

                    setConfirmButtonText("")
                    binding!!.btConfrim.setEnabled(false)
                    bookingRequest = bookTableHelper.buildModifyRequest(
                        bookTableRequest,
                        outletListModel,
                        slotsModel,
                        yesSelected,
                        binding!!,
                        countryResult
                    )
                    viewModel.checkInternetAndLoad(bookingRequest!!)
                }
            }

            // All three country views open the same search screen; the pick comes back through
            // onActivityResult.
            R.id.img_drop_down, R.id.spinnerCountryFlag, R.id.textViewCounCode -> openCountrySearch()

            R.id.yes_text -> {
                setYesNoSelected(true)
                yesNoSelection = "YES"
            }

            R.id.no_text -> {
                yesNoSelection = "NO"
                setYesNoSelected(false)
            }

            R.id.backConstraint -> getActivity()?.onBackPressed()
        }
    }

    fun openCountrySearch() {
        val i = Intent(getActivity(), SearchCountryActivity::class.java)
        i.putExtra("COUNTRY_LANG", AppUtils.getLanguageCode())
        // Request code 200 is the one onActivityResult checks for.
        startActivityForResult(i, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a missing intent are ignored. Any exception while reading the
        // extras, such as absent extras hitting the non-null assertion or a payload that is not a
        // CountryModel, shows a country error dialog and is logged to analytics.
        if (requestCode == 200 && data != null) {
            try {
                if (data.getExtras()!!.getSerializable("RESULT_MODEL") != null) {
                    val model = data.getExtras()!!.getSerializable("RESULT_MODEL")
                    // The pick replaces countryResult, so validation and the request builders use
                    // it from here on.
                    countryResult = model as CountryModel?
                    setFlagImage(countryResult!!.getIndex())
                    updateCountry(countryResult)
                    AppLogger.error(
                        BookTableConfirmFragment::class.java.getSimpleName(),
                        "" + countryResult!!.getIndex()
                    )
                }
            } catch (e: Exception) {
                UiHelper.showErrorDialogSafely(
                    binding!!.root,
                    getString(R.string.not_get_country),
                    resources.getString(R.string.connection)
                )
                if (e.message != null) {
                    AnalyticsLogger.log(e.message!!)
                }
                AnalyticsLogger.recordException(e)
            }
        }
    }

    private fun setFlagImage(countryImage: Int) {
        binding!!.spinnerCountryFlag.setImageResource(countryImage)
    }

    /**
     * Clears the session login id and the mobile field when the session has no country name code
     * or the model's code differs from it ignoring case: session "AE" with model "ae" keeps the
     * number, while model "IN" clears it. A null model counts as different, so it clears the
     * number and then returns before the dial code and flag are shown.
     */
    private fun updateCountry(countryCodeModel: CountryModel?) {
        val userSession = PreferenceStore.getSession()
        if (!TextHelper.isNonEmpty(userSession.countryNameCode) || !countryCodeModel?.getCountryCode()
                .equals(userSession.countryNameCode, ignoreCase = true)
        ) {
            userSession.userLoginId = ""
            binding!!.editTextMobile.text!!.clear()
        }
        if (countryCodeModel == null) return
        // Shows the dial code with a plus sign, so a dial code of 44 displays "+44".
        binding!!.textViewCounCode.text = "+" + countryCodeModel!!.getDialCode()
        setFlagImage(countryCodeModel.getIndex())
    }

    private fun observeBookingResult() {
        // Each result carries a status and, on success, a tag in its error field naming the call
        // that finished; the tags are compared by identity (===).
        val observer = object : Observer<Resource> {
            override fun onChanged(resource: Resource) {
                when (resource.status) {
                    // setConfirmLoading(true) only calls setGuestCount(0); the button text stays
                    // empty from the confirm tap.
                    ResultStatus.LOADING -> setConfirmLoading(true)

                    ResultStatus.SUCCESS -> {

                        // get user profile
                        if (resource.error === ResultStatus.CUSTOMER_PROFILE) {
                            val userProfile = resource.data as UserProfile?
                            AppUtils.saveFlag(true)
                            if (userProfile != null) {
                                populateProfile(userProfile)
                            } else {
                                setCountryCodeFromProfile(null)
                            }
                        } else if (resource.error === ResultStatus.BOOK_TABLE_RESERVE_API || resource.error === ResultStatus.MODIFY_BOOK_TABLE) {
                            // BOOK TABLE API
                            val data = resource.data as CheckoutApiResponse?

                            setBookingModel(
                                bookTableHelper.createBookingDetails(
                                    data,
                                    bookingRequest,
                                    bookTableRequest,
                                    outletListModel,
                                    getCommonDataModel()!!.code
                                )
                            )
                            viewModel.checkAvailability(getBookingModel())
                        } else if (resource.error === ResultStatus.BOOKING_DETAIL_DINE) {
                            // The calendar event uses the bookingModel stored in the previous
                            // step, and is added before the dialog opens.
                            addToCalendar()
                            showCongratsDialog()
                            setConfirmLoading(false)
                        }
                    }

                    // A message equal to the default_error string ignoring case gets the
                    // connection title, any other gets the outlet information title; both
                    // re-enable the button.
                    ResultStatus.FAIL -> {
                        setConfirmLoading(false)
                        if (resource.data != null
                            && (resource.data.toString()
                                .equals(resources.getString(R.string.default_error), ignoreCase = true))
                        ) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                resource.data.toString(),
                                resources.getString(R.string.connection)
                            )
                        } else {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                resource.data.toString(),
                                resources.getString(R.string.outlet_information)
                            )
                        }
                        binding!!.btConfrim.setEnabled(true)
                    }

                    ResultStatus.NO_INTERNET -> {
                        setConfirmLoading(false)
                        // showError uses the connectivity title only for the internet-check
                        // message.
                        showError(resource.data.toString())
                        binding!!.btConfrim.setEnabled(true)
                    }

                    // The error field carries the tag of the failed call, which is handed to
                    // refreshTokenAndRetry; the button stays disabled with empty text until a
                    // later result.
                    ResultStatus.AUTH_FAIL -> {
                        setConfirmLoading(false)
                        val errorType = resource.error
                        if (errorType != null) {
                            viewModel.refreshTokenAndRetry(errorType)
                        }
                    }

                    // Unlike the other failures, this leaves the button disabled and does not call
                    // setConfirmLoading, so the confirm text is not restored.
                    ResultStatus.FAIL_400 -> {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            resource.data.toString(),
                            resources.getString(R.string.viya_information)
                        )
                        binding!!.btConfrim.setEnabled(false)
                    }

                    else -> {
                        // Any other status restores the confirm text and enables the button after
                        // showing the message.
                        setConfirmLoading(false)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            resource.data.toString(),
                            resources.getString(R.string.connection)
                        )
                        binding!!.btConfrim.setEnabled(true)
                    }
                }
            }
        }
        bookingResultObserver = observer
        viewModel.response.observeForever(observer)
    }

    private fun setConfirmButtonText(tText: String?) {
        binding!!.btConfrim.text = tText
    }

    /**
     * Loading calls setGuestCount(0); finishing restores the confirm booking text and calls
     * setGuestCount(8), matching setupBinding.
     */
    private fun setConfirmLoading(loading: Boolean) {
        if (loading) {
            viewModel.setGuestCount(0)
        } else {
            setConfirmButtonText(getString(R.string.confirm_booking))
            viewModel.setGuestCount(8)
        }
    }

    /**
     * The smoking choice comes from summaryResponse only when its value is non-empty: "YES" in any
     * case selects yes, any other value selects no, and an empty or absent value leaves the
     * current choice.
     */
    private fun populateProfile(userProfile: UserProfile) {
        if (summaryResponse != null) {
            if (TextHelper.isNonEmpty(summaryResponse!!.getSmoking())) {
                if (summaryResponse!!.getSmoking() != null) {
                    if (summaryResponse!!.getSmoking().equals("YES", ignoreCase = true)) {
                        setYesNoSelected(true)
                        yesNoSelection = "YES"
                    } else {
                        setYesNoSelected(false)
                        yesNoSelection = "NO"
                    }
                } else {
                    setYesNoSelected(false)
                    yesNoSelection = "NO"
                }
            }
        }
        val userSession = PreferenceStore.getSession()
        // The profile's country code is overwritten with the session phone code first, so
        // setCountryCodeFromProfile takes the session branch whenever that phone code is
        // non-empty.
        userProfile.setCountryCode(userSession.countryPhoneCode)
        setCountryCodeFromProfile(userProfile)
        // updateCountry runs first and may clear the mobile field and login id; the field is then
        // filled from the session's login id.
        updateCountry(countryResult)
        binding!!.editTextMobile.setText(userSession.userLoginId)
        if (TextHelper.isNonEmpty(userProfile.getFirstName()) || TextHelper.isNonEmpty(
                userProfile.getLastName()
            )
        ) {
            // First and last names are joined with one space when either is non-empty.
            binding!!.nameEditText.setText(userProfile.getFirstName() + " " + userProfile.getLastName())
        }
        if (TextHelper.isNonEmpty(userProfile.getEmailId())) {
            // The profile's getter already gives the email plain (the flag is set when the profile arrives).
            binding!!.emailEditText.setText(userProfile.getEmailId())
        }
    }

    /**
     * Shows a full-screen congratulations dialog whose confirm dismisses it and opens the dine
     * transactions. If showing throws IllegalStateException, as a fragment commit does after the
     * activity state is saved, the error is logged and the dine screen opens directly.
     */
    private fun showCongratsDialog() {
        try {
            val bundle = Bundle()
            bundle.putString("IS_COME_FROM", "BookTable")
            val customCongratsDialog = CongratsDialog()
            customCongratsDialog.setArguments(bundle)
            customCongratsDialog.setStyle(0, R.style.AppTheme)
            customCongratsDialog.isCancelable = true
            val dialogWindow = getActivity()?.window
            // The flag is set on the host activity's window, not on the dialog's.
            dialogWindow?.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            getActivity()?.supportFragmentManager?.let { fragmentManager ->
                customCongratsDialog.show(fragmentManager, "Book Table confirm fragment")
            }
            customCongratsDialog.setClickCallback(object : CongratsDialog.ClickCallcack {
                override fun onConfirm() {
                    customCongratsDialog.dismiss()
                    openDineFragment()
                }
            })
        } catch (illegalStateException: IllegalStateException) {
            if (illegalStateException.message != null) {
                AnalyticsLogger.log(illegalStateException.message!!)
                AppLogger.error(
                    BookTableConfirmFragment::class.java.getName(),
                    illegalStateException.message
                )
            }
            AnalyticsLogger.recordException(illegalStateException)
            openDineFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Calls onClose on the host's HideBottomNavigation on each resume; bottomNavigation is set
        // in setupBinding, which runs in onCreateView before this.
        bottomNavigation!!.onClose()
    }

    private fun showError(errorMessage: String?) {
        // Uses the connectivity title only when the message equals the internet_check string
        // ignoring case; any other or null message gets the connection title.
        if (errorMessage != null && errorMessage.equals(
                resources.getString(R.string.internet_check), ignoreCase = true
            )
        ) {
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                errorMessage,
                resources.getString(R.string.connectivity)
            )
        } else {
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                errorMessage,
                resources.getString(R.string.connection)
            )
        }
    }
}
