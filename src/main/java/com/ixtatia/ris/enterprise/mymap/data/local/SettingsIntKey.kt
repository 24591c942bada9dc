/*
 * Names each integer setting and pairs it with the string SettingsPreferences saves it under.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

enum class SettingsIntKey(val key: String) {
    START_SOC_PREFERENCE("key.startSocPreference"),
    SOC_CHARGING_STATION_PREFERENCE("key.reserveSocChargingStationPreference"),
    SOC_DESTINATION_PREFERENCE("key.reserveSocDestinationPreference")
}
