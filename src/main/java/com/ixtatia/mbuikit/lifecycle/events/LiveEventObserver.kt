package com.ixtatia.mbuikit.lifecycle.events

import androidx.lifecycle.Observer

/**
 * Observes a [MutableLiveEvent] and runs [onEvent] once for each event not handled yet.
 */
@Suppress("UNCHECKED_CAST")
class LiveEventObserver<T>(private val onEvent: (T) -> Unit) : Observer<LiveEvent<T>> {

    override fun onChanged(event: LiveEvent<T>?) {
        // A null content is an event too, so the handled flag decides, not the returned value.
        if (event != null && !event.isHandled) {
            onEvent(event.getContentIfNotHandled() as T)
        }
    }
}
