/*
 * Checks VehicleStatusUpdates.map(), which turns a protobuf VEPUpdatesByVIN into the kit's per-VIN
 * update model. info() builds an AttributeInfo with status 0, timestamp 1000 and an optional unit.
 * attribute() pairs a key id with an attribute. map() puts the attributes into one VEPUpdate for
 * VIN1 inside a batch. The tests check values, status, timestamps and units, values nested under
 * zevStatus, temperature zones, and attributes the update leaves out.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.Rate
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.ZevTariff
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.PressureUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.mbprotokit.dto.car.VehicleStatusUpdates
import com.ixtatia.mbprotokit.generated.VehicleEvents.*
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VehicleStatusUpdatesMappingTest {

    private fun info(unit: AttributeUnit? = null) = AttributeInfo.newBuilder().setStatus(0).setTimestampInMs(1_000L)
        .setDisplayValue("shown").also { if (unit != null) it.displayUnit = unit }.build()

    private fun attribute(key: ApiVehicleKey, info: AttributeInfo = info(), value: VehicleAttributeStatus.Builder.() -> Unit) =
        key.id to VehicleAttributeStatus.newBuilder().setInfo(info).apply(value).build()

    /**
     * The batch (7) and the VIN update (3) get different sequence numbers, so each can be seen to
     * land on its own level.
     */
    private fun map(vararg attributes: Pair<String, VehicleAttributeStatus>) = VehicleStatusUpdates(
        VEPUpdatesByVIN.newBuilder().setSequenceNumber(7).putUpdates(
            "VIN1", VEPUpdate.newBuilder().setVin("VIN1").setSequenceNumber(3).putAllAttributes(attributes.toMap()).build()
        ).build()
    ).map()

    @Test
    fun `maps each attribute of an update with its status, value and unit`() {
        val updates = map(
            attribute(ApiVehicleKey.DOOR_LOCK_STATE_FRONT_LEFT) { boolValue = true },
            attribute(ApiVehicleKey.TIRE_PRESSURE_FRONT_LEFT, info(AttributeUnit.newBuilder().setPressureUnit(PressureUnit.KPA.ordinal).build())) { doubleValue = 230.0 },
            attribute(ApiVehicleKey.PRECOND_ERROR) { intValue = 2 },
            attribute(ApiVehicleKey.TEENAGE_DRIVING_MODE) { intValue = 1 },
            attribute(ApiVehicleKey.WEEKDAY_TARIFF) {
                weekdayTariffValue = WeekdayTariffValue.newBuilder().addTariffs(Tariff.newBuilder().setRate(3).setTime(3600))
                    .addTariffs(Tariff.newBuilder().setRate(9).setTime(7200)).build()
            },
            attribute(ApiVehicleKey.CHARGE_PROGRAMS) {
                chargeProgramsValue = ChargeProgramsValue.newBuilder().addChargeProgramParameters(
                    ChargeProgramParameters.newBuilder().setChargeProgram(ChargeProgram.HOME_CHARGE_PROGRAM).setMaxSoc(80)
                ).build()
            }
        )
        assertEquals(7, updates.sequenceNumber)
        val update = updates.vehiclesByVin.getValue("VIN1")
        assertEquals(3, update.sequenceNumber)
        // In this model the door lock's boolValue true appears as the number 1, not yet as a
        // LockStatus.
        assertEquals(1, update.doorLockStateFrontLeft.value)
        assertEquals(StatusEnum.VALID, update.doorLockStateFrontLeft.status)
        assertEquals(1_000L, update.doorLockStateFrontLeft.lastChanged?.time)
        assertEquals(230.0, update.tirePressureFrontLeft.value)
        // The unit keeps both which kind of unit was set (PRESSURE_UNIT) and the enum value
        // decoded from its ordinal.
        assertEquals(DisplayUnitCase.PRESSURE_UNIT, update.tirePressureFrontLeft.unit?.displayUnitCase)
        assertEquals(PressureUnit.KPA, update.tirePressureFrontLeft.unit?.displayUnit)
        // PRECOND_ERROR is mapped into zevStatus, whereas TEENAGE_DRIVING_MODE stays at the top
        // level of the update.
        assertEquals(2, update.zevStatus.precondError.value)
        assertEquals(1, update.teenageDrivingMode.value)
        // Rate 3 maps to HIGH_PRICE, while rate 9 has no matching Rate and becomes UNRECOGNIZED;
        // the times 3600 and 7200 are kept as given.
        assertEquals(listOf(ZevTariff(Rate.HIGH_PRICE, 3600), ZevTariff(Rate.UNRECOGNIZED, 7200)), update.zevStatus.weekdayTariff.value)
        val program = update.zevStatus.chargingPrograms.value!!.single()
        // HOME_CHARGE_PROGRAM becomes ChargingProgram.HOME, and maxSoc 80 is kept.
        assertEquals(ChargingProgram.HOME, program.program)
        assertEquals(80, program.maxSoc)
        // an attribute the update does not carry
        assertEquals(StatusEnum.NOT_RECEIVED, update.odo.status)
        assertNull(update.odo.value)
    }

    @Test
    fun `a temperature point needs its zone and a unit`() {
        val points = TemperaturePointsValue.newBuilder()
            .addTemperaturePoints(TemperaturePoint.newBuilder().setZone("frontLeft").setTemperature(21.5).setTemperatureDisplayValue("21.5"))
            .build()
        val celsius = AttributeUnit.newBuilder().setTemperatureUnit(TemperatureUnit.CELSIUS.ordinal).build()
        val zev = map(attribute(ApiVehicleKey.TEMPERATURE_POINTS, info(celsius)) { temperaturePointsValue = points })
            .vehiclesByVin.getValue("VIN1").zevStatus
        // The point with zone "frontLeft" fills temperaturePointFrontLeft: its value comes from
        // temperature and its displayValue from temperatureDisplayValue.
        assertEquals(21.5, zev.temperaturePointFrontLeft.value)
        assertEquals("21.5", zev.temperaturePointFrontLeft.unit?.displayValue)
        assertEquals(TemperatureUnit.CELSIUS, zev.temperaturePointFrontLeft.unit?.displayUnit)
        // The attribute was received, but it has no point for the rear-left zone, so that zone
        // reads INVALID rather than NOT_RECEIVED.
        assertEquals(StatusEnum.INVALID, zev.temperaturePointRearLeft.status)

        val withoutUnit = map(attribute(ApiVehicleKey.TEMPERATURE_POINTS) { temperaturePointsValue = points })
            .vehiclesByVin.getValue("VIN1").zevStatus.temperaturePointFrontLeft
        // Without a unit on the attribute, even the zone that is present becomes INVALID and has
        // no value.
        assertEquals(StatusEnum.INVALID, withoutUnit.status)
        assertNull(withoutUnit.value)
    }
}
