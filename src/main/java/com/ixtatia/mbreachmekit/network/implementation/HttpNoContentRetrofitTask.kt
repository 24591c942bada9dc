package com.ixtatia.mbreachmekit.network.implementation

import com.ixtatia.mbnetworkkit.networking.BaseRetrofitTask

/**
 * For calls whose answer has no body (204): a successful status completes with Unit.
 */
internal class HttpNoContentRetrofitTask<T> : BaseRetrofitTask<Unit, T>() {

    override fun onHandleResponseBody(responseBody: T?, responseStatusCode: Int) = complete(Unit)
}
