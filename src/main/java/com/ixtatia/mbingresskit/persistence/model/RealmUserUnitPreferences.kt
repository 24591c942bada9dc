/*
 * Realm record of unit choices, each field holding an enum ordinal or null when unset.
 */
package com.ixtatia.mbingresskit.persistence.model

import io.realm.RealmObject

open class RealmUserUnitPreferences : RealmObject() {
    var temperature: Int? = null
    var tirePressure: Int? = null
    var consumptionCo: Int? = null
    var consumptionEv: Int? = null
    var consumptionGas: Int? = null
    var speedDistance: Int? = null
    var clockHours: Int? = null
}
