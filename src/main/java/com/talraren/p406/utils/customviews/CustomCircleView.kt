/*
 * Fills a circle whose centre and radius both come from the view's width alone, so it fits a
 * square view. The colour is kept as a string and parsed by Color.parseColor on every draw, which
 * throws for text it cannot parse.
 */
package com.talraren.p406.utils.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CustomCircleView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {
    private val drawPaint: Paint = Paint()
    private var bgrColor: String = "#FFFFFF"

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPaint.color = Color.parseColor(bgrColor)
        drawPaint.isAntiAlias = true
        drawPaint.style = Paint.Style.FILL
        canvas.drawCircle((width / 2).toFloat(), (width / 2).toFloat(), (width / 2).toFloat(), drawPaint)
    }

    /**
     * No invalidate here, so a new colour shows only when the view next redraws.
     */
    fun setBgrColor(color: String) {
        bgrColor = color
    }

}
