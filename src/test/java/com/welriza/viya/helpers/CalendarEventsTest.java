/*
 * Checks, under Robolectric with a plain Application, that CalendarEvents.createEvent returns null
 * for a fully filled CalendarEvent when nothing in the test grants the calendar permission.
 */
package com.welriza.viya.helpers;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.tt.util.horizontalcalendar.model.CalendarEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Adding a booking to the device calendar needs the calendar permission: without it nothing is inserted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarEventsTest {

    @Test
    public void withoutCalendarPermissionNoEventIsInserted() {
        Application app = RuntimeEnvironment.getApplication();
        CalendarEvent event = new CalendarEvent();
        event.setView(new View(app));
        event.setContext(app);
        event.setTitle("Tee time at the golf club");
        event.setStartTime(1_800_000_000_000L);
        // The end lies 14,400,000 ms, four hours, after the start.
        event.setEndTime(1_800_014_400_000L);
        // A null return is what the test takes as no event inserted.
        assertNull(CalendarEvents.createEvent(event));
    }
}
