package com.ixtatia.mbnetworkkit.networking

import com.ixtatia.mbnetworkkit.task.TaskObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * A retrofit callback that is a task too: a successful response's body goes to
 * [onHandleResponseBody], which completes the task; an error status fails it with an
 * [HttpException], a failed call with its throwable.
 */
abstract class BaseRetrofitTask<R, T> : TaskObject<R, Throwable>(), Callback<T> {

    abstract fun onHandleResponseBody(responseBody: T?, responseStatusCode: Int)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onHandleResponseBody(response.body(), response.code())
        } else {
            fail(HttpException(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        fail(t)
    }

    override fun onComplete(callback: (R) -> Unit): BaseRetrofitTask<R, T> {
        super.onComplete(callback)
        return this
    }

    override fun onFailure(callback: (Throwable) -> Unit): BaseRetrofitTask<R, T> {
        super.onFailure(callback)
        return this
    }
}
