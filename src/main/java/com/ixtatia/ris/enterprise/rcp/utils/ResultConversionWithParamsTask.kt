/*
 * Works like the single-input conversion task, but the converter also gets an optional parameter
 * P, passed on as given, even null; a thrown Exception is logged and mapped into a failure.
 */
package com.ixtatia.ris.enterprise.rcp.utils

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.TaskObject

open class ResultConversionWithParamsTask<R, F, P> : TaskObject<R, F>() {

    fun <I> convertAndComplete(
        converter: (rcpResponse: I, params: P?) -> R,
        failConverter: (rcpResponse: Throwable) -> F,
        input: I,
        param: P?
    ) {
        try {
            complete(converter(input, param))
        } catch (exception:Exception) {
            MBLoggerKit.e(" Error during conversion process: : ${exception.localizedMessage}")
            fail(failConverter(exception))
        }
    }
}
