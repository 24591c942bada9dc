/*
 * Callback contract for the end of a QR lookup, receiving the found charging point and scanned
 * EVSE, either possibly null; dismissEvent defaults to null.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr

import android.app.Activity

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData

interface QrCodeHandler {
    fun onFinished(
        activity: Activity?,
        foundChargingPoint: ChargingPoint?,
        scannedEvse: ChargingEvseData?,
        dismissEvent: (() -> Unit)? = null
    )
}
