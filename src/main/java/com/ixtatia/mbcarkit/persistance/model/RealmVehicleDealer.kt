/*
 * A stored dealer entry of a RealmVehicle, with a role number and an optional linked merchant.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject

open class RealmVehicleDealer : RealmObject() {
    var dealerId: String? = null
    var role: Int? = null
    var updatedAt: Long? = null
    var merchant: RealmMerchant? = null
    var internalId: String? = null
}
