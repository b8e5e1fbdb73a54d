/*
 * Holds the data for one device calendar entry. Every field is nullable, and the getters and
 * setters store and return values without checks. The times are boxed Longs, so an unset time
 * reads as null, and unboxing it throws.
 */
package com.tt.util.horizontalcalendar.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** An event to put into the device calendar: the screen it comes from, its title and its time span (epoch ms). */
public class CalendarEvent {
    private View view;
    private Context context;
    private String title;
    private Long startTime;
    private Long endTime;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        // Stores the activity as the context and replaces whatever setContext stored. getContext
        // returns it.
        this.context = activity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
