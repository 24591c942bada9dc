/*
 * Lane option keys whose upper-case values match their constant names exactly.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object NaviLaneOptionKeys {
    const val ONE_OCCUPANT = "ONE_OCCUPANT"
    const val TWO_OCCUPANTS = "TWO_OCCUPANTS"
    const val THREE_OR_MORE = "THREE_OR_MORE"
    const val ON_REQUEST = "ON_REQUEST"
    const val AVOID = "AVOID"
    const val OFF = "OFF"
}
