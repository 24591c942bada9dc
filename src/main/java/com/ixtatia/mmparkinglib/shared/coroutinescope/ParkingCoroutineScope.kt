package com.ixtatia.mmparkinglib.shared.coroutinescope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Scope of the library's background work. The data providers' calls block on the network, so its
 * coroutines run on the IO dispatcher; each launched job is cancelled on its own.
 */
interface ParkingCoroutineScope : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Runs [function] and tells its outcome: its value, its cancellation, or any other exception.
     */
    suspend fun <T> resultOf(function: suspend () -> T): ParkingResult<T> =
        try {
            OnSuccess(function())
        } catch (exception: CancellationException) {
            OnCancelException(exception)
        } catch (exception: Exception) {
            OnError(exception)
        }
}
