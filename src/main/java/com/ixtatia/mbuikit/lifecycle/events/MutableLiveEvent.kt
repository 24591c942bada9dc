package com.ixtatia.mbuikit.lifecycle.events

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of one-shot events: each sendEvent wraps the value in a new [LiveEvent].
 */
open class MutableLiveEvent<T> : MutableLiveData<LiveEvent<T>>() {

    fun sendEvent(value: T) {
        setValue(LiveEvent(value))
    }
}
