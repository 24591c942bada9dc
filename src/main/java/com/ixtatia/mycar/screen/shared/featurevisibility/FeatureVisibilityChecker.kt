/*
 * Decides whether home-screen shortcuts, widgets, vehicle service items, departure time modes and
 * deep links are shown for a vehicle. Most decisions join up to three gates: service activation
 * through ServiceIdChecker, a feature toggle through launchDarklyRepository, and, for shortcuts, a
 * check that the needed VehicleStatus attributes are usable, after mapping them to VehicleProperty
 * and passing them to VehiclePropertyUtils. The class also forwards per-VIN widget and shortcut
 * orders to their repositories. Its only mutable state is the list of available RCP shortcuts.
 * Until initRcpShortcutsAvailability fills that list, the RCP leaf-page shortcuts are always
 * hidden.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility

import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.EcoScore
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceType
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.ShortcutRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.WidgetRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getKeysDeactivatedProperty
import com.ixtatia.mycar.shared.extension.isDepartureTimeInvalid
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.extension.mapToPrecondState
import com.ixtatia.mycar.shared.extension.mapToSpeedAlertState
import com.ixtatia.mycar.shared.extension.mapToVehicleAccessStatusState
import com.ixtatia.mycar.shared.isTirePressureMonitoring
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkResolver.DeepLink
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class FeatureVisibilityChecker(
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val shortcutRepository: ShortcutRepository,
    private val widgetRepository: WidgetRepository,
    private val launchDarklyRepository: LaunchDarklyRepository
) : FeatureVisibilityCheckerAbstraction {

    companion object {
        /**
         * Toggle keys for grouped shortcuts: a group passes its toggle check when at least one of
         * its keys is visible, not when a toggle for the shortcut type itself is on.
         */
        val RCP_VEHICLE_DISPLAY_GROUP = listOf("ris-mystar-rcp-stylesndisplay", "ris-mystar-rcp-timendate")
        val RCP_LIGHTS_SETTINGS_GROUP =
            listOf("ris-mystar-rcp-ambientlight", "ris-mystar-rcp-lightsettings", "ris-mystar-rcp-digitallight")
    }

    /**
     * Starts empty, so every shortcut routed to getRcpLeafpageVisibility reads as hidden until
     * initRcpShortcutsAvailability is called.
     */
    private var listOfAvailableRcpShortcuts = emptyList<ShortcutType>()

    override fun isFeatureVisible(launchDarklyKey: String): Boolean {
        return launchDarklyRepository.getVisibilityForKey(launchDarklyKey)
    }

    override fun isFeatureWithServiceVisible(serviceId: Int): Boolean {
        return ServiceIdChecker.isServiceActivated(serviceId)
    }

    fun isShortcutItemVisible(status: VehicleStatus, type: ShortcutType): Boolean {
        return when (type) {
            // Both types end in the same getEcoVisibility check on status.ecoScore, so ECO_SCORE
            // shows only when its own gates pass and ECO_HOME fails its service or toggle gate.
            // The ECO_HOME check also writes its own debug log line.
            ShortcutType.ECO_SCORE -> checkForShortcutVisibility(status, ShortcutType.ECO_SCORE) &&
                !checkForShortcutVisibility(status, ShortcutType.ECO_HOME)
            // Grouped types skip the toggle for their own type and check the RCP key list instead;
            // the service and status checks stay the same.
            ShortcutType.VEHICLE_DISPLAYS -> checkForGroupedShortcutVisibility(
                status, ShortcutType.VEHICLE_DISPLAYS, RCP_VEHICLE_DISPLAY_GROUP
            )
            ShortcutType.LIGHTS_SETTINGS -> checkForGroupedShortcutVisibility(
                status, ShortcutType.LIGHTS_SETTINGS, RCP_LIGHTS_SETTINGS_GROUP
            )
            else -> checkForShortcutVisibility(status, type)
        }
    }

    /**
     * Widgets use only the service and toggle gates; no vehicle status is consulted, so these
     * results do not depend on live vehicle data.
     */
    fun isWidgetItemVisible(type: WidgetType): Boolean {
        return when (type) {
            WidgetType.ECO_SCORE -> checkForWidgetVisibility(WidgetType.ECO_SCORE) &&
                !checkForWidgetVisibility(WidgetType.ECO_HOME)
            WidgetType.ZEV_DEPARTURE_TIME -> {
                // The widget is hidden only when its own check fails and the EVA 2.0 path is also
                // unavailable. Example: own check false, EVA2 service activated, toggle on; the
                // inner OR is false, so the widget is visible.
                if (!checkForWidgetVisibility(WidgetType.ZEV_DEPARTURE_TIME) &&
                    (!ServiceIdChecker.isZevDepartureTimeEVA2Activated() ||
                        !isFeatureVisible("ris-mystar-departure-time-for-eva-2-0"))
                ) {
                    return false
                }
                return true
            }
            else -> checkForWidgetVisibility(type)
        }
    }

    fun isFeatureWithAnyOfServicesVisible(vararg ids: Int): Boolean {
        // Every id is evaluated before any() runs, with no early exit; an empty vararg returns
        // false.
        return ids.map { isFeatureWithServiceVisible(it) }.any { it }
    }

    /**
     * Toggle only: no service activation or vehicle status check applies to vehicle service items.
     */
    fun isVehicleServiceItemVisible(type: VehicleServiceType) = launchDarklyRepository.getFeatureVisibility(type)

    /**
     * Keyed by VIN, so each vehicle keeps its own widget order.
     */
    fun getServiceWidgetOrder(vin: String): List<WidgetType>? {
        return widgetRepository.getServiceWidgetOrder(vin)
    }

    fun saveServiceWidgetOrder(vin: String, widgetOrder: List<WidgetType>) {
        widgetRepository.saveServiceWidgetOrder(vin, widgetOrder)
    }

    /**
     * Favorite and non-favorite shortcut orders are stored separately per VIN, each with its own
     * getter and saver.
     */
    fun getShortcutsFavoriteOrder(vin: String): List<ShortcutType>? {
        return shortcutRepository.getShortcutsFavoriteOrder(vin)
    }

    fun getShortcutsNoFavoriteOrder(vin: String): List<ShortcutType>? {
        return shortcutRepository.getShortcutsNoFavoriteOrder(vin)
    }

    fun saveShortcutsFavoriteOrder(vin: String, shortcutsOrder: List<ShortcutType>) {
        shortcutRepository.saveShortcutsFavoriteOrder(vin, shortcutsOrder)
    }

    fun saveShortcutsNoFavoriteOrder(vin: String, shortcutsOrder: List<ShortcutType>) {
        shortcutRepository.saveShortcutsNoFavoriteOrder(vin, shortcutsOrder)
    }

    fun isDepartureTimeModeVisible(mode: DepartureTimeMode): Boolean {
        return ServiceIdChecker.isServiceIdActivatedForDepartureTimeMode(mode)
    }

    /**
     * The when has no else branch and is used as a Boolean expression, so every ShortcutType must
     * be covered; a new enum value will not compile until it gets a branch here.
     */
    private fun getVVRVisibility(status: VehicleStatus, type: ShortcutType): Boolean {
        return when (type) {
            ShortcutType.VEHICLE_LOCK -> getCarLockControlVisibility(status)
            ShortcutType.AUXHEAT -> getAuxHeatControlVisibility(status)
            ShortcutType.WINDOWS -> getWindowsControlVisibility(status)
            // Three conditions must all hold: usable sunroof status, a vehicle that is not a
            // convertible, and a vehicle fitted with a sunroof.
            ShortcutType.SUNROOF -> getSunroofControlVisibility(status) && !vehicleInfoChecker.isVehicleConvertible() &&
                vehicleInfoChecker.isVehicleEquippedWithSunroof()
            ShortcutType.ENGINE -> getEngineControlVisibility(status)
            ShortcutType.ZEV_PRECOND -> {
                // Hidden only when the precondition state is invalid and the 48V aux heat fallback
                // is also unusable. Example: precond invalid, 48V service active, aux heat state
                // valid; the inner OR is false, so the shortcut is visible.
                !(
                    status.mapToPrecondState().isInvalid() &&
                        (
                            !ServiceIdChecker.isServiceActivated(ServiceIdChecker.SERVICE_ID_PRECOND_AUXHEAT_48V) ||
                            status.mapToAuxHeatState().isInvalid()
                            )
                    )
            }
            ShortcutType.CAR_ALARM -> !status.mapToCarAlarmState().isInvalid()
            ShortcutType.VEHICLE_SERVICE, ShortcutType.TRAVEL_CALCULATOR ->
                getVehicleServiceVisibility(status)
            ShortcutType.ZEV_VEHICLE_BATTERY -> getVehicleBatteryVisibility(status)
            ShortcutType.VEHICLE_ACCESS -> {
                // Vehicles of class "470" never get this shortcut, whatever their access status.
                !vehicleInfoChecker.isVehicleOfClass("470") &&
                    !status.mapToVehicleAccessStatusState().isInvalid()
            }
            ShortcutType.ZEV_TEMPERATURE_SETTINGS -> getTemperatureSettingsVisibility(status)
            ShortcutType.INDIVIDUAL_CONSUMPTION -> getIndividualConsumptionVisibility()
            ShortcutType.SPEED_ALERT -> {
                // Hidden only when the speed alert state is invalid and the speed fence service is
                // also off; either one alone is enough to show the shortcut.
                !(
                    status.mapToSpeedAlertState().isInvalid() &&
                        !ServiceIdChecker.isServiceActivated(ServiceIdChecker.SERVICE_ID_SPEED_FENCE)
                    )
            }
            ShortcutType.TIRE_PRESSURE -> getTirePressureVisibility(status)
            ShortcutType.ECO_SCORE, ShortcutType.ECO_HOME -> getEcoVisibility(status.ecoScore)
            // These types pass the status gate unconditionally, so only service activation and the
            // toggle decide their visibility.
            ShortcutType.AUTOMATED_VALET_PARKING, ShortcutType.VEHICLE_FINDER, ShortcutType.VALET_PROTECT ->
                true
            ShortcutType.WALLBOX, ShortcutType.STOLEN_VEHICLE_HELP -> true
            ShortcutType.TEENAGE_DRIVING_MODE, ShortcutType.VALET_DRIVING_MODE,
            ShortcutType.GEOFENCING, ShortcutType.GEOFENCING_ONBOARD,
            ShortcutType.REMOTE_SOFTWARE_UPDATE -> true
            // Decided by membership in the list passed to initRcpShortcutsAvailability, not by
            // vehicle status.
            ShortcutType.VEHICLE_DISPLAYS, ShortcutType.ROUTE_SETTINGS, ShortcutType.VEHICLE_SETTINGS,
            ShortcutType.LIGHTS_SETTINGS -> getRcpLeafpageVisibility(type)
            ShortcutType.REMOTE_KEY_DEACTIVATION -> VehiclePropertyUtils.getVvrVisibility(
                status.getKeysDeactivatedProperty()
            )
        }
    }

    /**
     * Replaces the whole list rather than merging, so callers must pass the complete set each
     * time.
     */
    fun initRcpShortcutsAvailability(availableShortcuts: List<ShortcutType>) {
        listOfAvailableRcpShortcuts = availableShortcuts
    }

    private fun getRcpLeafpageVisibility(type: ShortcutType): Boolean {
        return listOfAvailableRcpShortcuts.contains(type)
    }

    /**
     * Public so other callers can reuse it; bonus range and total are the only eco attributes
     * checked.
     */
    fun getEcoVisibility(ecoScore: EcoScore): Boolean {
        return VehiclePropertyUtils.getVvrVisibility(
            *arrayOf<VehicleProperty<*, *>>(
                ecoScore.bonusRange.mapToVehicleProperty(),
                ecoScore.total.mapToVehicleProperty()
            )
        )
    }

    private fun checkForShortcutVisibility(status: VehicleStatus, type: ShortcutType): Boolean {
        // All three gates are computed before combining, with no short-circuit, so the status
        // check runs and the log line holds every result even when an earlier gate fails.
        val servicesPass = ServiceIdChecker.isServiceActivated(type)
        val shortcutTogglePass = launchDarklyRepository.getFeatureVisibility(type)
        val vvrCheckPass = getVVRVisibility(status, type)
        val passed = servicesPass && shortcutTogglePass && vvrCheckPass
        MBLoggerKit.d(
            "Shortcut visibility evaluated: shortcut=$type, " +
                "servicesActive=$servicesPass, featureToggleOn=$shortcutTogglePass, " +
                "vvrCheckPassed=$vvrCheckPass, visibility=${if (passed) "visible" else "hidden"}"
        )
        return passed
    }

    private fun checkForGroupedShortcutVisibility(
        status: VehicleStatus,
        shortcutType: ShortcutType,
        shortcutRCPKeyList: List<String>
    ): Boolean {
        val servicesPass = ServiceIdChecker.isServiceActivated(shortcutType)
        // find stops at the first visible key and the let maps a match to true, which makes this
        // an any-of check; an empty key list yields false.
        val shortcutTogglesPass = shortcutRCPKeyList.find { isFeatureVisible(it) }?.let { true } ?: false
        val vvrCheckPass = getVVRVisibility(status, shortcutType)
        val passed = servicesPass && shortcutTogglesPass && vvrCheckPass
        MBLoggerKit.d(
            "Grouped shortcut visibility evaluated: shortcut=$shortcutType, " +
                "servicesActive=$servicesPass, featureTogglesOn=$shortcutTogglesPass, " +
                "vvrCheckPassed=$vvrCheckPass, visibility=${if (passed) "visible" else "hidden"}"
        )
        return passed
    }

    private fun checkForWidgetVisibility(type: WidgetType): Boolean {
        // Same service and toggle gates as shortcuts, minus the vehicle status check.
        val servicesPass = ServiceIdChecker.isServiceActivated(type)
        val featureTogglePass = launchDarklyRepository.getFeatureVisibility(type)
        val passed = servicesPass && featureTogglePass
        MBLoggerKit.d(
            "Widget visibility evaluated: widget=$type, " +
                "servicesActive=$servicesPass, featureToggleOn=$featureTogglePass, " +
                "visibility=${if (passed) "visible" else "hidden"}"
        )
        return passed
    }

    /**
     * Both the aux heat state and its active state go into one visibility check.
     */
    private fun getAuxHeatControlVisibility(status: VehicleStatus) = status.auxheat.run {
        VehiclePropertyUtils.getVvrVisibility(
            *arrayOf<VehicleProperty<*, *>>(state.mapToVehicleProperty(), activeState.mapToVehicleProperty())
        )
    }

    fun getTirePressureVisibility(status: VehicleStatus): Boolean {
        // Two early exits: the vehicle reports no tire pressure monitoring, or the overall warning
        // level is invalid. Only after both pass are the four wheel pressures checked.
        if (!vehicleInfoChecker.getVehicleTirePressureMonitoringState().isTirePressureMonitoring()) return false
        if (status.tires.warningLevelOverall.isInvalid()) return false
        return status.tires.run {
            VehiclePropertyUtils.getVvrVisibility(
                *arrayOf<VehicleProperty<*, *>>(
                    frontLeft.pressureKpa.mapToVehicleProperty(),
                    frontRight.pressureKpa.mapToVehicleProperty(),
                    rearLeft.pressureKpa.mapToVehicleProperty(),
                    rearRight.pressureKpa.mapToVehicleProperty(),
                )
            )
        }
    }

    /**
     * All three conditions must hold; the && chain stops at the first false one, so vehicle data
     * is read only when the service and the toggle are both on.
     */
    fun getDepartureTimeEVA2Visibility(status: VehicleStatus) =
        ServiceIdChecker.isZevDepartureTimeEVA2Activated() &&
            isFeatureVisible("ris-mystar-departure-time-for-eva-2-0") &&
            !status.zev.isDepartureTimeInvalid()

    private fun getCarLockControlVisibility(status: VehicleStatus) = status.doors.run {
        // Ten properties go into one check: the open state and the lock status of four doors plus
        // the decklid.
        VehiclePropertyUtils.getVvrVisibility(
            *arrayOf<VehicleProperty<*, *>>(
                frontLeft.state.mapToVehicleProperty(),
                frontRight.state.mapToVehicleProperty(),
                rearLeft.state.mapToVehicleProperty(),
                rearRight.state.mapToVehicleProperty(),
                decklid.state.mapToVehicleProperty(),
                frontLeft.lockStatus.mapToVehicleProperty(),
                frontRight.lockStatus.mapToVehicleProperty(),
                rearLeft.lockStatus.mapToVehicleProperty(),
                rearRight.lockStatus.mapToVehicleProperty(),
                decklid.lockStatus.mapToVehicleProperty()
            )
        )
    }

    private fun getWindowsControlVisibility(status: VehicleStatus) = status.windows.run {
        // Covers the four side windows; the sunroof is checked on its own in
        // getSunroofControlVisibility.
        VehiclePropertyUtils.getVvrVisibility(
            *arrayOf<VehicleProperty<*, *>>(
                frontLeft.mapToVehicleProperty(),
                frontRight.mapToVehicleProperty(),
                rearLeft.mapToVehicleProperty(),
                rearRight.mapToVehicleProperty(),
            )
        )
    }

    private fun getSunroofControlVisibility(status: VehicleStatus): Boolean = status.windows.run {
        VehiclePropertyUtils.getVvrVisibility(
            *arrayOf<VehicleProperty<*, *>>(
                sunroof.status.mapToVehicleProperty()
            )
        )
    }

    private fun getEngineControlVisibility(status: VehicleStatus) = status.engine.run {
        // Unlike the other status checks, this one uses getVvrVisibilityNoneInvalid.
        VehiclePropertyUtils.getVvrVisibilityNoneInvalid(
            *arrayOf<VehicleProperty<*, *>>(
                engineRunningState.mapToVehicleProperty(),
                remoteStartActiveState.mapToVehicleProperty()
            )
        )
    }

    private fun getVehicleServiceVisibility(status: VehicleStatus) = status.run {
        // Shared by VEHICLE_SERVICE and TRAVEL_CALCULATOR, so changing this list changes both
        // shortcuts.
        VehiclePropertyUtils.getVvrVisibility(
            *arrayOf<VehicleProperty<*, *>>(
                vehicle.serviceIntervalDays.mapToVehicleProperty(),
                vehicle.serviceIntervalDistance.mapToVehicleProperty(),
                tank.adBlueLevel.mapToVehicleProperty(),
                vehicle.starterBatteryState.mapToVehicleProperty(),
                warnings.lowBattery.mapToVehicleProperty(),
                warnings.brakeFluid.mapToVehicleProperty(),
                warnings.coolantLevelLow.mapToVehicleProperty(),
                warnings.tireLevelPrw.mapToVehicleProperty(),
                warnings.washWater.mapToVehicleProperty()
            )
        )
    }

    private fun getVehicleBatteryVisibility(status: VehicleStatus) = status.run {
        // Mixes zev charging attributes with the vehicle-level state of charge.
        VehiclePropertyUtils.getVvrVisibility(
            *arrayOf<VehicleProperty<*, *>>(
                zev.chargingError.mapToVehicleProperty(),
                zev.chargingStatus.mapToVehicleProperty(),
                zev.hybridWarnings.mapToVehicleProperty(),
                zev.maxSoc.mapToVehicleProperty(),
                vehicle.soc.mapToVehicleProperty()
            )
        )
    }

    private fun getTemperatureSettingsVisibility(status: VehicleStatus) = status.zev.run {
        // Seven zone temperatures, including a second rear-center zone, go into one check.
        VehiclePropertyUtils.getVvrVisibility(
            *arrayOf<VehicleProperty<*, *>>(
                temperature.frontLeft.mapToVehicleProperty(),
                temperature.frontRight.mapToVehicleProperty(),
                temperature.frontCenter.mapToVehicleProperty(),
                temperature.rearLeft.mapToVehicleProperty(),
                temperature.rearRight.mapToVehicleProperty(),
                temperature.rearCenter.mapToVehicleProperty(),
                temperature.rearCenter2.mapToVehicleProperty()
            )
        )
    }

    private fun getIndividualConsumptionVisibility(): Boolean =
        vehicleInfoChecker.getVehicleFuelType() == FuelType.COMBUSTION

    fun checkForOpeningDeepLink(status: VehicleStatus?, type: DeepLink.Type): Boolean {
        // With no status, every deep link is rejected, even the types that do not read status.
        status ?: return false
        return when (type) {
            DeepLink.Type.DOORS -> isShortcutItemVisible(status, ShortcutType.VEHICLE_LOCK)
            DeepLink.Type.WINDOWS -> isShortcutItemVisible(status, ShortcutType.WINDOWS)
            DeepLink.Type.SUNROOF -> isShortcutItemVisible(status, ShortcutType.SUNROOF)
            // Some deep links resolve through widget checks, which ignore status; others resolve
            // through shortcut checks, which include the status gate.
            DeepLink.Type.VEHICLE_ACCESS -> isWidgetItemVisible(WidgetType.VEHICLE_ACCESS)
            DeepLink.Type.AUXHEATING -> isWidgetItemVisible(WidgetType.AUXHEAT)
            DeepLink.Type.ENGINE -> isShortcutItemVisible(status, ShortcutType.ENGINE)
            DeepLink.Type.VEHICLE_SERVICE -> isWidgetItemVisible(WidgetType.VEHICLE_SERVICE)
            DeepLink.Type.ALARM -> isWidgetItemVisible(WidgetType.CAR_ALARM)
            DeepLink.Type.COLLISION -> isWidgetItemVisible(WidgetType.COLLISION)
            DeepLink.Type.VALET_PROTECT -> isWidgetItemVisible(WidgetType.VALET_PROTECT)
            DeepLink.Type.SPEED_ALERT -> isWidgetItemVisible(WidgetType.SPEED_ALERT)
            DeepLink.Type.CHARGING -> isWidgetItemVisible(WidgetType.ZEV_VEHICLE_BATTERY)
            DeepLink.Type.PRECONDITIONING -> isWidgetItemVisible(WidgetType.ZEV_PRECOND)
            DeepLink.Type.GEOFENCE -> isShortcutItemVisible(status, ShortcutType.GEOFENCING)
            DeepLink.Type.GEOFENCE_VIOLATIONS -> isShortcutItemVisible(status, ShortcutType.GEOFENCING)
            DeepLink.Type.MME_DEEPLINK -> false
            // Calls checkForShortcutVisibility directly; for this type and WALLBOX that matches
            // isShortcutItemVisible, since both fall into its else branch.
            DeepLink.Type.STOLEN_VEHICLE_HELP -> checkForShortcutVisibility(
                status,
                ShortcutType.STOLEN_VEHICLE_HELP
            )
            DeepLink.Type.WALLBOX -> checkForShortcutVisibility(status, ShortcutType.WALLBOX)
            // Always allowed once a status exists, while MME_DEEPLINK is always refused.
            DeepLink.Type.REACH_ME -> true
        }
    }

    // Valid attributes without a unit type become ValidNoUnit, with a present unit ValidWithUnit, otherwise Invalid
    private inline fun <T, reified U : Enum<*>> VehicleAttribute<T, U>.mapToVehicleProperty(): VehicleProperty<T, U> =
        if (isValid()) {
            // Reified U lets the unit type be compared at runtime to tell unitless attributes from
            // ones that carry a unit.
            val attributeValue = this.value
            // A NoUnit attribute with a null value falls through to the else branch, where the
            // null value yields Invalid.
            if (attributeValue != null && U::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(attributeValue)
            } else {
                val attributeUnit = this.unit
                // A valid attribute still becomes Invalid if either its value or its unit is null.
                if (attributeValue != null && attributeUnit != null) {
                    VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
                } else {
                    VehicleProperty.Invalid()
                }
            }
        } else if (isNoValue()) {
            // Kept apart from Invalid so that VehiclePropertyUtils can treat a missing value
            // differently from a bad one.
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
}
