/*
 * Draws one box for each part score. Each box has a grey background and a blue fill whose height
 * is proportional to the score. setData clamps the scores and asks for a redraw. onDraw splits the
 * width into equal boxes separated by gaps.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.ecoscoreview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R

/**
 * The eco score's part scores (0 to 100 each) as boxes side by side, each filled from the bottom
 * up to its score.
 */
class EcoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var parts: List<Int> = emptyList()
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.mb_grey4)
    }
    private val scorePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.animation_blue)
    }

    fun setData(partData: List<Int>) {
        // Clamping keeps the fill inside its box: -5 becomes 0 and 130 becomes 100.
        parts = partData.map { it.coerceIn(0, MAX_SCORE) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data set, the view draws nothing.
        if (parts.isEmpty()) return
        val gap = width * GAP_SHARE
        // With a width of 400 and 3 parts, the gap is 20 and each box is (400 − 40) / 3 = 120
        // wide, so the boxes start at 0, 140 and 280.
        val boxWidth = (width - gap * (parts.size - 1)) / parts.size
        parts.forEachIndexed { index, score ->
            val left = index * (boxWidth + gap)
            canvas.drawRect(left, 0f, left + boxWidth, height.toFloat(), boxPaint)
            // The fill starts at height × (1 − score / 100). For a height of 200 and a score of
            // 75, it runs from 50 down to 200.
            canvas.drawRect(left, height * (1f - score / MAX_SCORE.toFloat()), left + boxWidth, height.toFloat(), scorePaint)
        }
    }

    private companion object {
        const val MAX_SCORE = 100
        const val GAP_SHARE = 0.05f
    }
}
