/*
 * Draws a vertical picker wheel: a list of strings is laid onto a half-cylinder. The item between
 * two divider lines is painted in the centre colour and the rest in the outer colour. Touch moves
 * change scrollOffset directly, while flings and snaps run as tasks scheduled every 10 ms on a
 * single-thread executor. Each frame, onDraw turns startIndex plus scrollOffset into
 * selectedIndex. measureLayout needs both items and a measured size, so it runs from both
 * onMeasure and setItems. Scroll-state changes are reported to the scroll listener from onDraw,
 * and the selected listener is posted 200 ms after notifySelected.
 */
package com.tt.util.timewheel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tt.util.AttrIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Loop view.
 */
public class LoopView extends View {
  /**
   * 15 dp in pixels using the system density; for example, density 2 gives 30 px.
   */
  private static final int DEFAULT_TEXT_SIZE = (int) (Resources.getSystem().getDisplayMetrics().density * 15);
  /**
   * Width stretch applied to the centre paint and used by getTextX, so text is centred by its
   * stretched width.
   */
  private float textScaleX = 1.05f;
  Handler handler;
  private GestureDetector gestureDetector;
  OnItemSelectedListener selectedListener;
  OnItemScrollListener scrollListener;

  private ScheduledFuture<?> future;
  private Paint outerPaint, centerPaint, dividerPaint;

  int textSize;

  int outerColor;
  int centerColor;
  int dividerColor;

  float lineSpacing;
  boolean cyclic;

  /**
   * The two states start out different, so the first onDraw reports a change. State 0 is set when
   * a running task stops, 1 by setCurrentPosition, 2 by drags and flings, and 3 by smooth scrolls.
   */
  int lastScrollState = 0;
  int scrollState = 1;

  /**
   * Runs the fling and smooth-scroll tasks. It is shut down on detach and recreated on the next
   * attach.
   */
  ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

  private int paddingLeft;

  int viewWidth;
  int viewHeight;
  int itemHeight;
  int textHeight;

  int dividerTop;
  int dividerBottom;
  int centerY;
  int arcLength;
  private float lastTouchY;
  /**
   * Pixels moved away from startIndex; one item is lineSpacing * itemHeight, and positive values
   * move toward higher indexes.
   */
  int scrollOffset;
  /**
   * Distance the next SmoothScrollTask covers. A tap sets it in onTouchEvent, and smoothScrollTo
   * sets it when snapping.
   */
  private int pendingScrollOffset = 0;
  int startIndex;
  int selectedIndex;
  int itemOffset;
  int visibleCount;

  long lastDownTime = 0;
  /**
   * Keyed by slot 0 to visibleCount-1 and refilled on every frame.
   */
  Map<Integer, WheelItem> drawItems;
  List<WheelItem> items;
  private Rect textBounds = new Rect();

  private Context context;

  public LoopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Typeface font = Typeface.MONOSPACE;
    initAttributes(context, attrs);
  }

  /**
   * Repeats are ignored, and so is any change while message 2001 is queued on the handler. The old
   * state is kept so onDraw can report the transition.
   */
  private void setScrollState(int state) {
    if (state == this.scrollState || handler.hasMessages(2001)) {
      return;
    }
    lastScrollState = this.scrollState;
    this.scrollState = state;
  }

  /**
   * Centre and outer items are drawn at the same spot and differ only in paint; the caller's clip
   * decides which part of each shows.
   */
  private void drawCenterItem(Canvas canvas, int i) {
    canvas.drawText(drawItems.get(i).text, getTextX(drawItems.get(i).text, outerPaint, textBounds), getDrawingY(), centerPaint);
  }

  private void drawOuterItem(Canvas canvas, int i) {
    canvas.drawText(drawItems.get(i).text, getTextX(drawItems.get(i).text, outerPaint,textBounds), getDrawingY(), outerPaint);
  }

  /**
   * Centres text between paddingLeft and viewWidth, which already excludes the right padding. For
   * example, with viewWidth 500, paddingLeft 20 and a text width of 100, this returns
   * (500-20-100)/2+20 = 210.
   */
  private int getTextX(String text, Paint paint, Rect rect) {
    paint.getTextBounds(text, 0, text.length(), rect);
    int textWidth = (int) (rect.width() * textScaleX);
    return (viewWidth - paddingLeft - textWidth) / 2 + paddingLeft;
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    this.context = context;
    handler = new LoopHandler(this);
    gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
    gestureDetector.setIsLongpressEnabled(false);

    TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.wheelAttrs);

    if (ta != null) {
      textSize = ta.getInteger(AttrIds.textSize, DEFAULT_TEXT_SIZE);
      // An attribute value is treated as dp and converted to pixels; the default is already in
      // pixels.
      textSize = ta.hasValue(AttrIds.textSize) ? (int) (Resources.getSystem().getDisplayMetrics().density * textSize) : textSize;
      lineSpacing = ta.getFloat(AttrIds.lineSpacing, 1);
      centerColor = ta.getInteger(AttrIds.centerColor, 0xff313131);
      outerColor = ta.getInteger(AttrIds.outerColor, 0xffafafaf);
      dividerColor = ta.getInteger(AttrIds.dividerColor, 0xffc5c5c5);
      visibleCount = ta.getInteger(AttrIds.visibleCount, 9);
      // An even count is replaced by 9 so that one slot, visibleCount/2, sits exactly in the
      // middle.
      if (visibleCount % 2 == 0) {
        visibleCount = 9;
      }
      cyclic = ta.getBoolean(AttrIds.cyclic, true);

      // Styled attributes must be recycled once read.
      ta.recycle();
    }

    drawItems = new LinkedHashMap<>();
    scrollOffset = 0;
    startIndex = -1; // Only once in initialization.
  }

  /**
   * Baseline that centres the text in its row. For example, itemHeight 157 and textHeight 40 give
   * 157 - 58 = 99.
   */
  private int getDrawingY() {
    return itemHeight > textHeight ? (itemHeight - ((itemHeight - textHeight) / 2)) : itemHeight;
  }

  /**
   * Each paint is built once, from onMeasure. Colors and sizes set earlier through the setters
   * only change fields, and those fields are read here.
   */
  private void createPaints() {
    if (outerPaint == null) {
      outerPaint = new Paint();
      outerPaint.setColor(outerColor);
      outerPaint.setAntiAlias(true);
      outerPaint.setTextSize(textSize);
    }
    if (centerPaint == null) {
      centerPaint = new Paint();
      centerPaint.setColor(centerColor);
      centerPaint.setAntiAlias(true);
      centerPaint.setTextScaleX(textScaleX);
      centerPaint.setTextSize(textSize);
    }
    if (dividerPaint == null) {
      dividerPaint = new Paint();
      dividerPaint.setColor(dividerColor);
      dividerPaint.setAntiAlias(true);
    }
  }

  /**
   * For example, viewHeight 800 gives arcLength 1256, itemHeight 1256/8 = 157 with 9 visible items
   * and spacing 1, centerY 400, dividerTop 321 and dividerBottom 478.
   */
  private void measureLayout() {
    if (items == null || items.isEmpty()) {
      return;
    }
    viewWidth = getMeasuredWidth();
    viewHeight = getMeasuredHeight();
    // Returns until the view is measured. Because onMeasure calls createPaints first, centerPaint
    // exists whenever this point is passed.
    if (viewWidth == 0 || viewHeight == 0) {
      return;
    }
    paddingLeft = getPaddingLeft();
    int paddingRight = getPaddingRight();
    viewWidth -= paddingRight;

    // Text height comes from a fixed two-character sample, so every row shares one baseline
    // whatever its own text.
    centerPaint.getTextBounds("星期", 0, 2, textBounds);
    textHeight = textBounds.height();

    // Half the circumference of a circle whose diameter is viewHeight; the visibleCount-1 item
    // steps span this arc.
    arcLength = (int) (Math.PI * viewHeight / 2.0);
    itemHeight = (int) (arcLength / ((visibleCount - 1) * lineSpacing));

    centerY = viewHeight / 2;
    // Init first & last line Y position
    dividerTop = (int) ((viewHeight - lineSpacing * itemHeight) / 2.0f);
    dividerBottom = (int) ((viewHeight + lineSpacing * itemHeight) / 2.0f);
    // Init start index position.
    if (startIndex == -1) {
      if (cyclic) {
        // A cyclic wheel starts mid-list; for example, 7 items give index 4.
        startIndex = (items.size() + 1) / 2;
      } else {
        startIndex = 0;
      }
    }
  }

  /**
   * State 0 is reported only when a running task was cancelled; cancel(true) interrupts the task
   * thread.
   */
  public void stopScroll() {
    if (future != null && !future.isCancelled()) {
      future.cancel(true);
      future = null;
      setScrollState(0);
    }
  }

  /**
   * Build the text items list.
   *
   * @param textItems raw text items.
   * @return WheelItem list.
   */
  public List<WheelItem> buildItems(List<String> textItems) {
    List<WheelItem> items = new ArrayList<>();
    for (int i = 0; i < textItems.size(); i++) {
      items.add(new WheelItem(textItems.get(i)));
    }
    return items;
  }

  /**
   * @return The real selected item.
   */
  public final int getSelectedItem() {
    return selectedIndex;
  }

  /**
   * Does nothing without a listener; otherwise the task runs on the UI thread 200 ms later.
   */
  protected final void notifySelected() {
    if (null != selectedListener) {
      postDelayed(new ItemSelectedTask(this), 200L);
    }
  }

  /**
   * Fling the wheel with velocity.
   *
   * @param velocityY fling velocity.
   */
  protected final void startFling(float velocityY) {
    // Cancels any running task first, so only one scroll task is ever scheduled.
    stopScroll();
    future = executor.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 10, TimeUnit.MILLISECONDS);
    setScrollState(2);
  }

  public void disableLoop() {
    cyclic = false;
  }

  void smoothScrollTo(ScrollType scrollType) {
    stopScroll();
    // A shut-down executor would reject the task, so detached views do not scroll.
    if (executor.isShutdown()) {
      return;
    }
    if ((scrollType == ScrollType.FLING) || (scrollType == ScrollType.DRAG)) {
      // Offset needed to snap to the nearest item.
      final float step = lineSpacing * itemHeight;
      // The mod is taken twice to make negative offsets positive. For example, with step 40:
      // scrollOffset -50 gives 30, which is more than 20, so the view moves +10 to -40.
      // scrollOffset 55 gives 15, so it moves -15 to 40.
      pendingScrollOffset = (int) ((scrollOffset % step + step) % step);
      if (pendingScrollOffset > (step / 2.0f)) {
        pendingScrollOffset = (int) (step - pendingScrollOffset);
      } else {
        pendingScrollOffset = -pendingScrollOffset;
      }
    }

    // A CLICK keeps the pendingScrollOffset computed from the tap.
    future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, pendingScrollOffset), 0, 10, TimeUnit.MILLISECONDS);
    setScrollState(3);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (items == null || items.isEmpty()) {
      return;
    }

    // Division truncates toward zero. For example, with 7 items, startIndex 4 and step 157,
    // scrollOffset 500 gives itemOffset 3 and index 7, which wraps to 0. scrollOffset -700 gives
    // itemOffset -4 and index 0.
    itemOffset = (int) (scrollOffset / (lineSpacing * itemHeight));
    selectedIndex = startIndex + (itemOffset % items.size());

    // Change picker's value.
    if (!cyclic) {
      if (selectedIndex < 0) {
        selectedIndex = 0;
      }
      if (selectedIndex > items.size() - 1) {
        selectedIndex = items.size() - 1;
      }
    } else {
      // startIndex lies in [0, size) and the modulo lies in (-size, size), so one wrap is always
      // enough.
      if (selectedIndex < 0) {
        selectedIndex = items.size() + selectedIndex;
      }
      if (selectedIndex > items.size() - 1) {
        selectedIndex = selectedIndex - items.size();
      }
    }

    // The part of a step left over, used to shift every row smoothly between whole items.
    int itemDrawedOffset = (int) (scrollOffset % (lineSpacing * itemHeight));
    for (int i = 0; i < visibleCount; i++) {
      // Slot visibleCount/2 holds the selected item; for example, with 9 slots, slot 0 is four
      // items before it.
      int index = selectedIndex - (visibleCount / 2 - i);

      if (cyclic) {
        while (index < 0) {
          index = index + items.size();
        }
        while (index > items.size() - 1) {
          index = index - items.size();
        }
        drawItems.put(i, items.get(index));
      } else {
        if (index < 0) {
          // A non-cyclic wheel shows blank rows past either end of the list.
          drawItems.put(i, new WheelItem());
        } else if (index > items.size() - 1) {
          drawItems.put(i, new WheelItem());
        } else {
          drawItems.put(i, items.get(index));
        }
      }
    }

    canvas.drawLine(paddingLeft, dividerTop, viewWidth, dividerTop, dividerPaint);
    canvas.drawLine(paddingLeft, dividerBottom, viewWidth, dividerBottom, dividerPaint);

    for (int i = 0; i < visibleCount; i++) {
      canvas.save();
      float itemHeight = this.itemHeight * lineSpacing;
      // Maps each slot onto the half circle. Rows at angle 0 or pi and beyond lie on the edges and
      // are skipped; with 9 slots and no offset, slots 0 and 8 fall there.
      double radian = ((i * itemHeight) - itemDrawedOffset) * Math.PI / arcLength;
      if (radian >= Math.PI || radian <= 0) {
        canvas.restore();
        continue;
      }
      // Projects the row onto the cylinder: the cosine gives its height, and the sine term pulls
      // it up by half a row as it faces the viewer.
      int translateY = (int) (centerY - (Math.cos(radian) * centerY) - (Math.sin(radian) * this.itemHeight / 2.0));
      canvas.translate(0, translateY);
      // Squashes rows toward the top and bottom, where the cylinder turns away from the viewer.
      canvas.scale(1.0f, (float) Math.sin(radian));
      // A row that crosses a divider is drawn twice under two clips, so the part inside the
      // dividers uses the centre paint and the rest uses the outer paint.
      if (translateY <= dividerTop && this.itemHeight + translateY >= dividerTop) {
        // first divider
        canvas.save();
        canvas.clipRect(0, 0, viewWidth, dividerTop - translateY);
        drawOuterItem(canvas, i);
        canvas.restore();

        canvas.save();
        canvas.clipRect(0, dividerTop - translateY, viewWidth, (int) itemHeight);
        drawCenterItem(canvas, i);
        canvas.restore();
      } else if (translateY <= dividerBottom && this.itemHeight + translateY >= dividerBottom) {
        // second divider
        canvas.save();
        canvas.clipRect(0, 0, viewWidth, dividerBottom - translateY);
        drawCenterItem(canvas, i);
        canvas.restore();

        canvas.save();
        canvas.clipRect(0, dividerBottom - translateY, viewWidth, (int) itemHeight);
        drawOuterItem(canvas, i);
        canvas.restore();
      } else if (translateY >= dividerTop && this.itemHeight + translateY <= dividerBottom) {
        // center item
        canvas.clipRect(0, 0, viewWidth, (int) itemHeight);
        drawCenterItem(canvas, i);
      } else {
        // other item
        canvas.clipRect(0, 0, viewWidth, (int) itemHeight);
        drawOuterItem(canvas, i);
      }
      canvas.restore();
    }

    // Reported once per change, from the draw pass, with the selection as computed for this frame.
    if (scrollState != lastScrollState) {
      int oldScrollState = lastScrollState;
      lastScrollState = scrollState;
      if (scrollListener != null) {
        scrollListener.onScrollStateChanged(this, getSelectedItem(), oldScrollState, scrollState, scrollOffset);
      }
    }
    // Called on every frame while a fling or drag (state 2) or a smooth scroll (state 3) is
    // active.
    if ((scrollState == 2 || scrollState == 3) && scrollListener != null) {
      scrollListener.onItemScrolling(this, getSelectedItem(), scrollState, scrollOffset);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    createPaints();
    measureLayout();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (executor.isShutdown()) {
      executor = Executors.newSingleThreadScheduledExecutor();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    stopScroll();
    executor.shutdownNow();
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The detector sees every event; its result decides below whether an up or cancel event is
    // handled here.
    boolean eventConsumed = gestureDetector.onTouchEvent(event);
    float itemHeight = lineSpacing * this.itemHeight;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastDownTime = System.currentTimeMillis();
        stopScroll();
        lastTouchY = event.getRawY();
        if (getParent() != null) {
          // Stops a scrolling parent from taking the gesture while the wheel is being dragged.
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        float dy = lastTouchY - event.getRawY();
        lastTouchY = event.getRawY();
        // Moving the finger up gives a positive dy, which moves toward higher indexes.
        scrollOffset += dy;
        if (!cyclic) {
          // For example, with 10 items, startIndex 0 and step 157, the offset is held within [0,
          // 1413].
          float top = -startIndex * itemHeight;
          float bottom = (items.size() - 1 - startIndex) * itemHeight;
          if (scrollOffset < top)
            scrollOffset = (int) top;
          else if (scrollOffset > bottom)
            scrollOffset = (int) bottom;
        }
        setScrollState(2);
        break;
      // Covers up, cancel and any other action that is not a down or a move.
      default:
        if (!eventConsumed) {
          float y = event.getY();
          // Arc length from the top of the wheel to the touch point.
          double L = Math.acos((centerY - y) / centerY) * centerY + itemHeight / 2;
          // For example, a tap at y 0 gives L = step/2, so itemNumber is 0 and the pending offset
          // is -4.5 steps minus the partial row, which scrolls back.
          int itemNumber = (int) (L / itemHeight);
          float variableItemHeight = (scrollOffset % itemHeight + itemHeight) % itemHeight;
          pendingScrollOffset = (int) ((itemNumber - visibleCount / 2.0) * itemHeight - variableItemHeight);

          // A release within 120 ms of the down event counts as a click and keeps the tap offset.
          // A longer one is a drag and snaps to the nearest item.
          if (System.currentTimeMillis() - lastDownTime > 120) {
            smoothScrollTo(ScrollType.DRAG);
          } else {
            smoothScrollTo(ScrollType.CLICK);
          }
        }
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        break;
    }
    // Every event forces a redraw, and the method returns true so later events in the gesture keep
    // arriving here.
    invalidate();
    return true;
  }

  public void setCenterTextColor(int textColor) {
    centerColor = textColor;
    if (centerPaint != null) {
      centerPaint.setColor(textColor);
    }
  }

  /**
   * Makes the position the new start and clears scrolling, so the next onDraw selects it. An
   * invalid position, or the one already selected, changes nothing.
   */
  public void setCurrentPosition(int position) {
    if (items == null || items.isEmpty()) {
      return;
    }
    int size = items.size();
    if (position >= 0 && position < size && position != getSelectedItem()) {
      startIndex = position;
      scrollOffset = 0;
      pendingScrollOffset = 0;
      setScrollState(1);
      invalidate();
    }
  }

  public void setDividerColor(int dividerColor) {
    this.dividerColor = dividerColor;
    if (dividerPaint != null) {
      dividerPaint.setColor(dividerColor);
    }
  }

  /**
   * A negative value resets to 0. A non-negative value is applied only if items are already set
   * and it is in range, so call this after setItems.
   */
  public final void setInitPosition(int initPosition) {
    if (initPosition < 0) {
      startIndex = 0;
    } else {
      if (items != null && items.size() > initPosition) {
        startIndex = initPosition;
      }
    }
  }

  public final void setItems(List<String> textItems) {
    items = buildItems(textItems);
    measureLayout();
    invalidate();
  }

  /**
   * Even counts are ignored. itemHeight is derived from the count in measureLayout, so the new
   * value affects row size from the next measure onward.
   */
  public void setItemsVisibleCount(int count) {
    if (count % 2 == 0) {
      return;
    }
    if (count != visibleCount) {
      visibleCount = count;
      drawItems = new LinkedHashMap<>();
    }
  }

  /**
   * Only values above 1 are accepted; itemHeight uses the new spacing from the next measureLayout
   * onward.
   */
  public void setLineSpacingMultiplier(float lineSpacing) {
    if (lineSpacing > 1.0F) {
      this.lineSpacing = lineSpacing;
    }
  }

  public final void setListener(OnItemSelectedListener OnItemSelectedListener) {
    this.selectedListener = OnItemSelectedListener;
  }

  public final void setOnItemScrollListener(OnItemScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  public void setOuterTextColor(int textColor) {
    this.outerColor = textColor;
    if (outerPaint != null) {
      outerPaint.setColor(textColor);
    }
  }

  @Override
  public void setScaleX(float textScaleX) {
    // Changes only the width factor used by getTextX and the centre paint, not the view's own scale.
    this.textScaleX = textScaleX;
    if (centerPaint != null) {
      centerPaint.setTextScaleX(textScaleX);
    }
  }

  /**
   * Treats size as dp. Zero and negative values are ignored, and textHeight is refreshed only by
   * the next measureLayout.
   */
  public final void setTextSize(float size) {
    if (size > 0.0F) {
      textSize = (int) (context.getResources().getDisplayMetrics().density * size);
      if (outerPaint != null) {
        outerPaint.setTextSize(textSize);
      }
      if (centerPaint != null) {
        centerPaint.setTextSize(textSize);
      }
    }
  }

  public void setTypeface(Typeface font) {
  }

  /**
   * CLICK scrolls by the offset taken from the tap. FLING and DRAG recompute it so the wheel snaps
   * to the nearest item.
   */
  public enum ScrollType {
    CLICK, FLING, DRAG;
  }

  /**
   * The no-argument form gives the blank rows used past the ends of a non-cyclic list.
   */
  class WheelItem {

    private String text;

    public WheelItem() {
      this.text = "";
    }

    public WheelItem(String text) {
      this.text = text;
    }
  }
}
