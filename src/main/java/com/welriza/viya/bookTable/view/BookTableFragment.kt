/*
 * Books a table at one outlet: the user picks a party size, a date on a month strip and a day
 * strip, and an hour and minute on two wheels, then checks availability and passes the chosen slot
 * on to BookTableConfirmFragment. onViewCreated reads the outlet and any earlier booking from the
 * arguments, and initViews then builds the lists, calendars and wheels from them, so those fields
 * must be set first. requestModel gathers date, time, party size and place across all handlers and
 * goes to the confirm screen. The view model's message text is the button label and also the mode
 * flag: "find availability" sends the availability request and "proceed" navigates. Responses come
 * back through the response observer, which renders slots, stores tokens or shows error dialogs.
 */
package com.welriza.viya.bookTable.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.bookTable.model.ApiResult
import com.welriza.viya.bookTable.model.AvailabilityArea
import com.welriza.viya.bookTable.model.AvailabilityResponse
import com.welriza.viya.bookTable.model.DayAvailability
import com.welriza.viya.bookTable.model.ReservationVisit
import com.welriza.viya.bookTable.model.SlotSelection
import com.welriza.viya.bookTable.usecase.BookTableHelper
import com.welriza.viya.booking.slots.DateSlotsAdapter
import com.welriza.viya.booking.slots.NumberOfPeopleAdapter
import com.welriza.viya.booking.TableAvailabilityViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ApiResponse as CommonDataModel
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.BookTableBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.model.ApiResponse
import com.welriza.viya.outlet.model.OutletInfo
import com.welriza.viya.dining.model.OrderDetails
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.tt.util.horizontalcalendar.utils.HorizontalCalendarPredicate
import com.tt.util.timewheel.OnItemSelectedListener
import com.wasl.viya.app.R
import java.util.Calendar
import org.koin.java.KoinJavaComponent.inject

/**
 * Implements CommonCallBackListner so the people and slot adapters can be given this fragment and
 * report picks through onResult; View.OnClickListener serves the back and find-availability
 * buttons.
 */
class BookTableFragment : BaseFragment(), CommonCallBackListner, View.OnClickListener {

    /**
     * Resolved through Koin on first access to value; every use dereferences it with !!, so the
     * fragment assumes Koin can always provide the view model.
     */
    private val viewModel: Lazy<TableAvailabilityViewModel>? = inject(TableAvailabilityViewModel::class.java)
    var binding: BookTableBinding? = null
        private set
    private var monthCalendar: com.tt.util.horizontalcalendar.HorizontalCalendar? = null
    private var dayCalendar: com.tt.util.horizontalcalendar.HorizontalCalendar? = null
    /**
     * The three day fields hold the day of month last chosen on the day strip and selectedMonth
     * holds its zero-based Calendar.MONTH; updateMonthSelection compares against selectedMonth to
     * decide whether to restore defaultDay.
     */
    private var minDay = 0
    private var selectedDay = 0
    private var defaultDay = 0
    private var selectedMonth = 0
    /**
     * Gathers date, time, covers, placeId, visitId, smoking and the access token from several
     * handlers; it is sent with the availability request and put into the confirm fragment's
     * arguments.
     */
    var requestModel = ReservationVisit()
        private set
    /**
     * Starts at the current moment; restoreSelectedDate may replace it with the stored preferred
     * date and initCalendars may move it one day later, and the result is the first selection of
     * both calendar strips.
     */
    private var defaultSelectedDate: Calendar = Calendar.getInstance()
    private var summaryDetail: OrderDetails? = OrderDetails()
    private var hostActivity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var bookTableModel: ApiResult? = null
    private var slotsModel: SlotSelection? = null
    private var commonDataModel: CommonDataModel? = null
    private var availableSlots: List<AvailabilityArea>? = null
    private var dateDayModel: DayAvailability? = null
    private var slotsAdapter: DateSlotsAdapter? = null
    private var outletModel: OutletInfo? = null
    /**
     * hours are the selectable hour labels for requestModel.date, minutes are the labels for the
     * hour currently shown, and hoursMap maps each hour label to its minute labels for the hour
     * wheel listener.
     */
    private var hours: MutableList<String> = ArrayList()
    private var minutes: MutableList<String> = ArrayList()
    var hoursMap: Map<String, List<String>>? = LinkedHashMap()
        private set
    /**
     * Holds the last label chosen by resolveActionLabel after a failed or offline response.
     */
    var errorMessage: String? = null
    /**
     * Supplies the open-day check used by the calendars and the hour and minute lists used by the
     * wheels.
     */
    private val availabilityRepository: BookTableHelper by inject(BookTableHelper::class.java)


    /**
     * Builds the day strip over the same range as the month strip, five items wide with day and
     * weekday shown, and sends both first taps and repeat taps to onDaySelected, so tapping the
     * current day again also reloads the times.
     */
    private fun setupDayCalendar(startdate: Calendar, endDate: Calendar, defaultSelectedDate: Calendar) {
        val builder = com.tt.util.horizontalcalendar.HorizontalCalendar.Builder(activity, binding!!.calendarViewDay.id)
        builder.setRange(startdate, endDate)
        builder.setVisibleItems(5)
        builder.setUnit(com.tt.util.horizontalcalendar.HorizontalCalendar.CalendarUnit.DAYS)
        val calDayRange = builder.createConfig()
        calDayRange.setMonthFormat(getString(R.string.mmm))
        calDayRange.setDayFormat(getString(R.string.dd))
        calDayRange.setWeekdayFormat(getString(R.string.eee))
        calDayRange.setMonthVisible(false)
        calDayRange.setDayVisible(true)
        calDayRange.setMonthTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))
        calDayRange.setDayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))
        calDayRange.setWeekdayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))
        calDayRange.setSelectedTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))

        calDayRange.setDayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))


        // toBuilder turns the styled config back into a builder so the initial date and the
        // disabling predicate can be added before build.
        val calDayRangeStyle = calDayRange.toBuilder()
        calDayRangeStyle.setSelectedDate(defaultSelectedDate)
        // Days on which the outlet can't be booked are disabled
        calDayRangeStyle.disableDates(object : HorizontalCalendarPredicate {
            override fun test(date: Calendar): Boolean {
                // When outletModel is null, available is null and the !! on the next line throws,
                // so the outlet must be known before this strip is built.
                val available = outletModel?.let { availabilityRepository.isOpenOnDate(it, date) }
                return available!!
            }

            override fun style(): com.tt.util.horizontalcalendar.model.CalendarItemStyle {
                return com.tt.util.horizontalcalendar.model.CalendarItemStyle(AppUtils.getColor2(R.color.light_grey), null)
            }
        })

        dayCalendar = calDayRangeStyle.build()
        dayCalendar?.setCalendarListener(object : com.tt.util.horizontalcalendar.utils.CalendarListener {
            override fun onDateSelected(date: Calendar, position: Int) {
                onDaySelected(date)
            }

            override fun onDateReselected(date: Calendar, position: Int) {
                onDaySelected(date)

            }
        })
    }

    /**
     * Builds the month strip over the given range with only month names shown; taps and repeat
     * taps go to updateMonthSelection, which moves the day strip to match.
     */
    private fun setupMonthCalendar(startdate: Calendar, enddate: Calendar, defaultSelectedDate: Calendar) {
        val builder = com.tt.util.horizontalcalendar.HorizontalCalendar.Builder(activity, binding!!.calendarViewMonth.id)
        builder.setRange(startdate, enddate)
        builder.setVisibleItems(5)
        builder.setUnit(com.tt.util.horizontalcalendar.HorizontalCalendar.CalendarUnit.MONTHS)
        val calMonthRange = builder.createConfig()
        calMonthRange.setMonthFormat(getString(R.string.mmm))
        calMonthRange.setDayFormat(getString(R.string.dd))
        calMonthRange.setWeekdayFormat(getString(R.string.eee))
        calMonthRange.setMonthVisible(true)
        calMonthRange.setDayVisible(false)
        calMonthRange.setMonthTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))
        calMonthRange.setDayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))
        calMonthRange.setWeekdayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))
        calMonthRange.setSelectedTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))

        calMonthRange.setDayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue))

        val calMonthRangeStyle = calMonthRange.toBuilder()
        calMonthRangeStyle.setSelectedDate(defaultSelectedDate)
        monthCalendar = calMonthRangeStyle.build()
        monthCalendar?.setCalendarListener(object : com.tt.util.horizontalcalendar.utils.CalendarListener {
            override fun onDateSelected(date: Calendar, position: Int) {
                updateMonthSelection(date)
            }

            override fun onDateReselected(date: Calendar, position: Int) {
                updateMonthSelection(date)
            }

        })
    }


    /**
     * A new day makes the shown slots stale, so the label goes back to "find availability" and the
     * slot list is hidden before anything else. The day and its zero-based month are stored for
     * updateMonthSelection, the month strip is moved to the same date, requestModel.date is
     * rewritten as yyyy-MM-dd, and the hour and minute wheels are reloaded and rewound to their
     * first entries.
     */
    private fun onDaySelected(date: Calendar) {
        val initialMsg = resources.getString(R.string.find_availability)
        setAvailabilityStatus(initialMsg)
        val selYear = date.get(Calendar.YEAR)
        val selctedMonth = date.get(Calendar.MONTH)
        // detailText shows only the year of the chosen date.
        viewModel!!.value.detailText.setValue(selYear.toString())
        selectedDay = date.get(Calendar.DAY_OF_MONTH)
        minDay = date.get(Calendar.DAY_OF_MONTH)
        defaultDay = minDay
        selectedMonth = selctedMonth
        monthCalendar!!.selectDate(false, selYear, selctedMonth, selectedDay)
        requestModel.date = DateFormat.format("yyyy-MM-dd", date).toString()
        loadAvailableTimes()
        binding!!.hourLoopView.setCurrentPosition(0)
        binding!!.minLoopView.setCurrentPosition(0)
    }


    /**
     * Used by the FAIL and NO_INTERNET branches of the response observer to choose which mode the
     * button returns to.
     */
    private fun resolveActionLabel(response: Resource): String {
        // After a failed availability or login call the button returns to "find availability"; a
        // failure of any other call shows "proceed".
        val initialMsg: String = if (response.error == ResultStatus.BOOK_TABLE_AVAILBILITY_API ||
            response.error == ResultStatus.RESERVEOUT_LOGIN_API) {
            resources.getString(R.string.find_availability)
        } else {
            resources.getString(R.string.proceed)
        }
        return initialMsg
    }

    /**
     * Used whenever a pick changes: hides the slot header and list and sets the message, which is
     * both the button text and the mode that onClick checks.
     */
    private fun setAvailabilityStatus(initialMsg: String) {
        binding!!.availableTimeslotText.visibility = View.GONE
        binding!!.availableSlotsRecyclerview.visibility = View.GONE
        viewModel!!.value.message.setValue(initialMsg)
    }

    /**
     * The range runs from now to one month ahead. For code 102 the stored preferred date replaces
     * the default first. When the flag is true and today is before the range end, the range start
     * moves to tomorrow and the default date moves one day later. For example, with an end one
     * month out, the start becomes tomorrow and a default of today becomes tomorrow.
     */
    private fun initCalendars(isPrefrredDatePresent: Boolean) {
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.MONTH, 0)
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 1)
        if (commonDataModel!!.code == 102) {
            restoreSelectedDate()
        }
        if (true == isPrefrredDatePresent) {
            val currentDate = startDate.time
            if (currentDate.before(endDate.time)) {
                startDate.add(Calendar.DATE, +1)
            }

            val centerDate = startDate.time
            if (centerDate.before(endDate.time)) {
                defaultSelectedDate.add(Calendar.DATE, +1)
            }
        }

        // Formatted after the restore and the one-day shift above, so requestModel.date matches
        // the default the calendars select.
        val selectedDate = DateFormat.format("yyyy-MM-dd", defaultSelectedDate).toString()
        requestModel.date = selectedDate
        // Both strips share the same start, end and default; the day strip's predicate reads
        // outletModel, so that must be set by now.
        setupMonthCalendar(startDate, endDate, defaultSelectedDate)
        setupDayCalendar(startDate, endDate, defaultSelectedDate)
    }

    /**
     * Fetches the hour labels for requestModel.date and a minute list for each hour, then chooses
     * the minutes of the first hour. If that hour has none, it is dropped and the next hour's
     * minutes are used. For example, hours ["18","19"] with {"18":[], "19":["00","30"]} ends with
     * hours ["19"] and minutes ["00","30"].
     */
    private fun loadAvailableTimes() {
        minutes.clear()
        hours.clear()
        // The cast to MutableList lets removeAt below drop an hour; the clear calls above matter
        // for minutes, which stays empty when the first block does not reassign it, and that sends
        // control into the fallback.
        hours = availabilityRepository.getAvailableHours(requestModel.date, outletModel) as MutableList<String>
        val minutesMap = availabilityRepository.getMinutesByHour(hours, requestModel.date, outletModel) as Map<String, MutableList<String>>

        // Kept in the field so the hour wheel listener can look up minutes for any hour the user
        // scrolls to.
        hoursMap = minutesMap

        // A missing key for the first hour makes !! throw; the exception is logged to analytics
        // and AppLogger, and minutes stays empty.
        try {
            if (minutesMap.isNotEmpty() && TextHelper.hasItems(hours)) {
                minutes = minutesMap[hours[0]]!!
            }
        } catch (e: Exception) {
            e.message?.let {
                AnalyticsLogger.log(it)
                AppLogger.error(BookTableFragment::class.java.simpleName, e.message)
            }
            AnalyticsLogger.recordException(e)
        }

        try {
            if (!TextHelper.hasItems(minutes)) {
                // the first hour has no minutes left, drop it
                if (TextHelper.hasItems(hours)) {
                    hours.removeAt(0)
                }
                // If removing the first hour empties the list, hours[0] throws and the catch logs
                // it, leaving minutes empty.
                if (!hoursMap.isNullOrEmpty()) {
                    minutes = hoursMap!![hours[0]]!! as MutableList<String>
                }
            }
        } catch (e: Exception) {
            e.message?.let {
                AnalyticsLogger.log(it)
                AppLogger.error(BookTableFragment::class.java.simpleName, e.message)
            }
            AnalyticsLogger.recordException(e)
        }

        // The wheels are only given new items when there is something to show; with an empty list
        // they are not touched here.
        if (TextHelper.hasItems(minutes)) {
            populateMinutes(minutes)
        }

        if (TextHelper.hasItems(hours)) {
            populateHours(hours)
        }
    }


    /**
     * Seeds requestModel.date with the stored preferred date or with today, then loads the wheels
     * for it; initCalendars later overwrites requestModel.date with the calendars' default.
     */
    private fun initPreferredDate() {
        if (TextHelper.isNonEmpty(summaryDetail!!.preferredDate)) {
            requestModel.date = summaryDetail!!.preferredDate
        } else {
            requestModel.date = DateUtils2.formatToday("yyyy-MM-dd")
        }
        loadAvailableTimes()
        binding!!.hourLoopView.setInitPosition(0)
        binding!!.minLoopView.setInitPosition(0)
    }

    /**
     * Returns whether the outlet is open on the stored preferred date, or on today when none is
     * stored, so it can be true with no preferred date at all. The result decides whether
     * initCalendars moves the range start and default forward by a day.
     */
    private fun hasPreferredDate(): Boolean {
        val preferredDate: String = if (TextHelper.isNonEmpty(summaryDetail!!.preferredDate)) {
            summaryDetail!!.preferredDate
        } else {
            DateUtils2.formatToday("yyyy-MM-dd")!!
        }
        return availabilityRepository.isOpenOnDate(outletModel!!, FormatUtils.parseDate(preferredDate))
    }

    /**
     * Chooses the day to select in the new month. A month equal to the last picked day's month
     * restores defaultDay; otherwise the current month gets today's day, and any other month gets
     * day 1. For example, with selectedMonth 4, tapping month 4 restores defaultDay, while tapping
     * month 5 that is not the current month selects the 1st.
     */
    private fun updateMonthSelection(date: Calendar) {
        // Sets the calendar library's shared isSettingDate flag before the day strip is moved
        // programmatically.
        com.tt.util.horizontalcalendar.utils.CalendarUtils.isSettingDate = true
        val initialMsg = resources.getString(R.string.find_availability)
        setAvailabilityStatus(initialMsg)
        val selectedYear = date.get(Calendar.YEAR)
        val selectedMonth2 = date.get(Calendar.MONTH)
        val curMonth = DateUtils2.month

        var day = 1
        if (selectedMonth == selectedMonth2) {
            day = defaultDay
        } else if (selectedMonth2 == curMonth) {
            day = DateUtils2.dayOfMonth
        }

        // For the current month, the year comes from DateUtils2 rather than from the tapped date.
        if (selectedMonth2 == curMonth) {
            dayCalendar!!.selectDate(false, DateUtils2.year, DateUtils2.month, day)
        } else {
            dayCalendar!!.selectDate(false, selectedYear, selectedMonth2, day)
        }
        viewModel!!.value.detailText.setValue(selectedYear.toString())
    }

    /**
     * Turns view model responses into screen state, where response.error names the API call rather
     * than an error. On an availability success, the label becomes "proceed", the result is kept
     * for onResult and onClick, and slots are shown. On a login success, the token is stored,
     * loading continues, and availability is requested with requestModel. AUTH_FAIL refreshes the
     * token and retries the named call. FAIL and NO_INTERNET reset the label and show a dialog.
     * FAIL_400 shows only a dialog and leaves the loading state as it is.
     */
    private fun observeAvailability() {
        viewModel!!.value.response.observeForever(Observer { response: Resource ->
            when (response.status) {
                ResultStatus.LOADING -> {
                    setLoadingState(true, null)
                }
                ResultStatus.SUCCESS -> {
                    if (response.error == ResultStatus.BOOK_TABLE_AVAILBILITY_API) {
                        setLoadingState(false, resources.getString(R.string.proceed))
                        bookTableModel = response.data as ApiResult?
                        bookTableModel!!.result?.let { slots -> renderSlots(slots) }
                        showSlotsList()
                    } else if (response.error == ResultStatus.RESERVEOUT_LOGIN_API) {
                        val dataModel = response.data as ApiResponse?
                        if (dataModel!!.result != null) {
                            requestModel.reserveoutAccessToken = dataModel.result!!.token
                        }
                        setLoadingState(true, null)
                        viewModel.value.checkInternetThenAvailability(requestModel)
                    }
                }
                ResultStatus.AUTH_FAIL -> {
                    response.error?.let { viewModel.value.refreshTokenAndRetry(it) }
                }
                ResultStatus.FAIL -> {
                    errorMessage = resolveActionLabel(response)
                    setLoadingState(false, errorMessage)
                    // The dialog title is "connection" only when the payload text equals the
                    // default error string, ignoring case; any other failure text is titled as
                    // outlet information.
                    if (response.data.toString().equals(hostActivity!!.getString(R.string.default_error), ignoreCase = true)) {
                        showError(response.data.toString(), resources.getString(R.string.connection))
                    } else {
                        showError(response.data.toString(), getString(R.string.outlet_information))
                    }
                }
                ResultStatus.FAIL_400 -> {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root, response.data.toString(), resources.getString(R.string.viya_information)
                    )
                }
                ResultStatus.NO_INTERNET -> {
                    errorMessage = resolveActionLabel(response)
                    setLoadingState(false, errorMessage)
                    showError(response.data.toString(), resources.getString(R.string.connectivity))
                }
                else -> {
                    showError(response.data.toString(), resources.getString(R.string.connection))
                }
            }

        })
    }

    /**
     * The scroll is posted so that it runs after the newly visible list has been laid out.
     */
    private fun showSlotsList() {
        binding!!.availableSlotsRecyclerview.visibility = View.VISIBLE
        binding!!.slotParentLayout.visibility = View.VISIBLE
        binding!!.parentScrollview.post {
            binding!!.parentScrollview.fullScroll(130)
        }
    }

    /**
     * guestCount carries a View visibility constant: VISIBLE while loading and GONE otherwise.
     * message is emptied while loading and otherwise takes msg, which may be null.
     */
    private fun setLoadingState(isLoading: Boolean, msg: String?) {
        if (isLoading) {
            viewModel!!.value.guestCount.setValue(View.VISIBLE)
            viewModel.value.message.setValue("")
        } else {
            viewModel!!.value.message.setValue(msg)
            viewModel.value.guestCount.setValue(View.GONE)
        }
    }

    /**
     * Keeps only the areas the view model's filter returns for requestModel.date and shows them in
     * a new DateSlotsAdapter; with no areas left, the header and list are hidden.
     * requestModel.date must be non-null, or slotsAdapter stays null and the !! on the assignment
     * below throws.
     */
    private fun renderSlots(itemTime: AvailabilityResponse) {
        availableSlots = itemTime.results?.let { viewModel!!.value.filterResults(it, requestModel.date) }
        if (TextHelper.hasItems(availableSlots)) {
            binding!!.availableSlotsRecyclerview.visibility = View.VISIBLE
            binding!!.availableTimeslotText.visibility = View.VISIBLE
            binding!!.availableSlotsRecyclerview.setHasFixedSize(true)
            binding!!.availableSlotsRecyclerview.layoutManager = LinearLayoutManager(activity)
            slotsAdapter = requestModel.date?.let { DateSlotsAdapter(hostActivity!!, this, it) }

            binding!!.availableSlotsRecyclerview.adapter = slotsAdapter
            binding!!.availableSlotsRecyclerview.isNestedScrollingEnabled = false
            slotsAdapter!!.availableSlots = availableSlots as List<AvailabilityArea>
        } else {
            binding!!.availableTimeslotText.visibility = View.GONE
            binding!!.availableSlotsRecyclerview.visibility = View.GONE
        }
    }

    /**
     * Shows the outlet name and a header image sized by DisplayScale, then seeds the party size.
     * When the earlier booking has more than zero people, covers, visitId and smoking are copied
     * from it. Otherwise covers is "0", so onClick refuses to search until a size is picked.
     */
    private fun bindOutletDetails() {
        if (TextHelper.isNonEmpty(outletModel!!.outletName)) {
            binding!!.bookTableText.text = outletModel!!.outletName
        }

        if (TextHelper.isNonEmpty(outletModel!!.outletDetailImagePath)) {
            val width: Int = DisplayScale.widthDivisor(DisplayScale.scaleMax)
            binding!!.outletImage.layoutParams.height = width
            binding!!.outletImage.requestLayout()

            ImageLoader.loadResizedImage(
                binding!!.outletImage,
                outletModel!!.outletDetailImagePath, DisplayScale.screenWidth, width, AppUtils.getDrawable2(R.drawable.place_holder_viya), false
            )

        }

        viewModel!!.value.detailText.setValue(DateUtils2.year.toString())
        if (summaryDetail!!.noOfPeople != null) {

            if (summaryDetail!!.noOfPeople.toInt() > 0) {
                requestModel.covers = summaryDetail!!.noOfPeople.toString()
                requestModel.visitId = summaryDetail!!.bookingId
                requestModel.smoking = summaryDetail!!.smoking
                return
            }
        }
        requestModel.covers = "0"
    }

    /**
     * The order matters: the people list and wheels come first, then the button label and
     * listeners, then the calendars, which need outletModel and the open-day check, and finally
     * outlet details, which set covers. The host activity must implement HideBottomNavigation,
     * since onResume dereferences it.
     */
    protected fun initViews() {
        hideBottomNavigation = hostActivity as HideBottomNavigation?
        slotsModel = SlotSelection()
        setupPeopleList()
        initPreferredDate()
        val initialMsg = resources.getString(R.string.find_availability)
        setAvailabilityStatus(initialMsg)
        setClickListeners()
        initCalendars(hasPreferredDate())
        binding!!.parentScrollview.isNestedScrollingEnabled = true
        setLoadingState(false, resources.getString(R.string.find_availability))

        bindOutletDetails()

    }


    /**
     * Loads the hour wheel and copies its current entry into titleText, falling back to the first
     * hour when the wheel's index is past the list. Scrolling to another hour sets titleText,
     * refills the minute wheel from hoursMap and resets the button to "find availability".
     */
    private fun populateHours(hours: List<String>) {
        binding!!.hourLoopView.invalidate()
        binding!!.hourLoopView.setItems(hours)

        if (TextHelper.hasItems(hours)) {
            val selectedItem = binding!!.hourLoopView.selectedItem
            val hour: String = try {
                hours[selectedItem]
            } catch (e: Exception) {
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)
                hours[0]
            }
            viewModel!!.value.titleText.setValue(hour)
        }
        binding!!.hourLoopView.setListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val hour = hours[index]
                viewModel!!.value.titleText.setValue(hour)
                populateMinutes(hoursMap!![hour])
                val initialMsg = resources.getString(R.string.find_availability)
                setAvailabilityStatus(initialMsg)
            }
        })
        binding!!.hourLoopView.setCurrentPosition(0)
    }

    /**
     * Same pattern as populateHours for the minute wheel and subtitleText; the listener ignores
     * selections when the list is null, and every selection resets the button to "find
     * availability".
     */
    private fun populateMinutes(minutes: List<String>?) {
        binding!!.minLoopView.invalidate()
        binding!!.minLoopView.setItems(minutes)

        if (TextHelper.hasItems(minutes)) {
            val selectedItem = binding!!.minLoopView.selectedItem
            val minute: String = try {
                minutes!![selectedItem]
            } catch (e: Exception) {
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)
                minutes!![0]
            }
            viewModel!!.value.subtitleText.setValue(minute)
        }
        binding!!.minLoopView.setListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                if (minutes != null) {
                    val initialMsg = resources.getString(R.string.find_availability)
                    setAvailabilityStatus(initialMsg)
                    val min = minutes[index]
                    viewModel!!.value.subtitleText.setValue(min)
                }
            }
        })
        binding!!.minLoopView.setCurrentPosition(0)

    }

    /**
     * Applies only when the earlier booking has a time slot; the stored preferred date then
     * becomes the calendars' default.
     */
    private fun restoreSelectedDate() {
        if (!TextHelper.isNonEmpty(summaryDetail!!.preferredTimeSlot)) return

        val previousDate = FormatUtils.parseDate(summaryDetail!!.preferredDate).time
        defaultSelectedDate.time = previousDate
    }

    /**
     * Setup Number of person Slots
     */
    private fun setupPeopleList() {
        // The adapter reports taps to onResult as NUMBER_OF_PEOPLE_CLICK; the options come from
        // the view model, based on the earlier booking's party size.
        binding!!.numPeopleRecyclerview.setHasFixedSize(true)
        binding!!.numPeopleRecyclerview.isNestedScrollingEnabled = false

        val adapter = NumberOfPeopleAdapter(hostActivity!!, this, null)
        binding!!.numPeopleRecyclerview.adapter = adapter
        binding!!.numPeopleRecyclerview.isNestedScrollingEnabled = false
        adapter.setItems(viewModel!!.value.getPeopleOptions(summaryDetail!!.noOfPeople), "PEOPLE")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the fragment is always attached to an Activity; hostActivity is used
        // for adapters and string lookups.
        hostActivity = context as Activity
    }

    protected fun getLayoutId(): Int {
        return R.layout.book_table_layout
    }

    /**
     * The view model is bound as the layout's presenter, and lifecycleOwner lets its LiveData
     * values such as message, titleText and detailText update the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding!!.lifecycleOwner = this
        binding!!.presenter = viewModel!!.value
        HomeActivity.setStateAction(5)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's pending disposables when the view goes away; nothing is cleared
        // if peekDisposables returns null.
        viewModel!!.value.peekDisposables()?.clear()
    }

    protected fun setClickListeners() {
        binding!!.toobar.backConstraint.setOnClickListener(this)
        binding!!.btFindAvail.setOnClickListener(this)
        binding!!.backConstraint.setOnClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Drops the arguments bundle only when the fragment is being removed; a paused fragment
        // that stays keeps its arguments.
        if (arguments != null && isRemoving) {
            arguments?.clear()
            arguments = null
        }
    }


    protected fun setupToolbar() {
        binding!!.toobar.toolbarTitle.visibility = View.VISIBLE
        binding!!.toobar.backConstraint.visibility = View.VISIBLE
        binding!!.toobar.backConstraint.setOnClickListener(this)
        binding!!.toobar.toolbarTitle.text = resources.getString(R.string.book_a_table)
    }

    /**
     * SLOT_CLICK carries one area's slot choices, with code as that area's index. The filtered
     * results are rebuilt, that area's list is replaced, and the list is pushed to the adapter.
     * slotsModel becomes the last checked choice; with none checked, it keeps its earlier value.
     * For example, a tap in the second of areas [A, B] gives code 1 and updates B. Bad casts or
     * indexes are logged, not rethrown.
     */
    override fun onResult(response: CommonDataModel?) {
        if (response?.status != null) {
            when (response.status) {
                ResultStatus.SLOT_CLICK -> {
                    try {
                        val selectedSlots = response.data as List<SlotSelection>
                        var prevTimings: List<AvailabilityArea>? = null

                        val results = bookTableModel!!.result?.results
                        if (results != null) {
                            prevTimings = viewModel!!.value.filterResults(results, requestModel.date)
                        }
                        if (prevTimings != null) {
                            prevTimings[response.code]?.availableSlotsList = selectedSlots
                        }
                        prevTimings?.let { slotsAdapter!!.availableSlots = it }
                        for (slotSelectionModel in selectedSlots) {
                            if (slotSelectionModel.isChecked) {
                                slotsModel = slotSelectionModel
                            }
                        }

                    } catch (e: Exception) {
                        e.message?.let { AnalyticsLogger.log(it) }
                        AnalyticsLogger.recordException(e)

                    }
                }
                // Stores the picked size as covers and marks that a size was chosen this session,
                // which onClick uses before navigating; the button returns to "find availability".
                ResultStatus.NUMBER_OF_PEOPLE_CLICK -> {
                    dateDayModel = response.data as DayAvailability
                    requestModel.covers = dateDayModel!!.numberOfPeople
                    val initialMsg = resources.getString(R.string.find_availability)
                    setAvailabilityStatus(initialMsg)
                }
                else -> {}
            }
        }
    }

    /**
     * The find button has two modes keyed on its label. In "proceed" mode it needs at least one
     * area and a chosen slot, then passes five models to BookTableConfirmFragment in
     * home_container. Otherwise it needs covers above zero and non-empty wheels, builds the time
     * from titleText and subtitleText, sets placeId and asks the view model to verify; with empty
     * wheels nothing happens.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.backConstraint -> activity?.onBackPressed()

            R.id.bt_find_avail -> {
                if (viewModel!!.value.message.value.equals(resources.getString(R.string.proceed), ignoreCase = true)) {

                    if (TextHelper.hasItems(availableSlots) && !availableSlots!!.isEmpty()) {
                        if (slotsModel != null && TextHelper.isNonEmpty(slotsModel!!.slots)) {
                            if (dateDayModel != null) {
                                // The result's covers is overwritten only when the party size was
                                // picked on this screen; a size copied from the earlier booking is
                                // left as it was.
                                bookTableModel!!.result?.covers = FormatUtils.parseInt(requestModel.covers)
                            }
                            val confirmFragment: Fragment = BookTableConfirmFragment()
                            val args = Bundle()
                            args.putParcelable("SLOTS_MODEL", slotsModel)
                            args.putParcelable("BOOK_TABLE_MODEL", bookTableModel)
                            args.putParcelable("BOOK_TABLE_REQUEST_MODEL", requestModel)
                            args.putParcelable("SUMMERY_DETAIL_REPONSE", summaryDetail)
                            args.putParcelable("COMMON_DATA_MODEL", commonDataModel)
                            confirmFragment.arguments = args
                            FragmentNavigator.replaceFragment(activity, confirmFragment, R.id.home_container, 3)
                        } else {
                            showError(ViyaApp.getAppContext().getString(R.string.please_select_time_slot), resources.getString(R.string.incomplete_data))
                        }

                    } else {
                        showError(ViyaApp.getAppContext().getString(R.string.no_time_slot_available), resources.getString(R.string.outlet_information))
                    }
                } else {


                    if (FormatUtils.parseInt(requestModel.covers) > 0) {
                        if (TextHelper.hasItems(hours) && TextHelper.hasItems(minutes)) {
                            // The wheel labels are parsed as integers; for example, titleText "19"
                            // and subtitleText "30" are passed as 19 and 30 to
                            // DateUtils2.formatHourMinute.
                            val selectedReservationTime: String = DateUtils2.formatHourMinute(
                                FormatUtils.parseInt(viewModel.value.titleText.value),
                                FormatUtils.parseInt(viewModel.value.subtitleText.value)
                            )
                            requestModel.time = selectedReservationTime
                            requestModel.placeId = outletModel?.reserveOutId
                            viewModel.value.checkInternetAndVerify()
                        }
                    } else {
                        showError(ViyaApp.getAppContext().getString(R.string.select_number_of_people), resources.getString(R.string.incomplete_data))
                    }
                }

            }
        }
    }

    /**
     * A message equal to the internet-check string is always titled "connectivity", whatever
     * heading the caller passed.
     */
    private fun showError(message: String, messageHeading: String) {
        if (message.equals(resources.getString(R.string.internet_check), true)) {
            UiHelper.showErrorDialogSafely(
                binding!!.root, message, resources.getString(R.string.connectivity)
            )
        } else {
            UiHelper.showErrorDialogSafely(binding!!.root, message, messageHeading)
        }
    }

    override fun onResume() {
        super.onResume()
        // hideBottomNavigation is set in initViews during onViewCreated, which runs before
        // onResume; the day strip is refreshed only once it has been built.
        hideBottomNavigation!!.onClose()
        if (dayCalendar != null)
            dayCalendar!!.refresh()

    }

    /**
     * The arguments must carry COMMON_DATA_MODEL, because its code is dereferenced here and in
     * initCalendars. The earlier booking is read only for code 102, so other codes keep an empty
     * OrderDetails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            commonDataModel = arguments?.getParcelable("COMMON_DATA_MODEL")

            if (commonDataModel!!.code == 102) {
                summaryDetail = arguments?.getParcelable("SUMMERY_DETAIL_REPONSE")
            }
        }

        // codes 101 and 102 carry the outlet in the common data model
        if (commonDataModel?.code != null) {
            // Any other code leaves outletModel null, and the calendar predicate, hasPreferredDate
            // and bindOutletDetails then dereference null.
            if (commonDataModel?.code == 101 || commonDataModel?.code == 102) {
                outletModel = commonDataModel?.data as OutletInfo
            }
        }

        initViews()
        setupToolbar()
        // observeAvailability runs only when the response LiveData has no observers yet; otherwise
        // the observers owned by this fragment are removed and no new one is added.
        if (viewModel != null && viewModel.value.response.hasObservers()) {
            viewModel.value.response.removeObservers(this)
        } else {
            observeAvailability()
        }
    }
}
