/*
 * Draws four concentric grey rings, centred on the view and sized from the width of its first
 * child, with each ring lighter than the one inside it. The rings are drawn in onDraw after the
 * layout's own drawing.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.children

class ImageWithConcentricCircles @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // A FrameLayout skips onDraw by default, so this flag is needed for the rings to be drawn
        // at all.
        setWillNotDraw(false)
    }

    /**
     * Equal red, green and blue values give a neutral grey, drawn as a 3px outline only.
     */
    private fun getPaint(rgb: Int): Paint = Paint().apply {
        color = Color.rgb(rgb, rgb, rgb)
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    /**
     * Ordered from the innermost ring to the outermost, getting lighter outward.
     */
    private val circlePaints: List<Paint> = listOf(
        getPaint(209),
        getPaint(226),
        getPaint(241),
        getPaint(251)
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Needs at least one child, since first() throws on an empty layout; integer division, so
        // a width of 101 gives 50.
        val imageRadius = children.first().width / 2

        // With a child 100 wide, the radii are 90+50+0=140, then 180, 220 and 260.
        circlePaints.forEachIndexed { index, paint ->
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                BASE_RADIUS + imageRadius + index * GAP_BETWEEN_CIRCLES,
                paint
            )
        }
    }

    companion object {

        private const val BASE_RADIUS = 90f
        private const val GAP_BETWEEN_CIRCLES = 40f
    }
}
