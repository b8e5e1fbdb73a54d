package com.tt.util.horizontalcalenderarrow;

/** Looks of the strip's cells: formats of their month, day and weekday lines, which lines show, and their colours. */
public class CalendarConfig {
    /**
     * Line indexes passed to the strip: month, day and weekday.
     */
    private static final int MONTH = 0, DAY = 1, WEEKDAY = 2;
    private final HorizontalCalendarAdapter.Builder builder;

    CalendarConfig(HorizontalCalendarAdapter.Builder builder) {
        this.builder = builder;
    }

    public CalendarConfig setMonthFormat(String format) {
        builder.strip.setFormat(MONTH, format);
        return this;
    }

    public CalendarConfig setDayFormat(String format) {
        builder.strip.setFormat(DAY, format);
        return this;
    }

    public CalendarConfig setWeekdayFormat(String format) {
        builder.strip.setFormat(WEEKDAY, format);
        return this;
    }

    public CalendarConfig setMonthVisible(boolean visible) {
        builder.strip.setShown(MONTH, visible);
        return this;
    }

    public CalendarConfig setWeekdayVisible(boolean visible) {
        builder.strip.setShown(WEEKDAY, visible);
        return this;
    }

    /** All three lines at once. */
    public CalendarConfig setTextColors(int normal, int selected) {
        // Applies one pair to each line in turn. A later call for a single line, such as
        // setDayTextColors, overrides that line's pair.
        return setMonthTextColors(normal, selected).setDayTextColors(normal, selected).setWeekdayTextColors(normal, selected);
    }

    public CalendarConfig setMonthTextColors(int normal, int selected) {
        builder.strip.setColors(MONTH, normal, selected);
        return this;
    }

    public CalendarConfig setDayTextColors(int normal, int selected) {
        builder.strip.setColors(DAY, normal, selected);
        return this;
    }

    public CalendarConfig setWeekdayTextColors(int normal, int selected) {
        builder.strip.setColors(WEEKDAY, normal, selected);
        return this;
    }

    /**
     * Hands back the same builder instance to resume its chain.
     */
    public HorizontalCalendarAdapter.Builder end() {
        return builder;
    }
}
