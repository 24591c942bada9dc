package com.ixtatia.ris.enterprise.rcp.utils

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.TaskObject

open class ResultConversionTask<R, I, F> : TaskObject<R, F>() {

    fun convertAndComplete(
        converter: (rcpResponse: I) -> R,
        failConverter: (rcpResponse: Throwable) -> F,
        input: I
    ) {
        // Exceptions from converter or complete go to fail through failConverter and do not reach
        // the caller.
        try {
            complete(converter(input))
        } catch (exception:Exception) {
            MBLoggerKit.e(" Error during conversion process: : ${exception.localizedMessage}")
            fail(failConverter(exception))
        }
    }
}
