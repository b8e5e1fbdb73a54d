/*
 * Acts as the adapter behind both date strips. setRange fills dates by stepping field (a day or a
 * month) from start to end, and keeps the prior selection if its date is still in range. select
 * moves selectedPosition, rebinds every cell and may call OnSelect. Each cell is three TextViews,
 * built in code. Their text, visibility and colour come from the per-line arrays formats, shown,
 * normalColors and selectedColors. HorizontalCalendar's builder and config write into these arrays
 * directly.
 */
package com.tt.util.horizontalcalendar;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The strip of dates both horizontal calendars show: one cell (month, day, weekday lines) per day or
 * per month between two dates, one of them selected. Cells a predicate disables take its colour and
 * ignore taps.
 */
public class DateStrip extends RecyclerView.Adapter<DateStrip.Cell> {
    public interface OnSelect {
        void onSelect(Calendar date, int position, boolean reselected);
    }

    public interface Disabled {
        /** The text colour of a disabled date, or null when the date can be picked. */
        Integer colorOf(Calendar date);
    }

    /**
     * Holds one cloned Calendar per cell, so later changes to the caller's start date do not move
     * the strip.
     */
    final List<Calendar> dates = new ArrayList<>();
    /**
     * Calendar.DATE steps one day per cell and Calendar.MONTH one month. The value also decides
     * how after and positionOf compare dates.
     */
    int field = Calendar.DATE;
    /**
     * Sets cell width to the strip width divided by this count, e.g. 1080 / 5 = 216 px. It must be
     * above zero.
     */
    int visibleItems = 5;
    final String[] formats = {"MMM", "dd", "EEE"};
    final boolean[] shown = {true, true, true};
    final int[] normalColors = {Color.DKGRAY, Color.DKGRAY, Color.DKGRAY};
    final int[] selectedColors = {Color.BLUE, Color.BLUE, Color.BLUE};
    /**
     * -1 means nothing is selected.
     */
    int selectedPosition = -1;
    Disabled disabled;
    OnSelect onSelect;

    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    public void setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
    }

    public void setDisabled(Disabled disabled) {
        this.disabled = disabled;
    }

    /** line: 0 month, 1 day, 2 weekday. */
    public void setFormat(int line, String format) {
        // Any index other than 0, 1 or 2 throws ArrayIndexOutOfBoundsException.
        formats[line] = format;
    }

    public void setShown(int line, boolean visible) {
        shown[line] = visible;
    }

    public void setColors(int line, int normal, int selected) {
        normalColors[line] = normal;
        selectedColors[line] = selected;
    }

    public Calendar positionDate(int position) {
        return dates.get(position);
    }

    public void setRange(Calendar start, Calendar end) {
        // Read before the list is cleared, so the same date can be selected again in the new
        // range.
        Calendar selected = getSelectedDate();
        dates.clear();
        // Works on a clone, so start stays untouched while date walks forward.
        Calendar date = (Calendar) start.clone();
        // The end is included: four days from the 30th of one month to the 2nd of the next, in a
        // 31-day month, give four cells. A start after the end adds none.
        while (!after(date, end)) {
            dates.add((Calendar) date.clone());
            date.add(field, 1);
        }
        // The old selection is matched by date, not by position. It drops to -1 when the new range
        // lacks that date.
        selectedPosition = selected == null ? -1 : positionOf(selected);
        notifyDataSetChanged();
    }

    private boolean after(Calendar date, Calendar end) {
        // Compares the year first, then the month or the day of year, so the time of day never
        // counts. For example, day 365 of one year against an end on day 1 of the next: the years
        // differ, so the result is false.
        if (date.get(Calendar.YEAR) != end.get(Calendar.YEAR)) return date.get(Calendar.YEAR) > end.get(Calendar.YEAR);
        if (field == Calendar.MONTH) return date.get(Calendar.MONTH) > end.get(Calendar.MONTH);
        return date.get(Calendar.DAY_OF_YEAR) > end.get(Calendar.DAY_OF_YEAR);
    }

    public int positionOf(Calendar date) {
        for (int i = 0; i < dates.size(); i++) {
            Calendar d = dates.get(i);
            // Matches by year and month, and also by day of month unless the strip steps by
            // months. A month strip therefore finds any day of the month.
            boolean sameMonth = d.get(Calendar.YEAR) == date.get(Calendar.YEAR) && d.get(Calendar.MONTH) == date.get(Calendar.MONTH);
            if (sameMonth && (field == Calendar.MONTH || d.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH))) return i;
        }
        return -1;
    }

    public Calendar getSelectedDate() {
        // Null for -1 or for any index past the list.
        return selectedPosition < 0 || selectedPosition >= dates.size() ? null : dates.get(selectedPosition);
    }

    /** Selects the cell at position and, when notify is set, tells the listener (a reselection when it was selected already). */
    public void select(int position, boolean notify) {
        // Ignores invalid positions, including -1, which getAdapterPosition returns while a cell
        // is detached.
        if (position < 0 || position >= dates.size()) return;
        // Compared before overwriting, so tapping the selected cell reports reselected as true.
        boolean reselected = position == selectedPosition;
        selectedPosition = position;
        // Rebinds everything because both the old and the new selected cells change colour.
        notifyDataSetChanged();
        if (notify && onSelect != null) onSelect.onSelect(dates.get(position), position, reselected);
    }

    @NonNull
    @Override
    public Cell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // The layout manager knows the strip's width while the strip is still being measured (parent.getWidth() is 0 then).
        int stripWidth = ((RecyclerView) parent).getLayoutManager().getWidth();
        // Uses WRAP_CONTENT while the width is still 0. The width is fixed when the cell is
        // created, so existing cells keep theirs after setVisibleItems.
        int width = stripWidth > 0 ? stripWidth / visibleItems : ViewGroup.LayoutParams.WRAP_CONTENT;
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Lines are added as month, day, weekday. onBindViewHolder reads them back by child index.
        for (int i = 0; i < 3; i++) {
            TextView line = new TextView(parent.getContext());
            line.setGravity(Gravity.CENTER);
            cell.addView(line);
        }
        return new Cell(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull Cell cell, int position) {
        Calendar date = dates.get(position);
        // A non-null colour marks the date disabled and overrides both the normal and the selected
        // colours.
        Integer disabledColor = disabled == null ? null : disabled.colorOf(date);
        LinearLayout view = (LinearLayout) cell.itemView;
        for (int i = 0; i < 3; i++) {
            TextView line = (TextView) view.getChildAt(i);
            line.setText(DateFormat.format(formats[i], date));
            line.setVisibility(shown[i] ? android.view.View.VISIBLE : android.view.View.GONE);
            line.setTextColor(disabledColor != null ? disabledColor : position == selectedPosition ? selectedColors[i] : normalColors[i]);
        }
        // Disabled cells get no click listener. The position is read at click time because the
        // bound position may have moved.
        view.setOnClickListener(disabledColor != null ? null : v -> select(cell.getAdapterPosition(), true));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    static class Cell extends RecyclerView.ViewHolder {
        Cell(LinearLayout view) {
            super(view);
        }
    }
}
