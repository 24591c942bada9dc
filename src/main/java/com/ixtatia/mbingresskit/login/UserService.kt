package com.ixtatia.mbingresskit.login

import com.ixtatia.mbingresskit.common.Countries
import com.ixtatia.mbingresskit.common.ProfileFieldsData
import com.ixtatia.mbingresskit.common.RegistrationUser
import com.ixtatia.mbingresskit.common.RegistrationUserAgreementUpdates
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * The user's account and profile at the user service. Calls that take a token need the access
 * token of the signed-in user.
 */
interface UserService {

    /**
     * Loads the profile of the signed-in user; the loaded profile is kept as the cached user.
     */
    fun loadUser(token: String): FutureTask<User, ResponseError<out RequestError>>

    /**
     * Saves the profile and completes with the profile as the service stored it.
     */
    fun updateUser(token: String, user: User): FutureTask<User, ResponseError<out RequestError>>

    fun updateUnitPreferences(token: String, unitPreferences: UnitPreferences): FutureTask<Unit, ResponseError<out RequestError>>

    fun fetchProfilePictureBytes(token: String): FutureTask<ByteArray, ResponseError<out RequestError>>

    fun updateProfilePicture(token: String, bytes: ByteArray, mediaType: String): FutureTask<Unit, ResponseError<out RequestError>>

    /**
     * Sends a TAN to [userName] (an e-mail address or a mobile number) to sign in with.
     */
    fun sendTan(userName: String, countryCode: String): FutureTask<Unit, ResponseError<out RequestError>>

    fun fetchCountries(): FutureTask<Countries, ResponseError<out RequestError>>

    fun fetchProfileFields(countryCode: String, locale: String): FutureTask<ProfileFieldsData, ResponseError<out RequestError>>

    /**
     * Registers [user] with its e-mail address as user name if [isMail], else with its mobile
     * number.
     */
    fun createUser(isMail: Boolean, user: User): FutureTask<RegistrationUser, ResponseError<out RequestError>>

    fun createUserWithConsent(
        isMail: Boolean,
        user: User,
        consent: RegistrationUserAgreementUpdates
    ): FutureTask<RegistrationUser, ResponseError<out RequestError>>
}
