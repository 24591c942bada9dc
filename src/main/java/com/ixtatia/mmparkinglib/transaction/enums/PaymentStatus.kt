/*
 * Lists six payment state constants, such as OPEN, PENDING and RETRY.
 */
package com.ixtatia.mmparkinglib.transaction.enums

enum class PaymentStatus {
    SUCCESSFUL,
    FAILED,
    OPEN,
    PENDING,
    ACCEPTED,
    RETRY
}
