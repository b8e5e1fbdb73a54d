/*
 * Holds final references to the views of a tee-time calendar and scheduling screen. These include
 * two HorizontalCalendarViews, hour and minute LoopView wheels, three RecyclerViews, progress
 * bars, a shimmer, a ViewPager and four nested bindings. The constructor stores each kept view
 * argument once under its own name, then again under second names, so up to three fields point to
 * one view object. Two pairs of protected model fields, each a CartViewModel2 and a
 * TeeTimeBookingViewModel2, are not set by the constructor. Filling them is left to the concrete
 * subclass that implements setCartPresenter and setCartModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.CartViewModel2;
import com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel2;
import com.tt.util.horizontalcalendar.HorizontalCalendarView;
import com.tt.util.timewheel.LoopView;

public abstract class CalendarScheduleBinding extends ViewDataBinding {
  /**
   * Nested binding whose object is also stored as toolbarLayout and membershipRenewBottomsheet.
   * Any of the three names reaches the same views.
   */
  public final MembershipRenewBottomsheetBinding buttonPanel;

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final HorizontalCalendarView startCalendar;

  public final HorizontalCalendarView endCalendar;

  public final RPTextView monthText;

  /**
   * The same ConstraintLayout is also stored as modifyContainer.
   */
  public final ConstraintLayout calendarContainer;

  /**
   * The same ConstraintLayout is also stored as errorContainer. Showing or hiding one name changes
   * the other.
   */
  public final ConstraintLayout timeContainer;

  public final SingleTextBinding3 emptyState;

  /**
   * Also stored as loadingProgress, so both names toggle one ProgressBar.
   */
  public final ProgressBar loadingBar;

  public final ConstraintLayout contentContainer;

  /**
   * Also stored as sliderContainer.
   */
  public final FrameLayout overlayFrame;

  public final RecyclerView itemList;

  public final ProgressBar pagingProgress;

  /**
   * The hour wheel; minuteWheel is the second LoopView, and the two are separate objects.
   */
  public final LoopView hourWheel;

  public final ImageLabelBinding bottomBar;

  /**
   * Also stored as renewalBar and membershipContainer. Hiding any of the three names hides this
   * one LinearLayout.
   */
  public final LinearLayout centerSection;

  public final LinearLayout rightPanel;

  public final RelativeLayout leftSection;

  public final RelativeLayout rightSection;

  public final LinearLayout footerPanel;

  public final LoopView minuteWheel;

  /**
   * Nested binding also stored as modifyLayout.
   */
  public final ConstraintTextBinding summaryBlock;

  public final RecyclerView dayList;

  public final RecyclerView slotList;

  public final NestedScrollView scrollArea;

  public final View divider;

  public final FrameLayout badgeFrame;

  public final LinearLayout actionRow;

  public final RPTextView actionText;

  public final ProgressBar refreshBar;

  /**
   * Also stored as loadingOverlay.
   */
  public final FrameLayout emptyFrame;

  public final View separator;

  public final ShimmerFrameLayout shimmerView;

  public final ImageView iconImage;

  public final RPTextView footnoteText;

  public final LinearLayout footnoteRow;

  public final ListScreenBinding errorBlock;

  public final View overlayView;

  public final ViewPager pager;

  /**
   * Also stored as loadingMessage, so text set through either name replaces what the other showed.
   */
  public final RPTextView bannerText;

  /**
   * The names the tee-time screens read some of these views by: the renewal sheet include and its
   * container, the click-blocking overlay and the loading message.
   */
  public final MembershipRenewBottomsheetBinding toolbarLayout;

  public final LinearLayout renewalBar;

  public final FrameLayout loadingOverlay;

  public final RPTextView loadingMessage;

  /**
   * The names the mapper's FindAvailabilityMemberLayoutBinding reads these views and models by.
   */
  public final ConstraintTextBinding modifyLayout;

  public final MembershipRenewBottomsheetBinding membershipRenewBottomsheet;

  public final ConstraintLayout errorContainer;

  public final ProgressBar loadingProgress;

  public final ConstraintLayout modifyContainer;

  public final FrameLayout sliderContainer;

  public final LinearLayout membershipContainer;

  /**
   * cartPresenter and mCartPresenter are two separate fields of one type, as are cartModel and
   * mCartModel. The constructor sets none of them, so each stays null until a subclass assigns it.
   */
  protected CartViewModel2 cartPresenter;

  protected TeeTimeBookingViewModel2 cartModel;

  protected CartViewModel2 mCartPresenter;

  protected TeeTimeBookingViewModel2 mCartModel;

  /**
   * Arguments bind by position, and many share a type: RecyclerViews, ProgressBars and
   * RPTextViews. Putting two of the same type in the wrong order compiles but wires the wrong
   * view. Because every view field is final, the second names cannot later be pointed at a
   * different view.
   */
  protected CalendarScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MembershipRenewBottomsheetBinding buttonPanel, RPTextView eyebrowText, RPTextView titleText,
      RPTextView subtitleText, HorizontalCalendarView startCalendar,
      HorizontalCalendarView endCalendar, RPTextView monthText,
      ConstraintLayout calendarContainer, ConstraintLayout timeContainer,
      SingleTextBinding3 emptyState, ProgressBar loadingBar, ConstraintLayout contentContainer,
      FrameLayout overlayFrame, RecyclerView itemList, ProgressBar pagingProgress, LoopView hourWheel,
      ImageLabelBinding bottomBar, LinearLayout centerSection, LinearLayout rightPanel,
      RelativeLayout leftSection, RelativeLayout rightSection, LinearLayout footerPanel,
      LoopView minuteWheel, ConstraintTextBinding summaryBlock, LinearLayout summaryRow,
      RecyclerView dayList, RecyclerView slotList, NestedScrollView scrollArea, View divider,
      FrameLayout badgeFrame, LinearLayout badgeRow, LinearLayout actionRow, RPTextView headingText,
      RPTextView actionText, ProgressBar refreshBar, FrameLayout emptyFrame, View separator,
      ShimmerFrameLayout shimmerView, RPTextView hintText, RPTextView noteText, ImageView iconImage,
      RPTextView footnoteText, LinearLayout footnoteRow, ListScreenBinding errorBlock,
      View overlayView, ViewPager pager, RPTextView bannerText) {
    // The base binding must be built before any field is written.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPanel = buttonPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.startCalendar = startCalendar;
    this.endCalendar = endCalendar;
    this.monthText = monthText;
    this.calendarContainer = calendarContainer;
    this.timeContainer = timeContainer;
    this.emptyState = emptyState;
    this.loadingBar = loadingBar;
    this.contentContainer = contentContainer;
    this.overlayFrame = overlayFrame;
    this.itemList = itemList;
    this.pagingProgress = pagingProgress;
    this.hourWheel = hourWheel;
    this.bottomBar = bottomBar;
    this.centerSection = centerSection;
    this.rightPanel = rightPanel;
    this.leftSection = leftSection;
    this.rightSection = rightSection;
    this.footerPanel = footerPanel;
    this.minuteWheel = minuteWheel;
    this.summaryBlock = summaryBlock;
    this.dayList = dayList;
    this.slotList = slotList;
    this.scrollArea = scrollArea;
    this.divider = divider;
    this.badgeFrame = badgeFrame;
    this.actionRow = actionRow;
    this.actionText = actionText;
    this.refreshBar = refreshBar;
    this.emptyFrame = emptyFrame;
    this.separator = separator;
    this.shimmerView = shimmerView;
    this.iconImage = iconImage;
    this.footnoteText = footnoteText;
    this.footnoteRow = footnoteRow;
    this.errorBlock = errorBlock;
    this.overlayView = overlayView;
    this.pager = pager;
    this.bannerText = bannerText;
    // Second names are assigned only after all primary fields, from the same arguments.
    // buttonPanel feeds three fields and centerSection feeds renewalBar and membershipContainer.
    this.toolbarLayout = buttonPanel;
    this.renewalBar = centerSection;
    this.loadingOverlay = emptyFrame;
    this.loadingMessage = bannerText;
    this.modifyLayout = summaryBlock;
    this.membershipRenewBottomsheet = buttonPanel;
    // errorContainer and modifyContainer reuse timeContainer and calendarContainer. An error or
    // modify state shown through them changes those same layouts.
    this.errorContainer = timeContainer;
    this.loadingProgress = loadingBar;
    this.modifyContainer = calendarContainer;
    this.sliderContainer = overlayFrame;
    this.membershipContainer = centerSection;
  }

  /**
   * Abstract: each concrete subclass decides where the presenter is stored and what it rebinds.
   */
  public abstract void setCartPresenter(CartViewModel2 cartPresenter);

  /**
   * Abstract like setCartPresenter. The booking model's storage is left to the implementing
   * subclass.
   */
  public abstract void setCartModel(TeeTimeBookingViewModel2 cartModel);
}
