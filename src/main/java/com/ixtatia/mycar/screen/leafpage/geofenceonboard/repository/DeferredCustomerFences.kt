/*
 * Fetches customer fences through the repository's API each time load is called.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository

internal class DeferredCustomerFences(private val repository: GeofenceOnboardRepository) {
    suspend fun load() = repository.apiRepo.getCustomerFences()
}
