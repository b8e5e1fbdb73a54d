/*
 * Reads the dimension once as whole pixels and sets it as the offset on all four sides.
 * Neighbouring offsets add up, so an 8 px offset leaves a 16 px gap between items.
 */
package com.welriza.viya.adapters

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves the space of a dimension resource around every item.
 */
class SpacingItemDecoration(activity: Activity, dimenRes: Int) : RecyclerView.ItemDecoration() {

    private val offset: Int = activity.resources.getDimensionPixelSize(dimenRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offset, offset, offset, offset)
    }
}
