/*
 * Singleton registry that relays a QR scan result, a found charging point and a scanned EVSE, both
 * nullable, to every registered listener; the set keeps each listener until it is removed.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult

import java.util.HashSet

object QrScanResultHandler {
    /**
     * Adding the same listener twice keeps one entry, and a null argument to add or remove is
     * ignored.
     */
    private val listenerSet = HashSet<OnQrCodeDialogResult>()
    fun addQrCodeDialogResultListener(listener: OnQrCodeDialogResult?) {
        listener?.let {
            listenerSet.add(listener)
        }
    }

    fun removeQrCodeDialogResultListener(listener: OnQrCodeDialogResult?) {
        listener?.let {
            listenerSet.remove(listener)
        }
    }

    fun notifyAllListeners(foundChargingPoint: ChargingPoint?, scannedEvse: ChargingEvseData?) {
        listenerSet.forEach {
            it.onQrCodeDialogResult(foundChargingPoint, scannedEvse)
        }
    }
}
