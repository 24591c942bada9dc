/*
 * Acts as an ObservableSource of UnpaidBill that emits no items. Subscribing to it passes a new
 * TimeoutException to the result callback.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import io.reactivex.ObservableSource
import io.reactivex.Observer
import java.util.concurrent.TimeoutException

// Timeout fallback: reports a TimeoutException instead of emitting anything.
internal class CheckUnpaidBillSource<out T>(private val result: (result: Any) -> Unit) :
    ObservableSource<@UnsafeVariance UnpaidBill> {

    override fun subscribe(observer: Observer<in UnpaidBill>) {
        // A fresh exception is created on each subscription. The observer passed in receives no
        // calls, so the callback is the only channel that hears of the timeout.
        result(TimeoutException())
    }
}
