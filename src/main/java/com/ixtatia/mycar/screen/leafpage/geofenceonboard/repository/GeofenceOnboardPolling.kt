package com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardSynchronizationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

/**
 * Runs the polling loop: checks sync status up to 6 times, starting after 1 s and doubling
 * the wait while something is pending; cancels the polling job once nothing is pending.
 */
internal suspend fun CoroutineScope.startPollingLoop(
    repository: GeofenceOnboardRepository,
) {
    // Waits grow 1, 2, 4, 8, 16, 32 s while anything stays pending, so six checks span at most 63
    // s.
    var waitTime= 1000L
        repeat(6) {
            delay(waitTime)
            val areas = repository.fetchGeofenceAreas()
            val hasPendingArea = areas.any {
                it.synchronizationStatus == GeofenceOnboardSynchronizationStatus.PENDING
            }
            val hasPendingFunctionality = areas.flatMap { it.functionalities }.any {
                it.synchronizationStatus == GeofenceOnboardSynchronizationStatus.PENDING
            }
            // Areas and their functionalities must both be free of PENDING before the job is
            // cancelled and cleared.
            if (!hasPendingArea && !hasPendingFunctionality) {
                repository.pollingJob?.cancelAndJoin()
                repository.pollingJob = null
            } else {
                // The wait only doubles on pending checks; a clear check leaves it unchanged.
                waitTime*=2
            }
        }
}
