/*
 * One stored charging break clock timer. Its fields read back as 0 when null, and activationState
 * holds an enum ordinal.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject

open class RealmVehicleChargingBreakClockTimer : RealmObject() {
    var timerId: Long? = null
    var startTimeHour: Int? = null
    var startTimeMin: Int? = null
    var endTimeHour: Int? = null
    var endTimeMin: Int? = null
    var activationState: Int? = null
}
