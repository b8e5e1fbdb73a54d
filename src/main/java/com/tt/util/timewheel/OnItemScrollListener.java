package com.tt.util.timewheel;

/** Follows the wheel while it scrolls: state changes (0 idle, 1 set, 2 dragging or flinging, 3 snapping) and each scrolled frame. */
public interface OnItemScrollListener {
    void onScrollStateChanged(LoopView loopView, int currentItem, int oldScrollState, int scrollState, int totalScrollY);

    void onItemScrolling(LoopView loopView, int currentItem, int scrollState, int totalScrollY);
}
