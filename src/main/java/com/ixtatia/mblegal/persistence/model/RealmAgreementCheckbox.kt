/*
 * Stores one agreement checkbox in Realm, keyed by checkboxId, with its entries in a list.
 */
package com.ixtatia.mblegal.persistence.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmAgreementCheckbox : RealmObject() {
    var dataSetId: String? = null
    @PrimaryKey var checkboxId: String = ""
    var caption: String? = null
    var entries: RealmList<RealmAgreementCheckboxEntry> = RealmList()
}
