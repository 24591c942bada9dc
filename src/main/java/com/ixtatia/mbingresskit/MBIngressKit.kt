package com.ixtatia.mbingresskit

import android.content.Context
import com.ixtatia.mbingresskit.common.ProfileFieldsData
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType
import com.ixtatia.mbingresskit.login.AuthenticationService
import com.ixtatia.mbingresskit.login.LoginFailure
import com.ixtatia.mbingresskit.login.UserPinService
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbingresskit.login.VerificationService
import com.ixtatia.mbingresskit.network.IngressApi
import com.ixtatia.mbingresskit.network.RetrofitIngressService
import com.ixtatia.mbingresskit.network.TokenRequest
import com.ixtatia.mbingresskit.network.TokenResponse
import com.ixtatia.mbingresskit.network.toTask
import com.ixtatia.mbingresskit.persistence.IngressRealmModule
import com.ixtatia.mbingresskit.persistence.TokenStore
import com.ixtatia.mbingresskit.persistence.UserCache
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.RetrofitTask
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import io.realm.Realm
import io.realm.RealmConfiguration
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Signs the user in at the sign-in service and keeps the session: the tokens (in encrypted
 * preferences) and the last loaded profile (in Realm). [init] points the kit at the service.
 */
object MBIngressKit {

    private const val REFRESH_MARGIN_MILLIS = 60_000L
    private const val REALM_NAME = "mbingresskit.realm"
    private const val SCHEMA_VERSION = 1L

    private class Session(
        val api: IngressApi,
        val tokenStore: TokenStore,
        val userCache: UserCache,
        val service: RetrofitIngressService,
        val authenticationType: AuthenticationType
    )

    @Volatile
    private var session: Session? = null
    private var pendingRefresh: TaskObject<Token, Throwable>? = null

    private val current: Session
        get() = checkNotNull(session) { "MBIngressKit.init has not been called." }

    /**
     * Points the kit at the sign-in service at [baseUrl]; tokens it issues are of [authenticationType].
     */
    fun init(context: Context, baseUrl: String, authenticationType: AuthenticationType = AuthenticationType.CIAM) {
        Realm.init(context)
        val realmConfiguration = RealmConfiguration.Builder()
            .name(REALM_NAME)
            .schemaVersion(SCHEMA_VERSION)
            .modules(IngressRealmModule())
            .deleteRealmIfMigrationNeeded()
            .build()
        val api = Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IngressApi::class.java)
        val userCache = UserCache(realmConfiguration)
        session = Session(api, TokenStore(context), userCache, RetrofitIngressService(api, userCache), authenticationType)
    }

    fun authenticationService(): AuthenticationService = AuthenticationService { session?.tokenStore?.token != null }

    fun userService(): UserService = current.service

    fun userPinService(): UserPinService = current.service

    fun verificationService(): VerificationService = current.service

    /**
     * The access token of the signed-in user as last stored, or an empty string if nobody is
     * signed in. [refreshTokenIfRequired] gives one that is still valid.
     */
    val accessToken: String
        get() = session?.tokenStore?.token?.accessToken.orEmpty()

    /**
     * The profile that was last loaded or saved, or null if none is stored.
     */
    fun cachedUser(): User? = current.userCache.load()

    fun cachedProfileFields(countryCode: String, locale: String): ProfileFieldsData? =
        current.service.cachedProfileFields(countryCode, locale)

    /**
     * Signs in with the user name and its password or TAN. The tokens are stored and the user's
     * profile is loaded into the cache before the task completes. Wrong credentials fail with
     * [LoginFailure.WRONG_CREDENTIALS].
     */
    fun login(credentials: UserCredentials): FutureTask<Token, ResponseError<out RequestError>> {
        val session = current
        val password = credentials.password
            ?: return TaskObject<Token, ResponseError<out RequestError>>()
                .apply { fail(ResponseError.requestError(LoginFailure.MISSING_USER_CREDENTIALS)) }
        val task = TaskObject<Token, ResponseError<out RequestError>>()
        session.api.token(TokenRequest(GRANT_PASSWORD, userName = credentials.userName, password = password))
            .toTask(::loginError) { storeToken(session, requireNotNull(it) { "No token in the answer." }) }
            .onComplete { token ->
                session.service.loadUser(token.accessToken)
                    .onFailure { MBLoggerKit.e("Failed to load the user after login: $it") }
                    .onAlways { _, _, _ -> task.complete(token) }
            }
            .onFailure { task.fail(it) }
        return task.futureTask()
    }

    /**
     * Ends the session at the service; the stored tokens and the cached user are dropped whatever
     * the service answers.
     */
    fun logout(): FutureTask<Unit, ResponseError<out RequestError>> {
        val session = current
        val token = session.tokenStore.token
        val task = TaskObject<Unit, ResponseError<out RequestError>>()
        if (token == null) {
            task.complete(Unit)
            return task.futureTask()
        }
        endSession(session)
        session.api.logout(TokenRequest(GRANT_REFRESH_TOKEN, refreshToken = token.refreshToken)).toTask { }
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
        return task.futureTask()
    }

    /**
     * Completes with the stored token while it is valid for another minute, else with the token
     * that the refresh token gets. Calls during a refresh share it. A refused refresh ends the
     * session; without a session the task fails at once.
     */
    @Synchronized
    fun refreshTokenIfRequired(): FutureTask<Token, Throwable> {
        val task = TaskObject<Token, Throwable>()
        val session = current
        val token = session.tokenStore.token
        when {
            token == null -> task.fail(IllegalStateException("No user is logged in."))
            token.expiresAt - REFRESH_MARGIN_MILLIS > System.currentTimeMillis() -> task.complete(token)
            else -> return pendingRefresh ?: refresh(session, token.refreshToken, task)
        }
        return task
    }

    private fun refresh(session: Session, refreshToken: String, task: TaskObject<Token, Throwable>): TaskObject<Token, Throwable> {
        pendingRefresh = task
        val callback = RetrofitTask<TokenResponse>()
        callback.onComplete { response ->
            synchronized(this) { pendingRefresh = null }
            if (response == null) task.fail(IllegalStateException("No token in the answer."))
            else task.complete(storeToken(session, response))
        }.onFailure { error ->
            synchronized(this) { pendingRefresh = null }
            if (error is HttpException && error.code() in REFUSED) {
                MBLoggerKit.e("The refresh token was refused: the session has ended.")
                endSession(session)
            }
            task.fail(error)
        }
        session.api.token(TokenRequest(GRANT_REFRESH_TOKEN, refreshToken = refreshToken)).enqueue(callback)
        return task
    }

    private fun storeToken(session: Session, response: TokenResponse): Token =
        Token(
            response.accessToken,
            response.refreshToken,
            System.currentTimeMillis() + response.expiresIn * 1000,
            session.authenticationType
        ).also { session.tokenStore.token = it }

    private fun endSession(session: Session) {
        session.tokenStore.token = null
        session.userCache.clear()
    }

    private fun loginError(error: Throwable): ResponseError<out RequestError> =
        if (error is HttpException && error.code() in REFUSED) {
            ResponseError.requestError(LoginFailure.WRONG_CREDENTIALS)
        } else {
            defaultErrorMapping(error)
        }

    private const val GRANT_PASSWORD = "password"
    private const val GRANT_REFRESH_TOKEN = "refresh_token"
    private val REFUSED = setOf(400, 401)
}
