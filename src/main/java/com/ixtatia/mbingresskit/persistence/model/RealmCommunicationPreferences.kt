/*
 * Realm record of the four contact-by flags, each null until written.
 */
package com.ixtatia.mbingresskit.persistence.model

import io.realm.RealmObject

open class RealmCommunicationPreferences : RealmObject() {
    var contactByPhone: Boolean? = null
    var contactByLetter: Boolean? = null
    var contactByMail: Boolean? = null
    var contactBySms: Boolean? = null
}
