/*
 * Declares overridable operations that read, add, edit and delete onboard, customer and speed
 * fences and their violations. By default, each read returns an empty list, each write or delete
 * returns a null Job, and the two violation removals do nothing. Callers receive these results
 * unless a subclass overrides the member. No state is shared and no call order is required.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository

import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.CustomerFence
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.CustomerFenceViolation
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.OnboardFence
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.SpeedFenceViolation
import kotlinx.coroutines.Job

open class GeofenceOnboardRemoteDataSource {
    open suspend fun getOnboardFences(): List<OnboardFence> {
        return emptyList()
    }

    open suspend fun getCustomerFences(): List<CustomerFence> {
        return emptyList()
    }

    open suspend fun getSpeedFence(): List<SpeedFence> {
        return emptyList()
    }

    open suspend fun getCustomerFenceViolations(): List<CustomerFenceViolation> {
        return emptyList()
    }

    open suspend fun getSpeedFenceViolations(): List<SpeedFenceViolation> {
        return emptyList()
    }

    /**
     * The three area operations suspend, so they need a coroutine, while the functionality ones
     * below do not. A null result gives callers no Job to join or cancel.
     */
    open suspend fun addGeofenceArea(onboardFence: OnboardFence): Job? {
        return null
    }

    open suspend fun editGeofenceArea(onboardFence: OnboardFence): Job? {
        return null
    }

    open suspend fun removeGeofenceArea(onboardFence: OnboardFence): Job? {
        return null
    }

    open fun addFunctionalitySpeedFence(speedFence: SpeedFence): Job? {
        return null
    }

    open fun editFunctionalitySpeedFence(speedFence: SpeedFence): Job? {
        return null
    }

    open fun addFunctionalityCustomerFence(customerFence: CustomerFence): Job? {
        return null
    }

    open fun editFunctionalityCustomerFence(customerFence: CustomerFence): Job? {
        return null
    }

    open fun deleteFunctionalityCustomerFence(customerFenceId: Int): Job? {
        return null
    }

    open fun deleteFunctionalitySpeedFence(speedFenceId: Int): Job? {
        return null
    }

    /**
     * These return Unit rather than a Job, so callers cannot await the removal.
     */
    open fun removeAreaSurveillanceViolations(violationIds: List<Int>) {}
    open fun removeSpeedAlertViolations(violationIds: List<Int>) {}
}
