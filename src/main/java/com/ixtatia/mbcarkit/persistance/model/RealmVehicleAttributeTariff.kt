/*
 * A tariff stored as two parallel lists, with Rate ordinals in rates and times alongside them,
 * paired by index when read back.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmVehicleAttributeTariff : RealmObject() {
    var status: Int = 0
    var times: RealmList<Int> = RealmList()
    var rates: RealmList<Int> = RealmList()
    var timestamp: Long? = null
    var displayUnitOrdinal: Int = 0
    var displayUnitCaseOrdinal: Int = 0
    var displayValue: String? = null
}
