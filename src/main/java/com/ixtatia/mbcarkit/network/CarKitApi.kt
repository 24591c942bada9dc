/*
 * Sends the back end's REST calls with OkHttp and hands each outcome back as a FutureTask. The
 * get, post, put and delete helpers all go through call, which builds the URL from baseUrl and the
 * query map, turns the body into JSON with Gson and enqueues the request. OkHttp's callback thread
 * then posts the outcome to the main looper, where the task completes with the parsed body or
 * fails with an error built by errorOf. Calls share nothing but the client, the Gson instance and
 * the main handler.
 */
package com.ixtatia.mbcarkit.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtatia.mbnetworkkit.networking.NetworkError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * The vehicle back end's REST interface: JSON below [baseUrl], the user's token as bearer. Each
 * call answers on the main thread, with the body read as the asked type, or with the error:
 * no connection, the body read as the error type given, or the HTTP error.
 */
internal class CarKitApi(private val baseUrl: () -> String) {

    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The reified T is captured in an anonymous TypeToken so that a generic type such as a List of
     * some model keeps its element type, and Gson can parse it.
     */
    inline fun <reified T> get(token: String, path: String, query: Map<String, Any?> = emptyMap()) =
        call<T>(token, "GET", path, query, null, object : TypeToken<T>() {}.type)

    inline fun <reified T> post(token: String, path: String, body: Any?, errorType: Class<out RequestError>? = null) =
        call<T>(token, "POST", path, emptyMap(), body, object : TypeToken<T>() {}.type, errorType)

    inline fun <reified T> put(token: String, path: String, body: Any?) =
        call<T>(token, "PUT", path, emptyMap(), body, object : TypeToken<T>() {}.type)

    /**
     * DELETE expects nothing back: passing Unit's class makes a successful response complete with
     * Unit without parsing its body.
     */
    fun delete(token: String, path: String, query: Map<String, Any?> = emptyMap()) =
        call<Unit>(token, "DELETE", path, query, null, Unit::class.java)

    fun <T> call(
        token: String,
        method: String,
        path: String,
        query: Map<String, Any?>,
        body: Any?,
        type: Type,
        errorType: Class<out RequestError>? = null
    ): FutureTask<T, ResponseError<out RequestError>> {
        val task = TaskObject<T, ResponseError<out RequestError>>()
        val url = baseUrl().trimEnd('/').plus("/").plus(path).toHttpUrl().newBuilder().apply {
            query.forEach { (name, value) ->
                when (value) {
                    // A null value drops the parameter, and a collection repeats it once per
                    // element, e.g. ids = [1, 2] gives ids=1&ids=2.
                    null -> Unit
                    is Collection<*> -> value.forEach { addQueryParameter(name, it.toString()) }
                    else -> addQueryParameter(name, value.toString())
                }
            }
        }.build()
        // OkHttp rejects POST and PUT without a body, so for those methods a null body becomes an
        // empty JSON one; GET and DELETE send none.
        val requestBody = body?.let { gson.toJson(it).toRequestBody(JSON) }
            ?: if (method == "POST" || method == "PUT") "".toRequestBody(JSON) else null
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token").method(method, requestBody).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { task.fail(ResponseError.networkError(NetworkError.NO_CONNECTION)) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read and the response closed here, on OkHttp's thread; a failure
                // while reading is reported as a lost connection.
                val text = try { response.use { it.body?.string() } } catch (e: IOException) { onFailure(call, e); return }
                mainHandler.post {
                    // Success means a 2xx code. A blank body, or Unit as the asked type, completes
                    // with Unit rather than calling Gson.
                    if (response.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        task.complete(if (type == Unit::class.java || text.isNullOrBlank()) Unit as T else gson.fromJson(text, type))
                    } else {
                        task.fail(errorOf(response.code, text, errorType))
                    }
                }
            }
        })
        return task.futureTask()
    }

    /**
     * Tries to read the body as errorType. If no type was given, or Gson throws or yields null,
     * the error falls back to the HTTP code with the raw body.
     */
    private fun errorOf(code: Int, body: String?, errorType: Class<out RequestError>?): ResponseError<out RequestError> =
        errorType?.let { type -> runCatching { gson.fromJson(body, type) }.getOrNull() }?.let { ResponseError.requestError(it) }
            ?: ResponseError.httpError(code, body)

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
