/*
 * Holds the rows of a details block. Each row has a label and a value text view inside a
 * LinearLayout, and plain View fields sit between the rows. The constructor takes every view
 * positionally and stores it in the field of the same name. Callers read and fill the rows through
 * these public final fields.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The other-details block of a pass: visits, monthly and weekly rows.
 */
public abstract class LinearGroupBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView lableVisits;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView lableWeekly;
    /**
     * layoutMonthly, layoutWeekly and llVisitsLayout are the row containers, while tvMonthly,
     * tvVisits and tvWeekly are the value texts inside them.
     */
    @NonNull
    public final android.widget.LinearLayout layoutMonthly;
    @NonNull
    public final android.widget.LinearLayout layoutWeekly;
    @NonNull
    public final android.widget.LinearLayout llVisitsLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView otherDetailsHead;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView tvMonthly;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView tvVisits;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView tvWeekly;
    /**
     * view1 and view3 are untyped View fields, so any view subclass is accepted for them.
     */
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view3;

    /**
     * Arguments come in the alphabetical order of the field names (the views' ids).
     */
    protected LinearGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 com.welriza.viya.core.uiwidget.RPTextView lableVisits,
                                 com.welriza.viya.core.uiwidget.RPTextView lableWeekly,
                                 android.widget.LinearLayout layoutMonthly,
                                 android.widget.LinearLayout layoutWeekly,
                                 android.widget.LinearLayout llVisitsLayout,
                                 com.welriza.viya.core.uiwidget.RPTextView otherDetailsHead,
                                 com.welriza.viya.core.uiwidget.RPTextView tvMonthly,
                                 com.welriza.viya.core.uiwidget.RPTextView tvVisits,
                                 com.welriza.viya.core.uiwidget.RPTextView tvWeekly,
                                 android.view.View view1,
                                 android.view.View view3) {
        // Only the root and local field count go to ViewDataBinding; the views are kept by this
        // class alone.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, so no view is renamed here, unlike most
        // bindings in this package. Many neighbouring parameters share RPTextView or LinearLayout,
        // so a swapped call still compiles. For example, exchanging tvMonthly and tvVisits makes
        // the monthly row show the visits value.
        this.lableVisits = lableVisits;
        this.lableWeekly = lableWeekly;
        this.layoutMonthly = layoutMonthly;
        this.layoutWeekly = layoutWeekly;
        this.llVisitsLayout = llVisitsLayout;
        this.otherDetailsHead = otherDetailsHead;
        this.tvMonthly = tvMonthly;
        this.tvVisits = tvVisits;
        this.tvWeekly = tvWeekly;
        this.view1 = view1;
        this.view3 = view3;
    }
}
