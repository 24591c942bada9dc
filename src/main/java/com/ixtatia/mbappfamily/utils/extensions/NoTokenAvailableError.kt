/*
 * Request error used when no access token could be obtained.
 */
package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbnetworkkit.networking.RequestError

class NoTokenAvailableError : Throwable(), RequestError
