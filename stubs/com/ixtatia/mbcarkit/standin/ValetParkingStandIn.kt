/*
 * Stand-in for the automated valet parking side of the vehicle back end and the car park's driving
 * system behind it (neither can be had): the valet drive of each vehicle, by its booking, one of the
 * vehicle's valet parking bookings that the parking back end passed on ([book]). The vehicle's valet
 * parking command of a drop-off readies the drive; the user's acceptance starts it, and after
 * DRIVE_MINUTES by the car park's [clock] the vehicle is parked, ready to be picked up. The command
 * of a pick-up starts the drive back, which is complete after the same time: the drive status
 * tells that once, then, as the reservations do from the start, that the user has the car back and
 * the booking is checked out. A drive's status is reckoned when asked. VehicleBackendStandIn takes
 * the commands, VehicleRestStandIn serves the acceptance, the reservations' states and the drive
 * status.
 */
package com.ixtatia.mbcarkit.standin

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ValetParkingStandIn {

    private class Drive(val reservationId: String, val type: String, val started: Long?) {
        /** Whether the drive status has told the completion of the pick-up. */
        var completionTold = false
    }

    /** The car park's clock, by which the drives move on. */
    @Volatile
    var clock: () -> Long = System::currentTimeMillis

    /** The error id with which the car park's driving system stops the vehicles' drives from now on, as their drive status tells; null while it doesn't. */
    @Volatile
    var failure: String? = null

    private val drives = mutableMapOf<String, Drive>()
    private val bookings = mutableMapOf<String, MutableSet<String>>()

    /** The parking back end booked valet parking [reservationId] for vehicle [vin]. */
    @Synchronized
    fun book(vin: String, reservationId: String) {
        bookings.getOrPut(vin) { mutableSetOf() } += reservationId
    }

    /** Whether [reservationId] is one of the valet parking bookings of vehicle [vin]. */
    @Synchronized
    fun booked(vin: String, reservationId: String) = reservationId in bookings[vin].orEmpty()

    /** The vehicle took the valet parking command of drive [type] (DROP_OFF or PICK_UP) of booking [reservationId]. */
    @Synchronized
    fun activate(vin: String, type: String, reservationId: String) {
        drives[vin] = Drive(reservationId, type, if (type == PICK_UP) clock() else null)
    }

    /** The user starts the readied drop-off of booking [reservationId], or cancels it; false when there is none. */
    @Synchronized
    fun accept(vin: String, reservationId: String, start: Boolean): Boolean {
        drives[vin]?.takeIf { it.reservationId == reservationId && it.type == DROP_OFF && it.started == null } ?: return false
        if (start) drives[vin] = Drive(reservationId, DROP_OFF, clock()) else drives.remove(vin)
        return true
    }

    /** The status of the vehicle's drive, as the drive status or (with [reservation]) the reservations tell it; null when it has none. */
    @Synchronized
    fun status(vin: String, reservation: Boolean = false): Map<String, Any?>? {
        val drive = drives[vin] ?: return null
        if (!reservation) failure?.let { return mapOf("reservationId" to drive.reservationId, "driveType" to drive.type, "driveStatus" to "FAILED", "errorIds" to listOf(it)) }
        val arrival = drive.started?.plus(DRIVE_MINUTES * 60_000)
        val arrived = arrival != null && clock() >= arrival
        val (type, status) = when {
            arrival == null -> drive.type to "READY"
            !arrived -> drive.type to "DRIVE_IN_PROGRESS"
            drive.type == DROP_OFF -> PICK_UP to "READY"
            drive.completionTold || reservation -> PICK_UP to "CHECKED_OUT"
            else -> PICK_UP to "COMPLETED".also { drive.completionTold = true }
        }
        return mapOf(
            "reservationId" to drive.reservationId, "driveType" to type, "driveStatus" to status,
            "estimatedTimeOfArrival" to arrival?.takeIf { !arrived }?.let(::utc),
            "parkedLocation" to PARKED_AT.takeIf { type == PICK_UP && status == "READY" }
        )
    }

    private fun utc(millis: Long) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    private companion object {
        const val DROP_OFF = "DROP_OFF"
        const val PICK_UP = "PICK_UP"
        const val DRIVE_MINUTES = 10L
        const val PARKED_AT = "Level 2, space 14"
    }
}
