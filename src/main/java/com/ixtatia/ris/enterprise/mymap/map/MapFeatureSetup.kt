/*
 * Process-wide mutable flags, held in one object, that switch map features on or off.
 */
package com.ixtatia.ris.enterprise.mymap.map

object MapFeatureSetup {
    var isEQChargingStationVisible: Boolean = false
    var isLongClickEnabled: Boolean = true
    var isVehicleMarkerClickable: Boolean = true
    var isDeviceMarkerClickable: Boolean = true
}
