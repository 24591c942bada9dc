/*
 * Binding adapters that scroll a list to a position and attach snapping with a listener for the
 * snapped position.
 */
@file:JvmName("RecyclerViewBindingsKt")

package com.ixtatia.mbappfamily.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.ixtatia.mbappfamily.utils.OnSnapChangedListener

@BindingAdapter("smoothScrollPosition")
fun setSmoothScrollPosition(view: RecyclerView, position: Int) {
    // Positions outside the adapter, including negative ones, are ignored; no adapter counts as
    // zero items.
    if (position >= 0 && position < (view.adapter?.itemCount ?: 0)) view.smoothScrollToPosition(position)
}

/**
 * Lets the list snap to one item at a time and tells [listener] the position of the item it
 * snapped to.
 */
@BindingAdapter("snapHelper", "onSnapChanged")
fun setSnapHelper(view: RecyclerView, snapHelper: SnapHelper?, listener: OnSnapChangedListener?) {
    // A SnapHelper becomes the list's fling listener when attached and throws for a list that
    // already has one, so a list with a fling listener set is skipped.
    if (snapHelper == null || view.onFlingListener != null) return
    snapHelper.attachToRecyclerView(view)
    view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var lastPosition = RecyclerView.NO_POSITION

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val snapped = snapHelper.findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(snapped)
            // The listener hears a position only when scrolling has stopped and the position
            // differs from the last one reported.
            if (position != lastPosition) {
                lastPosition = position
                listener?.onSnapPositionChanged(position)
            }
        }
    })
}
