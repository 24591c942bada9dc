/*
 * Kinds of departure-time status line; the helper's mapping yields all but NO_INFO_AVAILABLE.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

enum class DepartureTimeStatusLineState {
    ACTIVE_ONCE, ACTIVE_WEEKLY, DEACTIVATED, NO_INFO_AVAILABLE
}
