/*
 * Caches one user profile in Realm. store deletes all cached user objects and copies the mapped
 * user in a single transaction. load maps the first stored RealmUser back to a User. Each call
 * opens and closes its own Realm instance with the given configuration. Enums are stored as
 * ordinals, so reordering their constants changes what stored rows mean. Ordinals with no matching
 * constant fall back to defaults on load.
 */
package com.ixtatia.mbingresskit.persistence

import com.ixtatia.mbingresskit.common.CommunicationPreference
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.common.UserAddress
import com.ixtatia.mbingresskit.common.UserPinStatus
import com.ixtatia.mbingresskit.persistence.model.RealmCommunicationPreferences
import com.ixtatia.mbingresskit.persistence.model.RealmUser
import com.ixtatia.mbingresskit.persistence.model.RealmUserAdaptionValues
import com.ixtatia.mbingresskit.persistence.model.RealmUserAddress
import com.ixtatia.mbingresskit.persistence.model.RealmUserUnitPreferences
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule

/**
 * Lists the Realm classes of this library's schema. A Realm configuration must include this module
 * to store them.
 */
@RealmModule(
    library = true,
    classes = [RealmUser::class, RealmUserAddress::class, RealmUserAdaptionValues::class,
        RealmUserUnitPreferences::class, RealmCommunicationPreferences::class]
)
internal class IngressRealmModule

/**
 * Keeps the last loaded profile of the signed-in user in Realm. Enum values are stored by their
 * ordinal.
 */
internal class UserCache(private val configuration: RealmConfiguration) {

    /**
     * Clearing first leaves at most one RealmUser, so load's findFirst returns the one just
     * stored.
     */
    fun store(user: User) = write { realm ->
        clear(realm)
        realm.copyToRealm(user.toRealm())
    }

    /**
     * Runs the deletion in its own transaction.
     */
    fun clear() = write { clear(it) }

    /**
     * toUser runs before use closes the instance, because managed Realm objects cannot be read
     * after their Realm is closed.
     */
    fun load(): User? = Realm.getInstance(configuration).use { realm ->
        realm.where(RealmUser::class.java).findFirst()?.toUser()
    }

    /**
     * executeTransaction commits when the block returns and cancels the transaction if it throws.
     */
    private fun write(block: (Realm) -> Unit) = Realm.getInstance(configuration).use { realm ->
        realm.executeTransaction { block(it) }
    }

    /**
     * Deletes every object of these four classes, including nested ones that a RealmUser would
     * otherwise leave behind.
     */
    private fun clear(realm: Realm) {
        listOf(RealmUser::class.java, RealmUserAddress::class.java, RealmUserUnitPreferences::class.java,
            RealmCommunicationPreferences::class.java).forEach { realm.delete(it) }
    }

    private fun User.toRealm() = RealmUser().also {
        it.ciamId = ciamId
        it.userId = userId
        it.languageCode = languageCode
        it.countryCode = countryCode
        it.salutationCode = salutationCode
        it.title = title
        it.firstName = firstName
        it.lastName = lastName
        it.birthday = birthday
        it.email = email
        it.mobilePhone = mobilePhone
        it.landlinePhone = landlinePhone
        it.taxNumber = taxNumber
        it.isEmailVerified = mailVerified
        it.isMobileVerified = mobilePhoneVerified
        it.accountVerified = accountVerified
        // Stores the constant's position, for example 0 for the first constant of UserPinStatus.
        it.pinStatus = pinStatus.ordinal
        it.createdAt = createdAt
        it.updatedAt = updatedAt
        // A user without an address stores a null link.
        it.address = address?.let { address ->
            RealmUserAddress().apply {
                street = address.street
                houseNumber = address.houseNumber
                zipCode = address.zipCode
                city = address.city
                countryCode = address.countryCode
            }
        }
        it.communicationPreference = RealmCommunicationPreferences().apply {
            contactByPhone = communicationPreference.contactByPhone
            contactByLetter = communicationPreference.contactByLetter
            contactByMail = communicationPreference.contactByMail
            contactBySms = communicationPreference.contactBySms
        }
        it.unitPreferences = RealmUserUnitPreferences().apply {
            // For example, if clockHoursUnit is the second constant of its enum, 1 is stored.
            clockHours = unitPreferences.clockHoursUnit.ordinal
            speedDistance = unitPreferences.speedDistanceUnit.ordinal
            consumptionCo = unitPreferences.consumptionCoUnit.ordinal
            consumptionEv = unitPreferences.consumptionEvUnit.ordinal
            consumptionGas = unitPreferences.consumptionGasUnit.ordinal
            tirePressure = unitPreferences.tirePressureUnit.ordinal
            temperature = unitPreferences.temperatureUnit.ordinal
        }
    }

    /**
     * Null ciamId, languageCode and countryCode become empty strings, and null verification flags
     * become false.
     */
    private fun RealmUser.toUser() = User(
        ciamId = ciamId.orEmpty(),
        userId = userId,
        languageCode = languageCode.orEmpty(),
        countryCode = countryCode.orEmpty(),
        salutationCode = salutationCode,
        title = title,
        firstName = firstName,
        lastName = lastName,
        birthday = birthday,
        email = email,
        mobilePhone = mobilePhone,
        landlinePhone = landlinePhone,
        taxNumber = taxNumber,
        mailVerified = isEmailVerified == true,
        mobilePhoneVerified = isMobileVerified == true,
        accountVerified = accountVerified,
        pinStatus = enumAt(pinStatus, UserPinStatus.NOT_SET),
        address = address?.let { UserAddress(it.street, it.houseNumber, it.zipCode, it.city, it.countryCode) },
        communicationPreference = communicationPreference?.let {
            // Each flag that was never stored reads as false.
            CommunicationPreference(it.contactByPhone == true, it.contactByLetter == true, it.contactByMail == true, it.contactBySms == true)
        } ?: CommunicationPreference(),
        unitPreferences = unitPreferences?.toUnitPreferences() ?: UnitPreferences(),
        createdAt = createdAt,
        updatedAt = updatedAt
    )

    /**
     * Each missing or out-of-range ordinal takes the matching value of a default
     * UnitPreferences().
     */
    private fun RealmUserUnitPreferences.toUnitPreferences() = UnitPreferences().let { default ->
        UnitPreferences(
            clockHoursUnit = enumAt(clockHours, default.clockHoursUnit),
            speedDistanceUnit = enumAt(speedDistance, default.speedDistanceUnit),
            consumptionCoUnit = enumAt(consumptionCo, default.consumptionCoUnit),
            consumptionEvUnit = enumAt(consumptionEv, default.consumptionEvUnit),
            consumptionGasUnit = enumAt(consumptionGas, default.consumptionGasUnit),
            tirePressureUnit = enumAt(tirePressure, default.tirePressureUnit),
            temperatureUnit = enumAt(temperature, default.temperatureUnit)
        )
    }

    /**
     * For example, ordinal 5 for an enum with 3 constants gives null from getOrNull and so the
     * default, as does a negative ordinal or null.
     */
    private inline fun <reified E : Enum<E>> enumAt(ordinal: Int?, default: E): E =
        ordinal?.let { enumValues<E>().getOrNull(it) } ?: default
}
