/*
 * Drives long-press dragging of items in a RecyclerView, where dropping one item onto another
 * reports the source and target positions to an ItemTouchHelperAdapter. When a drag starts,
 * onSelectedChanged stores the dragged position and shrinks and blackens its circle. While the
 * finger moves, chooseDropTarget and onChildDraw update currentTarget, start or stop a blinking
 * hover layer on nearby items, and report onItemHover or onItemHoverFinish. When the drag goes
 * idle with a target set, a pulse plays on the target, and only then is onItemSelected called and
 * both fields cleared. clearView restores the dragged item and stops every hover layer.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talraren.p406.R
import kotlin.math.abs

class ItemProgrammingCallback(
    private val context: Context,
    private var mAdapter: ItemTouchHelperAdapter
) : ItemTouchHelper.Callback() {

    /**
     * Scale of the dragged item's circle while it is held; clearView brings it back to 1.0.
     */
    private val scalingFactor = 0.85f
    /**
     * Item the dragged one hovers over; set in chooseDropTarget and cleared when the drag moves
     * away or after the drop's pulse ends.
     */
    private var currentTarget: ViewHolder? = null
    /**
     * Adapter position captured when the drag starts, so it is still known at the idle transition,
     * when the drop is reported.
     */
    private var currentSelected: Int? = null

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder
    ): Int {
        // Allows dragging in all four directions and gives no swipe directions.
        return makeMovementFlags(ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT or ItemTouchHelper.DOWN or ItemTouchHelper.UP, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        // Returns true without touching the adapter; drops are reported through chooseDropTarget
        // and onSelectedChanged instead.
        return true
    }

    /**
     * Shows the item's animationLayout as an oval and makes it blink between alpha 0.6 and 0 every
     * 400 ms; items without that view are skipped.
     */
    private fun startHoverAnimation(target: ViewHolder) {
        val animationLayout =
            target.itemView.findViewById<ConstraintLayout>(R.id.animationLayout) ?: return
        animationLayout.visibility = View.VISIBLE
        setShape(animationLayout)
        // Starts only when no animation is attached, so repeated chooseDropTarget passes don't
        // restart the blink.
        if (animationLayout.animation == null) {
            val alphaAnimationIn = AlphaAnimation(0.6f, 0f)
            alphaAnimationIn.duration = 400
            alphaAnimationIn.repeatCount = Animation.INFINITE
            alphaAnimationIn.repeatMode = Animation.REVERSE
            // The 200 ms delay applies to the first cycle only, because the listener sets it to 0
            // on the first repeat.
            alphaAnimationIn.startOffset = 200
            alphaAnimationIn.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) {
                    animation?.startOffset = 0
                }

                override fun onAnimationEnd(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
            })
            animationLayout.startAnimation(alphaAnimationIn)
        }
    }

    /**
     * Hides the layer only when an animation is attached, which startHoverAnimation always leaves;
     * removing it lets the next hover start again.
     */
    private fun stopHoverAnimation(target: ViewHolder) {
        val animationLayout =
            target.itemView.findViewById<ConstraintLayout>(R.id.animationLayout) ?: return
        if (animationLayout.animation != null) {
            animationLayout.visibility = View.GONE
            animationLayout.animation = null
        }
    }

    /**
     * Clears currentTarget once the dragged item's shifted bounds stop overlapping the target.
     * E.g. an item at left 0, width 100, moved by dX 250, has left 250, past a target whose right
     * edge is 200.
     */
    private fun clearTargetIfLeft(selected: ViewHolder, dX: Float, dY: Float) {
        val target = currentTarget ?: return
        val left = selected.itemView.left + dX
        val top = selected.itemView.top + dY
        if (left + selected.itemView.width < target.itemView.left || left > target.itemView.right ||
            top + selected.itemView.height < target.itemView.top || top > target.itemView.bottom
        ) {
            stopHoverAnimation(target)
            mAdapter.onItemHoverFinish(target.bindingAdapterPosition)
            currentTarget = null
        }
    }

    /**
     * Checks every candidate offered and marks as hovered each one within 100 px on both axes,
     * unhovering the rest.
     */
    override fun chooseDropTarget(
        selected: ViewHolder,
        dropTargets: List<ViewHolder>,
        curX: Int,
        curY: Int
    ): ViewHolder {
        for (target in dropTargets) {
            val diffHeightTop = curY - selected.itemView.top
            val diffHeightBottom = curY + selected.itemView.height
            val diffWidthTop = curX - selected.itemView.left
            val diffWidthBottom = curX + selected.itemView.width

            // If the pointer is above the dragged item's top, the target's top is compared with
            // curY; otherwise the target's bottom is compared with curY plus the height. E.g. top
            // 300, height 100, curY 350: diffHeightTop is 50, so the distance is bottom 500 minus
            // 450, which is 50 and in range.
            val verticalDistance =
                if (diffHeightTop < 0) target.itemView.top - curY else target.itemView.bottom - diffHeightBottom
            val horizontalDistance =
                if (diffWidthTop < 0) target.itemView.left - curX else target.itemView.right - diffWidthBottom

            // Several candidates can pass in one call; currentTarget ends as the last one that
            // did.
            if (abs(verticalDistance) <= 100 && abs(horizontalDistance) <= 100) {
                startHoverAnimation(target)
                mAdapter.onItemHover(target.bindingAdapterPosition)
                currentTarget = target
            } else {
                stopHoverAnimation(target)
                mAdapter.onItemHoverFinish(target.bindingAdapterPosition)
                // The field is cleared only when this candidate was the current target, so another
                // hovered item keeps it.
                if (currentTarget == target)
                    currentTarget = null
            }
        }
        // Returns the dragged holder itself rather than a candidate, since hover state is tracked
        // in currentTarget.
        return selected
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // Only while the finger is down is the hover re-checked against the current offset, so
        // that leaving a target ends its highlight.
        if (isCurrentlyActive) clearTargetIfLeft(viewHolder, dX, dY)
        // Draws over the item while it is held, or after release while both offsets are still
        // nonzero.
        if (isCurrentlyActive || dX != 0f && dY != 0f) {
            val circle = viewHolder.itemView.findViewById<ProgrammingCustomCircle>(R.id.circle) ?: return
            val day = viewHolder.itemView.findViewById<TextView>(R.id.day) ?: return

            val drawPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val strokeWidth = circle.strokeWidth
            drawPaint.style = Paint.Style.STROKE
            drawPaint.strokeWidth = 1f
            drawPaint.color = Color.WHITE
            val radius = circle.radius

            // Item center in parent coordinates, e.g. left 100 and right 300 give centerX 200.
            val centerX = (viewHolder.itemView.right - viewHolder.itemView.left) / 2 + viewHolder.itemView.left
            val centerY = (viewHolder.itemView.bottom - viewHolder.itemView.top) / 2 + viewHolder.itemView.top

            // Two white 1 px outlines mark the outer and inner edges of the circle's stroke.
            c.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), drawPaint)
            c.drawCircle(centerX.toFloat(), centerY.toFloat(), radius - strokeWidth, drawPaint)

            // The day label is laid out again with its own color, size and width so it can be
            // drawn centered on the canvas.
            val textPaint = TextPaint()
            textPaint.color = day.currentTextColor
            textPaint.textSize = day.textSize
            val text = day.text.toString()
            val width = day.width
            val height = day.lineHeight * day.lineCount

            val mTextLayout = StaticLayout.Builder.obtain(text, 0, text.count(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build()

            // Shifts the origin so the text block sits centered on the item; with centerX 200 and
            // width 80 the text starts at x 160.
            c.translate((centerX - width / 2).toFloat(), (centerY - height/ 2).toFloat())
            mTextLayout.draw(c)
            c.restore()
        }
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        // Resets the circle to full size and clear fill, then stops hover layers on every visible
        // child because the drag has ended; an item without a circle skips all of this.
        val circle = viewHolder.itemView.findViewById<ProgrammingCustomCircle>(R.id.circle) ?: return
        scaleItem(1.0f,circle)
        circle.setFillCircle(Color.TRANSPARENT)
        for (i in recyclerView.children) {
            val h = recyclerView.getChildViewHolder(i)
            stopHoverAnimation(h)
        }
    }

    /**
     * On drag start the position is stored and the circle shrinks and turns black; on return to
     * idle a drop is reported only if both a target and a source are known.
     */
    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            val circle = viewHolder?.itemView?.findViewById<ProgrammingCustomCircle>(R.id.circle) ?: return
            currentSelected = viewHolder?.bindingAdapterPosition
            scaleItem(scalingFactor,circle)
            circle.setFillCircle(Color.BLACK)
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            val target = currentTarget
            val selected = currentSelected
            if (target != null && selected != null) {
                // The adapter is told only after the pulse ends, and the fields are cleared in the
                // same callback, so they stay set while it plays.
                pulseItem(target) {
                    mAdapter.onItemSelected(selected, target.bindingAdapterPosition)
                    currentTarget = null
                    currentSelected = null
                }
            }
        }
    }

    /**
     * Animates from the view's current scale to targetDimension around its pivot over 200 ms;
     * fillAfter keeps the end scale once the animation finishes.
     */
    private fun scaleItem(targetDimension: Float, item: View) {
        val anim =
            ScaleAnimation(
                item.scaleX,
                targetDimension,
                item.scaleY,
                targetDimension,
                item.pivotX,
                item.pivotY
            )
        anim.fillAfter = true
        anim.duration = 200
        anim.interpolator = DecelerateInterpolator()
        item.startAnimation(anim)
    }

    /**
     * Gives the view a new oval background in the nordicFall color each time a hover starts.
     */
    private fun setShape(item: View) {
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.OVAL
        gd.setColor(context.getColor(R.color.nordicFall))
        item.background = gd
    }

    /**
     * Plays a one-time ripple on the target's rippleAnimation view: a 1000 ms fade from 1 to 0
     * together with a 500 ms scale from 0.95 to 1.07 around the item's center. It then hides the
     * view and runs callback. If the view is absent, callback never runs, so the adapter is not
     * told and currentTarget and currentSelected stay set.
     */
    private fun pulseItem(target: ViewHolder, callback: () -> Unit) {
        val pulseView = target.itemView.findViewById<View>(R.id.rippleAnimation) ?: return
        pulseView.visibility = View.VISIBLE

        val alphaAnim = AlphaAnimation(1f, 0f)
        alphaAnim.duration = 1000

        val scaleAnim = ScaleAnimation(
            0.95f,
            1.07f,
            0.95f,
            1.07f,
            (target.itemView.measuredWidth / 2).toFloat(),
            (target.itemView.measuredHeight / 2).toFloat()
        )
        scaleAnim.duration = 500

        val animationSet = AnimationSet(false)

        animationSet.addAnimation(alphaAnim)
        animationSet.addAnimation(scaleAnim)
        animationSet.interpolator = DecelerateInterpolator()

        pulseView.startAnimation(animationSet)

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            // Fires after the longer 1000 ms fade, so the view hides only once the whole ripple is
            // done.
            override fun onAnimationEnd(animation: Animation?) {
                pulseView.visibility = View.GONE
                callback()
            }
        })
    }
}
