/*
 * Converts backend fence records (onboard fences, customer fences, speed fences and their
 * violations) into the screen's geofence models, and converts models back into backend records.
 * Each inbound mapIfValid extension checks the fields it needs and returns null when any is
 * missing, so one incomplete record yields no model instead of an exception. The outbound map
 * extensions rebuild backend records and fill fields the models lack with null or an empty list.
 * Private helpers translate violation types and sync status in both directions. No state is
 * shared, so the calls can run in any order.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository

import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.mbcarkit.business.model.onboardfence.SyncStatus
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardSynchronizationStatus
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.Coordinates
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.CustomerFence
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.CustomerFenceViolation
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.FenceType
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.OnboardFence
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel.SpeedFenceViolation
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * Only the exact uppercase spellings match. Any other string, such as "leave" or
 * "LEAVE_AND_ENTER", falls to LEAVE_AND_ENTER.
 */
private fun mapViolationType(violationtype: String): GeofenceViolationType {
    return when (violationtype) {
        "LEAVE" -> GeofenceViolationType.LEAVE
        "ENTER" -> GeofenceViolationType.ENTER
        else -> GeofenceViolationType.LEAVE_AND_ENTER
    }
}

/**
 * Round trip with the parser above keeps all three values: LEAVE_AND_ENTER becomes
 * "LEAVE_AND_ENTER", and that string reaches the else branch, which gives LEAVE_AND_ENTER again.
 */
private fun mapViolationType(violationtype: GeofenceViolationType):String {
    return when (violationtype) {
        GeofenceViolationType.LEAVE ->  "LEAVE"
        GeofenceViolationType.ENTER -> "ENTER"
        GeofenceViolationType.LEAVE_AND_ENTER -> "LEAVE_AND_ENTER"
    }
}

// Numeric backend synchronization state codes
private fun mapSyncStatus(syncStatus: Int): GeofenceOnboardSynchronizationStatus {
    // Example: 4 gives SYNCHRONISED, 2 gives PENDING, and 1, 3 or any negative value gives FAILED.
    return when (syncStatus) {
        4 -> GeofenceOnboardSynchronizationStatus.SYNCHRONISED
        0,
        2,
        5 -> GeofenceOnboardSynchronizationStatus.PENDING
        else -> GeofenceOnboardSynchronizationStatus.FAILED
    }
}

/**
 * This exhaustive one-to-one mapping is used when speed alerts are written back. SYNCHRONISED
 * becomes FINISHED.
 */
private fun mapSyncStatus(synchronizationStatus: GeofenceOnboardSynchronizationStatus): SyncStatus {
    return when (synchronizationStatus) {
        GeofenceOnboardSynchronizationStatus.SYNCHRONISED -> {
            SyncStatus.FINISHED
        }
        GeofenceOnboardSynchronizationStatus.FAILED -> {
            SyncStatus.FAILED
        }
        GeofenceOnboardSynchronizationStatus.PENDING -> {
            SyncStatus.PENDING
        }
    }
}

fun OnboardFence.mapIfValid(): GeofenceOnboardModel? {
    // All eight fields must be present, including both center components. fencetype is checked but
    // not passed on, so any non-null fence type produces a model.
    return if (this.geofenceid != null && this.name != null && this.syncstatus != null && this.fencetype != null && this.center != null && this.center.latitude != null && this.center.longitude != null && this.radius != null)
        GeofenceOnboardModel(
            this.geofenceid,
            this.name,
            GeoCoordinate(this.center.latitude, this.center.longitude),
            this.radius,
            mapSyncStatus(this.syncstatus)
        )
    else
        null
}

fun CustomerFence.mapIfValid(): GeofenceOnboardFunctionalityModel.AreaSurveillance? {
    // Days must be present and non-empty. Only the name is optional, and a missing name becomes an
    // empty string.
    return if (this.customerfenceid != null &&
        this.geofenceid != null &&
        this.isActive != null &&
        this.violationtype != null &&
            this.days !=null && this.days.isNotEmpty() &&
            this.begin != null &&
            this.end != null
    )
        // The sync status is always SYNCHRONISED here, because it is not read from the
        // CustomerFence.
        GeofenceOnboardFunctionalityModel.AreaSurveillance(
            this.customerfenceid, this.geofenceid, this.isActive, this.name
                ?: "", GeofenceOnboardSynchronizationStatus.SYNCHRONISED, violationType = mapViolationType(this.violationtype), days = this.days,
            begin = this.begin, end = this.end
        )
    else
        null
}

fun SpeedFence.mapIfValid(): GeofenceOnboardFunctionalityModel.SpeedAlert? {
    // The name is optional, but syncStatus must be non-null. Each !! below is covered by the
    // matching check in this condition.
    return if (this.speedFenceId != null &&
        this.geoFenceId != null &&
        this.isActive != null &&
        this.threshold != null &&
        this.endTime != null && this.syncStatus!=null)
        // The SyncStatus enum's ordinal is passed to the numeric code mapper, so the result
        // follows the value's declaration position. Ordinal 4 gives SYNCHRONISED, 0, 2 or 5 give
        // PENDING, and any other gives FAILED.
        GeofenceOnboardFunctionalityModel.SpeedAlert(speedFenceId,
            geoFenceId!!,
            this.isActive!!,
            this.name ?: "",
            mapSyncStatus(this.syncStatus!!.ordinal),
            threshold = this.threshold!!,
            endTime = this.endTime
            )
    else
        null
}


fun CustomerFenceViolation.mapIfValid(): GeofenceOnboardFunctionalityViolationModel.AreaSurveillance? {
    // Only the ID, time and nested customer fence ID are required. A missing violation type falls
    // back to LEAVE_AND_ENTER.
    return if (this.violationid != null &&
        this.time != null &&
        this.customerfence != null &&
        this.customerfence.customerfenceid != null
    )
        // Both coordinate pairs are handed to ifNotNull, and its lambda turns each pair into a
        // GeoCoordinate. The onboard fence and its radius may be absent.
        GeofenceOnboardFunctionalityViolationModel.AreaSurveillance(
            this.violationid, this.time, ifNotNull(coordinates?.latitude, coordinates?.longitude) { lat, lng ->
                GeoCoordinate(
                    lat, lng
                )
            }, ifNotNull(onboardfence?.center?.latitude, onboardfence?.center?.longitude) { lat, lng ->
                GeoCoordinate(
                    lat, lng
                )
            }, this.onboardfence?.radius, this.customerfence.customerfenceid,
            this.customerfence.violationtype?.let { mapViolationType(it) } ?: GeofenceViolationType.LEAVE_AND_ENTER)
    else
        null
}

fun SpeedFenceViolation.mapIfValid(): GeofenceOnboardFunctionalityViolationModel.SpeedAlert? {
    // The speed fence and its threshold are required. Coordinates stay optional, as in the area
    // surveillance mapper.
    return if (this.violationid != null &&
        this.time != null &&
        this.speedfence != null &&
        this.speedfence.speedFenceId != null &&
        this.speedfence.threshold != null
        )
        // The two null arguments sit where the area surveillance mapper passes the onboard fence
        // center and radius.
        GeofenceOnboardFunctionalityViolationModel.SpeedAlert(
            this.violationid, this.time, ifNotNull(coordinates?.latitude, coordinates?.longitude) { lat, lng ->
                GeoCoordinate(
                    lat, lng
                )
            }, null, null, this.speedfence.speedFenceId!!, this.speedfence.threshold!!)
    else
        null
}

fun GeofenceOnboardModel.map(): OnboardFence {
    // The fence type is always CIRCLE and the four trailing fields are null, so the record carries
    // only the ID, name, center and radius.
    return OnboardFence(id, name, FenceType.CIRCLE, Coordinates(coordinate.latitude, coordinate.longitude), radius, null, null, null, null)
}

fun GeofenceOnboardFunctionalityModel.AreaSurveillance.map(): CustomerFence {
    // The violation type is written as its string form, and the final field is left null.
    return CustomerFence(id, geofenceId, isActive, mapViolationType(violationType), days, begin, end, name, null)
}

fun GeofenceOnboardFunctionalityModel.SpeedAlert.map(): SpeedFence {
    // geofenceId goes first and the model's id goes ninth. The sixth and eighth arguments are null
    // and the seventh is an empty list.
    return SpeedFence(geofenceId,name,isActive,endTime, threshold, null, listOf(), null, id, mapSyncStatus(synchronizationStatus))
}
