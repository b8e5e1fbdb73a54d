/*
 * Static helper that opens a date picker whose latest selectable date is fifteen years before
 * today. It hands the chosen date to the listener as text in "dd MMM yyyy" form, for example "05
 * Mar 2001"; a null listener makes the selection a no-op.
 */
package com.welriza.viya.util.alertDialog;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateOfBirthDialog {
    public static void showDatePicker(Context context, DateActionListener dateActionListener) {
        Calendar myCalendar = Calendar.getInstance();

        // myCalendar supplies the picker's starting values and is then overwritten by the
        // listener; monthOfYear is zero-based like Calendar.MONTH, so it is set without
        // adjustment.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            // Update date
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Format date
            String myFormat = "dd MMM yyyy";
            // Locale.ENGLISH keeps the month abbreviation in English whatever the device language;
            // picking 5 March 2001 yields "05 Mar 2001".
            SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.ENGLISH);

            // Callback for date selection
            if (dateActionListener != null) {
                dateActionListener.onDateSelected(dateFormat.format(myCalendar.getTime()));
            }
        };

        // Show date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        // Set max date to 15 years ago from today
        Calendar maxDate = Calendar.getInstance();
        // Subtracting 15 years from now means any day after the same date 15 years back cannot be
        // selected.
        maxDate.add(Calendar.YEAR, -15);
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis()); // Set max date

        datePickerDialog.show();
    }

    public interface DateActionListener {
        void onDateSelected(String date);
    }
}
