package com.tt.util.timewheel;

/** One 10 ms step of the snap: moves the wheel part of the way to the target offset; at the target it stops and reports the selection. */
final class SmoothScrollTask implements Runnable {
    private final LoopView loopView;
    private int remaining;

    SmoothScrollTask(LoopView loopView, int offset) {
        this.loopView = loopView;
        this.remaining = offset;
    }

    @Override
    public void run() {
        if (remaining == 0) {
            loopView.stopScroll();
            loopView.handler.sendEmptyMessage(LoopHandler.SELECTED);
            return;
        }
        int step = (int) (remaining * 0.1f);
        if (step == 0) {
            step = remaining < 0 ? -1 : 1;
        }
        loopView.scrollOffset += step;
        remaining -= step;
        loopView.handler.sendEmptyMessage(LoopHandler.INVALIDATE);
    }
}
