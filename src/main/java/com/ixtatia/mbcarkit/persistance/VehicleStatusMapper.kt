/*
 * Converts each kind of stored Realm attribute into a VehicleAttribute and back. Reads go through
 * the private attribute builder and writes go through the info helper. On reading, stored numbers
 * go back to enums with getOrElse, so a null, negative or out-of-range number becomes a fallback
 * constant instead of throwing, and the value is kept only when the stored status is VALID. List
 * attributes are stored as parallel RealmLists, which the write side fills pair by pair and the
 * read side pairs again by index. Writing builds new Realm objects and stores missing numbers as
 * 0, so such a null inside an entry reads back as 0.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingBreakClockTimer
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingBreakClockTimerActivationState
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatusForPowerControl
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.DayTime
import com.ixtatia.mbcarkit.business.model.vehicle.Rate
import com.ixtatia.mbcarkit.business.model.vehicle.SocProfile
import com.ixtatia.mbcarkit.business.model.vehicle.SpeedAlertConfiguration
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.TimeProfile
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingPowerControl
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingProgramParameter
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mbcarkit.business.model.vehicle.ZevTariff
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.displayUnitOf
import com.ixtatia.mbcarkit.persistance.model.RealmChargingProgram
import com.ixtatia.mbcarkit.persistance.model.RealmTimeProfile
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingBreakClockTimer
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingPowerControl
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingProgram
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeDouble
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeLong
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeSocProfile
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeSpeedAlertConfiguration
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeTariff
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeWeeklyProfile
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeWeeklySetHU
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleChargingBreakClockTimer
import io.realm.RealmList
import java.util.Date

/**
 * Turns the attributes that the status cache stores into the app's [VehicleAttribute]s and back.
 * A stored attribute keeps its status, time of change, display value and the ordinals of its unit
 * kind and unit; its value counts only while the status is valid.
 */
internal class VehicleStatusMapper {

    /**
     * The kind of unit comes from the caller's unitCase, not from the stored
     * displayUnitCaseOrdinal, and the stored unit ordinal is resolved against that kind. A stored
     * value with any status other than VALID reads back as null.
     */
    fun mapAttributeIntToVehicleAttribute(attribute: RealmVehicleAttributeInt, unitCase: DisplayUnitCase): VehicleAttribute<Int, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue, unitCase, attribute.displayUnitOrdinal, attribute.value)

    fun mapAttributeDoubleToVehicleAttribute(attribute: RealmVehicleAttributeDouble, unitCase: DisplayUnitCase): VehicleAttribute<Double, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue, unitCase, attribute.displayUnitOrdinal, attribute.value)

    fun mapAttributeLongToVehicleAttribute(attribute: RealmVehicleAttributeLong, unitCase: DisplayUnitCase): VehicleAttribute<Long, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue, unitCase, attribute.displayUnitOrdinal, attribute.value)

    /**
     * zip stops at the shorter list: 3 times and 2 soc entries give 2 SocProfiles. No unit kind is
     * passed, so a stored display value gets DISPLAYUNIT_NOT_SET and unit ordinal 0.
     */
    fun mapAttributeSocProfileToVehicleAttribute(attribute: RealmVehicleAttributeSocProfile): VehicleAttribute<List<SocProfile>, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue, value = attribute.times.zip(attribute.soc) { time, soc -> SocProfile(time, soc) })

    fun mapAttributeChargingProgramToVehicleAttribute(attribute: RealmVehicleAttributeChargingProgram): VehicleAttribute<List<VehicleChargingProgramParameter>, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue, value = attribute.chargingPrograms.map {
            // A null program becomes -1, and getOrElse gives the default for a negative index, so
            // both null and out-of-range numbers read as ChargingProgram.UNKNOWN. The other fields
            // pass through as stored, nulls included.
            VehicleChargingProgramParameter(
                ChargingProgram.values().getOrElse(it.program ?: -1) { ChargingProgram.UNKNOWN }, it.maxSoc, it.autoUnlock,
                it.locationBasedCharging, it.weeklyProfile, it.clockTimer, it.maxChargingCurrent, it.ecoCharging
            )
        })

    /**
     * Pairs rates with times by index, up to the shorter list. A rate number outside Rate gives
     * Rate.UNRECOGNIZED.
     */
    fun mapAttributeTariffToVehicleAttribute(attribute: RealmVehicleAttributeTariff): VehicleAttribute<List<ZevTariff>, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue,
            value = attribute.rates.zip(attribute.times) { rate, time -> ZevTariff(Rate.values().getOrElse(rate) { Rate.UNRECOGNIZED }, time) })

    /**
     * Pairs the stored day and time lists by index. A day number outside Day becomes Day.UNKNOWN
     * through toDay.
     */
    fun mapAttributeWeeklySetToVehicleAttribute(attribute: RealmVehicleAttributeWeeklySetHU): VehicleAttribute<List<DayTime>, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue,
            value = attribute.day.zip(attribute.time) { day, time -> DayTime(day.toDay(), time) })

    fun mapAttributeChargingBreakClockTimersToClockTimers(attribute: RealmVehicleAttributeChargingBreakClockTimer): VehicleAttribute<List<ChargingBreakClockTimer>, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue, value = attribute.clockTimers.map {
            // Missing hours, minutes and id read as 0, and a missing or unknown activation state
            // reads as UNKNOWN. The stored Long id is narrowed with toInt, which keeps only its
            // low 32 bits.
            ChargingBreakClockTimer(
                ChargingBreakClockTimerActivationState.values().getOrElse(it.activationState ?: -1) { ChargingBreakClockTimerActivationState.UNKNOWN },
                it.endTimeHour ?: 0, it.endTimeMin ?: 0, it.startTimeHour ?: 0, it.startTimeMin ?: 0, it.timerId?.toInt() ?: 0
            )
        })

    /**
     * chargingStatus is stored as a non-null Int. A number outside ChargingStatusForPowerControl
     * gives NOT_DEFINED, and the nullable fields pass through unchanged.
     */
    fun mapAttributeChargingPowerControlToPowerControl(attribute: RealmVehicleAttributeChargingPowerControl): VehicleAttribute<VehicleChargingPowerControl, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue, value = VehicleChargingPowerControl(
            ChargingStatusForPowerControl.values().getOrElse(attribute.chargingStatus) { ChargingStatusForPowerControl.NOT_DEFINED },
            attribute.controlDuration, attribute.controlInfo, attribute.chargingPower, attribute.serviceStatus,
            attribute.serviceAvailable, attribute.useCase
        ))

    /**
     * The entry count comes from endTimestampsInSeconds. A shorter threshold list gives null, and
     * a shorter display list gives an empty string, at the missing positions. Example: 2 end
     * times, 1 threshold and 1 display value give the entries (t0, th0, d0) and (t1, null, "").
     */
    fun mapAttributeSpeedAlertConfigurationToVehicleAttribute(attribute: RealmVehicleAttributeSpeedAlertConfiguration): VehicleAttribute<List<SpeedAlertConfiguration>, *> =
        attribute(attribute.status, attribute.timestamp, attribute.displayValue, value = attribute.endTimestampsInSeconds.indices.map {
            SpeedAlertConfiguration(attribute.endTimestampsInSeconds[it], attribute.thresholdsInKilometersPerHour.getOrNull(it),
                attribute.thresholdDisplayValue.getOrNull(it).orEmpty())
        })

    /**
     * Passes null as the display value because the stored weekly profile keeps none, so the result
     * never has a unit. Days go through toDay into a set, so repeated day numbers collapse into
     * one Day.
     */
    fun mapAttributeWeeklyProfileToVehicleAttribute(attribute: RealmVehicleAttributeWeeklyProfile): VehicleAttribute<WeeklyProfile, *> =
        attribute(attribute.status, attribute.timestamp, null, value = WeeklyProfile(
            attribute.singleEntriesActivatable, attribute.maxSlots, attribute.maxTimeProfiles, attribute.currentSlots,
            attribute.currentTimeProfiles, attribute.timeProfiles.map {
                TimeProfile(it.identifier, it.hour, it.minute, it.active, it.days.map { day -> day.toDay() }.toSet(), it.applicationIdentifier)
            }.toMutableList()
        ))

    /**
     * A missing value is stored as 0. A VALID attribute with no value therefore reads back as 0,
     * while any other status still reads back with no value.
     */
    fun toRealmInt(attribute: VehicleAttribute<Int, *>) = RealmVehicleAttributeInt().apply {
        value = attribute.value ?: 0
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    fun toRealmDouble(attribute: VehicleAttribute<Double, *>) = RealmVehicleAttributeDouble().apply {
        value = attribute.value ?: 0.0
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    fun toRealmLong(attribute: VehicleAttribute<Long, *>) = RealmVehicleAttributeLong().apply {
        value = attribute.value ?: 0L
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    /**
     * Each profile adds one entry to both lists, with a null time or soc stored as 0. This keeps
     * times and soc the same length for the zip on the read side.
     */
    fun toRealmSocProfile(attribute: VehicleAttribute<List<SocProfile>, *>) = RealmVehicleAttributeSocProfile().apply {
        attribute.value.orEmpty().forEach { times.add(it.time ?: 0L); soc.add(it.soc ?: 0) }
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    fun toRealmChargingProgram(attribute: VehicleAttribute<List<VehicleChargingProgramParameter>, *>) = RealmVehicleAttributeChargingProgram().apply {
        attribute.value.orEmpty().forEach {
            chargingPrograms.add(RealmChargingProgram().apply {
                // The program is stored as its ordinal, which the read side turns back with
                // getOrElse.
                program = it.program.ordinal; maxSoc = it.maxSoc; autoUnlock = it.autoUnlock; locationBasedCharging = it.locationBasedCharging
                weeklyProfile = it.weeklyProfile; clockTimer = it.clockTimer; maxChargingCurrent = it.maxChargingCurrent; ecoCharging = it.ecoCharging
            })
        }
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    fun toRealmTariff(attribute: VehicleAttribute<List<ZevTariff>, *>) = RealmVehicleAttributeTariff().apply {
        // Rates and times are added in pairs, with a null time stored as 0, so the two lists stay
        // aligned.
        attribute.value.orEmpty().forEach { rates.add(it.rate.ordinal); times.add(it.time ?: 0) }
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    fun toRealmWeeklySet(attribute: VehicleAttribute<List<DayTime>, *>) = RealmVehicleAttributeWeeklySetHU().apply {
        // Days are stored as Day ordinals and times as given, one pair per entry.
        attribute.value.orEmpty().forEach { day.add(it.day.ordinal); time.add(it.time) }
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    fun toRealmChargingBreakClockTimers(attribute: VehicleAttribute<List<ChargingBreakClockTimer>, *>) = RealmVehicleAttributeChargingBreakClockTimer().apply {
        attribute.value.orEmpty().forEach {
            clockTimers.add(RealmVehicleChargingBreakClockTimer().apply {
                // timerId widens to Long here and is narrowed back with toInt on reading.
                timerId = it.timerId.toLong(); startTimeHour = it.startTimeHour; startTimeMin = it.startTimeMin
                endTimeHour = it.endTimeHour; endTimeMin = it.endTimeMin; activationState = it.activationState.ordinal
            })
        }
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    fun toRealmChargingPowerControl(attribute: VehicleAttribute<VehicleChargingPowerControl, *>) = RealmVehicleAttributeChargingPowerControl().apply {
        // With no value, only the metadata is written: chargingStatus stays 0 and the nullable
        // fields stay null.
        attribute.value?.let {
            chargingStatus = it.chargingStatus.ordinal; controlDuration = it.controlDuration; controlInfo = it.controlInfo
            chargingPower = it.chargingPower; serviceStatus = it.serviceStatus; serviceAvailable = it.serviceAvailable; useCase = it.useCase
        }
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    fun toRealmSpeedAlertConfiguration(attribute: VehicleAttribute<List<SpeedAlertConfiguration>, *>) = RealmVehicleAttributeSpeedAlertConfiguration().apply {
        // All three lists grow together, with a null end time or threshold stored as 0, so the
        // read side's index lookups find every entry.
        attribute.value.orEmpty().forEach {
            endTimestampsInSeconds.add(it.endTimestampInSeconds ?: 0L)
            thresholdsInKilometersPerHour.add(it.thresholdInKilometersPerHour ?: 0)
            thresholdDisplayValue.add(it.thresholdDisplayValue)
        }
        attribute.info { s, t, d, c, u -> status = s; timestamp = t; displayValue = d; displayUnitCaseOrdinal = c; displayUnitOrdinal = u }
    }

    /**
     * With no value the counters stay 0 and the time profile list stays empty.
     */
    fun toRealmWeeklyProfile(attribute: VehicleAttribute<WeeklyProfile, *>) = RealmVehicleAttributeWeeklyProfile().apply {
        attribute.value?.let { profile ->
            singleEntriesActivatable = profile.isSingleEntriesActivatable; maxSlots = profile.allowedSlots
            maxTimeProfiles = profile.allowedTimeProfiles; currentSlots = profile.currentSlots
            currentTimeProfiles = profile.currentTimeProfiles
            profile.timeProfiles.forEach {
                timeProfiles.add(RealmTimeProfile().apply {
                    identifier = it.identifier; hour = it.hour; minute = it.minute; active = it.active
                    // A null applicationId is stored as 0, and days keep their Day ordinals in a
                    // new RealmList.
                    applicationIdentifier = it.applicationId ?: 0; days = RealmList<Int>().apply { addAll(it.days.map { day -> day.ordinal }) }
                })
            }
        }
        // Only status and timestamp are written, because the weekly profile Realm type has no
        // display fields.
        attribute.info { s, t, _, _, _ -> status = s; timestamp = t }
    }

    /**
     * A negative or out-of-range number gives Day.UNKNOWN.
     */
    private fun Int.toDay() = Day.values().getOrElse(this) { Day.UNKNOWN }

    /** Hands the parts that every stored attribute keeps to [set]. */
    private inline fun VehicleAttribute<*, *>.info(set: (status: Int, timestamp: Long?, displayValue: String?, unitCase: Int, unit: Int) -> Unit) =
        set(status.ordinal, lastChanged?.time, unit?.displayValue, unit?.displayUnitCase?.ordinal ?: 0, (unit?.displayUnit as? Enum<*>)?.ordinal ?: 0)

    /**
     * Builds every VehicleAttribute on the read side. A null timestamp gives no lastChanged. A
     * null displayValue gives no unit at all, whatever unitCase and unitOrdinal say.
     */
    private fun <T> attribute(
        status: Int,
        timestamp: Long?,
        displayValue: String?,
        unitCase: DisplayUnitCase = DisplayUnitCase.DISPLAYUNIT_NOT_SET,
        unitOrdinal: Int = 0,
        value: T
    ): VehicleAttribute<T, Any?> {
        // A status number outside StatusEnum becomes INVALID, which then drops the value below.
        val statusEnum = StatusEnum.values().getOrElse(status) { StatusEnum.INVALID }
        return VehicleAttribute(
            status = statusEnum,
            lastChanged = timestamp?.let { Date(it) },
            value = value.takeIf { statusEnum == StatusEnum.VALID },
            unit = displayValue?.let { VehicleAttribute.Unit(it, unitCase, displayUnitOf(unitCase, unitOrdinal)) }
        )
    }
}
