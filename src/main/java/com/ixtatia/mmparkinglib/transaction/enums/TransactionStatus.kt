/*
 * Lists four status constants: BOOKED, ONGOING, ENDED and CANCELLED.
 */
package com.ixtatia.mmparkinglib.transaction.enums

enum class TransactionStatus {
    BOOKED,
    ONGOING,
    ENDED,
    CANCELLED
}
