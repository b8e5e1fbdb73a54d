package com.tt.util.timewheel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs the wheel's scroll steps on the main thread: redraw, snap to the nearest item, report the selection. */
final class LoopHandler extends Handler {
    static final int INVALIDATE = 1000;
    static final int SNAP = 2000;
    static final int SELECTED = 3000;

    private final LoopView loopView;

    LoopHandler(LoopView loopView) {
        super(Looper.getMainLooper());
        this.loopView = loopView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case INVALIDATE:
                loopView.invalidate();
                break;
            case SNAP:
                loopView.smoothScrollTo(LoopView.ScrollType.FLING);
                break;
            case SELECTED:
                loopView.notifySelected();
                break;
        }
    }
}
