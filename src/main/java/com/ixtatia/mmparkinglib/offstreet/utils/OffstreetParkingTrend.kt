/*
 * Names whether a parking site's occupancy holds steady, rises or falls.
 */
package com.ixtatia.mmparkinglib.offstreet.utils

enum class OffstreetParkingTrend {
    STABLE, FILLINGUP, EMPTYING, UNKNOWN
}
