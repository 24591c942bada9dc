/*
 * Four constants describing the current charging state, in declaration order.
 */
package com.ixtatia.ris.enterprise.mymap.domain

enum class CurrentChargingState {
    READY_TO_START, PENDING, STARTED, NOT_AVAILABLE
}
