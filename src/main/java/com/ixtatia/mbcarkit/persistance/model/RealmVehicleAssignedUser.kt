/*
 * A stored user assigned to a vehicle, keyed by authorizationId. Because displayName is marked
 * Required, Realm does not accept null for it.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class RealmVehicleAssignedUser : RealmObject() {
    @Required var displayName: String = ""
    var email: String? = null
    var mobileNumber: String? = null
    @PrimaryKey var authorizationId: String = ""
    var userImageUrl: String? = null
    var validUntil: Long? = null
    var status: Int = 0
}
