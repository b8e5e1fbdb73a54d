/*
 * Holds fixed scale factors and derives pixel sizes from the full screen width of the system
 * display metrics.
 */
package com.welriza.viya.helpers

import android.content.res.Resources

object DisplayScale {

    val midScale: Float
        get() = scaleMidHigh
    @JvmField
    var scaleHigh = 2.76f
    private var scaleMidHigh = 1.67f
    @JvmField
    var scaleMid = 1.06f
    val lowScale
        get() = scaleLow
    private var scaleLow = 0.61f
    @JvmField
    var scaleMax = 2.76f
    @JvmField
    var imageRatio16_9 = 16f / 9f

    @JvmStatic
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun widthDivisor(divisor: Float): Int {
        // Truncates toward zero. A 1080-pixel width with divisor 2.76 gives 391.
        return (screenWidth.toDouble() / divisor).toInt()
    }
}
