/*
 * Stores four text views of a list row as public final fields. valueOne to valueFour take textA to
 * textD in order, and the LinearLayout argument is not kept.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ListTextBinding extends ViewDataBinding {
    public final RPTextView valueOne;
    public final RPTextView valueTwo;
    public final RPTextView valueThree;
    public final RPTextView valueFour;

    protected ListTextBinding(Object component, View view, int viewCount
            , LinearLayout linTimeRange
            , RPTextView textA
            , RPTextView textB
            , RPTextView textC
            , RPTextView textD) {
        super(component, view, viewCount);
        this.valueOne = textA;
        this.valueTwo = textB;
        this.valueThree = textC;
        this.valueFour = textD;
    }
}
