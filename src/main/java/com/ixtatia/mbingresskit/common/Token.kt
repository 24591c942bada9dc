package com.ixtatia.mbingresskit.common

import com.ixtatia.mbingresskit.common.authentication.AuthenticationType

/**
 * The tokens of the signed-in user. [expiresAt] is the time in milliseconds since the epoch after
 * which [accessToken] is no longer accepted; [refreshToken] gets a new one.
 */
data class Token(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Long,
    val authenticationType: AuthenticationType
) {
    val jwtToken: JwtToken
        get() = JwtToken(accessToken)
}
