/*
 * Fetches onboard fences through the repository's API each time load is called.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository

internal class DeferredFences(private val repository: GeofenceOnboardRepository) {
    suspend fun load() = repository.apiRepo.getOnboardFences()
}
