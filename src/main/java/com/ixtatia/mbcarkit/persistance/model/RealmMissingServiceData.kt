/*
 * A stored account linkage requirement, linked from RealmService.missingData.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject

open class RealmMissingServiceData : RealmObject() {
    var accountLinkageMandatory: Boolean? = null
    var accountLinkageType: Int? = null
}
