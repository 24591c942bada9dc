package com.ixtatia.mbcarkit.business.model.command

/**
 * The progress of a command: ABOUT_TO_SEND while the kit sends it, then as the vehicle back end
 * reports it, up to FINISHED or FAILED.
 */
enum class VehicleCommandStatus {
    ABOUT_TO_SEND,
    ACCEPTED,
    ENQUEUED,
    PROCESSING,
    WAITING,
    FINISHED,
    FAILED,
    UNKNOWN
}

/**
 * One command request's state: its id, its progress and when the back end reported it.
 */
data class VehicleCommandProcess(
    val requestId: String,
    val commandStatus: VehicleCommandStatus,
    val timestamp: Long?
)

/**
 * An update of a running command of the vehicle [finOrVin].
 */
data class VehicleCommandStatusUpdate(
    val finOrVin: String,
    val status: VehicleCommandProcess
)
