/*
 * Told on the main thread each time SocketService's connection state changes.
 */
package com.ixtatia.mbnetworkkit.socket

interface SocketConnectionListener {
    fun connectionStateChanged(connectionState: ConnectionState)
}
