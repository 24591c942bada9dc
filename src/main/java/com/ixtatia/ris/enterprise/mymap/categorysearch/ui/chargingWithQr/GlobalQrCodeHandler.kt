/*
 * Handles a finished QR lookup by opening the charging point screen and adding that point to the
 * map as a marker; nothing happens when no charging point was found.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr

import android.app.Activity

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator

class GlobalQrCodeHandler(
    private val chargingMapManager: ChargingMapManager,
    private val navigator: MapNavigator
) : QrCodeHandler {

    override fun onFinished(
        activity: Activity?,
        foundChargingPoint: ChargingPoint?,
        scannedEvse: ChargingEvseData?,
        dismissEvent: (() -> Unit)?
    ) {
        foundChargingPoint?.let {
            navigator.showChargingPointFragment(foundChargingPoint, scannedEvse, dismissEvent)
            chargingMapManager.createChargingMarker(listOf(foundChargingPoint))
            // Looks up the marker just created by the point's identifier and triggers its click
            // handling; this is skipped if no marker is stored under that identifier.
            chargingMapManager.chargingStationMarkers[foundChargingPoint.identifier]?.onChargingMarkerClicked()
        }
    }
}
