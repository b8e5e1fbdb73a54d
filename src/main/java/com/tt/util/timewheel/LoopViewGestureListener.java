/*
 * Hands a fling's vertical speed to LoopView.startFling and returns true to mark the fling as
 * consumed; the horizontal speed and both events are not read.
 */
package com.tt.util.timewheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Starts the wheel's fling at the gesture's vertical speed. */
final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final LoopView loopView;

    LoopViewGestureListener(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        loopView.startFling(velocityY);
        return true;
    }
}
