/*
 * Acts as a List<PersonalTariff> source for the China tariff fetch that never emits. Subscribing
 * invokes onError with a new TimeoutException.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff
import io.reactivex.ObservableSource
import io.reactivex.Observer
import java.util.concurrent.TimeoutException

// Timeout fallback: reports a TimeoutException instead of emitting anything.
internal class FetchChargingTariffChinaSource<out T>(
    private val poolId: String,
    private val stationId: String,
    private val evseId: String,
    private val onError: (result: Any) -> Unit,
    private val onSuccess: (result: Any) -> Unit
) :
    ObservableSource<@UnsafeVariance List<PersonalTariff>> {

    /**
     * Each subscribe call triggers onError once more, so subscribing again reports another
     * timeout. The observer receives no calls.
     */
    override fun subscribe(observer: Observer<in List<PersonalTariff>>) {
        onError.invoke(TimeoutException())
    }
}
