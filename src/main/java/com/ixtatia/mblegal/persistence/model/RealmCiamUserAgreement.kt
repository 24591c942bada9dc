/*
 * Stores one CIAM agreement in Realm without a primary key; contentType and acceptedByUser are
 * kept as nullable integers.
 */
package com.ixtatia.mblegal.persistence.model

import io.realm.RealmObject

open class RealmCiamUserAgreement : RealmObject() {
    var documentId: String? = null
    var documentVersion: String? = null
    var locale: String? = null
    var countryCode: String? = null
    var contentType: Int? = null
    var url: String? = null
    var displayName: String? = null
    var filePath: String? = null
    var acceptedByUser: Int? = null
}
