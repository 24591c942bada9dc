/*
 * Exercises the network kit's Retrofit callback adapter and its default error mapping against a
 * local MockWebServer. fetchStatus feeds a Retrofit call into a RetrofitTask, whose handlers
 * complete or fail a TaskObject, and returns that object's FutureTask. await suspends until one of
 * the FutureTask's handlers resumes it, then turns the AsyncResult into a RequestResult on the
 * blocked test thread. Each test enqueues its mock response before issuing the call, since the
 * server answers requests in enqueue order. The last test calls defaultErrorMapping directly on
 * built exceptions.
 */
package com.ixtatia.mbnetworkkit.networking

import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.networking.coroutines.RequestResult
import com.ixtatia.mbnetworkkit.networking.coroutines.toRequestResult
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RetrofitTaskTest {

    private interface Api {
        @GET("status")
        fun status(): Call<String>
    }

    /**
     * Error body type for the parsed-mapping case; a JSON body with a "reason" key is read into
     * its one nullable field.
     */
    private data class BodyError(val reason: String?) : RequestError

    private val server = MockWebServer()
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(ScalarsConverterFactory.create())
        .build()
        .create(Api::class.java)

    /**
     * Shutting the server down after each test releases the port it bound; each test instance gets
     * its own server.
     */
    @After
    fun tearDown() = server.shutdown()

    /** A service call as the kits' callers make it: a RetrofitTask feeding the caller's task. */
    private fun fetchStatus(): FutureTask<String, ResponseError<out RequestError>> {
        val deferred = TaskObject<String, ResponseError<out RequestError>>()
        api.status().enqueue(RetrofitTask<String>()
            .onComplete { deferred.complete(it) }
            .onFailure { deferred.fail(defaultErrorMapping(it)) })
        return deferred.futureTask()
    }

    private fun await(task: FutureTask<String, ResponseError<out RequestError>>): RequestResult<String> = runBlocking {
        withTimeout(10_000) {
            // Whichever handler fires first resumes the coroutine, with Success for a body or
            // Error for a mapped failure; toRequestResult then converts that AsyncResult.
            suspendCoroutine<AsyncResult<String, ResponseError<out RequestError>>> { continuation ->
                task.onComplete { continuation.resume(AsyncResult.Success(it)) }
                    .onFailure { continuation.resume(AsyncResult.Error(it)) }
            }
        }.toRequestResult()
    }

    @Test
    fun `call completes with the body and a coroutine gets it as RequestResult`() {
        server.enqueue(MockResponse().setBody("parked"))

        val task = fetchStatus()

        // RequestResult.Success is compared by value, so the body must arrive exactly as the
        // enqueued text.
        assertEquals(RequestResult.Success("parked"), await(task))
        var late: String? = null
        // The handler is registered after the task has completed, yet it runs at once with the
        // stored body; the future replays its result to late subscribers.
        task.onComplete { late = it }
        assertEquals("parked", late)
    }

    @Test
    fun `http error of the call is mapped to its HttpError`() {
        server.enqueue(MockResponse().setResponseCode(409).setBody("already registered"))

        val result = await(fetchStatus()) as RequestResult.Error

        // Status 409 maps to the Conflict subclass of HttpError, which keeps the code and the
        // response body text as rawError.
        val httpError = result.error.requestError as HttpError.Conflict
        assertEquals(409, httpError.code)
        assertEquals("already registered", httpError.description.rawError)
    }

    @Test
    fun `error mapping reads the error class, other statuses and failures to connect`() {
        fun httpException(code: Int, body: String) = HttpException(Response.error<String>(code, body.toResponseBody()))

        // When an error class is given, a JSON error body is parsed into it and becomes the
        // requestError.
        val parsed = defaultErrorMapping(httpException(400, """{"reason":"bad vin"}"""), BodyError::class.java)
        assertEquals(BodyError("bad vin"), parsed.requestError)
        // A body that cannot be parsed into the class falls back to the HttpError for the status,
        // here 400 to BadRequest.
        val unparsable = defaultErrorMapping(httpException(400, "<html>"), BodyError::class.java)
        assertTrue(unparsable.requestError is HttpError.BadRequest)
        // A status with no dedicated case, such as 418 with no error class, still yields an
        // HttpError carrying that code.
        assertEquals(418, (defaultErrorMapping(httpException(418, "")).requestError as HttpError).code)
        // An IOException maps through the extension form to a network error, NO_CONNECTION, rather
        // than to a request error.
        assertEquals(NetworkError.NO_CONNECTION, IOException().defaultErrorMapping().networkError)
    }
}
