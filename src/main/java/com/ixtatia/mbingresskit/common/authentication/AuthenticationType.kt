package com.ixtatia.mbingresskit.common.authentication

/**
 * The sign-in service that issues the user's tokens.
 */
enum class AuthenticationType(val authMode: String) {
    CIAM("ciam"),
    KEYCLOAK("keycloak")
}
