/*
 * Three charging modes, used as estimate-map keys and on tariffs.
 */
package com.rallerio.mmcharge.common.pricing

enum class ChargingMode {
    AC1,
    AC3,
    DC
}
