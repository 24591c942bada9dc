package com.ixtatia.ris.enterprise.mymap.domain

/**
 * State of an automated valet parking booking: bookable for a drop-off, its car already picked up
 * (checked out), or its drive failed.
 */
enum class AvpBookingStatus {
    AVAILABLE,
    CHECKED_OUT,
    FAILED
}
