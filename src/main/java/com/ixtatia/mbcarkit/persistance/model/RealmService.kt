/*
 * A stored service entry of a vehicle. Its activation states are nullable ints, rights and allowed
 * actions are int lists, and it has optional linked account-linkage and missing-data objects.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmService : RealmObject() {
    var internalId: String? = null
    var id: Int? = null
    var name: String? = null
    var shortName: String? = null
    var description: String? = null
    var activationStatus: Int? = null
    var desiredActivationStatus: Int? = null
    var actualActivationStatus: Int? = null
    var vehicleFinOrVin: String? = null
    var categoryName: String? = null
    var rights: RealmList<Int> = RealmList()
    var virtualActivationStatus: Int? = null
    var allowedActions: RealmList<Int> = RealmList()
    var accountLinkageData: RealmAccountLinkageData? = null
    var missingData: RealmMissingServiceData? = null
}
