/*
 * Resolves a precondition error code string to its label resource, returning null when the code
 * matches no AvpPreconditionError entry; JvmName fixes the Java class name that callers use for
 * this top-level function.
 */
@file:JvmName("AvpPreconditionErrorKt")

package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AvpPreconditionError.*

fun String.getPreconditionErrorCodeText(): Int? {
    // Matches by exact string equality, so "2010" hits SUN_ROOF_OPEN but " 2010" or "02010" yields
    // null.
    return when {
        this == SUN_ROOF_OPEN.errorCode -> {
            SUN_ROOF_OPEN.titleRes
        }
        this == ROOF_TOP_OPEN.errorCode -> {
            ROOF_TOP_OPEN.titleRes
        }
        this == SOMEONE_DETECTED_INSIDE_VEHICLE.errorCode -> {
            SOMEONE_DETECTED_INSIDE_VEHICLE.titleRes
        }
        this == DOOR_OPEN.errorCode -> {
            DOOR_OPEN.titleRes
        }
        this == TRUNK_LID_OPEN.errorCode -> {
            TRUNK_LID_OPEN.titleRes
        }
        this == HOOD_OPEN.errorCode -> {
            HOOD_OPEN.titleRes
        }
        this == WINDOW_OPEN.errorCode -> {
            WINDOW_OPEN.titleRes
        }
        this == VEHICLE_NOT_LOCKED.errorCode -> {
            VEHICLE_NOT_LOCKED.titleRes
        }
        else -> null
    }
}
