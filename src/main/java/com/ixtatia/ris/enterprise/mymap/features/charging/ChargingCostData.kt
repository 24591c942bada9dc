/*
 * Immutable value pairing an integer cost with two Long values, from and to.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

data class ChargingCostData(val cost: Int, val from: Long, val to: Long)
