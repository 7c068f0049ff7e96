/*
 * Draws a ring around a filled centre disc, where the ring is split into coloured arcs by runs of
 * equal temp in an hour-sorted HourFrame list. Each entry adds 5 degrees of sweep, and subclasses
 * map each temp to a colour through getColor. The geometry is worked out on the first onDraw and
 * cached in mRect, which drawArc and the full-ring fallback both need. setValues and setFillCircle
 * only store state and invalidate. When the list is null or empty, the ring is one full circle in
 * defaultPaint.
 */
package com.talraren.p406.utils.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.R

abstract class CustomCircleColors(context: Context, attr: AttributeSet) : View(context, attr) {
    private var list: List<HourFrame>? = null
    var strokeWidth = 5f
        private set
    private val strokeWidthPercentage = 3f
    var radius = 0
        private set

    private var fillColor = 0
    private var defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mRect: RectF? = null
    private val circlePaint: Paint
    private var centerX = 0
    private var centerY = 0

    private var target: MutableLiveData<Boolean>? = null

    protected abstract fun getColor(value: String, context: Context): Int

    init {

        defaultPaint.style = Paint.Style.STROKE
        defaultPaint.strokeWidth = strokeWidth
        defaultPaint.color = ContextCompat.getColor(context, R.color.green)

        circlePaint = Paint()
        circlePaint.color = Color.WHITE
        circlePaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //create rectangle
        if (mRect == null) {
            centerX = measuredWidth / 2
            centerY = measuredHeight / 2
            // The smaller half-dimension bounds the circle. For a 300x200 view, centre (150,100)
            // gives radius 100 and strokeWidth 33.3.
            radius = minOf(centerX, centerY)
            strokeWidth = radius / strokeWidthPercentage

            // The stroke is centred on the rect edge, so inset by half the stroke to keep the
            // ring's outer edge within the 2*radius square around the centre.
            val left = centerX - radius + strokeWidth / 2
            val top = centerY - radius + strokeWidth / 2
            val right = centerX + radius - strokeWidth / 2
            val bottom = centerY + radius - strokeWidth / 2
            mRect = RectF(left, top, right, bottom)
        }
        //draw filled circle in the center

        fillCenter(canvas)
        // With no data, this falls back to a complete 360 degree ring in the green default paint.
        if (!list.isNullOrEmpty()) {
            drawMultipleArcs(canvas)
        } else {
            canvas.drawArc(mRect!!, 0f, 360f, false, defaultPaint)
        }

    }

    /**
     * Each frame covers 5 degrees, and a run of equal temps becomes one arc. For temps A,A,B: A is
     * drawn from 0 to 10, then B from 10 to 15 on the last index.
     */
    private fun drawMultipleArcs(canvas: Canvas) {
        var numberOfHours = 5
        var temp = ""
        var startHour = 0
        // Sorting by hour makes equal temps adjacent only when they are adjacent in time. The
        // sorted copy replaces list.
        list = list?.sortedBy { it.hour }
        list?.let { lst ->
            lst.forEachIndexed { index, hourFrame ->
                if (index == 0) {
                    //first temp
                    temp = hourFrame.temp
                } else if (hourFrame.temp == temp) {
                    numberOfHours += 5
                } else {
                    //temp changed: draw the arc of the previous temp
                    drawArc(
                        canvas,
                        getColor(temp, context),
                        startHour,
                        numberOfHours
                    )
                    temp = hourFrame.temp
                    startHour = numberOfHours
                    numberOfHours += 5
                }

                // The open run is drawn only on the last entry, so the final temp always gets its
                // arc.
                if (index == lst.size - 1) {
                    drawArc(
                        canvas,
                        getColor(temp, context),
                        startHour,
                        numberOfHours
                    )
                }
            }
        }


    }

    private fun drawArc(
        canvas: Canvas,
        color: Int,
        startDegree: Int,
        endDegree: Int,
    ) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = color
        // The sweep is end minus start in degrees, starting from the 3 o'clock position as Canvas
        // measures angles.
        canvas.drawArc(mRect!!, startDegree.toFloat(), (endDegree - startDegree).toFloat(), false, paint)
    }

    fun setValues(list: List<HourFrame>) {
        this.list = list
        invalidate()
    }

    fun setFillCircle(color: Int) {
        fillColor = color
        invalidate()
    }

    /**
     * radius minus strokeWidth is the inner edge of the ring, so the disc fills exactly up to it
     * (66.7 in the 300x200 example).
     */
    private fun fillCenter(canvas: Canvas) {
        circlePaint.color = fillColor
        circlePaint.style = Paint.Style.FILL
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            radius.toFloat() - strokeWidth,
            circlePaint
        )
    }
}
