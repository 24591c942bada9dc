package com.ixtatia.mbnetworkkit

/**
 * Entry point of the network kit.
 */
object MBNetworkKit {

    private val headerService = HeaderService()

    fun headerService() = headerService
}
