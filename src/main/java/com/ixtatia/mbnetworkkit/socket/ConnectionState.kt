package com.ixtatia.mbnetworkkit.socket

import com.ixtatia.mbnetworkkit.socket.message.Observables

/**
 * State of the socket connection; while connected, its messages reach the [observables].
 */
sealed class ConnectionState {

    object Connecting : ConnectionState()

    class Connected(val observables: Observables) : ConnectionState()

    object Disconnected : ConnectionState()
}
