/*
 * Runs a suspended Retrofit call and turns the response or a network failure into a Result.
 */
@file:JvmName("RealPumpnGoRepositoryKt")

package com.ixtatia.payment.berthapaysdk.fueling.api.repository

import java.io.IOException
import retrofit2.Response

suspend fun <T : Any> apiCall(call: suspend () -> Response<T>): Result<T> = try {
    val response = call()
    if (response.isSuccessful) {
        response.body()?.let { body ->
            Result.Success(body)
        } ?: Result.Error(Exception("Empty Body result"))
    } else {
        // The error text becomes the exception message, so a 404 whose body is "not found" yields
        // Error(Exception("not found")).
        val errorBody = response.errorBody()?.string() ?: "Error body null"
        Result.Error(Exception(errorBody))
    }
} catch (exception: IOException) {
    // Only IOException is caught here; any other exception thrown by call() reaches the caller.
    Result.Error(exception)
}
