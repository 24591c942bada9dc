/*
 * A request error with no data, raised when a Bluetooth POI send fails.
 */
package com.ixtatia.mbbluetoothkit.sendtocar

import com.ixtatia.mbnetworkkit.networking.RequestError

internal class BluetoothSendPOIFailedError : RequestError
