package com.ixtatia.mbnetworkkit.networking

/**
 * Marks a reason why a request failed, carried by [ResponseError.requestError].
 */
interface RequestError
