/*
 * Converts server booking summaries into tee-time slot lists and hour and minute pickers for a
 * golf booking flow, and assembles the request objects for locking, pricing and submitting or
 * changing a booking. It also checks a chosen date and time against course closure ranges and
 * validates player and hole counts. The class has no fields: each method reads the models passed
 * in and returns new lists or requests, except appendSentinelBooking and sortPlayerOptions, which
 * change the list they are given. Player prices are looked up by player type id through
 * findFirstGroupPrice or findPriceInGroups and totalled by sumPrices when an earlier booking is
 * replaced. The date helpers catch exceptions, report them to the logger and Crashlytics, and fall
 * back to what was built so far, false, -1 or null.
 */
package com.welriza.viya.booking.pricing;

import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.bookTable.model.DayAvailability;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.BookingRequest2;
import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model.LockId;
import com.welriza.viya.booking.model.PlayerDetail;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.booking.model2.BookingSummary;
import com.welriza.viya.booking.model2.ClubSelectionItem;
import com.welriza.viya.booking.model2.CourseClosure;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.SlotLock;
import com.welriza.viya.booking.model2.TeeTimeDetails;
import com.welriza.viya.booking.model2.TeeTimeSlot;
import com.welriza.viya.booking.model2.VisitorPlayerType;
import com.welriza.viya.golf.booking.model.PlayerInfo;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusMessage;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.databinding.OrderSummaryBinding;
import com.welriza.viya.golf.confirmtime.MemberConfirmationFragment;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.CalendarEvents;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.booking.model4.BookingSummary.BookingEntry;
import com.welriza.viya.outlet.model.GolfCourse;
import com.wasl.viya.app.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.koin.core.Koin;

/**
 * Holds no fields, so one instance can serve any number of screens; results depend only on the
 * arguments, the session in PreferenceStore, app resources and the current clock.
 */
public class TeeTimeUseCase implements BaseUseCase {

    /**
     * Reads only the first TeeTimeDetails entry of the summary and returns the price of its first
     * price item whose player type id parses to playerTypeId. A null summary, an empty detail list
     * or no matching item gives 0.
     */
    private double findFirstGroupPrice(BookingSummary summary, int playerTypeId) {
        if (summary != null && TextHelper.hasItems(summary.getTeeTimeDetailsList())) {
            for (VisitorPlayerType priceItem : summary.getTeeTimeDetailsList().get(0).getPriceDetailsList()) {
                if (FormatUtils.INSTANCE.parseInt(priceItem.getPlayerTypeId()) == playerTypeId) {
                    return FormatUtils.INSTANCE.parseDouble(priceItem.getPrice());
                }
            }
        }
        return 0;
    }

    /**
     * Unlike findFirstGroupPrice, scans every group in order and returns the first match across
     * all of them, skipping null groups and groups without price items. If group 0 prices type 3
     * at "120" and group 1 prices it at "90", the result is 120.0; with no match it is 0.
     */
    private double findPriceInGroups(List<TeeTimeDetails> groups, int playerTypeId) {
        if (TextHelper.hasItems(groups)) {
            for (TeeTimeDetails group : groups) {
                if (group != null && TextHelper.hasItems(group.getPriceDetailsList())) {
                    for (VisitorPlayerType priceItem : group.getPriceDetailsList()) {
                        if (FormatUtils.INSTANCE.parseInt(priceItem.getPlayerTypeId()) == playerTypeId) {
                            return FormatUtils.INSTANCE.parseDouble(priceItem.getPrice());
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Wraps validateBooking for Single.create: the emitter always gets exactly one success value,
     * and a failed check arrives as a StatusMessage carrying false, not as an error signal.
     */
    private void emitValidation(int numPlayers, int numHoles, String softTime, String hardTime, String shotgunTime, String confirmTime, SingleEmitter<StatusMessage> emitter) throws Exception {
        emitter.onSuccess(validateBooking(numPlayers, numHoles, softTime, hardTime, shotgunTime, confirmTime));
    }

    /**
     * Keys each tee-time detail by the epoch millis of the summary's selected date plus that
     * entry's booking time, so that buildAvailableSlots can find a generated slot by its exact
     * timestamp. A later detail with the same date-time replaces the earlier one in the map.
     */
    private void populateTimeMap(BookingSummary summary, Map<Long, TeeTimeDetails> map, String selectedDate) {
        if (TextHelper.hasItems(summary.getTeeTimeDetailsList())) {
            for (TeeTimeDetails timeDetail : summary.getTeeTimeDetailsList()) {
                try {
                    String slotDate = summary.getSelectedDate() + " " + timeDetail.getBookingTime();
                    Calendar slotCalendar = FormatUtils.INSTANCE.parseDateTime(slotDate);
                    Date slotTime = slotCalendar.getTime();
                    // setTime replaces the calendar's instant, so the key equals slotTime's
                    // millisecond value whatever selectedDate holds; the calendar only serves as a
                    // holder here.
                    Calendar cal = parseCalendar(selectedDate);
                    cal.setTime(slotTime);
                    map.put(cal.getTimeInMillis(), timeDetail);
                } catch (Exception e) {
                    AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
                }
            }
        }
    }

    /**
     * Applies one of two rule sets. When shotgunTime or confirmTime is "1" (ignoring case), the
     * checks run in the order players, holes, preferred time, and the first failure is returned: 0
     * players and 0 holes reports only the player error. Otherwise only a hole count of 0 fails.
     * The preferred-time check passes when either softTime or hardTime is non-empty. shotgunTime
     * must not be null, and confirmTime must not be null unless shotgunTime is "1", because
     * equalsIgnoreCase is called on them directly.
     */
    private StatusMessage validateBooking(int numPlayers, int numHoles, String softTime, String hardTime, String shotgunTime, String confirmTime) {
        if (shotgunTime.equalsIgnoreCase("1") || confirmTime.equalsIgnoreCase("1")) {
            if (numPlayers == 0) {
                return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.error_no_of_players), ResultStatus.ERROR_NUM_OF_PEOPLE);
            }
            if (numHoles == 0) {
                return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.error_no_of_holes), ResultStatus.ERROR_NUM_OF_HOLES);
            }
            if (!TextHelper.isNonEmpty(softTime) && !TextHelper.isNonEmpty(hardTime)) {
                return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.error_prefered_time), ResultStatus.ERROR_PREFERRED_TIME);
            }
        } else if (numHoles == 0) {
            return new StatusMessage(false, ViyaApp.getInstance().getString(R.string.error_no_of_holes), ResultStatus.ERROR_NUM_OF_HOLES);
        }
        // Reached when no rule fails; callers get ResultStatus.OK together with a true flag.
        return new StatusMessage(true, "SUCCESS", ResultStatus.OK);
    }

    /**
     * True only when the map holds a non-null detail under that exact millisecond value, so a
     * timestamp that differs by even a second does not match. Any exception from the lookup is
     * reported and treated as not found.
     */
    private boolean containsSlot(Map<Long, TeeTimeDetails> map, long slotTimestamp) {
        TeeTimeDetails details;
        try {
            details = map.get(slotTimestamp);
        } catch (Exception e) {
            AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return details != null;
    }

    /**
     * Turns the date into millis with the same "yyyy-MM-dd" patterns that buildSlotList and
     * buildAvailableSlots use for their keys, so a match means the same day string produced the
     * same timestamp. A lookup failure counts as not found.
     */
    private boolean isDateInMap(String dateString, Map<Long, String> map) {
        long timestamp = DateUtils2.parseToMillis("yyyy-MM-dd", "yyyy-MM-dd", dateString);
        String value;
        try {
            value = map.get(timestamp);
        } catch (Exception e) {
            AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return value != null;
    }

    /**
     * Builds new PlayerType2 objects field by field, so each booking row gets its own list, and a
     * selection toggled in one row changes neither the other rows nor the source. Only the five
     * fields set below are carried over. source must not be null.
     */
    private List<PlayerType2> copyHoleRecords(List<PlayerType2> source) {
        List<PlayerType2> copy = new ArrayList<>();
        for (PlayerType2 sourceItem : source) {
            PlayerType2 item = new PlayerType2();
            item.setSelected(sourceItem.isSelected());
            item.setPrice(sourceItem.getPrice());
            item.setPlayerTypeName(sourceItem.getPlayerTypeName());
            item.setPlayerTypeID(sourceItem.getPlayerTypeID());
            item.setParentPos(sourceItem.getParentPos());
            copy.add(item);
        }
        return copy;
    }

    // Minute marks of one hour; later hours continue from the previous hour's last minute
    private ArrayList<String> buildTimeSlots(int startMinute, int interval, int iterationIndex) {
        // Example: start minute 10, interval 20 and index 0 give 10, 30, 50. The next hour is
        // called with 50 and index 1: 70 wraps to 10, 90 to 30, 110 to 50, then 130 wraps to 70
        // and adds nothing more. The loop always runs 60 times, which caps the list at 60 entries;
        // an interval of 0 repeats the same minute 60 times. With index 1 the passed minute itself
        // is never added, only the values that follow it.
        ArrayList<String> timeSlots = new ArrayList<>();
        for (int loopIndex = 0; loopIndex < 60; loopIndex++) {
            if (iterationIndex == 0) {
                if (startMinute < 60) {
                    timeSlots.add(UiHelper.formatTwoDigits(startMinute));
                    startMinute += interval;
                }
            } else {
                startMinute += interval;
                if (startMinute < 60) {
                    timeSlots.add(UiHelper.formatTwoDigits(startMinute));
                } else {
                    int wrappedMinute = startMinute - 60;
                    if (wrappedMinute < 60) {
                        timeSlots.add(UiHelper.formatTwoDigits(wrappedMinute));
                    }
                }
            }
        }
        return timeSlots;
    }

    /**
     * Copies the date, the time, the player and hole counts (as strings) and the course and club
     * ids from the selected course. When a booking history with at least one entry is given, the
     * first entry's golf booking id is sent as the old booking id.
     */
    public BookingRequest2 buildBookingRequest(CourseInfo selectedCourse, com.welriza.viya.booking.model4.BookingSummary bookingHistory) {
        BookingRequest2 request = new BookingRequest2();
        request.setBookingDate(selectedCourse.getSelectedDate());
        request.setBookingTime(selectedCourse.getSelectedTime());
        request.setPax(String.valueOf(selectedCourse.getNumPlayers()));
        request.setHoles(String.valueOf(selectedCourse.getNumHoles()));
        request.setCourseID(selectedCourse.getCourseID());
        request.setClubID(selectedCourse.getClubID());
        if (bookingHistory != null && TextHelper.hasItems(bookingHistory.getBookingList())) {
            request.setOldBookingId(bookingHistory.getBookingList().get(0).getGolfBookingId());
        }
        return request;
    }

    /**
     * Yields playerCount - 1 rows, leaving out the booking member, whom buildTeeTimeRequest adds
     * itself at position 0. Saved rows keep their order: extra ones are cut from the end, and
     * missing ones are appended as blank PlayerInfo objects, each with its own copy of the player
     * type list. Example: playerCount 4 with two saved rows gives both saved rows plus one blank
     * row; playerCount 2 with two saved rows keeps only the first. playerCount 0 or 1 gives an
     * empty list.
     */
    public List<PlayerInfo> padBookingRows(List<PlayerInfo> savedRows, int playerCount, List<PlayerType2> players) {
        List<PlayerInfo> bookingRows = new ArrayList<>();
        int rowIndex;
        int rowCount = 0;
        if (playerCount > 0) {
            rowCount = playerCount - 1;
        }
        if (TextHelper.hasItems(savedRows)) {
            if (rowCount > savedRows.size()) {
                bookingRows.addAll(savedRows);
                int emptyRows = rowCount - savedRows.size();
                for (rowIndex = 1; rowIndex <= emptyRows; rowIndex++) {
                    PlayerInfo playerInfo = new PlayerInfo();
                    playerInfo.setSelectedPlayerDetailReqModelList(copyHoleRecords(players));
                    bookingRows.add(playerInfo);
                }
            } else if (rowCount < savedRows.size()) {
                for (rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                    bookingRows.add(savedRows.get(rowIndex));
                }
            } else {
                bookingRows.addAll(savedRows);
            }
        } else {
            // For playerCount 0 or 1 the bound is at most 0, so no rows are added, matching the
            // rowCount branch above.
            for (rowIndex = 0; rowIndex < playerCount - 1; rowIndex++) {
                PlayerInfo playerInfo = new PlayerInfo();
                playerInfo.setSelectedPlayerDetailReqModelList(copyHoleRecords(players));
                bookingRows.add(playerInfo);
            }
        }
        return bookingRows;
    }

    /**
     * When several items are ticked, the last one wins. With none ticked, or an empty list, 0 is
     * returned, so the result alone cannot tell "first item ticked" from "nothing ticked".
     */
    public int findSelectedIndex(List<ClubSelectionItem> items) {
        int selectedIndex = 0;
        for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
            if (items.get(itemIndex).isTick()) {
                selectedIndex = itemIndex;
            }
        }
        return selectedIndex;
    }

    /**
     * Same as padBookingRows with no saved rows: playerCount - 1 blank rows, and none when
     * playerCount is 1 or less.
     */
    public List<PlayerInfo> createEmptyRows(List<PlayerType2> players, int playerCount) {
        List<PlayerInfo> bookingRows = new ArrayList<>();
        for (int rowIndex = 0; rowIndex < playerCount - 1; rowIndex++) {
            PlayerInfo playerInfo = new PlayerInfo();
            playerInfo.setSelectedPlayerDetailReqModelList(copyHoleRecords(players));
            bookingRows.add(playerInfo);
        }
        return bookingRows;
    }

    /**
     * Falls back to the current moment when selectedDate is null or empty; otherwise returns what
     * FormatUtils.parseDateTime gives for the string. Several methods here only call setTime on
     * the result, while buildAvailableSlots also uses it as the cut-off for past slots.
     */
    public Calendar parseCalendar(String selectedDate) {
        Calendar calendar = Calendar.getInstance();
        if (TextHelper.isNonEmpty(selectedDate)) {
            calendar = FormatUtils.INSTANCE.parseDateTime(selectedDate);
        }
        return calendar;
    }

    /**
     * Same empty-string fallback as parseCalendar, but a non-empty string goes through
     * FormatUtils.parseDateDefault instead of parseDateTime.
     */
    public Calendar parseCalendarAlt(String selectedDate) {
        Calendar calendar = Calendar.getInstance();
        if (TextHelper.isNonEmpty(selectedDate)) {
            calendar = FormatUtils.INSTANCE.parseDateDefault(selectedDate);
        }
        return calendar;
    }

    /**
     * Turns each returned tee-time detail straight into a view-disabled slot that keeps the
     * detail, its time and its time ref. A slot is flagged shotgun-available when the summary's
     * selected date is among the course's available dates. When selectedDate falls on the server's
     * current day, slots earlier than the server's hour and minute are left out; on other days
     * every slot is kept.
     */
    public List<TeeTimeSlot> buildSlotList(BookingSummary summary, String selectedDate) {
        CourseInfo courseInfo = summary.getCourseGolfRes();
        Map<Long, String> availableDateMap = new LinkedHashMap<>();
        if (TextHelper.hasItems(courseInfo.getAvailableDates())) {
            for (String availableDate : courseInfo.getAvailableDates()) {
                availableDateMap.put(DateUtils2.parseToMillis("yyyy-MM-dd", "yyyy-MM-dd", availableDate), availableDate);
            }
        }
        List<TeeTimeSlot> timeSlots = new ArrayList<>();
        // The try surrounds the whole loop, so one bad entry, such as a booking time without a
        // colon, ends processing of all later entries and returns only the slots built so far;
        // populateTimeMap, by contrast, catches per entry.
        try {
            for (TeeTimeDetails teeTimeDetail : summary.getTeeTimeDetailsList()) {
                TeeTimeSlot timeSlot = new TeeTimeSlot();
                timeSlot.setIsViewDisable(true);
                timeSlot.setSlotTime(teeTimeDetail.getBookingTime());
                timeSlot.setIsShotGunAvailable(isDateInMap(summary.getSelectedDate(), availableDateMap));
                timeSlot.setBookingTimeRef(teeTimeDetail.getBookingTimeRef());
                timeSlot.setTeeTimeDetailsListRes(teeTimeDetail);

                // With an empty server time this stays null and null is what isSameDate receives;
                // otherwise the server time is first converted by DateUtils2.convertDate between
                // the two patterns shown.
                String currentTimeString = null;
                if (TextHelper.isNonEmpty(courseInfo.getServerCurrentTime())) {
                    currentTimeString = DateUtils2.convertDate("yyyy-MM-dd", "yyyy-MM-dd HH:mm", courseInfo.getServerCurrentTime());
                }
                if (DateUtils2.isSameDate(selectedDate, currentTimeString)) {
                    // On the current day only slots not yet passed are kept
                    String[] slotTimeParts = teeTimeDetail.getBookingTime().split(":");
                    String slotHour = slotTimeParts[0];
                    String slotMinute = slotTimeParts[1];
                    // The hour and minute come from the part of the server time that
                    // DateUtils2.extractSecondWord returns; a value without a colon throws at the
                    // index below and ends the loop.
                    String[] currentTimeParts = DateUtils2.extractSecondWord(courseInfo.getServerCurrentTime()).split(":");
                    String currentHour = currentTimeParts[0];
                    String currentMinute = currentTimeParts[1];
                    int slotHourValue = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(slotHour));
                    int slotMinuteValue = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(slotMinute));
                    int currentHourValue = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(currentHour));
                    int currentMinuteValue = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(currentMinute));
                    // Example: at server time 14:20 a 14:20 slot and a 15:05 slot are kept, while
                    // 14:10 and 13:50 are dropped. An equal minute counts as not yet passed here,
                    // whereas buildHourSlots drops a minute equal to the current one.
                    if (currentHourValue < slotHourValue || (currentHourValue == slotHourValue && currentMinuteValue <= slotMinuteValue)) {
                        timeSlots.add(timeSlot);
                    }
                } else {
                    timeSlot.setIsViewDisable(true);
                    timeSlots.add(timeSlot);
                }
            }
        } catch (Exception e) {
            AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            e.getMessage();
        }
        return timeSlots;
    }

    /**
     * Builds a coupon request limited to the single type "GOLFMEMBER", with an empty, non-null
     * list of coupon ids.
     */
    public CouponRequest createDefaultFilter() {
        CouponRequest filter = new CouponRequest();
        List<String> couponTypes = new ArrayList<>();
        couponTypes.add("GOLFMEMBER");
        filter.setType(couponTypes);
        filter.setCouponOid(new ArrayList<>());
        return filter;
    }

    /**
     * Parses each player's price string to double and adds them up, so "120.0" and "80.5" give
     * 200.5. A null or empty list gives 0. buildTeeTimeRequest uses this total as the new booking
     * price.
     */
    public double sumPrices(List<PlayerDetail> bookings) {
        double totalPrice = 0d;
        if (TextHelper.hasItems(bookings)) {
            for (PlayerDetail booking : bookings) {
                totalPrice += FormatUtils.INSTANCE.parseDouble(booking.getPrice());
            }
        }
        return totalPrice;
    }

    /**
     * A null or empty list gives false; otherwise the match is exact and case-sensitive, unlike
     * hasCourseId.
     */
    public boolean containsText(List<String> values, String value) {
        return values != null && !values.isEmpty() && values.contains(value);
    }

    /**
     * Changes the given list in place: each course with view type 0 is switched to 105, other view
     * types are kept, and one unselected CourseInfo with view type 113 is appended at the end.
     * Calling it twice appends two such entries. The numbers are used as they stand.
     */
    public void appendSentinelBooking(List<CourseInfo> selectedCourses) {
        for (int courseIndex = 0; courseIndex < selectedCourses.size(); courseIndex++) {
            if (selectedCourses.get(courseIndex).getViewType() == 0) {
                selectedCourses.get(courseIndex).setViewType(105);
            }
        }
        CourseInfo course = new CourseInfo();
        course.setIsSelected(false);
        course.setViewType(113);
        selectedCourses.add(course);
    }

    /**
     * Sorts in place, ascending by numberOfPeople parsed to int, so "9" comes before "18", the
     * reverse of text order. The ints are widened to float for Float.compare, which keeps their
     * order at these sizes, and Collections.sort is stable, so equal counts keep their relative
     * order.
     */
    public void sortPlayerOptions(List<DayAvailability> playerOptions) {
        if (TextHelper.hasItems(playerOptions)) {
            Collections.sort(playerOptions, (leftItem, rightItem) ->
                    Float.compare(FormatUtils.INSTANCE.parseInt(leftItem.getNumberOfPeople()),
                            FormatUtils.INSTANCE.parseInt(rightItem.getNumberOfPeople())));
        }
    }

    /**
     * The checks run only when the Single is subscribed, on the subscribing thread, and run again
     * on each new subscription.
     */
    public Single<StatusMessage> validateAsync(int numPlayers, int numHoles, String softTime, String hardTime, String shotgunTime, String confirmTime) {
        return Single.create(emitter -> emitValidation(numPlayers, numHoles, softTime, hardTime, shotgunTime, confirmTime, emitter));
    }

    /**
     * Builds a calendar event titled with the app name followed by description, starting at
     * selectedDate plus selectedTime. The binding's root view and the fragment's activity go into
     * the event, and CalendarEvents.createEvent produces the returned Uri.
     */
    public Uri buildCalendarEventUri(String numHoles, String description, String selectedDate, String selectedTime, OrderSummaryBinding itemDetailsBinding, MemberConfirmationFragment fragment) {
        String title = ViyaApp.getInstance().getString(R.string.app_name) + " " + description;
        String combinedDateTime = selectedDate + " " + selectedTime;
        long startTime = DateUtils2.parseToMillis("yyyy-MM-dd hh:mm", "yyyy-MM-dd HH:mm", combinedDateTime);
        // 9 holes take two hours, 18 holes four; other values leave the end time at 0
        long endTime = 0L;
        if (numHoles != null && numHoles.equalsIgnoreCase("9")) {
            // 3600000 ms is one hour; the L suffix makes the product a long. Example: a start of S
            // ms with "9" holes ends at S + 7,200,000, and with "18" at S + 14,400,000.
            long twoHours = 3600000 * 2L;
            endTime = startTime + twoHours;
        }
        if (numHoles != null && numHoles.equalsIgnoreCase("18")) {
            long fourHours = 3600000 * 4L;
            endTime = startTime + fourHours;
        }
        com.tt.util.horizontalcalendar.model.CalendarEvent event = new com.tt.util.horizontalcalendar.model.CalendarEvent();
        event.setView(itemDetailsBinding.getRoot());
        event.setTitle(title);
        event.setStartTime(startTime);
        event.setEndTime(endTime);
        event.setActivity(fragment.getActivity());
        return CalendarEvents.createEvent(event);
    }

    /**
     * Complete means every row has a non-empty first and last name and the map holds exactly one
     * entry per row: three named rows with two map entries are incomplete. An empty row list is
     * complete only when the map is also empty. The map keys are not checked against the row
     * indexes.
     */
    public boolean isBookingComplete(List<PlayerInfo> bookingRows, Map<Integer, PlayerType2> selectedPlayersMap) {
        for (int rowIndex = 0; rowIndex < bookingRows.size(); rowIndex++) {
            if (!TextHelper.isNonEmpty(bookingRows.get(rowIndex).getFirstName())
                    || !TextHelper.isNonEmpty(bookingRows.get(rowIndex).getLastName())) {
                return false;
            }
        }
        return bookingRows.size() == selectedPlayersMap.size();
    }

    /**
     * Matches on course id, ignoring case, against courseId.
     */
    public boolean hasCourseId(List<CourseInfo> courses, String courseId) {
        // The whole list is scanned without stopping early. A course with a null id is skipped,
        // and a null courseId never matches because equalsIgnoreCase(null) is false. Every element
        // must be non-null.
        boolean containsTarget = false;
        for (int itemIndex = 0; itemIndex < courses.size(); itemIndex++) {
            if (courses.get(itemIndex).getCourseID() != null
                    && courses.get(itemIndex).getCourseID().equalsIgnoreCase(courseId)) {
                containsTarget = true;
            }
        }
        return containsTarget;
    }

    /**
     * Any exception from contains, including one from a null list, is swallowed and gives false.
     */
    public boolean containsSafe(String value, List<String> values) {
        boolean containsValue = false;
        try {
            containsValue = values.contains(value);
        } catch (Exception ignored) {
        }
        return containsValue;
    }

    // Index of the first closure whose time and date ranges both cover the given time and date, or -1
    public int findOverlapIndex(String newFromTime, String selectedDateText, List<CourseClosure> courseClosures, String selectedDate) {
        // Each closure's from and to times and the new time are parsed with parseTime, put into a
        // Calendar and moved one day forward; all three get the same shift, so only their order
        // matters. The time counts as inside when it is strictly between from and to or equal to
        // either end, and the date likewise; the four OR-ed clauses are the combinations of these.
        // Example: a closure from 10:00 to 12:00 over days D1 to D3 matches 11:00 on D2 and 12:00
        // on D3, but not 12:01. A closure that fails to parse is skipped.
        for (CourseClosure courseClosure : courseClosures) {
            try {
                Date parsedCurrentToDate = FormatUtils.INSTANCE.parseTime(courseClosure.getToTime()).getTime();
                Calendar calendarCurrentToDate = parseCalendar(selectedDate);
                calendarCurrentToDate.setTime(parsedCurrentToDate);
                calendarCurrentToDate.add(Calendar.DATE, 1);

                Date parsedCurrentFromDate = FormatUtils.INSTANCE.parseTime(courseClosure.getFromTime()).getTime();
                Calendar calendarCurrentFromDate = parseCalendar(selectedDate);
                calendarCurrentFromDate.setTime(parsedCurrentFromDate);
                calendarCurrentFromDate.add(Calendar.DATE, 1);

                Date parsedNewFromTime = FormatUtils.INSTANCE.parseTime(newFromTime).getTime();
                Calendar calendarNewFromTime = parseCalendar(selectedDate);
                calendarNewFromTime.setTime(parsedNewFromTime);
                calendarNewFromTime.add(Calendar.DATE, 1);
                Date newFromTimeDate = calendarNewFromTime.getTime();

                if ((newFromTimeDate.before(calendarCurrentToDate.getTime()) && newFromTimeDate.after(calendarCurrentFromDate.getTime())
                        && FormatUtils.INSTANCE.parseDate(courseClosure.getFromDate()).getTime().before(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())
                        && FormatUtils.INSTANCE.parseDate(selectedDateText).getTime().before(FormatUtils.INSTANCE.parseDate(courseClosure.getToDate()).getTime()))
                        || (newFromTimeDate.before(calendarCurrentToDate.getTime()) && newFromTimeDate.after(calendarCurrentFromDate.getTime())
                        && (FormatUtils.INSTANCE.parseDate(courseClosure.getFromDate()).getTime().equals(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())
                        || FormatUtils.INSTANCE.parseDate(courseClosure.getToDate()).getTime().equals(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())))
                        || ((newFromTimeDate.equals(calendarCurrentFromDate.getTime()) || newFromTimeDate.equals(calendarCurrentToDate.getTime()))
                        && FormatUtils.INSTANCE.parseDate(courseClosure.getFromDate()).getTime().before(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())
                        && FormatUtils.INSTANCE.parseDate(selectedDateText).getTime().before(FormatUtils.INSTANCE.parseDate(courseClosure.getToDate()).getTime()))
                        || ((newFromTimeDate.equals(calendarCurrentFromDate.getTime()) || newFromTimeDate.equals(calendarCurrentToDate.getTime()))
                        && (FormatUtils.INSTANCE.parseDate(courseClosure.getFromDate()).getTime().equals(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())
                        || FormatUtils.INSTANCE.parseDate(courseClosure.getToDate()).getTime().equals(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())))) {
                    return courseClosures.indexOf(courseClosure);
                }
            } catch (Exception e) {
                AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return -1;
    }

    /**
     * Compares dates only: true when selectedDateText is strictly between a closure's from and to
     * dates or equal to either one. Unlike findOverlapIndex, a parse failure in any closure ends
     * the whole scan with false, even if a later closure would have matched.
     */
    public boolean isTimeInRange(String selectedDateText, List<CourseClosure> courseClosures) {
        try {
            for (CourseClosure courseClosure : courseClosures) {
                if ((FormatUtils.INSTANCE.parseDate(courseClosure.getFromDate()).getTime().before(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())
                        && FormatUtils.INSTANCE.parseDate(selectedDateText).getTime().before(FormatUtils.INSTANCE.parseDate(courseClosure.getToDate()).getTime()))
                        || FormatUtils.INSTANCE.parseDate(courseClosure.getFromDate()).getTime().equals(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())
                        || FormatUtils.INSTANCE.parseDate(courseClosure.getToDate()).getTime().equals(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())) {
                    return true;
                }
            }
        } catch (Exception e) {
            AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Math.abs turns a lock price of "-50" into "50.0". The old booking id is always set, so 0 is
     * sent as "0".
     */
    public LockPrice buildFeeItem(SlotLock slotLock, int oldBookingId) {
        LockPrice fee = new LockPrice();
        fee.setLockID(slotLock.getLockID());
        fee.setOldBookingId(String.valueOf(oldBookingId));
        fee.setPrice(String.valueOf(Math.abs(FormatUtils.INSTANCE.parseDouble(slotLock.getPrice()))));
        return fee;
    }

    /**
     * Returns two-digit hour labels from the course start hour to the end hour, both inclusive;
     * only the text before the first colon is read, so minutes are ignored. When selectedDate
     * equals availableDate (ignoring case) and the server hour is later than the start hour, the
     * range begins at the server hour instead. Example: start 06:00, end 18:30 and server 09:15 on
     * that day give "09" to "18"; on another day "06" to "18". A server hour past the end hour
     * gives an empty list. The server time is split in every case, so it must be present.
     */
    public List<String> buildHourRange(CourseInfo courseInfo, String availableDate, String selectedDate) {
        ArrayList<String> result = new ArrayList<>();
        String startTime = courseInfo.getCourseStartTime();
        String endTime = courseInfo.getCourseEndTime();
        String currentTime = courseInfo.getServerCurrentTime();
        String[] startTimeParts = startTime.split(":");
        String startTimeHour = startTimeParts[0];

        String[] endTimeParts = endTime.split(":");
        String endTimeHour = endTimeParts[0];

        String[] currentTimeParts = DateUtils2.extractSecondWord(currentTime).split(":");
        String currentTimeHour = currentTimeParts[0];

        int startTimeHourValue = FormatUtils.INSTANCE.parseInt(startTimeHour);
        int endTimeHourValue = FormatUtils.INSTANCE.parseInt(endTimeHour);
        int currentTimeHourValue = FormatUtils.INSTANCE.parseInt(currentTimeHour);

        if (selectedDate != null && selectedDate.equalsIgnoreCase(availableDate)) {
            if (startTimeHourValue < currentTimeHourValue) {
                result.clear();
                for (int hourIndex = currentTimeHourValue; hourIndex <= endTimeHourValue; hourIndex++) {
                    result.add(UiHelper.formatTwoDigits(hourIndex));
                }
            } else {
                result.clear();
                for (int hourIndex = startTimeHourValue; hourIndex <= endTimeHourValue; hourIndex++) {
                    result.add(UiHelper.formatTwoDigits(hourIndex));
                }
            }
        } else {
            result.clear();
            for (int hourIndex = startTimeHourValue; hourIndex <= endTimeHourValue; hourIndex++) {
                result.add(UiHelper.formatTwoDigits(hourIndex));
            }
        }
        return result;
    }

    public com.welriza.viya.booking.model.SlotLock buildSlotLock(String lockId) {
        com.welriza.viya.booking.model.SlotLock item = new com.welriza.viya.booking.model.SlotLock();
        item.setLockID(lockId);
        return item;
    }

    /**
     * Screen view: when the course's view or detailScreenView is "2", detailScreenView is copied,
     * so a course view of "2" with a detailScreenView of "1" becomes "1". Otherwise the course's
     * own non-null view is kept, and with no course the view is "1". When a course is given and
     * its view is not "2", detailScreenView must be non-null, as equalsIgnoreCase is called on it.
     */
    public BookingDetails buildGolfSettings(Map<Integer, PlayerType2> selectedPlayersMap, CourseInfo selectedCourse, boolean isSingleScreen, String detailScreenView) {
        BookingDetails golfSettings = new BookingDetails();
        if (selectedCourse != null && ("2".equalsIgnoreCase(selectedCourse.getScreenView()) || detailScreenView.equalsIgnoreCase("2"))) {
            golfSettings.setScreenView(detailScreenView);
        } else if (selectedCourse != null) {
            if (selectedCourse.getScreenView() != null) {
                golfSettings.setScreenView(selectedCourse.getScreenView());
            }
        } else {
            golfSettings.setScreenView("1");
        }

        if (selectedCourse != null) {
            golfSettings.setBookingDate(selectedCourse.getSelectedDate());
            golfSettings.setCourseID(selectedCourse.getCourseID());
        }

        // Full player rows are built when the course's view or detailScreenView is "1". Row 0 is
        // the booking member with type id "0", and row i takes its type id from selectedPlayersMap
        // key i - 1, so the keys must run from 0 to numPlayers - 2. Example for 3 players: rows
        // "1" with type 0, "2" with map[0], "3" with map[1]. A missing key fails on the null
        // entry.
        if (selectedCourse != null && ("1".equalsIgnoreCase(selectedCourse.getScreenView()) || detailScreenView.equalsIgnoreCase("1"))) {
            golfSettings.setBookingTime(selectedCourse.getSelectedTime());
            golfSettings.setPax(String.valueOf(selectedCourse.getNumPlayers()));
            golfSettings.setHoles(String.valueOf(selectedCourse.getNumHoles()));
            List<com.welriza.viya.booking.model.PlayerInfo> playerRows = new ArrayList<>();
            for (int playerIndex = 0; playerIndex < selectedCourse.getNumPlayers(); playerIndex++) {
                com.welriza.viya.booking.model.PlayerInfo player = new com.welriza.viya.booking.model.PlayerInfo();
                if (playerIndex == 0) {
                    player.setPlayerTypeID(String.valueOf(0));
                } else {
                    if (selectedPlayersMap != null) {
                        player.setPlayerTypeID(selectedPlayersMap.get(playerIndex - 1).getPlayerTypeID());
                    }
                }
                int displayIndex = playerIndex + 1;
                player.setPlayer(String.valueOf(displayIndex));
                playerRows.add(player);
            }
            golfSettings.setPaxDetails(playerRows);
        } else {
            // isSingleScreen repeats the full rows built above; with a null course nothing beyond
            // the screen view is set.
            if (isSingleScreen) {
                if (selectedCourse != null) {
                    golfSettings.setBookingTime(selectedCourse.getSelectedTime());
                    golfSettings.setPax(String.valueOf(selectedCourse.getNumPlayers()));
                    golfSettings.setHoles(String.valueOf(selectedCourse.getNumHoles()));
                    List<com.welriza.viya.booking.model.PlayerInfo> playerRows = new ArrayList<>();
                    for (int playerIndex = 0; playerIndex < selectedCourse.getNumPlayers(); playerIndex++) {
                        com.welriza.viya.booking.model.PlayerInfo player = new com.welriza.viya.booking.model.PlayerInfo();
                        if (playerIndex == 0) {
                            player.setPlayerTypeID(String.valueOf(0));
                        } else {
                            if (selectedPlayersMap != null) {
                                player.setPlayerTypeID(selectedPlayersMap.get(playerIndex - 1).getPlayerTypeID());
                            }
                        }
                        int displayIndex = playerIndex + 1;
                        player.setPlayer(String.valueOf(displayIndex));
                        playerRows.add(player);
                    }
                    golfSettings.setPaxDetails(playerRows);
                }
            } else {
                // Otherwise a placeholder is sent: booking time "6:00", one player, and a single
                // row for the member with type id "0".
                golfSettings.setBookingTime("6:00");
                golfSettings.setPax(String.valueOf(1));
                if (selectedCourse != null) {
                    golfSettings.setHoles(String.valueOf(selectedCourse.getNumHoles()));
                }
                List<com.welriza.viya.booking.model.PlayerInfo> playerRows = new ArrayList<>();
                com.welriza.viya.booking.model.PlayerInfo player = new com.welriza.viya.booking.model.PlayerInfo();
                player.setPlayerTypeID(String.valueOf(0));
                player.setPlayer(String.valueOf(1));
                playerRows.add(player);
                golfSettings.setPaxDetails(playerRows);
            }
        }
        return golfSettings;
    }

    /**
     * Wraps each course in a selection item and ticks every one whose id equals
     * selectedGolfCourseId (ignoring case), so duplicate ids can tick several. If none is ticked
     * and the list is not empty, the first item is ticked; an empty input gives an empty result.
     */
    public List<ClubSelectionItem> buildSelectionItems(List<CourseInfo> selectedCourses, String selectedGolfCourseId) {
        List<ClubSelectionItem> filterItems = new ArrayList<>();
        List<Boolean> selectionFlags = new ArrayList<>();
        for (int courseIndex = 0; courseIndex < selectedCourses.size(); courseIndex++) {
            ClubSelectionItem item = new ClubSelectionItem();
            item.setCourseGolfRes(selectedCourses.get(courseIndex));
            if (item.getCourseGolfRes().getCourseID() != null
                    && item.getCourseGolfRes().getCourseID().equalsIgnoreCase(selectedGolfCourseId)) {
                item.setTick(true);
            }
            selectionFlags.add(item.isTick());
            filterItems.add(item);
        }
        if (!selectionFlags.contains(true) && TextHelper.hasItems(filterItems)) {
            if (TextHelper.hasItems(selectedCourses)) {
                filterItems.get(0).setCourseGolfRes(selectedCourses.get(0));
            }
            filterItems.get(0).setTick(true);
        }
        return filterItems;
    }

    /**
     * Builds one option per course whose numberOfPeople holds that course's hole count as text,
     * then sorts them numerically. Each option equal to the last, largest value is checked: [18,
     * 9, 18] becomes 9, 18, 18 with both 18s checked. An empty or null input gives an empty list.
     */
    public List<DayAvailability> buildGroupOptions(List<GolfCourse> registeredGolfCourses) {
        List<DayAvailability> groupOptions = new ArrayList<>();
        if (TextHelper.hasItems(registeredGolfCourses)) {
            groupOptions.clear();
            for (GolfCourse golfCourse : registeredGolfCourses) {
                DayAvailability option = new DayAvailability();
                option.setNumberOfPeople("" + golfCourse.getNoOfGolfHoles());
                groupOptions.add(option);
            }
        }
        sortPlayerOptions(groupOptions);
        if (TextHelper.hasItems(groupOptions)) {
            for (DayAvailability option : groupOptions) {
                option.setChecked(option.getNumberOfPeople() != null
                        && option.getNumberOfPeople().equalsIgnoreCase(
                        groupOptions.get(groupOptions.size() - 1).getNumberOfPeople()));
            }
        }
        return groupOptions;
    }

    /**
     * Same options as buildGroupOptions, but only those equal to selectedMemberCount are checked:
     * 9 with [9, 18] checks the 9, and a count with no matching option leaves all unchecked.
     */
    public List<DayAvailability> buildSelectedOptions(List<GolfCourse> availableCourses, int selectedMemberCount) {
        List<DayAvailability> groupOptions = new ArrayList<>();
        if (TextHelper.hasItems(availableCourses)) {
            groupOptions.clear();
            for (GolfCourse golfCourse : availableCourses) {
                DayAvailability option = new DayAvailability();
                option.setNumberOfPeople("" + golfCourse.getNoOfGolfHoles());
                groupOptions.add(option);
            }
        }
        sortPlayerOptions(groupOptions);
        if (TextHelper.hasItems(groupOptions)) {
            for (DayAvailability option : groupOptions) {
                if (option.getNumberOfPeople() != null
                        && option.getNumberOfPeople().equalsIgnoreCase(Integer.toString(selectedMemberCount))) {
                    option.setChecked(true);
                }
            }
        }
        return groupOptions;
    }

    /**
     * The mode depends on summary.getConfirmTimeMemberRes(). When it is set, the screen view is
     * "2", time and time ref come from that chosen slot, the shotgun flag from its tee-time
     * detail, and guest prices from a search across all groups. Otherwise the screen view is "1",
     * shotgun is "Yes" when golfSettings' booking date is among the course's available dates, time
     * and time ref come from the first tee-time detail, and prices from the first group only. The
     * flags are sent as the strings "Yes" and "No".
     */
    public BookingModification buildTeeTimeRequest(List<PlayerInfo> bookingRows, Map<Integer, PlayerType2> selectedPlayersMap, BookingSummary summary, List<TeeTimeDetails> priceGroups, CourseInfo selectedCourse, BookingDetails golfSettings, int oldBookingId, double oldBookingPrice) {
        BookingModification tempRequestBooking = new BookingModification();
        if (summary.getConfirmTimeMemberRes() != null) {
            tempRequestBooking.setScreenView("2");
        } else {
            tempRequestBooking.setScreenView("1");
        }
        tempRequestBooking.setBookingDate(summary.getSelectedDate());
        if (summary.getConfirmTimeMemberRes() != null) {
            tempRequestBooking.setBookingTime(summary.getConfirmTimeMemberRes().getSlotTime());
            tempRequestBooking.setTimeRef(summary.getConfirmTimeMemberRes().getBookingTimeRef());
            if (summary.getConfirmTimeMemberRes().getTeeTimeDetailsListRes().isShotgunTime()) {
                tempRequestBooking.setShotgunTime("Yes");
            } else {
                tempRequestBooking.setShotgunTime("No");
            }
        } else {
            if (containsText(selectedCourse.getAvailableDates(), golfSettings.getBookingDate())) {
                tempRequestBooking.setShotgunTime("Yes");
            } else {
                tempRequestBooking.setShotgunTime("No");
            }
            if (TextHelper.hasItems(summary.getTeeTimeDetailsList())) {
                tempRequestBooking.setBookingTime(summary.getTeeTimeDetailsList().get(0).getBookingTime());
                tempRequestBooking.setTimeRef(summary.getTeeTimeDetailsList().get(0).getBookingTimeRef());
            }
        }
        tempRequestBooking.setCourseID(summary.getCourseID());
        tempRequestBooking.setClubId(String.valueOf(summary.getClubID()));
        tempRequestBooking.setPax(String.valueOf(summary.getPax()));
        tempRequestBooking.setHoles(String.valueOf(FormatUtils.INSTANCE.parseInt(summary.getNumHoles())));

        List<PlayerDetail> playerDetails = new ArrayList<>();
        // The counter starts at 1 because the member takes player number 1, and it is incremented
        // before each use, so guests are numbered 2, 3 and so on. Rows without a map entry are
        // skipped and use no number: with rows 0 to 2 and map keys 0 and 2, the guests become
        // players 2 and 3.
        int playerCounter = 1;
        if (bookingRows != null && selectedPlayersMap != null) {
            for (int playerIndex = 0; playerIndex < bookingRows.size(); playerIndex++) {
                PlayerDetail playerDetail = new PlayerDetail();
                PlayerType2 playerType = selectedPlayersMap.get(playerIndex);
                if (playerType != null) {
                    playerCounter++;
                    playerDetail.setIsGuest(false);
                    playerDetail.setPlayerFName(bookingRows.get(playerIndex).getFirstName());
                    playerDetail.setPlayerLName(bookingRows.get(playerIndex).getLastName());
                    playerDetail.setPlayerTypeName(playerType.getPlayerTypeName());
                    playerDetail.setPlayerTypeID(playerType.getPlayerTypeID());
                    // In the confirm mode guest prices come from summary.getTeeTimeDetailsList(),
                    // while the member's price below comes from the priceGroups argument.
                    double price = summary.getConfirmTimeMemberRes() != null ? findPriceInGroups(summary.getTeeTimeDetailsList(), FormatUtils.INSTANCE.parseInt(playerType.getPlayerTypeID()))
                            : findFirstGroupPrice(summary, FormatUtils.INSTANCE.parseInt(playerType.getPlayerTypeID()));
                    playerDetail.setPrice(String.valueOf(price));
                    playerDetail.setPlayer(playerCounter);
                    playerDetails.add(playerDetail);
                }
            }
        }

        // The booking member always comes first
        PlayerDetail currentPlayerDetail = new PlayerDetail();
        currentPlayerDetail.setIsGuest(false);
        currentPlayerDetail.setPlayerFName(PreferenceStore.INSTANCE.getSession().getFirstName());
        currentPlayerDetail.setPlayerLName(PreferenceStore.INSTANCE.getSession().getLastName());
        currentPlayerDetail.setPlayerTypeName("");
        currentPlayerDetail.setPlayerTypeID(String.valueOf(0));
        // The member is priced as player type 0 and inserted at index 0 only after the guests are
        // built, so it comes first even though it was created last.
        double currentPlayerPrice = summary.getConfirmTimeMemberRes() != null ? findPriceInGroups(priceGroups, 0)
                : findFirstGroupPrice(summary, 0);
        currentPlayerDetail.setPrice(String.valueOf(currentPlayerPrice));
        currentPlayerDetail.setPlayer(1);
        playerDetails.add(0, currentPlayerDetail);
        tempRequestBooking.setPlayerDetails(playerDetails);

        // Only when replacing an earlier booking: the old price is passed through, and the new
        // price is the sum over all players, the member included. Example: a member at 150 and two
        // guests at 100 give "350.0".
        if (oldBookingId > 0) {
            tempRequestBooking.setOldBookingId(String.valueOf(oldBookingId));
            tempRequestBooking.setOldBookingPrice(String.valueOf(oldBookingPrice));
            tempRequestBooking.setNewBookingPrice(String.valueOf(sumPrices(playerDetails)));
        }
        return tempRequestBooking;
    }

    /**
     * Applies the same date rule as isTimeInRange but returns the first matching closure itself.
     * With no match, or when any closure fails to parse, the result is null.
     */
    public CourseClosure findMatchingRange(String selectedDateText, List<CourseClosure> courseClosures) {
        try {
            for (CourseClosure courseClosure : courseClosures) {
                if ((FormatUtils.INSTANCE.parseDate(courseClosure.getFromDate()).getTime().before(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())
                        && FormatUtils.INSTANCE.parseDate(selectedDateText).getTime().before(FormatUtils.INSTANCE.parseDate(courseClosure.getToDate()).getTime()))
                        || FormatUtils.INSTANCE.parseDate(courseClosure.getFromDate()).getTime().equals(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())
                        || FormatUtils.INSTANCE.parseDate(courseClosure.getToDate()).getTime().equals(FormatUtils.INSTANCE.parseDate(selectedDateText).getTime())) {
                    return courseClosure;
                }
            }
        } catch (Exception e) {
            AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Builds a minute list for each hour from the course start hour to the end hour: the start
     * hour begins at the start minute, and each later hour continues from the previous hour's last
     * minute through buildTimeSlots. Only hours named in hourValues are kept, in hourValues order,
     * with duplicates collapsed. Example: start 06:10, interval 20, end 08:30 gives 06, 07 and 08
     * each with 10, 30, 50, and the end-minute cut then leaves 08 with 10 and 30.
     */
    public Map<Integer, ArrayList<String>> buildHourSlots(CourseInfo selectedCourse, List<String> hourValues, String availableDate, String selectedDate) {
        int intervalMinute = FormatUtils.INSTANCE.parseInt(selectedCourse.getCourseIntervalTime());
        Map<Integer, ArrayList<String>> timeSlotHashMapOR = new LinkedHashMap<>();
        Map<Integer, ArrayList<String>> timeSlotHashMap = new LinkedHashMap<>();
        String startTime = selectedCourse.getCourseStartTime();
        String[] startTimeArray = startTime.split(":");
        String startTimeHour = startTimeArray[0];
        String startTimeMinute = startTimeArray[1];
        int startTimeHourValue = FormatUtils.INSTANCE.parseInt(startTimeHour);
        int startTimeMinuteValue = FormatUtils.INSTANCE.parseInt(startTimeMinute);

        String endTime = selectedCourse.getCourseEndTime();
        String[] endTimeArray = endTime.split(":");
        String endTimeHour = endTimeArray[0];
        String endTimeMinute = endTimeArray[1];

        String serverCurrentTime = selectedCourse.getServerCurrentTime();
        String[] currentTimeArray = DateUtils2.extractSecondWord(serverCurrentTime).split(":");
        String currentMinute = currentTimeArray[1];

        int endTimeHourValue = FormatUtils.INSTANCE.parseInt(endTimeHour);
        int endTimeMinuteValue = FormatUtils.INSTANCE.parseInt(endTimeMinute);
        int currentMinuteValue = FormatUtils.INSTANCE.parseInt(currentMinute);

        boolean isFirstEntry = false;
        int fullDayHour = 24;
        for (int hourIndex = 0; hourIndex < fullDayHour; hourIndex++) {
            if (hourIndex >= startTimeHourValue && hourIndex <= endTimeHourValue) {
                if (!isFirstEntry) {
                    ArrayList<String> startValues = buildTimeSlots(startTimeMinuteValue, intervalMinute, 0);
                    timeSlotHashMapOR.put(hourIndex, startValues);
                    isFirstEntry = true;
                } else {
                    ArrayList<String> previousValues = timeSlotHashMapOR.get(hourIndex - 1);
                    int previousMinuteValue = FormatUtils.INSTANCE.parseInt(previousValues.get(previousValues.size() - 1));
                    ArrayList<String> orTimeList = buildTimeSlots(previousMinuteValue, intervalMinute, 1);
                    timeSlotHashMapOR.put(hourIndex, orTimeList);
                }
            }
        }

        for (String hourValue : hourValues) {
            int hour = FormatUtils.INSTANCE.parseInt(hourValue);
            for (Map.Entry<Integer, ArrayList<String>> entry : timeSlotHashMapOR.entrySet()) {
                if (entry.getKey() == hour) {
                    timeSlotHashMap.put(entry.getKey(), entry.getValue());
                }
            }
        }

        // Only the minute is compared, and only when the first listed hour is the current server
        // hour. With server time 09:40, hour 09 holding 10,30,50 keeps only 50;
        // a slot at exactly :40 is dropped.
        if (selectedDate != null && selectedDate.equalsIgnoreCase(availableDate)) {
            int startIndex;
            if (TextHelper.hasItems(hourValues)) {
                startIndex = FormatUtils.INSTANCE.parseInt(hourValues.get(0));
            } else {
                startIndex = 0;
            }
            // startIndex must be an hour present in the map; an empty hourValues list gives 0, and
            // an hour outside the course range leaves minuteValues null for the loop below.
            ArrayList<String> minuteValues = timeSlotHashMap.get(startIndex);
            ArrayList<String> filteredMinuteValues = new ArrayList<>();
            for (String minuteValue : minuteValues) {
                int minute = FormatUtils.INSTANCE.parseInt(minuteValue);
                if (startIndex != FormatUtils.INSTANCE.parseInt(currentTimeArray[0]) || minute > currentMinuteValue) {
                    filteredMinuteValues.add(UiHelper.formatTwoDigits(minute));
                }
            }
            timeSlotHashMap.put(startIndex, filteredMinuteValues);
        }

        // hourValues must be non-empty, and its last hour must be in the map.
        int endIndex = FormatUtils.INSTANCE.parseInt(hourValues.get(hourValues.size() - 1));
        ArrayList<String> minuteValues = timeSlotHashMap.get(endIndex);
        ArrayList<String> filteredMinuteValues = new ArrayList<>();
        // An end minute of 0 replaces the last hour's list with just "00", so an end time of 18:00
        // offers only 18:00 in hour 18. Otherwise minutes up to and including the end minute are
        // kept.
        if (endTimeMinuteValue > 0) {
            for (String minuteValue : minuteValues) {
                int minute = FormatUtils.INSTANCE.parseInt(minuteValue);
                if (minute <= endTimeMinuteValue) {
                    filteredMinuteValues.add(UiHelper.formatTwoDigits(minute));
                }
            }
        } else {
            filteredMinuteValues.add("00");
        }
        timeSlotHashMap.put(endIndex, filteredMinuteValues);
        return timeSlotHashMap;
    }

    /**
     * Generates one slot every course interval, from the course start to the course end inclusive,
     * on the summary's selected date. A slot whose timestamp matches a returned tee-time detail is
     * view-disabled and carries that detail and its time ref; the others are enabled and carry no
     * detail. Example: start 06:00, end 07:00, interval 30 give 06:00, 06:30 and 07:00. A start or
     * end time that fails to parse with "yyyy-MM-dd HH:mm" leaves the list empty.
     */
    public List<TeeTimeSlot> buildAvailableSlots(BookingSummary summary, String selectedDate) {
        CourseInfo courseInfo = summary.getCourseGolfRes();
        Map<Long, String> availableDateMap = new LinkedHashMap<>();
        Map<Long, TeeTimeDetails> teeTimeMap = new LinkedHashMap<>();
        populateTimeMap(summary, teeTimeMap, selectedDate);
        if (TextHelper.hasItems(courseInfo.getAvailableDates())) {
            for (String availableDate : courseInfo.getAvailableDates()) {
                availableDateMap.put(DateUtils2.parseToMillis("yyyy-MM-dd", "yyyy-MM-dd", availableDate), availableDate);
            }
        }

        String startTime = summary.getSelectedDate() + " " + courseInfo.getCourseStartTime();
        String endTime = summary.getSelectedDate() + " " + courseInfo.getCourseEndTime();
        List<TeeTimeSlot> timeSlots = new ArrayList<>();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        try {
            Date startDate = timeFormat.parse(startTime);
            Date endDate = timeFormat.parse(endTime);
            Calendar calendar = parseCalendar(selectedDate);
            calendar.setTime(startDate);
            while (calendar.getTime().before(endDate) || calendar.getTime().equals(endDate)) {
                Date currentTime = calendar.getTime();
                TeeTimeSlot timeSlot = new TeeTimeSlot();

                timeSlot.setSlotTimeStamp(calendar.getTimeInMillis());
                timeSlot.setSlotTime(DateUtils2.formatHourMinute(currentTime.getHours(), currentTime.getMinutes()));
                timeSlot.setIsShotGunAvailable(isDateInMap(summary.getSelectedDate(), availableDateMap));
                if (containsSlot(teeTimeMap, timeSlot.getSlotTimeStamp())) {
                    timeSlot.setIsViewDisable(true);
                    timeSlot.setBookingTimeRef(teeTimeMap.get(timeSlot.getSlotTimeStamp()).getBookingTimeRef());
                    timeSlot.setTeeTimeDetailsListRes(teeTimeMap.get(timeSlot.getSlotTimeStamp()));
                } else {
                    timeSlot.setIsViewDisable(false);
                    timeSlot.setTeeTimeDetailsListRes(null);
                }
                // Slots earlier than parseCalendar(selectedDate) are dropped; with an empty
                // selectedDate the clock is read for each slot, so only slots from the current
                // moment on are kept.
                Calendar currentCalendar = parseCalendar(selectedDate);
                if (timeSlot.getSlotTimeStamp() >= currentCalendar.getTimeInMillis()) {
                    timeSlots.add(timeSlot);
                }
                // The interval is read again on each pass and must be positive: with 0 the
                // calendar never advances and the loop does not end.
                int interval = FormatUtils.INSTANCE.parseInt(courseInfo.getCourseIntervalTime());
                calendar.add(Calendar.MINUTE, interval);
            }
        } catch (Exception e) {
            AppLogger.error(TeeTimeUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            e.getMessage();
        }
        return timeSlots;
    }

    /**
     * Returns the largest player count whose flag is set, checking four, then three, then two; a
     * null slot or one with none of these flags gives 1.
     */
    public int getSlotStatus(TeeTimeSlot slot) {
        if (slot != null && slot.isPlayerFourSelected()) {
            return 4;
        } else if (slot != null && slot.isPlayerThreeSelected()) {
            return 3;
        } else if (slot != null && slot.isPlayerTwoSelected()) {
            return 2;
        }
        return 1;
    }

    /**
     * Builds one unchecked option per entry of golf_people_array, keeping the resource text as
     * shown and passing 104 as the third constructor argument.
     */
    public List<DayAvailability> getPeopleOptions() {
        List<DayAvailability> peopleCountOptions = new ArrayList<>();
        String[] optionsList = ViyaApp.getInstance().getResources().getStringArray(R.array.golf_people_array);
        for (String option : optionsList) {
            peopleCountOptions.add(new DayAvailability(option, false, 104));
        }
        return peopleCountOptions;
    }

    /**
     * Uses golf_people_array only for its length and numbers the options "1" to n instead of using
     * the resource texts. Only the option equal to selectedPlayerCount is checked: with four
     * entries and a count of 2, "2" is checked, while 0 or a count past n checks none.
     */
    public List<DayAvailability> getPeopleCountOptions(int selectedPlayerCount) {
        List<DayAvailability> options = new ArrayList<>();
        String[] optionsList = ViyaApp.getInstance().getResources().getStringArray(R.array.golf_people_array);
        for (int optionIndex = 1; optionIndex <= optionsList.length; optionIndex++) {
            if (selectedPlayerCount != 0 && selectedPlayerCount == optionIndex) {
                options.add(new DayAvailability("" + optionIndex, true, -1));
            } else {
                options.add(new DayAvailability("" + optionIndex, false, -1));
            }
        }
        return options;
    }

    /**
     * Builds the course end time, hour and minute only, on the day given by cutoffDate and
     * compares it with the cutoffDate moment itself. It is true only when that end time is still
     * later: with a course ending at 18:00, a cutoff at 17:45 gives true, and one at 18:00 gives
     * false.
     */
    public boolean isBeforeCutoff(CourseInfo selectedCourse, String cutoffDate) {
        String slotDate = DateUtils2.convertDate("yyyy-MM-dd", "yyyy-MM-dd HH:mm", cutoffDate);
        String[] endTimeArray = selectedCourse.getCourseEndTime().split(":");
        String endTime = endTimeArray[0] + ":" + endTimeArray[1];
        String combinedEndTime = slotDate + " " + endTime;
        long endTimeML = DateUtils2.parseToMillis("yyyy-MM-dd hh:mm", "yyyy-MM-dd HH:mm", combinedEndTime);
        long currentTimeML = DateUtils2.parseToMillis("yyyy-MM-dd hh:mm", "yyyy-MM-dd HH:mm", cutoffDate);
        return endTimeML > currentTimeML;
    }

    /**
     * Returns null, so no Koin container can be reached through this object.
     */
    @Override
    public Koin getKoin() {
        return null;
    }
}
