/*
 * Carries a set of authentication methods as a POI filter option, compared by value.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.chargingStation.AuthenticationMethod

data class AuthenticationMethodsPoiFilterOption(val authenticationMethods: Set<AuthenticationMethod>): PoiFilterOption
