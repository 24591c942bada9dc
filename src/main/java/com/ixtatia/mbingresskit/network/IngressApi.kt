/*
 * Retrofit declarations of the sign-in and user endpoints, with the bodies they send and receive.
 * Paths are relative to the base URL the Retrofit instance is built with. Calls that take an
 * authorization argument expect the string from bearer(token). Sign-in, TAN, registration, country
 * and profile-field calls carry no Authorization header.
 */
package com.ixtatia.mbingresskit.network

import com.ixtatia.mbingresskit.common.Countries
import com.ixtatia.mbingresskit.common.ProfileFieldsData
import com.ixtatia.mbingresskit.common.RegistrationUser
import com.ixtatia.mbingresskit.common.RegistrationUserAgreementUpdates
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.common.VerificationConfirmation
import com.ixtatia.mbingresskit.common.VerificationTransaction
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The sign-in and user service. [AUTHORIZATION] headers carry "Bearer <access token>".
 */
internal interface IngressApi {

    /**
     * The TAN sent here is later given as the password of a TokenRequest with grant type
     * "password".
     */
    @POST("auth/tan")
    fun sendTan(@Body request: TanRequest): Call<Unit>

    @POST("auth/token")
    fun token(@Body request: TokenRequest): Call<TokenResponse>

    /**
     * Takes the same body as the token call; per TokenRequest, its refreshToken is the one
     * revoked.
     */
    @POST("auth/logout")
    fun logout(@Body request: TokenRequest): Call<Unit>

    @GET("user")
    fun user(@Header(AUTHORIZATION) authorization: String): Call<User>

    @PUT("user")
    fun updateUser(@Header(AUTHORIZATION) authorization: String, @Body user: User): Call<User>

    /**
     * isMail goes into the query string as isMail=true or isMail=false. consent in the body is
     * null for a registration without consent.
     */
    @POST("user")
    fun createUser(@Query("isMail") isMail: Boolean, @Body request: RegistrationRequest): Call<RegistrationUser>

    @PUT("user/unitpreferences")
    fun updateUnitPreferences(@Header(AUTHORIZATION) authorization: String, @Body unitPreferences: UnitPreferences): Call<Unit>

    /**
     * Answers with the raw body, so the picture bytes are read without any converter.
     */
    @GET("user/picture")
    fun picture(@Header(AUTHORIZATION) authorization: String): Call<ResponseBody>

    /**
     * Sends a prebuilt RequestBody, so its media type becomes the request's Content-Type.
     */
    @PUT("user/picture")
    fun updatePicture(@Header(AUTHORIZATION) authorization: String, @Body picture: RequestBody): Call<Unit>

    /**
     * Sends PinRequest with only pin set; changePin also sets currentPin, and resetPin sends no
     * body.
     */
    @PUT("user/pin")
    fun setPin(@Header(AUTHORIZATION) authorization: String, @Body request: PinRequest): Call<Unit>

    @POST("user/pin/change")
    fun changePin(@Header(AUTHORIZATION) authorization: String, @Body request: PinRequest): Call<Unit>

    @DELETE("user/pin")
    fun resetPin(@Header(AUTHORIZATION) authorization: String): Call<Unit>

    @POST("user/verification/transaction")
    fun sendTransaction(@Header(AUTHORIZATION) authorization: String, @Body transaction: VerificationTransaction): Call<Unit>

    @POST("user/verification/confirmation")
    fun sendConfirmation(@Header(AUTHORIZATION) authorization: String, @Body confirmation: VerificationConfirmation): Call<Unit>

    @GET("countries")
    fun countries(): Call<Countries>

    /**
     * Both values go into the query string, for example ?countryCode=DE&locale=de_DE.
     */
    @GET("profilefields")
    fun profileFields(@Query("countryCode") countryCode: String, @Query("locale") locale: String): Call<ProfileFieldsData>

    companion object {
        // A const, because annotation arguments such as @Header must be compile-time constants.
        const val AUTHORIZATION = "Authorization"
    }
}

internal data class TanRequest(val userName: String, val countryCode: String)

/**
 * [grantType] "password" signs in with [userName] and [password] (a password or a TAN),
 * "refresh_token" renews the tokens with [refreshToken]; logout revokes [refreshToken].
 */
internal data class TokenRequest(
    val grantType: String,
    val userName: String? = null,
    val password: String? = null,
    val refreshToken: String? = null
)

/**
 * The answer of the token call, both for sign-in and for renewal.
 */
internal data class TokenResponse(val accessToken: String, val refreshToken: String, val expiresIn: Long)

internal data class RegistrationRequest(val user: User, val consent: RegistrationUserAgreementUpdates?)

/**
 * currentPin stays null when a PIN is first set and holds the old PIN when it is changed.
 */
internal data class PinRequest(val pin: String, val currentPin: String? = null)

/**
 * Builds the header value, for example bearer("abc") gives "Bearer abc".
 */
internal fun bearer(token: String) = "Bearer $token"
