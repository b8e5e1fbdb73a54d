package com.tt.util.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The view a HorizontalCalendar draws its strip of dates into. */
public class HorizontalCalendarView extends RecyclerView {
    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
