/*
 * Stored image bytes for one vehicle and image key, under a separate string primary key.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class RealmVehicleImage : RealmObject() {
    @PrimaryKey var primaryKey: String = ""
    @Required var finOrVin: String = ""
    @Required var imageKey: String = ""
    var imageData: ByteArray? = null
}
