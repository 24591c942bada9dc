/*
 * Forwards any error from the unpaid-bill check to the result callback as the raw Throwable.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import io.reactivex.functions.Consumer

internal class CheckUnpaidBillErrorConsumer<in T>(private val result: (result: Any) -> Unit) :
    Consumer<Throwable> {

    override fun accept(e: Throwable) {
        this.result(e)
    }
}
