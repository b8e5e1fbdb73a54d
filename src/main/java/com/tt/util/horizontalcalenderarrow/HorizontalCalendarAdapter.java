/*
 * Wraps a DateStrip in the RecyclerView found by id in the activity, laid out as a horizontal
 * list. The constructor wires everything in one pass: the layout manager and adapter are attached,
 * the strip's selection callback is forwarded to the listener as onDayShown, and a scroll listener
 * keeps the month label and onDayHidden in step with the first visible day. The range goes to the
 * strip after that, and a preset selected day is then scrolled to and selected. The month label
 * and listener are set only after build, so callbacks that arrive before they are set are dropped.
 */
package com.tt.util.horizontalcalenderarrow;

import android.app.Activity;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.util.horizontalcalendar.DateStrip;
import com.tt.util.horizontalcalenderarrow.utils.CalendarActionListener;
import com.tt.util.horizontalcalenderarrow.utils.HorizontalCalendarArrowPredicate;

import java.util.Calendar;

/**
 * A strip of days between two dates in the activity's HorizontalCalendarViewArrow, scrolled by the
 * screen's arrow buttons; a month label follows the first day in view.
 */
public class HorizontalCalendarAdapter {
    public enum CalendarUnit {
        DAYS
    }

    private final RecyclerView view;
    private final LinearLayoutManager layoutManager;
    private final DateStrip strip;
    private TextView monthView;
    private CalendarActionListener listener;

    /**
     * Order matters: the layout manager and adapter are attached before scrollToPosition below can
     * act, and both listeners are in place before setRange, so the first range already reports
     * through them.
     */
    private HorizontalCalendarAdapter(Builder builder) {
        view = builder.activity.findViewById(builder.viewId);
        strip = builder.strip;
        layoutManager = new LinearLayoutManager(builder.activity, LinearLayoutManager.HORIZONTAL, false);
        view.setLayoutManager(layoutManager);
        view.setAdapter(strip);
        // The third callback argument is not read, so every selection the strip reports reaches
        // onDayShown.
        strip.setOnSelect((date, position, reselected) -> {
            if (listener != null) listener.onDayShown(date, position);
        });
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 while nothing is laid out; both bounds
                // keep positionDate inside the strip.
                if (first < 0 || first >= strip.getItemCount()) return;
                Calendar date = strip.positionDate(first);
                // Full month name and four-digit year of the first visible day, recomputed on
                // every scroll frame.
                if (monthView != null) monthView.setText(DateFormat.format("MMMM yyyy", date));
                if (listener != null) listener.onDayHidden(date, first);
            }
        });
        strip.setRange(builder.start, builder.end);
        if (builder.selected != null) {
            int position = strip.positionOf(builder.selected);
            // A negative position is clamped to 0, so the scroll goes to the strip's start.
            view.scrollToPosition(Math.max(position, 0));
            strip.select(position, false);
        }
    }

    /**
     * Shows the selected day's month at once; from the next scroll on, the label follows the first
     * visible day instead.
     */
    public void setMonthView(TextView monthView) {
        this.monthView = monthView;
        Calendar selected = strip.getSelectedDate();
        if (selected != null) monthView.setText(DateFormat.format("MMMM yyyy", selected));
    }

    public void setActionListener(CalendarActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only the strip's range changes here; the view is not scrolled and no day is selected again.
     */
    public void setRange(Calendar start, Calendar end) {
        strip.setRange(start, end);
    }

    public void refresh() {
        strip.notifyDataSetChanged();
    }

    /** Builds a calendar into the HorizontalCalendarViewArrow with the given id. */
    public static class Builder {
        final Activity activity;
        final int viewId;
        final DateStrip strip = new DateStrip();
        /**
         * start and end both default to the moment the builder is created, and they stay that way
         * unless setRange is called.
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

        /**
         * Forwarded to the strip at once, not at build time.
         */
        public Builder setVisibleDayCount(int count) {
            strip.setVisibleItems(count);
            return this;
        }

        public Builder setUnit(CalendarUnit unit) {
            return this;
        }

        public Builder setSelectedDate(Calendar date) {
            selected = date;
            return this;
        }

        public Builder setDisabledPredicate(HorizontalCalendarArrowPredicate predicate) {
            // Turns the predicate into a function that gives the range's text colour for matching
            // days and null for the rest; getRange is read each time a day matches.
            strip.setDisabled(date -> predicate.matches(date) ? predicate.getRange().getTextColor() : null);
            return this;
        }

        public CalendarConfig configure() {
            return new CalendarConfig(this);
        }

        public HorizontalCalendarAdapter build() {
            return new HorizontalCalendarAdapter(this);
        }
    }
}
