package com.ixtatia.mbingresskit.common

/**
 * What the user signs in with: the user name (an e-mail address or a mobile number) and the
 * password or the TAN that was sent to it.
 */
data class UserCredentials(
    val userName: String,
    val password: String?
)
