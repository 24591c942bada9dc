/*
 * Draws the scanner's viewfinder over the camera preview. On each draw it dims the whole view,
 * draws a rounded square in the centre to clear the dim, and strokes four L-shaped white corner
 * marks around that square. The square's side is half the view width, and it is centred both ways.
 * The path is reused, and its corners are rounded by a shared CornerPathEffect.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.ixtatia.mbuikit.utils.extensions.dpToPx
import com.ixtatia.mbuikit.utils.extensions.findColor
import com.ixtatia.ris.enterprise.mymap.shared.R

class QrScannerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private companion object {
        private const val FRAME_THICKNESS_DP = 2
        private const val FRAME_CORNER_LENGTH_DP = 60
        private const val FRAME_LENGTH_WIDTH_RELATIVE = 0.5f
        private const val FRAME_CORNER_PATH_RADIUS = 45f
    }

    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = findColor(R.color.white)
        strokeWidth = dpToPx(FRAME_THICKNESS_DP)
    }

    /**
     * The length of one corner of the frame in pixel.
     */
    private var cornerLength = dpToPx(FRAME_CORNER_LENGTH_DP)

    private val cornerPathEffect = CornerPathEffect(FRAME_CORNER_PATH_RADIUS)
    private val drawingPath = Path()

    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Clears last frame's segments, since the same path object is rebuilt on every draw and
        // would otherwise pile up.
        drawingPath.reset()
        // Example: width 1000 and height 2000 give frameLength 500, frameLeft 250 and frameTop
        // 750, so the square spans x 250 to 750 and y 750 to 1250. The right and bottom edges are
        // taken as width minus frameLeft and height minus frameTop.
        val frameLength = width * FRAME_LENGTH_WIDTH_RELATIVE
        val frameLeft = width / 2f - frameLength / 2f
        val frameTop = height / 2f - frameLength / 2f

        //Draw semi transparent overlay around the frame
        val transparentRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = findColor(R.color.mb_black)
            alpha = 99 // Actual 40%
            canvas.drawRect(transparentRect, this)
        }

        //Draw clear rounded corner rectangle in the middle for the camera to show
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

            // Uses the same radius as the corner path effect, so the cleared window's rounding
            // lines up with the rounded bends of the corner marks.
            canvas.drawRoundRect(
                frameLeft,
                frameTop,
                width - frameLeft,
                height - frameTop,
                FRAME_CORNER_PATH_RADIUS,
                FRAME_CORNER_PATH_RADIUS,
                this
            )
        }

        // Top left corner
        drawingPath.moveTo(frameLeft, frameTop + cornerLength)
        // Each corner starts with moveTo, making it a separate subpath: one leg of length
        // cornerLength runs along each side and meets the other at the frame's vertex.
        drawingPath.lineTo(frameLeft, frameTop)
        drawingPath.lineTo(frameLeft + cornerLength, frameTop)
        // Top right corner
        drawingPath.moveTo(width - frameLeft, frameTop + cornerLength)
        drawingPath.lineTo(width - frameLeft, frameTop)
        drawingPath.lineTo(width - frameLeft - cornerLength, frameTop)
        // Bottom left corner
        drawingPath.moveTo(frameLeft, height - frameTop - cornerLength)
        drawingPath.lineTo(frameLeft, height - frameTop)
        drawingPath.lineTo(frameLeft + cornerLength, height - frameTop)
        // Bottom right corner
        drawingPath.moveTo(width - frameLeft, height - frameTop - cornerLength)
        drawingPath.lineTo(width - frameLeft, height - frameTop)
        drawingPath.lineTo(width - frameLeft - cornerLength, height - frameTop)

        // Without this effect the four bends would be drawn as sharp right angles rather than
        // curves of radius 45.
        framePaint.pathEffect = cornerPathEffect
        canvas.drawPath(drawingPath, framePaint)
    }
}
