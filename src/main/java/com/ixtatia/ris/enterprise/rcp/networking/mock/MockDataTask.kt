/*
 * Bridges MockCallback results into a TaskObject: a response completes the task, and a failure
 * fails it with the throwable.
 */
package com.ixtatia.ris.enterprise.rcp.networking.mock

import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Class implementation for Mock Callback.
 */
class MockDataTask<R>() : TaskObject<R, Throwable>(), MockCallback<R> {
    override fun onResponse(result: R) {
        complete(result)
    }

    override fun onFailure(throwable: Throwable) {
        fail(throwable)
    }
}
