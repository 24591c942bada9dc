/*
 * Speed alert configurations stored as three parallel lists indexed by entry. On reading, the
 * number of entries is taken from endTimestampsInSeconds.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmVehicleAttributeSpeedAlertConfiguration : RealmObject() {
    var status: Int = 0
    var thresholdsInKilometersPerHour: RealmList<Int> = RealmList()
    var endTimestampsInSeconds: RealmList<Long> = RealmList()
    var thresholdDisplayValue: RealmList<String> = RealmList()
    var timestamp: Long? = null
    var displayUnitOrdinal: Int = 0
    var displayUnitCaseOrdinal: Int = 0
    var displayValue: String? = null
}
