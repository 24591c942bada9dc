package com.ixtatia.mbappfamily.utils

/** Told the position of the list item that the list snapped to. */
interface OnSnapChangedListener {
    fun onSnapPositionChanged(position: Int)
}
