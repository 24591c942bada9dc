/*
 * Passes the China tariff list to onSuccess exactly as received. Unlike the other tariff success
 * consumer, it does not run convertTo.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff
import io.reactivex.functions.Consumer

internal class FetchChargingTariffChinaSuccessConsumer<in T>(
    private val poolId: String,
    private val stationId: String,
    private val evseId: String,
    private val onError: (result: Any) -> Unit,
    private val onSuccess: (result: Any) -> Unit
) :
    Consumer<List<PersonalTariff>> {

    override fun accept(tariffs: List<PersonalTariff>) {
        onSuccess.invoke(tariffs)
    }
}
