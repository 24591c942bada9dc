/*
 * Shifts PagerSnapHelper's final snap along the x axis by an offset chosen from the target view's
 * position.
 */
package com.ixtatia.mycar.screen.home.items.appointments

import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class OffsetPageSnapHelper(
        private val firstItemOffset: Int = 0,
        private val betweenItemsOffset: Int = 0,
        private val lastItemOffset: Int = 0
) : PagerSnapHelper() {
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        // Position 0 takes firstItemOffset, the last position takes lastItemOffset and all others
        // take betweenItemsOffset; for example, a distance of 40 with betweenItemsOffset 12
        // becomes 28. A single item matches the first branch.
        return super.calculateDistanceToFinalSnap(layoutManager, targetView)?.also { distances ->
            distances[0] -= when (val itemPosition = layoutManager.getPosition(targetView)) {
                0 -> firstItemOffset
                layoutManager.itemCount - 1 -> lastItemOffset
                else -> betweenItemsOffset
            }
        }
    }
}
