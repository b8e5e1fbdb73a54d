package com.tt.util.timewheel;

/** One 10 ms step of a fling: moves the wheel by the current speed and slows it down; at low speed it hands over to the snap. */
final class FlingTask implements Runnable {
    private final LoopView loopView;
    private final float initialVelocity;
    private float velocity = Integer.MAX_VALUE;

    FlingTask(LoopView loopView, float velocityY) {
        this.loopView = loopView;
        this.initialVelocity = velocityY;
    }

    @Override
    public void run() {
        if (velocity == Integer.MAX_VALUE) {
            // Speeds above 2000 px/s are capped so a hard fling does not spin the wheel for long.
            velocity = Math.abs(initialVelocity) > 2000f ? Math.signum(initialVelocity) * 2000f : initialVelocity;
        }
        if (Math.abs(velocity) <= 20f) {
            loopView.stopScroll();
            loopView.handler.sendEmptyMessage(LoopHandler.SNAP);
            return;
        }
        loopView.scrollOffset -= (int) (velocity / 100f);
        if (!loopView.cyclic && loopView.items != null) {
            float step = loopView.lineSpacing * loopView.itemHeight;
            float top = -loopView.startIndex * step;
            float bottom = (loopView.items.size() - 1 - loopView.startIndex) * step;
            if (loopView.scrollOffset <= top || loopView.scrollOffset >= bottom) {
                loopView.scrollOffset = (int) Math.max(top, Math.min(bottom, loopView.scrollOffset));
                velocity = 0f;
            }
        }
        velocity = velocity < 0 ? velocity + 20f : velocity - 20f;
        loopView.handler.sendEmptyMessage(LoopHandler.INVALIDATE);
    }
}
