/*
 * Converts the vehicle SpeedUnit to the speed-alert SpeedUnit: M_PER_H becomes MPH, and any other
 * unit becomes KMH.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.speedalert.SpeedUnit

fun com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit.convert() = if (this == com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit.M_PER_H) SpeedUnit.MPH else SpeedUnit.KMH
