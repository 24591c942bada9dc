package com.ixtatia.ris.enterprise.mymap.categorysearch.domain

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Fetch [ChargingPoint] and find selected evse from QR code by dialing api.
 */
object ChargingStationFinder : KoinComponent {

    private val chargingApi: ChargingApi by inject()

    /**
     * @param text: The QRCode we scan.
     * @param callback: Receives the fetched [ChargingPoint] with its selected evse, or null on error.
     */
    suspend fun fetch(text: String, callback: (Pair<ChargingPoint, ChargingEvseData?>?) -> Unit) {
        // Only a ChargingPoint or a Throwable result calls the callback; errors reach it as null,
        // with the message only logged.
        chargingApi.fetchChargingPoi(text) {
            when (it) {
                is ChargingPoint -> {
                    MBLoggerKit.i("ChargingPoint fetched with QRCode: $it", this::class.java.simpleName)
                    val selectedEvse = findSelectedEvse(it, text)
                    callback(Pair(it, selectedEvse))
                }

                is Throwable -> {
                    MBLoggerKit.e("ChargingPoint fetched with QRCode with error:  ${it.message}", this::class.java.simpleName)
                    callback(null)
                }
            }
        }
    }

    /**
     * Find the evse by matching evseID from [ChargingPoint] with [queryText].
     * @param queryText: The QRCode we scan.
     */
    private fun findSelectedEvse(
        chargingPoint: ChargingPoint,
        queryText: String
    ): ChargingEvseData? {
        // Matching uses substring containment, so the scanned text may hold more than the EVSE id.
        // The first match in station order wins, and it is null when nothing matches.
        return chargingPoint.stations.map {
            it.evses.filter { evse -> queryText.contains(evse.cpoEvseId) }
        }
            .flatten()
            .firstOrNull()
    }
}
