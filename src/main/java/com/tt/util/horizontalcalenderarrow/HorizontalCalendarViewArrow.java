package com.tt.util.horizontalcalenderarrow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The view a HorizontalCalendarAdapter draws its strip of days into; the screen's arrows scroll it. */
public class HorizontalCalendarViewArrow extends RecyclerView {
    public HorizontalCalendarViewArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
