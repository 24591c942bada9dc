/*
 * Stores one checkbox entry; @Required keeps documentId from being stored as null.
 */
package com.ixtatia.mblegal.persistence.model

import io.realm.RealmObject
import io.realm.annotations.Required

open class RealmAgreementCheckboxEntry : RealmObject() {
    @Required var documentId: String = ""
    var displayName: String? = null
}
