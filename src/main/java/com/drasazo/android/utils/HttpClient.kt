/*
 * Runs blocking OkHttp requests and turns each outcome into an Either. The result is a body parsed
 * to the requested type, a BackendError built from the server's error JSON, or a
 * RuntimeError.GenericError when the call throws IOException or a body is missing or can't be
 * parsed. getJson and httpRequest build and execute the request, and postOrPutJson first
 * serializes its body to JSON and then hands it to httpRequest. Every path branches on the status
 * code into handleSuccessfulResponse or handleErrorResponse, which read the body once as a string
 * and parse it through JsonParser.
 */
package com.drasazo.android.utils

import com.google.gson.JsonSyntaxException
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.Error.BackendError
import com.drasazo.android.Error.RuntimeError
import com.drasazo.android.model.ErrorDtoWrapper
import com.drasazo.android.model.TokenizationErrorWrapper
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class HttpClient(private val httpClient: OkHttpClient) {
    internal companion object {
        /**
         * Builds a one-entry map for the headers parameter: a token "abc" gives Authorization:
         * Bearer abc.
         */
        internal fun createAuthHeader(authToken: String)
            = hashMapOf("Authorization" to "Bearer $authToken")

        enum class RequestMediaType(val stringRepresentation: String) {
            APPLICATION_JSON("application/json")
        }

        enum class RequestType {
            GET, POST, PUT, DELETE
        }
    }

    /**
     * Follows the same flow as httpRequest with GET, but sends no body and no media type.
     */
    internal fun <T> getJson(
        url: String,
        headers: HashMap<String, String>?,
        responseType: Class<T>
    ): Either<Error, T> {
        val requestBuilder: Request.Builder = Request.Builder()
            .url(url)
            .get()

        headers?.forEach { (key, value) ->
            requestBuilder.header(key, value)
        }

        val httpRequest = requestBuilder.build()

        try {
            // execute() blocks the calling thread until the response arrives. Only IOException is
            // caught here, so any other exception reaches the caller.
            val result = httpClient.newCall(httpRequest).execute()

            return if (result.isSuccessful) {
                handleSuccessfulResponse(result, responseType)
            } else {
                handleErrorResponse(result)
            }
        } catch (e: IOException) {
            return Either.Error(RuntimeError.GenericError(e))
        }
    }

    internal fun <T> postOrPutJson(
        headers: HashMap<String, String>?,
        body: Any,
        url: String,
        requestType: RequestType,
        responseType: Class<T>
    ): Either<Error, T> {
        // The literal is a valid media type, so toMediaTypeOrNull gives a non-null value and the
        // !! holds.
        val mediaType = RequestMediaType.APPLICATION_JSON.stringRepresentation.toMediaTypeOrNull()!!

        return httpRequest(
            mediaType = mediaType,
            headers = headers,
            body = JsonParser.toJson(body),
            url = url,
            type = requestType,
            responseType = responseType
        )
    }

    internal fun <T> httpRequest(
        mediaType: MediaType?,
        headers: HashMap<String, String>?,
        body: String?,
        url: String,
        type: RequestType,
        responseType: Class<T>
    ): Either<Error, T> {
        // a null body is sent as an empty one
        val requestBody = RequestBody.create(mediaType, body ?: "")

        val requestBuilder = Request.Builder()
            .url(url)

        // GET ignores requestBody. POST, PUT and DELETE all send it, so a null body still goes out
        // as an empty one.
        when(type) {
            RequestType.GET -> requestBuilder.get()
            RequestType.POST -> requestBuilder.post(requestBody)
            RequestType.PUT -> requestBuilder.put(requestBody)
            RequestType.DELETE -> requestBuilder.delete(requestBody)
        }

        headers?.forEach { (key, value) ->
            requestBuilder.header(key, value)
        }

        val httpRequest = requestBuilder.build()

        try {
            val result = httpClient.newCall(httpRequest).execute()

            return if (result.isSuccessful) {
                handleSuccessfulResponse(result, responseType)
            } else {
                handleErrorResponse(result)
            }
        } catch (e: IOException) {
            return Either.Error(RuntimeError.GenericError(e))
        }
    }

    private fun <T> handleSuccessfulResponse(
        response: Response,
        responseType: Class<T>
    ): Either<Error, T> {
        // OkHttp lets a body be read only once, so the string is kept in a local and every parse
        // works from that copy.
        val responseBody = response.body?.string()

        responseBody?.let {
            // A null parse result turns into a GenericError that wraps JsonSyntaxException. When
            // responseType is String, the raw body comes back unparsed.
            return JsonParser.parse(responseBody, responseType)
                ?.let { parsedResult ->
                    Either.Value(
                        parsedResult
                    )
                }
                ?: Either.Error(
                    RuntimeError.GenericError(
                        JsonSyntaxException("Unable to parse response")
                    )
                )
        }

        // Reached only when the response has no body.
        return Either.Error(RuntimeError.GenericError(NullPointerException("response empty")))
    }

    @Suppress("ReturnCount")
    private fun <T>handleErrorResponse(response: Response): Either<Error, T> {
        val responseBody = response.body?.string()

        responseBody?.let {
            // Error bodies are tried first as ErrorDtoWrapper, and a parse failure here ends with
            // a GenericError.
            val errors = JsonParser.parse(responseBody, ErrorDtoWrapper::class.java)
                ?: return Either.Error(
                    RuntimeError.GenericError(
                        JsonSyntaxException("Unable to parse response")
                    )
                )
            if (errors.errors != null) {
                return Either.Error(
                    BackendError(
                        errors.convertToFrontendModel()
                    )
                )
            }

            // This runs only when the ErrorDtoWrapper has a null errors field. The same stored
            // string is parsed again as TokenizationErrorWrapper.
            val tokenizationErrors = JsonParser.parse(responseBody, TokenizationErrorWrapper::class.java)
                ?: return Either.Error(
                    RuntimeError.GenericError(
                        JsonSyntaxException("Unable to parse response")
                    )
                )

            // Any body that parses as TokenizationErrorWrapper becomes a BackendError, whatever
            // fields it holds.
            return Either.Error(
                BackendError(
                    tokenizationErrors.convertToFrontendModel()
                )
            )
        }

        return Either.Error(RuntimeError.GenericError(NullPointerException("response empty")))
    }
}
