/*
 * Units in which a credit amount can be expressed.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class CreditInfoUnit {
    Minute,
    Kwh,
    Currency,
    Days
}
