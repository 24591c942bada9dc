/*
 * Three outcomes matched with when: OnSuccess holds the value, OnError any exception,
 * OnCancelException a cancellation; the error cases are Result<Nothing>, so they fit any
 * Result<T>.
 */
package com.ixtatia.ris.enterprise.mymap.coroutines

import kotlin.coroutines.cancellation.CancellationException

/**
 * Outcome of [ViewModelScope.resultOf] and of the repositories' requests.
 */
sealed class Result<out T>

class OnSuccess<out T>(private val value: T) : Result<T>() {
    fun get(): T = value
}

class OnError(val exception: Throwable) : Result<Nothing>() {
    val message: String?
        get() = exception.message
}

class OnCancelException(val exception: CancellationException) : Result<Nothing>()
