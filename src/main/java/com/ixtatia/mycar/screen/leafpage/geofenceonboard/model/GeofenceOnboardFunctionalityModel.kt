/*
 * Models one onboard geofence function, either a speed alert or area surveillance, as a
 * serializable sealed hierarchy whose base holds the id, geofence id, active flag, name and sync
 * status. Each subtype fixes its functionalityType and adds its own violations and settings.
 * copyModel lets callers change the active flag or sync status without knowing the subtype.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model

import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import java.io.Serializable

sealed class GeofenceOnboardFunctionalityModel(
    open val id: Int? = null,
    open val geofenceId: Int,
    open val isActive: Boolean,
    open val name: String,
    open val synchronizationStatus: GeofenceOnboardSynchronizationStatus
) : Serializable {

    abstract val functionalityType: GeofenceOnboardFunctionalityType

    fun copyModel(
        isActive: Boolean = this.isActive,
        synchronizationStatus: GeofenceOnboardSynchronizationStatus = this.synchronizationStatus
    ): GeofenceOnboardFunctionalityModel {
        // The when needs no else branch because the class is sealed, and each copy keeps every
        // other field, such as violations, threshold or days, unchanged.
        return when (this) {
            is AreaSurveillance -> copy(
                isActive = isActive,
                synchronizationStatus = synchronizationStatus
            )
            is SpeedAlert -> copy(
                isActive = isActive,
                synchronizationStatus = synchronizationStatus
            )
        }
    }

    /**
     * A new speed alert defaults to active, PENDING and no violations, while threshold and endTime
     * must always be passed, and endTime may be null.
     */
    data class SpeedAlert(
        override val id: Int?,
        override val geofenceId: Int,
        override val isActive: Boolean = true,
        override val name: String,
        override val synchronizationStatus: GeofenceOnboardSynchronizationStatus = GeofenceOnboardSynchronizationStatus.PENDING,
        val violations: List<GeofenceOnboardFunctionalityViolationModel.SpeedAlert> = arrayListOf(),
        val threshold: Int,
        val endTime: Long?
    ) : GeofenceOnboardFunctionalityModel(id, geofenceId, isActive, name, synchronizationStatus) {
        /**
         * A body getter, not a constructor field, so it is left out of equals, hashCode and copy.
         */
        override val functionalityType: GeofenceOnboardFunctionalityType
            get() = GeofenceOnboardFunctionalityType.SPEED_ALERT
    }

    /**
     * Unless given, violationType is LEAVE, days is empty, and begin and end are both 0.
     */
    data class AreaSurveillance(
        override val id: Int?,
        override val geofenceId: Int,
        override val isActive: Boolean = true,
        override val name: String,
        override val synchronizationStatus: GeofenceOnboardSynchronizationStatus = GeofenceOnboardSynchronizationStatus.PENDING,
        val violations: List<GeofenceOnboardFunctionalityViolationModel.AreaSurveillance> = arrayListOf(),
        val violationType: GeofenceViolationType = GeofenceViolationType.LEAVE,
        val days: List<Int> = emptyList(),
        val begin: Int = 0,
        val end: Int = 0
    ) : GeofenceOnboardFunctionalityModel(id, geofenceId, isActive, name, synchronizationStatus) {
        override val functionalityType: GeofenceOnboardFunctionalityType
            get() = GeofenceOnboardFunctionalityType.AREA_SURVEILLANCE
    }
}
