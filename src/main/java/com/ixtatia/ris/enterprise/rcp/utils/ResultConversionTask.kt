/*
 * Runs a caller-supplied converter on raw input and completes the task with its result; if the
 * converter throws an Exception, the task logs it and fails with the mapped error.
 */
package com.ixtatia.ris.enterprise.rcp.utils

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.TaskObject

open class ResultConversionTask<R, F> : TaskObject<R, F>() {

    fun <I> convertAndComplete(
        converter: (rcpResponse: I) -> R,
        errorMapper: (rcpResponse: Throwable) -> F,
        data: I
    ) {
        try {
            complete(converter(data))
        } catch (exception:Exception) {
            MBLoggerKit.e(" Error during conversion process: : ${exception.localizedMessage}")
            fail(errorMapper(exception))
        }
    }
}
