package com.ixtatia.mmparkinglib.shared.utils

/**
 * Enum defining different Parking Types
 */
enum class ParkingType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinals.
     */
    OFF_STREET,
    ON_STREET,
    ON_STREET_PAYMENT,
    REAL_TIME
}
