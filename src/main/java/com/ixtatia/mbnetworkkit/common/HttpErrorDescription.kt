package com.ixtatia.mbnetworkkit.common

/**
 * What a failed HTTP response said: its body ([rawError]) and status message.
 */
data class HttpErrorDescription(val rawError: String?, val message: String?)
