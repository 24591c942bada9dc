/*
 * Stored merchant details that RealmVehicleDealer.merchant points to, each field a nullable
 * string.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject

open class RealmMerchant : RealmObject() {
    var id: String? = null
    var legalName: String? = null
    var street: String? = null
    var zipCode: String? = null
    var city: String? = null
    var countryIsoCode: String? = null
    var phone: String? = null
}
