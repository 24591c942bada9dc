/*
 * Keeps the local push-enabled flag in pushSettings in step with calls to the notifications
 * service. Each public method delegates to one helper. The network helpers call the service, write
 * the flag and return the service result unchanged. The offline methods only write the flag.
 * Registration sets the flag from the call's outcome, while both unregister paths clear it
 * whatever the result.
 */
package com.ixtatia.mbappfamily.settings

import com.ixtatia.mbappfamily.business.NotificationsService
import com.ixtatia.mbappfamily.preferences.PushSettings
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class PushSettingsHandlerImpl(
    private val notificationsService: NotificationsService,
    private val pushSettings: PushSettings
) : PushSettingsHandler {

    override suspend fun enablePushNotifications(token: String, fcmToken: String): AsyncResult<Unit, ResponseError<out RequestError>> =
        registerForPushes(token, fcmToken)

    override suspend fun disablePushNotifications(token: String): AsyncResult<Unit, ResponseError<out RequestError>> =
        unregisterFromPushes(token)

    override fun enablePushNotificationsOffline() =
        setPushState(true)

    override fun disablePushNotificationsOffline() =
        setPushState(false)

    override suspend fun disablePushNotificationsForDevice(pushToken: String): AsyncResult<Unit, ResponseError<out RequestError>> =
        unregisterDevice(pushToken)

    internal suspend fun registerForPushes(jwtToken: String, fcmToken: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        val result = notificationsService.registerForNotifications(jwtToken, fcmToken)
        // The flag mirrors the outcome, so a failed registration leaves pushes recorded as off
        // rather than keeping an earlier true.
        when (result) {
            is AsyncResult.Success -> setPushState(true)
            is AsyncResult.Error -> setPushState(false)
        }

        return result
    }

    internal suspend fun unregisterFromPushes(
        jwtToken: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        val result = notificationsService.unregisterFromNotifications(jwtToken)
        // The flag is cleared even when the server call fails, so local state reads disabled while
        // the server may still hold the registration.
        setPushState(false)
        return result
    }

    internal suspend fun unregisterDevice(
        pushToken: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        val result = notificationsService.unregisterDeviceFromNotifications(
            pushToken
        )
        setPushState(false)
        // The outcome is only logged here; the caller still receives the same result to act on.
        when (result) {
            is AsyncResult.Success -> MBLoggerKit.d(message = "Unregistered device from push notifications.")
            is AsyncResult.Error -> MBLoggerKit.re(
                "Failed to unregister device from notifications",
                result.error
            )
        }
        return result
    }

    /**
     * Every path in this class writes the flag through this method.
     */
    private fun setPushState(enabled: Boolean) {
        pushSettings.pushEnabled.set(enabled)
    }
}
