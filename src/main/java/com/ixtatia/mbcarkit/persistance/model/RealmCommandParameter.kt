/*
 * A stored parameter of a RealmCommand: its numeric range and step, plus allowed enum and boolean
 * values held as ints.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmCommandParameter : RealmObject() {
    var name: Int? = null
    var minValue: Double? = null
    var maxValue: Double? = null
    var steps: Double? = null
    var allowedEnums: RealmList<Int> = RealmList()
    var allowedBools: Int? = null
}
