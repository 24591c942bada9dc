package com.ixtatia.mbcarkit.bluetooth

import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Sends destinations to a vehicle over the Bluetooth link to its head unit; the app hands one to
 * MBCarKit.setBluetoothSendToCarService.
 */
interface BluetoothSendToCarService {

    fun isBluetoothConnectionAvailable(vin: String): Boolean

    fun sendPoi(vin: String, destination: SendToCarWaypoint, enqueueDestination: Boolean): FutureTask<Unit, ResponseError<out RequestError>>
}
