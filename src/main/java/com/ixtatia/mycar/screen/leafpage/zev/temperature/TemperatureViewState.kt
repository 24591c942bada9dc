/*
 * Holds the whole temperature screen state: zone and seat configurations keyed by enum, the
 * selectable temperature values, optional whole-vehicle and driver-only controls, the active tab
 * and the hint text. The maps are mutable, so copy() shares them with the original state.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import com.ixtatia.mbcarkit.business.model.vehicle.TemperatureZone
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class TemperatureViewState(
    val zoneConfigs: MutableMap<TemperatureZone, TemperatureZoneConfig>,
    val seatConfigs: MutableMap<Seat, TemperatureSeatConfig>,
    val temperatureValues: List<Double>,
    val entireVehicleControlConfig: AdditionalControlConfig?,
    val driverSeatControlConfig: AdditionalControlConfig?,
    val isSeatConfigEnabled: Boolean,
    val tab: Tab,
    val importantInfoText: String
) {

    enum class Seat {
        FRONT_LEFT,
        FRONT_RIGHT,
        REAR_LEFT,
        REAR_RIGHT,
    }

    enum class Tab {
        ZONE,
        SEAT,
    }
}
