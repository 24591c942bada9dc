/*
 * Sorts a Double into three charging speed levels by two thresholds.
 */
package com.rallerio.mmcharge.backend.extensions

import com.rallerio.mmcharge.common.chargingStation.ChargingSpeed

private const val lowerLimit = 50
private const val upperLimit = 150

/**
 * Each lower bound belongs to the higher level, so 50.0 gives Level2 and 150.0 gives Level3.
 */
val Double.asChargingSpeed: ChargingSpeed get() =
    if (this < lowerLimit) ChargingSpeed.Level1
    else if (this < upperLimit) ChargingSpeed.Level2
    else ChargingSpeed.Level3
