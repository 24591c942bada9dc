/*
 * Receives errors from an RxJava chain and forwards every throwable unchanged to the onError
 * lambda supplied by the caller.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import io.reactivex.functions.Consumer

internal class EstimatedCostErrorConsumer<T>(
    private val poolId: String,
    private val stationId: String,
    private val evseId: String,
    private val soc: Int,
    private val onError: (throwable: Throwable) -> Unit,
    private val onSuccess: (result: Any) -> Unit
) : Consumer<Throwable> {

    /**
     * No wrapping or translation happens here, so the callback sees the original exception type.
     */
    override fun accept(e: Throwable) {
        onError(e)
    }
}
