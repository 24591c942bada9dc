/*
 * A stored profile id and name, as listed in RealmVehicleUserManagement.profiles.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject

open class RealmVehicleLocalProfiles : RealmObject() {
    var id: String? = null
    var name: String? = null
}
