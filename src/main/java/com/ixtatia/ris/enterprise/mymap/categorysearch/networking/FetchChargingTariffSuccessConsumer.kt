/*
 * Runs the tariff list through convertTo and hands the converted result to onSuccess. An empty
 * list is still converted and delivered, and conversion errors are not caught here.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff
import io.reactivex.functions.Consumer

internal class FetchChargingTariffSuccessConsumer<in T>(
    private val poolId: String,
    private val stationId: String,
    private val evseId: String,
    private val onError: (result: Any) -> Unit,
    private val onSuccess: (result: Any) -> Unit
) :
    Consumer<List<PersonalTariff>> {

    override fun accept(tariffs: List<PersonalTariff>) {
        onSuccess.invoke(tariffs.convertTo())
    }
}
