/*
 * Holds the views of a date and time picker screen that shows calendars, hour and minute wheels
 * and slot lists. A subclass calls the protected constructor with the inflated views. The
 * constructor copies them into public final fields whose names differ from the parameter names.
 * Callers then reach views through these fields and hand a TableAvailabilityViewModel to
 * setPresenter, which the subclass implements. getPresenter reads back the protected presenter
 * field.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.booking.TableAvailabilityViewModel;

/**
 * Abstract holder for the date and time picker layout. The view model is provided through
 * setPresenter.
 */
public abstract class DateTimePickerBinding extends ViewDataBinding {
    /**
     * Null until setPresenter is called.
     */
    @Bindable
    protected TableAvailabilityViewModel presenter;

    /**
     * The list of available slots, shown after an availability answer.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView availableSlotsRecyclerview;
    /**
     * Filled from the titleText argument, not from a parameter of the same name.
     */
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView availableTimeslotText;
    @NonNull
    public final android.widget.RelativeLayout backConstraint;
    /**
     * The binding of an included layout, not a view; its own views are reached through it.
     */
    @NonNull
    public final BackButtonBinding header;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView bookTableText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView endText;
    /**
     * Filled from startCalendar; calendarViewMonth below comes from endCalendar, an argument of
     * the same type.
     */
    @NonNull
    public final com.tt.util.horizontalcalendar.HorizontalCalendarView calendarViewDay;
    @NonNull
    public final com.tt.util.horizontalcalendar.HorizontalCalendarView calendarViewMonth;
    /**
     * hourLoopView comes from hourWheel and minLoopView from minuteWheel; both are LoopView, so
     * swapping them at the call site still compiles.
     */
    @NonNull
    public final com.tt.util.timewheel.LoopView hourLoopView;
    @NonNull
    public final com.tt.util.timewheel.LoopView minLoopView;
    /**
     * Filled from the dateList argument, a separate RecyclerView from the listView argument that
     * fills availableSlotsRecyclerview.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView numPeopleRecyclerview;
    @NonNull
    public final android.widget.ImageView outletImage;
    @NonNull
    public final androidx.core.widget.NestedScrollView parentScrollview;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.LinearLayout slotParentLayout;
    /**
     * Filled from the settings argument, the included settings bar binding.
     */
    @NonNull
    public final SettingsBinding2 toobar;
    /**
     * Filled from saveText, the last argument.
     */
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView btFindAvail;

    /**
     * Arguments are positional and several share a type: RPTextView, HorizontalCalendarView,
     * RecyclerView and LoopView. A swapped call still compiles but wires the wrong view. For
     * example, exchanging listView and dateList puts the people list in availableSlotsRecyclerview
     * and the slot list in numPeopleRecyclerview.
     */
    protected DateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listView, com.welriza.viya.core.uiwidget.RPTextView titleText, android.widget.RelativeLayout container, BackButtonBinding header, com.welriza.viya.core.uiwidget.RPTextView startText, com.welriza.viya.core.uiwidget.RPTextView endText, com.tt.util.horizontalcalendar.HorizontalCalendarView startCalendar, com.tt.util.horizontalcalendar.HorizontalCalendarView endCalendar, androidx.cardview.widget.CardView cardViewDate, com.welriza.viya.core.uiwidget.RPTextView timeSelectText, com.tt.util.timewheel.LoopView hourWheel, androidx.constraintlayout.widget.ConstraintLayout endTimeCard, com.tt.util.timewheel.LoopViewTimeSelector loopViewEndMM, com.tt.util.timewheel.LoopViewTimeSelector loopViewAmPm, com.tt.util.timewheel.LoopView minuteWheel, androidx.recyclerview.widget.RecyclerView dateList, com.welriza.viya.core.uiwidget.RPTextView hintText, android.widget.ImageView closeImage, androidx.core.widget.NestedScrollView scrollView, com.welriza.viya.core.uiwidget.RPTextView emptyText, com.welriza.viya.core.uiwidget.RPTextView errorMessage, android.widget.ProgressBar progressBar, android.widget.FrameLayout frameContainer, android.widget.LinearLayout linearContainer, SettingsBinding2 settings, com.welriza.viya.core.uiwidget.RPTextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableSlotsRecyclerview = listView;
        this.availableTimeslotText = titleText;
        this.backConstraint = container;
        this.header = header;
        this.bookTableText = startText;
        this.endText = endText;
        this.calendarViewDay = startCalendar;
        this.calendarViewMonth = endCalendar;
        this.hourLoopView = hourWheel;
        this.minLoopView = minuteWheel;
        this.numPeopleRecyclerview = dateList;
        this.outletImage = closeImage;
        this.parentScrollview = scrollView;
        this.progressBar = progressBar;
        this.frameContainer = frameContainer;
        this.slotParentLayout = linearContainer;
        this.toobar = settings;
        this.btFindAvail = saveText;
    }

    /**
     * getPresenter reads the presenter field, so it reflects this call only if the implementation
     * assigns that field.
     */
    public abstract void setPresenter(@Nullable TableAvailabilityViewModel presenter);

    @Nullable
    public TableAvailabilityViewModel getPresenter() {
        return presenter;
    }
}
