/*
 * Draws a 24-hour ring split into 72 five-degree ticks, colours it by runs of temperature codes
 * from a list of HourFrame, and lets the user pick an interval by tapping or dragging two thumbs.
 * Geometry is computed on the first onDraw, and touch handling uses that geometry and the thumb
 * positions stored by the last drawThumbs call. A selection is kept twice: in degrees from the top
 * (start/end) and as derived values (startValue/endValue) that step by valueStep per tick and
 * match HourFrame.hour. Each change is reported through CustomIntervalCircleListener, so
 * setListener must run before any touch or setSelection call, or the lateinit access throws.
 * Tapping an existing T2/T3 run reselects it and sets its frames to T1, and the cancel button
 * writes the saved temperature back.
 */
package com.talraren.p406.utils.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.talraren.p406.R
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Subclasses only supply getColor, which turns a temperature code into the arc colour.
 */
abstract class CustomIntervalCircleColors(context: Context, attr: AttributeSet) :
    View(context, attr) {

    /**
     * Thumb hit areas are rebuilt on every draw that has a selection, and stay null until the
     * first such draw.
     */
    private var startThumbCenter: Thumb? = null
    private var endThumbCenter: Thumb? = null
    /**
     * Zero until the first onDraw, so the hit tests treat every touch as outside before then.
     */
    private var radius: Float = 0f
    private var radiusCancelButton: Float = 0f
    /**
     * Placeholder values, replaced in onDraw by radius divided by the matching *Percentage field.
     */
    private var radiusThumb: Float = 50f
    private var strokeWidthThumb: Float = 5f
    private var radiusThumbPercentage: Float = 10f
    /**
     * Only the initial defaultPaint uses this value, and onDraw overwrites it with radius / 2.
     */
    private var strokeWidth: Float = 220f
    /**
     * The *Percentage fields act as divisors of radius, not percentages: with radius 300, the
     * cancel button radius is about 45 and the thumb radius is 30.
     */
    private var radiusCancelButtonPercentage: Float = 6.6666666f
    private var strokeWidthPercentage: Float = 2f
    private var tickPercentage: Float = 10f
    private var textSizePercentage: Float = 10f
    private var tickWidth: Float = 0f
    private var textSize: Float = 0f
    private var fillColor: Int = 0

    /**
     * 72 ticks of 5 degrees each, so one hour on the 24-hour dial is 15 degrees, or 3 ticks.
     */
    private val nTicks = 72
    private var centerX: Float = 0f
    private var centerY: Float = 0f

    /**
     * Doubles as a "geometry computed" flag, because onDraw only measures while it is null.
     */
    private var mRect: RectF? = null
    private var defaultPaint: Paint = Paint()
    private var mBlackHandPaint: Paint = Paint()
    private var mWhiteHandPaint: Paint = Paint()
    private var mTextPaint: Paint = Paint()
    private var mTextBounds: Rect = Rect()
    /**
     * The live selection in ring degrees, with 0 at the top and values up to 360.
     */
    private var intervalSelection: IntervalSelection = IntervalSelection()
    /**
     * Copy of a reselected old run plus its temperature, so that cancel can restore those frames.
     */
    private var reselection: IntervalSelection = IntervalSelection()
    /**
     * Degrees per tick, equal to 360 / nTicks.
     */
    private val sizeStep = 5
    /**
     * Value units per tick. A start at tick k maps to (k+1)*valueStep and an end at tick m maps to
     * m*valueStep, so that both ends line up with the frame hours.
     */
    val valueStep = 20
    /**
     * A new tap selects 6 ticks, which is 30 degrees or two hours on the dial.
     */
    private val minStepsSelection: Int = 6
    private val selectionColor: Int =
        ContextCompat.getColor(context, R.color.listItemIconBackground)
    private val cancelButtonBackground: Int =
        ContextCompat.getColor(context, R.color.listItemIconBackground)

    /**
     * Reassigned to a sorted copy on every multi-arc draw, and setReselection mutates its
     * HourFrame elements in place.
     */
    private var list: List<HourFrame>? = null

    private lateinit var callback: CustomIntervalCircleListener

    /**
     * Canvas-independent paints, where only text size and stroke geometry are set later.
     */
    init {
        defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CustomIntervalCircleColors.strokeWidth
            color = context.getColor(R.color.T1)
        }
        mBlackHandPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2.5f
            color = Color.BLACK
        }
        mWhiteHandPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2.5f
            color = Color.WHITE
        }
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = 0.3f
            textSize = 40f
            color = Color.WHITE
        }
    }

    /**
     * Draw order matters: fill, base ring, selection arc and cancel button, then tick marks, then
     * thumbs on top so they stay touchable and visible.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: an 800x600 view gives centre (400,300), radius 300 and stroke 150, so the
        // square is (175,75)-(625,525). The stroke centred on its edge then spans from 150 to 300
        // from the centre.
        if (mRect == null) {
            centerX = measuredWidth / 2f
            centerY = measuredHeight / 2f
            val rx: Float
            val ry: Float
            val px: Float
            val py: Float
            // The shorter side sets the radius so that the ring fits. The stroke is inset by half
            // its width because Canvas strokes are centred on the arc path.
            if (measuredWidth > measuredHeight) {
                radius = centerY
                strokeWidth = radius / strokeWidthPercentage
                px = (centerX - centerY) + (strokeWidth / 2)
                rx = px + (measuredHeight - strokeWidth)
                py = strokeWidth / 2
                ry = py + (measuredHeight - strokeWidth)
            } else {
                radius = centerX
                strokeWidth = radius / strokeWidthPercentage
                px = strokeWidth / 2
                rx = px + (measuredWidth - strokeWidth)
                py = (centerY - centerX) + (strokeWidth / 2)
                ry = py + (measuredWidth - strokeWidth)
            }
            // Geometry is never recomputed once mRect exists.
            radiusThumb = radius / radiusThumbPercentage
            radiusCancelButton = radius / radiusCancelButtonPercentage
            tickWidth = radius / tickPercentage
            textSize = radius / textSizePercentage

            mRect = RectF(px, py, rx, ry)
        }

        //Fill center
        fillCenter(canvas)

        // With no data the whole ring is drawn as one T1 arc from 0 to 360.
        if (list.isNullOrEmpty()) {
            drawArc(
                canvas,
                context.getColor(R.color.T1),
                0,
                360
            )
        } else {
            drawMultipleArcs(canvas)
        }
        if (!intervalSelection.isNull()) {
            drawCircleSelection(canvas)
            drawCancelButton(canvas)
        }
        // Runs 0..24, so i = 24 redraws the tick at 0, and the label check below skips it.
        drawTicks(canvas)
        drawThumbs(canvas)
    }

    /**
     * Step i is i*15 degrees. Black lines cross the ring, white lines mark just inside it, and
     * labels every 3 hours sit 36 px further in.
     */
    private fun drawTicks(canvas: Canvas) {
        //Draw ticks
        for (i in 0..24) {
            // Rotate by 90 degrees so that hour 0 is at the top
            val angle = Math.PI * i / 12 - Math.PI / 2
            // Draw the tick
            canvas.drawLine(
                (centerX + (radius - strokeWidth) * Math.cos(angle)).toFloat(),
                (centerY + (radius - strokeWidth) * Math.sin(angle)).toFloat(),
                (centerX + radius * Math.cos(angle)).toFloat(),
                (centerY + radius * Math.sin(angle)).toFloat(),
                mBlackHandPaint
            )

            // The inner white tick runs from tickWidth inside the ring's inner edge to 12 px
            // inside it.
            canvas.drawLine(
                (centerX + (radius - strokeWidth - tickWidth) * Math.cos(angle)).toFloat(),
                (centerY + (radius - strokeWidth - tickWidth) * Math.sin(angle)).toFloat(),
                (centerX + (radius - strokeWidth - 12f) * Math.cos(angle)).toFloat(),
                (centerY + (radius - strokeWidth - 12f) * Math.sin(angle)).toFloat(),
                mWhiteHandPaint
            )


            // Draw the text every three hours
            if (i % 3 == 0 && i != 24) {
                // Draw text
                val hour = i.toString()
                // Text is centred on its point by subtracting the centre of its measured bounds.
                mTextPaint.textSize = textSize
                mTextPaint.getTextBounds(hour, 0, hour.length, mTextBounds)

                canvas.drawText(
                    i.toString(),
                    (centerX - mTextBounds.exactCenterX() + (radius - strokeWidth - tickWidth - (12f * 3)) * Math.cos(
                        angle
                    )).toFloat(),
                    (centerY - mTextBounds.exactCenterY() + (radius - strokeWidth - tickWidth - (12f * 3)) * Math.sin(
                        angle
                    )).toFloat(),
                    mTextPaint
                )
            }
        }
    }

    /**
     * Merges consecutive frames with equal temp into one arc, with each frame taking 5 degrees in
     * sorted order. For example, temps T1,T1,T2 draw T1 over 0-10 and T2 over 10-15. Arc size
     * comes from frame count, not from the hour values.
     */
    private fun drawMultipleArcs(canvas: Canvas) {

        list = list?.sortedBy { it.hour }
        var oldTemperature = ""
        var start = 0
        // The first frame already occupies its 5 degrees.
        var end = 360 / nTicks
        list?.forEachIndexed { index, frame ->
            if (index == 0) {
                oldTemperature = frame.temp
            } else {
                // A change of temp flushes the previous run, and the new run starts where the
                // flushed one ended.
                if (frame.temp == oldTemperature) {
                    end += 360 / nTicks
                } else {
                    drawArc(
                        canvas,
                        getColor(oldTemperature, context),
                        start,
                        end
                    )

                    oldTemperature = frame.temp
                    start = end
                    end += 360 / nTicks
                }
            }
            // The final run is drawn only at the last index. A one-frame list draws 0-5.
            if (list == null || index != list!!.size - 1)
                return@forEachIndexed
            else {
                // Last frame
                drawArc(
                    canvas,
                    getColor(oldTemperature, context),
                    start,
                    end
                )
            }
        }

    }

    /**
     * Degrees count clockwise from 12 o'clock. Canvas angles count from 3 o'clock, hence the -90.
     * For example, 30..60 becomes startAngle -60 with sweep 30.
     */
    private fun drawArc(canvas: Canvas, color: Int, startDegree: Int, endDegree: Int) {

        val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CustomIntervalCircleColors.strokeWidth
            this.color = color
        }
        val startAngle = startDegree - 90
        val sweepAngle = (endDegree - 90) - startAngle
        Timber.e("Start arc = %s; End arc = %s",startAngle.toFloat(),sweepAngle.toFloat())
        canvas.drawArc(mRect!!, startAngle.toFloat(), sweepAngle.toFloat(), false, rectPaint)
    }


    /**
     * The list is not copied. Its frames may later have their temp changed by setReselection.
     */
    fun setValues(list: List<HourFrame>) {
        this.list = list
        invalidate()
    }

    private fun fillCenter(canvas: Canvas) {
        val center = Paint().apply {
            color = fillColor
            style = Paint.Style.FILL
        }

        //Fill center circle
        canvas.drawCircle(centerX, centerY, radius, center)
    }

    /**
     * Coordinates are made relative to the ring centre for getTick. Returning true on ACTION_DOWN
     * keeps the MOVE and UP events coming.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || mRect == null) return false

        val x = event.x.toDouble() - mRect!!.centerX()
        val y = event.y.toDouble() - mRect!!.centerY()

        when (event.action) {
            // The order of checks matters: the cancel circle lies inside the centre area, so it
            // must be tested before the centre check swallows the tap.
            MotionEvent.ACTION_DOWN -> {
                // The click is out of the drawable area
                if (isOutRangeSelection(event))
                    return true
                else if (!intervalSelection.isNull() && isCancelSelection(event)) {
                    // Runs before the clears because it reads reselection's range and temp to
                    // restore the frames.
                    setReselection(true)
                    reselection.clear()
                    intervalSelection.clear()
                    callback.onIntervalChange(intervalSelection)
                    invalidate()
                } else if (isCenterSelection(event)) {
                    return true
                } else {
                    // Marks the touched thumb as selected, so later MOVE events drag it.
                    val isContain = checkThumbSelection(event)
                    if (isContain && !intervalSelection.isNull()) {
                        return true
                    }
                    onSelection(x, y)
                }
                return true
            }
            // Only a thumb chosen on ACTION_DOWN moves, and ACTION_UP releases it.
            MotionEvent.ACTION_MOVE -> {
                if (!intervalSelection.isNull()) {
                    if (startThumbCenter?.isSelected == true) {
                        onDragThumb(x, y)
                    }
                    if (endThumbCenter?.isSelected == true) {
                        onDragThumb(x, y)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                Timber.e("Cancel selections")
                startThumbCenter?.isSelected = false
                endThumbCenter?.isSelected = false
            }
        }
        return true
    }

    /**
     * A touch counts as on a thumb when its distance from the drawn centre is at most radiusThumb.
     * The start thumb is tested first, so it wins where the two overlap.
     */
    private fun checkThumbSelection(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        var isContain = false
        startThumbCenter?.let {
            val distance = sqrt((x - it.center.x).toDouble().pow(2) + (y - it.center.y).toDouble().pow(2))
            if (distance <= radiusThumb) {
                Timber.e("Start contains point")
                isContain = true
                it.isSelected = true
                return isContain
            }
        }
        endThumbCenter?.let {
            val distance = sqrt((x - it.center.x).toDouble().pow(2) + (y - it.center.y).toDouble().pow(2))
            if (distance <= radiusThumb) {
                Timber.e("End contains point")
                isContain = true
                it.isSelected = true
                return isContain
            }
        }
        return isContain
    }


    /**
     * The touch is snapped to a 5-degree tick. A thumb dragged past the other one is clamped so
     * that start stays below end.
     */
    private fun onDragThumb(x: Double, y: Double) {
        val tick = getTick(x, y)
        var piece = tick * sizeStep
        if (startThumbCenter?.isSelected == true) {
            if (intervalSelection.end != null && piece >= intervalSelection.end!!) {
                // If the start thumb crosses the end, it snaps to 0 when it is nearer 360 than the
                // end. For example, with end 120, a drag to 340 gives 0 and a drag to 125 gives
                // 115.
                piece = if (abs(piece - 360) < abs(piece - intervalSelection.end!!)) 0 else intervalSelection.end!! - sizeStep
            }
            intervalSelection.start = piece
            intervalSelection.setStartValue((intervalSelection.start!! / sizeStep) * valueStep + valueStep)
        }
        if (endThumbCenter?.isSelected == true) {
            // If the end thumb crosses the start, it snaps to 360 when it is nearer 0 than the
            // start. For example, with start 60, a drag to 10 gives 360 and a drag to 55 gives 65.
            if (intervalSelection.start != null && piece <= intervalSelection.start!!) {
                piece =
                    if (piece < abs(piece - intervalSelection.start!!)) 360 else intervalSelection.start!! + sizeStep
            }
            intervalSelection.end = piece
            // An end at 360 gives endValue 72*20 = 1440.
            intervalSelection.setEndValue((intervalSelection.end!! / sizeStep) * valueStep)
        }
        callback.onIntervalChange(intervalSelection)
        invalidate()
    }


    /**
     * Only acts when no selection exists. The frame for the touched tick has hour
     * (tick+1)*valueStep.
     */
    private fun onSelection(x: Double, y: Double) {
        val tick = getTick(x, y)
        if (intervalSelection.isNull()) {
            if (isOldConfiguration(tick * valueStep + valueStep)) {
                selectOldConfiguration(tick)
            } else {
                addTwoHours(tick * sizeStep)
            }
            invalidate()
        }
    }

    /**
     * atan2 is measured from the +x axis, clockwise on screen. Adding pi/2 puts 0 at the top, and
     * the upper-left quadrant is shifted by 2pi so that the result falls in [0, 2pi). For example,
     * a touch to the right of the centre gives pi/2, then 2.5, then 180, so tick 18 (90 degrees).
     */
    private fun getTick(x: Double, y: Double): Int {
        val atan = atan2(y, x)
        var angle = if (atan > -Math.PI && atan < -Math.PI / 2) {
            atan + Math.PI * 2 + Math.PI / 2
        } else {
            atan + Math.PI / 2
        }


        angle = angle * 10 / (2 * Math.PI)
        val nTick = (angle * nTicks).toInt()
        return (nTick / 10)
    }

    /**
     * True only when a frame with exactly this hour exists with temp T2 or T3. A null list gives
     * false.
     */
    private fun isOldConfiguration(startValue: Int): Boolean {
        val oldFrame = list?.find { it.hour == startValue }
        if (oldFrame != null) {
            return oldFrame.temp == "T2" || oldFrame.temp == "T3"
        }
        return false
    }

    /**
     * Walks the list forward and back from the touched frame while temp matches. This relies on
     * the list having been sorted by drawMultipleArcs. Only the first and last hours are used
     * afterwards.
     */
    private fun selectOldConfiguration(nTick: Int) {
        val interval = arrayListOf<HourFrame>()
        val startFrame = list?.find { it.hour == nTick * valueStep + valueStep }
        startFrame?.let {
            var index = list!!.indexOf(it)
            val count = list!!.size
            // Collect the adjacent frames with the same temperature, forwards and backwards
            for (i in index until count) {
                if(list!![i].temp != it.temp) break
                interval.add(list!![i])
            }

            for (i in index downTo 0) {
                if(list!![i].temp != it.temp) break
                interval.add(list!![i])
            }
            
            val oldIntervalNewMethod = interval.sortedBy {
                it.hour
            }
            val oldIntervalStart = oldIntervalNewMethod.first().hour
            val oldIntervalEnd = oldIntervalNewMethod.last().hour
            // This inverts the value formulas. For example, hours 140..200 give start 7*5-5 = 30
            // and end 10*5 = 50.
            val originalStart = ((oldIntervalStart / valueStep) * sizeStep) - sizeStep
            val originalEnd = ((oldIntervalEnd / valueStep) * sizeStep)

            intervalSelection.set(originalStart, originalEnd)
            intervalSelection.setStartValue(oldIntervalStart)
            intervalSelection.setEndValue(oldIntervalEnd)
            // Saves the same range and the old temp so that cancel can restore them.
            reselection.set(originalStart, originalEnd)
            reselection.setStartValue(oldIntervalStart)
            reselection.setEndValue(oldIntervalEnd)
            reselection.setTemperature(it.temp)
            // Sets the frames in the run to T1, so the ring no longer shows the old colour under
            // the selection.
            setReselection(false)
            callback.onIntervalChange(intervalSelection)
        }
    }

    /**
     * True strictly inside the ring's inner edge.
     */
    fun isCenterSelection(event: MotionEvent): Boolean {
        val ex: Double = event.x.toDouble()
        val ey: Double = event.y.toDouble()
        return (sqrt((ex - centerX) * (ex - centerX) + (ey - centerY) * (ey - centerY)) < (radius - strokeWidth))
    }

    fun isCancelSelection(event: MotionEvent): Boolean {
        val ex: Double = event.x.toDouble()
        val ey: Double = event.y.toDouble()
        // The threshold reduces to radiusCancelButton, so the test is a distance smaller than the
        // button radius, about 45 for radius 300.
        val radiusCancel = (radius - strokeWidth) - radiusCancelButton
        return (sqrt((ex - centerX) * (ex - centerX) + (ey - centerY) * (ey - centerY)) < (radius - strokeWidth - radiusCancel))
    }

    /**
     * True beyond the outer edge of the ring.
     */
    fun isOutRangeSelection(event: MotionEvent): Boolean {
        val ex = event.x.toDouble()
        val ey = event.y.toDouble()
        return (sqrt((ex - centerX) * (ex - centerX) + (ey - centerY) * (ey - centerY)) > radius)
    }


    private fun drawCircleSelection(canvas: Canvas) {

        var color = selectionColor
        if (!intervalSelection.isNull()) {
            Timber.e("START = %s; END = %s",intervalSelection.start,intervalSelection.end)
            drawArc(
                canvas,
                color,
                intervalSelection.start!!,
                intervalSelection.end!!
            )
        }
    }

    /**
     * The icon fills a square with side radiusCancelButton, centred on the button.
     */
    private fun drawCancelButton(canvas: Canvas) {
        //Fill cancel button
        val cancel = Paint().apply {
            color = cancelButtonBackground
            style = Paint.Style.FILL
        }
        canvas.drawCircle(centerX, centerY, radiusCancelButton, cancel) //center button
        val iconCancel: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_close)
        val left = centerX.toInt() - (radiusCancelButton.toInt() / 2)
        val top = centerY.toInt() - (radiusCancelButton.toInt() / 2)
        iconCancel?.bounds = Rect(
            left,
            top,
            left + radiusCancelButton.toInt(),
            top + radiusCancelButton.toInt()
        )
        iconCancel?.draw(canvas)
    }


    /**
     * Defaults the end to 30 degrees after the start, capped at 360 from 330 on. For example,
     * start 60 gives end 90, startValue 260 and endValue 360.
     */
    private fun addTwoHours(startValue: Int) {
        var end = (minStepsSelection * sizeStep) + startValue
        if (startValue >= 330) {
            end = 360
        }
        intervalSelection.set(startValue, end)
        intervalSelection.setStartValue((intervalSelection.start!! / sizeStep) * valueStep + valueStep)
        intervalSelection.setEndValue((intervalSelection.end!! / sizeStep) * valueStep)
        callback.onIntervalChange(intervalSelection)
    }


    /**
     * Returns the live object, so changes made by callers affect what the view draws.
     */
    fun getSelection(): IntervalSelection {
        return intervalSelection
    }

    /**
     * Replaces the selection object itself, notifies the listener and redraws.
     */
    fun setSelection(intervalSelection: IntervalSelection) {
        this.intervalSelection = intervalSelection
        callback.onIntervalChange(intervalSelection)
        invalidate()
    }

    /**
     * Clears the selection and the saved temp but not the reselection range, and sends no listener
     * call.
     */
    fun refresh() {
        intervalSelection.clear()
        reselection.cleatTemp()
        invalidate()
    }

    fun setListener(callback: CustomIntervalCircleListener) {
        this.callback = callback
    }

    /**
     * Thumbs sit on the ring's midline radius. New Thumb objects keep the previous isSelected, so
     * an active drag survives the redraw.
     */
    private fun drawThumbs(canvas: Canvas) {
        if (!intervalSelection.isNull()) {
            val selectionThumb = Paint().apply {
                color = selectionColor
                style = Paint.Style.FILL
            }
            //START
            val startArc = radius - (strokeWidth / 2)
            val startAngle = Math.toRadians((intervalSelection.start!! - 90).toDouble())
            val xArcStart = (centerX + startArc * Math.cos(startAngle)).toFloat()
            val yArcStart = (centerY + startArc * Math.sin(startAngle)).toFloat()
            val startCenter = Point(xArcStart.toInt(), yArcStart.toInt())
            startThumbCenter = Thumb(startCenter, startThumbCenter?.isSelected)
            canvas.drawCircle(xArcStart, yArcStart, radiusThumb, selectionThumb)

            //END
            val endAngle = Math.toRadians((intervalSelection.end!! - 90).toDouble())
            val xArcEnd = (centerX + startArc * Math.cos(endAngle)).toFloat()
            val yArcEnd = (centerY + startArc * Math.sin(endAngle)).toFloat()
            val endCenter = Point(xArcEnd.toInt(), yArcEnd.toInt())
            endThumbCenter = Thumb(endCenter, endThumbCenter?.isSelected)
            canvas.drawCircle(xArcEnd, yArcEnd, radiusThumb, selectionThumb)


            //STROKE
            selectionThumb.color = Color.WHITE
            selectionThumb.style = Paint.Style.STROKE
            selectionThumb.strokeWidth = strokeWidthThumb
            canvas.drawCircle(xArcStart, yArcStart, radiusThumb, selectionThumb)
            canvas.drawCircle(xArcEnd, yArcEnd, radiusThumb, selectionThumb)
        }
    }

    /**
     * Frames whose hour lies between startValue and endValue inclusive are restored to the saved
     * temp on cancel, or set to T1 otherwise. Nothing happens when there is no reselection range.
     */
    fun setReselection(isCancel: Boolean) {
        if(reselection.isNull()) return
        list?.forEach {
            if (it.hour >= reselection.startValue!! && it.hour <= reselection.endValue!!) {
                if(isCancel) {
                    if(reselection.temp != null) it.temp = reselection.temp!!
                }
                else it.temp = "T1"
            }
        }
    }


    /**
     * Maps a frame temp code such as T1, T2 or T3 to an ARGB colour for its arc.
     */
    protected abstract fun getColor(value: String, context: Context): Int

    interface CustomIntervalCircleListener {
        fun onIntervalChange(interval: IntervalSelection)
    }

    /**
     * start and end are ring degrees. startValue and endValue are on the HourFrame.hour scale, and
     * temp is only used for reselection.
     */
    class IntervalSelection(var start: Int? = null, var end: Int? = null) {
        var startValue: Int? = null
        var endValue: Int? = null
        var temp: String? = null

        /**
         * True when either end is missing. Drawing code depends on this to guard its !! accesses.
         */
        fun isNull(): Boolean {
            return start == null || end == null
        }

        /**
         * temp is left as is, and only cleatTemp resets it.
         */
        fun clear() {
            start = null
            end = null
            startValue = null
            endValue = null
        }
        fun set(start: Int, end: Int) {
            this.start = start
            this.end = end
        }

        fun setStartValue(start: Int) {
            this.startValue = start
        }

        fun setEndValue(end: Int) {
            this.endValue = end
        }

        fun setTemperature(temp: String) {
            this.temp = temp
        }

        fun cleatTemp() {
            this.temp = null
        }

    }

    /**
     * center is where the thumb was last drawn. isSelected is nullable because it is copied from a
     * possibly absent earlier Thumb.
     */
    class Thumb(val center: Point, var isSelected: Boolean? = false)
}
