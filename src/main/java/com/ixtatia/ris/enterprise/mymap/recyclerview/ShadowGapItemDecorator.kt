/*
 * Draws a shadow divider above every row except the first in a vertical LinearLayoutManager list.
 * getItemOffsets reserves the drawable's intrinsic height above each such row, and onDraw paints
 * the drawable into that reserved gap. Both methods skip adapter position 0, so the gap and the
 * divider always match.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.shared.R
import kotlin.math.roundToInt

class ShadowGapItemDecorator(context: Context): RecyclerView.ItemDecoration() {

    val drawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.decoration_shadow_divider)
    }

    /**
     * Scratch rectangle reused for every child on every draw, so drawVertical allocates nothing
     * per row.
     */
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        ifNotNull(parent.layoutManager, drawable) { layoutManager: RecyclerView.LayoutManager, drawable: Drawable ->
            if (layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.VERTICAL) {
                drawVertical(canvas, parent, drawable)
            } else {
                /* Horizontal feature not implemented */
                throw NotImplementedError("Only Vertical Layouts supported by this Decorator")
            }
        }

    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The first row gets no gap. If the drawable failed to load, every other row gets a zero
        // offset too, so nothing is reserved.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, drawable?.intrinsicHeight ?: 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView, drawable: Drawable) {
        canvas.save()

        val left: Int
        val right: Int
        // When the list clips to its padding, the divider spans only the padded width, and the
        // canvas is clipped so partly scrolled dividers never paint over the padding. The save and
        // restore around this keep the clip from leaking to later drawing.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        for (child in parent.children) {
            val position = parent.getChildAdapterPosition(child)
            if (position == 0) continue // skip decoration on the first recycler view element

            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The top of the decorated bounds is the top of the reserved gap, and adding
            // translationY makes the divider follow rows during item animations; e.g. bounds.top
            // 200 with an 8px drawable paints 200 to 208.
            val top = bounds.top + child.translationY.roundToInt()
            val bottom = top + drawable.intrinsicHeight
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }

        canvas.restore()
    }
}
