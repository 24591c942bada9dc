/*
 * Routes a failed charging-session fetch to onError with the raw Throwable. onSuccess is never
 * invoked here.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import io.reactivex.functions.Consumer

internal class FetchChargingSessionErrorConsumer<in T>(
    private val onSuccess: (result: Any) -> Unit,
    private val onError: (result: Any) -> Unit,
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        onError(e)
    }
}
