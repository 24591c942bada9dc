/*
 * Turns a request to switch push notifications on or off into a flow of results for the caller.
 * The current state comes from the context's notification check. If the state already matches, one
 * StateChanged is emitted. If notifications are off at system level, the caller is told to show
 * system settings. With no stored FCM token, the desired state is only recorded offline through
 * the handler. Otherwise Loading is emitted, then the outcome of a backend call made with an auth
 * token from the token provider.
 */
package com.ixtatia.mbappfamily.settings.interactor

import android.content.Context
import com.ixtatia.mbappfamily.preferences.PushSettings
import com.ixtatia.mbappfamily.push.model.areNotificationsEnabled
import com.ixtatia.mbappfamily.push.model.areNotificationsEnabledOnSystemSettings
import com.ixtatia.mbappfamily.settings.PushSettingsHandler
import com.ixtatia.mbappfamily.settings.interactor.SettingsPushInteractor.PushEnabledResult
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SettingsPushInteractorImpl(
    internal val context: Context,
    private val tokenProvider: TokenProvider,
    private val pushSettingsHandler: PushSettingsHandler,
    private val pushSettings: PushSettings,
) : SettingsPushInteractor {

    override val pushesEnabled: Boolean
        get() = context.areNotificationsEnabled()

    override suspend fun setPushesEnabledState(enabled: Boolean): Flow<PushEnabledResult> {
        // The FCM token is read once, when the flow is built, so a collection that happens later
        // uses this value rather than a fresh read.
        val pushToken: String = pushSettings.fcmToken.get()

        // Only the creation of the flow runs on Dispatchers.Default; the block inside flow runs
        // when it is collected, in the collector's context.
        return withContext(Dispatchers.Default) {
            flow {
                // For example, with enabled = true while notifications are already on, only
                // StateChanged is emitted and nothing is changed.
                if (enabled == pushesEnabled) {
                    // state is already as desired, no need to do anything
                    emit(PushEnabledResult.StateChanged)

                    return@flow
                }

                // This is reached only when the requested state differs from the current one; the
                // flow ends after asking the caller to open system settings.
                if (!context.areNotificationsEnabledOnSystemSettings()) {
                    emit(PushEnabledResult.ShowSystemSettings)

                    return@flow
                }

                // Blank means empty or whitespace only, so a whitespace-only token also takes the
                // offline path.
                if (pushToken.isBlank()) {
                    // no push token yet, so only the desired state is stored offline
                    changePushStateOffline(enabled)
                    emit(PushEnabledResult.StateChanged)

                    return@flow
                }

                // push token available, so the new push state is changed via the handler
                emit(PushEnabledResult.Loading)
                // The result maps as follows: Success gives StateChanged, Error gives Error
                // carrying its error, and null (no auth token was available) gives Error(null).
                emit(
                    when (val result: AsyncResult<Unit, ResponseError<out RequestError>>? = changePushState(enabled, pushToken)) {
                        is AsyncResult.Success -> PushEnabledResult.StateChanged
                        is AsyncResult.Error -> PushEnabledResult.Error(result.error)
                        null -> PushEnabledResult.Error(null)
                    }
                )
            }
        }
    }

    private fun changePushStateOffline(enabled: Boolean) {
        if (enabled) {
            pushSettingsHandler.enablePushNotificationsOffline()
        } else {
            pushSettingsHandler.disablePushNotificationsOffline()
        }
    }

    /**
     * This returns null without calling the handler when tokenOrNull yields no auth token.
     * Enabling sends both the auth token and the push token, while disabling sends only the auth
     * token.
     */
    private suspend fun changePushState(enabled: Boolean, pushToken: String): AsyncResult<Unit, ResponseError<out RequestError>>? =
        tokenProvider
            .tokenOrNull()
            ?.let { token ->
                if (enabled) {
                    pushSettingsHandler.enablePushNotifications(token, pushToken)
                } else {
                    pushSettingsHandler.disablePushNotifications(token)
                }
            }
}
