/*
 * Lists the widget kinds and decides, from a VehicleStatus and a FeatureVisibilityChecker, whether
 * a widget's data is valid. Only ZEV_DEPARTURE_TIME is checked. The departure-time type read from
 * status.hu picks one of two private checks, and each check needs valid departure data plus a
 * visible feature flag. Every other widget type passes.
 */
package com.ixtatia.mycar.screen.shared.widget

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.DepartureTimeType
import com.ixtatia.mycar.shared.extension.getDepartureTimeType

enum class WidgetType {
    AUTOMATED_VALET_PARKING,
    AUXHEAT,
    CAR_ALARM,
    COLLISION,
    ECO_HOME,
    ECO_SCORE,
    FUEL_LEVEL,
    INDIVIDUAL_CONSUMPTION,
    JOURNEYS,
    REMOTE_KEY_DEACTIVATION,
    REMOTE_SOFTWARE_UPDATE,
    SPEED_ALERT,
    TIRE_PRESSURE,
    TEENAGE_DRIVING_MODE,
    VALET_DRIVING_MODE,
    VALET_PROTECT,
    VEHICLE_ACCESS,
    VEHICLE_SERVICE,
    WALLBOX,
    ZEV_DEPARTURE_TIME,
    ZEV_PRECOND,
    ZEV_VEHICLE_BATTERY;

    companion object {
        /**
         * This extension is declared in the companion, so callers must have the companion's
         * members in scope to use it. It returns true for every type except ZEV_DEPARTURE_TIME.
         */
        fun WidgetType.isDataValid(
                status: VehicleStatus,
                featureVisibilityChecker: FeatureVisibilityChecker
        ) = when (this) {
            ZEV_DEPARTURE_TIME -> {
                when (status.hu.getDepartureTimeType()) {
                    DepartureTimeType.PRE_NTG7 -> isDepartureTimeValid(
                            status,
                            featureVisibilityChecker
                    )

                    // Only NTG_7 uses the second check. PRE_NTG7 and any other value fall back to
                    // isDepartureTimeValid.
                    DepartureTimeType.NTG_7 -> isDepartureTime2Valid(
                            status,
                            featureVisibilityChecker
                    )

                    else -> isDepartureTimeValid(
                            status,
                            featureVisibilityChecker
                    )
                }
            }
            //further widgets can be added if necessary
            else -> true
        }

        /**
         * Passes when either the mode or the time is valid and the flag is visible. For example,
         * an invalid mode with a valid time still passes.
         */
        private fun isDepartureTimeValid(
                status: VehicleStatus,
                featureVisibilityChecker: FeatureVisibilityChecker
        ) = (!status.zev.departureTimeMode.isInvalid() || !status.zev.departureTime.isInvalid()) &&
                featureVisibilityChecker.isFeatureVisible("ris-mycar-depaturetime")

        /**
         * Requires a valid departure time and ignores the mode entirely. It is gated by its own
         * feature flag.
         */
        private fun isDepartureTime2Valid(
                status: VehicleStatus,
                featureVisibilityChecker: FeatureVisibilityChecker
        ) = !status.zev.departureTime.isInvalid() &&
                featureVisibilityChecker.isFeatureVisible("ris-mystar-departure-time-for-eva-2-0")
    }
}
