/*
 * Wires a DateStrip into a RecyclerView from the activity and lays it out horizontally. The
 * Builder writes range, unit, visible count and disabled dates straight into the strip. build runs
 * the constructor, which installs the strip's OnSelect: it scrolls to the picked cell and forwards
 * the event to the CalendarListener as a selection or a reselection. selectDate turns a Calendar
 * into a position and selects it, jumping there first when immediate.
 */
package com.tt.util.horizontalcalendar;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.util.horizontalcalendar.utils.CalendarListener;
import com.tt.util.horizontalcalendar.utils.HorizontalCalendarPredicate;

import java.util.Calendar;

/** A horizontal strip of days or months between two dates, drawn into the activity's HorizontalCalendarView. */
public class HorizontalCalendar {
    public enum CalendarUnit {
        DAYS, MONTHS
    }

    private final RecyclerView view;
    private final DateStrip strip;
    private CalendarListener listener;

    /**
     * The activity's content view must already be set, or view is null and the first call on it
     * throws.
     */
    private HorizontalCalendar(Builder builder) {
        view = builder.activity.findViewById(builder.viewId);
        strip = builder.strip;
        // The listener field is read at call time, so setCalendarListener still works after build.
        strip.onSelect = (date, position, reselected) -> {
            // Scrolls the picked cell into view before the listener hears of it.
            view.smoothScrollToPosition(position);
            if (listener == null) return;
            if (reselected) listener.onDateReselected(date, position);
            else listener.onDateSelected(date, position);
        };
        view.setLayoutManager(new LinearLayoutManager(builder.activity, LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(strip);
        // The range is set after the adapter is attached. The preselection follows it, so
        // positionOf can find the date.
        strip.setRange(builder.start, builder.end);
        // The listener is still null here, so the preselection fires no CalendarListener callback.
        if (builder.selected != null) selectDate(builder.selected, true);
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public Calendar getSelectedDate() {
        return strip.getSelectedDate();
    }

    /**
     * Selects the date; immediate scrolls without animation. The listener hears of it, except when
     * a non-immediate selection (a centring scroll) finds the date selected already.
     */
    public void selectDate(Calendar date, boolean immediate) {
        int position = strip.positionOf(date);
        // Dates outside the range are ignored without any callback.
        if (position < 0) return;
        if (immediate) view.scrollToPosition(position);
        // Example: with position 3 selected, a non-immediate call for 3 passes notify false, and
        // one for 4 passes true.
        strip.select(position, immediate || position != strip.selectedPosition);
    }

    public void selectDate(boolean immediate, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        // The month is zero-based, as Calendar.set expects. The time of day stays at now, which
        // positionOf ignores.
        date.set(year, month, dayOfMonth);
        selectDate(date, immediate);
    }

    public void updateRange(Calendar start, Calendar end) {
        // Keeps the current selection if its date lies in the new range.
        strip.setRange(start, end);
    }

    public void refresh() {
        // Rebinds every cell, asking the disabled check and the formats again.
        strip.notifyDataSetChanged();
    }

    /** Builds a calendar into the HorizontalCalendarView with the given id. */
    public static class Builder {
        final Activity activity;
        final int viewId;
        /**
         * Created with the builder so that its setters and the config can fill it before build.
         */
        final DateStrip strip = new DateStrip();
        /**
         * Both default to today, which gives a one-cell strip when setRange is never called.
         */
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        Calendar selected;

        public Builder(Activity activity, int viewId) {
            this.activity = activity;
            this.viewId = viewId;
        }

        public Builder setRange(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setVisibleItems(int count) {
            // Cells that already exist keep their width. Only cells created later divide by the
            // new count.
            strip.visibleItems = count;
            return this;
        }

        public Builder setUnit(CalendarUnit unit) {
            // Any unit other than MONTHS, null included, steps by days.
            strip.field = unit == CalendarUnit.MONTHS ? Calendar.MONTH : Calendar.DATE;
            return this;
        }

        public Builder setSelectedDate(Calendar date) {
            selected = date;
            return this;
        }

        public Builder disableDates(HorizontalCalendarPredicate predicate) {
            // The style is read on each date that tests true, so its colour is taken at bind time.
            strip.disabled = date -> predicate.test(date) ? predicate.style().getTextColor() : null;
            return this;
        }

        public HorizontalCalendarConfig createConfig() {
            return new HorizontalCalendarConfig(this);
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
