/*
 * Holds either the value or the exception of one outcome. Both failure classes extend
 * ParkingResult<Nothing>, so, as T is covariant, each one fits a ParkingResult of any type.
 */
package com.ixtatia.mmparkinglib.shared.coroutinescope

import kotlin.coroutines.cancellation.CancellationException

/**
 * Outcome of [ParkingCoroutineScope.resultOf].
 */
sealed class ParkingResult<out T>

class OnSuccess<out T>(private val value: T) : ParkingResult<T>() {
    fun get(): T = value
}

class OnError(val exception: Exception) : ParkingResult<Nothing>()

class OnCancelException(val exception: CancellationException) : ParkingResult<Nothing>()
