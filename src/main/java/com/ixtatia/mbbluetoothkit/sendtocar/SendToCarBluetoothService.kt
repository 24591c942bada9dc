/*
 * Sends a destination to the car's head unit over Bluetooth and reports the outcome as a
 * FutureTask. The waypoint is mapped to a Poi and handed to the shared MbConnectionManager,
 * together with the connected vehicle's head-unit identifier. In enqueue mode the task succeeds at
 * once and the later result is only logged. Otherwise the task completes or fails from the
 * listener callback. Fixed outcomes are posted to the main looper, so they arrive only after the
 * future has been returned.
 */
package com.ixtatia.mbbluetoothkit.sendtocar

import android.os.Handler
import android.os.Looper

import com.ixtatia.companion.bluetooth.framework.MbConnectionManager
import com.ixtatia.mbbluetoothkit.sendtocar.extensions.toPoi
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class SendToCarBluetoothService {

    /**
     * vin is used only in log messages. When isConnectedToHeadUnit is false, the method returns a
     * NoVehicleConnectedError failure without calling the connection manager.
     */
    fun sendPoi(vin: String, destination: SendToCarWaypoint, enqueueDestination: Boolean, isConnectedToHeadUnit: Boolean): FutureTask<Unit, ResponseError<out RequestError>> {

        if (!isConnectedToHeadUnit) {
            MBLoggerKit.d("SendPoi failed, because HeadUnit with VIN: $vin is not connected.")
            return failureResponse()
        }

        val mappedDestination = destination.toPoi()

        return if (enqueueDestination) {
            // huIdentifier is passed through as null when the manager has no basic info about a
            // connected vehicle.
            MbConnectionManager.getInstance().sendPoi(mappedDestination, MbConnectionManager.getInstance().basicInfoConnectedVehicle?.huIdentifier, enqueueDestination,
                object : MbConnectionManager.PoiResultListener {
                    override fun onPoiResult(successful: Boolean) {
                        MBLoggerKit.d("Sending cached POI to HeadUnit ($vin) over bluetooth was ${if (successful) "" else "NOT "}successful!")
                    }
                })
            // This success does not depend on the enqueued POI ever arriving; the listener above
            // only logs that result.
            successResponse()
        } else {
            // The task stays pending until onPoiResult runs. It then completes with Unit, or fails
            // with BluetoothSendPOIFailedError.
            val task = TaskObject<Unit, ResponseError<out RequestError>>()
            MbConnectionManager.getInstance().sendPoi(mappedDestination, MbConnectionManager.getInstance().basicInfoConnectedVehicle?.huIdentifier, enqueueDestination,
                object : MbConnectionManager.PoiResultListener {
                    override fun onPoiResult(successful: Boolean) {
                        if (successful) {
                            task.complete(Unit)
                        } else {
                            task.fail(ResponseError.requestError(BluetoothSendPOIFailedError()))
                        }
                        MBLoggerKit.d("Sending POI to HeadUnit ($vin) over bluetooth was ${if (successful) "" else "NOT "}successful!")
                    }
                })
            task
        }
    }

    /**
     * Fails with NoVehicleConnectedError on a later pass of the main loop, after the caller
     * already holds the future.
     */
    private fun failureResponse(): FutureTask<Unit, ResponseError<out RequestError>> {
        val task = TaskObject<Unit, ResponseError<out RequestError>>()
        val future = task.futureTask()
        Handler(Looper.getMainLooper()).post {
            task.fail(ResponseError.requestError(NoVehicleConnectedError()))
        }
        return future
    }

    /**
     * Completes with Unit on a later pass of the main loop, after the caller already holds the
     * future.
     */
    private fun successResponse(): FutureTask<Unit, ResponseError<out RequestError>> {
        val task = TaskObject<Unit, ResponseError<out RequestError>>()
        val future = task.futureTask()
        Handler(Looper.getMainLooper()).post {
            task.complete(Unit)
        }
        return future
    }
}
