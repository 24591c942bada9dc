package com.ixtatia.mbingresskit.network

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.RetrofitTask
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.HttpException

/**
 * Runs the call; its body, turned by [map], completes the task, a failure fails it with the error
 * that [mapError] makes of it.
 */
internal fun <T, R> Call<T>.toTask(
    mapError: (Throwable) -> ResponseError<out RequestError> = { defaultErrorMapping(it) },
    map: (T?) -> R
): FutureTask<R, ResponseError<out RequestError>> {
    val task = TaskObject<R, ResponseError<out RequestError>>()
    val callback = RetrofitTask<T>()
    callback.onComplete { body ->
        try {
            task.complete(map(body))
        } catch (e: RuntimeException) {
            task.fail(defaultErrorMapping(e))
        }
    }.onFailure { task.fail(mapError(it)) }
    enqueue(callback)
    return task.futureTask()
}

/**
 * A refusal with status [code] whose body reads as [errorClass] becomes that error; other
 * failures are mapped as usual.
 */
internal fun <E : RequestError> errorBodyMapping(code: Int, errorClass: Class<E>): (Throwable) -> ResponseError<out RequestError> = { t ->
    if (t !is HttpException || t.code() != code) {
        defaultErrorMapping(t)
    } else {
        val body = t.response()?.errorBody()?.string()
        val error = try {
            body?.let { Gson().fromJson(it, errorClass) }
        } catch (e: RuntimeException) {
            null
        }
        error?.let { ResponseError.requestError(it) } ?: ResponseError.httpError(code, body, t.message())
    }
}
