/*
 * Single-method callback that receives an int index on scroll.
 */
package com.tt.util.timewheel;

public interface LoopScrollListener {
    void onScrolled(int index);
}
