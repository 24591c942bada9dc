/*
 * Passes each notification call unchanged to the wrapped service and returns its result. Callers
 * depend only on the NotificationsService interface, while the concrete service is chosen at
 * construction.
 */
package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.business.NotificationsService
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class NotificationsServiceProxy(
    private val service: NotificationsService
) : NotificationsService {

    override suspend fun registerForNotifications(
        token: String,
        deviceToken: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return service.registerForNotifications(token, deviceToken)
    }

    /**
     * Needs only the device token, while unregisterFromNotifications needs only the token; each
     * call is passed through as given.
     */
    override suspend fun unregisterDeviceFromNotifications(
        deviceToken: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return service.unregisterDeviceFromNotifications(deviceToken)
    }

    override suspend fun unregisterFromNotifications(
        token: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return service.unregisterFromNotifications(token)
    }
}
