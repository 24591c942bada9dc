/*
 * Turns a resolvable error code string into its popup text resource, or null when the code is not
 * one of the AvpResolvableErrorCodes entries, leaving the caller to try another table or a
 * default.
 */
@file:JvmName("AvpResolvableErrorCodesKt")

package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpResolvableErrorCodes.*

fun String.getResolvableErrorCodeText(): Int? {
    // Each branch compares the receiver with one entry's errorCode by exact equality; for example
    // "2014" returns GEAR_NOT_IN_P.titleRes, while "2010", a precondition code, falls to else and
    // returns null.
    return when {
        this == TECHNICAL_ERROR.errorCode -> {
            TECHNICAL_ERROR.titleRes
        }
        this == SERVICE_NOT_AUTHORIZED.errorCode -> {
            SERVICE_NOT_AUTHORIZED.titleRes
        }
        this == RESERVATION_IN_THE_PAST.errorCode -> {
            RESERVATION_IN_THE_PAST.titleRes
        }
        this == IGNITION_IS_ON.errorCode -> {
            IGNITION_IS_ON.titleRes
        }
        this == GEAR_NOT_IN_P.errorCode -> {
            GEAR_NOT_IN_P.titleRes
        }
        this == TRAILER_HITCH.errorCode -> {
            TRAILER_HITCH.titleRes
        }
        this == VEHICLE_MOVEMENT.errorCode -> {
            VEHICLE_MOVEMENT.titleRes
        }
        this == CHARGING_CABLE_PLUGGED.errorCode -> {
            CHARGING_CABLE_PLUGGED.titleRes
        }
        this == VEHICLE_NOT_ON_DROP_ZONE.errorCode -> {
            VEHICLE_NOT_ON_DROP_ZONE.titleRes
        }
        this == OTHER_CAR_STEERED_BY_SYSTEM.errorCode -> {
            OTHER_CAR_STEERED_BY_SYSTEM.titleRes
        }
        this == MAINTAINANCE_PLANNED.errorCode -> {
            MAINTAINANCE_PLANNED.titleRes
        }
        this == NO_USER_ACCEPTANCE.errorCode -> {
            NO_USER_ACCEPTANCE.titleRes
        }
        else -> null
    }
}
