/*
 * Wraps one required UTC stop-time string for a request.
 */
package com.ixtatia.mmparkinglib.onstreet.network.request

data class StopTime(var stopTimeUTC: String)
