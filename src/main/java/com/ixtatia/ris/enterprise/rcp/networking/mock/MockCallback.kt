package com.ixtatia.ris.enterprise.rcp.networking.mock

/**
 * Callback to get Response or failure.
 */
interface MockCallback<R> {
    /**
     * The mock calls in this package deliver both callbacks on the main thread.
     */
    fun onResponse(result: R)
    fun onFailure(throwable: Throwable)
}
