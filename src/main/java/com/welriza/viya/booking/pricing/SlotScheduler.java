/*
 * Computes bookable time slots for a coupon and builds booking requests from the chosen courses.
 * Slot maps key hours 0 to 23 to lists of minutes. buildWeekdaySlots fills them from
 * active-weekday timings and buildDateSlots from block-date timings. combineSlotMaps subtracts the
 * blocked times and trims past times, and filterAvailableHours clamps the result to the course
 * hours and sorts it. getAvailableHourList and isDayUnavailable reduce that map to an hour list
 * and a per-day flag. The class holds no fields, and availableDate serves as the current
 * date-time, with the device clock used when it is blank.
 */
package com.welriza.viya.booking.pricing;

import android.text.format.DateFormat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.bookTable.model.DayAvailability;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.BookingRequest;
import com.welriza.viya.booking.model.CourseSettings;
import com.welriza.viya.booking.model2.ClubSelectionEntry;
import com.welriza.viya.booking.model2.CouponBaseCourses;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.outlet.model.GolfCourse;
import com.welriza.viya.outlet.model.GolfCourseInfo;

import org.koin.core.Koin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SlotScheduler implements BaseUseCase {
    /**
     * Removes, in place, every entry whose course ID equals the given one ignoring case. An
     * exception from one entry, such as a null ID on an entry, is logged to AppLogger and
     * Crashlytics and the loop moves on, so the remaining entries are still checked.
     */
    private void removeMatchingItems(List<GolfCourseInfo> dataList, CourseInfo courseInfo) {
        Iterator<GolfCourseInfo> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            try {
                if (iterator.next().getCourseId().equalsIgnoreCase(courseInfo.getCourseID())) {
                    iterator.remove();
                }
            } catch (Exception e) {
                AppLogger.error(SlotScheduler.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * The interval comes from the course only when exactly one course is selected; with several
     * courses or none, slots fall back to a fixed 10 minutes.
     */
    private int getIntervalMinutes(List<CourseSettings> courseSettings) {
        if (TextHelper.hasItems(courseSettings) && courseSettings.size() == 1) {
            return courseSettings.get(0).getCourseIntervalTime();
        }
        return 10;
    }

    // hourIndex 0 starts at startMinute itself; otherwise the sequence continues after startMinute,
    // wrapping past the full hour.
    private ArrayList<Integer> buildMinuteSequence(int startMinute, int interval, int hourIndex) {
        ArrayList<Integer> minutes = new ArrayList<>();

        // Sixty passes cover the finest case, an interval of 1 minute from minute 0, which yields
        // 0 to 59.
        for (int i = 0; i < 60; i++) {
            // First hour: start 15 with interval 10 gives 15, 25, 35, 45, 55; once the minute
            // reaches 60 the remaining passes add nothing.
            if (hourIndex == 0) {
                if (startMinute < 60) {
                    minutes.add(startMinute);
                    startMinute += interval;
                }
            } else {
                // Later hours: the interval is added before each check, so the start minute itself
                // is not repeated. From 55 with interval 10, 65 becomes 5, then 15 up to 55, and
                // 125 adds nothing because 65 is not below 60.
                startMinute += interval;

                if (startMinute < 60) {
                    minutes.add(startMinute);
                } else {
                    int overflow = startMinute - 60;

                    if (overflow < 60) {
                        minutes.add(overflow);
                    }
                }
            }
        }

        return minutes;
    }

    /**
     * Maps each course ID to its parsed redemption flag; a repeated ID keeps the value of its last
     * occurrence, and an empty list leaves the map unchanged.
     */
    public void fillRedemptionMap(Map<String, Integer> redemptionMap, List<CourseInfo> courseInfos) {
        if (!TextHelper.hasItems(courseInfos)) {
            return;
        }


        for (CourseInfo courseInfo : courseInfos) {
            redemptionMap.put(courseInfo.getCourseID(), FormatUtils.INSTANCE.parseInt(courseInfo.getIsRedemptionAllowed()));
        }
    }

    /**
     * Applies one course's selection toggle to the caller's list and returns that same list. A
     * selected course is appended as new settings copied from the course info, with no check for
     * an existing entry, so selecting it twice adds it twice. A deselected course removes every
     * entry with that ID, ignoring case.
     */
    public List<CourseSettings> updateSchedule(List<CourseSettings> arrayList, CourseInfo courseInfo) {
        List<GolfCourseInfo> dataList = new ArrayList<>();
        CourseSettings settings = new CourseSettings();
        settings.setCourseID(courseInfo.getCourseID());
        settings.setClubID(FormatUtils.INSTANCE.parseInt(courseInfo.getClubID()));
        settings.setCourseStartTime(courseInfo.getCourseStartTime());
        settings.setCourseEndTime(courseInfo.getCourseEndTime());
        settings.setCourseIntervalTime(FormatUtils.INSTANCE.parseInt(courseInfo.getCourseIntervalTime()));
        settings.setShotgunDays(courseInfo.getShotgunDays());
        settings.setPlayerTypeList(courseInfo.getPlayerTypeList());

        if (courseInfo.getIsSelected()) {
            // Holes go through the local list so they can be flattened into the settings after the
            // branch.
            if (TextHelper.hasItems(courseInfo.getHoles())) {
                GolfCourseInfo golfCourseInfo = new GolfCourseInfo();
                golfCourseInfo.setCourseId(courseInfo.getCourseID());
                golfCourseInfo.setDummyHolesList(courseInfo.getHoles());
                dataList.add(golfCourseInfo);
            }

            // Added before its holes list is set; the later setHolesList still reaches the stored
            // entry because the list holds this same object.
            arrayList.add(settings);

        } else {
            removeMatchingItems(dataList, courseInfo);
            Iterator<CourseSettings> iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                try {
                    if (iterator.next().getCourseID().equalsIgnoreCase(courseInfo.getCourseID())) {
                        iterator.remove();
                    }
                } catch (Exception e) {
                    AppLogger.error(SlotScheduler.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

        }
        // Flattens every hole count into one list, so holes with counts 9 and 18 give [9, 18]. It
        // stays empty for a deselected course, whose settings object is not stored.
        List<Integer> holesList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            List<GolfCourse> golfCourses = dataList.get(i).getDummyHolesList();
            for (int j = 0; j < golfCourses.size(); j++) {
                holesList.add(FormatUtils.INSTANCE.parseInt(golfCourses.get(j).getNoOfGolfHoles()));
            }
        }
        settings.setHolesList(holesList);
        return arrayList;
    }


    /**
     * Returns the combined slot map clamped to the selected courses' opening hours, sorted by
     * hour, with empty hours filled. Hours before the earliest course start or after the latest
     * end are dropped, and the boundary hours lose minutes outside the start or end minute. With
     * no courses given, only the sorting and empty-hour handling run.
     */
    public Map<Integer, ArrayList<Integer>> filterAvailableHours(List<CourseSettings> selectedCourseList, String selectedDate, CouponBaseCourses response, String availableDate) {
        Map<Integer, ArrayList<Integer>> weekdayAvailableHour = combineSlotMaps(response, selectedDate, selectedCourseList, availableDate);
        // Removals go to this copy while the loop walks the original map, which avoids a
        // ConcurrentModificationException.
        Map<Integer, ArrayList<Integer>> filteredHour = new LinkedHashMap<>(weekdayAvailableHour);


        // Only the hour of availableDate's time part is read here; it decides which hour counts as
        // current below.
        String time = DateUtils2.extractSecondWord(availableDate);
        String[] timeSplit = time.split(":");
        int currentHour = FormatUtils.INSTANCE.parseInt(timeSplit[0]);
        if (TextHelper.hasItems(selectedCourseList)) {


            String minimumStartHour = getMinStartHour(selectedCourseList);
            String maximumEndHour = getMaxEndHour(selectedCourseList);
            String minimumStartMinute = getMinStartMinute(selectedCourseList, selectedDate);
            String maximumEndMinute = getMaxEndMinute(selectedCourseList);

            for (Map.Entry<Integer, ArrayList<Integer>> entry : weekdayAvailableHour.entrySet()) {
                // Integer.valueOf parses the helper strings directly, so the start and end hour
                // text must be plain digits.
                if (entry.getKey() < Integer.valueOf(minimumStartHour)) {
                    filteredHour.remove(entry.getKey());
                } else if (entry.getKey() > Integer.valueOf(maximumEndHour)) {
                    filteredHour.remove(entry.getKey());
                } else if (FormatUtils.INSTANCE.parseInt(minimumStartHour) == entry.getKey()) {
                    ArrayList<Integer> list = entry.getValue();
                    int key = entry.getKey();
                    ArrayList<Integer> newMinuteList = new ArrayList<>(list);
                    for (int i = list.size() - 1; i >= 0; i--) {
                        // remove receives an Integer object, so it removes the first equal value
                        // rather than an index. Hour 7 with minutes 15, 25, 35 and start minute 30
                        // keeps only 35.
                        if (Integer.valueOf(String.valueOf(list.get(i))) < Integer.valueOf(minimumStartMinute)) {
                            newMinuteList.remove(list.get(i));
                        }
                    }
                    // Removing and then putting moves the hour to the end of the linked copy; the
                    // TreeMap below restores hour order.
                    filteredHour.remove(entry.getKey());
                    filteredHour.put(key, newMinuteList);
                } else if (FormatUtils.INSTANCE.parseInt(maximumEndHour) == entry.getKey()) {
                    ArrayList<Integer> list = entry.getValue();
                    int key = entry.getKey();
                    ArrayList<Integer> newMinuteList = new ArrayList<>(list);
                    for (int i = list.size() - 1; i >= 0; i--) {
                        // An end of 18:45 with minutes 5, 15 up to 55 keeps 5 to 45.
                        if (list.get(i) > Integer.valueOf(maximumEndMinute)) {
                            newMinuteList.remove(list.get(i));
                        }
                    }
                    filteredHour.remove(entry.getKey());
                    filteredHour.put(key, newMinuteList);
                }
            }
        }
        // The TreeMap orders hours ascending regardless of the insertion order of the linked maps.
        Map<Integer, ArrayList<Integer>> treeMap = new TreeMap<Integer, ArrayList<Integer>>(filteredHour);

        // The current hour is removed only when its minute list is empty and it is the earliest
        // hour in the map. With {9: [], 10: [], 11: [5]} at hour 9, hour 9 goes and hour 10 is
        // left for the next step.
        if (treeMap.get(currentHour) != null && treeMap.get(currentHour).isEmpty()) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (Map.Entry<Integer, ArrayList<Integer>> entry : treeMap.entrySet()) {
                arrayList.add(entry.getKey());
            }

            // The map is not empty here because it holds the current hour, so get(0) is in range.
            if (currentHour == arrayList.get(0))
                treeMap.remove(currentHour);
        }
        // Any hour still holding an empty list is given a single minute 0, so {10: []} becomes
        // {10: [0]}. Replacing the value of an existing key is not a structural change, so put is
        // allowed while iterating the entry set.
        for (Map.Entry<Integer, ArrayList<Integer>> entry : treeMap.entrySet()) {
            if (!TextHelper.hasItems(entry.getValue())) {
                ArrayList<Integer> list = new ArrayList<>();
                list.add(0);
                treeMap.put(entry.getKey(), list);
            }
        }


        return treeMap;
    }


    /**
     * startHour is the first hour and endHour the last; callers pass the range
     * start, then the end. On today, a start already past moves up to the current hour: 6 to 18 at
     * 9:40 gives 9 to 18. A current hour beyond the end gives an empty list.
     */
    public List<Integer> buildHourRange(int startHour, int endHour, String selectedDate, String availableDate) {
        List<Integer> filterdList = new ArrayList<>();
        // Today is the date of availableDate, or of the device clock when it is blank, formatted
        // yyyy-MM-dd and compared to selectedDate ignoring case.
        String date = DateFormat.format("yyyy-MM-dd", getCalendarOrNow(availableDate)).toString();

        String time = DateUtils2.extractSecondWord(availableDate);
        String[] timeSplit = time.split(":");
        int currentHour = FormatUtils.INSTANCE.parseInt(timeSplit[0]);

        if (date != null && date.equalsIgnoreCase(selectedDate)) {
            if (startHour < currentHour) {
                filterdList.clear();
                for (int i = currentHour; i <= endHour; i++) {
                    filterdList.add(i);
                }
            } else {
                filterdList.clear();
                // Today before the start hour keeps the full range, as other days do below: 6 to
                // 18 gives 13 hours.
                for (int i = startHour; i <= endHour; i++) {
                    filterdList.add(i);
                }
            }
        } else {
            // A start hour above the end hour leaves the list empty because the loop never runs.
            filterdList.clear();
            for (int i = startHour; i <= endHour; i++) {
                filterdList.add(i);
            }
        }

        return filterdList;
    }

    /**
     * Builds the hour-to-minutes map for the selected date from the active-day rules whose weekday
     * matches it. Each matching timing window is narrowed to the course hours, expanded into slots
     * every interval minutes, limited to the hours buildHourRange allows, and trimmed at its first
     * and last hour. Later timings add or overwrite hours in the same result map.
     */
    public Map<Integer, ArrayList<Integer>> buildWeekdaySlots(
            String selectedDate,
            List<CouponBaseCourses.ActiveDay> weekdayRuleList,
            List<CourseSettings> selectedCourseList,
            String availableDate
    ) {
        Map<Integer, ArrayList<Integer>> filteredHour = new LinkedHashMap<>();
        Map<Integer, ArrayList<Integer>> weekdayAvailableHour = new LinkedHashMap<>();
        int interval = getIntervalMinutes(selectedCourseList);
        if (weekdayRuleList != null) {
            for (int ruleIndex = 0; ruleIndex < weekdayRuleList.size(); ruleIndex++) {
                // A fresh calendar per rule is set to selectedDate so its DAY_OF_WEEK, where
                // Sunday is 1, can be compared with the rule's weekday number.
                Calendar calendar = getCalendarOrNow(availableDate);
                calendar.setTime(FormatUtils.INSTANCE.parseDate(selectedDate).getTime());
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                if (DateUtils2.getWeekdayNumber(weekdayRuleList.get(ruleIndex).getWeekDay()) == dayOfWeek) {
                    for (int timingIndex = 0; timingIndex < weekdayRuleList.get(ruleIndex).getTimingList().size(); timingIndex++) {
                        String startTime = weekdayRuleList.get(ruleIndex).getTimingList().get(timingIndex).getOpenTime();
                        String endTime = weekdayRuleList.get(ruleIndex).getTimingList().get(timingIndex).getCloseTime();
                        // Open and close times must hold a colon, as in 06:30; without one, index
                        // 1 is out of range.
                        String[] startTimeParts = startTime.split(":");
                        String[] endTimeParts = endTime.split(":");
                        String startHr = startTimeParts[0];
                        String startMin = startTimeParts[1];
                        int rangeStartHour = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(startHr));
                        int rangeStartMin = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(startMin));
                        String endHr = endTimeParts[0];
                        String endMin = endTimeParts[1];
                        int rangeEndHour = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(endHr));
                        int rangeEndMin = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(endMin));

                        String minimumStartHour = getMinStartHour(selectedCourseList);
                        String maximumEndHour = getMaxEndHour(selectedCourseList);
                        String minimumStartMinute = getMinStartMinute(selectedCourseList, selectedDate);
                        String maximumEndMinute = getMaxEndMinute(selectedCourseList);

                        // The current hour and minute come from availableDate and are used for
                        // today's first-hour trim below.
                        String time = DateUtils2.extractSecondWord(availableDate);
                        String[] timeSplit = time.split(":");
                        int currentMinute = FormatUtils.INSTANCE.parseInt(timeSplit[1]);
                        int currentHour = FormatUtils.INSTANCE.parseInt(timeSplit[0]);

                        // Narrow the rule's range to the selected courses' opening hours
                        if (FormatUtils.INSTANCE.parseInt(minimumStartHour) > rangeStartHour) {
                            rangeStartHour = FormatUtils.INSTANCE.parseInt(minimumStartHour);
                            rangeStartMin = FormatUtils.INSTANCE.parseInt(minimumStartMinute);
                        } else if (FormatUtils.INSTANCE.parseInt(minimumStartHour) == rangeStartHour) {
                            rangeStartHour = FormatUtils.INSTANCE.parseInt(minimumStartHour);
                            if (FormatUtils.INSTANCE.parseInt(minimumStartMinute) > rangeStartMin) {
                                rangeStartMin = FormatUtils.INSTANCE.parseInt(minimumStartMinute);
                            }
                        }

                        // A 06:00 to 20:00 rule with one course open 07:30 to 18:45 becomes 07:30
                        // to 18:45 after both narrowing steps.
                        if (FormatUtils.INSTANCE.parseInt(maximumEndHour) < rangeEndHour) {
                            rangeEndHour = FormatUtils.INSTANCE.parseInt(maximumEndHour);
                            rangeEndMin = FormatUtils.INSTANCE.parseInt(maximumEndMinute);
                        } else if (FormatUtils.INSTANCE.parseInt(maximumEndHour) == rangeEndHour) {
                            if (FormatUtils.INSTANCE.parseInt(maximumEndMinute) < rangeEndMin) {
                                rangeEndMin = FormatUtils.INSTANCE.parseInt(maximumEndMinute);
                            }
                        }

                        // The first hour in range starts at the window's start minute, and each
                        // later hour continues from the last minute of the hour before. From 07:15
                        // at 10 minutes, hour 7 gets 15 to 55 and hours 8 and 9 get 5 to 55.
                        boolean isFirst = false;
                        for (int hourIndex = 0; hourIndex < 24; hourIndex++) {
                            if (hourIndex < rangeStartHour || hourIndex > rangeEndHour) {
                                continue;
                            }
                            if (!isFirst) {
                                filteredHour.put(hourIndex, buildMinuteSequence(rangeStartMin, interval, 0));
                                isFirst = true;
                            } else {
                                ArrayList<Integer> previousSlots = filteredHour.get(hourIndex - 1);
                                // An hour whose previous hour has no slots is skipped, and so is
                                // every later hour, since each looks up the one before it.
                                if (!TextHelper.hasItems(previousSlots)) {
                                    continue;
                                }
                                int lastMinute = previousSlots.get(previousSlots.size() - 1);
                                filteredHour.put(hourIndex, buildMinuteSequence(lastMinute, interval, 1));
                            }
                        }

                        // filteredHour keeps hours from earlier rules and timings, so only the
                        // hours in this window's allowed range are copied into the result.
                        List<Integer> filteredList = buildHourRange(rangeStartHour, rangeEndHour, selectedDate, availableDate);

                        for (Integer hourFilter : filteredList) {
                            for (Map.Entry<Integer, ArrayList<Integer>> entry : filteredHour.entrySet()) {
                                if (entry.getKey().intValue() == hourFilter.intValue()) {
                                    weekdayAvailableHour.put(entry.getKey(), entry.getValue());
                                }
                            }
                        }

                        String date = DateFormat.format("yyyy-MM-dd", getCalendarOrNow(availableDate)).toString();

                        // Today only: on the first allowed hour, minutes up to and including the
                        // current minute are removed. At 09:20, hour 9 with 5 to 55 keeps 25 to
                        // 55; if the first allowed hour is later than the current hour, its
                        // minutes stay.
                        if (date.equalsIgnoreCase(selectedDate)) {
                            int startHour = 0;
                            if (TextHelper.hasItems(filteredList)) {
                                startHour = filteredList.get(0);
                            }
                            ArrayList<Integer> minutesList = weekdayAvailableHour.get(startHour);
                            ArrayList<Integer> filteredMinutes = new ArrayList<>();
                            if (TextHelper.hasItems(minutesList)) {
                                for (Integer minute : minutesList) {
                                    if (currentHour == startHour) {
                                        if (minute > currentMinute) {
                                            filteredMinutes.add(minute);
                                        }
                                    } else {
                                        filteredMinutes.add(minute);
                                    }
                                }
                            }
                            weekdayAvailableHour.put(startHour, filteredMinutes);
                        }

                        // The last allowed hour is cut at the closing minute. Closing 18:30 with
                        // minutes 5 to 55 keeps 5, 15, 25. A closing minute below the first slot
                        // removes the hour, and closing at minute 0 with a first slot of 0 leaves
                        // an empty list.
                        if (TextHelper.hasItems(filteredList)) {
                            int endHour = filteredList.get(filteredList.size() - 1);
                            ArrayList<Integer> minutesList = weekdayAvailableHour.get(endHour);
                            ArrayList<Integer> filteredMinutes = new ArrayList<>();
                            if (!TextHelper.hasItems(minutesList)) {
                                // continue moves on to the next timing, skipping the end trim when
                                // the last hour has no slots.
                                continue;
                            }
                            if (rangeEndMin < minutesList.get(0)) {
                                weekdayAvailableHour.remove(endHour);
                            } else {
                                if (rangeEndMin > 0 && TextHelper.hasItems(minutesList)) {
                                    for (int minute : minutesList) {
                                        if (minute <= rangeEndMin) {
                                            filteredMinutes.add(minute);
                                        }
                                    }
                                }
                                weekdayAvailableHour.put(endHour, filteredMinutes);
                            }
                        }
                    }
                }
            }
        }
        return weekdayAvailableHour;
    }


    /**
     * Builds the hour-to-minutes map of blocked times from the block-date rules whose date text
     * equals selectedDate, ignoring case. Unlike buildWeekdaySlots, it does not narrow to course
     * hours or trim past minutes, though buildHourRange still drops past hours today. The last
     * allowed hour always ends up holding at least one minute.
     */
    public Map<Integer, ArrayList<Integer>> buildDateSlots(
            String selectedDate,
            List<CouponBaseCourses.BlockDate> dateRuleList,
            List<CourseSettings> selectedCourseList,
            String availableDate
    ) {
        Map<Integer, ArrayList<Integer>> filteredHour = new LinkedHashMap<>();
        Map<Integer, ArrayList<Integer>> weekdayAvailableHour = new LinkedHashMap<>();
        int interval = getIntervalMinutes(selectedCourseList);
        if (dateRuleList != null) {
            for (int ruleIndex = 0; ruleIndex < dateRuleList.size(); ruleIndex++) {
                if (dateRuleList.get(ruleIndex).getBlockDate().equalsIgnoreCase(selectedDate)) {
                    for (int timingIndex = 0; timingIndex < dateRuleList.get(ruleIndex).getTimingList().size(); timingIndex++) {
                        String startTime = dateRuleList.get(ruleIndex).getTimingList().get(timingIndex).getOpenTime();
                        String endTime = dateRuleList.get(ruleIndex).getTimingList().get(timingIndex).getCloseTime();
                        String[] startTimeParts = startTime.split(":");
                        String[] endTimeParts = endTime.split(":");
                        int rangeStartHour = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(startTimeParts[0]));
                        int rangeStartMin = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(startTimeParts[1]));
                        int rangeEndHour = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(endTimeParts[0]));
                        int rangeEndMin = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(endTimeParts[1]));

                        boolean isFirst = false;

                        // Slots are generated as in buildWeekdaySlots: the first hour from the
                        // start minute, later hours continuing from the previous hour's last
                        // minute.
                        for (int hourIndex = 0; hourIndex < 24; hourIndex++) {
                            if (hourIndex < rangeStartHour || hourIndex > rangeEndHour) {
                                continue;
                            }
                            if (!isFirst) {
                                filteredHour.put(hourIndex, buildMinuteSequence(rangeStartMin, interval, 0));
                                isFirst = true;
                            } else {
                                ArrayList<Integer> previousSlots = filteredHour.get(hourIndex - 1);

                                if (!TextHelper.hasItems(previousSlots)) {
                                    continue;
                                }
                                int lastMinute = previousSlots.get(previousSlots.size() - 1);
                                filteredHour.put(hourIndex, buildMinuteSequence(lastMinute, interval, 1));
                            }

                        }

                        List<Integer> filteredList = buildHourRange(rangeStartHour, rangeEndHour, selectedDate, availableDate);

                        for (Integer hourFilter : filteredList) {
                            for (Map.Entry<Integer, ArrayList<Integer>> entry : filteredHour.entrySet()) {
                                if (entry.getKey().intValue() == hourFilter.intValue()) {
                                    weekdayAvailableHour.put(entry.getKey(), entry.getValue());
                                }
                            }
                        }

                        // For a block from 10:00 to 12:30 at 10 minutes, hour 12 has 0 to 50 and
                        // keeps 0, 10, 20, 30.
                        if (TextHelper.hasItems(filteredList)) {
                            int endHour = filteredList.get(filteredList.size() - 1);
                            ArrayList<Integer> minutesList = weekdayAvailableHour.get(endHour);
                            ArrayList<Integer> filteredMinutes = new ArrayList<>();
                            if (TextHelper.hasItems(minutesList) && rangeEndMin > 0) {
                                for (Integer minute : minutesList) {
                                    if (minute <= rangeEndMin) {
                                        filteredMinutes.add(minute);
                                    }
                                }
                            }
                            // Closing at 12:00 skips the filter and stores [0]; closing at 12:05
                            // filters to [0], which is replaced by [5].
                            if (TextHelper.hasItems(filteredMinutes)) {
                                if (filteredMinutes.size() == 1 && (filteredMinutes.get(0).toString().equalsIgnoreCase("00") || filteredMinutes.get(0).toString().equalsIgnoreCase("0"))) {
                                    ArrayList<Integer> minuteList = new ArrayList<>();
                                    minuteList.add(rangeEndMin);
                                    weekdayAvailableHour.put(endHour, minuteList);
                                } else {
                                    weekdayAvailableHour.put(endHour, filteredMinutes);
                                }
                            } else if (filteredMinutes.isEmpty()) {
                                ArrayList<Integer> minuteList = new ArrayList<>();
                                minuteList.add(rangeEndMin);
                                weekdayAvailableHour.put(endHour, minuteList);
                            } else {
                                weekdayAvailableHour.put(endHour, filteredMinutes);
                            }
                        }
                    }

                }
            }
        }
        return weekdayAvailableHour;
    }


    /**
     * Returns the later of the coupon start date and now, taken from availableDate or the device
     * clock. A start equal to or before now yields now, and a missing start date also yields now.
     * Response and its coupon details must be non-null, as they are read without checks.
     */
    public Calendar getEarliestBookingDate(CouponBaseCourses response, String availableDate) {
        Calendar mainCal;
        Date todayDate = getCalendarOrNow(availableDate).getTime();
        Date firstDate = getCalendarOrNow(availableDate).getTime();
        if (response.getCouponDetails().getStartDate() != null) {
            firstDate = FormatUtils.INSTANCE.parseDateTime(response.getCouponDetails().getStartDate()).getTime();
        }
        if (firstDate.before(todayDate) || firstDate.equals(todayDate)) {
            mainCal = getCalendarOrNow(availableDate);
            mainCal.setTime(todayDate);
        } else {
            mainCal = getCalendarOrNow(availableDate);
            mainCal.setTime(firstDate);
        }

        return mainCal;

    }

    /**
     * Returns the coupon expiry date as a calendar at midnight, raised to today when it is today
     * or earlier. Without an expiry date, or when reading it throws, it returns the current
     * date-time instead.
     */
    public Calendar getLatestBookingDate(CouponBaseCourses response, String availableDate) {
        ArrayList<String> weekday = new ArrayList<>();

        if (response != null) {
            if (response.getCouponDetails() != null) {
                if (TextHelper.hasItems(response.getCouponDetails().getActiveDaysList())) {
                    for (int i = 0; i < response.getCouponDetails().getActiveDaysList().size(); i++) {
                        weekday.add(response.getCouponDetails().getActiveDaysList().get(i).getWeekDay());
                    }
                }
            }
        }

        Calendar mainCal;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date todayDate = getCalendarOrNow(availableDate).getTime();
        // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so the
        // comparison below is by date alone.
        Date todayDateOnly = DateUtils2.parseDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(todayDate), formatter);
        Date lastDate = null;
        try {
            // A null response or coupon details throws inside this try, is logged, and leaves
            // lastDate null.
            if (response.getCouponDetails().getCouponExpiryDate() != null) {
                // Only the text before the first space is parsed, so any time part of the expiry
                // is ignored.
                lastDate = DateUtils2.parseDate(response.getCouponDetails().getCouponExpiryDate().split(" ")[0], formatter);
            }

            if (lastDate != null) {
                if (lastDate.before(todayDateOnly) || lastDate.equals(todayDateOnly)) {
                    lastDate = todayDateOnly;
                }
            }
        } catch (Exception e) {
            AppLogger.error(SlotScheduler.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        mainCal = getCalendarOrNow(availableDate);
        if (lastDate != null) {
            mainCal.setTime(lastDate);
        }

        return mainCal;
    }

    /**
     * With one course, returns the end-time text before the first colon as it stands; with
     * several, the largest parsed end hour as a string; with none, null. Courses ending 18:45 and
     * 20:00 give 20.
     */
    public String getMaxEndHour(List<CourseSettings> arrayList) {
        String maximumHour = null;
        if (TextHelper.hasItems(arrayList)) {
            if (arrayList.size() == 1) {
                return arrayList.get(0).getCourseEndTime().split(":")[0];
            } else {
                List<Integer> hours = new ArrayList<>();
                for (CourseSettings course : arrayList) {
                    String hour = course.getCourseEndTime().split(":")[0];
                    int hr = FormatUtils.INSTANCE.parseInt(hour);
                    hours.add(hr);
                }
                Collections.sort(hours);
                try {
                    int maxHOur = Collections.max(hours);
                    maximumHour = String.valueOf(maxHOur);
                } catch (Exception e) {
                    AppLogger.error(SlotScheduler.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        return maximumHour;
    }

    /**
     * Same shape as getMaxEndHour, for minutes. With several courses, the largest minute is taken
     * across all of them, separately from the hour, so ends of 18:45 and 20:00 give 45.
     */
    public String getMaxEndMinute(List<CourseSettings> arrayList) {
        String maximumMinute = null;
        if (TextHelper.hasItems(arrayList)) {
            if (arrayList.size() == 1) {
                return arrayList.get(0).getCourseEndTime().split(":")[1];
            } else {
                List<Integer> minutes = new ArrayList<>();
                for (CourseSettings courseSettings : arrayList) {
                    String minute = courseSettings.getCourseEndTime().split(":")[1];
                    int min = FormatUtils.INSTANCE.parseInt(minute);
                    minutes.add(min);
                }
                Collections.sort(minutes);
                try {
                    int maxMinute = Collections.max(minutes);
                    maximumMinute = String.valueOf(maxMinute);
                } catch (Exception e) {
                    AppLogger.error(SlotScheduler.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        return maximumMinute;
    }

    /**
     * One course gives its start-hour text; several give a fixed 6 regardless of their own times;
     * none gives null.
     */
    public String getMinStartHour(List<CourseSettings> arrayList) {
        String minimumHour = null;
        if (TextHelper.hasItems(arrayList)) {
            if (arrayList.size() == 1) {
                return arrayList.get(0).getCourseStartTime().split(":")[0];
            } else {
                minimumHour = "6";
            }
        }
        return minimumHour;
    }

    /**
     * One course gives its start-minute text; several give 00; none gives null.
     */
    public String getMinStartMinute(List<CourseSettings> arrayList, String requestedDate) {
        String minimumStartMinute = null;
        if (TextHelper.hasItems(arrayList)) {
            if (arrayList.size() == 1) {
                return arrayList.get(0).getCourseStartTime().split(":")[1];
            } else {
                minimumStartMinute = "00";
            }
        }
        return minimumStartMinute;
    }

    /**
     * Returns the parsed ID of the last player type marked default, since the loop does not stop
     * at the first; 0 when none is default or the list is empty.
     */
    public int getDefaultPlayerTypeId(List<PlayerType> selectedPlayerTypeList) {
        int selectedPlayerType = 0;
        if (TextHelper.hasItems(selectedPlayerTypeList)) {
            for (PlayerType pt : selectedPlayerTypeList) {
                if (pt.isDefault()) {
                    selectedPlayerType = FormatUtils.INSTANCE.parseInt(pt.getPlayerTypeId());
                }
            }
        }
        return selectedPlayerType;
    }

    /**
     * Makes the same choice as getDefaultPlayerTypeId but returns the name, or an empty string
     * when none is default.
     */
    public String getDefaultPlayerTypeName(List<PlayerType> selectedPlayerTypeList) {
        String selectedPlayerType = "";
        if (TextHelper.hasItems(selectedPlayerTypeList)) {
            for (PlayerType pt : selectedPlayerTypeList) {
                if (pt.isDefault()) {
                    selectedPlayerType = pt.getPlayerTypeName();
                }
            }
        }
        return selectedPlayerType;
    }

    /**
     * Returns just the hours of the filtered slot map, ascending. An hour whose minutes were all
     * trimmed still counts, because filterAvailableHours gives it a minute 0.
     */
    public List<Integer> getAvailableHourList(List<CourseSettings> selectedCourseList, String date, CouponBaseCourses response, String availableDate) {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<Integer>> entry : filterAvailableHours(selectedCourseList, date, response, availableDate).entrySet()) {
            list.add(entry.getKey());
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Builds one booking request per course setting, all sharing the chosen date, time, player
     * count and hole count. The player types are copied once into the batch's type list. Each
     * request also carries its own course's player type IDs joined by commas, plus a shotgun flag.
     * arrayList must be non-null.
     */
    public BookingBatch buildAvailabilityRequest(String selectedDate, String selectedTime, int selectedPlayerCount, int selectedHoleCount, List<CourseSettings> arrayList, List<PlayerType> selectedPlayerTypeList) {
        List<BookingRequest> bookingRequest = new ArrayList<>();
        List<com.welriza.viya.booking.model.PlayerType> mType = new ArrayList<>();
        if (TextHelper.hasItems(selectedPlayerTypeList)) {
            for (PlayerType playerType : selectedPlayerTypeList) {
                com.welriza.viya.booking.model.PlayerType type = new com.welriza.viya.booking.model.PlayerType();
                type.setPlayerTypeID(playerType.getPlayerTypeId());
                type.setDefault(playerType.isDefault());
                type.setDynamic(playerType.isDynamic());
                mType.add(type);
            }
        }

        for (int i = 0; i < arrayList.size(); i++) {
            BookingRequest bookingRequest2 = new BookingRequest();
            bookingRequest2.setCourseID(arrayList.get(i).getCourseID());
            bookingRequest2.setClubID(String.valueOf(arrayList.get(i).getClubID()));
            bookingRequest2.setBookingDate(selectedDate);
            bookingRequest2.setBookingTime(selectedTime);
            bookingRequest2.setPax(String.valueOf(selectedPlayerCount));
            bookingRequest2.setHoles(String.valueOf(selectedHoleCount));
            // IDs 1 and 3 give 1,3 once the comma appended after the last ID is removed.
            StringBuilder builder = new StringBuilder();
            if (TextHelper.hasItems(arrayList.get(i).getPlayerTypeList())) {
                for (PlayerType type : arrayList.get(i).getPlayerTypeList()) {
                    builder.append(type.getPlayerTypeId());
                    builder.append(",");
                }
            }

            TextHelper.removeTrailingComma(builder);
            bookingRequest2.setMType(builder.toString());
            // True only when the course's shotgun days contain selectedDate as an exactly equal
            // string.
            bookingRequest2.setIncShotGunTimes(containsString(arrayList.get(i).getShotgunDays(), selectedDate));
            bookingRequest.add(bookingRequest2);
        }

        BookingBatch responseData = new BookingBatch();
        responseData.setMTypeList(mType);
        responseData.setBookingReqModels(bookingRequest);
        return responseData;
    }

    /**
     * Wraps each course info in a selection entry, keeping the same order. The result is empty
     * when there are no course infos.
     */
    public List<ClubSelectionEntry> buildServiceSlotList(List<CourseInfo> courseInfoList, BookingBatch bookingResponseList) {
        List<BookingRequest> response = null;
        List<String> courseList = new ArrayList<>();
        if (bookingResponseList != null) {
            response = bookingResponseList.getBookingReqModels();
        }
        if (TextHelper.hasItems(response)) {
            for (BookingRequest res : response) {
                courseList.add(res.getCourseID());
            }
        }
        List<ClubSelectionEntry> courseInfoServiceList = new ArrayList<>();
        if (TextHelper.hasItems(courseInfoList)) {
            for (int i = 0; i < courseInfoList.size(); i++) {
                ClubSelectionEntry courseInfoServiceModel = new ClubSelectionEntry();
                courseInfoServiceModel.setCourseGolfRes(courseInfoList.get(i));
                courseInfoServiceList.add(courseInfoServiceModel);
            }
        }
        return courseInfoServiceList;
    }


    /**
     * Collects the closing hour of every timing on block rules whose date equals date, ignoring
     * case. Duplicates are kept, so timings closing at 12:30 and 16:00 give [12, 16].
     */
    public List<Integer> getBlockedHours(String date, List<CouponBaseCourses.BlockDate> dateRuleList) {
        List<Integer> list = new ArrayList<>();
        if (dateRuleList != null) {
            for (int ruleIndex = 0; ruleIndex < dateRuleList.size(); ruleIndex++) {
                if (dateRuleList.get(ruleIndex).getBlockDate().equalsIgnoreCase(date)) {
                    for (int timingIndex = 0; timingIndex < dateRuleList.get(ruleIndex).getTimingList().size(); timingIndex++) {
                        String endTime = dateRuleList.get(ruleIndex).getTimingList().get(timingIndex).getCloseTime();
                        String[] endTimeParts = endTime.split(":");
                        String endHr = endTimeParts[0];
                        int rangeEndHour = FormatUtils.INSTANCE.parseInt(TextHelper.trimOrEmpty(endHr));
                        list.add(rangeEndHour);
                    }
                }
            }
        }
        return list;
    }


    /**
     * Merges weekday slots with block-date slots and removes past times when selectedDate is
     * today. Weekday hours absent from the block map pass through; hours present there are dropped
     * when fully blocked, or else filtered minute by minute. Without any block hours, only the
     * today trim is applied to the weekday map. availableDate's time part must contain a colon.
     */
    public Map<Integer, ArrayList<Integer>> combineSlotMaps(CouponBaseCourses response, String selectedDate, List<CourseSettings> arrayList, String availableDate) {
        Map<Integer, ArrayList<Integer>> dateAvailableHour = new LinkedHashMap<>();
        Map<Integer, ArrayList<Integer>> weekdayAvailableHour = new LinkedHashMap<>();
        Map<Integer, ArrayList<Integer>> filteredHour = new LinkedHashMap<>();
        Map<Integer, ArrayList<Integer>> currentHour = new LinkedHashMap<>();

        String cByHour = DateUtils2.extractSecondWord(availableDate);
        String[] timeSplit = cByHour.split(":");
        cByHour = timeSplit[0];
        String currentByMinute = timeSplit[1];
        int currentMinute = FormatUtils.INSTANCE.parseInt(currentByMinute);
        int currentHourInt = FormatUtils.INSTANCE.parseInt(cByHour);

        // Either source map stays empty when its rule list is null, and the branch below is chosen
        // by whether any block hours were produced.
        if (response.getCouponDetails().getActiveDaysList() != null) {
            weekdayAvailableHour = buildWeekdaySlots(selectedDate, response.getCouponDetails().getActiveDaysList(), arrayList, availableDate);
        }
        if (response.getCouponDetails().getBlockDateList() != null) {
            dateAvailableHour = buildDateSlots(selectedDate, response.getCouponDetails().getBlockDateList(), arrayList, availableDate);
        }
        ArrayList<Integer> keyList = new ArrayList<>();

        if (dateAvailableHour.size() > 0) {
            for (Map.Entry<Integer, ArrayList<Integer>> entry : dateAvailableHour.entrySet()) {
                keyList.add(entry.getKey());
            }
            for (Map.Entry<Integer, ArrayList<Integer>> entry : weekdayAvailableHour.entrySet()) {
                if (keyList.contains(entry.getKey())) {
                    int interval = getIntervalMinutes(arrayList);
                    // Slots per hour at this interval: 10 minutes gives 6, so a block hour holding
                    // 6 minutes counts as full.
                    int maxCountOfTimes = FormatUtils.INSTANCE.toInt(60 / interval);
                    // A fully booked date-rule hour drops the weekday hour entirely
                    if (dateAvailableHour.get(entry.getKey()).size() == maxCountOfTimes) {
                        filteredHour.remove(entry.getKey());
                    } else if (dateAvailableHour.get(entry.getKey()).size() == maxCountOfTimes + 1) {
                        filteredHour.remove(entry.getKey());
                    } else {
                        ArrayList<Integer> timeList = entry.getValue();
                        ArrayList<Integer> filteredTimeList = new ArrayList<>();
                        for (int i = 0; i < timeList.size(); i++) {
                            List<Integer> blockedValue = getBlockedHours(selectedDate, response.getCouponDetails().getBlockDateList());

                            if (TextHelper.hasItems(blockedValue) && !blockedValue.isEmpty()) {
                                // existingValue is the first blocked minute of this hour, or 0
                                // when the block hour has no minutes. On an hour where a block
                                // closes, only weekday minutes after it remain; on other hours,
                                // only those before it. A block from 14:30 to 16:00 at 10 minutes
                                // leaves 14:00 to 14:20 and, since hour 16 holds [0], 16:10
                                // onward.
                                int existingValue = 0;
                                try {
                                    existingValue = FormatUtils.INSTANCE.parseInt(dateAvailableHour.get(entry.getKey()).get(0).toString());
                                } catch (IndexOutOfBoundsException iob) {
                                    FirebaseCrashlytics.getInstance().log(iob.getMessage());
                                    FirebaseCrashlytics.getInstance().recordException(iob);
                                }
                                boolean match = false;
                                for (int j = 0; j < blockedValue.size(); j++) {
                                    if (entry.getKey().intValue() == blockedValue.get(j).intValue()) {
                                        match = true;
                                    }
                                }
                                if (match) {
                                    if (FormatUtils.INSTANCE.parseInt(timeList.get(i).toString()) > existingValue) {
                                        filteredTimeList.add(timeList.get(i));
                                    }
                                } else {
                                    if (FormatUtils.INSTANCE.parseInt(timeList.get(i).toString()) < existingValue) {
                                        filteredTimeList.add(timeList.get(i));
                                    }
                                }
                            }
                        }
                        filteredHour.put(entry.getKey(), filteredTimeList);
                    }
                } else {
                    filteredHour.put(entry.getKey(), entry.getValue());
                }
            }

            // Today: hours after the current hour pass whole, the current hour keeps minutes after
            // the current minute, and earlier hours are left out. At 09:20, hour 9 with [0, 10,
            // 20, 30] becomes [30] and hour 8 disappears.
            Calendar currentTime = getCalendarOrNow(availableDate);
            String todayDate = FormatUtils.INSTANCE.formatDate(currentTime);
            if (selectedDate.equalsIgnoreCase(todayDate)) {
                for (Map.Entry<Integer, ArrayList<Integer>> entry : filteredHour.entrySet()) {
                    if (entry.getKey() > currentHourInt) {
                        currentHour.put(entry.getKey(), entry.getValue());
                    } else if (entry.getKey() == currentHourInt) {
                        ArrayList<Integer> filteredTimeList = new ArrayList<>();
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            if (FormatUtils.INSTANCE.parseInt(entry.getValue().get(i).toString()) > currentMinute) {
                                filteredTimeList.add(entry.getValue().get(i));
                            }
                        }
                        currentHour.put(entry.getKey(), filteredTimeList);
                    }
                }
                return currentHour;
            } else {
                return filteredHour;
            }
        } else {
            // The same today trim is applied straight to the weekday map; on other days the
            // weekday map is returned unchanged.
            Calendar currentTime = getCalendarOrNow(availableDate);
            String todayDate = FormatUtils.INSTANCE.formatDate(currentTime);
            if (selectedDate != null && selectedDate.equalsIgnoreCase(todayDate)) {
                for (Map.Entry<Integer, ArrayList<Integer>> entry : weekdayAvailableHour.entrySet()) {
                    if (entry.getKey() > currentHourInt) {
                        filteredHour.put(entry.getKey(), entry.getValue());
                    } else if (entry.getKey() == currentHourInt) {
                        ArrayList<Integer> filteredTimeList = new ArrayList<>();
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            if (FormatUtils.INSTANCE.parseInt(entry.getValue().get(i).toString()) > currentMinute) {
                                filteredTimeList.add(entry.getValue().get(i));
                            }
                        }
                        filteredHour.put(entry.getKey(), filteredTimeList);
                    }
                }
                return filteredHour;
            } else {
                return weekdayAvailableHour;
            }
        }
    }

    /**
     * Builds picker items from numbers, or the defaults 1 to 4 with 1 checked when numbers is
     * empty. When numbers are given, the first item is checked only if sendZeroAsInitialValue is
     * 0. A single item is always checked; two or more are sorted with
     * DayAvailability.PEOPLE_COUNT_COMPARATOR.
     */
    public List<DayAvailability> buildOptionItems(int sendZeroAsInitialValue, List<String> numbers) {
        List<DayAvailability> playerDeclarationList = new ArrayList<DayAvailability>();
        if (TextHelper.hasItems(numbers)) {
            for (int i = 0; i < numbers.size(); i++) {
                if (sendZeroAsInitialValue == 0 && sendZeroAsInitialValue == i) {
                    DayAvailability itemDetails = new DayAvailability("" + numbers.get(i), true, -1);
                    playerDeclarationList.add(itemDetails);
                } else {
                    DayAvailability itemDetails = new DayAvailability("" + numbers.get(i), false, -1);
                    playerDeclarationList.add(itemDetails);
                }
            }
        } else {
            for (int i = 1; i <= 4; i++) {
                if (i == 1) {
                    DayAvailability itemDetails = new DayAvailability("" + i, true, -1);
                    playerDeclarationList.add(itemDetails);
                } else {
                    DayAvailability itemDetails = new DayAvailability("" + i, false, -1);
                    playerDeclarationList.add(itemDetails);
                }

            }
        }

        if (TextHelper.hasItems(playerDeclarationList)) {
            if (playerDeclarationList.size() == 1) {
                playerDeclarationList.get(0).setChecked(true);
            } else {
                Collections.sort(playerDeclarationList, DayAvailability.PEOPLE_COUNT_COMPARATOR);
            }
        }
        return playerDeclarationList;
    }


    /**
     * Non-empty text is parsed as a date-time and is used as the current time by every caller;
     * blank text falls back to the device clock.
     */
    public Calendar getCalendarOrNow(String selectedDate) {
        if (TextHelper.isNonEmpty(selectedDate)) {
            return FormatUtils.INSTANCE.parseDateTime(selectedDate);
        }
        return Calendar.getInstance();
    }


    /**
     * Returns true when courses are selected but filtering leaves no available hour on that day;
     * with no courses selected, the day is never reported unavailable. The day is formatted
     * yyyy-MM-dd before the slot pipeline runs, and dateTime serves as the current time.
     */
    public boolean isDayUnavailable(
            CouponBaseCourses response,
            Calendar day,
            List<CourseSettings> selectedCourseList,
            String dateTime
    ) {
        String date = DateFormat.format("yyyy-MM-dd", day).toString();

        if (TextHelper.hasItems(selectedCourseList)) {
            if (!selectedCourseList.isEmpty()) {
                List<Integer> hours = getAvailableHourList(selectedCourseList, date, response, dateTime);
                if (!TextHelper.hasItems(hours) || hours.size() <= 0) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * True when any active-day rule names the calendar's weekday; an empty rule list gives false.
     * Coupon details must be non-null.
     */
    public boolean isWeekdayAllowed(Calendar day, CouponBaseCourses response) {
        ArrayList<String> weekday = new ArrayList<>();
        if (TextHelper.hasItems(response.getCouponDetails().getActiveDaysList())) {
            for (int i = 0; i < response.getCouponDetails().getActiveDaysList().size(); i++) {
                weekday.add(response.getCouponDetails().getActiveDaysList().get(i).getWeekDay());
            }
        }
        int dayWeek = day.get(Calendar.DAY_OF_WEEK);
        for (int i = 0; i < weekday.size(); i++) {
            if (dayWeek == DateUtils2.getWeekdayNumber(weekday.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty list gives false; otherwise List.contains applies an exact, case-sensitive
     * equals match.
     */
    public boolean containsString(List<String> array, String value) {
        if (array != null) {
            if (!array.isEmpty()) {
                return array.contains(value);
            }
        }
        return false;
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
