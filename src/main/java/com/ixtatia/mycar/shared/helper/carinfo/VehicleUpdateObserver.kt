package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbnetworkkit.socket.ConnectionState

/**
 * Callbacks for websocket connection changes and status updates of the selected vehicle.
 */
interface VehicleUpdateObserver {

    /**
     * Event that is triggered on state change of websocket connection
     * @param connection The new connection state
     */
    fun onConnectionStateChanged(connection: ConnectionState)

    /**
     * Signals that there is no selected vehicle to report status for.
     */
    fun onVehicleNotSelected()

    fun onVehicleStatusUpdate(status: VehicleStatus)

    fun onVehicleChanged()
}
