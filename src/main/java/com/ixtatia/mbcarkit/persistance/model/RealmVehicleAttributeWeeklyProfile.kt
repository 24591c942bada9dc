/*
 * Stored weekly profile limits and time profiles. Unlike the other attribute types it has no
 * display fields, so it reads back with no unit.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmVehicleAttributeWeeklyProfile : RealmObject() {
    var status: Int = 0
    var currentSlots: Int = 0
    var maxSlots: Int = 0
    var currentTimeProfiles: Int = 0
    var maxTimeProfiles: Int = 0
    var singleEntriesActivatable: Boolean = false
    var timeProfiles: RealmList<RealmTimeProfile> = RealmList()
    var timestamp: Long? = null
}
