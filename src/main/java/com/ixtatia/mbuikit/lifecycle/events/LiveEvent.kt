package com.ixtatia.mbuikit.lifecycle.events

/**
 * A value sent once through a LiveData: getContentIfNotHandled hands it over a single time,
 * peekContent always.
 */
open class LiveEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
