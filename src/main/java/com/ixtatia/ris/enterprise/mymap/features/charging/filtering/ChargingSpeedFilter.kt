/*
 * Gives each charging-speed filter power bounds in kW, where null means no bound on that side:
 * NORMAL goes up to 49, FAST from 50 to 149, and ULTRA_FAST from 150.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.filtering

private const val NORMAL_MAX_POWER_IN_KW = 49
private const val FAST_MIN_POWER_IN_KW   = 50
private const val FAST_MAX_POWER_IN_KW   = 149
private const val ULTRA_FAST_MIN_POWER_IN_KW = 150

enum class ChargingSpeedFilter(val minPower: Int?, val maxPower: Int?) {
    NORMAL(minPower = null, maxPower = NORMAL_MAX_POWER_IN_KW),
    FAST(minPower = FAST_MIN_POWER_IN_KW, maxPower = FAST_MAX_POWER_IN_KW),
    ULTRA_FAST(minPower = ULTRA_FAST_MIN_POWER_IN_KW, maxPower = null)
}
