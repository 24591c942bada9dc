/*
 * Defines the fixed set of analytics events the app reports. Each nested object or class passes a
 * tag, an action flag and an optional string-parameter map up to the TrackingEvent base. The
 * shared init block writes a debug log line under the "Analytics" tag whenever an instance is
 * built. Because the constructor is private, only types nested in this class can extend it. Events
 * with no data are singleton objects, while events that carry data (session times, screen names,
 * app-family source) are classes that build their tag or params per instance. Tag strings and
 * param keys live in the companion object.
 */
package com.ixtatia.ris.enterprise.shared.tracking

import com.ixtatia.mbcommonkit.tracking.TrackingEvent
import com.ixtatia.mbloggerkit.MBLoggerKit

/**
 * values defaults to an empty map, which the init block treats as having no params. In the
 * subclasses below, isAction is false for "shown" and screen events and true for taps and session
 * times.
 */
abstract class MyStarEvent private constructor(
        tag: String?,
        isAction: Boolean,
        values: Map<String, String> = mapOf()
) : TrackingEvent(values, tag, isAction) {
    /**
     * This runs on every construction. The Kotlin objects below are created once, on first access,
     * so each one logs only once per process, while class-based events log on every instantiation.
     * For example, tag "map_parkingPoiDetail_tapped" with isAction true and no params logs
     * "Tracked event: tag=map_parkingPoiDetail_tapped, isAction=true".
     */
    init {
        MBLoggerKit.d(
                "Tracked event: ${tag?.run { "tag=$this, " }}isAction=$isAction${if (values.isNotEmpty()) ", params=$values" else ""}",
                "Analytics"
        )
    }

    // GENERIC PARAMS
    companion object {
        /**
         * These are keys in the params map: AppFamilyAppOpen writes FROM, and the two session-time
         * events write SESSION_DURATION.
         */
        const val FROM = "from"
        const val SESSION_DURATION = "session_duration"
        // App Family apps
        const val EVENT_NAME_APPFAMILY_APP_OPENED_STORE = "appfamily_store_app_opened"
        const val EVENT_NAME_APPFAMILY_APP_OPENED_SERVICE = "appfamily_service_app_opened"
        const val EVENT_NAME_APPFAMILY_APP_OPENED_NOT_YET_SUPPORTED = "appfamily_app_opened"

        // VALUES: FROM
        const val FROM_SPECIFIC_FEATURE_VEHICLE_SERVICE = "vehicle_service_leaf_page"
        const val FROM_APP_RECOMMENDATIONS = "mercedes_me_apps_card"
        const val FROM_APP_ICON = "app_icon"
        const val FROM_APP_CARD = "app_card"

        // Tracking events names
        const val EVENT_NAME_RCP_FEATURE_OPENED_FROM_SHORTCUT_TIME_AND_DATE                = "shortcut_rcp_timeAndDate_tapped"
        const val EVENT_NAME_RCP_FEATURE_OPENED_FROM_SHORTCUT_LIGHTS                       = "shortcut_rcp_lights_tapped"
        const val EVENT_NAME_RCP_FEATURE_OPENED_FROM_SHORTCUT_VEHICLE_SETTINGS             = "shortcut_rcp_vehicleSettings_tapped"
        const val EVENT_NAME_RCP_FEATURE_OPENED_FROM_SHORTCUT_AMBIENT_LIGHTING             = "shortcut_rcp_ambientLightning_tapped"
        const val EVENT_NAME_RCP_FEATURE_OPENED_FROM_SHORTCUT_ROUTE_SETTINGS               = "shortcut_rcp_routeSettings_tapped"
        const val EVENT_NAME_RCP_FEATURE_OPENED_FROM_SHORTCUT_FAVORITES                    = "shortcut_rcp_favorites_tapped"
        const val EVENT_NAME_RCP_FEATURE_OPENED_FROM_SHORTCUT_STYLES_AND_DISPLAYS          = "shortcut_rcp_stylesAndDisplays_tapped"

        // Navigation
        const val EVENT_NAME_LEAF_PAGE_OPEN                                                 = "Leafpage Open :  "
        const val EVENT_NAME_LEAF_PAGE_CLOSED                                               = "Leafpage Closed : "
        const val EVENT_NAME_HOME_TAB_ITEM_OPEN                                             = "Home Tab Item was opened : "

        //In App Rating Tracking Events
        const val EVENT_NAME_IN_APP_RATING_DIALOG_SHOWN                             = "inApp_rating_dialog_shown"
        const val EVENT_NAME_IN_APP_RATING_DIALOG_DISMISS_CLICKED                   = "inApp_rating_dialog_dismiss_clicked"
        const val EVENT_NAME_IN_APP_RATING_DIALOG_YES_CLICKED                       = "inApp_rating_dialog_yes_clicked"
        const val EVENT_NAME_IN_APP_RATING_DIALOG_REMIND_LATER_CLICKED              = "inApp_rating_dialog_remind_later_clicked"

        //Service Activation Tracking Events
        const val EVENT_NAME_HOME_SERVICE_ACTIVATION_SNACK_SHOWN                    = "home_serviceActivationSnack_shown"
        const val EVENT_NAME_HOME_SERVICE_ACTIVATION_SNACK_TAPPED                   = "home_serviceActivationSnack_tapped"
        const val EVENT_NAME_HOME_SERVICE_ACTIVATION_SNACK_CLOSED                   = "home_serviceActivationSnack_closed"
        const val EVENT_NAME_HOME_SERVICE_ACTIVATION_CARD_SHOWN                     = "home_serviceActivationCard_shown"
        const val EVENT_NAME_HOME_SERVICE_ACTIVATION_CARD_SERVICES_OVERVIEW_BUTTON_TAPPED = "home_serviceActivationCardButton_tapped"

        //Parking Events
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_TAPPED                     = "map_categorySearchParking_tapped"
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_POI_DETAIL_TAPPED          = "map_parkingPoiDetail_tapped"
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_START_PAYMENT_TAPPED       = "map_parkingStartPayment_tapped"
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_STOP_PAYMENT_TAPPED        = "map_parkingStopPayment_tapped"
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_PRE_REQUISITE_TAPPED       = "map_offStreetParkingPrerequisite_tapped"
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_RESERVATION_TAPPED         = "map_offStreetParkingReservation_tapped"

        //Battery Tracking Events
        const val EVENT_NAME_HOME_BATTERY_CHARGE_STATIONS_TAPPED                    = "battery_leafpage_chargingstations_tapped"
        const val EVENT_NAME_HOME_BATTERY_CHARGE_BUTTON_TAPPED                      = "battery_leafpage_charge_tapped"
        const val EVENT_NAME_HOME_BATTERY_SESSION_TIME                              = "battery_leafpage_session_time"

        //Search Charging Tracking Events
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_TAPPED                    = "homepage_chargingstations_tapped"
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_DETAIL_CHARGE_BUTTON_TAPPED = "chargingstationdetail_charge_tapped"
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_QR_TAPPED                 = "map_tab_qrcodebutton_tapped"
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_DETAIL_TAPPED             = "chargingstationslist_item_tapped"
        const val EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_SESSION_TIME              = "chargingstationdetail_session_time"
    }

    /**
     * The dialog being shown is tracked as a non-action, while each of the three button clicks is
     * tracked as an action.
     */
    object InAppRatingDialogShown: MyStarEvent(EVENT_NAME_IN_APP_RATING_DIALOG_SHOWN, false)
    object InAppRatingDialogYesClicked : MyStarEvent(EVENT_NAME_IN_APP_RATING_DIALOG_YES_CLICKED, true)
    object InAppRatingDialogDismissClicked : MyStarEvent(EVENT_NAME_IN_APP_RATING_DIALOG_DISMISS_CLICKED, true)
    object InAppRatingDialogLaterClicked : MyStarEvent(EVENT_NAME_IN_APP_RATING_DIALOG_REMIND_LATER_CLICKED, true)

    object HomeServiceActivationSnackShown: MyStarEvent(EVENT_NAME_HOME_SERVICE_ACTIVATION_SNACK_SHOWN, false)
    object HomeServiceActivationSnackTapped: MyStarEvent(EVENT_NAME_HOME_SERVICE_ACTIVATION_SNACK_TAPPED, true)
    object HomeServiceActivationSnackClosed: MyStarEvent(EVENT_NAME_HOME_SERVICE_ACTIVATION_SNACK_CLOSED, true)
    object HomeServiceActivationCardShown: MyStarEvent(EVENT_NAME_HOME_SERVICE_ACTIVATION_CARD_SHOWN, false)
    object HomeServiceActivationCardServicesOverviewButtonTapped: MyStarEvent(EVENT_NAME_HOME_SERVICE_ACTIVATION_CARD_SERVICES_OVERVIEW_BUTTON_TAPPED, true)

    /**
     * All parking and charging map events here are parameterless actions, so each is a single
     * shared object.
     */
    object MapCategorySearchParkingTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_TAPPED, true)
    object MapCategorySearchParkingDetailTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_POI_DETAIL_TAPPED, true)
    object MapCategorySearchParkingStartPaymentTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_START_PAYMENT_TAPPED, true)
    object MapCategorySearchParkingStopPaymentTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_STOP_PAYMENT_TAPPED, true)
    object MapCategorySearchParkingPreRequisiteTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_PRE_REQUISITE_TAPPED, true)
    object MapCategorySearchParkingReservationTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_PARKING_RESERVATION_TAPPED, true)

    object HomeBatteryChargeStationsTapped : MyStarEvent(EVENT_NAME_HOME_BATTERY_CHARGE_STATIONS_TAPPED, true)
    object HomeBatteryChargeButtonTapped : MyStarEvent(EVENT_NAME_HOME_BATTERY_CHARGE_BUTTON_TAPPED, true)
    /**
     * sessionTime is only turned into a string, so 4500 becomes params {session_duration=4500}; no
     * unit or range is enforced here.
     */
    class HomeBatterySessionTime(sessionTime: Long) : MyStarEvent(EVENT_NAME_HOME_BATTERY_SESSION_TIME,
        true,
        mapOf(SESSION_DURATION to "$sessionTime"))

    object MapCategorySearchChargingTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_TAPPED, true)
    object MapCategorySearchChargingDetailChargeButtonTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_DETAIL_CHARGE_BUTTON_TAPPED, true)
    object MapCategorySearchChargingQrTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_QR_TAPPED, true)
    object MapCategorySearchChargingDetailTapped : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_DETAIL_TAPPED, true)
    /**
     * This has the same params shape as HomeBatterySessionTime, under the charging-detail tag.
     */
    class MapCategorySearchChargingSessionTime(sessionTime: Long) : MyStarEvent(EVENT_NAME_MAP_CATEGORY_SEARCH_CHARGING_SESSION_TIME,
        true,
        mapOf(SESSION_DURATION to "$sessionTime"))

    /**
     * Sealed, so screen events are limited to the three below. All are non-actions, and each tag
     * is the prefix followed by the given name, e.g. LeafPageClosed("battery") gives "Leafpage
     * Closed : battery".
     */
    sealed class ScreenTracking(tag: String) : MyStarEvent(tag, false) {
        class LeafPageOpen(leafPageTag: String) : ScreenTracking("$EVENT_NAME_LEAF_PAGE_OPEN$leafPageTag")
        class LeafPageClosed(leafPageTag: String) : ScreenTracking("$EVENT_NAME_LEAF_PAGE_CLOSED$leafPageTag")
        class HomeTabItemOpen(tabItem: String) : ScreenTracking("$EVENT_NAME_HOME_TAB_ITEM_OPEN$tabItem")
    }

    /**
     * The when maps SERVICE and STORE to their own tags and any other value, currently
     * NOT_SUPPORTED, to the generic app-opened tag. A from that is null, empty or whitespace-only
     * yields no params, while from = "app_icon" yields {from=app_icon}.
     */
    class AppFamilyAppOpen(app: AppFamilyApp, from: String? = null) : MyStarEvent(
            when (app) {
                AppFamilyApp.SERVICE -> EVENT_NAME_APPFAMILY_APP_OPENED_SERVICE
                AppFamilyApp.STORE -> EVENT_NAME_APPFAMILY_APP_OPENED_STORE
                else -> EVENT_NAME_APPFAMILY_APP_OPENED_NOT_YET_SUPPORTED
            },
        true,
    if (from.isNullOrBlank())  {
        mapOf()
    } else {
        mapOf(Pair(FROM, from))
    })

    /**
     * A value added here falls into the else branch of AppFamilyAppOpen and gets the generic tag
     * unless a case is added there.
     */
    enum class AppFamilyApp {
        SERVICE, STORE, NOT_SUPPORTED
    }

    /**
     * The tag is used as given, with no check against the shortcut constants, and the event is
     * always sent as an action.
     */
    class RcpFeatureOpenedFromShortcut(tag: String) : MyStarEvent(tag, true)
}
