/*
 * Request error put in place of a null failure by the suspend helpers.
 */
package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbnetworkkit.networking.RequestError

internal class UnknownError : Throwable(), RequestError
