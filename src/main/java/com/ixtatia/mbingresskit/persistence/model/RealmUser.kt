/*
 * Realm record of one user profile, with links to its address, adaption values, unit preferences
 * and communication preferences. Every field is nullable, so a stored row may lack any value.
 * pinStatus holds the ordinal of a UserPinStatus constant rather than its name.
 */
package com.ixtatia.mbingresskit.persistence.model

import io.realm.RealmObject

open class RealmUser : RealmObject() {
    var userId: String? = null
    var ciamId: String? = null
    var accountIdentifier: Int? = null
    var languageCode: String? = null
    var countryCode: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var salutationCode: String? = null
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var birthday: String? = null
    var email: String? = null
    var mobilePhone: String? = null
    var landlinePhone: String? = null
    var taxNumber: String? = null
    var isEmailVerified: Boolean? = null
    var isMobileVerified: Boolean? = null
    var imageBytes: ByteArray? = null
    var pinStatus: Int? = null
    var accountVerified: Boolean? = null
    var address: RealmUserAddress? = null
    var adaptionValues: RealmUserAdaptionValues? = null
    var unitPreferences: RealmUserUnitPreferences? = null
    var communicationPreference: RealmCommunicationPreferences? = null
}
