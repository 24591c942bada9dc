/*
 * Numeric factors for converting distances between kilometres, miles and metres.
 */
package com.ixtatia.ris.enterprise.shared.constant

object DistanceConstants {
    const val KM_TO_METER = 1000
    const val MI_TO_METER = 1609.3442388936337
    const val MI_TO_KM = 1.609344
    const val KM_TO_MI = 0.621371192237334

}
