package com.tt.util.horizontalcalenderarrow.model;

import android.graphics.drawable.Drawable;

/** How a disabled day looks. */
public class CalendarRange {
    private final int textColor;

    /** The background is not drawn: the strip shows a disabled day by its text colour only. */
    public CalendarRange(int textColor, Drawable background) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
