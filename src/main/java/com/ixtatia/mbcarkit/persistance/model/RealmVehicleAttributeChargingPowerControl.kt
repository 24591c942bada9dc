/*
 * Stored charging power control values with the shared attribute metadata. chargingStatus is a
 * non-null ordinal, so when an attribute has no value it stays 0 while the nullable values stay
 * null.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject

open class RealmVehicleAttributeChargingPowerControl : RealmObject() {
    var chargingPower: Int? = null
    var chargingStatus: Int = 0
    var controlInfo: Int? = null
    var controlDuration: Int? = null
    var status: Int = 0
    var timestamp: Long? = null
    var displayUnitOrdinal: Int = 0
    var displayUnitCaseOrdinal: Int = 0
    var displayValue: String? = null
    var serviceStatus: Int? = null
    var useCase: Int? = null
    var serviceAvailable: Int? = null
}
