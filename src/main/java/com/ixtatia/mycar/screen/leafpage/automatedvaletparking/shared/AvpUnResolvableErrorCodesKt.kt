/*
 * Resolves an unresolvable error code string to its popup text resource and, unlike the
 * precondition and resolvable lookups, never returns null: any code outside this table gets the
 * severe technical error text.
 */
@file:JvmName("AvpUnResolvableErrorCodesKt")

package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpUnResolvableErrorCodes.*

fun String.getUnResolvableErrorCodeText(): Int {
    // Branches test exact string equality in order; since the codes are distinct, order does not
    // change the result.
    return when {
        this == SEVERE_TECHNICAL_ERROR.errorCode -> {
            SEVERE_TECHNICAL_ERROR.titleRes
        }
        this == RESERVATION_ALREADY_USED.errorCode -> {
            RESERVATION_ALREADY_USED.titleRes
        }
        this == DETECTION_OF_TRAILER.errorCode -> {
            DETECTION_OF_TRAILER.titleRes
        }
        this == DETECTION_OF_SNOW_CHAINS.errorCode -> {
            DETECTION_OF_SNOW_CHAINS.titleRes
        }
        this == LOW_TIRE_PRESSURE.errorCode -> {
            LOW_TIRE_PRESSURE.titleRes
        }
        this == TANK_LEVEL_TOO_LOW.errorCode -> {
            TANK_LEVEL_TOO_LOW.titleRes
        }
        this == SERVICE_CURRENTLY_NOT_AVAILABLE.errorCode -> {
            SERVICE_CURRENTLY_NOT_AVAILABLE.titleRes
        }
        this == SOMEONE_DETECTED_INSIDE_VEHICLE.errorCode -> {
            SOMEONE_DETECTED_INSIDE_VEHICLE.titleRes
        }
        this == BRAKE_FLUID_LAMP_ON_DURING_DRIVE.errorCode -> {
            BRAKE_FLUID_LAMP_ON_DURING_DRIVE.titleRes
        }
        this == KEY_BUTTON_PRESSED_DURING_DRIVE.errorCode -> {
            KEY_BUTTON_PRESSED_DURING_DRIVE.titleRes
        }
        this == UNLOCKING_VEHICLE_USING_MOBILE.errorCode -> {
            UNLOCKING_VEHICLE_USING_MOBILE.titleRes
        }
        // After this last entry, any other string, such as "2012" from the precondition table or
        // "9999", falls to else and returns SEVERE_TECHNICAL_ERROR.titleRes.
        this == LOW_TANK_LEVEL_DURING_DRIVE.errorCode -> {
            LOW_TANK_LEVEL_DURING_DRIVE.titleRes
        }
        else -> SEVERE_TECHNICAL_ERROR.titleRes
    }
}
