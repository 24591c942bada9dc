/*
 * Offsets each item by a fixed gap along the list's axis, re-reading the layout manager on every
 * call. Anything but a horizontal LinearLayoutManager puts the gap on top. A view at NO_POSITION
 * (-1) gets none.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels between the items of a list (none before the first).
 */
class SpaceItemDecorator(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val horizontal = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation ==
            RecyclerView.HORIZONTAL
        if (position > 0) {
            if (horizontal) outRect.left = space else outRect.top = space
        }
    }
}
