package com.tt.util.horizontalcalendar.utils;

import com.tt.util.horizontalcalendar.model.CalendarItemStyle;

import java.util.Calendar;

/** Picks the dates a calendar shows disabled, and how they look. */
public interface HorizontalCalendarPredicate {
    boolean test(Calendar date);

    CalendarItemStyle style();
}
