package com.tt.util.horizontalcalenderarrow.utils;

import java.util.Calendar;

/** onDayShown: a day was picked. onDayHidden: the strip scrolled; the day is the first one in view. */
public interface CalendarActionListener {
    void onDayShown(Calendar date, int position);

    void onDayHidden(Calendar date, int position);
}
