package com.rallerio.mmcharge.backend

/**
 * [AuthenticationToken] abstracts different access token types.
 *
 * This is to support passing different tokens as header to the API.
 */
sealed class AuthenticationToken {

    /**
     * Represents AccessToken from CIAM Service.
     */
    data class CiamAccess (val token: String) : AuthenticationToken()

    /**
     * Represents AccessToken from Keycloak Service.
     */
    data class Keycloak(val token: String) : AuthenticationToken()

}
