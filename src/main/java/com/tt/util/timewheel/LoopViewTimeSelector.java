package com.tt.util.timewheel;

import android.content.Context;
import android.util.AttributeSet;

/** The time wheel as the booking screens' hour, minute and AM/PM selectors use it. */
public class LoopViewTimeSelector extends LoopView {
    public LoopViewTimeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
