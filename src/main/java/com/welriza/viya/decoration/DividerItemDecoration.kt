/*
 * Draws a horizontal divider drawable under each child currently attached to a RecyclerView,
 * spanning the list's width inside its left and right padding.
 */
package com.welriza.viya.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R

class DividerItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Loaded once per decoration instance; the !! makes construction throw if the drawable lookup
     * returns null.
     */
    private val divider: Drawable = AppUtils.getDrawable2(R.drawable.line_devider)!!

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just past the child's bottom margin and is as tall as the
            // drawable, e.g. a child bottom of 200 with margin 8 and a 2px line gives bounds from
            // 208 to 210.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
