/*
 * The stored form of one charging program, kept in
 * RealmVehicleAttributeChargingProgram.chargingPrograms, where nulls pass through the mapper.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject

open class RealmChargingProgram : RealmObject() {
    /**
     * A ChargingProgram ordinal; a null or unknown number reads back as UNKNOWN.
     */
    var program: Int? = null
    var maxSoc: Int? = null
    var autoUnlock: Boolean? = null
    var locationBasedCharging: Boolean? = null
    var weeklyProfile: Boolean? = null
    var clockTimer: Boolean? = null
    var maxChargingCurrent: Int? = null
    var ecoCharging: Boolean? = null
}
