package com.tt.util.horizontalcalenderarrow.utils;

import com.tt.util.horizontalcalenderarrow.model.CalendarRange;

import java.util.Calendar;

/** Picks the days a calendar shows disabled, and how they look. */
public interface HorizontalCalendarArrowPredicate {
    boolean matches(Calendar date);

    CalendarRange getRange();
}
