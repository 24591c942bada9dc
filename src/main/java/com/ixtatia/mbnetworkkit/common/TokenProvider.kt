package com.ixtatia.mbnetworkkit.common

/**
 * Supplies a valid access token, or the error why none could be had, to the callback.
 */
interface TokenProvider {
    fun requestToken(callback: TokenProviderCallback)
}
