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

/**
 * Abstract view holder for the calendar screen. A concrete subclass supplies the views in
 * constructor order and implements the two setters.
 */
public abstract class CalendarBinding extends ViewDataBinding {

  public final RPTextView tvMonth;

  public final HorizontalCalendarViewArrow calendarView;

  public final RPTextView tvYear;

  public final ImageView previousImage;

  public final RecyclerView dayRecyclerView;

  public final ProgressBar progressBar;

  public final ImageView nextImage;

  public final ImageView filterImage;

  public final ImageView closeImage;

  public final RelativeLayout leftLayout;

  public final RelativeLayout rightLayout;

  public final ConstraintLayout contentLayout;

  public final RecyclerView slotRecyclerView;

  public final ConstraintLayout bottomLayout;

  public final ConstraintTextBinding headerLayout;

  public final RPTextView startText;

  public final RPTextView endText;

  public final ConstraintLayout footerLayout;

  public final ConstraintTextBinding footerTextLayout;

  public final ProgressBar loadingBar;

  public final FrameLayout frameContainer;

  public final ConstraintLayout emptyLayout;

  public final RPTextView confirmText;

  public final ListScreenBinding toolbarLayout;

  public final RPTextView timeText;

  public final RPTextView selectedDateText;

  public final RPTextView selectedSlotText;

  /**
   * Backing fields for the two layout variables. Only the abstract setters below are declared to
   * write them.
   */
  protected TransactionViewModel mSelectedSlot;

  protected TeeTimeViewModel2 mSelectedDate;

  /**
   * Arguments are positional, so a subclass must pass views in exactly this order. Swapping two
   * arguments of the same type compiles but wires the wrong view.
   */
  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView tvMonth, HorizontalCalendarViewArrow calendarView,
      HorizontalCalendarView horizontalCalenterView, ConstraintLayout content, RPTextView tvYear,
      ImageView previousImage, RecyclerView dayRecyclerView, ProgressBar progressBar,
      ImageView nextImage, ImageView filterImage, ImageView closeImage, RelativeLayout leftLayout,
      RelativeLayout rightLayout, ConstraintLayout contentLayout, RecyclerView slotRecyclerView,
      ConstraintLayout bottomLayout, ConstraintTextBinding headerLayout, LinearLayout messageLayout,
      RPTextView startText, RPTextView endText, ConstraintLayout footerLayout,
      ConstraintTextBinding footerTextLayout, ProgressBar loadingBar,
      FrameLayout recyclerContainer, RPTextView noSlotsText, ConstraintLayout emptyLayout,
      RPTextView confirmText, ListScreenBinding toolbarLayout, RPTextView timeText,
      RPTextView selectedDateText, RPTextView selectedSlotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMonth = tvMonth;
    this.calendarView = calendarView;
    this.tvYear = tvYear;
    this.previousImage = previousImage;
    this.dayRecyclerView = dayRecyclerView;
    this.progressBar = progressBar;
    this.nextImage = nextImage;
    this.filterImage = filterImage;
    this.closeImage = closeImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.contentLayout = contentLayout;
    this.slotRecyclerView = slotRecyclerView;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.startText = startText;
    this.endText = endText;
    this.footerLayout = footerLayout;
    this.footerTextLayout = footerTextLayout;
    this.loadingBar = loadingBar;
    // The frameContainer field receives the recyclerContainer argument. Every other stored field
    // takes the argument of the same name.
    this.frameContainer = recyclerContainer;
    this.emptyLayout = emptyLayout;
    this.confirmText = confirmText;
    this.toolbarLayout = toolbarLayout;
    this.timeText = timeText;
    this.selectedDateText = selectedDateText;
    this.selectedSlotText = selectedSlotText;
  }

  /**
   * The subclass implements this to store the slot in mSelectedSlot.
   */
  public abstract void setSelectedSlot(TransactionViewModel selectedSlot);

  /**
   * The subclass implements this to store the date in mSelectedDate.
   */
  public abstract void setSelectedDate(TeeTimeViewModel2 selectedDate);
}
