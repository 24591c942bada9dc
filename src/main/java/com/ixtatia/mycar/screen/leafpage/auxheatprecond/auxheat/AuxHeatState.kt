/*
 * Holds one snapshot of auxiliary-heating data: status, optional warning, runtime, time selection
 * and three times. It derives yes/no checks from that snapshot. Most checks combine the running
 * status with the warning. Only the extension check also consults the global ServiceIdChecker.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatTimeSelectionState
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker

import kotlin.Triple

class AuxHeatState(
  val status: AuxHeatStatus,
  val warning: AuxHeatWarning?,
  val runtime: Int,
  val timeSelectionState: AuxheatTimeSelectionState,
  val times: Triple<Int, Int, Int>
) {
    /**
     * Any status other than INVALID, NO_VALUE or INACTIVE counts as running, so ACTIVE and every
     * heating or ventilation status returns true.
     */
    fun isRunning(): Boolean {
        return !(status == AuxHeatStatus.INVALID ||
          status == AuxHeatStatus.NO_VALUE ||
          status == AuxHeatStatus.INACTIVE)
    }

    fun isWarning(): Boolean = warning != null
    fun isInvalid(): Boolean = status == AuxHeatStatus.INVALID
    /**
     * A warning blocks only while the heater is stopped. For example, INACTIVE with LOW_VOLTAGE
     * gives true, but HEATING_POST with LOW_VOLTAGE gives false. LOW_VOLTAGE_OPERATION never
     * blocks, although isBatteryWarning reports it.
     */
    fun isBlockingWarning(): Boolean = isWarning() && !isRunning() && when (warning) {
        AuxHeatWarning.NO_BUDGET,
        AuxHeatWarning.FUEL_ON_RESERVE,
        AuxHeatWarning.LOW_VOLTAGE -> true
        else -> false
    }

    /**
     * A running heater still cannot be extended when either Star 3 service id is activated.
     */
    fun canExtendAuxHeat(): Boolean {
        return isRunning() && !isStar3Vehicle()
    }

    fun isVentilating(): Boolean = status == AuxHeatStatus.VENTILATION_NORMAL || status == AuxHeatStatus.VENTILATION_POST
    fun isBatteryWarning(): Boolean = warning == AuxHeatWarning.LOW_VOLTAGE ||
      warning == AuxHeatWarning.LOW_VOLTAGE_OPERATION

    // Service ids 751 and 752 identify Star 3.0 vehicles
    private fun isStar3Vehicle(): Boolean = ServiceIdChecker.isServiceActivated(
            751,
            752)
}
