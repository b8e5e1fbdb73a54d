/*
 * Declares the abstract base binding for a screen built from two horizontal calendar views, two
 * RecyclerViews, two progress bars, a loading FrameLayout and many text and layout views,
 * thirty-one public final references in all. Three of them are bindings of included layouts rather
 * than views: modifyBookingDetails, courseDetails and toolbar. Besides the views, it keeps two
 * layout variables and a click listener. The constructor passes the component, root and local
 * field count to ViewDataBinding and then assigns each argument to the field of the same name.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2;
import com.welriza.viya.teetime.viewmodel.TransactionViewModel;
import com.tt.util.horizontalcalendar.HorizontalCalendarView;
import com.tt.util.horizontalcalenderarrow.HorizontalCalendarViewArrow;

public abstract class CalendarBinding extends ViewDataBinding {
  public final RPTextView tvMonth;
  /**
   * calendarView is the arrow variant, HorizontalCalendarViewArrow, while calendarViewMonth is the
   * plain HorizontalCalendarView.
   */
  public final HorizontalCalendarViewArrow calendarView;
  public final HorizontalCalendarView calendarViewMonth;
  public final ConstraintLayout optionsLayout;
  public final RPTextView tvYear;
  public final ImageView expandIcon;
  /**
   * rvTimeSlots and rvTeeTimes further down are separate lists, and each needs its own adapter and
   * layout manager.
   */
  public final RecyclerView rvTimeSlots;
  public final ProgressBar horizontalProgress;
  public final ImageView ivCourseImage;
  public final ImageView ivBackword;
  public final ImageView ivForward;
  public final RelativeLayout slotArrowBottom;
  public final RelativeLayout slotArrowTop;
  public final ConstraintLayout slotSection;
  public final RecyclerView rvTeeTimes;
  public final ConstraintLayout modifyBookingLayout;
  /**
   * This is the binding of an included layout, so its views are read through that binding's own
   * fields.
   */
  public final ConstraintTextBinding modifyBookingDetails;
  public final LinearLayout confirmSection;
  public final RPTextView tvCalendarMonth;
  public final RPTextView tvNoSlots;
  public final ConstraintLayout courseInfoLayout;
  /**
   * It has the same binding type as modifyBookingDetails but is a separate instance.
   */
  public final ConstraintTextBinding courseDetails;
  public final ProgressBar confirmProgress;
  public final FrameLayout loadingOverlay;
  public final RPTextView selectedText;
  public final ConstraintLayout slotArrowsLayout;
  public final RPTextView timeSlotError;
  /**
   * The toolbar is also an included layout's binding, not a View.
   */
  public final DotsToolbarLayoutBinding toolbar;
  public final RPTextView ivSlotUp;
  public final RPTextView ivSlotDown;
  public final RPTextView slotTimeText;

  /**
   * Backing fields for the two layout variables and the screen's click listener.
   */
  protected TransactionViewModel mSelectedSlot;
  protected TeeTimeViewModel2 mSelectedDate;
  protected View.OnClickListener mListener;

  /**
   * Arguments in the order of TimeSlotBinding's super call (fragment_member_confirm_time's views).
   */
  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView tvMonth,
      HorizontalCalendarViewArrow calendarView,
      HorizontalCalendarView calendarViewMonth,
      ConstraintLayout optionsLayout,
      RPTextView tvYear,
      ImageView expandIcon,
      RecyclerView rvTimeSlots,
      ProgressBar horizontalProgress,
      ImageView ivCourseImage,
      ImageView ivBackword,
      ImageView ivForward,
      RelativeLayout slotArrowBottom,
      RelativeLayout slotArrowTop,
      ConstraintLayout slotSection,
      RecyclerView rvTeeTimes,
      ConstraintLayout modifyBookingLayout,
      ConstraintTextBinding modifyBookingDetails,
      LinearLayout confirmSection,
      RPTextView tvCalendarMonth,
      RPTextView tvNoSlots,
      ConstraintLayout courseInfoLayout,
      ConstraintTextBinding courseDetails,
      ProgressBar confirmProgress,
      FrameLayout loadingOverlay,
      RPTextView selectedText,
      ConstraintLayout slotArrowsLayout,
      RPTextView timeSlotError,
      DotsToolbarLayoutBinding toolbar,
      RPTextView ivSlotUp,
      RPTextView ivSlotDown,
      RPTextView slotTimeText) {
    // localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by name from the parameters. If two RPTextView or two ImageView arguments
    // are swapped at the call site, the code still compiles and each view lands in the other's
    // field. Note that ivSlotUp and ivSlotDown are text views, not images.
    this.tvMonth = tvMonth;
    this.calendarView = calendarView;
    this.calendarViewMonth = calendarViewMonth;
    this.optionsLayout = optionsLayout;
    this.tvYear = tvYear;
    this.expandIcon = expandIcon;
    this.rvTimeSlots = rvTimeSlots;
    this.horizontalProgress = horizontalProgress;
    this.ivCourseImage = ivCourseImage;
    this.ivBackword = ivBackword;
    this.ivForward = ivForward;
    this.slotArrowBottom = slotArrowBottom;
    this.slotArrowTop = slotArrowTop;
    this.slotSection = slotSection;
    this.rvTeeTimes = rvTeeTimes;
    this.modifyBookingLayout = modifyBookingLayout;
    this.modifyBookingDetails = modifyBookingDetails;
    this.confirmSection = confirmSection;
    this.tvCalendarMonth = tvCalendarMonth;
    this.tvNoSlots = tvNoSlots;
    this.courseInfoLayout = courseInfoLayout;
    this.courseDetails = courseDetails;
    this.confirmProgress = confirmProgress;
    this.loadingOverlay = loadingOverlay;
    this.selectedText = selectedText;
    this.slotArrowsLayout = slotArrowsLayout;
    this.timeSlotError = timeSlotError;
    this.toolbar = toolbar;
    this.ivSlotUp = ivSlotUp;
    this.ivSlotDown = ivSlotDown;
    this.slotTimeText = slotTimeText;
  }

  /**
   * This only stores the listener; it calls neither notifyPropertyChanged nor requestRebind.
   */
  public void setListener(View.OnClickListener listener) {
    mListener = listener;
  }

  /**
   * It is abstract because this class keeps no dirty flags, so storing the slot and scheduling a
   * rebind fall to the implementation.
   */
  public abstract void setSelectedSlot(TransactionViewModel selectedSlot);

  /**
   * The date variable follows the same rule as setSelectedSlot.
   */
  public abstract void setSelectedDate(TeeTimeViewModel2 selectedDate);
}
