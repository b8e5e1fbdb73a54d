/*
 * Turns restaurant availability and outlet business hours into the slot, hour, minute and
 * party-size choices a booking form offers, checks that form, and builds the reserve or modify
 * request and the booking summary. applyResultFilter builds each area's slots from its previous,
 * current and next times, and for the current day passes them to filterBySlotTime. Each slot keeps
 * its area in data, which fillRequestFromModel reads when the two request builders run.
 * getAvailableHours produces the hour list that getMinutesByHour expands through getMinuteOptions.
 * Day checks compare against DateUtils2.hourOfDay and DateUtils2.minute as read at call time.
 */
package com.welriza.viya.bookTable.usecase

import com.welriza.viya.bookTable.model.ApiResult
import com.welriza.viya.bookTable.model.AvailabilityArea
import com.welriza.viya.bookTable.model.BookTableRequest
import com.welriza.viya.bookTable.model.BookingDetails
import com.welriza.viya.bookTable.model.DayAvailability
import com.welriza.viya.bookTable.model.ReservationVisit
import com.welriza.viya.bookTable.model.SlotSelection
import com.welriza.viya.checkout.model.ApiResponse
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.common.PhoneEmailValidator
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.FormEditBinding
import com.welriza.viya.outlet.model.OutletInfo
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import app.countrypicker.model.CountryModel
import java.util.Calendar

class BookTableHelper : BaseUseCase {

    /**
     * String?.equals with ignoreCase returns false for a null status, so a missing status counts
     * as not available.
     */
    private fun isAvailable(status: String?) = status.equals("AVAILABLE", true)

    /**
     * Maps the request's smoking value back to a label, so "SMOKING" becomes "YES" while
     * "NON_SMOKING", null or anything else becomes "NO".
     */
    private fun toSmokingText(value: String?) = if (value.equals("smoking", true)) "YES" else "NO"

    /**
     * Item 0 is taken as the hour and item 1 as the minute, each passed through
     * UiHelper.formatTwoDigits and joined with " : ". A non-empty time must hold at least two
     * items. An empty or null time leaves slots unset. data points back to the area so
     * fillRequestFromModel can read it later.
     */
    private fun createTimeSlot(
        time: List<Int>?,
        availabilityArea: AvailabilityArea
    ): SlotSelection {
        return SlotSelection().apply {
            isChecked = false
            if (TextHelper.hasItems(time)) {
                slots = UiHelper.formatTwoDigits(time!![0]) + " : " +
                        UiHelper.formatTwoDigits(time[1])
            }
            data = availabilityArea
        }
    }

    /**
     * Joins items 0, 1 and 2 with "-" in list order with no padding, and gives an empty string
     * when there are no items.
     */
    private fun formatDateString(date: List<Int>?) =
        if (TextHelper.hasItems(date)) "${date!![0]}-${date[1]}-${date[2]}" else ""

    /**
     * Checks run in order and only the first failure's message is returned, so an empty string is
     * the only sign that the form passed.
     */
    fun validateBookingForm(
        binding: FormEditBinding,
        selectedCountry: CountryModel?,
        smoking: String?
    ): String {
        return when {
            !TextHelper.isNonEmpty(binding.nameEditText.text.toString()) ->
                ViyaApp.getAppContext().getString(R.string.enter_booking_name)

            // A name needs at least four characters, so "abc" fails and "abcd" passes.
            binding.nameEditText.text.toString().length <= 3 ->
                ViyaApp.getAppContext().getString(R.string.booking_name_char_validation_msg)

            !TextHelper.isNonEmpty(binding.emailEditText.text.toString()) ->
                ViyaApp.getAppContext().getString(R.string.enter_email)

            !PhoneEmailValidator.isValidEmail(binding.emailEditText.text.toString()) ->
                ViyaApp.getAppContext().getString(R.string.error_valid_email)

            // A missing country shows the same message as a missing number. Callers should pass
            // this check before building a request, because those builders would otherwise put
            // "null" in front of the phone number.
            selectedCountry == null ->
                ViyaApp.getAppContext().getString(R.string.enter_phone_number)

            // This fails when either the country code or the mobile number is empty.
            !TextHelper.isNonEmpty(selectedCountry.dialCode) ||
                    !TextHelper.isNonEmpty(binding.editTextMobile.text.toString()) ->
                ViyaApp.getAppContext().getString(R.string.enter_phone_number)

            !TextHelper.isNonEmpty(smoking) ->
                ViyaApp.getAppContext().getString(R.string.please_select_smoking)

            else -> ""
        }
    }

    /**
     * Changes the areas in place by replacing their slot lists, and returns a new list that holds
     * the same area objects.
     */
    fun filterBySlotTime(
        resultsModel: List<AvailabilityArea>,
        selectedDate: String?
    ): List<AvailabilityArea> {
        val filteredList = ArrayList<AvailabilityArea>()
        for (model in resultsModel) {
            val newSlots = ArrayList<SlotSelection>()
            if (TextHelper.hasItems(model.availableSlotsList)) {
                for (current in model.availableSlotsList!!) {
                    // Slot labels look like "09 : 05", so splitting on ":" gives "09 " and " 05",
                    // and the trims below remove the spaces. A label must contain a colon, or
                    // get(1) throws.
                    val parts = current.slots?.split(":")
                    val hhStr = parts?.get(0)
                    val mmStr = parts?.get(1)

                    val hour = FormatUtils.parseInt(hhStr?.trim { it <= ' ' })
                    val minute = FormatUtils.parseInt(mmStr?.trim { it <= ' ' })
                    // With a reference time of 14:30, a slot at "14 : 30" or "15 : 00" is kept and
                    // "14 : 25" is dropped.
                    if (DateUtils2.isSameDate(selectedDate, null)) {
                        if (
                            DateUtils2.hourOfDay < hour ||
                            (DateUtils2.hourOfDay == hour && DateUtils2.minute <= minute)
                        ) {
                            newSlots.add(current)
                        }
                    }
                }
                // The list is only replaced under the same-date condition, because for any other
                // date newSlots stays empty and would wipe out every slot.
                if (DateUtils2.isSameDate(selectedDate, null)) {
                    model.availableSlotsList = newSlots
                }
            }
            filteredList.add(model)
        }
        return filteredList
    }

    /**
     * The first hour comes from the opening time of the first store timing in the business-hours
     * entry whose weekday matches inputDate. If several entries match, the last one wins, and the
     * default is 0. Only the start hour is limited.
     */
    fun getAvailableHours(inputDate: String?, selectedOutlet: OutletInfo?): List<String> {
        var startHour = 0
        if (selectedOutlet != null && TextHelper.hasItems(selectedOutlet.businessHours)) {
            for (i in 0 until selectedOutlet.businessHours?.size!!) {
                if (FormatUtils.parseDate(inputDate).get(Calendar.DAY_OF_WEEK)
                    == DateUtils2.getWeekdayNumber(selectedOutlet.businessHours!![i].day)
                ) {
                    if (TextHelper.hasItems(selectedOutlet.businessHours!![i].storeTimings)) {
                        val timeString: String? = selectedOutlet.businessHours!!
                            .get(i).storeTimings!![0].openTime
                        val openTimeHH: String? = timeString?.split(":")?.get(0)

                        startHour = FormatUtils.parseInt(openTimeHH?.trim { it <= ' ' })
                    }
                }
            }
        }
        val hourList = mutableListOf<String>()
        // For the current day, hours before DateUtils2.hourOfDay are dropped. An outlet that opens
        // at "11:30", checked at 13:xx, gives "13" through "23".
        if (DateUtils2.isSameDate(inputDate, null)) {
            for (h in startHour..23) {
                if (h >= DateUtils2.hourOfDay) {
                    hourList.add(UiHelper.formatTwoDigits(h))
                }
            }
        } else {
            for (h in startHour..23) {
                hourList.add(UiHelper.formatTwoDigits(h))
            }
        }
        return hourList
    }

    /**
     * Keys are the strings from hourList, and a HashMap keeps no hour order. Each hour repeats the
     * business-hours lookup.
     */
    fun getMinutesByHour(hourList: List<String>, inputDate: String?, selectedOutlet: OutletInfo?): Map<String, List<String>> {
        val minutesMap = hashMapOf<String, List<String>>()

        for (hourStr in hourList) {
            val hourInt = FormatUtils.parseInt(hourStr)
            minutesMap[hourStr] = getMinuteOptions(inputDate, hourInt, selectedOutlet)
        }
        return minutesMap
    }

    /**
     * Minutes run in steps of 10 from the opening minute up to 59, and this applies to every hour,
     * not just the opening hour. An opening time of "10:15" gives 15, 25, 35, 45 and 55.
     */
    fun getMinuteOptions(inputDate: String?, selectedHour: Int, selectedOutlet: OutletInfo?): List<String> {
        val minuteList = mutableListOf<String>()

        // Both the first minute and the 10-minute step start are taken from the opening time's minutes
        var startMinute = 0
        var startHourLogic = 0

        if (selectedOutlet != null && TextHelper.hasItems(selectedOutlet.businessHours)) {
            for (i in 0 until selectedOutlet.businessHours?.size!!) {
                if (FormatUtils.parseDate(inputDate).get(Calendar.DAY_OF_WEEK)
                    == DateUtils2.getWeekdayNumber(selectedOutlet.businessHours!![i].day)
                ) {
                    if (TextHelper.hasItems(selectedOutlet.businessHours!![i].storeTimings)) {
                        val timeString: String? = selectedOutlet.businessHours!!
                            .get(i).storeTimings!![0].openTime
                        // getOrNull means an opening time with no colon yields null instead of
                        // throwing.
                        val openTimeMM: String? = timeString?.split(":")?.getOrNull(1)

                        startHourLogic = FormatUtils.parseInt(openTimeMM?.trim { it <= ' ' })
                        startMinute = FormatUtils.parseInt(openTimeMM?.trim { it <= ' ' })
                    }
                }
            }
        }

        // In the current hour of the current day, earlier minutes are skipped, but startMinute
        // still moves forward so the grid stays aligned. For the same "10:15" opening with the
        // minute at 32, this gives 35, 45 and 55.
        if (DateUtils2.isSameDate(inputDate, null) && selectedHour == DateUtils2.hourOfDay) {
            for (min in startHourLogic..59) {
                if (min == startMinute) {
                    if (min >= DateUtils2.minute) {

                        minuteList.add(UiHelper.formatTwoDigits(min))
                    }
                    startMinute += 10
                }
            }
        } else {
            for (min in startHourLogic..59) {
                if (min == startMinute) {

                    minuteList.add(UiHelper.formatTwoDigits(min))
                    startMinute += 10
                }
            }
        }
        return minuteList
    }

    /**
     * Builds one entry for each item in the string array, labelled 1 up to the array size rather
     * than with the array's text. An entry is marked only when it equals selectedPeople, so null
     * leaves none marked.
     */
    fun getPeopleOptions(selectedPeople : Int?): List<DayAvailability> =
        mutableListOf<DayAvailability>().apply {
            val values = ViyaApp.getAppContext().getResources().getStringArray(R.array.book_table_people_array)
            for (i in 1..values.size) {
                if (selectedPeople != null && selectedPeople == i) {
                    add(DayAvailability("" + i, true, -1))
                } else {
                    add(DayAvailability("" + i, false, -1))
                }
            }
        }


    /**
     * Overwrites each area's slot list with up to three slots, in the order previous, current,
     * next, and skips any part whose time is null or empty. The same-date check is repeated inside
     * filterBySlotTime.
     */
    fun applyResultFilter(
        resultsModelList: List<AvailabilityArea>,
        selectedDate: String?
    ): List<AvailabilityArea> {

        for (model in resultsModelList) {
            val slots = ArrayList<SlotSelection>()

            model.previous?.time?.takeIf { it.isNotEmpty() }?.let {
                slots.add(createTimeSlot(it, model))
            }

            model.current?.time?.takeIf { it.isNotEmpty() }?.let {
                slots.add(createTimeSlot(it, model))
            }

            model.next?.time?.takeIf { it.isNotEmpty() }?.let {
                slots.add(createTimeSlot(it, model))
            }

            model.availableSlotsList = slots
        }

        return if (DateUtils2.isSameDate(selectedDate, null)) {
            filterBySlotTime(resultsModelList, selectedDate)
        } else {
            resultsModelList
        }
    }

    /**
     * The first part with a non-empty date wins, in the order current, previous, next. If no part
     * has one, the request is left unchanged. A null areaId becomes the string "null" through
     * toString.
     */
    fun fillRequestFromModel(
        reserveTableReqModel: BookTableRequest,
        model: AvailabilityArea
    ) {

        when {
            model.current?.date?.isNotEmpty() == true -> {
                reserveTableReqModel.date = formatDateString(model.current?.date)
                reserveTableReqModel.areaId = model.current?.areaId.toString()
                // waitingList is true only when the status reads "AVAILABLE" in any letter case.
                reserveTableReqModel.waitingList = isAvailable(model.current?.available)
            }

            model.previous?.date?.isNotEmpty() == true -> {
                reserveTableReqModel.date = formatDateString(model.previous?.date)
                reserveTableReqModel.areaId = model.previous?.areaId.toString()
                reserveTableReqModel.waitingList = isAvailable(model.previous?.available!!)
            }

            model.next?.date?.isNotEmpty() == true -> {
                reserveTableReqModel.date = formatDateString(model.next?.date)
                reserveTableReqModel.areaId = model.next?.areaId.toString()
                reserveTableReqModel.waitingList =
                    isAvailable(model.next?.available)
            }
        }
    }


    /**
     * selectedTime must be non-null and its data must be an AvailabilityArea, as createTimeSlot
     * sets it, or this throws. A null reservation gives covers the value "null".
     */
    fun buildModifyRequest(
        selectedReservation: ReservationVisit?,
        selectedOutlet: OutletInfo?,
        selectedTime: SlotSelection?,
        isChecked: Boolean,
        binding: FormEditBinding,
        selectedCountry: CountryModel?
    ): BookTableRequest =
        BookTableRequest().apply {
            apiType = ResultStatus.MODIFY_BOOK_TABLE
            visitId = selectedReservation?.visitId
            placeId = selectedOutlet?.reserveOutId
            covers = "" + selectedReservation?.covers
            reserveoutAccessToken = selectedReservation?.reserveoutAccessToken

            fillRequestFromModel(
                this,
                selectedTime!!.data as AvailabilityArea
            )

            // The display label "09 : 05" becomes the request time once whitespace is removed.
            time = TextHelper.removeWhitespace(selectedTime.slots)
            // The checkbox maps to "SMOKING" or "NON_SMOKING", and toSmokingText later turns these
            // into "YES" or "NO".
            if (isChecked) {
                smoking = "SMOKING"
            } else {
                smoking = "NON_SMOKING"
            }
            comment = binding.commentEditText.text.toString()
            name = binding.nameEditText.text.toString()
            phone = selectedCountry?.dialCode + binding.editTextMobile.text.toString()
            countryId = selectedOutlet?.reserveCountryId
            email = binding.emailEditText.text.toString()
        }

    /**
     * Unlike the modify request, this one sets no visitId and takes covers from the restaurant
     * result, so a missing result gives "null". It has the same precondition on selectedTime.
     */
    fun buildReserveRequest(
        selectedOutlet: OutletInfo?,
        selectedRestaurants: ApiResult?,
        selectedReservation: ReservationVisit?,
        selectedTime: SlotSelection?,
        binding: FormEditBinding,
        isChecked: Boolean,
        selectedCountry: CountryModel?
    ): BookTableRequest =

        BookTableRequest().apply {
            apiType = ResultStatus.BOOK_TABLE_RESERVE_API
            placeId = selectedOutlet?.reserveOutId
            covers = "" + selectedRestaurants?.result?.covers
            reserveoutAccessToken = selectedReservation?.reserveoutAccessToken

            fillRequestFromModel(this, selectedTime!!.data as AvailabilityArea)

            time = TextHelper.removeWhitespace(selectedTime.slots)

            if (isChecked) {
                smoking = "SMOKING"
            } else {
                smoking = "NON_SMOKING"
            }
            comment = binding.commentEditText.text.toString()
            name = binding.nameEditText.text.toString()
            phone = selectedCountry?.dialCode + binding.editTextMobile.text.toString()
            countryId = selectedOutlet?.reserveCountryId
            email = binding.emailEditText.text.toString()
        }

    /**
     * Returns the isHoliday flag of the first business-hours entry whose weekday matches the
     * calendar, and false when none matches. businessHours must be non-null, and a matched entry's
     * isHoliday must be set, or this throws.
     */
    fun isOpenOnDate(
        outletInfo: OutletInfo,
        calendar: Calendar,
    ): Boolean {

        for (i in outletInfo.businessHours!!.indices) {
            if (calendar.get(Calendar.DAY_OF_WEEK)
                == DateUtils2.getWeekdayNumber(outletInfo.businessHours!![i].day)
            ) {
                return outletInfo.businessHours?.get(i)?.isHoliday!!
            }
        }

        return false
    }

    /**
     * Guest name, email, phone, covers, status and area come from the confirmation result, the
     * date comes from the reservation, and the time, comment and smoking value come from the
     * request. A missing result leaves noOfPeople as the string "null".
     */
    fun createBookingDetails(
        confirmBookingModel: ApiResponse?,
        bookTableRequest: BookTableRequest?,
        selectedReservation: ReservationVisit?,
        selectedOutlet: OutletInfo?,
        statusApiType: Int
    ): BookingDetails {

        return BookingDetails().apply {
            val result = confirmBookingModel?.getResult()
            txnId = result?.visitId
            outletOid = "" + selectedOutlet?.outletOid
            outletName = result?.restaurant?.name
            preferredDate = selectedReservation?.date
            preferredTimeSlot = bookTableRequest?.time
            bookingName = result?.guestName
            emailId = result?.guestEmail
            phoneNumber = result?.guestPhone
            comments = bookTableRequest?.comment
            smoking = toSmokingText(bookTableRequest?.smoking)
            noOfPeople = result?.covers.toString()
            bookingStatus = result?.status
            area = result?.area?.getName()
            // Only a statusApiType of 101 is labelled "Booking", and every other value is labelled
            // "Modify".
            if (statusApiType == 101) {
                bookingType = "Booking"
            } else {
                bookingType = "Modify"
            }
        }
    }
}
