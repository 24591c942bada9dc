package com.ixtatia.mycar.shared.helper.command

/**
 * Two callbacks, each given the VehicleApiCarCommandRequests involved.
 */
interface CarCommandObserver {

    fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests)

    fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests)
}
