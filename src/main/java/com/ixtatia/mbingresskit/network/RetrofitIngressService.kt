/*
 * Implements the user, PIN and verification services over IngressApi. Each method builds one call,
 * passing the token as a bearer header, and turns it into a FutureTask with toTask. toTask runs
 * the map lambda only on success, so cache writes happen only after the service accepted the
 * request. A loaded or saved profile replaces the UserCache contents, a unit preference update
 * patches the cached user, and fetched profile fields go into an in-memory map. Registration turns
 * a 400 answer whose body parses as the given error class into a typed request error.
 */
package com.ixtatia.mbingresskit.network

import com.ixtatia.mbingresskit.common.Countries
import com.ixtatia.mbingresskit.common.ProfileFieldsData
import com.ixtatia.mbingresskit.common.RegistrationErrors
import com.ixtatia.mbingresskit.common.RegistrationUser
import com.ixtatia.mbingresskit.common.RegistrationUserAgreementUpdates
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.common.UserInputErrors
import com.ixtatia.mbingresskit.common.VerificationConfirmation
import com.ixtatia.mbingresskit.common.VerificationTransaction
import com.ixtatia.mbingresskit.login.UserPinService
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbingresskit.login.VerificationService
import com.ixtatia.mbingresskit.persistence.UserCache
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.ConcurrentHashMap

/**
 * The user, PIN and verification calls of the user service. A loaded or saved profile becomes the
 * cached user; loaded profile fields are kept per country and locale.
 */
internal class RetrofitIngressService(
    private val api: IngressApi,
    private val userCache: UserCache
) : UserService, UserPinService, VerificationService {

    /**
     * Keyed by key(countryCode, locale). A later fetch for the same pair replaces the entry, and
     * this class never removes entries.
     */
    private val profileFields = ConcurrentHashMap<String, ProfileFieldsData>()

    /**
     * Null until fetchProfileFields has succeeded for this country and locale.
     */
    fun cachedProfileFields(countryCode: String, locale: String): ProfileFieldsData? = profileFields[key(countryCode, locale)]

    /**
     * If the answer has no body, requireNotNull in cache throws an IllegalArgumentException.
     * toTask catches it as a RuntimeException and fails the task.
     */
    override fun loadUser(token: String) = api.user(bearer(token)).toTask(map = ::cache)

    override fun updateUser(token: String, user: User) = api.updateUser(bearer(token), user).toTask(map = ::cache)

    override fun updateUnitPreferences(token: String, unitPreferences: UnitPreferences) =
        api.updateUnitPreferences(bearer(token), unitPreferences).toTask {
            // Changes the cached copy only when a user is cached. If none is cached, nothing is
            // stored and the task still completes.
            userCache.load()?.let { userCache.store(it.copy(unitPreferences = unitPreferences)) }
            // The explicit Unit makes the lambda's result Unit, whatever the let expression above
            // yields, so the task type matches the interface.
            Unit
        }

    /**
     * An empty answer completes with an empty array rather than failing.
     */
    override fun fetchProfilePictureBytes(token: String) = api.picture(bearer(token)).toTask { it?.bytes() ?: ByteArray(0) }

    /**
     * If mediaType cannot be parsed, toMediaTypeOrNull gives null and the body is sent without a
     * content type.
     */
    override fun updateProfilePicture(token: String, bytes: ByteArray, mediaType: String) =
        api.updatePicture(bearer(token), bytes.toRequestBody(mediaType.toMediaTypeOrNull())).toTask { }

    override fun sendTan(userName: String, countryCode: String) = api.sendTan(TanRequest(userName, countryCode)).toTask { }

    override fun fetchCountries() = api.countries().toTask { it ?: Countries() }

    /**
     * A missing body becomes an empty ProfileFieldsData, which is cached like a real answer.
     */
    override fun fetchProfileFields(countryCode: String, locale: String) =
        api.profileFields(countryCode, locale).toTask { fields ->
            (fields ?: ProfileFieldsData()).also { profileFields[key(countryCode, locale)] = it }
        }

    /**
     * Without consent, a 400 body is read as UserInputErrors. With consent, it is read as
     * RegistrationErrors.
     */
    override fun createUser(isMail: Boolean, user: User) = register(isMail, user, null, UserInputErrors::class.java)

    override fun createUserWithConsent(isMail: Boolean, user: User, consent: RegistrationUserAgreementUpdates) =
        register(isMail, user, consent, RegistrationErrors::class.java)

    override fun setPin(token: String, pin: String) = api.setPin(bearer(token), PinRequest(pin)).toTask { }

    /**
     * The new PIN goes into pin and the old one into currentPin.
     */
    override fun changePin(token: String, oldPin: String, newPin: String) =
        api.changePin(bearer(token), PinRequest(newPin, oldPin)).toTask { }

    override fun resetPin(token: String) = api.resetPin(bearer(token)).toTask { }

    override fun sendTransaction(token: String, transaction: VerificationTransaction) =
        api.sendTransaction(bearer(token), transaction).toTask { }

    override fun sendConfirmation(token: String, confirmation: VerificationConfirmation) =
        api.sendConfirmation(bearer(token), confirmation).toTask { }

    /**
     * Only a 400 answer gets the typed error body mapping; every other failure uses the default
     * mapping. A success without a body fails the task through requireNotNull.
     */
    private fun <E : RequestError> register(
        isMail: Boolean,
        user: User,
        consent: RegistrationUserAgreementUpdates?,
        errorClass: Class<E>
    ): FutureTask<RegistrationUser, ResponseError<out RequestError>> =
        api.createUser(isMail, RegistrationRequest(user, consent))
            .toTask(errorBodyMapping(BAD_REQUEST, errorClass)) { requireNotNull(it) { "No registered user in the answer." } }

    private fun cache(user: User?): User = requireNotNull(user) { "No user in the answer." }.also { userCache.store(it) }

    /**
     * For example, ("DE", "de_DE") gives "DE/de_DE".
     */
    private fun key(countryCode: String, locale: String) = "$countryCode/$locale"

    private companion object {
        const val BAD_REQUEST = 400
    }
}
