/*
 * A stored Int attribute: its value, StatusEnum ordinal, change time in milliseconds, and display
 * unit ordinals and text.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject

open class RealmVehicleAttributeInt : RealmObject() {
    var value: Int = 0
    var status: Int = 0
    var timestamp: Long? = null
    var displayUnitOrdinal: Int = 0
    var displayUnitCaseOrdinal: Int = 0
    var displayValue: String? = null
}
