/*
 * Keeps one shared cache of service ids that are both active and readable, and answers whether a
 * shortcut, widget, departure-time mode or raw id list is covered by it. updateServiceId fills the
 * cache from a service list, resetServiceIdCache clears it, and every query reads that same field.
 * While the cache is null, every boolean query returns false and getRelatedActivatedServiceIds
 * returns an empty list. Most checks reduce to asking containsAnyOf whether the cache holds any id
 * of a fixed group, and several shortcut and widget types share the same group.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.service

import androidx.annotation.VisibleForTesting
import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbcarkit.business.model.services.ServiceRight
import com.ixtatia.mbcarkit.business.model.services.ServiceStatus
import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.extension.containsAnyOf

/**
 * Checks whether the activated service ids cover a specific feature or not.
 */
@Suppress("MemberVisibilityCanBePrivate")
object ServiceIdChecker {

    /**
     * Ids are plain Ints compared against Service.id, and one id can sit in several groups below;
     * for example SERVICE_ID_PRECOND_4 is used by the precond, vehicle battery, EV charging, seat
     * temperature, weekly departure and EVA2 checks, so changing it affects all of them.
     */
    const val SERVICE_ID_CAR_LOCK_1 = 20
    const val SERVICE_ID_REMOTE_STATUS_1 = 21
    const val SERVICE_ID_AUX_HEAT_1 = 22
    const val SERVICE_ID_PRECOND_1 = 23
    const val SERVICE_ID_VEHICLE_TRACKER_OLD = 34
    const val SERVICE_ID_GEOFENCE_1 = 11
    const val SERVICE_ID_PARK_VEHICLE_LOCATOR_1 = 10
    const val SERVICE_ID_HYBRID_VEHICLE_RANGE_ON_MAP = 12


    const val SERVICE_ID_REMOTE_STATUS_2 = 505
    const val SERVICE_ID_ELECTRIC_VEHICLE_RANGE_ON_MAP = 506
    const val SERVICE_ID_PARK_VEHICLE_LOCATOR_2 = 508
    const val SERVICE_ID_WALLBOX = 781
    const val SERVICE_ID_VEHICLE_TRACKER = 507
    const val SERVICE_ID_REMOTE_SOFTWARE_UPDATE = 531
    const val SERVICE_ID_GEOFENCE_2 = 537
    const val SERVICE_ID_PRECOND_2 = 535
    const val SERVICE_ID_WINDOW_AND_SUNROOF = 574
    const val SERVICE_ID_ENGINE = 587
    const val SERVICE_ID_VEHICLE_FINDER = 576
    const val SERVICE_ID_TEMPERATURE = 573
    const val SERVICE_ID_SPEED_ALERT = 580
    const val SERVICE_ID_PRECOND_3 = 540
    const val SERVICE_ID_CAR_ALARM_AND_DAMAGE_DETECTION = 554
    const val SERVICE_ID_ECO_HOME = 631
    const val SERVICE_ID_WINDOW = 635
    const val SERVICE_ID_LAST_MILE_NAVIGATION = 713
    const val SERVICE_ID_PARKING = 627
    const val SERVICE_ID_AUX_HEAT_2 = 751

    // Car Lock
    const val SERVICE_ID_CAR_LOCK_2 = 669
    const val SERVICE_ID_EQ_OPTIMIZED_ROUTE = 667
    const val SERVICE_ID_PRECOND_4 = 686
    const val SERVICE_ID_VALET_PROTECT = 655
    const val SERVICE_ID_SPEED_FENCE = 672
    const val SERVICE_ID_GEOFENCE_ONBOARD = 673
    // Charging
    const val SERVICE_ID_CHARGING = 716
    const val SERVICE_ID_PREDICTIVE_NAVIGATION = 617
    const val SERVICE_ID_PRECOND_5 = 694
    const val SERVICE_ID_EMSP_CHARGING = 683
    const val SERVICE_ID_PLUG_AND_CHARGE = 730
    const val SERVICE_ID_PRECOND_48V = 731
    const val SERVICE_ID_INDIVIDUAL_CONSUMPTION = 732
    const val SERVICE_ID_AUTOMATED_VALET_PARKING = 727
    const val SERVICE_ID_PARKING_DAMAGE_DETECTION = 723
    const val SERVICE_ID_PRECOND_AUXHEAT_48V = 752
    const val SERVICE_ID_REMOTE_KEY_DEACTIVATION = 748

    // Stolen vehicle help
    const val SERVICE_ID_STOLEN_VEHICLE_HELP = 793

    const val SERVICE_ID_TEENAGE_DRIVING_MODE = 818

    const val SERVICE_ID_VALET_DRIVING_MODE = 820

    // Remoting config
    const val SERVICE_ID_REMOTE_CONFIG_NTG55 = 633
    const val SERVICE_ID_REMOTE_CONFIG_NTG6 = 634
    const val SERVICE_ID_REMOTE_CONFIG_NTG7 = 680

    /**
     * Null means no list has been loaded or the cache was reset, while an empty list means a list
     * was loaded but none of its services qualified; isServicesListInitialized is the only method
     * that tells these two apart.
     */
    private var activatedServiceIds: List<Int>? = null

    /**
     * Set service ids list; this list is used to determine whether specific feature is shipped or
     * not.
     */
    fun updateServiceId(services: List<Service>?) {
        // Replaces the whole cache rather than merging, keeping only services that are ACTIVE and
        // hold READ; a service with id 505 that is ACTIVE but lacks READ is dropped. Passing null
        // sets the cache back to null, and duplicate ids and list order are kept as given.
        this.activatedServiceIds = services
            ?.filter { it.activationStatus == ServiceStatus.ACTIVE && it.rights.contains(ServiceRight.READ) }
            ?.map { it.id }
    }

    /**
     * After this every check returns false and isServicesListInitialized returns false until
     * updateServiceId is called again.
     */
    fun resetServiceIdCache() {
        this.activatedServiceIds = null
    }

    /**
     * Result order follows the types order, then the order of each group, then the extra ids, with
     * no de-duplication. With cache [23, 587] and types [ENGINE, ZEV_PRECOND, ZEV_VEHICLE_BATTERY]
     * the result is [587, 23, 23], because the precond and vehicle battery groups share id 23.
     */
    fun getRelatedActivatedServiceIds(
        types: List<ShortcutType>, vararg additionalServiceIds: Int
    ): List<Int> {
        val ids = mutableListOf<Int>()
        // With no cache the empty list is returned at once, so even the additional ids are not
        // looked at.
        val sids = activatedServiceIds ?: return ids
        for (type in types) {
            when (type) {
                // Types without a branch here fall into else and add nothing, even when
                // isServiceActivated treats them as active; WALLBOX is one such type.
                ShortcutType.AUXHEAT -> ids.addAll(getAuxheatServiceIdList().filter { sids.contains(it) })
                ShortcutType.ENGINE -> if (sids.contains(SERVICE_ID_ENGINE)) ids.add(SERVICE_ID_ENGINE)
                ShortcutType.VEHICLE_FINDER -> if (sids.contains(SERVICE_ID_VEHICLE_FINDER)) ids.add(
                    SERVICE_ID_VEHICLE_FINDER
                )
                ShortcutType.ZEV_PRECOND -> ids.addAll(getPrecondServiceIdList().filter { sids.contains(it) })
                ShortcutType.ZEV_VEHICLE_BATTERY -> ids.addAll(getVehicleBatteryServiceIdList().filter { sids.contains(it) })
                ShortcutType.GEOFENCING -> ids.addAll(getGeofenceServiceIdList().filter { sids.contains(it) })
                ShortcutType.GEOFENCING_ONBOARD -> if (sids.contains(SERVICE_ID_GEOFENCE_ONBOARD)) ids.add(
                    SERVICE_ID_GEOFENCE_ONBOARD
                )
                ShortcutType.SPEED_ALERT -> ids.addAll(getSpeedAlertServiceIdList().filter { sids.contains(it) })
                ShortcutType.VALET_PROTECT -> if (sids.contains(SERVICE_ID_VALET_PROTECT)) ids.add(SERVICE_ID_VALET_PROTECT)
                else -> {
                }
            }
        }

        // Extra ids go through the same filter, so an extra id missing from the cache is dropped.
        ids.addAll(additionalServiceIds.filter { sids.contains(it) })
        return ids
    }

    /**
     * Checks whether the services needed for the given shortcut are activated.
     *
     * @param type shortcut type that needs to be checked
     */
    fun isServiceActivated(type: ShortcutType): Boolean {
        // The when is used as an expression over an enum and has no else branch, so a new
        // ShortcutType constant will not compile until a branch is added here.
        val sids = activatedServiceIds ?: return false
        return when (type) {
            ShortcutType.CAR_ALARM -> isCarAlarmOrParkingDamageActivated(sids)
            // These two helpers read the field again instead of using sids; both see the same list
            // unless the cache changes between the two reads.
            ShortcutType.ECO_HOME -> isEcoHomeActivated()
            ShortcutType.ECO_SCORE -> isEcoScoreActivated()
            ShortcutType.AUXHEAT -> isAuxheatActivated(sids)
            ShortcutType.ENGINE -> sids.containsAnyOf(SERVICE_ID_ENGINE)
            ShortcutType.VEHICLE_FINDER -> sids.containsAnyOf(SERVICE_ID_VEHICLE_FINDER)
            ShortcutType.ZEV_PRECOND -> isPrecondActivated(sids)
            ShortcutType.ZEV_VEHICLE_BATTERY -> isVehicleBatteryActivated(sids)
            ShortcutType.GEOFENCING -> sids.containsAnyOf(*getGeofenceServiceIdList())
            ShortcutType.GEOFENCING_ONBOARD -> sids.containsAnyOf(SERVICE_ID_GEOFENCE_ONBOARD)
            ShortcutType.INDIVIDUAL_CONSUMPTION -> sids.containsAnyOf(
                SERVICE_ID_INDIVIDUAL_CONSUMPTION
            )
            ShortcutType.SPEED_ALERT -> sids.containsAnyOf(*getSpeedAlertServiceIdList())
            ShortcutType.SUNROOF -> sids.containsAnyOf(SERVICE_ID_WINDOW_AND_SUNROOF)
            ShortcutType.VALET_PROTECT -> sids.containsAnyOf(SERVICE_ID_VALET_PROTECT)
            ShortcutType.VEHICLE_ACCESS -> isVehicleAccessActivated(sids)
            ShortcutType.VEHICLE_LOCK -> isVehicleLockActivated()
            ShortcutType.WALLBOX -> sids.containsAnyOf(SERVICE_ID_WALLBOX)
            // WINDOWS is also shown when only the car alarm or parking damage group is active, not
            // only the window ids.
            ShortcutType.WINDOWS -> isWindowsActivated() || isCarAlarmOrParkingDamageActivated(sids)
            ShortcutType.ZEV_TEMPERATURE_SETTINGS -> isTemperatureSettingsActivated()
            // These three shortcuts depend only on the two remote status ids, 21 or 505.
            ShortcutType.TRAVEL_CALCULATOR, ShortcutType.TIRE_PRESSURE, ShortcutType.VEHICLE_SERVICE -> checkBasicRemoteServices()
            // All four settings shortcuts share the remote config group of 633, 634 and 680.
            ShortcutType.ROUTE_SETTINGS, ShortcutType.LIGHTS_SETTINGS, ShortcutType.VEHICLE_SETTINGS, ShortcutType.VEHICLE_DISPLAYS -> isRemoteConfigServiceEnabled(
                sids
            )
            ShortcutType.REMOTE_KEY_DEACTIVATION -> sids.containsAnyOf(
                SERVICE_ID_REMOTE_KEY_DEACTIVATION
            )
            ShortcutType.REMOTE_SOFTWARE_UPDATE -> sids.containsAnyOf(
                SERVICE_ID_REMOTE_SOFTWARE_UPDATE
            )
            ShortcutType.STOLEN_VEHICLE_HELP -> sids.containsAnyOf(SERVICE_ID_STOLEN_VEHICLE_HELP)
            ShortcutType.TEENAGE_DRIVING_MODE -> sids.containsAnyOf(SERVICE_ID_TEENAGE_DRIVING_MODE)
            ShortcutType.VALET_DRIVING_MODE -> sids.containsAnyOf(SERVICE_ID_VALET_DRIVING_MODE)
            ShortcutType.AUTOMATED_VALET_PARKING -> sids.containsAnyOf(
                SERVICE_ID_AUTOMATED_VALET_PARKING
            )
        }
    }

    /**
     * Checks whether the services needed for the given widget are activated.
     */
    fun isServiceActivated(type: WidgetType): Boolean {
        // Exhaustive over WidgetType like the shortcut version; widget branches reuse the same
        // helpers, so changing a helper changes both mappings.
        val sids = activatedServiceIds ?: return false
        return when (type) {
            WidgetType.CAR_ALARM, WidgetType.COLLISION -> isCarAlarmOrParkingDamageActivated(sids)
            // Departure time uses the five-id precond group without the 48V ids, whereas
            // ZEV_PRECOND also accepts 731 and 752.
            WidgetType.ZEV_DEPARTURE_TIME -> isZevDepartureTimeActivated(sids)
            WidgetType.ECO_HOME -> isEcoHomeActivated()
            WidgetType.ECO_SCORE -> isEcoScoreActivated()
            WidgetType.AUXHEAT -> isAuxheatActivated(sids)
            WidgetType.ZEV_PRECOND -> isPrecondActivated(sids)
            WidgetType.ZEV_VEHICLE_BATTERY -> isVehicleBatteryActivated(sids)
            WidgetType.INDIVIDUAL_CONSUMPTION -> sids.containsAnyOf(
                SERVICE_ID_INDIVIDUAL_CONSUMPTION
            )
            WidgetType.SPEED_ALERT -> sids.containsAnyOf(*getSpeedAlertServiceIdList())
            WidgetType.VALET_PROTECT -> sids.containsAnyOf(SERVICE_ID_VALET_PROTECT)
            WidgetType.VEHICLE_ACCESS -> isVehicleAccessActivated(sids)
            WidgetType.WALLBOX -> sids.containsAnyOf(SERVICE_ID_WALLBOX)
            WidgetType.TIRE_PRESSURE, WidgetType.FUEL_LEVEL, WidgetType.JOURNEYS, WidgetType.VEHICLE_SERVICE -> checkBasicRemoteServices()
            WidgetType.REMOTE_KEY_DEACTIVATION -> sids.containsAnyOf(
                SERVICE_ID_REMOTE_KEY_DEACTIVATION
            )
            WidgetType.REMOTE_SOFTWARE_UPDATE -> sids.containsAnyOf(
                SERVICE_ID_REMOTE_SOFTWARE_UPDATE
            )
            WidgetType.AUTOMATED_VALET_PARKING -> sids.containsAnyOf(
                SERVICE_ID_AUTOMATED_VALET_PARKING
            )
            WidgetType.TEENAGE_DRIVING_MODE -> sids.containsAnyOf(SERVICE_ID_TEENAGE_DRIVING_MODE)
            WidgetType.VALET_DRIVING_MODE -> sids.containsAnyOf(SERVICE_ID_VALET_DRIVING_MODE)
        }
    }

    /**
     * SINGLE accepts the full seven-id precond group, while WEEKLY accepts only 540, 686 and 694.
     * DISABLED returns true only once a list is loaded, because a null cache returns false before
     * the mode is looked at.
     */
    fun isServiceIdActivatedForDepartureTimeMode(mode: DepartureTimeMode): Boolean {
        val sids = activatedServiceIds ?: return false
        return when (mode) {
            DepartureTimeMode.SINGLE -> isPrecondActivated(sids)
            DepartureTimeMode.WEEKLY -> sids.containsAnyOf(
                SERVICE_ID_PRECOND_3,
                SERVICE_ID_PRECOND_4,
                SERVICE_ID_PRECOND_5
            )
            DepartureTimeMode.DISABLED -> true
        }
    }

    /**
     * Checks raw ids against the cache, and a null cache gives false.
     */
    fun isServiceActivated(vararg serviceIds: Int): Boolean {
        return activatedServiceIds?.containsAnyOf(*serviceIds) ?: false
    }

    /**
     * Returns true even when the loaded list is empty.
     */
    fun isServicesListInitialized(): Boolean {
        return activatedServiceIds != null
    }

    /**
     * True when remote status id 21 or 505 is cached. It reads the field directly, so callers that
     * hold no snapshot can use it.
     */
    @VisibleForTesting
    fun checkBasicRemoteServices(): Boolean {
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_REMOTE_STATUS_1,
            SERVICE_ID_REMOTE_STATUS_2
        ) ?: false
    }

    /**
     * Window group of 574 and 635; 574 on its own also drives the SUNROOF shortcut.
     */
    @VisibleForTesting
    fun isWindowsActivated(): Boolean {
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_WINDOW_AND_SUNROOF,
            SERVICE_ID_WINDOW
        ) ?: false
    }

    /**
     * Single-id check for 631, with false when the cache is null.
     */
    @VisibleForTesting
    fun isEcoHomeActivated(): Boolean {
        return activatedServiceIds?.contains(SERVICE_ID_ECO_HOME) ?: false
    }

    /**
     * Accepts either remote status id or the eco home id, so it is true whenever
     * checkBasicRemoteServices is true; with cache [631] it is true as well.
     */
    private fun isEcoScoreActivated(): Boolean {
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_REMOTE_STATUS_1,
            SERVICE_ID_REMOTE_STATUS_2,
            SERVICE_ID_ECO_HOME
        ) ?: false
    }

    /**
     * Lock group of 20 and 669; the same two ids also count toward vehicle access.
     */
    @VisibleForTesting
    fun isVehicleLockActivated(): Boolean {
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_CAR_LOCK_1,
            SERVICE_ID_CAR_LOCK_2
        ) ?: false
    }

    /**
     * Related services checked for EV charging.
     */
    @VisibleForTesting
    fun isEvChargingActivated(): Boolean {
        // Charging group of precond ids 23, 535, 686 and 694; 540 and the 48V ids are not part of
        // it.
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_PRECOND_1,
            SERVICE_ID_PRECOND_2,
            SERVICE_ID_PRECOND_4,
            SERVICE_ID_PRECOND_5
        ) ?: false
    }

    /**
     * Related services checked for temperature settings with seat.
     */
    @VisibleForTesting
    fun isTemperatureSettingsWithSeatActivated(): Boolean {
        // Seat group of 686, 694, 731 and 752.
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_PRECOND_4,
            SERVICE_ID_PRECOND_5,
            SERVICE_ID_PRECOND_48V,
            SERVICE_ID_PRECOND_AUXHEAT_48V
        ) ?: false
    }

    /**
     * Related services checked for temperature settings without seat.
     */
    @VisibleForTesting
    fun isTemperatureSettingsWithoutSeatActivated(): Boolean {
        // Group of 573 and 751; both ids also belong to the auxheat group.
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_TEMPERATURE,
            SERVICE_ID_AUX_HEAT_2
        ) ?: false
    }

    /**
     * Related services checked for temperature settings, with or without seat.
     */
    @VisibleForTesting
    fun isTemperatureSettingsActivated(): Boolean {
        // OR of the two groups; with cache [751] the with-seat check is false, the without-seat
        // check is true, and the result is true.
        return isTemperatureSettingsWithSeatActivated() || isTemperatureSettingsWithoutSeatActivated()
    }

    /**
     * Single-id check for 627, with false when the cache is null.
     */
    fun isParkingActivated(): Boolean {
        return activatedServiceIds?.containsAnyOf(SERVICE_ID_PARKING) ?: false
    }

    /**
     * Returns true, meaning disabled, when any of 751, 731 or 752 is cached, so 751 makes this
     * true and also makes temperature settings and auxheat active.
     */
    @VisibleForTesting
    fun areRemoteTemperatureSettingsDisabled(): Boolean {
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_AUX_HEAT_2,
            SERVICE_ID_PRECOND_48V,
            SERVICE_ID_PRECOND_AUXHEAT_48V
        ) ?: false
    }

    /**
     * The 48V pair of 731 and 752.
     */
    @VisibleForTesting
    fun isPrecond48VActivated(): Boolean {
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_PRECOND_48V,
            SERVICE_ID_PRECOND_AUXHEAT_48V
        ) ?: false
    }

    /**
     * Goes through the vararg isServiceActivated, so a null cache gives false.
     */
    fun isPrecond1Activated(): Boolean {
        return isServiceActivated(SERVICE_ID_PRECOND_1)
    }

    /**
     * The private helpers that take sids check the non-null snapshot the caller already took
     * instead of reading the field.
     */
    private fun isAuxheatActivated(sids: List<Int>): Boolean {
        return sids.containsAnyOf(*getAuxheatServiceIdList())
    }

    private fun isPrecondActivated(sids: List<Int>): Boolean {
        return sids.containsAnyOf(*getPrecondServiceIdList())
    }

    /**
     * Each group helper builds a new IntArray on every call, which callers spread with * into
     * containsAnyOf.
     */
    private fun getGeofenceServiceIdList(): IntArray {
        return intArrayOf(
            SERVICE_ID_GEOFENCE_1,
            SERVICE_ID_GEOFENCE_2
        )
    }

    private fun getSpeedAlertServiceIdList(): IntArray {
        return intArrayOf(
            SERVICE_ID_SPEED_ALERT,
            SERVICE_ID_SPEED_FENCE
        )
    }

    /**
     * Five precond ids, the same as isZevDepartureTimeActivated; getPrecondServiceIdList adds the
     * two 48V ids to them.
     */
    private fun getVehicleBatteryServiceIdList(): IntArray {
        return intArrayOf(
            SERVICE_ID_PRECOND_1,
            SERVICE_ID_PRECOND_2,
            SERVICE_ID_PRECOND_3,
            SERVICE_ID_PRECOND_4,
            SERVICE_ID_PRECOND_5
        )
    }

    private fun getAuxheatServiceIdList(): IntArray {
        return intArrayOf(
            SERVICE_ID_AUX_HEAT_1,
            SERVICE_ID_AUX_HEAT_2,
            SERVICE_ID_TEMPERATURE
        )
    }

    /**
     * Full precond group of seven ids: 23, 535, 540, 686, 694, 731 and 752.
     */
    private fun getPrecondServiceIdList(): IntArray {
        return intArrayOf(
            SERVICE_ID_PRECOND_1,
            SERVICE_ID_PRECOND_2,
            SERVICE_ID_PRECOND_3,
            SERVICE_ID_PRECOND_4,
            SERVICE_ID_PRECOND_5,
            SERVICE_ID_PRECOND_48V,
            SERVICE_ID_PRECOND_AUXHEAT_48V
        )
    }

    /**
     * Shared by the CAR_ALARM, WINDOWS and VEHICLE_ACCESS shortcuts and by the CAR_ALARM and
     * COLLISION widgets.
     */
    private fun isCarAlarmOrParkingDamageActivated(sids: List<Int>): Boolean {
        return sids.containsAnyOf(
            SERVICE_ID_CAR_ALARM_AND_DAMAGE_DETECTION,
            SERVICE_ID_PARKING_DAMAGE_DETECTION
        )
    }

    private fun isVehicleBatteryActivated(sids: List<Int>): Boolean {
        return sids.containsAnyOf(*getVehicleBatteryServiceIdList())
    }

    /**
     * Lists the same ids as getVehicleBatteryServiceIdList on its own, so editing one of the two
     * lists leaves the other unchanged.
     */
    private fun isZevDepartureTimeActivated(sids: List<Int>): Boolean {
        return sids.containsAnyOf(
            SERVICE_ID_PRECOND_1,
            SERVICE_ID_PRECOND_2,
            SERVICE_ID_PRECOND_3,
            SERVICE_ID_PRECOND_4,
            SERVICE_ID_PRECOND_5
        )
    }

    /**
     * Only 686 and 694, and false when the cache is null.
     */
    fun isZevDepartureTimeEVA2Activated(): Boolean {
        return activatedServiceIds?.containsAnyOf(
            SERVICE_ID_PRECOND_4,
            SERVICE_ID_PRECOND_5
        ) ?: false
    }

    /**
     * True if any of three sources matches: the remote status ids read from the field, the window
     * or lock ids, or the car alarm group. With cache [20] the first check fails and the lock id
     * 20 makes it true.
     */
    private fun isVehicleAccessActivated(sids: List<Int>): Boolean {
        return (checkBasicRemoteServices()
                || sids.containsAnyOf(
                    SERVICE_ID_WINDOW_AND_SUNROOF,
                    SERVICE_ID_WINDOW,
                    SERVICE_ID_CAR_LOCK_1,
                    SERVICE_ID_CAR_LOCK_2
                )
                || isCarAlarmOrParkingDamageActivated(sids))
    }

    /**
     * The parameter has the same name as the cache field and shadows it, so only the passed list
     * is checked.
     */
    private fun isRemoteConfigServiceEnabled(activatedServiceIds: List<Int>): Boolean {
        return activatedServiceIds.containsAnyOf(
            SERVICE_ID_REMOTE_CONFIG_NTG55,
            SERVICE_ID_REMOTE_CONFIG_NTG6,
            SERVICE_ID_REMOTE_CONFIG_NTG7
        )
    }
}
