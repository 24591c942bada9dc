/*
 * Names each boolean setting and pairs it with the string under which SettingsPreferences stores
 * it in SharedPreferences.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

/**
 * Stored values are found by the key string, so changing a string leaves values saved under the
 * old one unread, while renaming an entry does not.
 */
enum class SettingsBooleanKey(val key: String) {
    KEY_SWITCH_SATELLITE_VIEW("key.satelliteView"),
    KEY_SWITCH_TRAFFIC("key.traffic"),
    KEY_SWITCH_ON_STREET_PARKING("key.onStreetParking"),
    KEY_SWITCH_RANGE("key.Range"),
    KEY_ELECTRIC_RANGE_NEVER_SHOW_AGAIN("key.electricRangeNeverShowAgain"),
    KEY_SWITCH_SYNC_PROFILE_DATA("key.saveProfileData"),
    KEY_SWITCH_SHOW_POIS("key.showPois"),
    KEY_SWITCH_SYNC_MY_PLACES("key.syncMyPlaces"),
    KEY_SWITCH_RESTRICTED_AREAS("key.restrictedAreas"),
    KEY_SWITCH_INCIDENTS("key.incidents"),
    KEY_SWITCH_POI_SHOW_ALL("key.poiShowAll"),
    EQ_OPTIMIZED_ROUTE_PREFERENCE("key.eqOptimizedRoutePreference"),
    EQ_OPTIMIZED_START_SOC_SWITCH("key.startSocSwitchPreference"),
    MERCEDES_ME_CHARGE_ONLY_PREFERENCE("key.mercedesMeChargeOnlyPreference"),
    KEY_SWITCH_LAST_MILE_NAVIGATION("key.lastMileNavigationPreference")
}
