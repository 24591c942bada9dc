/*
 * Wraps the optional authentication token, which may be null.
 */
package com.ixtatia.mmparkinglib

internal data class Credentials(val authenticationToken: AuthenticationTokenEnum?)
