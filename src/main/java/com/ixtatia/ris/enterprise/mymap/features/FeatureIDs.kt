/*
 * Holds string keys as compile-time constants in the companion object of an interface, so callers
 * read them as FeatureIDs.NAME without implementing anything. Each value is a String of the kind
 * FeatureVisibilityCheckerAbstraction.isFeatureVisible accepts, and every value starts with
 * "ris-". Every value is distinct except where one name is defined as another. Because const val
 * values are inlined at each use site, changing a string means rebuilding every module that reads
 * it, not just this one.
 */
package com.ixtatia.ris.enterprise.mymap.features

interface FeatureIDs {
    companion object {
        const val LD_SAVE_KEY = "ris-mymap-save-place-button"
        const val LD_ROUTE_KEY = "ris-mymap-route-button"
        const val LD_SATELLITE_VIEW_KEY = "ris-mymap-satellite-view"
        const val LD_POWER_ON_MAP_KEY = "ris-mystar-charging-power-on-map"
        const val LD_QR_CHARGING_KEY = "ris-mymap-emsp-qr-scan-button"
        const val LD_SETTINGS_KEY = "ris-mymap-settings-button"
        const val LD_CHARGING_KEY = "ris-mystar-category-chargingstations"
        const val LD_CHARGING_AVAILABILITY_PROGNOSIS = "ris-mystar-emsp-availability-prognosis"
        const val LD_REALTIME_PARKING_KEY = "ris-mystar-category-realtime-parking"
        const val LD_CHARGING_NEAR_BY_KEY = "ris-mystar-emsp-nearby-information"
        const val LD_OFF_STREET_PARKING_KEY = "ris-mystar-category-offstreet-parking"
        const val LD_ON_STREET_PARKING_KEY = "ris-mystar-category-onstreet-parking"
        const val LD_FUELING_AVAILABILITY_KEY = "ris-mystar-category-fuelingstations"
        const val LD_GEOFENCING_KEY = "ris-mycar-geofence"
        const val LD_EQ_ROUTE_KEY = "ris-mycar-eq-route-toggle"
        const val LD_EQ_ROUTE_SETTINGS_KEY = "ris-mycar-range-assist-settings"
        const val LD_EVSE_CHADEMO_KEY = "ris-mymap-emsp-chademo-support-filter"
        const val LD_CHARGING_FILTERING_KEY = "ris-mystar-mercedes-me-charge-filtering"
        const val LD_CHARGING_STAR_RATING = "ris-mystar-emsp-star-rating-comments"
        /**
         * This is the only value with a "ris-china-" prefix; the rest use ris-mymap-, ris-mystar-
         * or ris-mycar-.
         */
        const val LD_LEA_KEY = "ris-china-mycar-lea"
        const val LD_LAST_MILE_NAVIGATION = "ris-mystar-last-mile-navigation"
        /**
         * This value is the value above plus "-listener", so a prefix match on the last-mile key
         * also matches it. The predictive navigation pair below is built the same way.
         */
        const val LD_LAST_MILE_NAVIGATION_LISTENER = "ris-mystar-last-mile-navigation-listener"
        const val LD_FIRST_MILE_NAVI_BUTTON_KEY = "ris-mystar-map-navigate-to-car-button"
        const val LD_OFF_STREET_DETAIL_MARKER = "ris-mystar-offstreet-parking-marker-icon"
        const val LD_PREDICTIVE_NAVIGATION = "ris-mystar-predictive-navigation"
        const val LD_PREDICTIVE_NAVIGATION_LISTENER = "ris-mystar-predictive-navigation-listener"
        const val LD_AUTOMATED_VALET_PARKING = "ris-mystar-automated-valet-parking"
        const val LD_OFF_STREET_PARKING_PAYMENT_KEY = "ris-mystar-offstreet-start-parking-button"
        const val LD_OFF_STREET_PARKING_RESERVATION_KEY = "ris-mystar-offstreet-parking-booking-button"
        const val LD_ON_STREET_PARKING_PAYMENT_KEY = "ris-mystar-onstreet-start-parking-button"
        const val LD_ON_STREET_ACTIVE_PARKING_BANNER = "ris-mystar-onstreet-on-going-parking"
        const val LD_CHARGING_DETAILS_SHARE_BUTTON = "ris-mystar-charging-share-button"
        const val LD_PARKING_DETAILS_SHARE_BUTTON = "ris-mystar-parking-share-button"
        const val LD_POI_DETAILS_SHARE_BUTTON = "ris-mystar-poi-detail-share-button"
        const val LD_QR_CODE_MANUAL_INPUT_BUTTON = "ris-mystar-qrcode-scan-input-view"
        const val LD_BATTERY_LEAFPAGE_ACTIONBAR = "ris-mystar-battery-leafpage-actionbar"
        const val LD_BATTERY_LEAFPAGE_VIEW_ON_MAP_BUTTON_KEY = "ris-mystar-battery-leafpage-viewonmap-button"
        const val LD_ROUTE_PLANNING_POI_DETAILS_BUTTON = "ris-mycar-poi-route-button"
        const val LD_ROUTE_PLANNING_PARKING_SPOT_DETAILS_BUTTON = "ris-mycar-parking-route-button"
        /**
         * Unlike its two neighbours, which use ris-mycar-, this value uses the ris-mymap- prefix.
         */
        const val LD_ROUTE_PLANNING_CHARGING_STATION_DETAILS_BUTTON = "ris-mymap-charging-pool-route-button"
        const val LD_EMSP_CHARGE_BUTTON = "ris-mymap-chargingpool-mechargebutton"
        const val LD_EMSP_PICTURES = "ris-mystar-emsp-pictures"
        const val LD_MMC_QUICK_FILTER_STAR_RATING = "ris-mystar-mmc-quick-filter-star-ratings"
        const val LD_MMC_FILTER_STAR_RATING = "ris-mystar-mmc-filtering-star-ratings"
        /**
         * The value says emsp-charge-card, not mmc, so searching the values for "mmc" misses this
         * key.
         */
        const val LD_MMC_FILTER_CHARGE_CARD = "ris-mystar-emsp-charge-card"
        const val LD_MMC_FILTER_SORT_RATING = "ris-mystar-mmc-filtering-sort-by-rating"
        const val LD_EMSP_HOME = "ris-mystar-emsp-home"
        const val LD_EMSP_BE_TOGGLE = "ris-mystar-emsp-backend-toggle"
        /**
         * This is an alias, not a separate key: it resolves to the same string as LD_ROUTE_KEY, so
         * both names yield identical lookups and changing that value changes both.
         */
        const val LD_ROUTE_PLANNING_FAB = LD_ROUTE_KEY
    }
}
