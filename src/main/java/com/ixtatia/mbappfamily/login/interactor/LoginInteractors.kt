package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.registration.LoginUser
import com.ixtatia.mbappfamily.preferences.PushSettings
import com.ixtatia.mbappfamily.preferences.user.UserSettings
import com.ixtatia.mbappfamily.settings.SettingsManager
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.MBNetworkKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Logs the user out when a verification cannot be completed. */
interface VerificationLogoutInteractor {
    interface Callback {
        fun onFinished()
    }

    fun forceLogout(callback: Callback)
}

/** Agreements accepted before login (during registration), sent once the user is logged in. */
interface PendingAgreementsInteractor {
    fun updateAgreements()
    var ciamUpdates: UserAgreementUpdates
    var customUpdates: UserAgreementUpdates
    var natconUpdates: UserAgreementUpdates
    var ldssoUpdates: UserAgreementUpdates
}

/** Sets the headers that the back ends read from the logged-in user. */
interface UpdateAuthHeaderInteractor {
    fun updateHeaders(user: User)
}

/** The request language follows the user's language and country. */
class HeaderServiceUpdateAuthHeaderInteractor(private val networkKit: MBNetworkKit) : UpdateAuthHeaderInteractor {
    override fun updateHeaders(user: User) {
        if (user.languageCode.isNotBlank()) {
            networkKit.headerService().updateNetworkLocale(
                listOf(user.languageCode, user.countryCode).filter { it.isNotBlank() }.joinToString("-")
            )
        }
    }
}

/** Registers the device for pushes after login when the user wants them. */
interface LoginPushInteractor {
    suspend fun registerForPushes(tokenProvider: TokenProvider)
}

class LoginPushInteractorImpl(private val pushSettings: PushSettings, private val settingsManager: SettingsManager) :
    LoginPushInteractor {
    override suspend fun registerForPushes(tokenProvider: TokenProvider) {
        val fcmToken = pushSettings.fcmToken.get()
        if (!pushSettings.pushEnabled.get() || fcmToken.isBlank()) return
        val token = tokenProvider.tokenOrNull() ?: return
        settingsManager.pushSettingsHandler().enablePushNotifications(token, fcmToken)
    }
}

/** Keeps the device's per-user choices for the user who logged in last. */
interface LoginTrackingInteractor {
    fun onUserLoggedIn(user: User)
}

/** Another account than the last one logged in: the last account's choices are dropped. */
class LoginTrackingInteractorImpl(private val userSettings: UserSettings) : LoginTrackingInteractor {
    override fun onUserLoggedIn(user: User) {
        if (userSettings.lastUserId.get() != user.ciamId) {
            MBLoggerKit.d("Another user logged in; resetting the per-user settings.")
            userSettings.pendingPhoneVerification.set(false)
            userSettings.pinBiometricsEnabled.set(false)
            userSettings.promptedForBiometrics.set(false)
            userSettings.lastUserId.set(user.ciamId)
        }
    }
}

/** Sends a TAN to the user name; the user then logs in with it. */
class SendTanInteractorImpl(
    private val userService: UserService,
    private val countryCodeProvider: () -> String
) : SendTanInteractor {
    override suspend fun sendUserTanRequest(user: String): SendTanInteractor.Result = suspendCoroutine { continuation ->
        val loginUser = LoginUser.fromUserName(user)
        userService.sendTan(loginUser.userName, countryCodeProvider())
            .onComplete { continuation.resume(SendTanInteractor.Result.Login(loginUser)) }
            .onFailure(SendTanFailureHandler(continuation))
    }
}
