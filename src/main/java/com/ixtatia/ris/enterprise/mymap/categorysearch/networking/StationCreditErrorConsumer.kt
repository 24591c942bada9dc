/*
 * Passes each throwable into the Any-typed result lambda, which must then recognise errors among
 * its values.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import io.reactivex.functions.Consumer

internal class StationCreditErrorConsumer<T>(
    private val result: (result: Any?) -> Unit
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        result(e)
    }
}
