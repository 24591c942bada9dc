/*
 * Realm record of a postal address, linked from RealmUser.address.
 */
package com.ixtatia.mbingresskit.persistence.model

import io.realm.RealmObject

open class RealmUserAddress : RealmObject() {
    var street: String? = null
    var houseNumber: String? = null
    var zipCode: String? = null
    var city: String? = null
    var countryCode: String? = null
}
