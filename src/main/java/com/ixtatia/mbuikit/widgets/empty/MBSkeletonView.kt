/*
 * Paints a solid grey rectangle or circle as a placeholder inside skeleton layouts. An integer XML
 * attribute picks the shape type, and the type fixes both the default size resources and what
 * onDraw paints. onMeasure uses those defaults unless the parent's measure spec dictates or caps
 * the size.
 */
package com.ixtatia.mbuikit.widgets.empty

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.utils.extensions.findColor
import com.ixtatia.mbuikit.utils.extensions.getInt
import com.ixtatia.mbuikit.utils.extensions.obtainTypedArrayOrNull

/**
 * Widget that draws a placeholder shape for skeleton layouts.
 */
class MBSkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The attribute value is used as an index into values(), so the declaration order of these
     * constants is what the XML integers map to.
     */
    enum class Type(@DimenRes val widthRes: Int, @DimenRes val heightRes: Int) {
        RECTANGLE(R.dimen.mb_skeleton_rectangle_default_width, R.dimen.mb_skeleton_rectangle_default_height),
        OVAL(R.dimen.mb_skeleton_oval_default_size, R.dimen.mb_skeleton_oval_default_size)
    }

    private val paint: Paint
    private val widthPx: Int
    private val heightPx: Int
    private val type: Type

    init {
        // The fill color comes from a fixed resource and no attribute changes it.
        val defaultColor = findColor(R.color.mb_grey3)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = defaultColor
        this.paint = paint

        with(obtainTypedArrayOrNull(attrs, R.styleable.MBSkeletonView)) {

            val typeInt = getInt(R.styleable.MBSkeletonView_skeletonType, -1)
            // A missing attribute (-1) or an out-of-range value falls back to RECTANGLE; for
            // example, 1 selects OVAL and 5 gives RECTANGLE.
            type = if (typeInt < 0 || typeInt > Type.values().lastIndex) Type.RECTANGLE
            else Type.values()[typeInt]

            widthPx = this@MBSkeletonView.resources.getDimensionPixelSize(type.widthRes)

            heightPx = this@MBSkeletonView.resources.getDimensionPixelSize(type.heightRes)
            this?.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultMeasurement(widthPx, widthMeasureSpec),
            getDefaultMeasurement(heightPx, heightMeasureSpec)
        )
    }

    /**
     * With a default of 120 px: AT_MOST 80 gives 80, EXACTLY 200 gives 200, and UNSPECIFIED gives
     * 120.
     */
    private fun getDefaultMeasurement(default: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.AT_MOST -> Math.min(default, size)
            MeasureSpec.EXACTLY -> size
            else -> default
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (type) {
            Type.RECTANGLE -> {
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            }
            Type.OVAL -> {
                // The pivot defaults to the view center unless set explicitly, and the radius is
                // half the shorter side, so a 100x60 view draws a circle of radius 30.
                canvas.drawCircle(pivotX, pivotY, (Math.min(width, height) / 2f), paint)
            }
        }
    }
}
