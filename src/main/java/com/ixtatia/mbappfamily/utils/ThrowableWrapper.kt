package com.ixtatia.mbappfamily.utils

import com.ixtatia.mbappfamily.utils.extensions.printableError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/**
 * Wraps a [ResponseError] into a [Throwable] carrying its printable message.
 */
class ThrowableWrapper(val error: ResponseError<out RequestError>?)
    : Throwable(error?.printableError())
