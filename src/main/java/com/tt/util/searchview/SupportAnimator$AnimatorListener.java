/*
 * Empty interface; it declares no methods or constants.
 */
package com.tt.util.searchview;

public interface SupportAnimator$AnimatorListener {
}
