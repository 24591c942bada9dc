/*
 * Lists two application constants: OFFSTREET and ONSTREET.
 */
package com.ixtatia.mmparkinglib.transaction.enums

enum class ApplicationName {
    OFFSTREET,
    ONSTREET
}
