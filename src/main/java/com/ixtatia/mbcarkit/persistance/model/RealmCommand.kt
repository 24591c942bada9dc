/*
 * A stored command of a vehicle, with its parameters, extra information strings and availability
 * flag.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmCommand : RealmObject() {
    /**
     * The Realm primary key, so each stored command needs a distinct key.
     */
    @PrimaryKey var key: String = ""
    var name: Int? = null
    var available: Boolean? = null
    var parameters: RealmList<RealmCommandParameter> = RealmList()
    var additionalInformation: RealmList<String> = RealmList()
    var finOrVin: String? = null
}
