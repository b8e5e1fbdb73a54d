package com.tt.util.horizontalcalendar.model;

import android.graphics.drawable.Drawable;

/** How a disabled date looks. */
public class CalendarItemStyle {
    private final int textColor;

    /** The background is not drawn: the strip shows a disabled date by its text colour only. */
    public CalendarItemStyle(int textColor, Drawable background) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
