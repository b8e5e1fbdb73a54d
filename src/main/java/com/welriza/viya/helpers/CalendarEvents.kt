/*
 * Adds an event with a 15-minute reminder to the device calendar through the CalendarContract
 * provider. createEvent checks the calendar permission. insertIntoPrimaryCalendar picks a calendar
 * id from the visible primary calendars, or from any visible calendar if there is no primary one.
 * insertEvent writes the event row and then a reminder row linked to it. A failed permission
 * check, calendar lookup or insert yields null, and that null is passed back to the caller.
 */
package com.welriza.viya.helpers

import android.content.ContentResolver
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.welriza.viya.core.application.ViyaApp
import com.tt.util.horizontalcalendar.model.CalendarEvent
import com.tt.util.permission.PermissionUtil
import com.wasl.viya.app.R
import java.util.TimeZone

object CalendarEvents {

    @JvmStatic
    fun createEvent(eventDataModel: CalendarEvent): Uri? {
        // Without calendar permission nothing is queried or written, and the caller gets null.
        if (PermissionUtil.hasCalendarPermission(eventDataModel.context)) {
            return insertIntoPrimaryCalendar(eventDataModel)
        }
        return null
    }

    fun insertIntoPrimaryCalendar(eventDataModel: CalendarEvent): Uri? {
        // The run block's last expression, either the insertEvent result or null, becomes
        // eventUri; view, title, startTime and endTime all come from eventDataModel.
        val eventUri: Uri? = eventDataModel.run {
            val context = view.context

            val projection = arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
            )
            val cr = context.contentResolver
            var mCursor: Cursor
            val permissionCheck = ContextCompat.checkSelfPermission(
                ViyaApp.getActivityContext(),
                android.Manifest.permission.READ_CALENDAR
            )
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // requestPermissions only shows the prompt and returns at once, so the query below
                // runs in this same call whatever the user answers; 302 is the request code passed
                // back to the activity's result callback.
                ActivityCompat.requestPermissions(
                    ViyaApp.getActivityContext(),
                    arrayOf(android.Manifest.permission.READ_CALENDAR),
                    302
                )
            }

            // Rows come sorted by _ID ascending, which decides which id the loop below keeps.
            mCursor = cr.query(
                CalendarContract.Calendars.CONTENT_URI,
                projection,
                CalendarContract.Calendars.VISIBLE + " = 1 AND " + CalendarContract.Calendars.IS_PRIMARY + "=1",
                null,
                CalendarContract.Calendars._ID + " ASC"
            )!!

            // Fall back to any visible calendar when there is no primary one
            if (mCursor.count <= 0) {
                mCursor.close()
                mCursor = cr.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    projection,
                    CalendarContract.Calendars.VISIBLE + " = 1",
                    null,
                    CalendarContract.Calendars._ID + " ASC"
                )!!
            }
            if (mCursor.moveToFirst()) {
                val calCount = mCursor.count
                val calIDs = arrayOfNulls<String>(calCount)
                val idCol = mCursor.getColumnIndex(projection[0])
                var calId: String
                // After the loop calId holds the last row's id, which is the highest _ID; with
                // calendars 1 and 3 the event goes to calendar 3.
                do {
                    calId = mCursor.getString(idCol)
                } while (mCursor.moveToNext())
                mCursor.close()
                if (calCount > 0) {
                    insertEvent(calId.toInt(), cr, title, startTime, endTime)
                } else {
                    val errorMessage = ViyaApp.getAppContext().getString(R.string.calendar_error_msg)
                    UiHelper.showErrorDialogSafely(view, errorMessage , ViyaApp.getActivityContext().resources.getString(R.string.add_event_to_calender))
                    null
                }
            } else {
                // No visible calendar exists, so the cursor is closed and the result is null.
                mCursor.close()
                null
            }
        }
        return eventUri
    }

    fun insertEvent(
        calId: Int,
        cr: ContentResolver,
        Title: String?,
        StartTime: Long,
        EndTime: Long
    ): Uri? {
        // DTSTART and DTEND are epoch milliseconds, and the event is tagged with the device's
        // default time zone id.
        val event = ContentValues()
        event.put(CalendarContract.Events.CALENDAR_ID, calId)
        event.put(CalendarContract.Events.TITLE, Title)
        event.put(CalendarContract.Events.DTSTART, StartTime)
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        event.put(CalendarContract.Events.DTEND, EndTime)
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        // Insert event
        var uri = cr.insert(Uri.parse("content://com.android.calendar/events"), event)

        // add reminder
        if (uri != null) {
            // The inserted event Uri ends with the new row id, which ties the reminder to that
            // event.
            val eventId = uri.lastPathSegment!!.toLong()
            val minuteBefore = 15

            val reminders = ContentValues()
            reminders.put("event_id", eventId)
            // Method 1 is the alert method, so the reminder fires 15 minutes before DTSTART.
            reminders.put("method", 1)
            reminders.put("minutes", minuteBefore)

            uri = cr.insert(Uri.parse("content://com.android.calendar/reminders"), reminders)
        }

        // After a successful event insert this is the reminder Uri, not the event Uri; it is null
        // if the event insert failed.
        return uri
    }
}
