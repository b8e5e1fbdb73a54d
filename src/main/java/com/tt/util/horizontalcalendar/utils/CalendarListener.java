package com.tt.util.horizontalcalendar.utils;

import java.util.Calendar;

/** Told when a date of the strip is tapped: a new one, or the one already selected. */
public interface CalendarListener {
    void onDateSelected(Calendar date, int position);

    void onDateReselected(Calendar date, int position);
}
