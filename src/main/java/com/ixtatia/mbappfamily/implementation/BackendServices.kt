/*
 * Talks to the app back end over HTTP with OkHttp and Gson. AppBackend builds every address and
 * request and turns each answer into either the body text or a ResponseError, and the three
 * service classes add their path and decode the body. A failed connection or a body that cannot be
 * read becomes a NO_CONNECTION network error, and a status outside 200–299 becomes an HTTP error
 * with its code and body. The config service sends its call on OkHttp's own threads and completes
 * a task from the callback, while the transactions and notifications services suspend on
 * Dispatchers.IO instead.
 */
package com.ixtatia.mbappfamily.implementation

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbappfamily.business.NotificationsService
import com.ixtatia.mbappfamily.business.RemoteConfigService
import com.ixtatia.mbappfamily.business.TransactionsService
import com.ixtatia.mbappfamily.business.model.AppConfig
import com.ixtatia.mbappfamily.business.model.transactions.parking.ParkingTransactionsOverview
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.networking.NetworkError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * The app back end (configuration, transactions, push registration). Its address is a setting:
 * the system property `mbappfamily.backendUrl`, else [baseUrl] as the app sets it.
 */
object AppBackend {

    /**
     * Volatile, so a change made on one thread is seen when requests are built on OkHttp or IO
     * threads. It is read at each url() call, so a new value applies only to requests built
     * afterwards.
     */
    @Volatile
    var baseUrl: String = System.getProperty("mbappfamily.backendUrl") ?: "http://localhost:8090/"

    /**
     * One Gson and one client are shared by every service here, so all calls share the same OkHttp
     * connection pool and dispatcher.
     */
    internal val gson = Gson()
    internal val client = OkHttpClient()

    internal fun url(region: Region?, stage: Stage?, path: String): String {
        // The query is added only when both region and stage are given; if either is null, the
        // path goes out bare. Example: a region named X and a stage named Y give
        // path?region=X&stage=Y.
        val query = if (region != null && stage != null) "?region=${region.name}&stage=${stage.name}" else ""
        // trimEnd removes every trailing slash of the base before one slash is added, so a base
        // with or without a closing slash yields exactly one slash before the path.
        return baseUrl.trimEnd('/') + "/" + path + query
    }

    internal fun request(url: String, token: String?, method: String = "GET", json: String? = null): Request =
        Request.Builder().url(url).apply {
            // Without a token, no Authorization header is sent at all.
            token?.let { header("Authorization", "Bearer $it") }
            // A null json leaves the body null. OkHttp rejects a GET with a body and a PUT without
            // one, so method and json must match.
            method(method, json?.toRequestBody("application/json".toMediaType()))
        }.build()

    /** Runs the request; the body of a successful answer, else the error. */
    internal suspend fun execute(request: Request): AsyncResult<String, ResponseError<out RequestError>> =
        withContext(Dispatchers.IO) {
            // Only IOException is caught, such as a failed connection or a timeout; any other
            // exception reaches the suspended caller.
            try {
                // use closes the response, and with it the body, whatever toResult returns.
                client.newCall(request).execute().use { it.toResult() }
            } catch (e: IOException) {
                AsyncResult.Error(ResponseError.networkError(NetworkError.NO_CONNECTION))
            }
        }

    /** Sends the request without blocking; the task gets the body of a successful answer, else the error. */
    internal fun enqueue(request: Request): FutureTask<String, ResponseError<out RequestError>?> {
        val task = TaskObject<String, ResponseError<out RequestError>?>()
        // enqueue returns at once. OkHttp later calls exactly one of onFailure or onResponse on
        // its own dispatcher thread, so the task's listeners run off the main thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) =
                task.fail(ResponseError.networkError(NetworkError.NO_CONNECTION))

            override fun onResponse(call: Call, response: Response) {
                when (val result = response.use { it.toResult() }) {
                    is AsyncResult.Success -> task.complete(result.value)
                    is AsyncResult.Error -> task.fail(result.error)
                }
            }
        })
        return task
    }

    internal fun Response.toResult(): AsyncResult<String, ResponseError<out RequestError>> {
        // A missing body becomes the empty string. A body that fails while being read counts as no
        // connection, even though a status had already arrived.
        val body = try { body?.string().orEmpty() } catch (e: IOException) { return AsyncResult.Error(ResponseError.networkError(NetworkError.NO_CONNECTION)) }
        // Example: a 503 answer with body B gives httpError(503, B), and a 204 with no body gives
        // Success with the empty string.
        return if (isSuccessful) AsyncResult.Success(body) else AsyncResult.Error(ResponseError.httpError(code, body))
    }
}

class BackendRemoteConfigService(private val region: Region, private val stage: Stage) : RemoteConfigService {
    override fun fetchAppConfig(): FutureTask<AppConfig, ResponseError<out RequestError>> {
        val task = TaskObject<AppConfig, ResponseError<out RequestError>>()
        // The config request carries no token and uses the default GET.
        AppBackend.client.newCall(AppBackend.request(AppBackend.url(region, stage, "v1/app/config"), null))
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) =
                    task.fail(ResponseError.networkError(NetworkError.NO_CONNECTION))

                override fun onResponse(call: Call, response: Response) {
                    // with(AppBackend) brings the internal toResult extension and gson into scope
                    // for the callback.
                    with(AppBackend) {
                        when (val result = response.use { it.toResult() }) {
                            is AsyncResult.Success -> try {
                                // Parsing happens on the OkHttp thread. A 2xx body that Gson
                                // cannot read as AppConfig fails the task as an HTTP error
                                // carrying that 2xx status and the raw body.
                                task.complete(gson.fromJson(result.value, AppConfig::class.java))
                            } catch (e: JsonParseException) {
                                task.fail(ResponseError.httpError(response.code, result.value))
                            }
                            is AsyncResult.Error -> task.fail(result.error)
                        }
                    }
                }
            })
        // Callers get futureTask() of the task, which the callback above completes or fails later.
        return task.futureTask()
    }
}

class BackendTransactionsService(private val region: Region, private val stage: Stage) : TransactionsService {
    override suspend fun fetchParkingTransactions(
        token: String,
        year: Int,
        month: Int
    ): AsyncResult<ParkingTransactionsOverview, ResponseError<out RequestError>> {
        // Year and month go into the path unformatted, so month 3 is sent as 3, not 03.
        val url = AppBackend.url(region, stage, "v1/transactions/parking/$year/$month")
        // Error results are passed through unchanged; only a success body is parsed.
        return when (val result = AppBackend.execute(AppBackend.request(url, token))) {
            is AsyncResult.Success -> AsyncResult.Success(AppBackend.gson.fromJson(result.value, ParkingTransactionsOverview::class.java))
            is AsyncResult.Error -> result
        }
    }
}

class BackendNotificationsService(private val region: Region, private val stage: Stage) : NotificationsService {

    /**
     * Registers with a JSON body holding the single key deviceToken, authorised by the user's
     * token.
     */
    override suspend fun registerForNotifications(token: String, deviceToken: String) =
        send(AppBackend.request(url("v1/notifications/devices"), token, "PUT", AppBackend.gson.toJson(mapOf("deviceToken" to deviceToken))))

    /**
     * Unregisters the device with no user token: the device token in the path names the device.
     */
    override suspend fun unregisterDeviceFromNotifications(deviceToken: String) =
        send(AppBackend.request(url("v1/notifications/devices/$deviceToken"), null, "DELETE"))

    /**
     * Uses the same path as registering, but with DELETE, the user's token and no body.
     */
    override suspend fun unregisterFromNotifications(token: String) =
        send(AppBackend.request(url("v1/notifications/devices"), token, "DELETE"))

    private fun url(path: String) = AppBackend.url(region, stage, path)

    /**
     * Only success or failure matters here, so the body of a successful answer is dropped.
     */
    private suspend fun send(request: Request): AsyncResult<Unit, ResponseError<out RequestError>> =
        when (val result = AppBackend.execute(request)) {
            is AsyncResult.Success -> AsyncResult.Success(Unit)
            is AsyncResult.Error -> result
        }
}
