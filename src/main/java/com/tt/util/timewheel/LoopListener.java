/*
 * Empty interface; it declares no methods or constants.
 */
package com.tt.util.timewheel;

public interface LoopListener {
}
