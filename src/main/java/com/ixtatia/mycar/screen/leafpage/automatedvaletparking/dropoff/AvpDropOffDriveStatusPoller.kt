/*
 * Polls the drop-off drive status for one vehicle in a loop: each round builds a request, runs it
 * through the view model, logs failures and hands successful responses back to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AvpDropOffDriveStatusPoller(
    internal val finOrVin: String,
    internal val viewModel: AvpDropOffViewModel
) {
    // Requests the drive status every five seconds and passes each result to the view model.
    suspend fun poll(coroutineScope: CoroutineScope) {
        // In practice this loops until the calling coroutine is cancelled; cancellation ends it at
        // the suspending delay.
        repeat(Int.MAX_VALUE) {
            viewModel.updateLeafPageStatus(true)
            // Each round creates a new request around this poller and the caller's scope.
            val request = AvpDropOffDriveStatusRequest(this, coroutineScope)
            val resultOf = viewModel.resultOf(coroutineScope, request)
            when (resultOf) {
                is OnError -> MBLoggerKit.e("Avp drive status Api failed ${resultOf.exception}")
                is OnSuccess -> viewModel.handleResponse(resultOf.get())
                else -> Unit
            }
            // The wait starts only after the response is handled, so rounds are five seconds plus
            // the request time apart.
            delay(5000L)
        }
    }
}
