/*
 * Reduces a vehicle's preconditioning attributes to one display status and one error state.
 * getStatus checks the two error fields first, then the now and active flags, then departure-time
 * data, and in some cases falls back on hu's departure-time type and weekly profile. The private
 * helpers only serve that decision. Every property is a val, so results depend only on the
 * constructor values and on ServiceIdChecker; isRunning and isWarning recompute getStatus on each
 * call.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond

import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.HeadUnit
import com.ixtatia.mbcarkit.business.model.vehicle.PrecondErrorState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeHelper.getProfileEntryList
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.DepartureTimeType
import com.ixtatia.mycar.shared.extension.getDepartureTimeType
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class PrecondState(
    val precondActive: ActiveState?,
    val precondNow: ActiveState?,
    private val precondError: PrecondErrorState?,
    private val precondNowError: PrecondErrorState?,
    val precondAtDeparture: ActiveState?,
    val departureTimeMode: ZevDepartureTimeMode?,
    val departureTimeWeekday: Day?,
    val departureTime: Int?,
    val precondDuration: Int?,
    val is24HourUnit: Boolean,
    private val hu: HeadUnit
) {

    /**
     * getStatus always returns one of these; NO_VALUE is what it returns when no branch finds
     * usable data.
     */
    enum class Status {
        NO_VALUE, WARNING, INACTIVE, ACTIVE, DEPARTURE_TIME_SET, ACTIVE_WITH_DURATION
    }

    fun getStatus(): Status {
        // An error in either field wins over every active flag. isError counts only the four real
        // error values, so UNKNOWN, NO_CHANGE and null fall through to the flag checks.
        return if (isError(precondError) || isError(precondNowError)) {
            Status.WARNING
        } else {
            when {
                // precondNow ACTIVE is checked before precondActive, and a duration above zero
                // turns ACTIVE into ACTIVE_WITH_DURATION.
                isPrecondNowActive() -> {
                    if (hasPrecondDuration()) Status.ACTIVE_WITH_DURATION else Status.ACTIVE
                }
                isPrecondActive() -> {
                    // Example: precondNow INACTIVE, precondActive ACTIVE, precondAtDeparture
                    // ACTIVE and precondDuration 15 make this true and give ACTIVE_WITH_DURATION.
                    // With precondAtDeparture INACTIVE and
                    // ServiceIdChecker.isPrecond48VActivated() false, the head unit decides
                    // instead.
                    val isPrecondActiveWithDurationOrAtDepartureActive =
                        ServiceIdChecker.isPrecond48VActivated() || hasPrecondAtDeparture()

                    when {
                        isPrecondActiveWithDurationOrAtDepartureActive && hasPrecondDuration() -> Status.ACTIVE_WITH_DURATION
                        isPrecondActiveWithDurationOrAtDepartureActive -> Status.ACTIVE
                        else -> getStatusByHeadUnit()
                    }
                }
                // This branch is reached only when neither flag is ACTIVE, and it needs both flags
                // to be absent, not INACTIVE.
                precondActive == null && precondNow == null && isPrecondAtDepartureActiveForLegacyCars() ->
                    Status.DEPARTURE_TIME_SET
                else -> checkForDepartureTimeOrInactive()
            }
        }
    }

    /**
     * Any departure-time type other than the two named ones yields NO_VALUE.
     */
    private fun getStatusByHeadUnit(): Status {
        return when (hu.getDepartureTimeType()) {
            DepartureTimeType.PRE_NTG7 -> checkForDepartureTimeOrInactive()
            DepartureTimeType.NTG_7 -> checkForDepartureTimeEVA2OrInactive()
            else -> Status.NO_VALUE
        }
    }

    private fun checkForDepartureTimeOrInactive(): Status {
        return when {
            isDepartureTimeSetWeeklyOrSingle() -> Status.DEPARTURE_TIME_SET
            // INACTIVE needs either the service check or an explicit INACTIVE flag, so a null flag
            // alone gives NO_VALUE.
            ServiceIdChecker.isPrecond1Activated() || isInactive() -> Status.INACTIVE
            else -> Status.NO_VALUE
        }
    }

    /**
     * Turns hu's weekly profile into a VehicleProperty so that only a valid, non-null profile is
     * inspected; an invalid or missing profile gives NO_VALUE.
     */
    private fun checkForDepartureTimeEVA2OrInactive(): Status {
        val weeklyProfile: VehicleAttribute<WeeklyProfile, NoUnit> = hu.weeklyProfile
        val property: VehicleProperty<WeeklyProfile, NoUnit> = when {
            weeklyProfile.isValid() -> {
                val value = weeklyProfile.value
                // The weekly profile has no unit, so a present value always maps to ValidNoUnit
                if (value != null) VehicleProperty.ValidNoUnit(value) else VehicleProperty.Invalid()
            }
            weeklyProfile.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return when (property) {
            is VehicleProperty.ValidNoUnit -> {
                val timers = property.value.getProfileEntryList()
                // The first enabled timer ends the search with DEPARTURE_TIME_SET. A profile with
                // no entries, or with only disabled ones, falls through to INACTIVE.
                timers.forEach {
                    if (it.isEnabled) return Status.DEPARTURE_TIME_SET
                }
                Status.INACTIVE
            }
            else -> Status.NO_VALUE
        }
    }

    private fun isInactive(): Boolean {
        return precondNow == ActiveState.INACTIVE || precondActive == ActiveState.INACTIVE
    }

    private fun hasPrecondAtDeparture(): Boolean {
        return precondAtDeparture == ActiveState.ACTIVE
    }

    private fun hasPrecondDuration(): Boolean {
        return precondDuration != null && precondDuration > 0
    }

    /**
     * Checks both error fields in a fixed priority order. So precondError GENERAL_ERROR with
     * precondNowError BATTERY_OR_FUEL_LOW returns BATTERY_OR_FUEL_LOW, and UNKNOWN or null in both
     * fields ends as NO_CHANGE.
     */
    fun getErrorState(): PrecondErrorState {
        return when {
            checkError(PrecondErrorState.BATTERY_OR_FUEL_LOW) -> PrecondErrorState.BATTERY_OR_FUEL_LOW
            checkError(PrecondErrorState.AVAILABLE_AFTER_RESTART) -> PrecondErrorState.AVAILABLE_AFTER_RESTART
            checkError(PrecondErrorState.CHARGING_NOT_FINISHED) -> PrecondErrorState.CHARGING_NOT_FINISHED
            checkError(PrecondErrorState.GENERAL_ERROR) -> PrecondErrorState.GENERAL_ERROR
            else -> PrecondErrorState.NO_CHANGE
        }
    }

    /**
     * All three parts must hold: the departure precondition is ACTIVE, the mode is WEEKLY or
     * SINGLE, and a departure time is present.
     */
    fun isDepartureTimeSetWeeklyOrSingle(): Boolean {
        return (precondAtDeparture == ActiveState.ACTIVE
                && (departureTimeMode == ZevDepartureTimeMode.WEEKLY
                || departureTimeMode == ZevDepartureTimeMode.SINGLE)
                && departureTime != null)
    }

    fun isPrecondActive(): Boolean {
        return precondActive == ActiveState.ACTIVE
    }

    fun isPrecondNowActive(): Boolean {
        return precondNow == ActiveState.ACTIVE
    }

    /**
     * Recomputes the full status on each call, so an error makes this false even when a flag is
     * ACTIVE.
     */
    fun isRunning(): Boolean {
        return getStatus() in listOf(Status.ACTIVE, Status.ACTIVE_WITH_DURATION)
    }

    fun isPrecondSet(): Boolean {
        return precondActive == ActiveState.INACTIVE && precondAtDeparture == ActiveState.ACTIVE
    }

    fun isPrecondInactive(): Boolean {
        return precondActive == ActiveState.INACTIVE && precondAtDeparture == ActiveState.INACTIVE
    }

    /**
     * The enum range compares by declaration order, so it accepts SINGLE, WEEKLY and any mode
     * declared between them.
     */
    fun isPrecondAtDepartureActiveForLegacyCars(): Boolean {
        return (departureTime != null &&
                precondAtDeparture == ActiveState.ACTIVE &&
                departureTimeMode != null &&
                departureTimeMode in ZevDepartureTimeMode.SINGLE..ZevDepartureTimeMode.WEEKLY)
    }

    /**
     * True for any known state, INACTIVE included, not only for ACTIVE.
     */
    fun isPrecond4Available(): Boolean {
        return precondNow != null && precondNow != ActiveState.UNKNOWN
    }

    fun isActivePrecond23(): Boolean {
        return precondActive == ActiveState.ACTIVE && precondAtDeparture == ActiveState.ACTIVE
    }

    private fun checkError(errorState: PrecondErrorState): Boolean {
        return errorState == precondError || errorState == precondNowError
    }

    fun isWarning(): Boolean {
        return getStatus() == Status.WARNING
    }

    /**
     * True only when all eight listed values are null; departureTimeMode, is24HourUnit and hu are
     * not considered.
     */
    fun isInvalid(): Boolean {
        return listOf(
            precondActive,
            precondNow,
            precondError,
            precondNowError,
            precondAtDeparture,
            departureTimeWeekday,
            departureTime,
            precondDuration
        ).all { it == null }
    }

    private fun isError(errorState: PrecondErrorState?): Boolean {
        return errorState?.let {
            // This when is an expression over every PrecondErrorState constant, so a new constant
            // fails compilation until it is sorted into one of the two groups.
            when (it) {
                PrecondErrorState.BATTERY_OR_FUEL_LOW,
                PrecondErrorState.AVAILABLE_AFTER_RESTART,
                PrecondErrorState.CHARGING_NOT_FINISHED,
                PrecondErrorState.GENERAL_ERROR -> true
                PrecondErrorState.UNKNOWN,
                PrecondErrorState.NO_CHANGE -> false
            }
        } ?: false
    }
}
