/*
 * A stored list of charging break clock timers, together with the status, timestamp and display
 * fields that every stored attribute keeps.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmVehicleAttributeChargingBreakClockTimer : RealmObject() {
    var status: Int = 0
    var timestamp: Long? = null
    var displayUnitOrdinal: Int = 0
    var displayUnitCaseOrdinal: Int = 0
    var displayValue: String? = null
    var clockTimers: RealmList<RealmVehicleChargingBreakClockTimer> = RealmList()
}
