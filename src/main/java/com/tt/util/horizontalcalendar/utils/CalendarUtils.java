package com.tt.util.horizontalcalendar.utils;

/** Set by a screen while it moves a calendar's selection itself (for example the day strip after a month tap). */
public final class CalendarUtils {
    public static boolean isSettingDate;
}
