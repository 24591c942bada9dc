package com.ixtatia.mmparkinglib

/**
 * Sealed, so a when over the token kind is exhaustive: CiamAccess or Keycloak.
 */
sealed class AuthenticationTokenEnum {

    /**
     * Token used for CIAM authorization
     *
     * @param token CIAM access token for authorization of API calls
     */
    data class CiamAccess(val token: String) : AuthenticationTokenEnum()

    /**
     * Token used for Keycloak authorization
     * @param token Keycloak bearer token for authorization of API calls
     */
    data class Keycloak(val token: String) : AuthenticationTokenEnum()
}
