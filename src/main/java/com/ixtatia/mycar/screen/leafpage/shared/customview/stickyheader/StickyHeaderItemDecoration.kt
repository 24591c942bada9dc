/*
 * Paints the current section's header over the top of a RecyclerView. The caller's
 * StickyHeaderInterface supplies the header position, layout and data. On each draw, a fresh
 * header view is inflated, bound and measured against the list. It is shifted up when the next
 * section's header reaches it.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.stickyheader

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of a list drawn over it while the section scrolls,
 * pushed up by the next section's header.
 */
class StickyHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    interface StickyHeaderInterface {
        fun getHeaderPositionForItem(itemPosition: Int): Int
        fun getHeaderLayout(headerPosition: Int): Int
        fun bindHeaderData(headerView: View?, headerPosition: Int)
        fun isHeader(itemPosition: Int): Boolean
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // An empty list has no first child, so nothing is drawn.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getHeaderPositionForItem(topPosition)
        val layout = listener.getHeaderLayout(headerPosition)
        // A layout id of 0 means the item has no header to show.
        if (layout == 0) return
        // The header view is inflated and bound again on every draw pass.
        val header = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        listener.bindHeaderData(header, headerPosition)
        // The inflated view is never attached to the list, so it has to be measured and laid out
        // by hand before draw gives it a size.
        fixLayoutSize(parent, header)
        val contactPoint = header.bottom
        // This is the visible child that straddles the header's bottom edge: its top is at or
        // above that edge and its bottom is below it.
        val childInContact = (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }
        canvas.save()
        if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            // The shift lines the sticky header's bottom up with the next header's top. For
            // example, with a header height of 48 and the next header's top at 30, the canvas
            // moves up by 18.
            canvas.translate(0f, (childInContact.top - header.height).toFloat())
        }
        header.draw(canvas)
        canvas.restore()
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // The child specs subtract the list's padding and respect the header's own layout params.
        // The width is bounded by the list, while the height is left free.
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
