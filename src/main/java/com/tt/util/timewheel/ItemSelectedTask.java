package com.tt.util.timewheel;

/** Tells the listener which item the wheel settled on. */
final class ItemSelectedTask implements Runnable {
    private final LoopView loopView;

    ItemSelectedTask(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public void run() {
        if (loopView.selectedListener != null) {
            loopView.selectedListener.onItemSelected(loopView.getSelectedItem());
        }
    }
}
