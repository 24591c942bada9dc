/*
 * A weekly set stored as parallel lists of Day ordinals and times, paired by index when read back.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmVehicleAttributeWeeklySetHU : RealmObject() {
    var status: Int = 0
    var day: RealmList<Int> = RealmList()
    var time: RealmList<Int> = RealmList()
    var timestamp: Long? = null
    var displayUnitOrdinal: Int = 0
    var displayUnitCaseOrdinal: Int = 0
    var displayValue: String? = null
}
