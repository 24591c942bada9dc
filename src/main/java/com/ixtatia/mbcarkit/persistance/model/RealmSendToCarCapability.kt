/*
 * The stored capability and precondition numbers of one vehicle, with one object per finOrVin
 * primary key.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmSendToCarCapability : RealmObject() {
    @PrimaryKey var finOrVin: String = ""
    var capabilities: RealmList<Int> = RealmList()
    var preconditions: RealmList<Int> = RealmList()
}
