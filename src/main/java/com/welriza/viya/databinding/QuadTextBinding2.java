/*
 * Holds four text views as public final fields. firstText is titleText, secondText courseName,
 * thirdText courseDate and fourthText bookingDate, so the generic field names follow argument
 * position.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class QuadTextBinding2 extends ViewDataBinding {

    public final RPTextView firstText;
    public final RPTextView secondText;
    public final RPTextView thirdText;
    public final RPTextView fourthText;

    protected QuadTextBinding2(Object component, View view, int viewCount, RPTextView titleText, RPTextView courseName, RPTextView courseDate, RPTextView bookingDate) {
        super(component, view, viewCount);
        this.firstText = titleText;
        this.secondText = courseName;
        this.thirdText = courseDate;
        this.fourthText = bookingDate;
    }
}
