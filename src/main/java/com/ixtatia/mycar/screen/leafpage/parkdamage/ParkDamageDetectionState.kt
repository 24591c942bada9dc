/*
 * Builds the park damage detection view state from a Collision model, with text supplied by
 * ParkDamageDetectionViewMapper. Each raw attribute is first wrapped in a VehicleProperty (valid,
 * no value, or invalid) and then read. The event type, level, source text and timestamp are
 * resolved only when the last park event holds a positive value. Otherwise the unknown and idle
 * defaults are returned. The collision flag is derived from whether that value was taken.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import com.ixtatia.mbcarkit.business.model.vehicle.Collision
import com.ixtatia.mbcarkit.business.model.vehicle.LastParkEventState
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventLevel
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventType
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * The constructor is private, so instances come only from create, and every field is read-only
 * once built.
 */
class ParkDamageDetectionState private constructor(
    val source: String,
    val detected: String,
    val parkEventType: ParkEventType,
    val parkEventLevel: ParkEventLevel,
    val isCollisionDetected: Boolean,
    val lastParkEventState: LastParkEventState?,
    val lastParkEvent: Long?
) {

    companion object {

        /**
         * Create view state from the vehicle models and the view mapper class.
         *
         * @param collision [Collision].
         * @param viewMapper [ParkDamageDetectionViewMapper].
         * @return [ParkDamageDetectionState].
         */
        internal fun create(
            collision: Collision,
            viewMapper: ParkDamageDetectionViewMapper
        ): ParkDamageDetectionState {

            // These defaults describe the no-event result and stay unchanged unless a positive
            // last park event is found.
            var source = viewMapper.mapToUnknownDamage()
            var timestamp = viewMapper.mapToUnknownTimestamp()
            var parkEventType = ParkEventType.IDLE
            var parkEventLevel = ParkEventLevel.UNKNOWN
            var lastParkEvent: Long? = null

            // This is converted outside the event check, so it is filled in even when no collision
            // is reported.
            val lastParkEventState = collision.lastParkEventNotConfirmed.map()

            // The last park event carries a unit, so only a valid value with a unit counts
            val lastParkEventAttribute = collision.lastParkEvent
            val lastParkEventProperty: VehicleProperty<Long, ClockHourUnit> = when {
                // A valid attribute that lacks either its value or its unit becomes Invalid, so
                // the non-null assertions only run once both are checked.
                lastParkEventAttribute.isValid() ->
                    if (lastParkEventAttribute.value != null && lastParkEventAttribute.unit != null) {
                        VehicleProperty.ValidWithUnit(lastParkEventAttribute.value!!, lastParkEventAttribute.unit!!)
                    } else {
                        VehicleProperty.Invalid()
                    }
                // NoValue is kept apart from Invalid here, but the check below treats both the
                // same, as no event.
                lastParkEventAttribute.isNoValue() -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
            // Zero, negative and non-ValidWithUnit results skip the whole block. For example, a
            // value of 0 keeps the unknown texts and leaves the collision flag false.
            if (lastParkEventProperty is VehicleProperty.ValidWithUnit && lastParkEventProperty.value > 0) {
                lastParkEvent = lastParkEventProperty.value

                val parkEventTypeAttribute = collision.parkEventType
                val parkEventTypeProperty: VehicleProperty<ParkEventType, NoUnit> = when {
                    parkEventTypeAttribute.isValid() ->
                        if (parkEventTypeAttribute.value != null) {
                            VehicleProperty.ValidNoUnit(parkEventTypeAttribute.value!!)
                        } else {
                            VehicleProperty.Invalid()
                        }
                    parkEventTypeAttribute.isNoValue() -> VehicleProperty.NoValue()
                    else -> VehicleProperty.Invalid()
                }
                // Any result other than ValidNoUnit, including NoValue, gives UNKNOWN, so IDLE
                // survives only when no event is present.
                parkEventType =
                    if (parkEventTypeProperty is VehicleProperty.ValidNoUnit) parkEventTypeProperty.value else ParkEventType.UNKNOWN

                val parkEventLevelAttribute = collision.parkEventLevel
                val parkEventLevelProperty: VehicleProperty<ParkEventLevel, NoUnit> = when {
                    parkEventLevelAttribute.isValid() ->
                        if (parkEventLevelAttribute.value != null) {
                            VehicleProperty.ValidNoUnit(parkEventLevelAttribute.value!!)
                        } else {
                            VehicleProperty.Invalid()
                        }
                    parkEventLevelAttribute.isNoValue() -> VehicleProperty.NoValue()
                    else -> VehicleProperty.Invalid()
                }
                // The level follows the same rule, with any result that is not ValidNoUnit falling
                // back to UNKNOWN.
                parkEventLevel =
                    if (parkEventLevelProperty is VehicleProperty.ValidNoUnit) parkEventLevelProperty.value else ParkEventLevel.UNKNOWN

                // This must run after both the level and the type are resolved, because the source
                // text depends on the two together.
                source = viewMapper.mapSource(parkEventLevel, parkEventType)
                // The value is scaled by 1000 before formatting, so 90 is passed as 90000. The
                // 24-hour preference is read each time a state is created.
                timestamp = viewMapper.formatRecentEventsTimeString(
                    lastParkEventProperty.value * 1000L,
                    UnitProvider.is24HourFormat()
                )
            }

            // The collision flag is true only when lastParkEvent was assigned, which happens only
            // for positive values with a unit.
            return ParkDamageDetectionState(
                source = source,
                detected = timestamp,
                parkEventType = parkEventType,
                parkEventLevel = parkEventLevel,
                isCollisionDetected = lastParkEvent != null,
                lastParkEventState = lastParkEventState,
                lastParkEvent = lastParkEvent
            )
        }
    }
}
