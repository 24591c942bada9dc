/*
 * Lists the charging modes AC1, AC3, DC and UNKNOWN.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class ChargingMode {
    AC1, AC3, DC, UNKNOWN
}
