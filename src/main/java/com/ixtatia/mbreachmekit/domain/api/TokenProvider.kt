package com.ixtatia.mbreachmekit.domain.api

/**
 * The kit asks the app for the user's access token through the network kit's provider.
 */
typealias TokenProvider = com.ixtatia.mbnetworkkit.common.TokenProvider

typealias TokenProviderCallback = com.ixtatia.mbnetworkkit.common.TokenProviderCallback
