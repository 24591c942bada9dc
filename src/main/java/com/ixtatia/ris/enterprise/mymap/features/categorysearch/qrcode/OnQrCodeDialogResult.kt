/*
 * Callback for a QR code dialog's outcome; the found charging point and the scanned EVSE may each
 * be null.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData

interface OnQrCodeDialogResult {
    fun onQrCodeDialogResult(foundChargingPoint: ChargingPoint?, scannedEvse: ChargingEvseData?)
}
