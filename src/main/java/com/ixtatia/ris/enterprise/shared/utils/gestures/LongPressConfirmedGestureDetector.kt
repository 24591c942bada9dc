/*
 * Ties a GestureDetector to its listener by registering as the listener's callback, so
 * longPressConfirmed tracks the listener's latest report.
 */
package com.ixtatia.ris.enterprise.shared.utils.gestures

import android.view.GestureDetector
import android.view.View

class LongPressConfirmedGestureDetector(
    view: View,
    listener: SlidePanelGestureViewListener
) : GestureDetector(view.context, listener), LongPressConfirmed {

    var longPressConfirmed = false

    init {
        // This replaces any callback the listener already had.
        listener.confirmed = this
    }

    override fun onLongPressConfirmed(state: Boolean) {
        longPressConfirmed = state
    }
}
