/*
 * Converts the car kit's reservation status into the screen's DriveStatus model. It copies
 * parkedLocation, reservationId and errorIds unchanged and translates the two API enums into local
 * ones, with a fallback value for each.
 */
@file:JvmName("DriveStatusKt")

package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model

import com.ixtatia.mbcarkit.business.model.vehicle.AvpReservationStatus
import com.ixtatia.mbcarkit.network.model.ApiDriveStatus
import com.ixtatia.mbcarkit.network.model.ApiDriveType

/**
 * Maps the API reservation status to this model. estimatedTimeOfArrival is passed through
 * toString(), and a null value stays null.
 */
internal fun AvpReservationStatus.convertTo() = DriveStatus(
    parkedLocation = parkedLocation,
    driveStatus = when (driveStatus) {
        // Each listed API status maps to the local value of the same name, and any other value
        // becomes Status.FAILED, so the result always holds a local status.
        ApiDriveStatus.CHECKED_OUT -> Status.CHECKED_OUT
        ApiDriveStatus.READY -> Status.READY
        ApiDriveStatus.IN_PROGRESS -> Status.IN_PROGRESS
        ApiDriveStatus.FAILED_RETRY_POSSIBLE_OPERATOR -> Status.FAILED_RETRY_POSSIBLE_OPERATOR
        ApiDriveStatus.FAILED_RETRY_POSSIBLE_USER -> Status.FAILED_RETRY_POSSIBLE_USER
        ApiDriveStatus.READY_FOR_PRODUCT_LIABILITY -> Status.READY_FOR_PRODUCT_LIABILITY
        ApiDriveStatus.DRIVE_IN_PROGRESS -> Status.DRIVE_IN_PROGRESS
        ApiDriveStatus.OPERATOR_DRIVE_IN_PROGRESS -> Status.OPERATOR_DRIVE_IN_PROGRESS
        ApiDriveStatus.COMPLETED -> Status.COMPLETED
        else -> Status.FAILED
    },
    reservationId = reservationId,
    driveType = when (driveType) {
        // Only PICK_UP keeps its type, and every other API drive type becomes DROP_OFF.
        ApiDriveType.PICK_UP -> DriveType.PICK_UP
        else -> DriveType.DROP_OFF
    },
    errorIds = errorIds,
    estimatedTimeOfArrival = estimatedTimeOfArrival?.toString()
)
