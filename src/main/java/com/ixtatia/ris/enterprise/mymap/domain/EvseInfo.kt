/*
 * Immutable value holding total and available counts of AC and DC EVSEs, flags for whether each
 * kind is all unknown, and each kind's maximum power.
 */
package com.ixtatia.ris.enterprise.mymap.domain

data class EvseInfo(val totalAcEvses: Int,
                    val totalDcEvses: Int,
                    val availableAcEvses: Int,
                    val availableDcEvses: Int,
                    val areAllAcEvsesUnknown: Boolean,
                    val areAllDcEvsesUnknown: Boolean,
                    val maxACPower: Int,
                    val maxDCPower: Int)
