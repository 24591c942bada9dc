package com.ixtatia.mbingresskit.login

import com.ixtatia.mbnetworkkit.networking.RequestError

/**
 * Why signing in or confirming a user name failed.
 */
enum class LoginFailure : RequestError {
    MISSING_USER_CREDENTIALS,
    WRONG_CREDENTIALS,
    USER_NAME_ALREADY_TAKEN
}
