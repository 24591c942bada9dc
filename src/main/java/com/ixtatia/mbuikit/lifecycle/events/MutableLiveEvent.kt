package com.ixtatia.mbuikit.lifecycle.events

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.MutableLiveData

/**
 * LiveData of one-shot events: each sendEvent wraps the value in a new [LiveEvent] and posts it on
 * its own, so it may be sent from any thread and reaches the observers on the main thread after the
 * values posted before it, and an event sent next does not take its place.
 */
open class MutableLiveEvent<T> : MutableLiveData<LiveEvent<T>>() {

    fun sendEvent(value: T) {
        ArchTaskExecutor.getInstance().postToMainThread { setValue(LiveEvent(value)) }
    }
}
