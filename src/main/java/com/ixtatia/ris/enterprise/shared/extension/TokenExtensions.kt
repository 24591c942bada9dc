/*
 * Prefixes a token's access token with "Bearer " to form an authorization value.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbingresskit.common.Token

val Token.bearerToken: String
    get() = "Bearer ${this.accessToken}"
