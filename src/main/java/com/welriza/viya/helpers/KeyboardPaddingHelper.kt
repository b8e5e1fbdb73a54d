/*
 * Pads a view's bottom by the height the soft keyboard covers, and can hide the keyboard. When
 * adjustForKeyboard is true, the constructor registers a global-layout listener on the activity's
 * decor view. On each layout pass that listener subtracts the visible window frame's bottom from
 * the screen height and applies the difference as bottom padding. The listener stays registered
 * until removeLayoutListener is called.
 */
package com.welriza.viya.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

internal class KeyboardPaddingHelper(act: Activity, paddingView: View?, adjustForKeyboard: Boolean) {

    private var decorView: View = act.window.decorView

    private var paddedView: View? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (adjustForKeyboard) {
            val r = Rect()

            decorView.getWindowVisibleDisplayFrame(r)

            val screenHeight = decorView.context.resources.displayMetrics.heightPixels

            // Height hidden by the soft keyboard
            val offsetHeight = screenHeight - r.bottom

            if (offsetHeight != 0) {
                // Padding is set only when it differs, which avoids needless relayouts; left, top
                // and right padding are reset to 0, and a null paddedView makes this a no-op.
                if (paddedView == null || paddedView!!.paddingBottom != offsetHeight)
                    paddedView?.setPadding(0, 0, 0, offsetHeight)
            } else {
                if (paddedView == null || paddedView!!.paddingBottom != 0)
                    paddedView?.setPadding(0, 0, 0, 0)
            }
        }
    }

    init {
        if (paddingView != null) {
            paddedView = paddingView
        }

        if (adjustForKeyboard)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }


    fun removeLayoutListener() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        @JvmStatic
        fun hideSoftInput(activity: Activity?) {
            // Does nothing without an activity or a focused view, because the window token comes
            // from the focused view.
            if (activity == null) return
            if (activity.currentFocus != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        }
    }
}
