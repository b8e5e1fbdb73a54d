/*
 * Edits the look of a HorizontalCalendar.Builder's strip by writing straight into its format,
 * shown and colour arrays, with 0 for month, 1 for day and 2 for weekday. Every setter returns
 * this for chaining, and toBuilder hands the same builder back. The arrays belong to the strip
 * itself, so changes made after build show at its next rebind, for example through
 * HorizontalCalendar.refresh.
 */
package com.tt.util.horizontalcalendar;

/** Looks of a calendar's cells: the formats of their month, day and weekday lines, which lines show, and their colours. */
public class HorizontalCalendarConfig {
    /**
     * Indexes into the strip's per-line arrays, matching the order of the cell's children.
     */
    private static final int MONTH = 0, DAY = 1, WEEKDAY = 2;
    private final HorizontalCalendar.Builder builder;

    HorizontalCalendarConfig(HorizontalCalendar.Builder builder) {
        this.builder = builder;
    }

    public HorizontalCalendarConfig setMonthFormat(String format) {
        builder.strip.formats[MONTH] = format;
        return this;
    }

    public HorizontalCalendarConfig setDayFormat(String format) {
        builder.strip.formats[DAY] = format;
        return this;
    }

    public HorizontalCalendarConfig setWeekdayFormat(String format) {
        builder.strip.formats[WEEKDAY] = format;
        return this;
    }

    public HorizontalCalendarConfig setMonthVisible(boolean visible) {
        builder.strip.shown[MONTH] = visible;
        return this;
    }

    public HorizontalCalendarConfig setDayVisible(boolean visible) {
        builder.strip.shown[DAY] = visible;
        return this;
    }

    public HorizontalCalendarConfig setMonthTextColors(int normal, int selected) {
        return setColors(MONTH, normal, selected);
    }

    public HorizontalCalendarConfig setDayTextColors(int normal, int selected) {
        return setColors(DAY, normal, selected);
    }

    public HorizontalCalendarConfig setWeekdayTextColors(int normal, int selected) {
        return setColors(WEEKDAY, normal, selected);
    }

    /** All three lines at once. */
    public HorizontalCalendarConfig setSelectedTextColors(int normal, int selected) {
        // Sets both the normal and the selected colour of all three lines to the same pair.
        return setColors(MONTH, normal, selected).setColors(DAY, normal, selected).setColors(WEEKDAY, normal, selected);
    }

    private HorizontalCalendarConfig setColors(int line, int normal, int selected) {
        builder.strip.normalColors[line] = normal;
        builder.strip.selectedColors[line] = selected;
        return this;
    }

    public HorizontalCalendar.Builder toBuilder() {
        // Returns the same builder instance, not a copy, so later builder calls act on what this
        // config has edited.
        return builder;
    }
}
