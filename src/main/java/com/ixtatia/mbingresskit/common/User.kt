/*
 * Parcelable profile with a default for every field. A bare User() is an empty profile: its PIN is
 * NOT_SET, every contact channel is off, and its units are the UnitPreferences defaults.
 * emailVerified and mobileVerified only read the mail and phone flags.
 */
package com.ixtatia.mbingresskit.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The profile of the signed-in user as the user service keeps it.
 */
@Parcelize
data class User(
    val ciamId: String = "",
    val userId: String? = null,
    val languageCode: String = "",
    val countryCode: String = "",
    val salutationCode: String? = null,
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthday: String? = null,
    val email: String? = null,
    val mobilePhone: String? = null,
    val landlinePhone: String? = null,
    val taxNumber: String? = null,
    val mailVerified: Boolean = false,
    val mobilePhoneVerified: Boolean = false,
    val accountVerified: Boolean? = null,
    val pinStatus: UserPinStatus = UserPinStatus.NOT_SET,
    val address: UserAddress? = null,
    val communicationPreference: CommunicationPreference = CommunicationPreference(),
    val unitPreferences: UnitPreferences = UnitPreferences(),
    val createdAt: String? = null,
    val updatedAt: String? = null
) : Parcelable {

    /**
     * Mirrors mailVerified. It is not a constructor property, so it is neither parceled nor
     * compared by equals.
     */
    val emailVerified: Boolean
        get() = mailVerified

    /**
     * Mirrors mobilePhoneVerified, with the same limits as emailVerified.
     */
    val mobileVerified: Boolean
        get() = mobilePhoneVerified
}

/**
 * Every part of the address may be null, and User.address itself defaults to null.
 */
@Parcelize
data class UserAddress(
    val street: String? = null,
    val houseNumber: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val countryCode: String? = null
) : Parcelable

/**
 * The channels by which the user agrees to be contacted.
 */
@Parcelize
data class CommunicationPreference(
    val contactByPhone: Boolean = false,
    val contactByLetter: Boolean = false,
    val contactByMail: Boolean = false,
    val contactBySms: Boolean = false
) : Parcelable
