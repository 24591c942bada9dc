/*
 * Maps feature types to remote toggle keys and reports whether each feature is enabled.
 * getFeatureVisibility turns a WidgetType, VehicleServiceType or ShortcutType into one of three
 * key values: a single String, an AllOf set where every key must be on, or a SomeOf set where any
 * one key is enough. A few of these choices depend on ServiceIdChecker activation state at the
 * moment of the call. checkKeys then walks that value and reads each key through
 * getVisibilityForKey, which asks mHelper when its umld() is true and the injected FeatureService
 * otherwise. Nothing is cached here, so every call runs the lookups again.
 */
package com.ixtatia.mycar.remoteconfig

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceType
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.helper.MHelper

/**
 * This repository acts as a bridge between specific [WidgetType]s or [VehicleServiceType]s and a
 * boolean value that indicates whether or not that widget should be enabled. It will do this by
 * getting the LD key for the given [WidgetType]/[VehicleServiceType] and then will query LD for
 * that given key. It is also possible to perform this operation using a specific key, meaning this
 * repository isn't limited to features based on [WidgetType]s/[VehicleServiceType]s.
 */
class LaunchDarklyRepository(
    private val mHelper: MHelper,
    private val launchDarklyFeatureService: FeatureService
) {

    /**
     * Second argument to isToggleEnabled on every FeatureService lookup; it starts false and this
     * class never assigns it.
     */
    private var fallbackVisibility = false

    /**
     * Returns a boolean to indicate whether a given feature should be displayed or not. A feature
     * type can be either a [WidgetType], a [VehicleServiceType], or a [ShortcutType]. If a different
     * type of class is passed to the method, the empty key is checked instead.
     *
     * The enabled value of every key is obtained through [getVisibilityForKey].
     *
     * @return Boolean which indicates whether the given feature is enabled or not.
     */
    fun getFeatureVisibility(type: Any): Boolean {
        // Typed Any because the branches yield a plain String, an AllOf or a SomeOf, which
        // checkKeys tells apart by runtime type; an input of any other type falls to the outer
        // else branch and yields the empty key, which is looked up like any other string.
        val key: Any = when (type) {
            is WidgetType -> {
                // This inner when is an expression with no else branch, so the compiler requires a
                // mapping for every WidgetType, and a new type will not build until a key is
                // chosen here.
                when (type) {
                    WidgetType.JOURNEYS -> LD_JOURNEY_KEY
                    WidgetType.VEHICLE_ACCESS -> LD_VEHICLE_ACCESS_KEY
                    WidgetType.VEHICLE_SERVICE -> LD_VEHICLE_SERVICE_KEY
                    // Both the shared eco key and the eco-score key must be on; with eco on and
                    // eco2 off the result is false after two lookups, while with eco off it may
                    // stop after one.
                    WidgetType.ECO_SCORE -> AllOf(LD_ECO_KEY, LD_ECO_SCORE_KEY)
                    WidgetType.ECO_HOME -> AllOf(LD_ECO_KEY, LD_ECO_HOME_KEY)
                    WidgetType.ZEV_VEHICLE_BATTERY -> LD_ZEV_VEHICLE_BATTERY_KEY
                    // Fuel level has no key of its own and follows the journey toggle, so
                    // switching the journey key also hides or shows this widget.
                    WidgetType.FUEL_LEVEL -> LD_JOURNEY_KEY
                    WidgetType.TIRE_PRESSURE -> LD_TIRE_PRESSURE_KEY
                    WidgetType.CAR_ALARM -> LD_CAR_ALARM_KEY
                    WidgetType.AUXHEAT -> LD_AUXHEAT_KEY
                    // The precondition key is picked at call time from the 48V service activation.
                    WidgetType.ZEV_PRECOND -> getKeyForPrecond()
                    // Either departure-time key is enough: with the first off and the second on,
                    // the result is true.
                    WidgetType.ZEV_DEPARTURE_TIME -> SomeOf(
                        LD_ZEV_DEPARTURE_TIME_KEY,
                        LD_ZEV_DEPARTURE_TIME_EVA2_KEY
                    )
                    WidgetType.WALLBOX -> LD_WALLBOX_KEY
                    // Speed fence activation decides which single key governs this widget:
                    // activated reads LD_SPEED_FENCE, otherwise LD_SPEED_ALERT_KEY, so only one of
                    // the two is consulted per call.
                    WidgetType.SPEED_ALERT -> if (ServiceIdChecker.isServiceActivated(ServiceIdChecker.SERVICE_ID_SPEED_FENCE)) LD_SPEED_FENCE else LD_SPEED_ALERT_KEY
                    WidgetType.VALET_PROTECT -> LD_VALET_PROTECT_KEY
                    WidgetType.COLLISION -> LD_COLLISION_KEY
                    WidgetType.INDIVIDUAL_CONSUMPTION -> LD_INDIVIDUAL_CONSUMPTION_KEY
                    WidgetType.AUTOMATED_VALET_PARKING -> LD_AUTOMATED_VALET_PARKING_KEY
                    WidgetType.REMOTE_KEY_DEACTIVATION -> LD_REMOTE_KEY_DEACTIVATION_KEY
                    WidgetType.TEENAGE_DRIVING_MODE -> LD_TEENAGE_DRIVING_MODE
                    WidgetType.VALET_DRIVING_MODE -> LD_VALET_DRIVING_MODE
                    WidgetType.REMOTE_SOFTWARE_UPDATE -> LD_REMOTE_SOFTWARE_UPDATE
                }
            }
            is VehicleServiceType -> when (type) {
                // Unlike the other two branches, this when has an else, so a VehicleServiceType
                // without a mapping still compiles and resolves to the empty key.
                VehicleServiceType.TIRE_PRESSURE -> LD_TIRE_PRESSURE_KEY
                VehicleServiceType.COOLANT_WATER -> LD_COOLANT_FLUID_KEY
                VehicleServiceType.STARTER_BATTERY -> LD_STARTERBATTERY_KEY
                VehicleServiceType.BRAKE_FLUID -> LD_BRAKE_FLUID_KEY
                VehicleServiceType.WASHER_FLUID -> LD_WASHER_FLUID_KEY
                VehicleServiceType.BRAKE_LININGS -> LD_BRAKE_LININGS_KEY
                VehicleServiceType.AD_BLUE -> LD_ADBLUE_KEY
                else -> ""
            }
            is ShortcutType -> when (type) {
                // Exhaustive like the WidgetType branch; entries such as AUXHEAT, WALLBOX and
                // SPEED_ALERT repeat the widget mapping, so changing one feature's key means
                // editing both branches.
                ShortcutType.VEHICLE_LOCK -> LD_VEHICLE_LOCK_KEY
                // The windows shortcut needs the windows feature key and the separate shortcut
                // flag both on.
                ShortcutType.WINDOWS -> AllOf(LD_WINDOWS_KEY, LD_WINDOW_SHORTCUT_ENABLED)
                ShortcutType.SUNROOF -> LD_SUNROOF_KEY
                ShortcutType.AUXHEAT -> LD_AUXHEAT_KEY
                ShortcutType.ENGINE -> LD_ENGINE_KEY
                ShortcutType.WALLBOX -> LD_WALLBOX_KEY
                ShortcutType.ZEV_PRECOND -> getKeyForPrecond()
                ShortcutType.CAR_ALARM -> LD_CAR_ALARM_KEY
                ShortcutType.VEHICLE_ACCESS -> LD_VEHICLE_ACCESS_KEY
                ShortcutType.VEHICLE_SERVICE -> LD_VEHICLE_SERVICE_KEY
                ShortcutType.ZEV_VEHICLE_BATTERY -> LD_ZEV_VEHICLE_BATTERY_KEY
                ShortcutType.ZEV_TEMPERATURE_SETTINGS -> LD_ZEV_TEMPERATURE_SETTINGS_KEY
                ShortcutType.VEHICLE_FINDER -> LD_VEHICLE_FINDER_KEY
                ShortcutType.TIRE_PRESSURE -> LD_TIRE_PRESSURE_KEY
                // The travel calculator shares the journey toggle with the journeys and fuel-level
                // widgets.
                ShortcutType.TRAVEL_CALCULATOR -> LD_JOURNEY_KEY
                ShortcutType.ECO_SCORE -> AllOf(LD_ECO_KEY, LD_ECO_SCORE_KEY)
                ShortcutType.ECO_HOME -> AllOf(LD_ECO_KEY, LD_ECO_HOME_KEY)
                ShortcutType.INDIVIDUAL_CONSUMPTION -> LD_INDIVIDUAL_CONSUMPTION_KEY
                ShortcutType.SPEED_ALERT -> if (ServiceIdChecker.isServiceActivated(ServiceIdChecker.SERVICE_ID_SPEED_FENCE)) LD_SPEED_FENCE else LD_SPEED_ALERT_KEY
                ShortcutType.VALET_PROTECT -> LD_VALET_PROTECT_KEY
                ShortcutType.GEOFENCING -> LD_GEOFENCE_KEY
                ShortcutType.GEOFENCING_ONBOARD -> LD_GEOFENCE_ONBOARD_KEY
                ShortcutType.ROUTE_SETTINGS -> LD_RCP_ROUTE_SETTINGS
                ShortcutType.VEHICLE_SETTINGS -> LD_RCP_VEHICLE_SETTINGS
                // The vehicle displays shortcut needs styles-and-display and time-and-date both
                // enabled.
                ShortcutType.VEHICLE_DISPLAYS -> AllOf(
                    LD_RCP_STYLES_AND_DISPLAY,
                    LD_RCP_TIME_AND_DATE
                )
                // All three light keys must be on; with any one off, for example digital lights,
                // the shortcut is hidden.
                ShortcutType.LIGHTS_SETTINGS -> AllOf(
                    LD_RCP_LIGHT_SETTINGS,
                    LD_RCP_AMBIENT_LIGHTING,
                    LD_RCP_DIGITAL_LIGHTS
                )
                ShortcutType.STOLEN_VEHICLE_HELP -> LD_STOLEN_VEHICLE_HELP
                ShortcutType.AUTOMATED_VALET_PARKING -> LD_AUTOMATED_VALET_PARKING_KEY
                ShortcutType.REMOTE_KEY_DEACTIVATION -> LD_REMOTE_KEY_DEACTIVATION_KEY
                ShortcutType.TEENAGE_DRIVING_MODE -> LD_TEENAGE_DRIVING_MODE
                ShortcutType.VALET_DRIVING_MODE -> LD_VALET_DRIVING_MODE
                ShortcutType.REMOTE_SOFTWARE_UPDATE -> LD_REMOTE_SOFTWARE_UPDATE
            }
            else -> ""
        }
        // Every branch funnels through checkKeys, so the rules for combining keys live in one
        // place.
        return checkKeys(key)
    }

    /**
     * This is used when the keys can be a single [String], or a collection of keys. If it's a single
     * key it will check for the specific key. For an [AllOf] every key has to be enabled, for a
     * [SomeOf] at least one of them.
     */
    private fun checkKeys(keyOrList: Any): Boolean {
        // Dispatch is by runtime type; an object that is neither one of the two set types nor a
        // String returns false without any lookup.
        return when (keyOrList) {
            is SomeOf -> {
                // Stops at the first enabled key. HashSet iteration order is unspecified, so which
                // keys are queried before the hit can vary, but the result does not depend on it.
                for (key in keyOrList) {
                    if (getVisibilityForKey(key)) return true
                }
                // Reached when no key is enabled, and also for an empty SomeOf, which therefore
                // counts as hidden.
                false
            }
            is AllOf -> {
                // An empty AllOf counts as enabled, the opposite of an empty SomeOf.
                if (keyOrList.isEmpty()) {
                    true
                } else {
                    for (key in keyOrList) {
                        // The first disabled key ends the check with false, so the remaining keys
                        // are not queried.
                        if (!getVisibilityForKey(key)) return false
                    }
                    true
                }
            }
            is String -> getVisibilityForKey(keyOrList)
            else -> false
        }
    }

    /**
     * Gets the enabled value for a given key, from [MHelper] when it is set up for that,
     * otherwise from the feature service.
     */
    fun getVisibilityForKey(key: String): Boolean {
        // The source is chosen on every call rather than once, so a change in umld() applies to
        // the next lookup; on the mHelper path fallbackVisibility plays no part.
        return if (mHelper.umld()) {
            mHelper.mldv(key)
        } else {
            // The key is passed unchanged, including the empty key produced for unmapped types.
            launchDarklyFeatureService.isToggleEnabled(key, fallbackVisibility)
        }
    }

    /**
     * Shared by WidgetType.ZEV_PRECOND and ShortcutType.ZEV_PRECOND, so both pick the same key for
     * the same activation state.
     */
    private fun getKeyForPrecond(): String {
        // An activated 48V service selects LD_ZEV_PRECOND_48V_KEY, otherwise LD_ZEV_PRECOND_KEY;
        // ServiceIdChecker is read on each call, so no state is kept here.
        return if (!ServiceIdChecker.isServiceActivated(ServiceIdChecker.SERVICE_ID_PRECOND_AUXHEAT_48V))
            LD_ZEV_PRECOND_KEY
        else
            LD_ZEV_PRECOND_48V_KEY
    }

    /**
     * Public constants let other code hand a key straight to getVisibilityForKey; only some of
     * them appear in the mappings of getFeatureVisibility.
     */
    companion object {

        /**
         * Backs three features here: the journeys and fuel-level widgets and the travel calculator
         * shortcut.
         */
        const val LD_JOURNEY_KEY = "ris-mycar-journey"
        const val LD_CAR_ALARM_KEY = "ris-mycar-caralarm"
        const val LD_COLLISION_KEY = "ris-mycar-parkingdamagedetection"
        const val LD_AUXHEAT_KEY = "ris-mycar-auxheating"
        const val LD_VEHICLE_ACCESS_KEY = "ris-mycar-vehicleaccess"
        const val LD_VEHICLE_SERVICE_KEY = "ris-mycar-vehicleservice"
        const val LD_VEHICLE_LOCK_KEY = "ris-mycar-vehiclelock"
        const val LD_WINDOWS_KEY = "ris-mycar-windows"
        const val LD_SUNROOF_KEY = "ris-mycar-sunroof"
        const val LD_ENGINE_KEY = "ris-mycar-remoteengine"
        const val LD_WALLBOX_KEY = "ris-mycar-wallbox"
        const val LD_TIRE_PRESSURE_KEY = "ris-mycar-tirepressure"
        const val LD_VEHICLE_FINDER_KEY = "ris-mycar-vehiclefinder"
        /**
         * Always combined with eco2 or eco3 in an AllOf, so turning it off hides both eco score
         * and eco home.
         */
        const val LD_ECO_KEY = "ris-mycar-eco"
        const val LD_ECO_SCORE_KEY = "ris-mycar-eco2"
        const val LD_ECO_HOME_KEY = "ris-mycar-eco3"
        const val LD_MILEAGE_KEY = "ris-mycar-mileage"
        const val LD_RANGE_KEY = "ris-mycar-range"
        const val LD_INDIVIDUAL_CONSUMPTION_KEY = "ris-mycar-individual-consumption"
        const val LD_INFO_FROM_START_KEY = "ris-mycar-fromstart"
        const val LD_INFO_FROM_RESET_KEY = "ris-mycar-fromreset"
        const val LD_ZEV_VEHICLE_BATTERY_KEY = "ris-mycar-zev-vehiclebattery"
        const val LD_ZEV_SHOW_CHARGING_BREAKS = "ris-mystar-charging-break"
        const val LD_ZEV_CHARGING_PROGRAMS_KEY = "ris-mycar-charging-programs"
        const val LD_ZEV_CHARGING_SETTINGS_KEY = "ris-mycar-zev-chargingsettings"
        const val LD_ZEV_TEMPERATURE_SETTINGS_KEY = "ris-mycar-temperaturesettings"
        const val LD_ZEV_PRECOND_KEY = "ris-mycar-precondition"
        /**
         * Used instead of LD_ZEV_PRECOND_KEY while the 48V precondition service is activated.
         */
        const val LD_ZEV_PRECOND_48V_KEY = "ris-mycar-auxheating-serviceID752"
        const val LD_ZEV_CHARGING_OPTIMISATIONS_KEY = "ris-mycar-charging-optimisations"
        /**
         * This key and the next one form the SomeOf for the departure time widget.
         */
        const val LD_ZEV_DEPARTURE_TIME_KEY = "ris-mycar-depaturetime"
        const val LD_ZEV_DEPARTURE_TIME_EVA2_KEY = "ris-mystar-departure-time-for-eva-2-0"
        const val LD_MAP_KEY = "ris-mycar-map"
        const val LD_ZEV_MAX_SOC_KEY = "ris-mycar-zev-maxsoc"
        const val LD_NEXT_SERVICE_KEY = "ris-mycar-nextservice"
        const val LD_PARKING_BRAKE_KEY = "ris-mycar-parkingbrake"
        const val LD_COOLANT_FLUID_KEY = "ris-mycar-coolantfluid"
        const val LD_STARTERBATTERY_KEY = "ris-mycar-starterbattery"
        const val LD_BRAKE_FLUID_KEY = "ris-mycar-brakefluid"
        const val LD_WASHER_FLUID_KEY = "ris-mycar-washerfluid"
        const val LD_BRAKE_LININGS_KEY = "ris-mycar-brakelinings"
        const val LD_ADBLUE_KEY = "ris-mycar-adblue"
        const val LD_GEOFENCE_KEY = "ris-mycar-geofence"
        const val LD_GEOFENCE_ONBOARD_KEY = "ris-mystar-onboard-geofence"
        const val LD_COLLISION_DELETE_BUTTON_KEY = "ris-mycar-deletecollisionbutton"
        /**
         * Read for speed alert only while the speed fence service is not activated.
         */
        const val LD_SPEED_ALERT_KEY = "ris-mycar-speedalert"
        const val LD_INDIVIDUAL_THIRTY_DAYS_CONSUMPTION =
            "ris-mycar-individual-consumption-last-thirtydays"
        const val LD_VALET_PROTECT_KEY = "ris-mycar-valetprotect"
        const val LD_AUTOMATED_VALET_PARKING_KEY = "ris-mystar-automated-valet-parking"
        const val LD_SUNROOF_PERCENTAGE_CONTROL_KEY = "ris-mystar-sunroof-percentage-control"
        const val LD_REMOTE_KEY_DEACTIVATION_KEY = "ris-mycar-key-activation"
        const val LD_ZEV_SHOW_DEPARTURE_TIME =
            "ris-mystar-battery-leafpage-departuretime-show"
        const val LD_MB_BLUETOOTH_KIT = "ris-mycar-all-bluetooth-connection"
        const val LD_SERVICE_ACTIVATION_CARD = "ris-mycar-service-activation-card"
        const val LD_HEAD_UNIT_POPUP_CONFIRMATION = "ris-mycar-head-unit-popup-confirmation"
        const val LD_HOME_APP_SWITCHER = "ris-mycar-app-switcher"
        /**
         * Replaces LD_SPEED_ALERT_KEY for the speed alert widget and shortcut while the speed
         * fence service is activated.
         */
        const val LD_SPEED_FENCE = "ris-mycar-speedfence"
        const val LD_DAMAGE_PICTURES = "ris-mystar-damage_pictures"
        const val LD_MENU_INVOICE = "ris-mycar-menu-invoice"
        const val LD_FAMILY_PANELS = "ris-mycar-family-panels"
        const val LD_FAMILY_PANELS_MY_ASSISTANT = "ris-mycar-family-panels-my-assistant"
        const val LD_FAMILY_PANELS_MY_STORE = "ris-mycar-family-panels-my-store"
        const val LD_PROFILE_NOT_CONNECTED_CARD = "ris-mystar-rcp-paw-card"
        const val LD_OFF_STREET_PARKING_KEY = "ris-mystar-category-offstreet-parking"
        const val LD_RAIN_SENSOR = "ris-mycar-rainsensor"
        /**
         * Second member of the windows shortcut AllOf, together with LD_WINDOWS_KEY.
         */
        const val LD_WINDOW_SHORTCUT_ENABLED = "ris-mystar-homepage-show-windows-shortcut"

        const val LD_HOLIDAY_BACKGROUND_XMAS = "ris-mystar-holiday-background-xmas"
        const val LD_HOLIDAY_BACKGROUND_EASTER = "ris-mystar-holiday-background-easter"

        const val LD_RIS_MYSTAR_RES_LEAFPAGE_DISPLAY_NOTIFICATIONS_DISABLED =
            "ris-mystar-res-leafpage-display-notifications-disabled"
        const val LD_ZEV_VEHICLE_CHARGING_ACTIONBAR_KEY =
            "ris-mystar-battery-leafpage-actionbar"
        const val LD_ZEV_VEHICLE_CHARGING_VIEW_ON_MAP_KEY =
            "ris-mystar-battery-leafpage-viewonmap-button"
        const val LD_STOLEN_VEHICLE_HELP = "ris-mystar-stolen-vehicle-tracker"
        const val LD_SHOW_ENGINE_STATUS =
            "ris-usa-mystar-homepage-vehicleinfo-remote-engine-status"
        const val LD_INDIVIDUAL_SEAT_SELECTION_NTG7 =
            "ris-mystar-individual-seat-selection"
        const val LD_INDIVIDUAL_WINDOWS_CONTROL =
            "ris-mystar-individual-windows-control"
        const val LD_TWO_REMOTE_WINDOWS =
            "ris-mycar-windows-Coupe-Cabrio"
        const val LD_WINDOWS_ROLLER_BLINDS = "ris-mystar-windows-roller-blinds"
        const val LD_SUNROOF_ROLLER_BLINDS = "ris-mystar-sunroof-roller-blinds"

        const val LD_HOME_APPOINTMENTS = "ris-mycar-home-appointments"
        const val LD_VEHICLE_SERVICE_ARRANGE_APPOINTMENT_KEY =
            "ris-mycar-vehicleservice-arrangeappointment"
        const val LD_RES_LEAFPAGE_SHOW_PRECONDITIONS_CHECKLIST =
            "ris-mystar-res-leafpage-show-preconditions-checklist"
        const val LD_RES_CLOSE_LEAF_DIALOG =
            "ris-mystar-res-leafpage-closepage-after-command-sent"
        const val LD_HOME_US_SURVEY = "ris-usa-f-f-beta-internal-survey"
        const val LD_IN_APP_RATINGS = "ris-mystar-in-app-ratings"
        const val LD_IN_APP_RATINGS_NO_OPTION = "ris-mystar-in-app-ratings-no-option"
        const val LD_IN_APP_RATINGS_NATIVE = "ris-mystar-in-app-ratings-android-native"

        /**
         * The vehicle settings and route settings shortcuts each read a single key from this
         * group.
         */
        const val LD_RCP_VEHICLE_SETTINGS = "ris-mystar-rcp-vehiclesettings"
        const val LD_RCP_TRIGGER_SYNC_BUTTON = "ris-mystar-rcp-sync-now"
        const val LD_RCP_ROUTE_SETTINGS = "ris-mystar-rcp-routesettings"
        const val LD_RCP_STATUS_BAR = "ris-mystar-rcp-statusbar"

        const val LD_VALET_DRIVING_MODE = "ris-mystar-valet-driving-mode"

        const val LD_SLIDE_ACTION_INSTRUCTION = "ris-usa-mystar-doorcontrol-leafpage-actionbar-control-instr"

        const val LD_TEENAGE_DRIVING_MODE = "ris-mystar-teenage-driving-mode"

        const val LD_RCP_HUDNID = "ris-mystar-rcp-hudnid"

        const val LD_PREDICTIVE_NAVIGATION = "ris-mystar-predictive-navigation"
        const val LD_PREDICTIVE_NAVIGATION_LISTENER = "ris-mystar-predictive-navigation-listener"

        const val LD_LAST_MILE_NAVIGATION = "ris-mystar-last-mile-navigation"
        const val LD_LAST_MILE_NAVIGATION_LISTENER = "ris-mystar-last-mile-navigation-listener"
        /**
         * This key and the next four feed the AllOf sets for the vehicle displays and lights
         * shortcuts.
         */
        const val LD_RCP_STYLES_AND_DISPLAY = "ris-mystar-rcp-stylesndisplay"
        const val LD_RCP_TIME_AND_DATE = "ris-mystar-rcp-timendate"
        const val LD_RCP_LIGHT_SETTINGS = "ris-mystar-rcp-lightsettings"
        const val LD_RCP_AMBIENT_LIGHTING = "ris-mystar-rcp-ambientlight"
        const val LD_RCP_DIGITAL_LIGHTS = "ris-mystar-rcp-digitallight"
        /**
         * Read by both the widget and the shortcut for remote software update.
         */
        const val LD_REMOTE_SOFTWARE_UPDATE = "ris-mystar-remote-software-update"
        const val LD_RCP_FAVORITES = "ris-mystar-rcp-favourites"
        const val LD_HOME_MME_ALERT = "ris-usa-2018-older-vin-deep-link-home-panel"
        const val LD_RCP_ENERGIZING_COMFORT = "ris-mystar-rcp-energisingcomfort"
    }

    // A class that contains a collection of keys. All of the keys must resolve to true for the
    // check to return true. Used for scenarios with multiple feature toggles.
    private class AllOf(vararg key: String) : HashSet<String>(key.asList())

    // A class that contains a collection of keys. If any of the given keys is found to be true,
    // then the check will return true as well. Used for scenarios with multiple feature toggles.
    private class SomeOf(vararg key: String) : HashSet<String>(key.asList())

}
