package com.ixtatia.mbnetworkkit.socket

import com.ixtatia.mbnetworkkit.socket.message.ObserverManager
import okio.ByteString

/**
 * Turns a message received on the socket into typed messages for the observers.
 */
fun interface SocketMessageHandler {
    fun handleMessage(message: ByteString, observerManager: ObserverManager)
}
