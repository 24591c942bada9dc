/*
 * Lists units for power values, with KILOWATT and KWH constants.
 */
package com.ixtatia.ris.enterprise.shared.unit

enum class MyCarPowerUnit {
    KILOWATT,
    KWH,
}
