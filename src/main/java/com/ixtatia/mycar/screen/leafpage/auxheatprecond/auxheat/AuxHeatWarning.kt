/*
 * Lists the warning kinds that an auxiliary heating state can carry.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

enum class AuxHeatWarning {
    FUEL_ON_RESERVE, LOW_VOLTAGE, LOW_VOLTAGE_OPERATION, SYSTEM_ERROR, NO_BUDGET, BUDGET_EMPTY, RUNNING_ERROR, RESERVE_REACHED
}
