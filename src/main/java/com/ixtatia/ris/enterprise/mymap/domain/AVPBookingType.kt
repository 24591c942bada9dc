package com.ixtatia.ris.enterprise.mymap.domain

/**
 * Which list of the transaction response an automated valet parking booking came in.
 */
enum class AVPBookingType {
    CURRENT,
    UPCOMING,
    PAST
}
