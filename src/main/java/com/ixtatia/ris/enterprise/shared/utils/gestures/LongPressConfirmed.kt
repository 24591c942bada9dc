/*
 * Callback through which a gesture listener reports whether a long press is active.
 */
package com.ixtatia.ris.enterprise.shared.utils.gestures

interface LongPressConfirmed {
    fun onLongPressConfirmed(state:Boolean)
}
