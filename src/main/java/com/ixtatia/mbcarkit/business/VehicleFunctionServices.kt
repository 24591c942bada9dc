/*
 * Holds four thin wrappers, each mapping one vehicle function's operations onto single CarKitApi
 * calls under the vehicle's path: speed fences, speed alert violations, valet protection, and
 * automated valet parking bookings. None of them keeps state or touches the store; every method
 * returns CarKitApi's FutureTask as is.
 */
package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.business.model.speedalert.SpeedAlertViolation
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFenceViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.vehicle.AvpReservationStatus
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/** Speed limits the vehicle watches (speed fences) and the times they were broken. */
class SpeedFencingService internal constructor(private val api: CarKitApi) {

    /**
     * Loads all fences of the vehicle in one list. Create and update below send whole lists to the
     * same path.
     */
    fun loadSpeedFences(token: String, finOrVin: String): FutureTask<List<SpeedFence>, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/speedfences")

    /**
     * POST sends the given fences, and updateSpeedFences uses PUT on the identical path, so the
     * HTTP verb alone tells them apart.
     */
    fun createSpeedfences(token: String, finOrVin: String, speedFences: List<SpeedFence>): FutureTask<Unit, ResponseError<out RequestError>> =
        api.post(token, "vehicles/$finOrVin/speedfences", speedFences)

    fun updateSpeedFences(token: String, finOrVin: String, speedFences: List<SpeedFence>): FutureTask<Unit, ResponseError<out RequestError>> =
        api.put(token, "vehicles/$finOrVin/speedfences", speedFences)

    /**
     * Read from the violations sub-path; deleteSpeedFenceViolations deletes on that same path with
     * ids as the query.
     */
    fun loadSpeedFenceViolations(token: String, finOrVin: String): FutureTask<List<SpeedFenceViolation>, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/speedfences/violations")

    /** Deletes the violations [ids]; an empty list deletes them all. */
    fun deleteSpeedFenceViolations(token: String, finOrVin: String, ids: List<Int>): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/speedfences/violations", mapOf("ids" to ids))
}

/** The times the vehicle drove faster than its speed alert allowed. */
class SpeedAlertService internal constructor(private val api: CarKitApi) {

    fun loadViolations(token: String, finOrVin: String): FutureTask<List<SpeedAlertViolation>, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/speedalert/violations")

    /**
     * violationId is a String here, unlike ValetProtectService's Int ids, and goes straight into
     * the path.
     */
    fun deleteViolation(token: String, finOrVin: String, violationId: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/speedalert/violations/$violationId")

    /**
     * Targets the whole violations path rather than one id.
     */
    fun deleteViolations(token: String, finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/speedalert/violations")
}

/** The valet protection of a vehicle and its violations, in the distance unit asked for. */
class ValetProtectService internal constructor(private val api: CarKitApi) {

    /**
     * unit goes in the query by enum name, so DistanceUnit constant names are what the back end
     * receives; fetchAllValetprotectViolations sends it the same way.
     */
    fun fetchValetprotectItem(token: String, finOrVin: String, unit: DistanceUnit): FutureTask<ValetprotectItem, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/valetprotect", mapOf("unit" to unit.name))

    /**
     * Answers with the ValetprotectItem the back end returns, not the item that was sent.
     */
    fun createValetprotectItem(token: String, finOrVin: String, item: ValetprotectItem): FutureTask<ValetprotectItem, ResponseError<out RequestError>> =
        api.post(token, "vehicles/$finOrVin/valetprotect", item)

    fun deleteValetprotectItem(token: String, finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/valetprotect")

    /**
     * Its result type allows a null list, unlike every other fetch in this file, so callers must
     * handle null as well as empty.
     */
    fun fetchAllValetprotectViolations(token: String, finOrVin: String, unit: DistanceUnit): FutureTask<List<ValetprotectViolation>?, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/valetprotect/violations", mapOf("unit" to unit.name))

    /**
     * Deletes one violation by its Int id; deleteAllValetprotectViolations targets the parent
     * path.
     */
    fun deleteValetprotectViolation(token: String, finOrVin: String, violationId: Int): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/valetprotect/violations/$violationId")

    fun deleteAllValetprotectViolations(token: String, finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/valetprotect/violations")
}

/** Automated valet parking: the state of the bookings and the start of a drive. */
class AutomatedValetParkingService internal constructor(private val api: CarKitApi) {

    /**
     * Booking ids travel as the ids query entry, and all statuses come back in one list.
     */
    fun fetchAVPVehicleReservationStatus(token: String, finOrVin: String, bookingIds: List<String>): FutureTask<List<AvpReservationStatus>, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/avp/reservations", mapOf("ids" to bookingIds))

    /**
     * bookingId selects the reservation in the path, while startDrive goes in the body.
     */
    fun acceptAVPDrive(token: String, finOrVin: String, bookingId: String, startDrive: Boolean): FutureTask<Unit, ResponseError<out RequestError>> =
        api.post(token, "vehicles/$finOrVin/avp/reservations/$bookingId/drive", mapOf("startDrive" to startDrive))
}
