/*
 * Shows an image that can be pinch-zoomed and dragged, keeping it fitted and bounded inside the
 * view. onMeasure fits the drawable to the view once with a centred scale and records the fitted
 * size in origWidth and origHeight; every later gesture edits mMatrix relative to that. The touch
 * listener passes each event to a ScaleGestureDetector whose listener scales the matrix and tracks
 * the total zoom in saveScale, while single-finger moves translate it. After each scale or pan,
 * clampTranslation pulls the translation back into range, and the listener reassigns imageMatrix
 * and invalidates so the change is drawn.
 */
package com.welriza.viya.core.uiwidget

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.min

class ZoomableImageView
    : AppCompatImageView {

    //    We can be in one of these 3 states
    private val NONE = 0
    private val DRAG = 1
    private val ZOOM = 2

    //    Dimensions of the ImageView
    var viewWidth = 0
    var viewHeight = 0

    // Set by the touch listener and by ScaleListener; only DRAG lets ACTION_MOVE pan, so a pinch
    // in progress (ZOOM) does not also pan.
    var mode = NONE
    var mMatrix: Matrix? = null

    var last = PointF()
    var start = PointF()
    var minScale = 1.0f
    var maxScale = 3.0f
    // Zoom relative to the fitted scale, kept within minScale..maxScale by onScale; onMeasure
    // refits only while it is exactly 1.
    var saveScale = 1f

    //    Image size at the fitted scale
    protected var origWidth = 0f
    protected var origHeight = 0f

    //    Last measured size of the view
    var oldMeasuredWidth = 0
    var oldMeasuredHeight = 0

    // Nine-value buffer filled from mMatrix in clampTranslation; assigned in init, so it exists
    // before any touch or measure pass.
    lateinit var m: FloatArray

    var mScaleDetector: ScaleGestureDetector? = null
    var mContext: Context? = null

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        init(context)

    }

    private fun init(context: Context) {
        super.setClickable(true)
        this.mContext = context
        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        mMatrix = Matrix()
        m = FloatArray(9)
        imageMatrix = mMatrix
        // The MATRIX scale type makes the view draw through imageMatrix instead of applying its
        // own fitting.
        scaleType = ImageView.ScaleType.MATRIX
        // Every event goes to the scale detector first, so onScaleBegin can switch mode to ZOOM
        // before the when below reads it; returning true keeps the rest of the gesture coming
        // here.
        setOnTouchListener { view, event ->
            mScaleDetector!!.onTouchEvent(event)
            val point = PointF(event.x, event.y)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
//                    First finger down, start dragging
                    last.set(point)
                    start.set(last)
                    mode = DRAG
                }
                MotionEvent.ACTION_MOVE -> {
//                    Only move the image while dragging
                    if (mode == DRAG) {
                        val dx = point.x - last.x
                        val dy = point.y - last.y

                        // Pan is zeroed on an axis where the scaled image fits, e.g. an image 960
                        // wide at saveScale 1 in a 1080-wide view gives deltaX 0, so only vertical
                        // moves apply.
                        val deltaX = getScrollDelta(dx, viewWidth.toFloat(), origWidth * saveScale)
                        val deltaY = getScrollDelta(dy, viewHeight.toFloat(), origHeight * saveScale)

                        mMatrix!!.postTranslate(deltaX, deltaY)
//                        Match the bounds of the picture to the view
                        clampTranslation()
                        last.set(point.x, point.y)
                    }
                }
//                Last finger lifted
                MotionEvent.ACTION_UP -> {
                    mode = NONE
                    // Distance from the ACTION_DOWN point; under 3 px on both axes counts as a
                    // tap.
                    val x = abs(point.x - start.x).toInt()
                    val y = abs(point.y - start.y).toInt()
//                    A touch that barely moved counts as a click
                    if (x < 3 && y < 3) {
                        performClick()
                    }
                }

                // Clearing the mode means further movement does not pan until a new ACTION_DOWN
                // sets DRAG again.
                MotionEvent.ACTION_POINTER_UP -> mode = NONE
            }
            // Reassigned after every event so the view draws the edited matrix.
            imageMatrix = mMatrix
            invalidate()
            return@setOnTouchListener true
        }
    }

    //    Keeps the translation of the image within the bounds of the view
    fun clampTranslation() {
        mMatrix!!.getValues(m)
        val xTranslation = m[Matrix.MTRANS_X]
        val yTranslation = m[Matrix.MTRANS_Y]

        // The scaled image size origWidth * saveScale decides the allowed range per axis; a
        // non-zero correction moves the image back to the nearest edge of that range.
        val deltaX = getBoundaryCorrection(xTranslation, viewWidth.toFloat(), origWidth * saveScale)
        val deltaY = getBoundaryCorrection(yTranslation, viewHeight.toFloat(), origHeight * saveScale)
        if (deltaX != 0f || deltaY != 0f) {
            mMatrix!!.postTranslate(deltaX, deltaY)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        // Refits only when the size changed and is non-zero, so a layout pass at the same size
        // keeps the current zoom and pan.
        if ((oldMeasuredWidth != viewWidth || oldMeasuredHeight != viewHeight) && viewWidth != 0 && viewHeight != 0) {
            oldMeasuredHeight = viewHeight
            oldMeasuredWidth = viewWidth
            if (saveScale == 1f) { //Fit to screen.
                // With no drawable or a zero intrinsic size the method returns here without
                // clamping.
                val drawable = drawable ?: return
                if (drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) return
                val bmWidth = drawable.intrinsicWidth
                val bmHeight = drawable.intrinsicHeight

                val scaleX = viewWidth.toFloat() / bmWidth.toFloat()
                val scaleY = viewHeight.toFloat() / bmHeight.toFloat()
                // The smaller ratio fits the whole image: a 500 x 1000 drawable in a 1080 x 1920
                // view gives 2.16 and 1.92, so 1.92, drawing 960 x 1920 with 60 px of space left
                // and right.
                val scale = min(scaleX, scaleY)
                mMatrix!!.setScale(scale, scale)

                var redundantYSpace: Float = viewHeight.toFloat() - scale * bmHeight.toFloat()
                var redundantXSpace: Float = viewWidth.toFloat() - scale * bmWidth.toFloat()
                redundantYSpace /= 2.toFloat()
                redundantXSpace /= 2.toFloat()

                mMatrix!!.postTranslate(redundantXSpace, redundantYSpace)

                // The drawn size at scale 1, e.g. 960 x 1920 in the example above.
                origWidth = viewWidth - 2 * redundantXSpace
                origHeight = viewHeight - 2 * redundantYSpace
                imageMatrix = mMatrix
            }
            clampTranslation()
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mode = ZOOM;
            return true;
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scaleFactor = detector.scaleFactor
            val origScale = saveScale;
            // Clamping also rewrites the factor so the matrix lands exactly on the limit:
            // saveScale 2.5 times 1.5 gives 3.75, so saveScale becomes 3 and the factor 1.2.
            saveScale *= scaleFactor;
            if (saveScale > maxScale) {
                saveScale = maxScale
                scaleFactor = maxScale / origScale
            } else if (saveScale < minScale) {
                saveScale = minScale
                scaleFactor = minScale / origScale
            }

//            While the image fits the view, scale around the centre of the view
            if (origWidth * saveScale <= viewWidth || origHeight * saveScale <= viewHeight)
                mMatrix!!.postScale(scaleFactor, scaleFactor, viewWidth.toFloat() / 2, viewHeight.toFloat() / 2)
            else
                mMatrix!!.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)

            // Scaling about a point can pull an edge into the view, so the translation is clamped
            // again.
            clampTranslation()
            return true
        }
    }

    // Takes effect on the next onScale; a current saveScale above the new limit is pulled down
    // only then.
    fun setMaxZoom(maxZoom: Float) {
        maxScale = maxZoom
    }

    fun getScrollDelta(delta: Float, viewSize: Float, contentSize: Float): Float {
        return if (contentSize <= viewSize) {
            0.0f
        } else {
            delta
        }
    }

    // Returns the shift that puts the translation back into its range. Content 1500 in a view of
    // 1000 allows -500..0, so a translation of 40 returns -40; content 600 allows 0..400, so -10
    // returns 10.
    fun getBoundaryCorrection(delta: Float, viewSize: Float, contentSize: Float): Float {
        val minTranslation: Float
        val maxTranslation: Float

        if (contentSize <= viewSize) {
            minTranslation = 0f
            maxTranslation = viewSize - contentSize
        } else {
            minTranslation = viewSize - contentSize
            maxTranslation = 0f
        }

        if (delta < minTranslation)
            return -delta + minTranslation
        if (delta > maxTranslation)
            return -delta + maxTranslation

        return 0f
    }
}
