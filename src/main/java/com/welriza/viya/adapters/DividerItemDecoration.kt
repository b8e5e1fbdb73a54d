package com.welriza.viya.adapters

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws lines of the given width (px) between the cells of a grid: on the right of every cell and
 * under it.
 */
class DividerItemDecoration(private val activity: Activity, private val size: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    /** Sets the line colour from a colour resource. */
    fun setDividerColor(colorRes: Int) {
        paint.color = ContextCompat.getColor(activity, colorRes)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            canvas.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), (child.right + size).toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }

    companion object {
        @JvmField
        var dividerSize: Int = 1
    }
}
