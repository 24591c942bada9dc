/*
 * Lists three time-relative constants: PAST, CURRENT and UPCOMING.
 */
package com.ixtatia.mmparkinglib.transaction.enums

enum class TransactionType {
    PAST,
    CURRENT,
    UPCOMING
}
