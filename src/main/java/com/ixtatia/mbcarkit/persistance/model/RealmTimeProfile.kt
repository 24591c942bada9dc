package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * One stored time profile of RealmVehicleAttributeWeeklyProfile. Its days hold Day ordinals, which
 * the mapper reads back through toDay.
 */
open class RealmTimeProfile : RealmObject() {
    var identifier: Int? = null
    var applicationIdentifier: Int = 0
    var active: Boolean = false
    var days: RealmList<Int> = RealmList()
    var hour: Int = 0
    var minute: Int = 0
}
