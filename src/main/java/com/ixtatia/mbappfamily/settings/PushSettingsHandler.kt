package com.ixtatia.mbappfamily.settings

import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface PushSettingsHandler {

    /**
     * Enables push notifications
     * @param token An authentication token to perform HTTP requests with
     */
    suspend fun enablePushNotifications(token: String, fcmToken: String):
        AsyncResult<Unit, ResponseError<out RequestError>>

    /**
     * Disables push notifications
     * @param token An authentication token to perform HTTP requests with
     */
    suspend fun disablePushNotifications(token: String):
        AsyncResult<Unit, ResponseError<out RequestError>>

    /**
     * Takes no token and returns nothing, so the caller cannot learn whether any server call
     * happened or succeeded.
     */
    fun enablePushNotificationsOffline()

    /**
     * Like the method above, there is no result to check.
     */
    fun disablePushNotificationsOffline()

    /**
     * Disables push notifications for a specific device.
     * @param pushToken An authentication token specific for a device
     */
    suspend fun disablePushNotificationsForDevice(pushToken: String):
        AsyncResult<Unit, ResponseError<out RequestError>>
}
