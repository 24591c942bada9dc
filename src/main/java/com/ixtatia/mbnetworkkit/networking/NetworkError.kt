package com.ixtatia.mbnetworkkit.networking

/**
 * A failure to reach the server at all.
 */
enum class NetworkError {
    NO_CONNECTION
}
