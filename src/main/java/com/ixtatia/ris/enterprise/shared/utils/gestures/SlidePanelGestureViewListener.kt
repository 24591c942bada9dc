/*
 * Acts as a gesture listener that reports long-press state to a registered callback. On a long
 * press it feeds a simulated tap into the view and then performs a long click. On a single tap it
 * clicks the RecyclerView child under the touch, or feeds a simulated tap into other views.
 */
package com.ixtatia.ris.enterprise.shared.utils.gestures

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.shared.utils.simulateSingleTap

class SlidePanelGestureViewListener(private val view: View) : GestureDetector.SimpleOnGestureListener() {

    var confirmed : LongPressConfirmed? = null

    override fun onDown(event: MotionEvent): Boolean {
        // Each new gesture clears the flag before a long press can set it.
        confirmed?.onLongPressConfirmed(false)
        // Returning false leaves the down event unconsumed.
        return false
    }

    override fun onLongPress(event: MotionEvent) {
        confirmed?.onLongPressConfirmed(true)
        view.simulateSingleTap(event.x, event.y)
        view.performLongClick()
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        when (view) {
            is RecyclerView -> view.findChildViewUnder(event.x,
                event.y)?.performClick()
            else -> view.simulateSingleTap(event.x, event.y)
        }

        return true
    }
}
