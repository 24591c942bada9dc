package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.bluetooth.BluetoothSendToCarService
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarCapabilities
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarPoi
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Sends destinations to a vehicle: over the head unit's Bluetooth link when the app set one and
 * it reaches the vehicle, else through the vehicle back end.
 */
class SendToCarService internal constructor(
    private val api: CarKitApi,
    private val bluetooth: () -> BluetoothSendToCarService?
) {

    fun fetchCapabilities(token: String, finOrVin: String): FutureTask<SendToCarCapabilities, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/capabilities/sendtocar")

    fun sendPoi(token: String, finOrVin: String, poi: SendToCarPoi): FutureTask<Unit, ResponseError<out RequestError>> =
        bluetooth()?.takeIf { it.isBluetoothConnectionAvailable(finOrVin) }?.sendPoi(finOrVin, poi.waypoint, false)
            ?: api.post(token, "vehicles/$finOrVin/route", poi)
}
