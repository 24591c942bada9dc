package com.ixtatia.mmparkinglib.realtime.interfaces

import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingSpotResponse

/**
 * Callers get either the parsed response or an error signal; the error callback carries no cause.
 */
interface RealTimeParkingDataNotifier {
    /**
     * This method will be called when real time parking spots are received in the response.
     */
    fun onRealTimeParkingDataReceived(response: RealTimeParkingSpotResponse)

    /**
     * This method will be called when there is any error while accessing real time parking spots.
     */
    fun onRealTimeParkingError()
}
