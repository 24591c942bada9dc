/*
 * Stored profile and user data of one vehicle, keyed by finOrVin, with a separate owner link
 * beside the users list.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmVehicleUserManagement : RealmObject() {
    @PrimaryKey var finOrVin: String = ""
    var maxProfiles: Int? = null
    var occupiedProfiles: Int? = null
    var profiles: RealmList<RealmVehicleLocalProfiles> = RealmList()
    var users: RealmList<RealmVehicleAssignedUser> = RealmList()
    var owner: RealmVehicleAssignedUser? = null
}
