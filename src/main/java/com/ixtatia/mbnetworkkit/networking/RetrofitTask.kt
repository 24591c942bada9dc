package com.ixtatia.mbnetworkkit.networking

/**
 * Completes with the response body; a response without body completes with null.
 */
class RetrofitTask<T> : BaseRetrofitTask<T, T>() {

    @Suppress("UNCHECKED_CAST")
    override fun onHandleResponseBody(responseBody: T?, responseStatusCode: Int) {
        complete(responseBody as T)
    }
}
