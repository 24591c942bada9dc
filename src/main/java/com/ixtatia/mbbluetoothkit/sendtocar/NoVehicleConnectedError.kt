/*
 * A request error with no data, raised when no head unit is connected.
 */
package com.ixtatia.mbbluetoothkit.sendtocar

import com.ixtatia.mbnetworkkit.networking.RequestError

internal class NoVehicleConnectedError : RequestError
