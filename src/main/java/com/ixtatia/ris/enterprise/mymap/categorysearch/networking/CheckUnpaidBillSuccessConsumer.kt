/*
 * Passes each UnpaidBill from the unpaid-bill check to the result callback unconverted, typed only
 * as Any.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import io.reactivex.functions.Consumer

internal class CheckUnpaidBillSuccessConsumer<in T>(private val result: (result: Any) -> Unit) :
    Consumer<UnpaidBill> {

    override fun accept(result: UnpaidBill) {
        this.result(result)
    }
}
