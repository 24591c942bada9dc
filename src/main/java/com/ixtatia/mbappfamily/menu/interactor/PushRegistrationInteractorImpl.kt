/*
 * Registers the device's FCM token for push notifications by collecting the token stored in
 * PushSettings as a flow. For each emitted value it checks eligibility, then calls
 * PushSettingsHandler with an access token from TokenProvider. handlePushRegistration starts
 * collecting only while fcmTokenFlow is null, and destroy clears that field so a later call can
 * start again.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.preferences.PushSettings
import com.ixtatia.mbappfamily.push.model.areNotificationsEnabledOnAppSettings
import com.ixtatia.mbappfamily.settings.PushSettingsHandler
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbappfamily.utils.extensions.valueFlow
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * A default implementation of [PushRegistrationInteractor], which registers the [PushSettings.getFcmToken]
 * for push notifications.
 */
internal class PushRegistrationInteractorImpl(private val pushSettings: PushSettings,
                                              private val appId: String?,
                                              private val tokenProvider: TokenProvider,
                                              private val pushSettingsHandler: PushSettingsHandler) : PushRegistrationInteractor {

    /**
     * Acts as the "already started" marker, but it is assigned only after the withContext block
     * returns.
     */
    private var fcmTokenFlow: Flow<String>? = null

    override suspend fun handlePushRegistration() {
        if (fcmTokenFlow == null) {
            // collectLatest suspends until the flow completes, so this call stays suspended while
            // tokens arrive; a new token cancels a registration still running for the previous
            // one.
            fcmTokenFlow = withContext(Dispatchers.Default) {
                pushSettings.fcmToken.valueFlow().also { flow ->
                    flow.collectLatest { token -> registerIfEligible(token) }
                }
            }
        }
    }

    override fun destroy() {
        fcmTokenFlow = null
    }

    private suspend fun registerIfEligible(fcmToken: String) {
        if (eligibleForPushes(fcmToken)) {
            registerPushes(fcmToken)
        }
    }

    /**
     * All three must hold: notifications enabled in app settings, a non-blank token and a
     * non-blank appId, so a null appId skips every token.
     */
    private fun eligibleForPushes(fcmToken: String) =
            areNotificationsEnabledOnAppSettings() && fcmToken.isNotBlank() && !appId.isNullOrBlank()

    /**
     * Without an access token nothing is sent and the result is null; otherwise the outcome is
     * only logged, never retried.
     */
    private suspend fun registerPushes(pushToken: String) =
            tokenProvider.tokenOrNull()?.let { accessToken ->
                pushSettingsHandler.enablePushNotifications(accessToken, pushToken)
                        .also { result ->
                            when (result) {
                                is AsyncResult.Success -> MBLoggerKit.d("Registered for push notifications.")
                                is AsyncResult.Error -> MBLoggerKit.re("Registering for push notifications failed.", result.error)
                            }
                        }
            }
}
