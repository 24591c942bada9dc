package com.ixtatia.mbuikit.lifecycle.events

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of one-shot events: each sendEvent wraps the value in a new [LiveEvent] and posts it, so
 * it may be sent from any thread and reaches the observers on the main thread after the values
 * posted before it.
 */
open class MutableLiveEvent<T> : MutableLiveData<LiveEvent<T>>() {

    fun sendEvent(value: T) {
        postValue(LiveEvent(value))
    }
}
